/*
 * Tests how a button takes taps: hitTest checks a point against the button's box, and a hit leads
 * the button's next update to call its listener once, but only while the button is visible.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ButtonTest {

    private int clicks;

    /**
     * Each box covers 4 to 39 inclusive on both axes, because 4 + 36 = 40 is the first column and
     * row outside it.
     */
    private Button button() {
        Button b = new Button();
        b.posX = 4;
        b.posY = 4;
        b.width = 36;
        b.height = 36;
        b.setListener(w -> clicks++);
        return b;
    }

    @Test
    public void hitTestTakesTheLeftAndTopEdgesButNotTheRightAndBottom() {
        Button b = button();
        assertTrue(BaseScreen.hitTest(b, 4, 4));
        assertTrue(BaseScreen.hitTest(b, 39, 39));
        assertFalse(BaseScreen.hitTest(b, 3, 20));
        assertFalse(BaseScreen.hitTest(b, 20, 3));
        assertFalse(BaseScreen.hitTest(b, 40, 20));
        assertFalse(BaseScreen.hitTest(b, 20, 40));
    }

    @Test
    public void aPressedButtonFiresOnceOnItsTickAndAHiddenOneNever() {
        Button b = button();
        // A hit followed by two updates gives one click, so the first update uses up the press.
        b.update(500);
        assertEquals(0, clicks);
        BaseScreen.hitTest(b, 20, 20);
        b.update(500);
        b.update(500);
        assertEquals(1, clicks);

        Button hidden = button();
        hidden.setVisible(false);
        BaseScreen.hitTest(hidden, 20, 20);
        hidden.update(500);
        assertEquals(1, clicks);
    }
}
