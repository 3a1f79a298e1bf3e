/*
 * Shows every entry of the picture list full screen, one after another, drawing each one with the
 * slide-show settings into an off-screen image that a BildschirmZeichnen paints. The constructor
 * draws the first picture while pause is still true, then clears pause and starts a DiaThread, so
 * nextBild calls only take effect once the thread is running. naechstes and zeige are
 * synchronized, so stepping from the thread and from the keyboard cannot interleave updates to
 * index. close clears weiter, which makes every later naechstes return at once, and stops a
 * running newsticker.
 */
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Die Diashow: zeigt alle Bilder der Bilder-Liste nacheinander über den ganzen Bildschirm, mit
 * den Diashow-Einstellungen. Ein DiaThread schaltet nach der eingestellten Zeit weiter.
 */
public class DiaShow extends JFrame {
	public static final long serialVersionUID = 1L;

	private LoBeT lobet;
	private Daten daten;
	private Debug d;
	private boolean debug;
	private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	private BildschirmZeichnen zeichnen;
	/**
	 * Starts at -1 so the first naechstes shows entry 0.
	 */
	private int index = -1;
	private boolean schwarz = false;

	/**
	 * These flags are volatile because other threads read them. ntEnde true means frames from a
	 * newsticker thread are ignored.
	 */
	private volatile boolean pause = true, weiter = true, ntEnde = true;
	private DiaThread dt;
	private Thread ntThread;
	private NewstickerBildschirm ntb;

	public DiaShow(LoBeT lobet, Daten daten, boolean debug) {
		super("LoBeT-Diashow");
		this.lobet = lobet;
		this.daten = daten;
		this.debug = debug;
		d = new Debug(debug);
		setUndecorated(true);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setBounds(0, 0, screen.width, screen.height);
		zeichnen = new BildschirmZeichnen(screen.width, screen.height, lobet);
		getContentPane().add(zeichnen);
		addWindowListener(new DiaShowActionAdapter(this));
		addKeyListener(new DiaShowTastenAdapter(this));
		// The first picture is drawn before the window becomes visible.
		naechstes();
		setVisible(true);
		requestFocus();
		dt = new DiaThread(lobet, daten, debug);
		dt.ich(this);
		pause = false;
		dt.start();
	}

	/** Vom DiaThread: das nächste Bild, außer während der Pause. */
	public void nextBild() {
		if (!pause)
			naechstes();
	}

	/** Das nächste Bild; am Ende von vorn mit Endlosschleife, sonst wird schwarz geblendet. */
	private synchronized void naechstes() {
		if (!weiter)
			return;
		// With 3 pictures and index 2, 3 < 3 fails. Endless mode then wraps to 0; otherwise weiter
		// becomes false and the screen is blacked out. With an empty list, zeige(-1) is called
		// instead.
		int anzahl = daten.getSize(Schirm.BILD);
		if (index + 1 < anzahl)
			zeige(index + 1);
		else if (daten.getEinstellungen().getEndlos() && anzahl > 0)
			zeige(0);
		else {
			weiter = false;
			if (anzahl > 0)
				schwarzBlenden();
			else
				zeige(-1);
		}
	}

	private synchronized void zeige(int i) {
		d.out("Diashow: Bild " + i);
		index = i;
		BufferedImage bild = new BufferedImage(screen.width, screen.height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		// A null entry (for example index -1) is passed on as a null image to maleBild.
		Aktuell a = Bildschirm.eintrag(daten, Schirm.BILD, i);
		Bildschirm.maleBild(g, null == a ? null : a.getBild().getBild(),
				daten.getEinstellungen().getDiaEinstellungen(), screen.width, screen.height);
		g.dispose();
		schwarz = false;
		zeichnen.maleBild(bild);
		zeichnen.repaint();
	}

	public boolean pause() {
		return pause;
	}

	public boolean weiter() {
		return weiter;
	}

	public void schwarzBlenden() {
		schwarz = true;
		zeichnen.setSchwarz();
	}

	public void taste(KeyEvent e) {
		switch (e.getKeyCode()) {
		case KeyEvent.VK_UNDEFINED:
			break;
		case KeyEvent.VK_ESCAPE:
			close();
			break;
		case KeyEvent.VK_P: case KeyEvent.VK_SPACE:
			pause = !pause;
			break;
		case KeyEvent.VK_RIGHT:
			naechstes();
			break;
		case KeyEvent.VK_LEFT:
			// Stops at the first picture; there is no wrap backwards.
			if (index > 0)
				zeige(index - 1);
			break;
		case KeyEvent.VK_B:
			// Toggles blackout. Redrawing the current index also clears schwarz inside zeige.
			if (schwarz)
				zeige(index);
			else
				schwarzBlenden();
			break;
		case KeyEvent.VK_N:
			newsticker(NewstickerThread.NEWS);
			break;
		case KeyEvent.VK_C:
			newsticker(NewstickerThread.COUNT);
			break;
		case KeyEvent.VK_T:
			newsticker(NewstickerThread.BOTH);
			break;
		case KeyEvent.VK_S:
			newstickerStopp();
			break;
		}
	}

	public void action(ActionEvent e) {
		d.out("Diashow: " + e.getActionCommand());
	}

	// Newsticker

	private void newsticker(int was) {
		// The old ticker is stopped first, which sets ntEnde true. It is then set back to false so
		// maleNewsticker accepts frames from the new thread.
		newstickerStopp();
		NewstickerEnde(false);
		ntThread = new NewstickerDiaThread(lobet, this, daten, was, debug);
		ntThread.start();
	}

	private void newstickerStopp() {
		ntEnde = true;
		ntb = Bildschirm.stoppe(ntThread, ntb);
	}

	public void maleNewsticker(NewstickerBildschirm ntb, Newsticker nt) {
		// Frames that arrive after a stop are dropped, so a finishing thread cannot redraw the
		// ticker.
		if (!ntEnde) {
			this.ntb = ntb;
			Bildschirm.zeigeNewsticker(ntb);
		}
	}

	public void NewstickerEnde(boolean ende) {
		ntEnde = ende;
	}

	public boolean NewstickerBeendet() {
		return ntEnde;
	}

	/** Beendet die Diashow und ihren Thread. */
	public void close() {
		// Once weiter is false, naechstes does nothing, so a late nextBild call cannot draw again.
		weiter = false;
		pause = false;
		dt.interrupt();
		newstickerStopp();
		setVisible(false);
		dispose();
	}
}
