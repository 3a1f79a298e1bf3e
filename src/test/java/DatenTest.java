/*
 * JUnit tests of Daten through its numbered lists, used here as 0 for songs, 1 for texts, 2 for
 * images, 3 for the current list and 4 for search hits. Beyond sorting and pages, they check that
 * deleting or moving an entry keeps labels, backgrounds and the plan image index pointing at the
 * same items. They also check that search hits map back to list indices, and they cover duplicates
 * and a save and reopen round trip.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class DatenTest {

	/**
	 * The first title goes in through add and the rest through sort, which inserts alphabetically;
	 * titel must hold at least one element, as titel[0] is read unconditionally.
	 */
	private static Daten mitLiedern(String... titel) {
		Daten d = new Daten();
		d.add(titel[0], 0);
		for (int i = 1; i < titel.length; i++)
			d.sort(titel[i]);
		return d;
	}

	@Test
	public void liederSortiertUndAktuellerEintrag() {
		Daten d = mitLiedern("Mitte", "Zion", "Anfang", "Überall");
		// Überall sorts before Zion here, which raw String.compareTo would not give, since Ü has a
		// higher char value than Z.
		assertEquals(Arrays.asList("Anfang", "Mitte", "Überall", "Zion"), d.getVector(0));
		d.sort("Lob");
		assertEquals(1, d.getNr(0));
		assertEquals("Lob", d.getLied().getTitel());
		assertTrue(d.titelExists("Zion", 0));
		assertFalse(d.titelExists("zion", 0));

		d.getLied(0);
		// getLied(0) makes Anfang current; renamed to Zuletzt it moves to the end, and the current
		// index follows it to 4, a value an out-of-range getLied then leaves alone.
		d.changeTitel("Zuletzt", 0);
		assertEquals("Zuletzt", d.getVector(0).lastElement());
		assertEquals(4, d.getNr(0));
		assertNull(d.getLied(9));
		assertEquals(4, d.getNr(0));
	}

	@Test
	public void seitenDesAktuellenLiedes() {
		Daten d = mitLiedern("A", "B");
		d.getLied(0);
		// Each addStrophe adds a page to the current song and makes it current, so two calls give
		// song A three pages with page 3 current.
		d.addStrophe();
		d.addStrophe();
		assertEquals(3, d.getLied(0).getMaxStrophen());
		assertEquals(3, d.getLied().getAktStrophe());
		d.delStrophe();
		assertEquals(2, d.getLied().getMaxStrophen());
		assertEquals(1, d.getLied(1).getMaxStrophen());

		Text t = new Text();
		t.addText(new Strophe());
		t.setAktText(1);
		t.addText(new Strophe());
		assertEquals(3, t.getAktText());
	}

	@Test
	public void loeschenHaeltLabelsHintergrundUndAktuellRichtig() {
		Daten d = new Daten();
		for (String t : new String[] { "B0", "B1", "B2" })
			d.add(t, 2);
		d.add("T0", 1);
		d.nachAkt(0, 1);
		d.nachAkt(1, 2);
		d.nachAkt(2, 2);
		d.setLabel(2, 5);
		d.setLabel(1, 10);
		d.sethgBild(2, 0);
		d.sethgBild(1, 1);
		AblaufPlan plan = d.getEinstellungen().getAblaufPlan();
		plan.setAblaufPlan(2, "B2");
		plan.setAblaufPlan(plan.getText(), AblaufPlan.LINKS, false);

		// Deleting B1 also removes it from the current list. References to B1 (label 10,
		// background 1) become -1, and those to B2 move from 2 to 1, the plan index included.
		d.del(1, 2);
		assertEquals(1, plan.getIndex());
		assertEquals(Arrays.asList("B0", "B2"), d.getVector(2));
		assertEquals(Arrays.asList("T0", "B2"), d.getVector(3));
		assertEquals(1, d.getLabel(5));
		assertEquals(-1, d.getLabel(10));
		assertEquals(1, d.gethgBild(0));
		assertEquals(-1, d.gethgBild(1));

		// Moving entries carries their references along: label 5, the background and the plan
		// index all follow B2 to index 0.
		d.hoch(1, 3);
		assertEquals(Arrays.asList("B2", "T0"), d.getVector(3));
		assertEquals(0, d.getLabel(5));
		d.runter(0, 2);
		assertEquals(Arrays.asList("B2", "B0"), d.getVector(2));
		assertEquals(0, d.gethgBild(0));
		assertEquals(0, plan.getIndex());
		assertFalse(plan.getLogo());
	}

	@Test
	public void suchtrefferUndIhreIndizes() {
		Daten d = mitLiedern("Herr gib", "Danke", "Lobet den Herrn");
		d.add("Herrlich", 1);
		d.add("Bild", 2);
		Lied l = d.getLied(0);
		l.addStrophe(new Strophe());
		l.getStrophe().set("Herr", 0);
		l.setAktStrophe(1);

		// Hits list songs first, then texts. Danke matches only through its second page, and the
		// search leaves its current page at 1; getIndex maps a hit to its place in its own list,
		// so Herrlich maps to text 0.
		assertTrue(d.suchen(new Suchen(false, true, false, true, true, true, ".*Herr.*")));
		assertEquals(Arrays.asList("Danke", "Herr gib", "Lobet den Herrn", "Herrlich"), d.getVector(4));
		assertEquals(2, d.getIndex(2));
		assertEquals(0, d.getIndex(3));
		assertEquals(1, l.getAktStrophe());

		// Deleting Danke drops it from the hits and shifts later song indices, so Lobet den Herrn
		// becomes song 1; a search without a match returns false and empties list 4.
		d.del(0, 0);
		assertEquals(Arrays.asList("Herr gib", "Lobet den Herrn", "Herrlich"), d.getVector(4));
		assertEquals(1, d.getIndex(1));
		assertFalse(d.suchen(new Suchen(true, false, false, true, true, true, "Nichts")));
		assertEquals(0, d.getVector(4).size());
	}

	@Test
	public void duplikate() {
		Daten d = mitLiedern("Original");
		Lied org = d.getLied(0);
		org.getStrophe().set("Zeile", 0);
		org.getStrophe().setRefrain(true);
		// dupli copies song 0 under a new title, links the copy back through getMutter, makes it
		// current and copies each page as a new object with its text and flags.
		d.dupli(0, 0, "Kopie");
		Lied kopie = d.getLied();
		assertEquals("Kopie", kopie.getTitel());
		assertSame(org, kopie.getMutter());
		assertEquals("Zeile", kopie.getStrophe().get(0));
		assertTrue(kopie.getStrophe().getRefrain());
		assertNotSame(org.getStrophe(), kopie.getStrophe());

		assertTrue(d.suchen(new Suchen(true, false, false, true, false, false, ".*")));
		assertEquals(Arrays.asList("Original"), d.getVector(4));

		org.getStrophe().set("Neu", 0);
		org.addStrophe(new Strophe());
		// dupliAkt brings the copy up to date with its changed origin and lists that copy as the
		// hit.
		assertTrue(d.dupliAkt(org));
		assertEquals(Arrays.asList("Kopie"), d.getVector(4));
		assertEquals(2, kopie.getMaxStrophen());
		assertEquals("Neu", kopie.getStrophe().get(0));

		d.dupliDel(org);
		assertEquals(Arrays.asList("Original"), d.getVector(0));
		assertFalse(d.dupliSuch(org));
	}

	@Test
	public void speichernUndOeffnen() throws Exception {
		Daten d = mitLiedern("Lied", "Anderes");
		d.getLied(1).getStrophe().set("Text", 3);
		d.dupli(0, 1, "Lied2");
		d.add("Text", 1);
		d.add("Bild", 2);
		BufferedImage img = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
		img.setRGB(1, 2, Color.RED.getRGB());
		d.getBild(d.getNr(2)).setBild(img);
		d.nachAkt(0, 2);
		d.nachAkt(1, 0);
		d.setLabel(0, 10);
		d.setLabel(1, 3);
		d.sethgBild(0, 9);
		d.getNewsVector().add("Nachricht");
		d.getEinstellungen().setZeit(42);

		File f = Files.createTempFile("lobet", ".dat").toFile();
		f.deleteOnExit();
		assertTrue(d.speichern(f));

		// e starts with a different song so that the equality check shows oeffnen replaces the
		// lists rather than merging into them.
		Daten e = mitLiedern("Alt");
		assertTrue(e.oeffnen(f));
		assertEquals(d.getVector(0), e.getVector(0));
		assertEquals(Arrays.asList("Bild", "Lied"), e.getVector(3));
		assertEquals("Text", e.getLied(1).getStrophe().get(3));
		assertSame(e.getLied(1), e.getLied(2).getMutter());
		assertSame(e.getLied(1), e.getAkt(1).getLied());
		assertSame(e.getBild(0), e.getAkt(0).getBild());
		assertEquals(Color.RED.getRGB(), e.getBild(0).getBild().getRGB(1, 2));
		assertEquals(0, e.getLabel(10));
		assertEquals(1, e.getLabel(3));
		assertEquals(0, e.gethgBild(9));
		assertEquals(Arrays.asList("Nachricht"), e.getNewsVector());
		assertEquals(42, e.getEinstellungen().getZeit());

		File fremd = Files.createTempFile("fremd", ".dat").toFile();
		fremd.deleteOnExit();
		Files.write(fremd.toPath(), "kein LoBeT".getBytes());
		// Foreign content and a missing file both make oeffnen return false and leave the loaded
		// data as it was.
		assertFalse(e.oeffnen(fremd));
		assertFalse(e.oeffnen(new File(fremd.getPath() + ".fehlt")));
		assertEquals(d.getVector(0), e.getVector(0));
	}
}
