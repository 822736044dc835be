package games;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AppLifecycle;
import unnamed.GameConfig;

/**
 * Main game MIDlet. This class performs four(4) tasks:
 * 1. Start the application main thread
 * 2. Resume the application
 * 3. Pause the application
 * 4. Destroy the application.
*/
public class MainMIDlet extends MIDlet implements AppLifecycle {

    /**
     * Created once by startMainApp and never cleared; null until startMainApp runs.
     */
    private GameRunner game;
    private Thread gameThread;
    private Display display;

    // Pause
    public void pauseApp() {
    }

    // Destroy
    public void destroyApp(boolean unconditional) {
        if (game != null) {
            game.stopGame();
        }
    }

    public void exitMIDlet() {
        // Leaves without calling notifyDestroyed when the check returns true.
        if (GameConfig.showEndAd(this)) {
            return;
        }

        notifyDestroyed();
    }

    public void constructorMainApp() {

    }

    public void startApp() {
        // A true result skips startMainApp, so no runner or thread is created.
        if (GameConfig.showStartAd(this)) {
            return;
        }
        startMainApp();
    }

    public void startMainApp() {
        // The null check keeps a second startApp call from starting another game thread.
        if (game == null) {
            game = new GameRunner(this);
            gameThread = new Thread(game);
            gameThread.start();
            display = Display.getDisplay(this);
            display.setCurrent(game);
        }
    }

    /**
     * Passes the existing runner unchanged; it stays null if startMainApp never ran.
     */
    public void resumeMainApp() {
        Display.getDisplay(this).setCurrent(game);
    }
}
