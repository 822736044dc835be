/*
 * Checks that tapping ESPAÑOL opens the main menu with Spanish texts and that no field of Strings
 * is left null. The fields are read through reflection, so fields added later are checked as well.
 */
package games;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.Test;

import unnamed.LanguageMenu;
import unnamed.MenuScreen;
import unnamed.Strings;

public class LanguageTest {

    @Test
    public void aLanguageButtonSetsEveryStringAndOpensTheMenu() throws Exception {
        Phone.start();
        Phone.await(LanguageMenu.class);
        Phone.tap(120, 210); // ESPAÑOL, the second of the five buttons from y 140, 50 px apart
        Phone.await(MenuScreen.class);
        assertEquals("JUGAR", Strings.play);
        assertEquals("EXTREMO", Strings.extreme);
        assertEquals("ENHORABUENA!", Strings.congratulations);
        for (Field f : Strings.class.getFields()) {
            assertNotNull(f.getName(), f.get(null));
        }
    }
}
