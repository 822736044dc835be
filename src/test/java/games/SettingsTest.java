/*
 * Checks the settings record: after updateData the store holds one record, and createPlayerData
 * reads every field back and leaves AudioManager unmuted to match the saved flag. A store without
 * record 1 loads null, and a record too short for its fields gives default settings.
 */
package games;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.AudioManager;
import unnamed.GameSettings;
import unnamed.RecordStoreManager;
import unnamed.SaveStore;

public class SettingsTest {

    /**
     * Shared by both tests, since the phone is started once for the class.
     */
    private static RecordStoreManager store;

    @BeforeClass
    public static void startGame() throws Exception {
        Phone.start();
        store = RecordStoreManager.getInstance(RecordStoreManager.storeName);
    }

    @Test
    public void record1OverwrittenByUpdateDataIsReadBackByTheNextStart() throws Exception {
        GameSettings s = new GameSettings("test");
        s.setScore(7);
        s.setLives(2);
        s.setStars(5);
        s.setMuted(false);
        s.setMusicOn(true);
        s.setSoundOn(true);
        s.setVibrateOn(true);
        s.setTutorialDone(true);
        assertTrue(store.updateData(s));
        // Exactly one record afterwards shows the update wrote over record 1 rather than adding a
        // record.
        assertEquals(1, Phone.records());

        GameSettings read = (GameSettings) Phone.runner.createPlayerData();
        assertEquals(7, read.getScore());
        assertEquals(2, read.getLives());
        assertEquals(5, read.getStars());
        assertFalse(read.isMuted());
        assertTrue(read.isMusicOn());
        assertTrue(read.isSoundOn());
        assertTrue(read.isVibrateOn());
        assertTrue(read.isTutorialDone());
        assertFalse(AudioManager.getInstance().isMuted());
    }

    @Test
    public void aMissingOrShortRecordGivesDefaultSettings() throws Exception {
        // The anonymous subclass opens a store named EMPTY, which has no record 1, so loadData
        // returns null.
        assertNull(new SaveStore("EMPTY") { }.loadData(1));

        RecordStore rs = RecordStore.openRecordStore(RecordStoreManager.storeName, false);
        // Two bytes are too few for the saved fields, so loadData must fall back to defaults
        // instead of failing.
        rs.setRecord(1, new byte[] {0, 7}, 0, 2);
        rs.closeRecordStore();
        GameSettings read = (GameSettings) store.loadData(1);
        assertEquals(0, read.getScore());
        assertEquals(3, read.getLives());
        assertTrue(read.isMuted());
        assertFalse(read.isTutorialDone());
    }
}
