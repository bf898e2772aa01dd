/*
 * Keeps settings and level progress in one MIDP record store. Each record holds a flag, a language
 * index, an int array, a boolean array and a UTF string. save writes that layout, overwriting the
 * last record the enumeration returns, or adding one when the store is empty. load reads the
 * records back into the static scores and flags arrays. Each call opens the store itself and
 * closes it in a finally block.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class SettingsStore {

    public RecordStore store = null;
    /**
     * Both hold 100 entries, and load reads exactly 100 of each, so save must be given arrays of
     * that length for the fields to line up.
     */
    public static int[] scores = new int[100];
    public static boolean[] flags = new boolean[100];

    public SettingsStore(MainMenuCanvas canvas) {

        try {

            // With create set to true the store is made if absent; the constructor only opens it
            // and closes it again.
            store = RecordStore.openRecordStore("vmsV000369", true);

        } catch (Exception ex) {

            ex.printStackTrace();

        }

        try {

            // A failure here, as when the open above threw, is only printed.
            hasRecords();
            store.closeRecordStore();

        } catch (Exception ex) {

            ex.printStackTrace();

        }

    }

    private boolean hasRecords() {

        boolean ret = false;

        try {

            if (store.getNumRecords() > 0) {

                ret = true;

            }

        } catch (RecordStoreException p) {

            System.out.println(p);
            p.printStackTrace();

        }

        return (ret);

    }

    public final void save(boolean mute, int languageindex,
            int[] progress, boolean[] unlock, String highscorename) {

        try {

            store = RecordStore.openRecordStore("vmsV000369", true);
            ByteArrayOutputStream byteoutputStream =
                    new ByteArrayOutputStream();
            DataOutputStream dataOutputStream =
                    new DataOutputStream(byteoutputStream);
            // load reads this flag and the language index but discards both.
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeInt(languageindex);

            for (int i = 0; i < progress.length; i++) {

                dataOutputStream.writeInt(progress[i]);

            }

            for (int i = 0; i < unlock.length; i++) {

                dataOutputStream.writeBoolean(unlock[i]);

            }

            dataOutputStream.writeUTF(highscorename);
            dataOutputStream.flush();

            byte[] setting = byteoutputStream.toByteArray();

            // Keeps a single record: the last id the enumeration yields is overwritten, or id 1 if
            // it yields none.
            if (store.getNumRecords() >= 1) {

                RecordEnumeration renum =
                        store.enumerateRecords(null, null, true);
                int id = 1;

                while (renum.hasNextElement()) {

                    id = renum.nextRecordId();

                }

                renum.destroy();
                store.setRecord(id, setting, 0, setting.length);

            } else {

                store.addRecord(setting, 0, setting.length);

            }

            byteoutputStream.reset();
            byteoutputStream.close();
            dataOutputStream.close();

        } catch (Exception ex) {

            System.out.println("Problen in Write Setting DB=" + ex);

        } finally {

            try {

                store.closeRecordStore();

            } catch (Exception ex) {

                System.out.println(ex);

            }

        }

    }

    public final void load() {

        try {

            store = RecordStore.openRecordStore("vmsV000369", true);
            // A record of 100 ints and 100 booleans takes 507 bytes plus the name's bytes, inside
            // this 1500-byte buffer.
            byte[] setting = new byte[1500];
            ByteArrayInputStream recievearray =
                    new ByteArrayInputStream(setting);
            DataInputStream recievestream =
                    new DataInputStream(recievearray);

            // Reads ids 1 up to the record count, each overwriting the arrays, so the last one
            // read wins; the reset rewinds the stream to the buffer start for the next id.
            for (int i = 1; i <= store.getNumRecords(); i++) {

                store.getRecord(i, setting, 0);
                recievestream.readBoolean();
                recievestream.readInt();

                for (int j = 0; j < scores.length; j++) {

                    scores[j] = recievestream.readInt();

                }

                for (int j = 0; j < flags.length; j++) {

                    flags[j] = recievestream.readBoolean();

                }

                recievestream.readUTF();
                recievearray.reset();

            }

            recievearray.close();
            recievestream.close();

        } catch (Exception ex) {

            System.out.println("Problen in Read Setting DB=" + ex);

        } finally {

            try {

                store.closeRecordStore();

            } catch (Exception ex) {

                System.out.println(ex);

            }

        }

    }

}
