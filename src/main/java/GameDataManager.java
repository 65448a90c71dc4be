import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

// the hall of fame, kept in the record store
public class GameDataManager {

	// the entry to save
	static String nameStr;
	static int number;
	static int Score;

	static GameDataManager object;

	// five places, best first
	static String names[] = new String[5];
	static int scores[] = new int[5];

	GameDataManager() {
		object = this;
	}

	// put the entry at its place, move the lower ones down and write the table
	static void saveRecords() {
		// Moves places number..3 down one, so the old fifth entry is lost; number must be 0 to 4,
		// since 5 throws at the next line, outside the try.
		for (int i = 4; i > number; i--) {
			names[i] = names[i - 1];
			scores[i] = scores[i - 1];
		}
		names[number] = nameStr;
		scores[number] = Score;
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < 5; i++) {
				// The order here, a name then a score for each place, is the order getRecords
				// reads back.
				out.writeUTF(names[i]);
				out.writeInt(scores[i]);
			}
			byte data[] = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore("randomLines", true);
			// The whole table is one record; the first save adds it as id 1 and later saves
			// overwrite it.
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("" + e);
		}
	}

	// read the table back; a new store gives an empty one
	void getRecords() {
		try {
			RecordStore rs = RecordStore.openRecordStore("randomLines", true);
			DataInputStream in = null;
			if (rs.getNumRecords() > 0)
				in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
			for (int i = 0; i < 5; i++) {
				// A new store fills "" and 0, so the hall never shows null.
				names[i] = in == null ? "" : in.readUTF();
				scores[i] = in == null ? 0 : in.readInt();
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			System.out.println("" + e);
		}
	}
}
