/*
 * Stores whether a locale was chosen, and which one, as a boolean and a UTF string in one record,
 * and publishes them through two static fields. The constructor writes false and "en-us" when the
 * store is empty. LocaleManager calls loadSettings and then reads the statics at once.
 * saveSettings overwrites the single record, and each call opens and closes the store itself.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import app.SplashCanvas;

public final class SettingsStore {
	public RecordStore store;
	public static boolean hasSavedLocale=false;
	/**
	 * Null until loadSettings reads a record; LocaleManager only uses it when hasSavedLocale is
	 * true.
	 */
	public static String savedLocale;
	
	public SettingsStore(SplashCanvas splash) {
		try {
			// A failed open skips the check and the default record; LocaleManager then falls back to
			// "en-us".
			store = RecordStore.openRecordStore("vmsV003369", true);
			RecordStore opened = store;
			if (!hasRecords())
				saveSettings(false, "en-us");
			opened.closeRecordStore();
		} catch (Exception e) {

		}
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
	
	/**
	 * The parameters shadow the static fields, so this writes only the record; the statics change
	 * on the next loadSettings.
	 */
	public final void saveSettings(boolean hasSavedLocale, String savedLocale) {		
		try {
			store = RecordStore.openRecordStore("vmsV003369", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);

			// The field order must match the reads in loadSettings: boolean first, then the
			// string.
			dos.writeBoolean(hasSavedLocale);
			dos.writeUTF(savedLocale);

			dos.flush();
			byte bytes[] = baos.toByteArray();
			
			// Rewrites the last record id the enumeration gives, or adds the first record when the
			// store is empty.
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

	public final void loadSettings() {
		try {
			store = RecordStore.openRecordStore("vmsV003369", true);
			byte[] bytes= new byte[1500];

			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			DataInputStream dis = new DataInputStream(bais);
			int id = 1;
			int num = store.getNumRecords();
			if (num > 0) {
				while (id <= num) {
					// Each record must fit in 1500 bytes; the statics end up holding the last
					// record read.
					store.getRecord(id, bytes, 0);
					hasSavedLocale=dis.readBoolean();
					savedLocale=dis.readUTF();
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
