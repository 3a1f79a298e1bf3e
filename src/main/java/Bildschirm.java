import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

/**
 * Das Präsentationsfenster (Livemodus): ein randloses Fenster über den ganzen Bildschirm, das
 * Lieder, Texte und Bilder seitenweise zeigt, mit Labels, Hintergrundbildern, Schwarzblende,
 * Newsticker und Countdown. Jede Seite wird nach den Einstellungen in ein Bild des Bildschirms
 * gemalt und über BildschirmZeichnen ausgegeben.
 */
public class Bildschirm extends JFrame {
	public static final long serialVersionUID = 1L;

	private LoBeT lobet;
	private Daten daten;
	private Debug d;
	private boolean debug;
	/**
	 * Read once when the window is created. The window, the drawing surface and every painted
	 * image use this size.
	 */
	private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
	private BildschirmZeichnen zeichnen;

	/** Die gezeigte Liste (Schirm.LIED bis Schirm.AKT) und der Eintrag darin. */
	private int typ, index;
	private Aktuell eintrag;
	/** Gewähltes Hintergrundbild 0 bis 9, -1 für keines. */
	private int hg = -1;
	private boolean schwarz = false;

	/**
	 * Volatile because the newsticker thread started here reads it through NewstickerBeendet while
	 * the UI thread changes it.
	 */
	private volatile boolean ntEnde = true;
	private Thread ntThread;
	private NewstickerBildschirm ntb;

	public Bildschirm(LoBeT lobet, Daten daten, int typ, int index, boolean debug) {
		super("LoBeT-Livemodus");
		this.lobet = lobet;
		this.daten = daten;
		this.debug = debug;
		d = new Debug(debug);
		setUndecorated(true);
		// Closing the window does nothing by itself. Escape goes through close(), which stops the
		// newsticker before the window is disposed.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setBounds(0, 0, screen.width, screen.height);
		zeichnen = new BildschirmZeichnen(screen.width, screen.height, lobet);
		getContentPane().add(zeichnen);
		addWindowListener(new BildschirmActionAdapter(this));
		addKeyListener(new BildschirmTastenAdapter(this));
		// The first page is painted before the window becomes visible.
		zeige(typ, index);
		setVisible(true);
		requestFocus();
	}

	/** Zeigt Eintrag index der Liste typ ab seiner ersten Seite; ohne Eintrag bleibt es schwarz. */
	public void zeige(int typ, int index) {
		d.out("Livemodus: Typ " + typ + ", Eintrag " + index);
		this.typ = typ;
		// Cleared so an invalid index leaves no entry. springe then returns early, and the check
		// below paints an empty, black page.
		eintrag = null;
		springe(index, true);
		// springe already paints when it finds an entry, so this only covers the case where
		// nothing was found.
		if (null == eintrag)
			male();
	}

	/**
	 * Eintrag i der Liste typ als Aktuell. Der aktuelle Eintrag der Editoren bleibt dabei, wo er
	 * war, denn Schirm speichert in ihn.
	 */
	static Aktuell eintrag(Daten daten, int typ, int i) {
		if (i < 0 || i >= daten.getSize(typ))
			return null;
		// Each daten getter makes its index the current entry of that list. Calling it again with
		// alt puts the editors' current entry back.
		int alt = daten.getNr(typ);
		switch (typ) {
		case Schirm.LIED: {
			Aktuell a = new Aktuell(daten.getLied(i));
			daten.getLied(alt);
			return a;
		}
		case Schirm.TEXT: {
			Aktuell a = new Aktuell(daten.getText(i));
			daten.getText(alt);
			return a;
		}
		case Schirm.BILD: {
			Aktuell a = new Aktuell(daten.getBild(i));
			daten.getBild(alt);
			return a;
		}
		default:
			// For Schirm.AKT the stored Aktuell itself is returned, and getAkt makes i the current
			// entry of that list.
			return daten.getAkt(i);
		}
	}

	/** Springt zu Eintrag i, auf dessen erste oder letzte Seite. */
	private void springe(int i, boolean vorn) {
		Aktuell a = eintrag(daten, typ, i);
		if (null == a)
			return;
		// index and eintrag only change when the target exists. At either end of the list, weiter
		// and zurueck stay on the current page.
		index = i;
		eintrag = a;
		if (a.getTyp() == Aktuell.LIED) {
			// Pages count from 1. Going forward starts at page 1; going back starts at the last
			// page.
			a.getLied().setAktStrophe(vorn ? 1 : a.getLied().getMaxStrophen());
			// Counted on every jump into a song, including stepping back into it from the next
			// entry.
			a.getLied().addStatistiken();
		} else if (a.getTyp() == Aktuell.TEXT)
			a.getText().setAktText(vorn ? 1 : a.getText().getMaxText());
		male();
	}

	/** Nächste Seite; nach der letzten Seite der nächste Eintrag. */
	private void weiter() {
		if (null == eintrag)
			return;
		if (eintrag.getTyp() == Aktuell.LIED && eintrag.getLied().getAktStrophe() < eintrag.getLied().getMaxStrophen())
			eintrag.getLied().getNextStrophe();
		else if (eintrag.getTyp() == Aktuell.TEXT && eintrag.getText().getAktText() < eintrag.getText().getMaxText())
			eintrag.getText().getNextText();
		else {
			springe(index + 1, true);
			return;
		}
		male();
	}

	/** Vorige Seite; vor der ersten Seite die letzte Seite des vorigen Eintrags. */
	private void zurueck() {
		if (null == eintrag)
			return;
		if (eintrag.getTyp() == Aktuell.LIED && eintrag.getLied().getAktStrophe() > 1)
			eintrag.getLied().getVorStrophe();
		else if (eintrag.getTyp() == Aktuell.TEXT && eintrag.getText().getAktText() > 1)
			eintrag.getText().getVorText();
		else {
			springe(index - 1, false);
			return;
		}
		male();
	}

	/** Springt zu dem Aktuell-Eintrag, den Label nummer (10 = Logo) hält. */
	private void label(int nummer) {
		// -1 means the label is unset, and the key does nothing.
		int i = daten.getLabel(nummer);
		if (-1 != i) {
			// Labels hold indices into the Aktuell list, so the shown list switches to it.
			typ = Schirm.AKT;
			springe(i, true);
		}
	}

	// Zeichnen

	/** Malt die gezeigte Seite in ein Bild des Bildschirms und gibt es aus. */
	private void male() {
		int w = screen.width, h = screen.height;
		// A fresh TYPE_INT_RGB image starts black. Without an entry, the screen therefore goes
		// black.
		BufferedImage bild = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bild.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		Einstellungen e = daten.getEinstellungen();
		if (null != eintrag) {
			switch (eintrag.getTyp()) {
			case Aktuell.LIED: {
				Lied lied = eintrag.getLied();
				Strophe s = lied.getStrophe();
				// With Vorrang set, the global settings override the song's own text settings.
				TextEinstellungen te = e.getLiedVorrang() ? e.getLiedEinstellungen() : lied.getTextEinstellungen();
				// A page marked as both refrain and bridge gets the refrain font (slot 2).
				int slot = s.getRefrain() ? 2 : s.getBridge() ? 3 : 1;
				maleText(g, s, te, slot, e.getLiedPosX(), e.getLiedPosY(), e.getLiedRahmenPos());
				break;
			}
			case Aktuell.TEXT: {
				Text text = eintrag.getText();
				TextEinstellungen te = e.getTextVorrang() ? e.getTextEinstellungen() : text.getTextEinstellungen();
				maleText(g, text.getText(), te, 0, e.getTextPosX(), e.getTextPosY(), e.getTextRahmenPos());
				break;
			}
			case Aktuell.BILD: {
				Bild b = eintrag.getBild();
				maleBild(g, b.getBild(), e.getBildVorrang() ? e.getBildEinstellungen() : b.getBildEinstellungen(), w, h);
				break;
			}
			}
		}
		g.dispose();
		// Any repaint lifts the blackout. The B key relies on this flag to toggle.
		schwarz = false;
		zeichnen.maleBild(bild);
		zeichnen.repaint();
	}

	/**
	 * Malt eine Seite: Hintergrund, Hintergrundbild, dann die Zeilen mittig, in der Schrift von
	 * slot (0 Text, 1 Strophe, 2 Refrain, 3 Brücke), mit Rahmen und verkleinert, wenn sie nicht
	 * passen.
	 */
	private void maleText(Graphics2D g, Strophe s, TextEinstellungen te, int slot, int posX, int posY, int rahmen) {
		int w = screen.width, h = screen.height;
		g.setColor(te.getTextH());
		g.fillRect(0, 0, w, h);
		if (-1 != hg) {
			// hg selects slot 0 to 9. An unset slot gives -1, and eintrag returns null for it, so
			// no image is drawn.
			Aktuell a = eintrag(daten, Schirm.BILD, daten.gethgBild(hg));
			if (null != a && null != a.getBild().getBild())
				g.drawImage(a.getBild().getBild(), 0, 0, w, h, null);
		}
		int n = Strophe.maxZeile;
		// Trailing empty lines are dropped so the block is centred on the lines actually used. n
		// may reach 0.
		while (n > 0 && s.get(n - 1).trim().length() == 0)
			n--;
		int stil = (te.getTextBold(slot) ? Font.BOLD : Font.PLAIN) | (te.getTextItalic(slot) ? Font.ITALIC : Font.PLAIN);
		Font f = new Font(TextEinstellungen.fontNamen[te.getTextFont(slot)], stil, te.getTextSize(slot));
		boolean kleiner = te.getTextKleiner(), nurZeile = te.getTextZeile();
		// Shrinks in 1-point steps until all n lines fit the height and, unless per-line mode is
		// on, the widest line fits the width. Never goes below size 1.
		while (kleiner && f.getSize() > 1 && (g.getFontMetrics(f).getHeight() * n > h || (!nurZeile && breiteste(g, f, s, n) > w)))
			f = f.deriveFont((float) f.getSize() - 1);
		FontMetrics fm = g.getFontMetrics(f);
		// Centres the block vertically. Example: h 1080, line height 60, n 4 gives (1080 - 240) /
		// 2 = 420, plus ascent, plus posY.
		int y = (h - fm.getHeight() * n) / 2 + fm.getAscent() + posY;
		for (int z = 0; z < n; z++) {
			String zeile = s.get(z);
			Font fz = f;
			// In per-line mode only an over-wide line is shrunk. The line spacing still comes from
			// the block font fm.
			while (kleiner && nurZeile && fz.getSize() > 1 && g.getFontMetrics(fz).stringWidth(zeile) > w)
				fz = fz.deriveFont((float) fz.getSize() - 1);
			g.setFont(fz);
			int x = (w - g.getFontMetrics(fz).stringWidth(zeile)) / 2 + posX;
			if (te.getRahmen()) {
				g.setColor(te.getRahmenFarbe());
				// The outline is four copies of the line, shifted diagonally by rahmen pixels in
				// the frame colour, drawn before the text.
				g.drawString(zeile, x - rahmen, y - rahmen);
				g.drawString(zeile, x + rahmen, y - rahmen);
				g.drawString(zeile, x - rahmen, y + rahmen);
				g.drawString(zeile, x + rahmen, y + rahmen);
			}
			g.setColor(te.getTextF());
			g.drawString(zeile, x, y);
			y += fm.getHeight();
		}
	}

	private static int breiteste(Graphics2D g, Font f, Strophe s, int n) {
		int max = 0;
		for (int z = 0; z < n; z++)
			max = Math.max(max, g.getFontMetrics(f).stringWidth(s.get(z)));
		return max;
	}

	/**
	 * Malt ein Bild nach seinen Einstellungen auf eine Fläche w mal h: Hintergrundfarbe,
	 * Originalgröße, Bildschirmgröße oder eigene Pixel, Seitenverhältnis, Vergrößern und
	 * Verkleinern erlaubt, Position (0 oben, 1 links, 2 mitte, 3 rechts, 4 unten).
	 */
	static void maleBild(Graphics2D g, BufferedImage img, BildEinstellungen be, int w, int h) {
		g.setColor(be.getBildH());
		g.fillRect(0, 0, w, h);
		if (null == img)
			return;
		int bw = img.getWidth(), bh = img.getHeight();
		if (!be.getOriginal()) {
			// Example: a 4000x2000 image at screen size 1920x1080 gives sx 0.48, sy 0.54. With
			// Rahmen both become 0.48, so the image is 1920x960.
			double sx = (double) (be.getScreensize() ? w : be.getPixelX()) / bw;
			double sy = (double) (be.getScreensize() ? h : be.getPixelY()) / bh;
			if (be.getRahmen())
				sx = sy = Math.min(sx, sy);
			// Without getGross the factor is capped at 1 (no enlarging). Without getKlein it is
			// floored at 1 (no shrinking).
			if (!be.getGross()) {
				sx = Math.min(sx, 1);
				sy = Math.min(sy, 1);
			}
			if (!be.getKlein()) {
				sx = Math.max(sx, 1);
				sy = Math.max(sy, 1);
			}
			bw = (int) Math.round(bw * sx);
			bh = (int) Math.round(bh * sy);
		}
		int x = (w - bw) / 2, y = (h - bh) / 2;
		// Any other value, including 2, keeps the image centred. Top and bottom change only y;
		// left and right change only x.
		switch (be.getPosition()) {
		case 0: y = 0; break;
		case 1: x = 0; break;
		case 3: x = w - bw; break;
		case 4: y = h - bh; break;
		}
		g.drawImage(img, x, y, bw, bh, null);
	}

	public void schwarzBlenden() {
		schwarz = true;
		zeichnen.setSchwarz();
	}

	// Tasten

	public void taste(KeyEvent e) {
		int code = e.getKeyCode();
		switch (code) {
		case KeyEvent.VK_UNDEFINED:
			break;
		case KeyEvent.VK_ESCAPE:
			close();
			break;
		case KeyEvent.VK_RIGHT: case KeyEvent.VK_DOWN: case KeyEvent.VK_PAGE_DOWN: case KeyEvent.VK_SPACE:
			weiter();
			break;
		case KeyEvent.VK_LEFT: case KeyEvent.VK_UP: case KeyEvent.VK_PAGE_UP: case KeyEvent.VK_BACK_SPACE:
			zurueck();
			break;
		case KeyEvent.VK_B:
			if (schwarz)
				male();
			else
				schwarzBlenden();
			break;
		case KeyEvent.VK_L:
			label(10);
			break;
		case KeyEvent.VK_H:
			hg = -1;
			male();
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
		default:
			if (code >= KeyEvent.VK_0 && code <= KeyEvent.VK_9) {
				// Ctrl plus a digit picks background image slot 0 to 9. A digit alone jumps to
				// that label.
				if ((e.getModifiers() & InputEvent.CTRL_MASK) != 0) {
					hg = code - KeyEvent.VK_0;
					male();
				} else
					label(code - KeyEvent.VK_0);
			}
		}
	}

	public void action(ActionEvent e) {
		d.out("Livemodus: " + e.getActionCommand());
	}

	// Newsticker

	private void newsticker(int was) {
		// Any running ticker is stopped first, so only one thread and one window exist at a time.
		newstickerStopp();
		// Cleared before the thread starts so that maleNewsticker accepts the windows the thread
		// hands over.
		NewstickerEnde(false);
		ntThread = new NewstickerThread(lobet, this, daten, was, debug);
		ntThread.start();
	}

	private void newstickerStopp() {
		// The end flag is set before waiting, so the thread can see it during the join.
		ntEnde = true;
		ntb = stoppe(ntThread, ntb);
	}

	/** Wartet, bis der Newsticker-Thread sein Ende sieht, und schließt sein Fenster. */
	static NewstickerBildschirm stoppe(Thread t, NewstickerBildschirm fenster) {
		try {
			if (null != t)
				t.join(1000);
		} catch (InterruptedException e) {
			// weiter mit dem Schließen
		}
		if (null != fenster)
			fenster.dispose();
		// Always returns null, so the caller's window reference is cleared.
		return null;
	}

	/** Zeigt das Newsticker-Fenster über der Präsentation, ohne ihr die Tastatur zu nehmen. */
	public void maleNewsticker(NewstickerBildschirm ntb, Newsticker nt) {
		// Windows handed over after a stop are ignored, so a late ticker does not reappear.
		if (!ntEnde) {
			this.ntb = ntb;
			zeigeNewsticker(ntb);
		}
	}

	static void zeigeNewsticker(NewstickerBildschirm ntb) {
		if (!ntb.isVisible()) {
			// Not focusable, so key presses keep reaching the presentation window.
			ntb.setFocusableWindowState(false);
			ntb.setAlwaysOnTop(true);
			ntb.setVisible(true);
		}
		ntb.repaint();
	}

	public void NewstickerEnde(boolean ende) {
		ntEnde = ende;
	}

	public boolean NewstickerBeendet() {
		return ntEnde;
	}

	/** Beendet den Livemodus. */
	public void close() {
		newstickerStopp();
		setVisible(false);
		dispose();
	}
}
