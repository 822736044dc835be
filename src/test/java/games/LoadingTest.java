/*
 * Checks the loading screen: its repaint timer stops once the language menu appears, the bar is
 * filled across its full width, and the caption is centred in the box under it. It also checks
 * that each listed image and the bitmap font were put into their caches.
 */
package games;

import static org.junit.Assert.*;

import java.util.TimerTask;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.BitmapFont;
import unnamed.ImageCache;
import unnamed.LanguageMenu;
import unnamed.LoadingScreen;
import unnamed.SoundCache;

public class LoadingTest {

    @Test
    public void loadingFillsTheBarUnderItsCaptionThenOpensTheLanguages() throws Exception {
        Phone.start();
        Object loading = Phone.await(LoadingScreen.class);
        Phone.await(LanguageMenu.class);
        TimerTask repaint = (TimerTask) Phone.field(loading, "repaintTask");
        // The timer counts as stopped when its last scheduled time stays the same for 100 ms.
        Phone.waitFor(() -> { // the repaint timer stops once loading is over
            long last = repaint.scheduledExecutionTime();
            Thread.sleep(100);
            return repaint.scheduledExecutionTime() == last;
        });

        int[] px = Phone.paint(loading);
        // ten steps of 18 px fill the bar's 180 px from x 30
        assertEquals(0xEF6100, Phone.at(px, 31, 292));
        // x 31 and 209 lie just inside both ends of the bar, which spans 30 to 209.
        assertEquals(0xEF6100, Phone.at(px, 209, 292));
        // NOW LOADING: 11 glyphs 8x14 centred in the box (30, 293, 180, 20)
        assertArrayEquals(new int[] {76, 163}, Phone.textRow(px, 296));
        // The 14-pixel glyphs in a 20-pixel box leave 3 px above them, so rows 296 to 309 hold
        // text and 295 is blank; 88 px of text in 180 starts at 30 + 46 = 76.
        assertArrayEquals(new int[] {76, 163}, Phone.textRow(px, 309));
        assertNull(Phone.textRow(px, 295));

        String[] names = {"menu_bg", "game_bg_footer", "game_bg_header", "puzzle1", "puzzle2", "puzzle3",
                "menu_btn", "menu_btn_hit", "menu_btn_quit", "menu_btn_quit_hit", "game_btn_back", "game_btn_back_hit"};
        for (String name : names) {
            assertNotNull(name, ImageCache.getInstance().getImage("images/" + name + ".png"));
        }
        BitmapFont font = SoundCache.getInstance().getFont("famiguy14b");
        Image img = Image.createImage(10, 10);
        // Expects drawCentered to return 8 px for each character of the alphabet.
        assertEquals(8 * BitmapFont.alphabet.length(),
                font.drawCentered(img.getGraphics(), BitmapFont.alphabet, 0, 0, 0, 0));
    }
}
