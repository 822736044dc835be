/*
 * TimerTask holding a GameLoop reference; its run method does nothing when scheduled.
 */
package unnamed;

import java.util.TimerTask;

public final class IdleTask extends TimerTask
{
    public IdleTask(GameLoop idleGame)
    {
        owner = idleGame;
    }
    
    public final void run()
    {
    }
    
    private boolean cancelled = false;
    private GameLoop owner;
}
