/*
 * End-to-end tests of the main window: each builds a LoBeT on the event thread and drives menus,
 * buttons and dialogs through Gui. Results are checked in the widgets, the window title or the
 * data read back from a file. The helpers work in sequence: datei yields a fresh path, beispiel
 * saves sample data there, starte opens it and waits for loading, and gespeichert saves through
 * the menu and reopens the file into a new Daten. After each test every window is disposed.
 */
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.After;
import org.junit.Test;

/** Die Aufgaben des Hauptfensters, wie ein Benutzer sie über Menüs und Dialoge erledigt. */
public class LoBeTTest {

	@After
	public void aufraeumen() {
		Gui.aufraeumen();
	}

	/**
	 * Creating and then deleting the temp file leaves a unique path that does not exist yet;
	 * deleteOnExit still removes whatever a test writes there when the JVM ends.
	 */
	static File datei(String endung) throws Exception {
		File f = Files.createTempFile("lobet", endung).toFile();
		f.delete();
		f.deleteOnExit();
		return f;
	}

	/** Eine Datendatei mit zwei Liedern, einem Text und einem Bild. */
	static File beispiel() throws Exception {
		// Sorting puts Amazing Grace at song 0 and Lobet den Herrn at song 1.
		Daten d = new Daten();
		d.add("Lobet den Herrn", Schirm.LIED);
		d.getLied().getStrophe().set("Grüße aus Köln 2026", 0);
		d.sort("Amazing Grace");
		d.add("Begrüßung", Schirm.TEXT);
		File f = datei(".lobet");
		assertTrue(d.speichern(f));
		return f;
	}

	static LoBeT starte(File f) throws Exception {
		// The one-element array lets the lambda hand back the window built inside invokeAndWait,
		// which runs on the event thread.
		LoBeT[] l = new LoBeT[1];
		SwingUtilities.invokeAndWait(() -> l[0] = null == f ? new LoBeT() : new LoBeT(false, false, 0, 0, f));
		// With a file, a title that names it is the sign that loading has finished.
		if (null != f)
			Gui.warteAuf(() -> l[0].getTitle().contains(f.getName()));
		return l[0];
	}

	static Schirm schirm(LoBeT l, String titel) {
		return Gui.finde(l, Schirm.class, s -> titel.equals(s.getTitle()));
	}

	static JList liste(Schirm s) {
		return Gui.finde(s, JList.class, x -> true);
	}

	/** Wählt wie mit der Maus einen Eintrag der Liste. */
	static void waehle(Schirm s, int i) throws Exception {
		// Selection comes first because a dispatched MOUSE_CLICKED alone does not select anything
		// in a JList.
		JList list = liste(s);
		SwingUtilities.invokeAndWait(() -> {
			list.setSelectedIndex(i);
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
	}

	static Daten gespeichert(LoBeT l) throws Exception {
		File f = datei(".lobet");
		Gui.klick(l, "Speichern unter...");
		Gui.waehle(f);
		// A title without the change mark and with the new file name shows that saving is done.
		// The window stays attached to that file and unmarked, which other tests rely on to reset
		// the mark.
		Gui.warteAuf(() -> l.getTitle().equals("LoBeT - " + f.getName()));
		Daten d = new Daten();
		assertTrue(d.oeffnen(f));
		return d;
	}

	@Test
	public void startZeigtDieFuenfListen() throws Exception {
		LoBeT l = starte(null);
		for (String t : new String[] { "Lieder", "Texte", "Bilder", "Aktuell", "Suchen" })
			assertTrue(t, schirm(l, t).isShowing());
		assertEquals("LoBeT", l.getTitle());
	}

	@Test
	public void liedAnlegenBearbeitenUndSpeichern() throws Exception {
		LoBeT l = starte(null);
		Schirm lieder = schirm(l, "Lieder");
		// Neu asks for the title, and accepting it marks the window as changed.
		Gui.klick(lieder, "Neu");
		Gui.antworte("Großer Gott", JOptionPane.OK_OPTION);
		assertEquals("LoBeT (geändert)", l.getTitle());
		JTextArea feld = Gui.finde(lieder, JTextArea.class, JTextArea::isEditable);
		// A line holding only _ splits the text into pages, which gives two pages here.
		SwingUtilities.invokeAndWait(() -> feld.setText("Großer Gott wir loben dich\n_\nHerr wir preisen deine Stärke"));
		Gui.klick(lieder, "Übernehmen");

		Lied lied = gespeichert(l).getLied(0);
		assertEquals("Großer Gott", lied.getTitel());
		assertEquals(2, lied.getMaxStrophen());
		assertEquals("Großer Gott wir loben dich", lied.getStrophe().get(0));
	}

	@Test
	public void textUndBildAnlegen() throws Exception {
		LoBeT l = starte(null);
		Gui.klick(schirm(l, "Texte"), "Neu");
		Gui.antworte("Abkündigungen", JOptionPane.OK_OPTION);
		File png = datei(".png");
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
		Gui.klick(schirm(l, "Bilder"), "Neu");
		// Bilder asks first for the title, then for the image file.
		Gui.antworte("Logo", JOptionPane.OK_OPTION);
		Gui.waehle(png);

		Daten d = gespeichert(l);
		assertEquals("Abkündigungen", d.getText(0).getTitel());
		assertEquals(8, d.getBild(0).getBild().getWidth());
	}

	@Test
	public void ladenAktuellLabelUndWiederLaden() throws Exception {
		LoBeT l = starte(beispiel());
		assertEquals(2, liste(schirm(l, "Lieder")).getModel().getSize());
		// Index 1 is Lobet den Herrn, as Amazing Grace sorts first; Label 3 then ties label 3 to
		// current entry 0.
		waehle(schirm(l, "Lieder"), 1);
		Gui.klick(schirm(l, "Lieder"), "zu Aktuell hinzufügen");
		Schirm akt = schirm(l, "Aktuell");
		assertEquals("Lobet den Herrn", liste(akt).getModel().getElementAt(0));
		waehle(akt, 0);
		Gui.klick(akt, "Label 3");

		Daten d = gespeichert(l);
		assertEquals(0, d.getLabel(3));
		assertEquals("Lobet den Herrn", d.getAkt(0).getTitel());
	}

	@Test
	public void exportUndImportUeberDasMenue() throws Exception {
		LoBeT l = starte(beispiel());
		File xml = datei(".xml");
		Gui.klick(l, "Exportieren als XML...");
		Gui.waehle(xml);
		// The test waits until no ProgressBarNeu window is showing before a second window imports
		// the file.
		Gui.warteAuf(() -> java.util.Arrays.stream(java.awt.Window.getWindows())
				.noneMatch(w -> w instanceof ProgressBarNeu && w.isShowing()));
		LoBeT neu = starte(null);
		Gui.klick(neu, "Importieren (XML)...");
		Gui.waehle(xml);
		Gui.warteAuf(() -> neu.getTitle().equals("LoBeT (geändert)"));
		assertEquals(2, liste(schirm(neu, "Lieder")).getModel().getSize());
	}

	@Test
	public void suchenZeigtTrefferImFensterSuchen() throws Exception {
		LoBeT l = starte(beispiel());
		Gui.klick(l, "Suchen...");
		JInternalFrame suchen = Gui.warteAuf(() -> Gui.finde(l, SuchenGUI.class, JInternalFrame::isShowing));
		// The search text occurs only in a page of Lobet den Herrn, so exactly one hit is
		// expected.
		Gui.finde(suchen, JTextField.class, x -> true).setText("Köln 2026");
		Gui.klick(suchen, "Suchen");
		JList treffer = liste(schirm(l, "Suchen"));
		Gui.warteAuf(() -> treffer.getModel().getSize() == 1);
		assertEquals("Lobet den Herrn", treffer.getModel().getElementAt(0));
	}

	@Test
	public void menuepunkteOeffnenIhreFenster() throws Exception {
		LoBeT l = starte(beispiel());
		Object[][] punkte = { { "Ablaufplan...", AblaufPlanGUI.class }, { "Einstellungen...", EinstellungenGUI.class },
				{ "Drucken...", PrinterGUI.class }, { "Druckvorschau...", PrinterPreviewGUI.class },
				{ "Inhalt", Hilfe.class } };
		for (Object[] p : punkte) {
			Gui.klick(l, (String) p[0]);
			Class<? extends JInternalFrame> art = (Class<? extends JInternalFrame>) p[1];
			assertNotNull((String) p[0], Gui.warteAuf(() -> Gui.finde(l, art, JInternalFrame::isShowing)));
		}
		Gui.klick(l, "Lizenz");
		Gui.warteAuf(() -> Gui.finde(l, JEditorPane.class, e -> e.getPage() != null && e.getPage().getFile().endsWith("gpl.html")));

		Gui.klick(l, "Über LoBeT");
		assertTrue(Gui.finde(Gui.dialog(), JOptionPane.class, x -> true).getMessage().toString().contains(Start.showVersion()));
		Gui.antworte(null, JOptionPane.OK_OPTION);

		Schirm bilder = schirm(l, "Bilder");
		Gui.klick(l, "Kacheln");
		// Tiling puts Bilder in the right third, and the integer division comes first, so a parent
		// 1000 wide gives 333 * 2 = 666.
		assertEquals(bilder.getParent().getWidth() / 3 * 2, bilder.getX());
		// A hidden frame is shown again through its menu item.
		SwingUtilities.invokeAndWait(() -> bilder.setVisible(false));
		Gui.klick(l, "Bilder");
		assertTrue(bilder.isShowing());
	}

	@Test
	public void hilfeSchliessenEntferntSie() throws Exception {
		LoBeT l = starte(null);
		javax.swing.AbstractButton hilfe = Gui.finde(schirm(l, "Lieder"), javax.swing.AbstractButton.class,
				b -> "Hilfe zu Lieder".equals(b.getToolTipText()));
		SwingUtilities.invokeAndWait(hilfe::doClick);
		Hilfe h = Gui.warteAuf(() -> Gui.finde(l, Hilfe.class, JInternalFrame::isShowing));
		SwingUtilities.invokeAndWait(h::doDefaultCloseAction);
		// Closing help removes the frame from the window rather than only hiding it.
		assertNull(Gui.finde(l, Hilfe.class, x -> true));
	}

	@Test
	public void einstellungenWerdenUeberallAngewendet() throws Exception {
		LoBeT l = starte(null);
		Gui.klick(l, "Einstellungen...");
		EinstellungenGUI e = Gui.warteAuf(() -> Gui.finde(l, EinstellungenGUI.class, JInternalFrame::isShowing));
		Gui.klick(e, "Icons gross");
		Gui.klick(e, "OK");
		// Icons gross switches the list buttons to icons 24 pixels wide and marks the data as
		// changed.
		assertEquals(24, Gui.finde(schirm(l, "Lieder"), javax.swing.JButton.class, b -> b.getIcon() != null).getIcon().getIconWidth());
		assertEquals("LoBeT (geändert)", l.getTitle());
	}

	@Test
	public void oberflaecheSetztDasThema() throws Exception {
		// Installing the default theme first means the check after starting proves that LoBeT sets
		// AllgMetalTheme, and that the dialog's OK keeps it.
		SwingUtilities.invokeAndWait(() -> MetalLookAndFeel.setCurrentTheme(new DefaultMetalTheme()));
		LoBeT l = starte(null);
		assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof AllgMetalTheme);
		Gui.klick(l, "Oberfläche...");
		Gui.klick(Gui.dialog(), "OK");
		Gui.warteAuf(() -> l.getTitle().endsWith("(geändert)"));
		assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof AllgMetalTheme);
	}

	@Test
	public void oeffnenFragtUndZeigtKeineAltenDaten() throws Exception {
		LoBeT l = starte(beispiel());
		Schirm lieder = schirm(l, "Lieder");
		waehle(lieder, 0);
		// With setStatus(2), Öffnen asks a question before loading: CANCEL keeps both songs, and
		// NO goes on to load the new file, after which no label names the old song.
		l.setStatus(2);
		Daten d = new Daten();
		d.add("Neues Lied", Schirm.LIED);
		File neu = datei(".lobet");
		assertTrue(d.speichern(neu));
		Gui.klick(l, "Öffnen...");
		Gui.waehle(neu);
		Gui.antworte(null, JOptionPane.CANCEL_OPTION);
		assertEquals(2, liste(lieder).getModel().getSize());

		Gui.klick(l, "Öffnen...");
		Gui.waehle(neu);
		Gui.antworte(null, JOptionPane.NO_OPTION);
		Gui.warteAuf(() -> l.getTitle().equals("LoBeT - " + neu.getName()));
		assertNull(Gui.finde(lieder, JLabel.class, x -> x.getText().contains("Amazing Grace")));
	}

	@Test
	public void inhaltZeigtNachEinemLinkWiederDenIndex() throws Exception {
		LoBeT l = starte(null);
		Gui.klick(l, "Inhalt");
		JEditorPane seite = Gui.warteAuf(() -> Gui.finde(l, JEditorPane.class, JEditorPane::isShowing));
		SwingUtilities.invokeAndWait(() -> seite.fireHyperlinkUpdate(new HyperlinkEvent(seite,
				HyperlinkEvent.EventType.ACTIVATED, LoBeT.class.getResource("doc/lied.html"))));
		Gui.warteAuf(() -> seite.getPage().getFile().endsWith("lied.html"));
		// After a link has moved the page to lied.html, Inhalt must bring back index.html.
		Gui.klick(l, "Inhalt");
		Gui.warteAuf(() -> Gui.finde(l, JEditorPane.class,
				e -> e.isShowing() && e.getPage().getFile().endsWith("index.html")));
	}

	@Test
	public void beendenFragtNachDemSpeichern() throws Exception {
		LoBeT l = starte(null);
		l.setStatus(2);
		// ende runs later on the event thread because its modal question blocks there until
		// answered; CANCEL keeps the window open.
		SwingUtilities.invokeLater(l::ende);
		Gui.antworte(null, JOptionPane.CANCEL_OPTION);
		assertTrue(l.isShowing());
	}

	@Test
	public void falscheSchalterZeigenDieBenutzung() throws Exception {
		// Runs Start in a separate JVM with unknown switches and merges stderr into the same
		// stream. All output is read before waitFor, so a full pipe cannot stall the child.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "Start", "-q", "-z").redirectErrorStream(true).start();
		String ausgabe = new BufferedReader(new InputStreamReader(p.getInputStream())).lines()
				.reduce("", (a, b) -> a + b + "\n");
		assertNotEquals(0, p.waitFor());
		assertTrue(ausgabe, ausgabe.contains("Usage: java -jar LoBeT.jar"));
	}

	@Test
	public void bilderFilterZeigtOrdnerUndBilder() throws Exception {
		// Extensions match regardless of case, and directories pass the filter so the chooser can
		// still browse into them.
		javax.swing.filechooser.FileFilter f = Schirm.makeFileFilter("Bilder", new String[] { "*.jpg", "*.png" });
		assertTrue(f.accept(new File("FOTO.JPG")));
		assertTrue(f.accept(new File("a.png")));
		assertFalse(f.accept(new File("a.txt")));
		assertTrue(f.accept(new File(System.getProperty("java.io.tmpdir"))));
		assertEquals("Bilder", f.getDescription());
	}
}
