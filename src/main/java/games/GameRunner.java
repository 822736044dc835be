/*
 * Configures the game at startup and supplies the saved player settings. GameScreen's constructor
 * calls initContext, whose base part calls the createPlayerData override and builds the context,
 * so the context exists before the title strings are set and the start screen is installed.
 * createPlayerData reads stored record 1, writes defaults when nothing is stored, and otherwise
 * copies the stored values into a fresh settings object. Both paths set the audio manager's mute
 * state from the settings.
 */
package games;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.AboutScreen;
import unnamed.AudioManager;
import unnamed.Config;
import unnamed.GameConfig;
import unnamed.GameListener;
import unnamed.GameSettings;
import unnamed.RecordStoreManager;
import unnamed.SaveRecord;
import unnamed.Utils;

public final class GameRunner extends GameScreen implements GameListener {
    
    /**
     * Calls GameScreen
     */
    public GameRunner(MIDlet midlet) {
        super(midlet);
    }

    /**
     * Sets the game's titles and settings, opens the start screen
     * and registers this runner with the audio manager.
     */
    protected final void initContext() throws IOException {
        super.initContext();


        AboutScreen.puzzleTitle = "LUIGI PUZZLE";
        AboutScreen.studioName = "NINTENDO";
        AboutScreen.gameTitle = "LUIGI";
        AboutScreen.freeEdition = true;
        Config.gameId = 2171939;
        GameConfig.zoneId = "YOUR_KEY";

        // setScreen ignores a null result and leaves no screen, so the loop updates and paints
        // nothing until a screen is set.
        context.setScreen(Utils.show(context));

        AudioManager.getInstance().setListener(this);

    }

    /**
     * Loads the saved settings from the record store, or creates and saves
     * new ones when none exist.
     * @return SaveRecord with the player's settings
     */
    protected final SaveRecord createPlayerData() {
        final RecordStoreManager manager = RecordStoreManager.getInstance(RecordStoreManager.storeName);
        SaveRecord data = null;

        try {
            data = manager.loadData(1);

            if (data == null) {
                data = new GameSettings("Bluefin Studio");
                manager.saveData(data);
                AudioManager.getInstance().setMuted(data.isMuted());
            } else {
                final GameSettings settings = new GameSettings("Bluefin Studio");
                // These casts assume the stored record is a GameSettings; if it is not, the
                // ClassCastException is caught below and defaults are returned.
                settings.setLives(((GameSettings) data).getLives());
                settings.setScore(((GameSettings) data).getScore());
                settings.setStars(((GameSettings) data).getStars());
                settings.setMuted(data.isMuted());
                AudioManager.getInstance().setMuted(data.isMuted());
                settings.setMusicOn(((GameSettings) data).isMusicOn());
                settings.setSoundOn(((GameSettings) data).isSoundOn());
                settings.setVibrateOn(((GameSettings) data).isVibrateOn());

                settings.setTutorialDone(((GameSettings) data).isTutorialDone());
                return settings;
            }
            return data;
        } catch (Exception e) {
            return new GameSettings("Bluefin Studio");
        } catch (Throwable e) {
            // Errors that are not Exceptions return whatever was loaded so far, which may be null.
            return data;
        }
    }
}
