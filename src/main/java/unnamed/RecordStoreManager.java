/*
 * A single shared save store named by the first getInstance call. Its readData turns a record's
 * stream into a GameSettings loaded from that stream.
 */
package unnamed;

import java.io.DataInputStream;

public final class RecordStoreManager extends SaveStore
{
    /**
     * RecordStore Name
     */
    public static String storeName = "GL_DATA";
    public static final int MODE_PLAY = 1;
    private static int mode;
    private static RecordStoreManager instance = null;
    /**
     * Returns an instance to this class
     * @return RecordStoreManager
     */
    public static RecordStoreManager getInstance(String recordStoreName)
    {
        // The name is used only when the instance is first built; later calls return the same
        // store whatever name they pass.
        if (instance == null)
        {
            instance = new RecordStoreManager(recordStoreName);
        }
        return instance;
    }
    public static void setMode(int value)
    {
        mode = value;
    }
    private RecordStoreManager(String name)
    {
        super(name);
    }
    protected final SaveRecord readData(DataInputStream dis)
    {
        GameSettings data = new GameSettings("ExampleStudio");
        data.load(dis);
        return data;
    }
}
