/*
 * Checks that the first screen, a Utils, paints splash.png centred on white and then gives way to
 * the loading screen.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.LoadingScreen;
import unnamed.Utils;

public class SplashTest {

    @Test
    public void splashShowsItsPictureCentredOnWhiteThenLoads() throws Exception {
        Phone.start();
        Object splash = Phone.screen();
        assertTrue(splash instanceof Utils);
        // splash.png is 120x60: centred on 240x400 it covers x 60..179, y 170..229
        int[] px = Phone.paint(splash);
        assertEquals(0xFFFFFF, Phone.at(px, 5, 5));
        assertEquals(0xFFFFFF, Phone.at(px, 59, 200));
        // (240 - 120) / 2 = 60 and (400 - 60) / 2 = 170 give the picture's top-left corner.
        assertEquals(0x3366CC, Phone.at(px, 60, 170));
        assertEquals(0x3366CC, Phone.at(px, 179, 229));
        assertEquals(0xFFFFFF, Phone.at(px, 180, 230));
        Phone.await(LoadingScreen.class);
    }
}
