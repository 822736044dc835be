package unnamed;

import java.util.TimerTask;

public final class ButtonRegistry extends TimerTask
{
    private boolean running;
    private UiElement elements[];
    private int count;
    private int capacity;
    
    /**
     * Both arguments are ignored; the registry always starts running and empty.
     */
    public ButtonRegistry(boolean running, int count)
    {
        elements = new UiElement[100];
        this.count = 0;
        capacity = 100;
        this.running = true;
    }    

    public void run()
    {
        if (!running) return;

        // Walks the full array but stops at the first null; register fills slots in order, so that
        // is the end of the list.
        int l = elements.length;

        for (int i = 0; i < l && elements[i] != null; i++) 
        {
            final UiElement element = elements[i];
            element.update(500);
        }
    }

    /**
     * Returns false when the 100 slots are full or the element is null.
     */
    public boolean register(UiElement element) 
    {
        if (count < capacity && element != null)
        {
            elements[count++] = element;
            return true;
        }

        return false;
    }
}
