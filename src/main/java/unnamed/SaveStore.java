/*
 * Stores a SaveRecord as one serialized byte record in a record store, named either by the caller
 * or by a default. Each public method opens the store, moves the record's bytes through a data
 * stream and closes the store on the paths that finish. saveData appends a new record and
 * updateData rewrites record 1 in place. loadData reads record 1 back through readData, which
 * subclasses can override to build their own record type.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;

/**
 * Saves and loads a SaveRecord in a record store.
 */
public class SaveStore extends RecordStoreBase {

    protected SaveStore() {
        super("DB_AKSARA_PLAYER");
        openStore();
    }

    protected SaveStore(final String storeID) {
        super(storeID);
        openStore();
    }

    /**
     * Reads a SaveRecord from the stream.
     * @param inStream
     * @return the record read
     */
    protected SaveRecord readData(final DataInputStream inStream) throws IOException {
        // Builds a base SaveRecord that its load method fills; a subclass can override this to
        // read its own record type from the same bytes.
        final SaveRecord saveRecord = new SaveRecord(null);
        saveRecord.load(inStream);
        return saveRecord;
    }
    
    /**
     * Adds the data as a new record.
     * @param data
     */
    public final void saveData(final SaveRecord data) {
        openStore();
        final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        final DataOutputStream outDataStream = new DataOutputStream(outStream);
        try {
            data.save(outDataStream);
        } catch (IOException e) {
            logError(e.toString());
            closeStore();
        }
        final byte[] b = outStream.toByteArray();
        try {
            // addRecord appends, and record IDs in a record store start at 1, so only a save into
            // an empty store writes the record that loadData reads.
            store.addRecord(b, 0, b.length);
        } catch (RecordStoreException e) {
            logError(e.toString());
            closeStore();
        }
        try {
            outDataStream.close();
            outStream.close();
        } catch (IOException e) {
            closeStore();
        }
        closeStore();
    }

    /**
     * Overwrites the existing record; only record 1 is accepted.
     * @param data
     * @return true if the record was written
     */
    public final boolean updateData(final SaveRecord data) {
        openStore();
        // The record's version doubles as the record ID, and only 1 passes: a version of 0 or 2
        // returns false with nothing written.
        int record = data.getVersion();
        if (record <= 0 || data.getVersion() > 1) {
            return false;
        }
        final ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        final DataOutputStream outDataStream = new DataOutputStream(outStream);

        try {
            data.save(outDataStream);
        } catch (IOException e) {
            logError(e.toString());
            closeStore();
            return false;
        }

        final byte[] b = outStream.toByteArray();
        try {
            // If record 1 does not exist yet, setRecord throws an invalid-record-ID exception,
            // which is a RecordStoreException, and false is returned.
            store.setRecord(record, b, 0, b.length);
        } catch (final RecordStoreException e) {
            logError(e.toString());
            closeStore();
            return false;
        }

        try {
            outDataStream.close();
            outStream.close();
            closeStore();
        } catch (IOException e) {
            e.printStackTrace();
            closeStore();
            return false;
        }
        return true;
    }

    /**
     * Loads the data; always reads record 1.
     * @param record
     * @return the loaded record, or null on failure
     */
    public final SaveRecord loadData(int record) {
        openStore();
        try {
            // A missing record 1 throws a RecordStoreException here, and the method returns null.
            final ByteArrayInputStream inStream = new ByteArrayInputStream(store.getRecord(1));
            final DataInputStream inDataStream = new DataInputStream(inStream);

            final SaveRecord rec;
            try {
                rec = readData(inDataStream);
            } catch (EOFException e) {
                logError(e.toString());
                closeStore();
                return null;
            }
            inDataStream.close();
            inStream.close();
            closeStore();
            return rec;
        } catch (RecordStoreException e) {
            logError(e.toString());
            closeStore();
            return null;
        } catch (IOException e) {
            logError(e.toString());
            closeStore();
            return null;
        }
    }
}
