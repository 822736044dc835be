/*
 * Checks that detectKeyboardType maps the com.nokia.keyboard.type system property to
 * GameConfig.keyboardType, ignoring letter case: None gives 1, OneKeyBack gives 2, and a missing
 * or other value gives 0.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameConfigTest {

    private static int typeFor(String property) {
        if (property == null) {
            System.clearProperty("com.nokia.keyboard.type");
        } else {
            System.setProperty("com.nokia.keyboard.type", property);
        }
        // Resetting to -1 first means a value left over from the previous case can't make an
        // assertion pass.
        GameConfig.keyboardType = -1;
        GameConfig.detectKeyboardType();
        return GameConfig.keyboardType;
    }

    @Test
    public void keyboardTypeFollowsThePlatformPropertyInAnyCase() {
        assertEquals(0, typeFor(null));
        assertEquals(1, typeFor("None"));
        assertEquals(1, typeFor("NONE"));
        assertEquals(2, typeFor("OneKeyBack"));
        assertEquals(2, typeFor("onekeyback"));
        assertEquals(0, typeFor("PhoneKeypad"));
    }
}
