/*
 * Stores one launch count as an int record and exposes the last loaded value through the static
 * openCount. The constructor writes 0 when the store is empty. saveCount and loadCount each open
 * and close the store themselves, so they can be called at any time.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RateStore {
	public RecordStore store;
	/**
	 * Shared across instances; it stays 0 until loadCount reads a record and keeps its old value
	 * if a load fails.
	 */
	protected static int openCount=0;
	
	public RateStore(RateCanvas canvas) {
		try{
			// Opened before hasRecords so the count check has a store, and closed after it.
			store = RecordStore.openRecordStore("rateitRMS369", true);
			RecordStore opened = store;
			if (!hasRecords())
				saveCount(0);
			opened.closeRecordStore();
		}catch(Exception e){}
	}
	
	private boolean hasRecords() {
		try {
			return (store.getNumRecords() > 0);
		} catch (RecordStoreException rse) {
			System.out.println(rse);
			rse.printStackTrace();
		}
		return false;
	}
	
	public final void saveCount(int count) {
		try {
			store = RecordStore.openRecordStore("rateitRMS369", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			dos.writeInt(count);

			dos.flush();
			byte bytes[] = baos.toByteArray();
			
			// Overwrites the last id the enumeration returns, so repeated saves keep one record
			// rather than adding more.
			if (store.getNumRecords() >= 1) {
				RecordEnumeration re = store.enumerateRecords(null, null, true);
				int id = 1;
				while (re.hasNextElement())
					id = re.nextRecordId();
				re.destroy();
				
				store.setRecord(id, bytes, 0, bytes.length);
			} else
				store.addRecord(bytes, 0, bytes.length);

			baos.reset();
			baos.close();
			dos.close();
		} catch (Exception e) {
			System.out.println("Problen in Write Setting DB=" + e);
		} finally {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
	
	public final void loadCount() {
		try {
			store = RecordStore.openRecordStore("rateitRMS369", true);
			byte[] bytes= new byte[1500];

			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			DataInputStream dis = new DataInputStream(bais);
			int id = 1;
			int num = store.getNumRecords();
			if (num > 0) {
				// With several records, the value from id num, read last, is the one kept.
				while (id <= num) {
					store.getRecord(id, bytes, 0);
					openCount=dis.readInt();
					bais.reset();
					id++;
				}
			}

			bais.close();
			dis.close();
		} catch (Exception e) {
			System.out.println("Problen in Read Setting DB=" + e);
		} finally {
			try {
				store.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}
}
