/*
 * Exports a Daten as XML, HTML or plain text through exportieren and reads the files back, either
 * with importieren into a fresh Daten or as UTF-8 text. bestand builds the shared sample: a song
 * with two flagged pages, markup characters and a comment, a copy of that song, and a text.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class ExportImportTest {

	static String lies(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	static Daten bestand() {
		Daten d = new Daten();
		d.add("Original", 0);
		Lied org = d.getLied();
		// The < and & check that markup characters survive the XML round trip unchanged.
		org.getStrophe().set("Zeile <1> & mehr", 0);
		org.getStrophe().setAnfang(true);
		d.addStrophe();
		d.getLied().getStrophe().set("Brücke", 2);
		d.getLied().getStrophe().setBridge(true);
		org.setKommentar(new Kommentar(new Autor("Max", "Beispiel"), new Autor(), new Autor(), 1999, "Notiz", "Verlag", 3));
		d.dupli(0, 0, "Kopie");
		d.add("Gebet", 1);
		d.getText().getText().set("Amen", 0);
		return d;
	}

	@Test
	public void xmlExportKommtBeimImportGleichZurueck() throws Exception {
		Daten d = bestand();
		File f = LoBeTTest.datei(".xml");
		assertTrue(d.exportieren(f, Daten.EXPORT_XML));

		Daten e = new Daten();
		// Import sorts the titles, restores the copy's link to Original, and keeps the page flags
		// and the comment version.
		assertTrue(e.importieren(f));
		assertEquals(Arrays.asList("Kopie", "Original"), e.getVector(0));
		Lied org = e.getLied(1);
		assertSame(org, e.getLied(0).getMutter());
		assertEquals(2, org.getMaxStrophen());
		assertEquals("Zeile <1> & mehr", org.getStrophe().get(0));
		assertTrue(org.getStrophe().getAnfang());
		org.setAktStrophe(2);
		assertEquals("Brücke", org.getStrophe().get(2));
		assertTrue(org.getStrophe().getBridge());
		assertEquals(3, org.getKommentar().getVersion());
		assertEquals("Beispiel", org.getKommentar().getLiedmacher().getName());
		assertEquals("Amen", e.getText(0).getText().get(0));

		File kaputt = LoBeTTest.datei(".xml");
		Files.write(kaputt.toPath(), "kein XML".getBytes());
		// Unparsable input makes importieren return false without adding entries.
		assertFalse(e.importieren(kaputt));
		assertEquals(2, e.getVector(0).size());
	}

	@Test
	public void importModiBeiGleichemTitel() throws Exception {
		Daten quelle = new Daten();
		quelle.add("Lied", 0);
		quelle.getLied().getStrophe().set("neu", 0);
		quelle.getLied().getKommentar().addVersion();
		File f = LoBeTTest.datei(".xml");
		assertTrue(quelle.exportieren(f, Daten.EXPORT_XML));

		// Modus, Version im Bestand, "Import bevorzugen" bei gleicher Version -> Zeile danach
		Object[][] faelle = { { 0, 0, true, "alt" }, { 1, 5, false, "neu" }, { 2, 0, false, "neu" },
				{ 2, 2, true, "alt" }, { 2, 1, false, "alt" }, { 2, 1, true, "neu" } };
		// Mode 0 keeps the existing text, and mode 1 takes the import even against five added
		// versions. Mode 2 compares versions: against none added the import wins, against two the
		// existing song wins, and against one they tie and the flag decides. So the exported song,
		// with one addVersion on its comment, counts as one version.
		for (Object[] fall : faelle) {
			Daten d = new Daten();
			d.add("Lied", 0);
			d.getLied().getStrophe().set("alt", 0);
			for (int v = 0; v < (Integer) fall[1]; v++)
				d.getLied().addVersion();
			d.nachAkt(0, 0);
			d.getEinstellungen().setImport((Integer) fall[0]);
			d.getEinstellungen().setVersionImport((Boolean) fall[2]);
			assertTrue(d.importieren(f));
			assertEquals(1, d.getVector(0).size());
			assertEquals(Arrays.toString(fall), fall[3], d.getLied(0).getStrophe().get(0));
			// Every case ends with a single Lied, and the current-list entry is the same object as
			// song 0.
			assertSame(d.getLied(0), d.getAkt(0).getLied());
		}
	}

	@Test
	public void htmlStatistikBeschraenktUndSortiert() throws Exception {
		Daten d = new Daten();
		d.add("Selten", 0);
		d.sort("Oft");
		d.sort("Alt");
		long jetzt = System.currentTimeMillis();
		// 40L keeps the product in long: 40 * 24 * 3600 * 1000 is 3,456,000,000 ms, above the int
		// maximum of 2,147,483,647, so int arithmetic would overflow.
		d.getLied(0).setStatistiken(9, jetzt - 40L * 24 * 3600 * 1000);
		d.getLied(1).setStatistiken(5, jetzt);
		d.getLied(2).setStatistiken(2, jetzt - 24L * 3600 * 1000);
		Einstellungen e = d.getEinstellungen();
		File f = LoBeTTest.datei(".html");

		// Alt was used nine times, but 40 days ago, and these settings leave it out. The output
		// has the stylesheet link, and descending order puts Oft (5) before Selten (2).
		e.setExport(true, true, true, true, true, true, true, 1, 1, "mein.css", true, true, false);
		e.setAufsteigend(false);
		assertTrue(d.exportieren(f, Daten.EXPORT_HTML));
		String html = lies(f);
		assertTrue(html.contains("href=\"mein.css\""));
		assertFalse(html.contains("<td>Alt</td>"));
		assertTrue(html.indexOf("<td>Oft</td>") < html.indexOf("<td>Selten</td>"));

		// With the first and seventh flags off, the link disappears, Alt is listed again, and
		// ascending order runs 2, 5, 9.
		e.setExport(false, true, true, true, true, true, false, 1, 1, "mein.css", true, true, false);
		e.setAufsteigend(true);
		assertTrue(d.exportieren(f, Daten.EXPORT_HTML));
		html = lies(f);
		assertFalse(html.contains("mein.css"));
		assertTrue(html.indexOf("<td>Selten</td>") < html.indexOf("<td>Oft</td>"));
		assertTrue(html.indexOf("<td>Oft</td>") < html.indexOf("<td>Alt</td>"));
	}

	@Test
	public void textExportMitSeinenSchaltern() throws Exception {
		Daten d = bestand();
		File f = LoBeTTest.datei(".txt");
		assertTrue(d.exportieren(f, Daten.EXPORT_TEXT));
		String text = lies(f);
		assertTrue(text, text.contains("2. Original (Strophen: 1) (Seiten: 2)"));
		assertTrue(text.contains("[Brücke]\n\n\nBrücke"));
		assertTrue(text.contains("Gebet\n\nAmen"));

		// Switching most flags off leaves bare titles, without counts or page labels.
		d.getEinstellungen().setExport(true, false, false, false, false, true, false, 0, 0, "", true, true, false);
		assertTrue(d.exportieren(f, Daten.EXPORT_TEXT));
		text = lies(f);
		assertTrue(text.startsWith("Kopie\n"));
		assertFalse(text.contains("Seiten") || text.contains("Strophen") || text.contains("[Brücke]"));
	}
}
