/*
 * Sits between the canvas and the current BaseScreen. The game loop calls updateScreen and
 * paintScreen, input arrives through the pointer methods, and screens reach the canvas's size,
 * commands and exit through this object. The constructor makes sure the font and image caches
 * exist, preloads the background images and keeps the player data for screens to read. Until
 * setScreen installs a screen, update, paint and pointer calls do nothing.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

import games.GameScreen;

/**
 * This class is for managing what things will be done in game.
 */
public final class GameContext {

    private BaseScreen screen;

    private GameScreen gameScreen;

    private SaveRecord playerData;
    /**
     * Set through setPaused when the canvas is hidden or shown.
     */
    private boolean paused;

    private ImageCache imageCache;

    public GameContext(GameScreen gamescr, SaveRecord player) {
        gameScreen = gamescr;
        paused = false;

        // Called only to create the shared font cache before any screen asks it for fonts.
        SoundCache.getInstance();

        imageCache = ImageCache.getInstance();
        // Load failures are swallowed, so these images may be missing from the cache; each is
        // tried on its own.
        try {
            imageCache.loadImage("bg.jpg");
        } catch (IOException e) {
        }
        try {
            imageCache.loadImage("bg.png");
        } catch (IOException e) {
        }

        playerData = player;

        // Check the Nokia keyboard type
        final String keyboardType = System.getProperty("com.nokia.keyboard.type");
        if (keyboardType != null) {
            final String type = keyboardType.toLowerCase();
            if (!(type.equals("none"))) {
                if (type.equals("onekeyback")) {
                    return;
                }
            }
        }
    }

    /**
     * The argument is the key-state mask from the game loop.
     */
    public final void updateScreen(final int keyStates) {
        if (screen == null) {
            return;
        }
        screen.update(keyStates);
    }

    public final void paintScreen(final Graphics g) {
        if (screen == null) {
            return;
        } else {
            screen.paint(g);
        }
    }

    // Exits the game through the game screen.
    public final void exitGame() {
        gameScreen.exitGame();
    }

    public final MIDlet getMidlet() {
        return gameScreen.getMidlet();
    }

    public final void addCommand(Command gameCommand) {
        gameScreen.addCommand(gameCommand);
    }

    public final void setCommandListener(CommandListener listener) {
        gameScreen.setCommandListener(listener);
    }

    // Ignores null screens.
    public final void setScreen(BaseScreen curr) {
        if (curr == null) {
            return;
        }

        // A new screen takes effect on the next loop pass, since updateScreen and paintScreen read
        // this field each frame.
        screen = curr;
    }

    public final int getWidth() {
        return gameScreen.getWidth();
    }

    public final int getHeight() {
        return gameScreen.getHeight();
    }

    public final SaveRecord getPlayerData() {
        return playerData;
    }

    public final void setPaused(final boolean bPaused) {
        paused = bPaused;
        if (screen == null) {
            return;
        }
    }

    public final void pointerDragged(int x, int y) {
        if (screen == null) {
            return;
        }
        
        // Drags arrive at the screen as pointerPressed calls, so a screen's press handler sees
        // each drag position.
        screen.pointerPressed(x, y);
    }

    public final void pointerReleased(int x, int y) {
        if (screen == null) {
            return;
        }

        screen.pointerReleased(x, y);
    }

}
