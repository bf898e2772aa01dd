/*
 * Keeps one key and value pair as a single record and copies the last pair read into two static
 * fields. The constructor writes "0" and "0" when the store holds no records, then loads, so the
 * statics hold stored data once it finishes. Each save and load opens the store itself and closes
 * it in a finally block, so calls need no prior open.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

final class KeyValueStore {
	public RecordStore store;
	public String storeName="sys001vimap" + Application.storeSuffix;
	/**
	 * Shared by all instances; they hold the pair from the last record loadKeyValue read, or empty
	 * strings until a load succeeds.
	 */
	protected static String key="", value="";
	
	KeyValueStore(Application application) {
		try{
			store = RecordStore.openRecordStore(storeName, true);
			// The save and load below open and close the store again; this closes the constructor's
			// own open.
			RecordStore opened = store;
			if (!hasRecords())
				saveKeyValue("0", "0");
			loadKeyValue();
			opened.closeRecordStore();
		}catch(Exception e){e.printStackTrace();}
	}
	
	private boolean hasRecords() {
		try {
			// A count that throws is treated as empty, so the constructor then writes the default
			// pair.
			return (store.getNumRecords() > 0);
		} catch (RecordStoreException rse) {
			System.out.println(rse);
			rse.printStackTrace();
		}
		return false;
	}
	
	protected final void saveKeyValue(String key, String value) {
		try {
			store = RecordStore.openRecordStore(storeName, true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			dos.writeUTF(key);
			dos.writeUTF(value);

			dos.flush();
			byte bytes[] = baos.toByteArray();
			
			// When records exist, the last id the enumeration yields is overwritten instead of a
			// record being added; e.g. if it yields 1 then 2, record 2 is rewritten.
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
	
	protected final void loadKeyValue() {
		try {
			store = RecordStore.openRecordStore(storeName, true);
			// Each record must fit in these 1500 bytes; the data stream reads straight from this
			// buffer.
			byte[] bytes= new byte[1500];

			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			DataInputStream dis = new DataInputStream(bais);
			int id = 1;
			int num = store.getNumRecords();
			if (num > 0) {
				while (id <= num) {
					store.getRecord(id, bytes, 0);
					key=dis.readUTF();
					value=dis.readUTF();
					
					// Rewinds to the buffer start so the next record is read from offset 0.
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
