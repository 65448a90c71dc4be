/*
 * A full-screen game where a 100 ms timer task draws one random coloured line per tick into an
 * off-screen image and adds one to the score for each. Key presses only set seq. On its next tick
 * the task copies seq into page, plays the hall sound when page becomes 11, and repaints. A second
 * FIRE ends the round. If the score beats a hall-of-fame entry, keys are blocked and the parent
 * shows the name form; otherwise the hall page is requested.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class randomLinesCanvas extends FullCanvas {

	public static int totalMedia = 2; // the sounds and the hall of fame
	public static int loadedMedia = 0;

	static GameDataManager gdm;

	static boolean formEntryMode = false; // high score form is up, no keys

	randomLines parent;
	SoundPlayer sp;
	Timer timer;
	Random random = new Random();

	int width;
	int height;

	Image lines; // the round's lines, drawn one a tick

	int page = 0; // 0 title, 1 a round, 11 hall of fame
	int seq = 0; // the page asked for
	boolean ingame = false;
	int originalScore = 0;

	randomLinesCanvas(randomLines parent) {
		super();
		this.width = getWidth();
		this.height = getHeight();
		this.parent = parent;
		// Lines pile up in this image across ticks, because paint clears the screen each time and
		// then redraws the image.
		lines = Image.createImage(width, height);

		loadedMedia = 0;
		sp = new SoundPlayer(parent);
		loadedMedia++;
		gdm = new GameDataManager();
		gdm.getRecords();
		// Both loads are done here, so loadedMedia ends equal to totalMedia, 2.
		loadedMedia++;

		sp.playBg();
		timer = new Timer();
		// The first tick runs at once, then every 100 ms, so a round scores about ten points a
		// second.
		timer.schedule(new TimeTick(this), 0, 100);
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, width, height);
		g.setColor(255, 255, 255);
		if (page == 1) {
			g.drawImage(lines, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawString("Score " + originalScore, 2, 2, Graphics.TOP | Graphics.LEFT);
		} else if (page == 11) {
			g.drawString("Hall of Fame", width / 2, 2, Graphics.TOP | Graphics.HCENTER);
			for (int i = 0; i < 5; i++)
				g.drawString((i + 1) + ". " + GameDataManager.names[i] + "  "
						+ GameDataManager.scores[i], 10, 30 + i * 20, Graphics.TOP | Graphics.LEFT);
		} else {
			g.drawString("randomLines", width / 2, height / 3, Graphics.TOP | Graphics.HCENTER);
			g.drawString("Press FIRE", width / 2, height / 2, Graphics.TOP | Graphics.HCENTER);
		}
	}

	protected void keyPressed(int keyCode) {
		if (formEntryMode)
			return;
		if (keyCode == -7) { // right soft key
			parent.exitMIDlet();
		} else if (getGameAction(keyCode) == FIRE) {
			if (!ingame) { // a new round
				// Clearing the image erases the previous round's lines before the new round
				// starts.
				Graphics g = lines.getGraphics();
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, width, height);
				originalScore = 0;
				ingame = true;
				seq = 1;
			} else {
				ingame = false;
				// Clearing ingame first stops the task from adding lines, so the score checked
				// below is final.
				if (wheretoinsert() < 5) {
					formEntryMode = true;
					sp.playHiscore();
					parent.ShowForm();
				} else
					seq = 11;
			}
		}
	}

	// place of the first entry the score beats, 5 if none
	int wheretoinsert() {
		int i = 0;
		// The test uses <=, so a tie never places. With scores {50,40,30,20,0}, a score of 0
		// returns 5 and a score of 1 returns 4.
		while (i < 5 && originalScore <= GameDataManager.scores[i])
			i++;
		return i;
	}

	public void destroy() {
		timer.cancel();
		sp.stopSounds();
	}

	private static class TimeTick extends TimerTask {
		private final randomLinesCanvas owner;

		public final void run() {
			// Page follows seq at most once per tick, so the hall sound plays once for each switch
			// to page 11.
			if (owner.page != owner.seq) {
				owner.page = owner.seq;
				if (owner.page == 11)
					owner.sp.playHall();
			}
			if (owner.page == 1 && owner.ingame) { // one more line
				Random r = owner.random;
				Graphics g = owner.lines.getGraphics();
				// A bound of 0x1000000 gives a random 24-bit RGB colour.
				g.setColor(r.nextInt(0x1000000));
				g.drawLine(r.nextInt(owner.width), r.nextInt(owner.height),
						r.nextInt(owner.width), r.nextInt(owner.height));
				owner.originalScore++;
			}
			owner.repaint();
		}

		public TimeTick(randomLinesCanvas outer) {
			this.owner = outer;
		}
	}
}
