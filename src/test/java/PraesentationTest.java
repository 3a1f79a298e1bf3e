/*
 * These tests drive the live mode and the slideshow end to end. Each test saves a schedule with
 * Daten, opens it through LoBeT, and looks up the resulting window by its class. It then sends key
 * presses straight to that window's taste method on the Swing thread. Finally it paints the
 * content pane into an image and checks pixel colours.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Livemodus und Diashow, gestartet wie vom Benutzer: mit -s oder über das Menü Präsentation. */
public class PraesentationTest {

	@After
	public void aufraeumen() {
		Gui.aufraeumen();
	}

	static BufferedImage einfarbig(Color c) {
		// A 20×20 image filled with one colour, so every pixel, including the centre read by
		// mitte, has colour c.
		BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(c);
		g.fillRect(0, 0, 20, 20);
		return img;
	}

	/** Aktuell: ein Lied mit zwei Seiten (eigene Farben rot auf blau), ein Text (grün), ein Bild (gelb). */
	static File ablauf() throws Exception {
		Daten d = new Daten();
		// Global text colour is green, while the song overrides it with red on blue. The text
		// entry sets no colours of its own, which is why green identifies it when paging.
		d.getEinstellungen().setLiedVorrang(false);
		d.getEinstellungen().getTextEinstellungen().setTextF(Color.GREEN);
		d.add("Lied", Schirm.LIED);
		Lied lied = d.getLied();
		lied.getTextEinstellungen().setTextF(Color.RED);
		lied.getTextEinstellungen().setTextH(Color.BLUE);
		lied.getStrophe().set("Erste Seite", 0);
		d.addStrophe();
		lied.getStrophe().set("Zweite Seite mit mehr Text", 0);
		d.add("Text", Schirm.TEXT);
		d.getText().getText().set("Ein Text", 0);
		d.add("Bild", Schirm.BILD);
		d.getBild(0).setBild(einfarbig(Color.YELLOW));
		// Index 0 of each kind goes into the current list in the order song, text, image. Paging
		// right from the song's second page therefore reaches the green text.
		d.nachAkt(0, Schirm.LIED);
		d.nachAkt(0, Schirm.TEXT);
		d.nachAkt(0, Schirm.BILD);
		// labelSpringtZumEintrag presses 1 and expects yellow, so this label leads to the third
		// entry, the image.
		d.setLabel(2, 1);
		File f = LoBeTTest.datei(".lobet");
		assertTrue(d.speichern(f));
		return f;
	}

	static BufferedImage bild(JFrame f) throws Exception {
		BufferedImage img = new BufferedImage(f.getWidth(), f.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Painting inside invokeAndWait ensures the image is complete before its pixels are read.
		// The image has the frame's size, and the content pane may not cover all of it.
		SwingUtilities.invokeAndWait(() -> f.getContentPane().paint(img.getGraphics()));
		return img;
	}

	static boolean hat(BufferedImage img, Color c) {
		// Checks every second row but every column and needs one exact RGB match. On a 20×20 image
		// that is 10 rows of 20, or 200 pixels.
		for (int y = 0; y < img.getHeight(); y += 2)
			for (int x = 0; x < img.getWidth(); x++)
				if (img.getRGB(x, y) == c.getRGB())
					return true;
		return false;
	}

	/**
	 * For an 800×600 frame this reads pixel (400, 300).
	 */
	static Color mitte(BufferedImage img) {
		return new Color(img.getRGB(img.getWidth() / 2, img.getHeight() / 2));
	}

	static void taste(Bildschirm b, int code) throws Exception {
		// A key press with no modifiers and no character, passed directly to taste rather than
		// through keyboard focus.
		SwingUtilities.invokeAndWait(() -> b.taste(new KeyEvent(b, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	static Bildschirm livemodus() throws Exception {
		File f = ablauf();
		SwingUtilities.invokeAndWait(() -> new LoBeT(false, true, 0, 0, f));
		return Gui.fenster(Bildschirm.class);
	}

	@Test
	public void startMitSZeigtDasLiedMitSeinenEinstellungen() throws Exception {
		BufferedImage img = bild(livemodus());
		// The top-left corner shows the song's own background. Red text somewhere proves the
		// song's foreground is used instead of the global green.
		assertEquals(Color.BLUE, new Color(img.getRGB(0, 0)));
		assertTrue(hat(img, Color.RED));
	}

	@Test
	public void blaetternUeberSeitenUndEintraege() throws Exception {
		Bildschirm b = livemodus();
		BufferedImage seite1 = bild(b);
		taste(b, KeyEvent.VK_RIGHT);
		BufferedImage seite2 = bild(b);
		assertTrue(hat(seite2, Color.RED));
		assertFalse(Arrays.equals(raster(seite1), raster(seite2)));
		taste(b, KeyEvent.VK_RIGHT);
		assertTrue(hat(bild(b), Color.GREEN));
		taste(b, KeyEvent.VK_LEFT);
		// Going back must redraw exactly the same pixels as the earlier page two.
		assertArrayEquals(raster(seite2), raster(bild(b)));
	}

	static int[] raster(BufferedImage img) {
		return img.getRGB(0, 0, img.getWidth(), img.getHeight(), null, 0, img.getWidth());
	}

	@Test
	public void labelSpringtZumEintrag() throws Exception {
		Bildschirm b = livemodus();
		taste(b, KeyEvent.VK_1);
		assertEquals(Color.YELLOW, mitte(bild(b)));
	}

	@Test
	public void schwarzblendeWirdSchwarz() throws Exception {
		Bildschirm b = livemodus();
		taste(b, KeyEvent.VK_B);
		// Polls rather than asserting once, since the screen need not be black right after the
		// key.
		Gui.warteAuf(() -> {
			try {
				BufferedImage img = bild(b);
				return !hat(img, Color.RED) && Color.BLACK.equals(new Color(img.getRGB(0, 0)));
			} catch (Exception e) {
				return false;
			}
		});
		taste(b, KeyEvent.VK_ESCAPE);
		assertFalse(b.isDisplayable());
	}

	static DiaShow diashow() throws Exception {
		Daten d = new Daten();
		// A time of 1 keeps the wait for the switch to green short.
		d.getEinstellungen().setZeit(1);
		// Gives the ticker opened in newstickerAufDerDiashow some text.
		d.getEinstellungen().getNewsticker().setText("Hallo Welt");
		d.add("Rot", Schirm.BILD);
		d.getBild(0).setBild(einfarbig(Color.RED));
		d.add("Grün", Schirm.BILD);
		d.getBild(1).setBild(einfarbig(Color.GREEN));
		File f = LoBeTTest.datei(".lobet");
		assertTrue(d.speichern(f));
		LoBeT l = LoBeTTest.starte(f);
		Gui.klick(l, "Diashow");
		return Gui.fenster(DiaShow.class);
	}

	@Test
	public void diashowSchaltetNachDerZeitWeiter() throws Exception {
		DiaShow dia = diashow();
		assertEquals(Color.RED, mitte(bild(dia)));
		Gui.warteAuf(() -> {
			try {
				return Color.GREEN.equals(mitte(bild(dia)));
			} catch (Exception e) {
				return false;
			}
		});
	}

	@Test
	public void newstickerOhneTickerUndCountdownSchliesstSich() throws Exception {
		Newsticker nt = new Newsticker();
		nt.TickersetEnabled(false);
		nt.CDsetEnabled(false);
		// With ticker and countdown both disabled, the window is already not displayable right
		// after construction.
		SwingUtilities.invokeAndWait(() -> assertFalse(new NewstickerBildschirm((Bildschirm) null, nt, null, false).isDisplayable()));
		// Passes as long as creating and closing with a null third argument throws nothing.
		new BildschirmZeichnen(10, 10, null).close();
	}

	@Test
	public void newstickerAufDerDiashow() throws Exception {
		DiaShow dia = diashow();
		// N opens the ticker window, and S then hides it again.
		SwingUtilities.invokeAndWait(() -> dia.taste(new KeyEvent(dia, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_N, 'n')));
		NewstickerBildschirm ticker = Gui.fenster(NewstickerBildschirm.class);
		SwingUtilities.invokeAndWait(() -> dia.taste(new KeyEvent(dia, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_S, 's')));
		assertFalse(ticker.isShowing());
	}
}
