package games;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import unnamed.BaseScreen;
import unnamed.GameContext;
import unnamed.LanguageMenu;
import unnamed.MenuScreen;
import unnamed.RecordStoreManager;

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
        waitFor(() -> MIDletBridge.getCurrentMIDlet() instanceof MainMIDlet
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameRunner);
        midlet = (MainMIDlet) MIDletBridge.getCurrentMIDlet();
        runner = (GameRunner) Display.getDisplay(midlet).getCurrent();
    }

    /** Starts the MIDlet and taps ENGLISH, leaving the main menu current. */
    public static void startAtMenu() throws Exception {
        start();
        await(LanguageMenu.class);
        tap(120, 160);
        await(MenuScreen.class);
    }

    public static GameContext context() {
        return runner.context;
    }

    /** The screen that the context updates and paints. */
    public static Object screen() throws Exception {
        return field(runner.context, "screen");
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

    public static Object await(Class<?> type) throws Exception {
        waitFor(() -> type.isInstance(screen()));
        return screen();
    }

    /** A tap: a pointer release at display coordinates. */
    public static void tap(int x, int y) {
        runner.pointerReleased(x, y);
    }

    public static void drag(int x, int y) {
        runner.pointerDragged(x, y);
    }

    /** The BACK soft key, sent through MicroEmulator's command dispatch. */
    public static void back() throws Exception {
        Field f = BaseScreen.class.getDeclaredField("backCommand");
        f.setAccessible(true);
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction((Command) f.get(null), runner);
    }

    public static int records() throws Exception {
        RecordStore rs = RecordStore.openRecordStore(RecordStoreManager.storeName, false);
        try {
            return rs.getNumRecords();
        } finally {
            rs.closeRecordStore();
        }
    }

    /** Reads a field that the object's class or one of its parents keeps to itself. */
    public static Object field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the parent
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** Paints a screen into a 240x400 image and returns its pixels. */
    public static int[] paint(Object screen) {
        Image img = Image.createImage(240, 400);
        ((BaseScreen) screen).paint(img.getGraphics());
        int[] px = new int[240 * 400];
        img.getRGB(px, 0, 240, 0, 0, 240, 400);
        return px;
    }

    public static int at(int[] px, int x, int y) {
        return px[y * 240 + x] & 0xFFFFFF;
    }

    /** First and last x of the white glyph pixels on row y, or null when the row has none. */
    public static int[] textRow(int[] px, int y) {
        int first = -1, last = -1;
        for (int x = 0; x < 240; x++) {
            if (at(px, x, y) == 0xFFFFFF) {
                first = first < 0 ? x : first;
                last = x;
            }
        }
        return first < 0 ? null : new int[] {first, last};
    }
}
