package games;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.GameContext;

/**
 * Starts the MIDlet on MicroEmulator without a window, taps its runner and waits on its screens.
 */
public final class Phone {

    public interface Condition {
        boolean holds() throws Exception;
    }

    public static MainMIDlet midlet;
    public static GameRunner runner;

    /** Starts games.MainMIDlet on a 240x400 phone with an in-memory record store. */
    public static void start() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "240", "400", "games.MainMIDlet"});
        waitFor(new Condition() {
            public boolean holds() {
                return MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet
                        && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameRunner;
            }
        });
        midlet = (MainMIDlet) MIDletBridge.getCurrentMIDlet();
        runner = (GameRunner) Display.getDisplay(midlet).getCurrent();
    }

    /** Starts the MIDlet and picks English, leaving the main menu current. */
    public static void startAtMenu() throws Exception {
        start();
        await(unnamed.LanguageMenu.class);
        tap(120, 160);
        await(unnamed.MenuScreen.class);
    }

    public static GameContext context() {
        return runner.context;
    }

    /** The screen the context updates and paints. */
    public static Object screen() throws Exception {
        Field f = GameContext.class.getDeclaredField("screen");
        f.setAccessible(true);
        return f.get(runner.context);
    }

    public static void waitFor(Condition c) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!c.holds()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    public static Object await(final Class<?> type) throws Exception {
        waitFor(new Condition() {
            public boolean holds() throws Exception {
                return type.isInstance(screen());
            }
        });
        return screen();
    }

    /** A tap: a pointer release at display coordinates. */
    public static void tap(int x, int y) {
        runner.pointerReleased(x, y);
    }

    public static void drag(int x, int y) {
        runner.pointerDragged(x, y);
    }

    /** Reads a field that the class keeps to itself. */
    public static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }
}
