/*
 * Renders the print page of the flow plan to images and measures where ink lies. rechts finds the
 * rightmost dark column left of a bound, which shows whether markers print as text and whether a
 * logo image fills the right side. The second test reaches the same page through the print
 * window's preview.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** Druckvorschau und Druckseite des Ablaufplans: Marker, Logo. */
public class DruckenTest {

	@After
	public void aufraeumen() {
		Gui.aufraeumen();
	}

	/** Die Spalte ganz rechts, in der links von bisX etwas gedruckt ist; -1 auf leerem Papier. */
	static int rechts(BufferedImage seite, int bisX) {
		// Columns are scanned right to left, each from top to bottom; only the low byte, the blue
		// channel, is tested, so any pixel with blue below 128 counts as ink.
		for (int x = bisX - 1; x >= 0; x--)
			for (int y = 0; y < seite.getHeight(); y++)
				if ((seite.getRGB(x, y) & 0xff) < 128)
					return x;
		return -1;
	}

	static BufferedImage seite(Daten d, String text) throws Exception {
		AblaufPlan plan = d.getEinstellungen().getAblaufPlan();
		// Sets the plan text right-aligned while keeping the current logo flag, then returns the
		// first rendered page.
		plan.setAblaufPlan(text, AblaufPlan.RECHTS, plan.getLogo());
		return new LoBeTPrintableObject(LoBeTPrintableObject.ABLAUFPLAN, d).seiten().get(0);
	}

	@Test
	public void seiteOhneMarkerUndMitLogo() throws Exception {
		Daten d = new Daten();
		BufferedImage ohne = seite(d, "Wort\nWort"), mit = seite(d, "<f>Wort\n<u>Wort");
		int links = ohne.getWidth() / 3; // der Titel steht in der Mitte
		assertTrue(rechts(ohne, links) > 0);
		// Lines starting with <f> or <u> end at most five pixels further right than plain ones, so
		// the markers add no printed width of their own.
		assertTrue(rechts(mit, links) < rechts(ohne, links) + 6);
		assertTrue(rechts(ohne, ohne.getWidth()) < ohne.getWidth() * 0.7);

		d.add("Logo", Schirm.BILD);
		d.getBild(0).setBild(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB));
		d.add("Anderes", Schirm.BILD);
		d.getEinstellungen().getAblaufPlan().setAblaufPlan(0, "Logo");
		BufferedImage logo = seite(d, "Wort");
		// A new TYPE_INT_RGB image is all black, so this 200 by 100 logo puts ink past 80 percent
		// of the width; rendering leaves the current image index at 1.
		assertTrue(rechts(logo, logo.getWidth()) > logo.getWidth() * 0.8);
		assertEquals(1, d.getNr(Schirm.BILD));
	}

	@Test
	public void druckvorschauAusDemDruckenFenster() throws Exception {
		LoBeT l = LoBeTTest.starte(null);
		Gui.klick(l, "Drucken...");
		PrinterGUI p = Gui.warteAuf(() -> Gui.finde(l, PrinterGUI.class, JInternalFrame::isShowing));
		AbstractButton vorschau = Gui.finde(p, AbstractButton.class, b -> "Druckvorschau".equals(b.getToolTipText()));
		SwingUtilities.invokeAndWait(vorschau::doClick);
		JInternalFrame f = Gui.warteAuf(() -> Gui.finde(l, JInternalFrame.class,
				x -> x.isShowing() && "Druckvorschau".equals(x.getTitle())));
		Icon seite = Gui.finde(f, JLabel.class, x -> null != x.getIcon()).getIcon();
		assertTrue(rechts((BufferedImage) ((ImageIcon) seite).getImage(), seite.getIconWidth() / 3) > 0);
	}
}
