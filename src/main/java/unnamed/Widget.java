/*
 * Base for positioned screen elements. Subclasses implement render to draw and update to advance
 * by a float delta, and progress starts at zero.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Widget
{
    public int posX;
    public int posY;
    protected int progress;

    protected Widget(final int x, final int y)
    {
        this.posX = x;
        this.posY = y;
        this.progress = 0;
    }
    public abstract void render(Graphics g);
    public abstract void update(float delta);
}
