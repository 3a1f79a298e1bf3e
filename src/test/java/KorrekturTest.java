/*
 * Tests that mostly run through the GUI: each starts a window with LoBeTTest.starte and works a
 * settings tab, the news-ticker dialog, a list's buttons or the comment dialog. The result is read
 * back with LoBeTTest.gespeichert, which saves through the menu and reopens the file. The last
 * test calls Suchen.isdrinn directly on a Bild and a Text.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Arrays;

import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/** Die behobenen Fehler: Auf alle anwenden, Liste leeren, Kommentarversion, Suche. */
public class KorrekturTest {

	@After
	public void aufraeumen() {
		Gui.aufraeumen();
	}

	/**
	 * Opens the settings through the menu and waits until their internal frame is showing.
	 */
	static EinstellungenGUI einstellungen(LoBeT l) {
		Gui.klick(l, "Einstellungen...");
		return Gui.warteAuf(() -> Gui.finde(l, EinstellungenGUI.class, JInternalFrame::isShowing));
	}

	/**
	 * Returns the component of the tab with that title, so a following Gui.klick searches only
	 * there; the tabs Lieder, Texte and Bilder each have their own Auf alle anwenden button.
	 */
	static Component reiter(EinstellungenGUI e, String titel) {
		JTabbedPane tabs = Gui.finde(e, JTabbedPane.class, t -> t.indexOfTab(titel) >= 0);
		return tabs.getComponentAt(tabs.indexOfTab(titel));
	}

	@Test
	public void aufAlleAnwendenJeArt() throws Exception {
		Daten d = new Daten();
		for (String t : new String[] { "A", "B" }) {
			d.add(t, Schirm.LIED);
			d.getLied().getTextEinstellungen().setTextF(Color.RED);
		}
		d.add("T", Schirm.TEXT);
		d.getText().getTextEinstellungen().setTextF(Color.RED);
		d.add("Bild", Schirm.BILD);
		d.getBild(0).getBildEinstellungen().setBildH(Color.RED);
		File f = LoBeTTest.datei(".lobet");
		assertTrue(d.speichern(f));
		LoBeT l = LoBeTTest.starte(f);

		EinstellungenGUI e = einstellungen(l);
		// Applying from the Lieder tab turns the text of both songs white but leaves the text and
		// the image red, so each button acts on its own kind only.
		Gui.klick(reiter(e, "Lieder"), "Auf alle anwenden");
		Daten s = LoBeTTest.gespeichert(l);
		assertEquals(Color.WHITE, s.getLied(0).getTextEinstellungen().getTextF());
		assertEquals(Color.WHITE, s.getLied(1).getTextEinstellungen().getTextF());
		assertEquals(Color.RED, s.getText(0).getTextEinstellungen().getTextF());
		assertEquals(Color.RED, s.getBild(0).getBildEinstellungen().getBildH());

		Gui.klick(reiter(e, "Texte"), "Auf alle anwenden");
		Gui.klick(reiter(e, "Bilder"), "Auf alle anwenden");
		s = LoBeTTest.gespeichert(l);
		// The other two tabs then give the text white text and the image a black background.
		assertEquals(Color.WHITE, s.getText(0).getTextEinstellungen().getTextF());
		assertEquals(Color.BLACK, s.getBild(0).getBildEinstellungen().getBildH());
	}

	@Test
	public void listeLeerenBehaeltNeueEintraege() throws Exception {
		LoBeT l = LoBeTTest.starte(null);
		EinstellungenGUI e = einstellungen(l);
		Gui.klick(reiter(e, "Newsticker"), "Text auswählen");
		Component dialog = Gui.dialog();
		// The entry field is told apart from the ticker field by its column count, 10 against 20.
		JTextField news = Gui.finde(dialog, JTextField.class, t -> t.getColumns() == 10);
		for (String n : new String[] { "A", "B" }) {
			news.setText(n);
			Gui.klick(dialog, "Hinzufügen");
		}
		// Clearing the list before adding C must leave C as the only saved message.
		Gui.klick(dialog, "Liste leeren");
		news.setText("C");
		Gui.klick(dialog, "Hinzufügen");
		Gui.klick(dialog, "OK");
		Gui.warteAuf(() -> !dialog.isShowing());
		Gui.klick(e, "OK");
		assertEquals(Arrays.asList("C"), LoBeTTest.gespeichert(l).getNewsVector());
	}

	@Test
	public void newsMitDerMausWaehlenLoeschenUndAnhaengen() throws Exception {
		LoBeT l = LoBeTTest.starte(null);
		Gui.klick(reiter(einstellungen(l), "Newsticker"), "Text auswählen");
		Component dialog = Gui.dialog();
		JTextField news = Gui.finde(dialog, JTextField.class, t -> t.getColumns() == 10);
		JTextField ticker = Gui.finde(dialog, JTextField.class, t -> t.getColumns() == 20);
		String vorher = ticker.getText();
		for (String n : new String[] { "A", "B" }) {
			news.setText(n);
			Gui.klick(dialog, "Hinzufügen");
		}
		JList liste = Gui.finde(dialog, JList.class, x -> true);
		klicke(liste, 1, 1);
		// The Delete key in the entry field removes nothing, so both entries remain; the button
		// then removes the selected B.
		SwingUtilities.invokeAndWait(() -> news.dispatchEvent(new KeyEvent(news, KeyEvent.KEY_PRESSED, 0, 0,
				KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED)));
		assertEquals(2, liste.getModel().getSize());
		Gui.klick(dialog, "Eintrag löschen");
		assertEquals(1, liste.getModel().getSize());
		klicke(liste, 0, 2);
		Gui.klick(dialog, "Alle hinzufügen");
		// Each chosen message is appended followed by a space, three plus signs and a space: the
		// double click on A appends it once, and Alle hinzufügen appends the one remaining entry
		// again.
		assertEquals(vorher + "A +++ A +++ ", ticker.getText());
	}

	/**
	 * Sets the selection before dispatching the click, since a dispatched MOUSE_CLICKED does not
	 * select anything by itself; anzahl is the click count, 2 for a double click.
	 */
	static void klicke(JList liste, int i, int anzahl) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			liste.setSelectedIndex(i);
			liste.dispatchEvent(new MouseEvent(liste, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, anzahl, false, MouseEvent.BUTTON1));
		});
	}

	@Test
	public void aenderungenInDenListenMarkierenDieDaten() throws Exception {
		LoBeT l = LoBeTTest.starte(LoBeTTest.beispiel());
		Schirm lieder = LoBeTTest.schirm(l, "Lieder");
		LoBeTTest.waehle(lieder, 0);
		Gui.klick(lieder, "zu Aktuell hinzufügen");
		// Adding to the current list and adding a page each mark the title as changed; gespeichert
		// clears the mark before the next check.
		assertTrue(l.getTitle().endsWith("(geändert)"));
		LoBeTTest.gespeichert(l);
		LoBeTTest.waehle(lieder, 0);
		Gui.klick(lieder, "neue Seite");
		assertTrue(l.getTitle().endsWith("(geändert)"));
		LoBeTTest.gespeichert(l);
		// Song properties mark the data only when the dialog is closed with OK, not with
		// Abbrechen.
		for (String knopf : new String[] { "Abbrechen", "OK" }) {
			LoBeTTest.waehle(lieder, 0);
			Gui.klick(lieder, "Liedeigenschaften");
			Component dialog = Gui.dialog();
			Gui.klick(dialog, knopf);
			Gui.warteAuf(() -> !dialog.isShowing());
			assertEquals("OK".equals(knopf), l.getTitle().endsWith("(geändert)"));
		}
	}

	@Test
	public void kommentarBehaeltSeineVersion() throws Exception {
		Daten d = new Daten();
		d.add("Lied", Schirm.LIED);
		d.getLied().setKommentar(new Kommentar(new Autor(), new Autor(), new Autor(), 1999, "", "", 3));
		File f = LoBeTTest.datei(".lobet");
		assertTrue(d.speichern(f));
		LoBeT l = LoBeTTest.starte(f);
		Schirm lieder = LoBeTTest.schirm(l, "Lieder");
		LoBeTTest.waehle(lieder, 0);

		Gui.klick(lieder, "Kommentar");
		Component dialog = Gui.dialog();
		// The year field is found by its text 1999; after OK the saved comment has the new year
		// while the version stays 3.
		Gui.finde(dialog, JTextField.class, t -> "1999".equals(t.getText())).setText("2001");
		Gui.klick(dialog, "OK");
		Gui.warteAuf(() -> !dialog.isShowing());
		Kommentar k = LoBeTTest.gespeichert(l).getLied(0).getKommentar();
		assertEquals(2001, k.getJahr());
		assertEquals(3, k.getVersion());

		LoBeTTest.waehle(lieder, 0);
		Gui.klick(lieder, "Kommentar");
		Component unveraendert = Gui.dialog();
		// Confirming the dialog without changes must still close it.
		Gui.klick(unveraendert, "OK");
		Gui.warteAuf(() -> !unveraendert.isShowing());
	}

	@Test
	public void sucheNachBildtitelUndAutorMitLeerzeichen() {
		Bild bild = new Bild();
		bild.setTitel("Sonnenaufgang");
		assertTrue(new Suchen(false, true, false, false, false, true, ".*Sonne.*").isdrinn(bild));
		assertFalse(new Suchen(false, true, false, false, false, true, ".*Mond.*").isdrinn(bild));

		Text text = new Text();
		text.setKommentar(new Kommentar(new Autor("Max", "Beispiel"), new Autor()));
		// A pattern that joins the two Autor constructor strings with one space matches the first
		// Autor of the Text's comment and the second Autor of the Bild's comment.
		Suchen alles = new Suchen(false, false, true, true, true, true, ".*Max Beispiel.*");
		assertTrue(alles.isdrinn(text));
		bild.setKommentar(new Kommentar(new Autor(), new Autor("Max", "Beispiel")));
		assertTrue(alles.isdrinn(bild));
	}
}
