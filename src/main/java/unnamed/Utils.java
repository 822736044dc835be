/*
 * The splash screen, kept as a single lazily created screen. show runs initScreen again on every
 * call, including when the screen is reused. paint clears the display to white and centers
 * "splash.png", and onTimeout switches the app to the loading screen.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class Utils extends SplashScreen
{
    private static BaseScreen screen = null;
    public static BaseScreen show(final GameContext context)
    {
        if (screen == null)
        {
            screen = new Utils(context);
        }
        try
        {
            // An IOException here is only printed, and the screen is still returned.
            screen.initScreen();
        }
        catch (final IOException ex)
        {
            ex.printStackTrace();
        }
        return screen;
    }
    private Utils(final GameContext context)
    {
        super(context);
    }
    public final void paint(final Graphics g)
    {
        final int screenWidth = this.getScreenWidth();
        final int screenHeight = this.getScreenHeight();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, screenWidth, screenHeight);
        //Draw Image
        final int imageWidth = this.imageCache.getImage("splash.png").getWidth();
        final int imageHeight = this.imageCache.getImage("splash.png").getHeight();
        // On a 240 by 320 display, a 100 by 50 image is drawn at (70, 135).
        this.imageCache.drawImage(g, "splash.png", (screenWidth / 2) - (imageWidth / 2), (screenHeight / 2) - (imageHeight / 2));
    }
    protected final int getScreenWidth()
    {
        return this.app.getWidth();
    }
    protected final int getScreenHeight()
    {
        return this.app.getHeight();
    }
    protected final void onTimeout()
    {
        // The loading screen is fetched from its getInstance with the same app.
        this.app.setScreen(LoadingScreen.getInstance(this.app));
    }
}
