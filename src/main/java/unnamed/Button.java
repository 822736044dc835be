/*
 * A pressed button fires its click listener from update once enough time has built up. It then
 * clears pressed so the click fires only once per press.
 */
package unnamed;

public final class Button extends ImageLabel
{
    /**
     * A static value shared by every button.
     */
    public static int threshold = 500;
    private int elapsed;
    public final void update(final int delta)
    {
        if (!visible)
        {
            return;
        }
        if (!enabled)
        {
            return;
        }
        if (!pressed)
        {
            return;
        }
        // Adds 500 whatever delta is, so with the default threshold of 500 the click fires on the
        // first update after a press.
        elapsed += 500;
        if (this.elapsed >= Button.threshold)
        {
            pressed = false;
            if (listener != null)
            {
                listener.onClick(this);
            }
        }
    }
    public final void setActive(final boolean value)
    {
        // A change goes through only when it changes the state and the button is enabled;
        // activating resets elapsed to 0.
        if (visible == value)
        {
            return;
        }
        if (!enabled)
        {
            return;
        }
        setVisible(value);
        if (value)
        {
            elapsed = 0;
        }
    }
}
