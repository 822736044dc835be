/*
 * Checks that the menu's buttons at y 140, 200 and 260 open their screens and that back at (20,
 * 20) returns each time, then that quit at (218, 24) ends the MIDlet after adding one record to
 * the store.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.AboutScreen;
import unnamed.LevelMenu;
import unnamed.MainMenu;
import unnamed.MenuScreen;

public class MenuTest {

    @Test
    public void menuButtonsOpenTheirScreensAndQuitSavesAndEnds() throws Exception {
        Phone.startAtMenu();
        int[] ys = {140, 200, 260};
        Class<?>[] opens = {MainMenu.class, LevelMenu.class, AboutScreen.class};
        for (int i = 0; i < 3; i++) {
            Phone.tap(120, ys[i]);
            Phone.await(opens[i]);
            Phone.tap(20, 20);
            Phone.await(MenuScreen.class);
        }
        int saved = Phone.records();
        Phone.tap(218, 24);
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
        assertEquals(saved + 1, Phone.records());
    }
}
