/*
 * Shared state for on-screen widgets: bounds, state flags, four state images and a click listener,
 * set through the setters here and read by subclasses such as ImageLabel.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public abstract class UiElement
{

    public int posX, posY, width, height;

    public abstract void update(int deltaMs);

    /**
     * Not final, so subclasses may extend it; BaseScreen.hitTest calls it on a hit.
     */
    public void setPressed(boolean value)
    {
        pressed = value;
    }

    public final void setVisible(boolean value)
    {
        visible = value;
    }

    public final void setDisabledImage(Image image)
    {
        disabledImage = image;
    }

    public final void setNormalImage(Image image)
    {
        normalImage = image;
    }

    public final void setPressedImage(Image image)
    {
        pressedImage = image;
    }

    public final void setFocusImage(Image image)
    {
        focusImage = image;
    }

    public final void setListener(ClickListener listener)
    {
        this.listener = listener;
    }

    protected boolean pressed, visible, enabled, locked;
    protected Image normalImage, pressedImage, focusImage, disabledImage;
    protected ClickListener listener;
}
