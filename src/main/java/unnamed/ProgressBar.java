/*
 * Draws a bar outline and fills it from the left up to the progress width. The fill is one color,
 * or, when fillColor is not -1, a fillColor top half above a bottom half in color.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Horizontal progress bar; when fillColor is set the bar is drawn in two halves.
 */
public final class ProgressBar extends Widget {

    private int color = 0x000000;
    private int fillColor = -1;

    private int barWidth;
    private int barHeight;

    public ProgressBar(int x, int y, int w, int h, int clr) {
        // The bar is placed at x 30 and sized 180 by 20 regardless of the x, w and h passed.
        super(30, y);
        this.barWidth = 180;
        this.barHeight = 20;
        this.color = clr;
    }

    public final void render(Graphics g) {
        final int colorTmp = g.getColor();

        if (fillColor == -1) {
            g.setColor(color);
            g.drawRect(posX, posY, barWidth, barHeight);
            g.fillRect(posX, posY, progress, barHeight);
        } else {
            g.setColor(fillColor);
            g.drawRect(posX, posY, barWidth, barHeight);
            g.fillRect(posX, posY, progress, barHeight / 2);
            g.setColor(color);
            g.fillRect(posX, posY + (barHeight / 2), progress, barHeight / 2);
        }

        g.setColor(colorTmp);
    }

    public final void update(final float growth) {
        // growth is a percentage of the bar width: 10 adds 10*180/100 = 18 pixels, truncated
        // toward zero.
        final int advance = (int)((growth * barWidth) / 100);

        progress += advance;
    }
}
