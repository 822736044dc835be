/*
 * Checks the about screen opened by the menu's third button: text rows measured from painted white
 * pixels, the studio line moving off row 250 when freeEdition is false, and a back button that
 * ignores the tap following a drag.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.AboutScreen;
import unnamed.Button;
import unnamed.MenuScreen;

public class AboutTest {

    @Test
    public void aboutShowsTheEditionsCreditLinesAndBackOpensTheMenu() throws Exception {
        Phone.startAtMenu();
        Phone.tap(120, 260);
        Object about = Phone.await(AboutScreen.class);
        int[] px = Phone.paint(about);
        // the title, "LUIGI PUZZLE", 12 glyphs centred on y 130; the free edition's studio line on y 250
        assertArrayEquals(new int[] {72, 167}, Phone.textRow(px, 130));
        assertArrayEquals(new int[] {88, 151}, Phone.textRow(px, 250));
        AboutScreen.freeEdition = false;
        px = Phone.paint(about);
        // Restored straight away, so later painting and other tests see the free edition.
        AboutScreen.freeEdition = true;
        assertNull(Phone.textRow(px, 250));
        assertNotNull(Phone.textRow(px, 235));

        Button back = ((Button[]) Phone.field(about, "buttons"))[0];
        // The drag before the tap must cancel the press, so only the second tap goes back.
        Phone.drag(20, 20);
        Phone.tap(20, 20);
        assertEquals(false, Phone.field(back, "pressed"));
        Phone.tap(20, 20);
        Phone.await(MenuScreen.class);
    }
}
