/*
 * Base for saved records. It holds the muted flag and a version number, and declares the save and
 * load pair that subclasses such as GameSettings override. The base accessors for lives, score and
 * stars return -1 and their setters store nothing, so a record without its own fields reports -1.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SaveRecord {
    
    ///////////////////////////////////////////////////////////////////////////
    public SaveRecord(String name) {
        this(name, 0);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    protected SaveRecord(String name, int key) {
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final void setMuted(boolean v) {
        this.muted = v;
    }
    
    public final boolean isMuted() {
        return (this.muted);
    }
    
    ///////////////////////////////////////////////////////////////////////////
    public final int getVersion() {
        return (version);
    }
    
    protected int getLives() {
        return -1;
    }
    
    protected void setLives(int v) {
    }
    
    protected int getScore() {
        return -1;
    }
    
    protected void setScore(int v) {
    }
    
    protected int getStars() {
        return -1;
    }
    
    protected void setStars(int v) {
    }
    
    /**
     * Both base methods only reject a null stream; they write and read no bytes.
     */
    public void save(DataOutputStream dos) throws IOException {
        if (dos == null) {
            throw new IllegalArgumentException("outputStream is null");
        }
    }
    
    public void load(DataInputStream dis) {
        if (dis == null) {
            throw new IllegalArgumentException("inputStream is null");
        }
    }
    
    ///////////////////////////////////////////////////////////////////////////
    private int version = 0x01;
    private int slot = 0;
    
    ///////////////////////////////////////////////////////////////////////////
    protected boolean muted = false;
}
