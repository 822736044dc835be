/*
 * Checks the help screen, a LevelMenu opened by the menu's second button: its last line is centred
 * with glyph pixels on rows 228 and 235 but none on 227, and after a drag the first tap leaves the
 * back button unpressed until a second tap returns to the menu.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.Button;
import unnamed.LevelMenu;
import unnamed.MenuScreen;

public class HelpTest {

    @Test
    public void helpTextIsCentredADragDoesNotPressAndBackOpensTheMenu() throws Exception {
        Phone.startAtMenu();
        Phone.tap(120, 200);
        Object help = Phone.await(LevelMenu.class);
        int[] px = Phone.paint(help);
        // the last line, "CLEAR LUIGI IMAGE.", 18 glyphs centred on y 235
        assertArrayEquals(new int[] {48, 191}, Phone.textRow(px, 235));
        assertArrayEquals(new int[] {48, 191}, Phone.textRow(px, 228));
        assertNull(Phone.textRow(px, 227));

        Button back = ((Button[]) Phone.field(help, "buttons"))[0];
        Phone.drag(100, 300);
        Phone.tap(20, 20);
        assertEquals(false, Phone.field(back, "pressed"));
        Phone.tap(20, 20);
        Phone.await(MenuScreen.class);
    }
}
