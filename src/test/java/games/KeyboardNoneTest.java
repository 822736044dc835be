package games;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.GameConfig;
import unnamed.LanguageMenu;
import unnamed.MainMenu;
import unnamed.MenuScreen;
import unnamed.Strings;

public class KeyboardNoneTest {

    @Test
    public void withoutAKeypadTheMenusSitFortyPixelsLower() throws Exception {
        System.setProperty("com.nokia.keyboard.type", "None");
        Phone.start();
        Phone.await(LanguageMenu.class);
        assertEquals(1, GameConfig.keyboardType);
        // With a keypad these hit ENGLISH and INDONESIA; forty pixels lower, nothing and ESPAÑOL.
        Phone.tap(120, 145);
        Phone.tap(120, 245);
        Phone.await(MenuScreen.class);
        assertEquals("JUGAR", Strings.play);
        // With a keypad this hits HELP; forty pixels lower, PLAY.
        Phone.tap(120, 190);
        Phone.await(MainMenu.class);
    }
}
