/*
 * Holds the program's data in five list slots indexed by list type: songs, texts and pictures,
 * plus the running list (AKT) and search results (SUCH), which hold Aktuell wrappers pointing at
 * those objects by identity. Each slot has a parallel vector of display titles and a current-entry
 * index. Changing methods keep lists, titles, current indices, the eleven labels, the ten
 * background-picture slots and the schedule's logo index in step: deleting cascades to wrappers,
 * renaming refreshes wrapper titles, and swapping moves the indices along. speichern and oeffnen
 * use a binary object stream; exportieren and importieren handle text, HTML and XML, and import
 * merges by title.
 */
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Das Datenmodell: Lieder, Texte, Bilder, die Aktuell-Liste, die Suchergebnisse, Labels,
 * Hintergrundbilder, Newsticker-Nachrichten und die Einstellungen. Die fünf Listen werden mit den
 * Typen von Schirm angesprochen (LIED 0, TEXT 1, BILD 2, AKT 3, SUCH 4); zu jeder Liste gehört
 * die Liste der Titel, die die JLists zeigen, und der aktuelle Eintrag.
 */
public class Daten {
	/** Die Listentypen, wie Schirm sie zählt. */
	private static final int LIED = Aktuell.LIED, TEXT = Aktuell.TEXT, BILD = Aktuell.BILD, AKT = Schirm.AKT, SUCH = Schirm.SUCH;

	/** Was exportieren() schreibt. */
	public static final int EXPORT_TEXT = 0, EXPORT_HTML = 1, EXPORT_XML = 2;

	/** Kennung am Anfang jeder Datendatei. */
	private static final String KENNUNG = "LoBeT-Daten 1";

	/**
	 * Replaced as a whole by setEinstellungen and by oeffnen, so callers that hold the old object
	 * keep editing a detached copy afterwards.
	 */
	private Einstellungen einstellungen = new Einstellungen();
	/**
	 * getNewsVector hands out this vector itself, so callers edit the messages in place; oeffnen
	 * swaps in the loaded vector.
	 */
	private Vector<String> news = new Vector<String>(1, 1);

	/** Die Objekte je Typ (Lied, Text, Bild, Aktuell, Aktuell). */
	private Vector<Object>[] liste;
	/** Die angezeigten Titel je Typ, im Gleichschritt mit liste. */
	private Vector<String>[] titel;
	/** Der aktuelle Eintrag je Typ, -1 bei leerer Liste. */
	private int[] nr = { -1, -1, -1, -1, -1 };

	/** Labels 0 bis 9 und das Logolabel 10 zeigen in die Aktuell-Liste. */
	private int[] label = new int[11];
	/** Hintergrundbilder 0 bis 9 zeigen in die Bilder-Liste. */
	private int[] hgBild = new int[10];

	/**
	 * Compares titles by German locale rules rather than by raw character codes; einsortieren uses
	 * it to place each song.
	 */
	private Collator sortierung = Collator.getInstance(Locale.GERMAN);

	/**
	 * Generic arrays cannot be created in Java, so raw Vector arrays are assigned, and the
	 * unchecked warning this causes is suppressed.
	 */
	@SuppressWarnings("unchecked")
	public Daten() {
		liste = new Vector[5];
		titel = new Vector[5];
		for (int i = 0; i < 5; i++) {
			liste[i] = new Vector<Object>(1, 1);
			titel[i] = new Vector<String>(1, 1);
		}
		// A new int array is all zeros, which would point every label and background slot at entry
		// 0; resetting to -1 marks them as unset.
		delLabel();
		delhgBild();
	}

	// Einstellungen und Newsticker

	public Einstellungen getEinstellungen() {
		return einstellungen;
	}

	public void setEinstellungen(Einstellungen e) {
		einstellungen = e;
	}

	public Vector<String> getNewsVector() {
		return news;
	}

	public void setNewsVector(Vector<String> v) {
		news = v;
	}

	/** Löscht den zwischengespeicherten Font aller Lieder und Texte. */
	public void fontloeschen() {
		// The casts assume the song slot holds only Lied and the text slot only Text objects;
		// oeffnen calls this after loading, so no cached font survives into new data.
		for (Object o : liste[LIED])
			((Lied) o).setOldFont(-1);
		for (Object o : liste[TEXT])
			((Text) o).setOldFont(-1);
	}

	// Listen und aktueller Eintrag

	public Vector<String> getVector(int typ) {
		// Returns the title vector itself, not a copy, so a JList built on it sees every later
		// add, remove and rename.
		return titel[typ];
	}

	public int getSize(int typ) {
		return liste[typ].size();
	}

	public int getNr(int typ) {
		return nr[typ];
	}

	/** Gibt Eintrag i zurück und macht ihn zum aktuellen; null bei ungültigem Index. */
	private Object hole(int typ, int i) {
		// Selecting as a side effect is why even a plain read moves nr; Bildschirm.eintrag reads
		// the old nr first and reads it again afterwards to put the selection back.
		if (i < 0 || i >= liste[typ].size())
			return null;
		nr[typ] = i;
		return liste[typ].get(i);
	}

	public Lied getLied(int i) {
		return (Lied) hole(LIED, i);
	}

	public Lied getLied() {
		// With an empty list nr is -1, which hole rejects, so this returns null instead of
		// throwing.
		return getLied(nr[LIED]);
	}

	public Text getText(int i) {
		return (Text) hole(TEXT, i);
	}

	public Text getText() {
		return getText(nr[TEXT]);
	}

	public Bild getBild(int i) {
		return (Bild) hole(BILD, i);
	}

	public Aktuell getAkt(int i) {
		return (Aktuell) hole(AKT, i);
	}

	public Aktuell getSuch(int i) {
		return (Aktuell) hole(SUCH, i);
	}

	/** Index des Suchergebnisses i in seiner eigenen Liste (Lieder, Texte oder Bilder). */
	public int getIndex(int i) {
		// Also makes result i the current search entry through hole.
		Aktuell a = getSuch(i);
		if (null == a)
			return -1;
		// Relies on the Aktuell type numbers equalling the list slots of songs, texts and
		// pictures; gives -1 if the object is no longer in its list.
		return liste[a.getTyp()].indexOf(inhalt(a));
	}

	/** Das Lied, der Text oder das Bild eines Aktuell. */
	private static Object inhalt(Aktuell a) {
		switch (a.getTyp()) {
		// Any type other than song or text falls to the picture branch.
		case Aktuell.LIED: return a.getLied();
		case Aktuell.TEXT: return a.getText();
		default: return a.getBild();
		}
	}

	private static Aktuell neuesAktuell(Object o) {
		if (o instanceof Lied)
			return new Aktuell((Lied) o);
		if (o instanceof Text)
			return new Aktuell((Text) o);
		// Anything that is neither a Lied nor a Text is cast to Bild, so an Aktuell passed here
		// throws ClassCastException.
		return new Aktuell((Bild) o);
	}

	private static String titelVon(Object o) {
		if (o instanceof Lied)
			return ((Lied) o).getTitel();
		if (o instanceof Text)
			return ((Text) o).getTitel();
		if (o instanceof Bild)
			return ((Bild) o).getTitel();
		return ((Aktuell) o).getTitel();
	}

	private void anhaengen(int typ, Object o) {
		// The title is a snapshot taken now; a later rename has to write titel again, as
		// changeTitel does.
		liste[typ].add(o);
		titel[typ].add(titelVon(o));
		// The new entry becomes current.
		nr[typ] = liste[typ].size() - 1;
	}

	// Neue Einträge, Titel, Kommentare

	/** Hängt ein neues Lied, einen Text oder ein Bild an und macht es zum aktuellen. */
	public void add(String name, int typ) {
		Object o;
		switch (typ) {
		case LIED: { Lied l = new Lied(); l.setTitel(name); o = l; break; }
		case TEXT: { Text t = new Text(); t.setTitel(name); o = t; break; }
		case BILD: { Bild b = new Bild(); b.setTitel(name); o = b; break; }
		// AKT, SUCH and unknown types add nothing.
		default: return;
		}
		anhaengen(typ, o);
	}

	/** Neues Lied an seiner alphabetischen Stelle. */
	public void sort(String name) {
		Lied l = new Lied();
		l.setTitel(name);
		einsortieren(l);
	}

	private void einsortieren(Lied l) {
		int k = 0;
		// Linear scan for the first title that sorts after the new one; equal titles compare as 0,
		// so a new song goes behind existing songs with the same title. Example: titles "A", "C",
		// new "B": k goes 0 to 1 and stops at "C", so the song is inserted at 1.
		while (k < titel[LIED].size() && sortierung.compare(titel[LIED].get(k), l.getTitel()) <= 0)
			k++;
		liste[LIED].add(k, l);
		titel[LIED].add(k, l.getTitel());
		// The inserted song becomes current, wherever it landed.
		nr[LIED] = k;
	}

	public boolean titelExists(String name, int typ) {
		// Exact, case-sensitive match, unlike the collator order.
		return titel[typ].contains(name);
	}

	/** Benennt den aktuellen Eintrag um; Lieder werden neu einsortiert. */
	public void changeTitel(String name, int typ) {
		int i = nr[typ];
		// Reads through hole so an empty list (nr -1) gives null and nothing changes.
		Object o = hole(typ, i);
		if (null == o)
			return;
		switch (typ) {
		case LIED:
			((Lied) o).setTitel(name);
			// Removing and reinserting moves a renamed song to its new sorted place; einsortieren
			// also moves nr to follow it.
			liste[typ].remove(i);
			titel[typ].remove(i);
			einsortieren((Lied) o);
			break;
		case TEXT:
			((Text) o).setTitel(name);
			titel[typ].set(i, name);
			break;
		case BILD:
			((Bild) o).setTitel(name);
			titel[typ].set(i, name);
			break;
		}
		// Every wrapper in AKT and SUCH recomputes its title, not just those for the renamed
		// entry, because the wrappers do not record which list entry they came from.
		for (int t = AKT; t <= SUCH; t++) {
			for (int k = 0; k < liste[t].size(); k++) {
				Aktuell a = (Aktuell) liste[t].get(k);
				a.setTitel();
				titel[t].set(k, a.getTitel());
			}
		}
	}

	public Kommentar getKommentar(int i, int typ) {
		// Throws ArrayIndexOutOfBoundsException for an index outside the list.
		return kommentarVon(liste[typ].get(i));
	}

	private static Kommentar kommentarVon(Object o) {
		if (o instanceof Lied)
			return ((Lied) o).getKommentar();
		if (o instanceof Text)
			return ((Text) o).getKommentar();
		return ((Bild) o).getKommentar();
	}

	public void setKommentar(Kommentar k, int i, int typ) {
		Object o = liste[typ].get(i);
		if (o instanceof Lied)
			((Lied) o).setKommentar(k);
		else if (o instanceof Text)
			((Text) o).setKommentar(k);
		else
			((Bild) o).setKommentar(k);
	}

	// Löschen und Verschieben

	/**
	 * Löscht Eintrag i. Aktuell-Einträge und Suchergebnisse, die auf ein gelöschtes Lied, einen
	 * Text oder ein Bild zeigen, werden mit entfernt; Labels, Hintergrundbilder und das Logo des
	 * Ablaufplans folgen.
	 */
	public void del(int i, int typ) {
		if (i < 0 || i >= liste[typ].size())
			return;
		Object o = liste[typ].remove(i);
		titel[typ].remove(i);
		// Keeps nr on a valid entry. Example: size 3, nr 2, deleting 2 leaves size 2, so nr
		// becomes 1; nr 2 and deleting 0 also gives 1, the same song; nr 0 and deleting 0 keeps 0,
		// now the next entry; removing the only entry gives -1.
		if (nr[typ] >= liste[typ].size() || nr[typ] > i)
			nr[typ]--;
		switch (typ) {
		case AKT:
			// Labels point into AKT, so a label on the deleted entry is cleared and labels behind
			// it move down by one.
			for (int k = 0; k < label.length; k++) {
				if (label[k] == i)
					label[k] = -1;
				else if (label[k] > i)
					label[k]--;
			}
			break;
		case SUCH:
			break;
		default:
			if (typ == BILD) {
				for (int k = 0; k < hgBild.length; k++) {
					if (hgBild[k] == i)
						hgBild[k] = -1;
					else if (hgBild[k] > i)
						hgBild[k]--;
				}
				// The schedule's logo is a picture index too: a logo on the deleted picture
				// removes the schedule entry, and a later one shifts down.
				AblaufPlan plan = einstellungen.getAblaufPlan();
				if (plan.getIndex() == i)
					plan.delAblaufPlan();
				else if (plan.getIndex() > i)
					plan.setIndex(plan.getIndex() - 1);
			}
			// Removes every wrapper whose content is the deleted object by identity, SUCH first,
			// walking backwards so removals do not shift entries still to be visited; the
			// recursive del on AKT also corrects the labels.
			for (int t = SUCH; t >= AKT; t--) {
				for (int k = liste[t].size() - 1; k >= 0; k--) {
					if (inhalt((Aktuell) liste[t].get(k)) == o)
						del(k, t);
				}
			}
		}
	}

	public void hoch(int i, int typ) {
		// At i 0, a becomes -1 and tausche does nothing; runter on the last entry gets stopped by
		// the b check.
		tausche(typ, i - 1, i);
	}

	public void runter(int i, int typ) {
		tausche(typ, i, i + 1);
	}

	/** Vertauscht die Einträge a und b; Labels, Hintergrundbilder und das Logo folgen. */
	private void tausche(int typ, int a, int b) {
		// nr is left unchanged, so it keeps pointing at the same position, not at the same object.
		if (a < 0 || b >= liste[typ].size())
			return;
		// Vector.set returns the element it replaced, so this puts a's element at b and the former
		// b element at a in one statement.
		liste[typ].set(a, liste[typ].set(b, liste[typ].get(a)));
		titel[typ].set(a, titel[typ].set(b, titel[typ].get(a)));
		if (typ == AKT)
			tauscheIndex(label, a, b);
		if (typ == BILD) {
			tauscheIndex(hgBild, a, b);
			AblaufPlan plan = einstellungen.getAblaufPlan();
			// Wrapped in a one-element array so that tauscheIndex can swap the logo index like the
			// other slots.
			int[] logo = { plan.getIndex() };
			tauscheIndex(logo, a, b);
			plan.setIndex(logo[0]);
		}
	}

	private static void tauscheIndex(int[] werte, int a, int b) {
		// Every slot that held a now holds b and the other way round; slots with other values or
		// -1 stay unchanged.
		for (int k = 0; k < werte.length; k++) {
			if (werte[k] == a)
				werte[k] = b;
			else if (werte[k] == b)
				werte[k] = a;
		}
	}

	// Aktuell, Labels, Hintergrundbilder

	/** Hängt Eintrag i der Lieder, Texte, Bilder oder Suchergebnisse an Aktuell an. */
	public void nachAkt(int i, int typ) {
		if (i < 0 || i >= liste[typ].size())
			return;
		Object o = liste[typ].get(i);
		// Search results are unwrapped first, so AKT never holds a wrapper of a wrapper, and
		// deleting the underlying object still finds it.
		if (typ == SUCH)
			o = inhalt((Aktuell) o);
		anhaengen(AKT, neuesAktuell(o));
	}

	public int getLabel(int nummer) {
		// Returns -1 for an unset label; nummer must be 0 to 10.
		return label[nummer];
	}

	public void setLabel(int aktIndex, int nummer) {
		// No range check on aktIndex; the caller must pass a valid AKT index or -1.
		label[nummer] = aktIndex;
	}

	public void delLabel() {
		for (int k = 0; k < label.length; k++)
			label[k] = -1;
	}

	public int gethgBild(int nummer) {
		return hgBild[nummer];
	}

	public void sethgBild(int bildIndex, int nummer) {
		hgBild[nummer] = bildIndex;
	}

	public void delhgBild() {
		for (int k = 0; k < hgBild.length; k++)
			hgBild[k] = -1;
	}

	// Seiten

	public void addStrophe() {
		// getLied() gives null when no song is selected, and then nothing happens; otherwise the
		// blank page is appended and shown.
		Lied l = getLied();
		if (null != l) {
			l.addStrophe(new Strophe());
			l.setAktStrophe(l.getMaxStrophen());
		}
	}

	public void insertStrophe() {
		Lied l = getLied();
		if (null != l)
			l.insertStrophe(new Strophe());
	}

	public void delStrophe() {
		Lied l = getLied();
		if (null != l)
			l.removeStrophe();
	}

	public void addText() {
		Text t = getText();
		if (null != t) {
			t.addText(new Strophe());
			t.setAktText(t.getMaxText());
		}
	}

	public void insertText() {
		Text t = getText();
		if (null != t)
			t.insertText(new Strophe());
	}

	public void delText() {
		Text t = getText();
		if (null != t)
			t.removeText();
	}

	// Duplikate

	/** Kopiert Lied i mit allen Seiten, Kommentar und Einstellungen unter neuem Titel. */
	public void dupli(int typ, int i, String name) {
		// Reading the original through getLied also makes it current, until einsortieren selects
		// the new copy.
		Lied org = getLied(i);
		if (typ != LIED || null == org)
			return;
		Lied kopie = new Lied();
		kopie.setTitel(name);
		seitenSetzen(kopie, seiten(org));
		Kommentar k = org.getKommentar();
		// Author objects are rebuilt so that editing names in the copy leaves the original
		// untouched; the remaining fields are passed as they are.
		kopie.setKommentar(new Kommentar(kopie(k.getLiedmacher()), kopie(k.getTexter()),
				kopie(k.getTranslater()), k.getJahr(), k.getSonstiges(), k.getVerlag(), k.getVersion()));
		kopie.applyTextEinstellungen(org.getTextEinstellungen());
		// Links the copy to its original; suchen, dupliSuch and the XML export rely on this link.
		kopie.setKopie(org);
		einsortieren(kopie);
	}

	private static Autor kopie(Autor a) {
		return new Autor(a.getVorname(), a.getName());
	}

	/** Die Seiten eines Liedes oder Textes; seine aktuelle Seite bleibt. */
	private static Vector<Strophe> seiten(Object o) {
		Vector<Strophe> v = new Vector<Strophe>();
		if (o instanceof Lied) {
			Lied l = (Lied) o;
			// Pages are read by stepping the current page from 1 to the last and then restoring
			// it, so callers see no change of position.
			int aS = l.getAktStrophe();
			for (int k = 1; k <= l.getMaxStrophen(); k++) {
				l.setAktStrophe(k);
				v.add(l.getStrophe());
			}
			l.setAktStrophe(aS);
		} else {
			Text t = (Text) o;
			int aS = t.getAktText();
			for (int k = 1; k <= t.getMaxText(); k++) {
				t.setAktText(k);
				v.add(t.getText());
			}
			t.setAktText(aS);
		}
		return v;
	}

	/** Ersetzt die Seiten eines Liedes oder Textes durch Kopien der gegebenen Seiten. */
	private static void seitenSetzen(Object nach, Vector<Strophe> seiten) {
		for (int k = 0; k < seiten.size(); k++) {
			// Each page is rebuilt line by line with its refrain, start and bridge flags, so the
			// target never shares a Strophe with the source.
			Strophe alt = seiten.get(k), neu = new Strophe();
			for (int z = 0; z < Strophe.maxZeile; z++)
				neu.set(alt.get(z), z);
			neu.setRefrain(alt.getRefrain());
			neu.setAnfang(alt.getAnfang());
			neu.setBridge(alt.getBridge());
			if (nach instanceof Lied) {
				Lied l = (Lied) nach;
				if (k == 0) {
					// The first page trims the target down to one page and overwrites it, since a
					// song always keeps at least one page; further pages are appended. An empty
					// vector changes nothing at all.
					while (l.getMaxStrophen() > 1)
						l.removeStrophe(1);
					l.setAuswahl();
					l.setStrophe(neu);
				} else
					l.addStrophe(neu);
				l.setAuswahl();
			} else {
				Text t = (Text) nach;
				if (k == 0) {
					while (t.getMaxText() > 1)
						t.removeText(1);
					t.setAuswahl();
					t.setText(neu);
				} else
					t.addText(neu);
				t.setAuswahl();
			}
		}
	}

	/** Löscht alle Duplikate des Liedes. */
	public void dupliDel(Lied mutter) {
		Suchen s = new Suchen(mutter);
		// Walks backwards because del removes entries and their wrappers, which would shift
		// indices not yet visited.
		for (int k = liste[LIED].size() - 1; k >= 0; k--) {
			if (s.isDuplikat((Lied) liste[LIED].get(k)))
				del(k, LIED);
		}
	}

	/** Listet alle Duplikate des Liedes als Suchergebnisse. */
	public boolean dupliSuch(Lied mutter) {
		// Clears earlier results first; anhaengen leaves the last duplicate current.
		leeren(SUCH);
		Suchen s = new Suchen(mutter);
		for (Object o : liste[LIED]) {
			if (s.isDuplikat((Lied) o))
				anhaengen(SUCH, new Aktuell((Lied) o));
		}
		return !liste[SUCH].isEmpty();
	}

	/** Übernimmt die Seiten des Originals in alle Duplikate und listet sie als Suchergebnisse. */
	public boolean dupliAkt(Lied mutter) {
		boolean gefunden = dupliSuch(mutter);
		// Each duplicate gets fresh copies of the original's pages, because seitenSetzen copies
		// each page line by line.
		for (Object o : liste[SUCH])
			seitenSetzen(((Aktuell) o).getLied(), seiten(mutter));
		return gefunden;
	}

	// Suchen

	private void leeren(int typ) {
		liste[typ].clear();
		titel[typ].clear();
		nr[typ] = -1;
	}

	/**
	 * Füllt die Suchergebnisse mit allen Liedern, Texten und Bildern, auf die die Suche zutrifft.
	 * Ein Duplikat, dessen Original auch gefunden wurde, wird nur einmal angezeigt.
	 */
	public boolean suchen(Suchen s) {
		leeren(SUCH);
		Vector<Lied> treffer = new Vector<Lied>();
		for (Object o : liste[LIED]) {
			Lied l = (Lied) o;
			// isdrinn may move the current page while searching, so each song's page is saved and
			// restored.
			int seite = l.getAktStrophe();
			if (s.isdrinn(l))
				treffer.add(l);
			l.setAktStrophe(seite);
		}
		// Songs are collected first so a copy can be dropped when its original also matched,
		// whatever their order. Example: original and copy both match, so only the original is
		// listed; if only the copy matches, it is listed.
		for (Lied l : treffer) {
			if (!(l.getKopie() && treffer.contains(l.getMutter())))
				anhaengen(SUCH, new Aktuell(l));
		}
		for (Object o : liste[TEXT]) {
			Text t = (Text) o;
			int seite = t.getAktText();
			if (s.isdrinn(t))
				anhaengen(SUCH, new Aktuell(t));
			t.setAktText(seite);
		}
		for (Object o : liste[BILD]) {
			if (s.isdrinn((Bild) o))
				anhaengen(SUCH, new Aktuell((Bild) o));
		}
		return !liste[SUCH].isEmpty();
	}

	// Datei

	/**
	 * Schreibt alles in eine Datei: Einstellungen, Nachrichten, Lieder, Texte, die Bilder mit
	 * ihren Bilddaten (PNG, oder JPG wenn Einstellungen und Bild es sagen), Aktuell als Verweise,
	 * Labels und Hintergrundbilder.
	 */
	public boolean speichern(File f) {
		// The write order here is the file format; oeffnen reads exactly this sequence. The stream
		// is closed in every case, and any IOException, including an object that cannot be
		// serialized, gives false.
		try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) {
			out.writeObject(KENNUNG);
			out.writeObject(einstellungen);
			out.writeObject(news);
			out.writeObject(liste[LIED]);
			out.writeObject(liste[TEXT]);
			// BufferedImage is not serializable, so each picture is written as its settings object
			// followed by its encoded bytes, or null when it has no image.
			out.writeInt(liste[BILD].size());
			for (Object o : liste[BILD]) {
				Bild b = (Bild) o;
				out.writeObject(b.getDaten());
				out.writeObject(bildBytes(b.getBild(), einstellungen.getJPG() && b.getJPG()));
			}
			// AKT is written as type and index pairs, not wrappers, so that after loading its
			// wrappers point at the loaded objects.
			out.writeInt(liste[AKT].size());
			for (Object o : liste[AKT]) {
				Aktuell a = (Aktuell) o;
				out.writeInt(a.getTyp());
				out.writeInt(liste[a.getTyp()].indexOf(inhalt(a)));
			}
			out.writeObject(label);
			out.writeObject(hgBild);
			return true;
		} catch (IOException e) {
			System.err.println("Fehler beim Speichern von " + f + ": " + e);
			return false;
		}
	}

	private static byte[] bildBytes(BufferedImage img, boolean jpg) throws IOException {
		if (null == img)
			return null;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// JPEG has no alpha channel, so an image with transparency is written as PNG even when JPG
		// is requested.
		ImageIO.write(img, jpg && !img.getColorModel().hasAlpha() ? "jpg" : "png", bytes);
		return bytes.toByteArray();
	}

	/**
	 * Lädt eine mit speichern() geschriebene Datei in dieses Objekt. Eine fehlende oder fremde
	 * Datei lässt die Daten, wie sie sind.
	 */
	@SuppressWarnings("unchecked")
	public boolean oeffnen(File f) {
		// Everything is read into locals first, and the fields are replaced only after the whole
		// file was read; any exception on the way, a wrong cast included, leaves the data as it
		// was and returns false.
		try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(f)))) {
			if (!KENNUNG.equals(in.readObject()))
				return false;
			Einstellungen e = (Einstellungen) in.readObject();
			Vector<String> n = (Vector<String>) in.readObject();
			// Indexed by LIED, TEXT and BILD, so this relies on those being 0 to 2, as the loop
			// below does with t < 3.
			Vector<Object>[] neu = new Vector[3];
			neu[LIED] = (Vector<Object>) in.readObject();
			neu[TEXT] = (Vector<Object>) in.readObject();
			neu[BILD] = new Vector<Object>(1, 1);
			for (int k = in.readInt(); k > 0; k--) {
				Bild b = new Bild((BildDaten) in.readObject());
				byte[] bytes = (byte[]) in.readObject();
				if (null != bytes)
					b.setBild(ImageIO.read(new ByteArrayInputStream(bytes)));
				neu[BILD].add(b);
			}
			Vector<Object> akt = new Vector<Object>(1, 1);
			for (int k = in.readInt(); k > 0; k--) {
				int typ = in.readInt();
				// Rebuilds each AKT wrapper around the loaded object at the stored index.
				akt.add(neuesAktuell(neu[typ].get(in.readInt())));
			}
			int[] l = (int[]) in.readObject();
			int[] h = (int[]) in.readObject();

			einstellungen = e;
			news = n;
			// All five lists are rebuilt through anhaengen so the titles are derived again; search
			// results start empty, and nr is then reset to the first entry or -1.
			for (int t = 0; t < 5; t++) {
				leeren(t);
				Vector<Object> v = t < 3 ? neu[t] : t == AKT ? akt : new Vector<Object>();
				for (Object o : v)
					anhaengen(t, o);
				nr[t] = v.isEmpty() ? -1 : 0;
			}
			label = l;
			hgBild = h;
			fontloeschen();
			return true;
		} catch (Exception e) {
			System.err.println("Fehler beim Öffnen von " + f + ": " + e);
			return false;
		}
	}

	// Export und Import

	/** Exportiert als Text, HTML oder XML (EXPORT_TEXT, EXPORT_HTML, EXPORT_XML), wie der Reiter Export sagt. */
	public boolean exportieren(File f, int alsWas) {
		// XML goes through a DOM transformer; text and HTML are built as strings and written as
		// UTF-8, replacing any existing file.
		try {
			if (alsWas == EXPORT_XML) {
				xmlExport(f);
				return true;
			}
			String inhalt = alsWas == EXPORT_HTML ? htmlExport() : textExport();
			Files.write(f.toPath(), inhalt.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (Exception e) {
			System.err.println("Fehler beim Exportieren nach " + f + ": " + e);
			return false;
		}
	}

	/** Die Zeilen einer Seite bis zur letzten, die etwas enthält. */
	private static int zeilen(Strophe s) {
		int n = Strophe.maxZeile;
		while (n > 0 && s.get(n - 1).trim().length() == 0)
			n--;
		return n;
	}

	private String textExport() {
		Einstellungen e = einstellungen;
		StringBuilder text = new StringBuilder();
		for (Object o : liste[LIED]) {
			Vector<Strophe> seiten = seiten(o);
			// The number is the song's position in the list plus one.
			text.append(e.getLiedNr() ? (liste[LIED].indexOf(o) + 1) + ". " : "").append(titelVon(o));
			// Counts pages marked as a verse start, which the export reports as the number of
			// verses.
			int anfaenge = 0;
			for (Strophe s : seiten)
				if (s.getAnfang())
					anfaenge++;
			if (e.getStrophenNr())
				text.append(" (Strophen: ").append(anfaenge).append(")");
			if (e.getSeitenAnzahl())
				text.append(" (Seiten: ").append(seiten.size()).append(")");
			text.append("\n\n");
			seitenText(text, seiten, e.getBridgeNr());
		}
		for (Object o : liste[TEXT]) {
			text.append(titelVon(o)).append("\n\n");
			seitenText(text, seiten(o), false);
		}
		return text.toString();
	}

	private static void seitenText(StringBuilder text, Vector<Strophe> seiten, boolean bruecken) {
		for (Strophe s : seiten) {
			if (bruecken && s.getBridge())
				text.append("[Brücke]\n");
			for (int z = 0; z < zeilen(s); z++)
				text.append(s.get(z)).append("\n");
			text.append("\n");
		}
	}

	private static String html(String s) {
		// The ampersand is replaced first; otherwise the entities made by the later replacements
		// would be escaped again, so "<" would become "&amp;lt;".
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private String htmlExport() {
		Einstellungen e = einstellungen;
		StringBuilder h = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" "
				+ "\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n"
				+ "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n<head>\n<title>LoBeT</title>\n");
		if (e.getIfStyle())
			h.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(html(e.getStyle())).append("\"/>\n");
		h.append("</head>\n<body>\n");
		for (int t = LIED; t <= TEXT; t++) {
			h.append(t == LIED ? "<h1>Lieder</h1>\n" : "<h1>Texte</h1>\n");
			for (Object o : liste[t]) {
				h.append("<h2>").append(html(titelVon(o))).append("</h2>\n");
				String k = kommentarText(kommentarVon(o));
				// The comment paragraph is written only when enabled and when there is something
				// in it.
				if (e.getKommentare() && k.length() > 0)
					h.append("<p class=\"kommentar\">").append(html(k)).append("</p>\n");
				for (Strophe s : seiten(o)) {
					h.append("<p>");
					for (int z = 0; z < zeilen(s); z++)
						h.append(z > 0 ? "<br/>" : "").append(html(s.get(z)));
					h.append("</p>\n");
				}
			}
		}
		h.append("<h1>Statistiken</h1>\n<table>\n<tr><th>Lied</th><th>gezeigt</th><th>zuletzt</th></tr>\n");
		// One row per song that statistik selects, with its show count and last time shown.
		for (Lied l : statistik())
			h.append("<tr><td>").append(html(l.getTitel())).append("</td><td>").append(l.getStatistiken())
					.append("</td><td>").append(new SimpleDateFormat("dd.MM.yyyy HH:mm").format(new Date(l.getTimeStatistiken())))
					.append("</td></tr>\n");
		return h.append("</table>\n</body>\n</html>\n").toString();
	}

	private static String kommentarText(Kommentar k) {
		String[][] teile = { { "Musik: ", name(k.getLiedmacher()) }, { "Text: ", name(k.getTexter()) },
				{ "Übersetzung: ", name(k.getTranslater()) }, { "© ", k.getJahr() > 0 ? "" + k.getJahr() : "" },
				{ "", k.getVerlag() }, { "", k.getSonstiges() } };
		StringBuilder text = new StringBuilder();
		// Parts with an empty value are skipped, and the rest are joined with "; ". Example: only
		// a composer and a year of 0 give "Musik: " and the name, since a year of 0 or less
		// becomes empty.
		for (String[] teil : teile)
			if (teil[1].trim().length() > 0)
				text.append(text.length() > 0 ? "; " : "").append(teil[0]).append(teil[1].trim());
		return text.toString();
	}

	private static String name(Autor a) {
		// Trimming leaves no stray space when one name part is empty; with both empty the result
		// is "" and the part is skipped.
		return (a.getVorname() + " " + a.getName()).trim();
	}

	/**
	 * Die gezeigten Lieder, nach ihrer Anzahl sortiert; mit "Ab Wann Beschränkung" nur die, die in
	 * den letzten Tagen, Wochen oder Monaten gezeigt wurden.
	 */
	private Vector<Lied> statistik() {
		Calendar grenze = Calendar.getInstance();
		int[] einheit = { Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH };
		// The limit is now minus the stored count plus one in days, weeks or months, chosen by
		// index 0, 1 or 2. Example: type 1, count 2 goes back three weeks.
		grenze.add(einheit[einstellungen.getEndStatsTyp()], -(einstellungen.getEndStatsInt() + 1));
		Vector<Lied> v = new Vector<Lied>();
		for (Object o : liste[LIED]) {
			Lied l = (Lied) o;
			// Songs never shown are always left out; with the limit switched off all other songs
			// are kept.
			if (l.getStatistiken() > 0 && (!einstellungen.getEndStats() || l.getTimeStatistiken() >= grenze.getTimeInMillis()))
				v.add(l);
		}
		final int richtung = einstellungen.getAufsteigend() ? 1 : -1;
		Collections.sort(v, new Comparator<Lied>() {
			public int compare(Lied a, Lied b) {
				// Collections.sort is stable, so songs with equal counts keep their list order.
				return richtung * (a.getStatistiken() - b.getStatistiken());
			}
		});
		return v;
	}

	/** Schreibt die gewählten Listen als Elemente Lied und Text, die importieren() wieder liest. */
	private void xmlExport(File f) throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element wurzel = doc.createElement("LoBeT");
		doc.appendChild(wurzel);
		Vector<Object> was = new Vector<Object>();
		// Either the contents of the running list, without pictures and each object once, or the
		// full song and text lists as the flags choose.
		if (einstellungen.getXMLakt()) {
			for (Object a : liste[AKT]) {
				Object o = inhalt((Aktuell) a);
				if (!(o instanceof Bild) && !was.contains(o))
					was.add(o);
			}
		} else {
			if (einstellungen.getXMLlied())
				was.addAll(liste[LIED]);
			if (einstellungen.getXMLtext())
				was.addAll(liste[TEXT]);
		}
		for (Object o : was) {
			Element el = doc.createElement(o instanceof Lied ? "Lied" : "Text");
			el.setAttribute("titel", titelVon(o));
			if (o instanceof Lied) {
				Lied l = (Lied) o;
				// Only copies get an original attribute; importieren uses it to link a copy back
				// to its original.
				if (l.getKopie())
					el.setAttribute("original", l.getOriginal());
				el.setAttribute("anzahl", "" + l.getStatistiken());
				el.setAttribute("zuletzt", "" + l.getTimeStatistiken());
			}
			Kommentar k = kommentarVon(o);
			Element km = doc.createElement("Kommentar");
			km.setAttribute("version", "" + k.getVersion());
			km.setAttribute("jahr", "" + k.getJahr());
			km.setAttribute("verlag", k.getVerlag());
			String[] rollen = { "Liedmacher", "Texter", "Translater" };
			Autor[] autoren = { k.getLiedmacher(), k.getTexter(), k.getTranslater() };
			for (int r = 0; r < 3; r++) {
				Element a = doc.createElement(rollen[r]);
				a.setAttribute("vorname", autoren[r].getVorname());
				a.setAttribute("name", autoren[r].getName());
				km.appendChild(a);
			}
			Element sonstiges = doc.createElement("Sonstiges");
			sonstiges.setTextContent(k.getSonstiges());
			km.appendChild(sonstiges);
			el.appendChild(km);
			for (Strophe s : seiten(o)) {
				Element seite = doc.createElement("Seite");
				seite.setAttribute("refrain", "" + s.getRefrain());
				seite.setAttribute("anfang", "" + s.getAnfang());
				seite.setAttribute("bridge", "" + s.getBridge());
				for (int z = 0; z < zeilen(s); z++) {
					Element zeile = doc.createElement("Zeile");
					zeile.setTextContent(s.get(z));
					seite.appendChild(zeile);
				}
				el.appendChild(seite);
			}
			wurzel.appendChild(el);
		}
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		// The output is indented and written straight to the file.
		t.transform(new DOMSource(doc), new StreamResult(f));
	}

	/**
	 * Liest einen XML-Export. Bei einem Titel, den es schon gibt, entscheidet der Reiter
	 * XML-Import: Bestand bevorzugen, Import bevorzugen oder die Versionen der Kommentare
	 * vergleichen. Duplikate werden wieder mit ihrem Original verbunden.
	 */
	public boolean importieren(File f) {
		CountTag anzahl = new CountTag(f);
		// If the counts report no songs and no texts, the file is not parsed at all.
		if (anzahl.liedAnzahl + anzahl.textAnzahl == 0)
			return false;
		Vector<Object> neu = new Vector<Object>();
		try {
			Element wurzel = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
			if (!"LoBeT".equals(wurzel.getTagName()))
				return false;
			NodeList elemente = wurzel.getChildNodes();
			for (int i = 0; i < elemente.getLength(); i++) {
				// Skips the whitespace text nodes between the elements.
				if (!(elemente.item(i) instanceof Element))
					continue;
				Element el = (Element) elemente.item(i);
				// A missing Kommentar or role element, or a number that does not parse, throws
				// here; the catch returns false before anything in the lists has changed.
				Element km = (Element) el.getElementsByTagName("Kommentar").item(0);
				Kommentar k = new Kommentar(autor(km, "Liedmacher"), autor(km, "Texter"), autor(km, "Translater"),
						Integer.parseInt(km.getAttribute("jahr")), km.getElementsByTagName("Sonstiges").item(0).getTextContent(),
						km.getAttribute("verlag"), Integer.parseInt(km.getAttribute("version")));
				Object o;
				// Any element not named Lied is read as a text.
				if ("Lied".equals(el.getTagName())) {
					XMLLied l = new XMLLied();
					// DOM getAttribute returns an empty string for a missing attribute, so a song
					// that is no copy gets an empty original.
					l.setOriginal(el.getAttribute("original"));
					l.setKommentar(k);
					l.setTitel(el.getAttribute("titel"));
					l.setStatistiken(Integer.parseInt(el.getAttribute("anzahl")), Long.parseLong(el.getAttribute("zuletzt")));
					o = l;
				} else {
					Text t = new Text();
					t.setKommentar(k);
					t.setTitel(el.getAttribute("titel"));
					o = t;
				}
				Vector<Strophe> seiten = new Vector<Strophe>();
				NodeList seitenElemente = el.getElementsByTagName("Seite");
				for (int n = 0; n < seitenElemente.getLength(); n++) {
					Element seite = (Element) seitenElemente.item(n);
					Strophe s = new Strophe();
					s.setRefrain(Boolean.parseBoolean(seite.getAttribute("refrain")));
					s.setAnfang(Boolean.parseBoolean(seite.getAttribute("anfang")));
					s.setBridge(Boolean.parseBoolean(seite.getAttribute("bridge")));
					NodeList zeilen = seite.getElementsByTagName("Zeile");
					for (int z = 0; z < zeilen.getLength(); z++)
						s.set(zeilen.item(z).getTextContent(), z);
					seiten.add(s);
				}
				// Without any Seite elements the new object keeps its default page.
				seitenSetzen(o, seiten);
				neu.add(o);
			}
		} catch (Exception e) {
			System.err.println("Fehler beim Importieren von " + f + ": " + e);
			return false;
		}

		int modus = einstellungen.getImport();
		Vector<XMLLied> kopien = new Vector<XMLLied>();
		for (Object o : neu) {
			int typ = o instanceof Lied ? LIED : TEXT;
			int k = titel[typ].indexOf(titelVon(o));
			int vNeu = kommentarVon(o).getVersion(), vAlt = k < 0 ? 0 : getKommentar(k, typ).getVersion();
			// An existing title is kept unless mode is 1 (prefer import) or mode is 2 and the
			// import is newer, or equal with the version option on. Example: mode 2, existing
			// version 3, imported 3, option off, so it is skipped. New titles are always added.
			if (k >= 0 && !(modus == 1 || (modus == 2 && (vNeu > vAlt || (vNeu == vAlt && einstellungen.getVersionImport())))))
				continue;
			// Replacing in place keeps the position; the title is the same, so the sorted order
			// still holds.
			if (k >= 0)
				ersetzen(typ, k, o);
			else if (typ == LIED)
				einsortieren((Lied) o);
			else
				anhaengen(TEXT, o);
			// Every imported song is an XMLLied, so the cast holds; copies are collected for
			// linking after all entries are in.
			if (typ == LIED && ((XMLLied) o).getOriginal().length() > 0)
				kopien.add((XMLLied) o);
		}
		for (XMLLied l : kopien) {
			// Linking waits until the end, so an original that appears later in the file is still
			// found; a copy whose original title is absent stays unlinked.
			int m = titel[LIED].indexOf(l.getOriginal());
			if (m >= 0)
				l.setKopie((Lied) liste[LIED].get(m));
		}
		return true;
	}

	private static Autor autor(Element km, String rolle) {
		Element a = (Element) km.getElementsByTagName(rolle).item(0);
		// Throws NullPointerException if the role element is missing, which importieren catches.
		return new Autor(a.getAttribute("vorname"), a.getAttribute("name"));
	}

	/** Setzt neu an die Stelle k; Aktuell, Suchergebnisse und Duplikate zeigen dann darauf. */
	private void ersetzen(int typ, int k, Object neu) {
		// The title vector stays as it is, because the new object has the same title.
		Object alt = liste[typ].set(k, neu);
		for (int t = AKT; t <= SUCH; t++) {
			for (int i = 0; i < liste[t].size(); i++)
				if (inhalt((Aktuell) liste[t].get(i)) == alt)
					liste[t].set(i, neuesAktuell(neu));
		}
		for (Object o : liste[LIED])
			if (((Lied) o).getMutter() == alt)
				((Lied) o).setKopie((Lied) neu);
	}
}
