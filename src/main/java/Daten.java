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
import java.text.Collator;
import java.util.Locale;
import java.util.Vector;

import javax.imageio.ImageIO;

/**
 * Das Datenmodell: Lieder, Texte, Bilder, die Aktuell-Liste, die Suchergebnisse, Labels,
 * Hintergrundbilder, Newsticker-Nachrichten und die Einstellungen. Die fünf Listen werden mit den
 * Typen von Schirm angesprochen (LIED 0, TEXT 1, BILD 2, AKT 3, SUCH 4); zu jeder Liste gehört
 * die Liste der Titel, die die JLists zeigen, und der aktuelle Eintrag.
 */
public class Daten {
	/** Die Listentypen, wie Schirm sie zählt. */
	private static final int LIED = Aktuell.LIED, TEXT = Aktuell.TEXT, BILD = Aktuell.BILD, AKT = 3, SUCH = 4;

	/** Was exportieren() schreibt. */
	public static final int EXPORT_TEXT = 0, EXPORT_HTML = 1, EXPORT_XML = 2;

	/** Kennung am Anfang jeder Datendatei. */
	private static final String KENNUNG = "LoBeT-Daten 1";

	private Einstellungen einstellungen = new Einstellungen();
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

	private Collator sortierung = Collator.getInstance(Locale.GERMAN);

	@SuppressWarnings("unchecked")
	public Daten() {
		liste = new Vector[5];
		titel = new Vector[5];
		for (int i = 0; i < 5; i++) {
			liste[i] = new Vector<Object>(1, 1);
			titel[i] = new Vector<String>(1, 1);
		}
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
		for (Object o : liste[LIED])
			((Lied) o).setOldFont(-1);
		for (Object o : liste[TEXT])
			((Text) o).setOldFont(-1);
	}

	// Listen und aktueller Eintrag

	public Vector<String> getVector(int typ) {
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
		if (i < 0 || i >= liste[typ].size())
			return null;
		nr[typ] = i;
		return liste[typ].get(i);
	}

	public Lied getLied(int i) {
		return (Lied) hole(LIED, i);
	}

	public Lied getLied() {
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
		Aktuell a = getSuch(i);
		if (null == a)
			return -1;
		return liste[a.getTyp()].indexOf(inhalt(a));
	}

	/** Das Lied, der Text oder das Bild eines Aktuell. */
	private static Object inhalt(Aktuell a) {
		switch (a.getTyp()) {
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
		liste[typ].add(o);
		titel[typ].add(titelVon(o));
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
		while (k < titel[LIED].size() && sortierung.compare(titel[LIED].get(k), l.getTitel()) <= 0)
			k++;
		liste[LIED].add(k, l);
		titel[LIED].add(k, l.getTitel());
		nr[LIED] = k;
	}

	public boolean titelExists(String name, int typ) {
		return titel[typ].contains(name);
	}

	/** Benennt den aktuellen Eintrag um; Lieder werden neu einsortiert. */
	public void changeTitel(String name, int typ) {
		int i = nr[typ];
		Object o = hole(typ, i);
		if (null == o)
			return;
		switch (typ) {
		case LIED:
			((Lied) o).setTitel(name);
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
		for (int t = AKT; t <= SUCH; t++) {
			for (int k = 0; k < liste[t].size(); k++) {
				Aktuell a = (Aktuell) liste[t].get(k);
				a.setTitel();
				titel[t].set(k, a.getTitel());
			}
		}
	}

	public Kommentar getKommentar(int i, int typ) {
		Object o = liste[typ].get(i);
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
	 * Text oder ein Bild zeigen, werden mit entfernt; Labels und Hintergrundbilder folgen.
	 */
	public void del(int i, int typ) {
		if (i < 0 || i >= liste[typ].size())
			return;
		Object o = liste[typ].remove(i);
		titel[typ].remove(i);
		if (nr[typ] >= liste[typ].size() || nr[typ] > i)
			nr[typ]--;
		switch (typ) {
		case AKT:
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
			}
			for (int t = SUCH; t >= AKT; t--) {
				for (int k = liste[t].size() - 1; k >= 0; k--) {
					if (inhalt((Aktuell) liste[t].get(k)) == o)
						del(k, t);
				}
			}
		}
	}

	public void hoch(int i, int typ) {
		tausche(typ, i - 1, i);
	}

	public void runter(int i, int typ) {
		tausche(typ, i, i + 1);
	}

	/** Vertauscht die Einträge a und b; Labels, Hintergrundbilder und das Logo folgen. */
	private void tausche(int typ, int a, int b) {
		if (a < 0 || b >= liste[typ].size())
			return;
		liste[typ].set(a, liste[typ].set(b, liste[typ].get(a)));
		titel[typ].set(a, titel[typ].set(b, titel[typ].get(a)));
		if (typ == AKT)
			tauscheIndex(label, a, b);
		if (typ == BILD) {
			tauscheIndex(hgBild, a, b);
			AblaufPlan plan = einstellungen.getAblaufPlan();
			int[] logo = { plan.getIndex() };
			tauscheIndex(logo, a, b);
			if (logo[0] != plan.getIndex())
				plan.setAblaufPlan(logo[0], plan.getLogoText());
		}
	}

	private static void tauscheIndex(int[] werte, int a, int b) {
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
		if (typ == SUCH)
			o = inhalt((Aktuell) o);
		anhaengen(AKT, neuesAktuell(o));
	}

	public int getLabel(int nummer) {
		return label[nummer];
	}

	public void setLabel(int aktIndex, int nummer) {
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
		Lied org = getLied(i);
		if (typ != LIED || null == org)
			return;
		Lied kopie = new Lied();
		kopie.setTitel(name);
		seitenKopieren(org, kopie);
		Kommentar k = org.getKommentar();
		kopie.setKommentar(new Kommentar(kopie(k.getLiedmacher()), kopie(k.getTexter()),
				kopie(k.getTranslater()), k.getJahr(), k.getSonstiges(), k.getVerlag(), k.getVersion()));
		kopie.applyTextEinstellungen(org.getTextEinstellungen());
		kopie.setKopie(org);
		einsortieren(kopie);
	}

	private static Autor kopie(Autor a) {
		return new Autor(a.getVorname(), a.getName());
	}

	/** Ersetzt die Seiten von nach durch Kopien der Seiten von von. */
	private static void seitenKopieren(Lied von, Lied nach) {
		int aS = von.getAktStrophe();
		while (nach.getMaxStrophen() > 1)
			nach.removeStrophe(1);
		nach.setAuswahl();
		for (int k = 1; k <= von.getMaxStrophen(); k++) {
			von.setAktStrophe(k);
			Strophe alt = von.getStrophe(), neu = new Strophe();
			for (int z = 0; z < Strophe.maxZeile; z++)
				neu.set(alt.get(z), z);
			neu.setRefrain(alt.getRefrain());
			neu.setAnfang(alt.getAnfang());
			neu.setBridge(alt.getBridge());
			if (k == 1)
				nach.setStrophe(neu);
			else
				nach.addStrophe(neu);
		}
		von.setAktStrophe(aS);
		nach.setAuswahl();
	}

	/** Löscht alle Duplikate des Liedes. */
	public void dupliDel(Lied mutter) {
		Suchen s = new Suchen(mutter);
		for (int k = liste[LIED].size() - 1; k >= 0; k--) {
			if (s.isDuplikat((Lied) liste[LIED].get(k)))
				del(k, LIED);
		}
	}

	/** Listet alle Duplikate des Liedes als Suchergebnisse. */
	public boolean dupliSuch(Lied mutter) {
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
		for (Object o : liste[SUCH])
			seitenKopieren(mutter, ((Aktuell) o).getLied());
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
			int seite = l.getAktStrophe();
			if (s.isdrinn(l))
				treffer.add(l);
			l.setAktStrophe(seite);
		}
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
		try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) {
			out.writeObject(KENNUNG);
			out.writeObject(einstellungen);
			out.writeObject(news);
			out.writeObject(liste[LIED]);
			out.writeObject(liste[TEXT]);
			out.writeInt(liste[BILD].size());
			for (Object o : liste[BILD]) {
				Bild b = (Bild) o;
				out.writeObject(b.getDaten());
				out.writeObject(bildBytes(b.getBild(), einstellungen.getJPG() && b.getJPG()));
			}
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
		ImageIO.write(img, jpg && !img.getColorModel().hasAlpha() ? "jpg" : "png", bytes);
		return bytes.toByteArray();
	}

	/**
	 * Lädt eine mit speichern() geschriebene Datei in dieses Objekt. Eine fehlende oder fremde
	 * Datei lässt die Daten, wie sie sind.
	 */
	@SuppressWarnings("unchecked")
	public boolean oeffnen(File f) {
		try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(f)))) {
			if (!KENNUNG.equals(in.readObject()))
				return false;
			Einstellungen e = (Einstellungen) in.readObject();
			Vector<String> n = (Vector<String>) in.readObject();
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
				akt.add(neuesAktuell(neu[typ].get(in.readInt())));
			}
			int[] l = (int[]) in.readObject();
			int[] h = (int[]) in.readObject();

			einstellungen = e;
			news = n;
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

	public boolean exportieren(File f, int alsWas) {
		return false;
	}

	public boolean importieren(File f) {
		return false;
	}
}
