import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Splash shown while the game canvas and its media load. A timer drives it and hands the display
 * to the game canvas once loading finishes.
 */
class LogoCanvas extends FullCanvas {

	int width;
	int height;

	boolean loaded = false;

	Timer timer;

	randomLines parent;

	/**
	 * Created only when the platform does not double-buffer. paint() then draws here and copies
	 * the result to the screen in one step.
	 */
	Image offscreen; // used to always paint and flush to screen manually to
						// forgo heap being used by super double-buffer method

	public static boolean logoAniDone = false; // logo animation over

	boolean animEnd = false;
	boolean gameShown = false;

	Image iglogo;

	LogoCanvas(randomLines parent) {
		super();
		this.width = getWidth();
		this.height = getHeight();
		this.parent = parent;
		timer = new Timer();

		// Ticks start before the logo is loaded. TimeTick waits for loaded, and paint draws
		// nothing until then.
		timer.schedule(new TimeTick(this), 0, 250); // schedule frame TimerTask

		if (!isDoubleBuffered())
			offscreen = Image.createImage(width, height);

		
		//explicitly load graphics
		try {
			iglogo = Image.createImage("/logo.png");
			
		} catch (Exception e) {
			System.out.println("" + e);
		}
		
		loaded = true;// images and other resources all loaded
	}

	protected void paint(Graphics g) {
		Graphics mg = g;

		if (offscreen != null) {
			mg = offscreen.getGraphics();
		}

		if (loaded) {
			mg.setColor(0, 0, 0);
      mg.fillRect(0, 0, this.width, this.height);

		      mg.setClip(0, 0, this.width, this.height);
   
            // This centres the logo. With a width of 128 and a logo 96 wide, x = 64 - 48 = 16.
            mg.drawImage(this.iglogo, this.width / 2 - this.iglogo.getWidth()/2,  this.height / 2 - this.iglogo.getHeight()/2, Graphics.TOP | Graphics.LEFT);

			
			if (animEnd) {
				mg.setColor(255, 255, 255); //progress bar, adds a bit of eye candy
				mg.fillRect(10, 110, 100, 6);

				mg.setColor(255, 0, 0);
				// Integer math divides first. With 8 media and 3 loaded, 100/8 = 12, and 12*3 = 36
				// pixels.
				mg.fillRect(10, 110, 100 / randomLinesCanvas.totalMedia
						* randomLinesCanvas.loadedMedia, 6);

				mg.setColor(252, 255, 0);
				mg.drawRect(10, 110, 100, 6);
			
			}
		}

		if (mg != g) // flush offscreen to screen
			g.drawImage(offscreen, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void destroy() {
		System.gc();
	}

	private static class TimeTick extends TimerTask {
		private int counter = 0;
		private final LogoCanvas owner;

		/**
		 * The first tick after loading creates the game canvas, at most once. Once all media is
		 * loaded, one more tick repaints the bar before the display switches. gameShown stops the
		 * switch from repeating.
		 */
		public final void run() {
			if ((!owner.animEnd)
					&& owner.loaded) {
				owner.animEnd = true;
				owner.gameShown = false;
				if (owner.parent.canvas == null)
					owner.parent.CreateGameCanvas();
				LogoCanvas.logoAniDone = true;
			}			
			// wait until all media is loaded
			if (owner.parent.canvas != null)/* does the game canvas exist? */
			{
				if ((randomLinesCanvas.totalMedia == randomLinesCanvas.loadedMedia)
						&& (!owner.gameShown)) {
					if (counter >= 1) {
						owner.gameShown = true;
						owner.parent.display.setCurrent(owner.parent.canvas);
					} else {
						owner.repaint();
						counter ++;
					}
				}
			}
			owner.repaint();
		}

		public TimeTick(LogoCanvas outer) {
			this.owner = outer;
		}
	}
}
