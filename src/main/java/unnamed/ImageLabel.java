/*
 * A widget that shows an image and text. paintAt draws one of three state images at the widget's
 * position plus an offset, then centres the text with a BitmapFont. The constructor starts it
 * enabled, visible and unpressed. globalOffsetY is a single static shift that applies to the text
 * of every label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ImageLabel extends UiElement
{

    public ImageLabel()
    {
        enabled = true;
        frame = 0;
        pressed = false;
        locked = false;
        visible = true;
        spacing = 0;
    }

    public final void paint(Graphics g)
    {
        paintAt(g, 0, 0);
    }

    public final void paintAt(Graphics g, int ox, int oy)
    {
        if (!visible)
        {
            return;
        }

        // The origin is added to posX and posY, so a parent can shift labels without changing
        // their own positions.
        int drawX = ox + posX;
        int drawY = oy + posY;

        // The disabled image takes priority, then the normal image, then the pressed one; a
        // missing image just skips drawing.
        if (!enabled)
        {
            if (disabledImage != null)
            {
                g.drawImage(disabledImage, drawX, drawY, Graphics.TOP | Graphics.LEFT);
            }
        }
        else if (!pressed)
        {
            if (normalImage != null)
            {
                g.drawImage(normalImage, drawX, drawY, Graphics.TOP | Graphics.LEFT);
            }
        }
        else
        {
            if (pressedImage != null)
            {
                g.drawImage(pressedImage, drawX, drawY, Graphics.TOP | Graphics.LEFT);
            }
        }

        if (font != null && text != null)
        {
            // Text is centred in the box: posX 4 and width 40 with origin 0 give x 24.
            // globalOffsetY moves only the text's y, never the image.
            int x = ox + posX + width / 2;
            int y = oy + posY + globalOffsetY + height / 2;
            font.drawCentered(g, text, x, y, 0, 0);
        }
    }

    public void update(int deltaMs)
    {
    }

    public final void setText(String s)
    {
        text = s;
    }

    public final void setFont(BitmapFont font)
    {
        this.font = font;
    }
    private String text;
    private BitmapFont font;
    private int spacing;
    private int frame;
    public static int globalOffsetY = 0;
}
