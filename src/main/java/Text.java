import java.io.Serializable;
import java.util.Vector;

/****************************************************************************************
 * Klasse Text. <br>
 * <p>
 * Speichert die Strophen eines Liedes mit Titel, Kommentar und
 * Texteinstellungen.
 * </p>
 ****************************************************************************************/
public class Text
				implements Serializable {
  public static final long	serialVersionUID	= 2L;

  // Variablen:
  private int					max					= 1;				// Wieviele Texte gespeichert

  private Vector<Object>		strophen;									// Die Strophen

  /**
   * The active strophe is 1-based, in the range 1 to max. Vector access always uses aS - 1.
   */
  private int					aS					= 1;				// Welcher Text gerade dran ist (ab 1)!

  
  /**
   * Only the first entry of strophen. It is not updated when that entry is replaced or removed.
   */
  private Strophe				strophe;									// Die erste Strophe
  /**
   * transient: this value is not serialized. After deserialization it is 0, not -1.
   */
  private transient int			oldFont				= -1;				// Ein Zwischenspeicher
  
  private int					version				= 0;				// fuer die Versionswerte

  private String				titel;										// Der Liedtitel

  private Kommentar				kommentar;									// Der Liedkommentar

  private TextEinstellungen		textE;

  /****************************************************************************************
   * Der Konstruktor <br>
   * <p>
   * Setzt nur die Variablen, schaltet keine Ausgaben frei.
   * </p>
   ****************************************************************************************/
  public Text() {
	// A new Text always starts with one empty strophe, so max = 1 and aS = 1 hold from the start.
	strophen = new Vector<Object>(1, 1);
	strophe = new Strophe();
	strophen.add(strophe);
	kommentar = new Kommentar();
	titel = "";
	textE = new TextEinstellungen();
  }// --Constructor

  /****************************************************************************************
   * Setzt den Titel des Liedes <br>
   * <p>
   * Setzt den Titel!
   * </p>
   * 
   * @param newTitel
   *            der Titel des Liedes
   ****************************************************************************************/
  public void setTitel(String newTitel) {
	titel = newTitel;
  }// --setTitel()

  /****************************************************************************************
   * Gibt den Titel des Liedes zurueck <br>
   * <p>
   * Gibt den Titel zurueck
   * </p>
   * 
   * @return Der Titel
   ****************************************************************************************/
  public String getTitel() {
	return titel;
  }// --getTitel()

  /****************************************************************************************
   * Gibt zurueck, welcher Text aktiv ist. <br>
   * 
   * @return der aktive Text
   ****************************************************************************************/
  public int getAktText() {
	return aS;
  }// --getAktText()

  /****************************************************************************************
   * Setzt den aktiven Text. <br>
   * 
   * @param a
   *            der aktive Text
   ****************************************************************************************/
  public void setAktText(int a) {
	// sicherheitshalber:
	if (a > (0) && a <= max) {
	  aS = a;
	}
  }// --setAktText()

  /****************************************************************************************
   * Gibt den aktuellen Text zurueck <br>
   * <p>
   * bekommt die Strophe des aktuellen Textes!
   * </p>
   * 
   * @return Die aktuelle Strophe!
   ****************************************************************************************/
  public Strophe getText() {
	// Relies on aS being between 1 and max; otherwise Vector.get throws.
	return (Strophe) strophen.get(aS - 1);
  }// --getText()

  /****************************************************************************************
   * Gibt zurueck, welcher Text als naechster kommt <br>
   * <p>
   * Fuer ein aktives weiterschalten
   * </p>
   * 
   * @return Die naechste Strophe
   ****************************************************************************************/
  public Strophe getNextText() {
	// Stops at the last strophe, with no wrap-around. At the end, the same strophe is returned
	// again.
	if (aS == max) { // es gibt kein weiter, also bleibt der selbe
	  ;
	} else {
	  aS++;
	}
	return (Strophe) strophen.get(aS - 1);
  }// --getNextText()

  /****************************************************************************************
   * Gibt zurueck, welcher Text als vorheriger Text kommt. <br>
   * <p>
   * Fuer ein aktives Zurueckschalten.
   * </p>
   * 
   * @return Die vorherige Strophe
   ****************************************************************************************/
  public Strophe getVorText() {
	// Stops at the first strophe, with no wrap-around.
	if (aS == 1) {
	  ;
	} else {
	  aS--;
	}
	return (Strophe) strophen.get(aS - 1);
  }// --vorText()

  /****************************************************************************************
   * Fuegt eine Strophe hinten an alle anderen an <br>
   * <p>
   * Die neue Strophe wird zur aktiven.
   * </p>
   * 
   * @param newStrophe
   *            Die ankommende Strophe.
   ****************************************************************************************/
  public void addText(Strophe newStrophe) {
	strophen.add(newStrophe);
	max++;
	aS = max;
  }// --addText()

  /****************************************************************************************
   * Ersetzt die Strophe des aktuellen Textes <br>
   * 
   * @param newStrophe
   *            Die neue Strophe des aktuellen Textes.
   ****************************************************************************************/
  public void setText(Strophe newStrophe) {
	strophen.set(aS - 1, newStrophe);
  }// --setText()

  /****************************************************************************************
   * Fuegt eine neue Strophe vor der aktuellen ein! <br>
   * 
   * @param newStrophe
   *            Die neue Strophe
   ****************************************************************************************/
  public void insertText(Strophe newStrophe) {
	// Inserts at the active index, so the new strophe takes position aS and becomes the active
	// one. The old active strophe moves to aS + 1.
	strophen.add((aS - 1), newStrophe);
	max++;
  }// --insertText()

  /****************************************************************************************
   * Gibt zurueck, wie viele Texte es gibt! <br>
   * 
   * @return die Anzahl der Texte
   ****************************************************************************************/
  public int getMaxText() {
	return max;
  }// --getMaxText()

  /****************************************************************************************
   * Loescht einen bestimmten Text. <br>
   * 
   * @param zaehler
   *            Der Index (ab 0) des zu loeschenden Textes
   ****************************************************************************************/
  public void removeText(int zaehler) {
	if (zaehler < 0 || zaehler >= max) {
	  ;
	} else {
	  strophen.remove(zaehler); 
	  max--;
	  // Removing a strophe before the active one shifts the active strophe down with it; aS also
	  // moves back when it now points past the end.
	  if (zaehler < aS - 1 || aS > max) {
		aS--;
	  }
	}

	// wenn es nur mehr gar keinen Text mehr gibt: neue Strophe (zum anzeigen)
	if (strophen.size() == 0) {
	  Strophe st = new Strophe(); // anlegen
	  strophen.add(st);
	  max = 1;
	  aS = 1;
	}
  }// --removeText

  /****************************************************************************************
   * Loescht den aktuellen Text <br>
   * <p>
   * Der aktuelle Text wird geloescht
   * </p>
   ****************************************************************************************/
  public void removeText() {
	// Removes at aS - 1. The next strophe moves into this position and becomes active, unless the
	// last one was removed.
	strophen.remove((aS - 1));
	max--; // der naechste Text wird angezeigt
	// wenn naechster Text überhaupt noch vorhanden!
	if (aS > max) { // ausserhalb!
	  aS--; // somit anderen Text
	}

	// wenn es nur mehr gar keinen Text mehr gibt: neue Strophe (zum anzeigen)
	if (strophen.size() == 0) {
	  // If the only strophe was deleted, an empty one takes its place, so max and aS are again 1.
	  Strophe st = new Strophe(); // anlegen
	  strophen.add(st);
	  max = 1;
	  aS = 1;
	}
  }// --removeText

  /****************************************************************************************
   * Setzt den anzeigenden Text auf den ersten Text. <br>
   * <p>
   * Aktiver Text ist der Erste
   * </p>
   ****************************************************************************************/
  public void setAuswahl() {
	aS = 1;
  }// --setAuswahl

  /****************************************************************************************
   * Gibt den Kommentar zurueck. <br>
   * 
   * @return der Kommentar
   ****************************************************************************************/
  public Kommentar getKommentar() {
	return kommentar;
  }// --getKommentar()

  /****************************************************************************************
   * Setzt den Kommentar <br>
   * 
   * @param newKommentar
   *            der Kommentar
   ****************************************************************************************/
  public void setKommentar(Kommentar newKommentar) {
	kommentar = newKommentar;
  }// --setKommentar()

  /****************************************************************************************
   * Setzt TextEinstellungen <br>
   * 
   * @param text
   *            Einstellungen zum Text
   ****************************************************************************************/
  public void setTextEinstellungen(TextEinstellungen text) {
	textE = text;
  }// --setTextEinstellungen()

  /****************************************************************************************
   * Erfragt die TextEinstellungen <br>
   * 
   * @return die Einstellungen zu Text
   ****************************************************************************************/
  public TextEinstellungen getTextEinstellungen() {
	return textE;
  }// --getTextEinstellungen()

  /****************************************************************************************
   * Erfragt den alten Font <br>
   * 
   * @return altes Font
   ****************************************************************************************/
  public int getOldFont() {
	return oldFont;
  }// --getOldFont()

  /****************************************************************************************
   * Setzt den alten Font <br>
   * 
   * @param oF
   *            Font neu setzen!
   ****************************************************************************************/
  public void setOldFont(int oF) {
	oldFont = oF;
  }// --setOldFont()

  /****************************************************************************************
   * Uebernimmt Texteinstellungen <br>
   * <p>
   * Kopiert die Werte aus den uebergebenen Einstellungen in die eigenen
   * (ohne Transparenzfarbe und Anzeige).
   * </p>
   * 
   * @param textNew
   *            die zu uebernehmenden Einstellungen
   ****************************************************************************************/
  public void applyTextEinstellungen(TextEinstellungen textNew) {
	// PureEinstellungen
	textE.setTextKleiner(textNew.getTextKleiner());
	textE.setTextZeile(textNew.getTextZeile());
	// Farben
	textE.setTextH(textNew.getTextH());
	textE.setTextF(textNew.getTextF());
	// Font und co:
	for (int i = 0; i < 5; i++) {
	  textE.setTextFont(i, textNew.getTextFont(i));
	  textE.setFontSize(i, textNew.getTextSize(i));
	  textE.setBold(i, textNew.getTextBold(i));
	  textE.setItalic(i, textNew.getTextItalic(i));
	}// --for
	// GanzenText, ZeilenAnzeige usw
	textE.setGanzenText(textNew.getGanzenText());
	textE.setZeilenAnzahl(textNew.getZeilenAnzahl());
	// Rahmen
	textE.setRahmen(textNew.getRahmen());
	textE.setRahmenFarbe(textNew.getRahmenFarbe());
  }// --applyTextEinstellungen

  /****************************************************************************************
   * Erhoeht die Version des Liedes <br>
   * <p>
   * Fuegt dem Kommentar eine neue Version hinzu
   * </p>
   ****************************************************************************************/
  public void addVersion() {
	kommentar.addVersion();
  }// --addVersion()

}// --class Text
