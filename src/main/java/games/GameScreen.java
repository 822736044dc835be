/*
 * Full-screen canvas that runs the game loop and passes input and lifecycle events to a
 * GameContext. The constructor calls initContext, which builds the player data and the context;
 * subclasses override both hooks. run loops until stopGame sets the stop flag. Each pass reads the
 * key states, updates and paints the current screen through the context, and flushes the
 * off-screen buffer. hideNotify and showNotify pause and resume the context, and every input
 * handler returns early while the context is still null.
 */
package games;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import unnamed.AudioManager;
import unnamed.GameContext;
import unnamed.SaveRecord;

/**
 * Main Canvas class that will handle all the user interaction.
 * GameCanvas is a special convenience class that is provided for games. GameCanvas provides
 * a flicker-free environment and direct screen access.
 */
public class GameScreen extends GameCanvas implements Runnable {
    protected GameContext context;
    private boolean stopped;
    private MIDlet midlet;

    public GameScreen() {
        this(null);
    }

    public GameScreen(MIDlet midlet) {
        // Passing true suppresses key events for game keys, so game keys are read by polling
        // getKeyStates in run rather than through keyPressed.
        super(true);
        try {
            this.midlet = midlet;
            setFullScreenMode(true);

            // initialize context
            initContext();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void hideNotify() {
        super.hideNotify();
        System.out.println("Hide Notify");
        setGamePaused(true);

        final AudioManager am = AudioManager.getInstance();
        if (am.isPlaying()) {
        }
    }

    protected void showNotify() {
        super.showNotify();
        System.out.println("Show Notify");

        setGamePaused(false);
    }

    // Creates the player data and the game context.
    protected void initContext() throws IOException {
        final SaveRecord rec = createPlayerData();
        context = new GameContext(this, rec);
    }

    /**
     * Creates the player data; subclasses override this.
     */
    protected SaveRecord createPlayerData() {
        return new SaveRecord("sam");
    }

    public void run() {
        Graphics g = getGraphics();

        // stopped is checked once per pass, so stopGame ends the loop after the current frame
        // finishes.
        while (!stopped) {
            final int keyState = getKeyStates();

            context.updateScreen(keyState);
            context.paintScreen(g);

            flushGraphics();

            try {
                // Sleeps between frames so other threads get processor time; an interrupt is
                // printed and the loop carries on.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    private void setGamePaused(boolean paused) {
        if (context == null) {
            return;
        }

        context.setPaused(paused);
    }

    public final void stopGame() {
        stopped = true;
    }

    public final void exitGame() {
        ((MainMIDlet) midlet).exitMIDlet();
    }

    public final MIDlet getMidlet() {
        return midlet;
    }

    protected void pointerDragged(int x, int y) {
        if (context == null) {
            return;
        }
        // Only drags and releases are passed on; pointerPressed and the key handlers return
        // without forwarding anything.
        context.pointerDragged(x, y);
    }

    protected void pointerPressed(int x, int y) {
        if (context == null) {
            return;
        }
    }

    protected void pointerReleased(int x, int y) {
        if (context == null) {
            return;
        }
        context.pointerReleased(x, y);
    }

    protected void keyPressed(int keyCode) {
        if (context == null) {
            return;
        }
    }

    protected void keyReleased(int keyCode) {
        if (context == null) {
            return;
        }
    }

    protected void keyRepeated(int keyCode) {
        if (context == null) {
            return;
        }
    }

}
