/*
 * A single shared audio player. play closes any previous Player, creates a new one from a
 * class-path resource as WAV set to play once, and hands this manager to a SoundStarter thread to
 * start it. Playback only happens while the muted flag is false, and a MediaException while
 * creating the player sets the flag to true. The listener is only stored here.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class AudioManager
{
    protected Player player;
    private boolean muted = true;
    private boolean playing = false;
    /**
     * Created lazily on the first getInstance call. The check is not synchronized.
     */
    private static AudioManager instance = null;
    private GameListener listener;
    public static AudioManager getInstance()
    {
        if (instance == null)
        {
            instance = new AudioManager();
        }
        return instance;
    }
    protected AudioManager()
    {
    }
    public final void setListener(GameListener listener)
    {
        this.listener = listener;
    }
    public final void play(String assetName)
    {
        final String audioType = "audio/x-wav";
        if (!isMuted())
        {
            if (player != null)
            {
                // The old player is closed before the field is replaced, so only one Player is
                // held at a time.
                player.close();
            }
            try
            {
                player = Manager.createPlayer(getClass().getResourceAsStream(assetName), audioType);
                player.setLoopCount(1);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return;
            }
            catch (MediaException e)
            {
                e.printStackTrace();
                // After this, isMuted returns true and later play calls return at once until
                // setMuted(false) is called.
                setMuted(true);
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                return;
            }
            // Starting runs on a separate thread, so play returns without waiting for the sound.
            new SoundStarter(this).start();
        }
    }
    /**
     * Sets the sound flag; play() only plays while it is false
     * @param value boolean
     */
    public final void setMuted(final boolean value)
    {
        muted = value;
    }
    /**
     * Returns the sound flag checked by play()
     * @return boolean
     */
    public final boolean isMuted()
    {
        return this.muted;
    }
    public final boolean isPlaying()
    {
        return this.playing;
    }
}
