package unnamed;

import java.util.TimerTask;

public final class ButtonRegistry extends TimerTask
{
    private boolean running;
    private UiElement tasks[];
    private int count;
    private int capacity;
    
    /**
     * Both arguments are ignored; the registry always starts running and empty.
     */
    public ButtonRegistry(boolean running, int count)
    {
        tasks   = new UiElement[100];
        this.count = 0;
        capacity = 100;
        this.running = true;
    }    

    public void run()
    {
        if (!running) return;

        // Walks the full array but stops at the first null; addTask fills slots in order, so that
        // is the end of the list.
        int l = tasks.length;

        for (int i = 0; i < l && tasks[i] != null; i++) 
        {
            final UiElement t = tasks[i];
            t.update(500);
        }
    }

    /**
     * Returns false when the 100 slots are full or the task is null.
     */
    public boolean addTask(UiElement task) 
    {
        if (count < capacity && task != null)
        {
            tasks[count++] = task;
            return true;
        }

        return false;
    }
}
