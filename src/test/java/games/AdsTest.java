/*
 * Checks when GameConfig shows the start and end ads: not while disabled, not once the stored
 * settings mark the tutorial done, and otherwise both return true. After the start ad the runner
 * is current again, and after the end ad the MIDlet stops being the current one.
 */
package games;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.GameConfig;
import unnamed.GameSettings;
import unnamed.RecordStoreManager;

public class AdsTest {

    @Test
    public void startAndEndAdsOnlyWhileEnabledAndBeforeTheTutorialIsDone() throws Exception {
        Phone.start();
        MainMIDlet m = Phone.midlet;
        RecordStoreManager store = RecordStoreManager.getInstance(RecordStoreManager.storeName);

        GameConfig.enabled = false;
        assertFalse(GameConfig.showStartAd(m));
        assertFalse(GameConfig.showEndAd(m));
        GameConfig.enabled = true;

        GameSettings done = new GameSettings("test");
        done.setTutorialDone(true);
        store.updateData(done);
        assertFalse(GameConfig.showStartAd(m));
        assertFalse(GameConfig.showEndAd(m));

        // Fresh settings have the tutorial not done, which is the only case here where the ads
        // show.
        store.updateData(new GameSettings("test"));
        assertTrue(GameConfig.showStartAd(m));
        assertSame(Phone.runner, Display.getDisplay(m).getCurrent());
        assertTrue(GameConfig.showEndAd(m));
        Phone.waitFor(() -> MIDletBridge.getCurrentMIDlet() != m);
    }
}
