/*
 * Runs the game with the keyboard type OneKeyBack, where the BACK command stands in for buttons
 * that are not drawn. BACK on the language menu goes on in English, BACK returns from each screen
 * and from a puzzle, and BACK on the main menu ends the MIDlet after saving one record, as quit
 * does.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.AboutScreen;
import unnamed.Config;
import unnamed.LanguageMenu;
import unnamed.LevelMenu;
import unnamed.MainMenu;
import unnamed.MenuScreen;
import unnamed.Strings;

public class OneKeyBackTest {

    @Test
    public void theBackCommandReplacesTheHiddenBackAndQuitButtons() throws Exception {
        // Set before start so the game sees it from launch; the property stays set for the rest of
        // the JVM.
        System.setProperty("com.nokia.keyboard.type", "OneKeyBack");
        Phone.start();
        Phone.await(LanguageMenu.class);
        // BACK on the language menu moves on without a choice, and PLAY shows that English is
        // used.
        Phone.back();
        Object menu = Phone.await(MenuScreen.class);
        assertEquals("PLAY", Strings.play);
        assertEquals(0x6699CC, Phone.at(Phone.paint(menu), 218, 24)); // no quit button drawn

        int[] ys = {140, 200, 260};
        Class<?>[] opens = {MainMenu.class, LevelMenu.class, AboutScreen.class};
        for (int i = 0; i < 3; i++) {
            Phone.tap(120, ys[i]);
            Object screen = Phone.await(opens[i]);
            assertEquals(0x6699CC, Phone.at(Phone.paint(screen), 20, 20)); // no back button drawn
            Phone.back();
            Phone.await(MenuScreen.class);
        }
        Phone.tap(120, 140);
        Phone.await(MainMenu.class);
        Phone.tap(120, 140);
        Phone.await(Config.class);
        Phone.back();
        Phone.await(MenuScreen.class);

        int records = Phone.records();
        Phone.back();
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Phone.midlet);
        assertEquals(records + 1, Phone.records()); // saved, as the quit button does
    }
}
