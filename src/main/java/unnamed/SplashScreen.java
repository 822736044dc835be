/*
 * Paints a black screen with splash.png centered and counts frames until onTimeout, which is empty
 * here and protected so a subclass can replace it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash Screen class is for splash screen only.
 */
public class SplashScreen extends BaseScreen {
    protected ImageCache imageCache;

    private int frameCount;

    /**
     * Calls on {@link BaseScreen}
     */
    public SplashScreen() {
        this(null);
    }

    public SplashScreen(final GameContext context) {
        super(context);
        imageCache = ImageCache.getInstance();
        try {
            imageCache.loadImage("splash.png");
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    protected final void initScreen() {
        frameCount = 0;
    }

    /**
     * Advances the frame counter and calls onTimeout once it passes 200.
     */
    public final void update(int keyStates) {
        // frameCount grows by 5 per update from 0, so the 42nd update after initScreen is the
        // first to see a value over 200, and every later update calls onTimeout again.
        if (frameCount > 200) {
            onTimeout();
        }

        frameCount += 5;
    }

    protected void onTimeout() {
    }

    public void paint(Graphics g) {
        final int width = getWidth();
        final int height = getHeight();

        g.setColor(0x000000);
        g.fillRect(0, 0, width, height);

        final Image image = imageCache.getImage("splash.png");
        // Centering example: on a 240-wide screen a 100-wide image starts at x 70; anchor 0 draws
        // from the top-left corner.
        g.drawImage(image, (width - image.getWidth()) / 2, (height - image.getHeight()) / 2, 0);
    }
}
