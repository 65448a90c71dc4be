/*
 * Loads nine tone-format sounds from bundled resources into static fields when constructed, then
 * plays them on request. Each play method except playBg first stops every sound, so a new effect
 * cuts off whatever was playing, and play itself starts a sound only when its state is not 0.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;

import javax.microedition.midlet.MIDlet;

public class SoundPlayer {
	static Sound titleSound;
	static Sound placeSound;
	static Sound pickSound;
	static Sound crySound;
	static Sound laughSound;
	static Sound flySound;
	static Sound fallSound;
	static Sound hallSound;
	static Sound hiscoreSound;

	int pickAlive = 0;
	int placeAlive = 0;

	public SoundPlayer(MIDlet m) {
		try {
			// One scratch buffer is shared by all nine loads, and each load copies its bytes out
			// before the next load reuses the buffer.
			byte tmpData[] = new byte[1000];

			titleSound = GameSound(m, "/bg.ott", tmpData);

			placeSound = GameSound(m, "/place.ott", tmpData);

			pickSound = GameSound(m, "/pick.ott", tmpData);

			crySound = GameSound(m, "/cry.ott", tmpData);

			laughSound = GameSound(m, "/laugh.ott", tmpData);

			flySound = GameSound(m, "/flying.ott", tmpData);

			fallSound = GameSound(m, "/falling.ott", tmpData);

			hallSound = GameSound(m, "/hall.ott", tmpData);
			
			hiscoreSound = GameSound(m, "/hiscore.ott", tmpData);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Sound GameSound(MIDlet m, String Name, byte[] dt)
			throws Exception {
		DataInputStream ds = new DataInputStream(m.getClass().getResourceAsStream(Name));
		// A single read call fills at most dt.length bytes, so each sound holds at most 1000
		// bytes, and the new array is sized to the count that call returned.
		byte dtt[] = new byte[ds.read(dt)];
		System.arraycopy(dt, 0, dtt, 0, dtt.length);
		Sound s = new Sound(dtt, Sound.FORMAT_TONE);
		ds.close();
		return s;
	}

	public void stopSounds() {
		titleSound.stop();
		flySound.stop();
		fallSound.stop();
		placeSound.stop();
		crySound.stop();
		laughSound.stop();
		pickSound.stop();
		hallSound.stop();
		hiscoreSound.stop();
	}

	public void playBg() {
		// Unlike the other play methods, this one stops nothing first.
		play(titleSound);
	}

	public void playHall() {
		stopSounds();
		play(hallSound);
	}
	public void playHiscore() {
		stopSounds();
		play(hiscoreSound);
	}
	public void playPlace() {
		stopSounds();
		play(placeSound);
	}

	public void playPick() {
		stopSounds();
		play(pickSound);
	}

	public void playLaugh() {
		stopSounds();
		play(laughSound);
	}

	public void playCry() {
		stopSounds();
		play(crySound);
	}

	public void playFly() {
		stopSounds();
		play(flySound);
	}

	public void playFall() {
		stopSounds();
		play(fallSound);
	}

	public void play(Sound s) {
		if (s.getState() != 0) // state 0: already playing
			s.play(1);
	}
}
