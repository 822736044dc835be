/*
 * Checks that hideNotify and showNotify set and clear the context's paused flag, and that the game
 * loop thread ends within five seconds of destroyApp.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest {

    @Test
    public void hideAndShowPauseTheContextAndDestroyAppStopsTheLoop() throws Exception {
        Phone.start();
        Phone.runner.hideNotify();
        assertEquals(true, Phone.field(Phone.context(), "paused"));
        Phone.runner.showNotify();
        assertEquals(false, Phone.field(Phone.context(), "paused"));

        Thread loop = (Thread) Phone.field(Phone.midlet, "gameThread");
        Phone.midlet.destroyApp(true);
        loop.join(5000);
        assertFalse(loop.isAlive());
    }
}
