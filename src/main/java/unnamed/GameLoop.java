/*
 * Holds a progress value starting at 0 and its fixed limit of 1000.
 */
package unnamed;

/**
 * GameLoop Class
 */
public class GameLoop
{
    public final int maxValue = 1000;
    protected int value = 0;
}
