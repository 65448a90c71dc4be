/*
 * Runs the game as a MIDlet: the constructor builds the logo canvas and startApp shows it. The
 * game canvas and the high-score name form are built together in CreateGameCanvas. The form's Save
 * command hands the entered name, insert position and score to GameDataManager, then returns to
 * the game canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class randomLines extends MIDlet implements CommandListener {

	public Display display;

	public randomLinesCanvas canvas;
	public LogoCanvas lg;

	// usual high score entry stuf
	private Form nameEntry_FORM;
	TextField highScoreName_TF;
	private Command cmdBack;

	public randomLines() {
		display = Display.getDisplay(this);
		lg = new LogoCanvas(this);

	}

	protected void startApp() {
		display.setCurrent(lg);
	}

	
	public void CreateGameCanvas() {
		canvas = new randomLinesCanvas(this);
		
		
		//this stuff never gets called right away
		//might as well set 'em up now
		nameEntry_FORM = new Form("    High Score    ");
		nameEntry_FORM.append("Please Enter Name");

		highScoreName_TF = new TextField("", "", 10, TextField.ANY);
		nameEntry_FORM.append(highScoreName_TF);

		// commands
		cmdBack = new Command("Save", Command.BACK, 1);
		nameEntry_FORM.addCommand(cmdBack);

		// listen for the form's commands
		nameEntry_FORM.setCommandListener(this);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		display.setCurrent(null);
		// canvas is set only by CreateGameCanvas, so this call needs that method to have run
		// first.
		canvas.destroy();

	}

	public void ShowForm() {
		display.setCurrent(nameEntry_FORM);

	}

	public void commandAction(Command c, Displayable d) {

		// The only command added to the form is cmdBack, which is labelled Save but has type BACK.
		if (c.getCommandType() == Command.BACK) {

			if (canvas.page == 11) {
				canvas.ingame = false;
				canvas.seq = 11;
			} else {

				// These three static fields are filled in before saveRecords is called, and the
				// records are then read back.
				GameDataManager.nameStr = highScoreName_TF.getString();

				GameDataManager.number = canvas.wheretoinsert();

				GameDataManager.Score = canvas.originalScore;

				GameDataManager.saveRecords();
				randomLinesCanvas.gdm.object.getRecords();
				canvas.seq = 11;
				randomLinesCanvas.formEntryMode = false;
			}
		}
		display.setCurrent(canvas); // restore where you were before
		System.gc();
	}

	public void exitMIDlet()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
