/*
 * Checks through FakeSoundCard that a click plays nothing while AudioManager is muted, and that
 * once it is unmuted the help button's click opens one clip and starts it.
 */
package games;

import static org.junit.Assert.*;

import org.junit.Test;

import unnamed.AudioManager;
import unnamed.LevelMenu;

public class SoundTest {

    @Test
    public void aClickPlaysTheKeySoundOnlyWhileTheFlagIsFalse() throws Exception {
        Phone.startAtMenu(); // ENGLISH was clicked with the saved flag, true
        assertTrue(FakeSoundCard.opened.isEmpty());

        AudioManager.getInstance().setMuted(false);
        Phone.tap(120, 200);
        Phone.await(LevelMenu.class);
        Phone.waitFor(() -> FakeSoundCard.started > 0);
        assertEquals(1, FakeSoundCard.opened.size());
        assertEquals(8000f, FakeSoundCard.opened.get(0).getSampleRate(), 0f); // the silent WAV's rate
    }
}
