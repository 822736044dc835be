/*
 * Holds the player's progress (score, lives, stars) and flags for music, sound, vibration and
 * tutorial, and writes them to or reads them from a data stream. save and load share one fixed
 * order, three ints then five booleans, and the muted flag kept in SaveRecord is part of that
 * order. A new object starts with score 0, stars 0, three lives, muted on and the other flags off.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class GameSettings extends SaveRecord
{
    
    ///////////////////////////////////////////////////////////////////////////
    public GameSettings(String name)
    {
        // resetDefaults sets the counters; the flags are set below, and muted is written straight
        // into the protected SaveRecord field.
        super(name);
        resetDefaults();
        vibrateOn = false;
        muted = true;
        tutorialDone = false;
    }
    ///////////////////////////////////////////////////////////////////////////
    
    public final int getLives()
    {
        return (lives);
    }
    
    public final void setLives(int v)
    {
        lives = v;
    }
    
    //////////////////////////////////////////////////////////////////////////
    public final int getScore()
    {
        return (score);
    }
    
    public final void setScore(int v)
    {
        score = v;
    }
    
    //////////////////////////////////////////////////////////////////////////
    public final int getStars()
    {
        return (stars);
    }
    
    public final void setStars(int v)
    {
        stars = v;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void setMusicOn(boolean v)
    {
        musicOn = v;
    }
    
    public final boolean isMusicOn()
    {
        return (musicOn);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void setSoundOn(boolean v)
    {
        soundOn = v;
    }
    
    public final boolean isSoundOn()
    {
        return (soundOn);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void setVibrateOn(boolean v)
    {
        vibrateOn = v;
    }
    
    public final boolean isVibrateOn()
    {
        return (vibrateOn);
    }
    
    public final void setTutorialDone(boolean b)
    {
        this.tutorialDone = b;
    }
    
    public final boolean isTutorialDone()
    {
        return this.tutorialDone;
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private void resetDefaults()
    {
        score = 0;
        stars = 0;
        lives = 3;
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////////
    public final void save(DataOutputStream dos)
    {
        // A null stream is rejected before anything is written; IO errors after that are printed
        // and swallowed, so the values written before the failure stay in the stream.
        if (dos == null)
        {
            throw new IllegalArgumentException("outputStream is null");
        }
        
        try
        {
            // Layout: score, lives and stars as 4-byte ints, then muted, music, sound, vibrate and
            // tutorial as one byte each, 17 bytes in all; load must read them in the same order.
            dos.writeInt(score);
            dos.writeInt(lives);
            dos.writeInt(stars);
            dos.writeBoolean(isMuted());
            dos.writeBoolean(musicOn);
            dos.writeBoolean(soundOn);
            dos.writeBoolean(vibrateOn);
            dos.writeBoolean(tutorialDone);
            
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void load(DataInputStream dis)
    {
        if (dis == null)
        {
            throw new IllegalArgumentException("inputStream is null");
        }
        
        try
        {
            // If the stream ends early, the fields read so far keep their new values and the rest
            // keep their old ones, because the exception is only printed.
            score = dis.readInt();
            lives = dis.readInt();
            stars = dis.readInt();
            setMuted(dis.readBoolean());
            musicOn = dis.readBoolean();
            soundOn = dis.readBoolean();
            vibrateOn = dis.readBoolean();
            tutorialDone = dis.readBoolean();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private int score;
    private int lives;
    private int stars;
    
    private boolean musicOn;
    private boolean soundOn;
    private boolean vibrateOn;
    private boolean tutorialDone;
}
