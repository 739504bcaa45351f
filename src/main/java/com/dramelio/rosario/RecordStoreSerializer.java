package com.dramelio.rosario;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotFoundException;

import unnamed.Persistable;

/**
 * RecordStore-based storage for configuration data.
 */
public class RecordStoreSerializer {
    
    /** Opened RecordStore object. */
    private RecordStore store;

    /** Minimum number of records in store. */        
    private int minRecords;
    
    public RecordStoreSerializer () {
    }

    /** Opens the store and adds empty records when it has too few. */
    public RecordStoreSerializer (int unused) {
        store = null;
        // Four records are added only when the store has fewer than four, so an existing store
        // with one record gets four more, not three.
        minRecords = 4;
        try {
            // Every method opens the same store name, so all slots share one record store; the
            // flag creates it on first run.
            store = RecordStore.openRecordStore("SERIALIZATOR", true);
            // Record ids start at 1, so after this a fresh store holds slots 1 to 4 and setRecord
            // or getRecord on those ids finds a record.
            if (store.getNumRecords() < minRecords) {
                ensureRecords();
            }
            // Closing here matters because each later save or load opens the store again and
            // closes it itself.
            store.closeRecordStore();
        } catch (RecordStoreException ex) {
            System.err.print(ex.getMessage());
        }
    }

    /** Saves configurable object in specified slot. */    
    public void save(int slot, Persistable c) throws RecordStoreException, IOException {
        store = RecordStore.openRecordStore("SERIALIZATOR", true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);
        c.save(out);
        out.flush();
        out.close();
        byte[] data = baos.toByteArray();
        // The slot must already exist; setRecord does not create a record, so save depends on the
        // constructor having filled the store.
        store.setRecord(slot, data, 0, data.length);
        store.closeRecordStore();
    }
    
    /** 
     * Loads configuration data from specified slot if the record is not
     * empty.
     */
    public void load(int slot, Persistable c) throws IOException {
        store = null;
        try {
            store = RecordStore.openRecordStore("SERIALIZATOR", true);
            byte[] data = store.getRecord(slot);
            // An empty record leaves the object's current values untouched.
            if (data.length > 0) {
                // There is some data actually
                ByteArrayInputStream bais = new ByteArrayInputStream(data);
                DataInputStream in = new DataInputStream(bais);
                c.load(in);
                in.close();
            }
            store.closeRecordStore();
        } catch (RecordStoreFullException rse) {
            System.out.println(rse.toString());
        } catch (RecordStoreNotFoundException rsne) {
            System.out.println(rsne.toString());
        } catch (RecordStoreException rse) {
            System.out.println(rse.toString());
        }
    }
    
    /** Adds the minimum number of empty records. */    
    private void ensureRecords () throws RecordStoreException {
        for (int i = 0; i < minRecords; i++) {
            // Each placeholder is 512 zero bytes, so load sees a non-empty record and hands zeros
            // to the reader until a real save replaces it.
            byte[] data = new byte[512];
            store.addRecord(data, 0 , data.length);
        }
    }
}
