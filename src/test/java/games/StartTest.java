/*
 * Checks the start-up path: a first start saves one settings record with three lives and the
 * tutorial not done and leaves the game thread running, while a further startApp keeps the same
 * screen and thread.
 */
package games;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;

import unnamed.GameSettings;
import unnamed.RecordStoreManager;

public class StartTest {

    @Test
    public void firstStartSavesDefaultsAndASecondStartAppStartsNoSecondGame() throws Exception {
        Phone.start();
        assertEquals(1, Phone.records());
        GameSettings saved = (GameSettings) RecordStoreManager.getInstance(RecordStoreManager.storeName).loadData(1);
        assertEquals(3, saved.getLives());
        assertFalse(saved.isTutorialDone());
        Thread loop = (Thread) Phone.field(Phone.midlet, "gameThread");
        assertTrue(loop.isAlive());

        // Calling startApp again must not build a second game: the gameThread field still holds
        // the same Thread object and the record count stays at 1.
        Phone.midlet.startApp();
        assertSame(Phone.runner, Display.getDisplay(Phone.midlet).getCurrent());
        assertSame(loop, Phone.field(Phone.midlet, "gameThread"));
        assertEquals(1, Phone.records());
    }
}
