/*
 * Drives the randomLines MIDlet through whole flows. Before each test it starts a fresh MIDlet and
 * waits until its canvas is on screen. The tests cover media loading, a round that reaches the
 * name form and is saved, one sound playing at a time, exiting, and ranking and shifting in the
 * hall of fame.
 */
import static org.junit.Assert.*;

import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;

// the MIDlet in MicroEmulator's headless host, record stores in memory
public class randomLinesTest {

	randomLines m;

	/**
	 * Polls up to 100 times, 100 ms apart, about ten seconds. The final assert turns a timeout
	 * into a failure.
	 */
	static void waitFor(BooleanSupplier ok) throws InterruptedException {
		for (int i = 0; i < 100 && !ok.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue(ok.getAsBoolean());
	}

	@Before
	public void start() throws Exception {
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "randomLines" });
		m = (randomLines) org.microemu.MIDletBridge.getCurrentMIDlet();
		waitFor(() -> m.canvas != null && m.display.getCurrent() == m.canvas);
	}

	void fire() {
		// Uses the device key code for FIRE, so getGameAction in keyPressed maps it back to FIRE.
		m.canvas.keyPressed(m.canvas.getKeyCode(Canvas.FIRE));
	}

	@Test
	public void startsOnTitleWithMediaLoaded() {
		assertEquals(randomLinesCanvas.totalMedia, randomLinesCanvas.loadedMedia);
		assertEquals(0, m.canvas.page);
	}

	@Test
	public void roundEntersHighScore() throws Exception {
		fire();
		waitFor(() -> m.canvas.originalScore >= 3);
		fire();
		// Read after the second FIRE, when ticks no longer change the score, so score and place
		// stay fixed.
		int score = m.canvas.originalScore, place = m.canvas.wheretoinsert();
		assertTrue(place < 5);
		waitFor(() -> m.display.getCurrent() instanceof Form);
		// State 0 means the sound is playing.
		assertEquals(0, SoundPlayer.hiscoreSound.getState());
		m.highScoreName_TF.setString("Ann");
		m.commandAction(new Command("Save", Command.BACK, 1), m.display.getCurrent());
		waitFor(() -> m.canvas.page == 11);
		assertEquals(0, SoundPlayer.hallSound.getState());
		// Blanking the slot proves the value comes back from the record store, not from the array
		// left as it was.
		GameDataManager.names[place] = null;
		GameDataManager.object.getRecords();
		assertEquals("Ann", GameDataManager.names[place]);
		assertEquals(score, GameDataManager.scores[place]);
	}

	@Test
	public void soundsLoadAndPlayOneAtATime() {
		assertEquals(0, SoundPlayer.titleSound.getState());
		m.canvas.sp.playPick(); // stops all nine: none may be missing
		assertEquals(0, SoundPlayer.pickSound.getState());
		// State 1 means stopped: starting the pick sound halted the title music.
		assertEquals(1, SoundPlayer.titleSound.getState());
	}

	/**
	 * Passes only if scheduling throws IllegalStateException, which java.util.Timer does once it
	 * has been cancelled.
	 */
	@Test(expected = IllegalStateException.class)
	public void rightSoftKeyExits() throws Exception {
		m.canvas.keyPressed(-7);
		waitFor(() -> org.microemu.MIDletBridge.getCurrentMIDlet() != m);
		assertEquals(1, SoundPlayer.titleSound.getState());
		m.canvas.timer.schedule(new TimerTask() {
			public void run() {
			}
		}, 0); // refused once the timer is cancelled
	}

	@Test
	public void roundThatBeatsNoEntryGoesToHall() throws Exception {
		GameDataManager.scores = new int[] { 50, 40, 30, 20, 0 };
		assertEquals(5, m.canvas.wheretoinsert()); // a round of 0 ties the last
		m.canvas.originalScore = 1;
		assertEquals(4, m.canvas.wheretoinsert());
		// 1 << 30 is 1073741824, far beyond a two-tick round, so no place is found and no form is
		// shown.
		GameDataManager.scores = new int[] { 1 << 30, 1 << 30, 1 << 30, 1 << 30, 1 << 30 };
		fire();
		fire();
		waitFor(() -> m.canvas.page == 11);
		assertFalse(randomLinesCanvas.formEntryMode);
	}

	@Test
	public void savingMovesLowerEntriesDown() {
		GameDataManager.names = new String[] { "a", "b", "c", "d", "e" };
		GameDataManager.scores = new int[] { 5, 4, 3, 2, 1 };
		GameDataManager.nameStr = "x";
		GameDataManager.Score = 4;
		GameDataManager.number = 1;
		// Place 1 shifts d, c and b down one slot each, dropping e, and then writes x with 4.
		GameDataManager.saveRecords();
		GameDataManager.object.getRecords();
		assertArrayEquals(new String[] { "a", "x", "b", "c", "d" }, GameDataManager.names);
		assertArrayEquals(new int[] { 5, 4, 4, 3, 2 }, GameDataManager.scores);
	}
}
