/*
 * A timer task tied to one widget; the loading screen schedules it every 30 ms.
 */
package unnamed;

import java.util.TimerTask;

public final class RepaintTask extends TimerTask
{
    private Widget target;
    private boolean cancelled = false;
    public RepaintTask(Widget target)
    {
        this.target = target;
    }
    public final void run()
    {
    }
}
