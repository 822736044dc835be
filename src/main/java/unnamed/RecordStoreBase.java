/*
 * Base for classes that own one named RMS record store. openStore tries to open it, creates it when
 * it is not found, and logs failures through logError; it returns true only when an existing store
 * opened.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

public abstract class RecordStoreBase
{
    private String name;
    protected RecordStore store;
    public RecordStoreBase(String name)
    {
        this.name = name;
    }
    public final boolean openStore()
    {
        try
        {
            // Passing false here makes a missing store throw RecordStoreNotFoundException instead
            // of creating it.
            store = RecordStore.openRecordStore(name, false);
        }
        catch (RecordStoreNotFoundException rsnfe)
        {
            try
            {
                store = RecordStore.openRecordStore(name, true);
            }
            catch (RecordStoreException rse)
            {
                logError("INSTANTIATE : " + rse.toString());
            }
            // false means the store did not exist. It is returned whether or not the create call
            // above succeeded.
            return false;
        }
        catch (Exception e)
        {
            logError("INSTANTIATE : " + e.toString());
            return false;
        }
        return true;
    }
    public final void closeStore()
    {
        try
        {
            // Calling this before a successful open leaves store null; the exception is caught and
            // logged.
            store.closeRecordStore();
        }
        catch (Exception e)
        {
            logError(e.toString());
        }
    }
    protected static void logError(String aMsg)
    {
        System.err.println("Msg: " + aMsg);
    }
}
