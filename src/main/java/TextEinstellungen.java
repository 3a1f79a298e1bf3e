import java.awt.Color;
import java.io.Serializable;

/****************************************************************************************
 * Klasse TextEinstellungen. <br>
 * <p>
 * Diese Klasse ist wichtig fuer den Text, es werden alle Texteinstellungen
 * gespeichert!
 * </p>
 ****************************************************************************************/
public class TextEinstellungen
				implements Serializable {
  public static final long	serialVersionUID	= 2L;

  // Farben:
  private Color				texth, textf, transf, schattenf;

  // Fonts:
  private int			textsize[]			= new int[5];	// Groesse der Zeilen										
  /**
   * The five per-line arrays below are all indexed 0 to 4. Getters return 0 or false for any other
   * index; setters ignore it.
   */
  private boolean					textKleiner			= true;
  private boolean					textZeile			= false;
  private boolean					schattenZeile		= false;		// Rahmen
  /**
   * The position in this array is the stored font value, so reordering the names changes fonts
   * already stored in serialized settings.
   */
  public static final String[]      fontNamen=  new String[] {"Dialog","DialogInput","Monospaced","SansSerif","Serif","Symbol"};
  private int				textfont[]			= new int[5];	// Index in fontNamen
  private boolean 			textBold[]			= new boolean[5];
  private boolean 			textItalic[]		= new boolean[5];
  
  // LiedTitelDisplay:
  private boolean 			ganzText 			= true;
  private int				zeilen 				= 1;		// Anzahl der Zeilen welche angezeigt werden
  private boolean			anzeige				= true;

  /****************************************************************************************
   * Konstruktor. <br>
   * <p>
   * Setzt alle Variablen auf Standard!
   * </p>
   ****************************************************************************************/
  public TextEinstellungen() {
	// Farbabfragen:
	texth = new Color(0, 0, 0);
	textf = new Color(255, 255, 255);
	transf = new Color(255, 255, 255);
	schattenf= new Color(0,0,0); // standard
	// Fonts und whatever:
	for (int i = 0; i < 5; i++) {
	  // Font index 3 is "SansSerif" in fontNamen.
	  textsize[i] = 40; // Size
	  textfont[i] = 3; // SansSerif
	  textBold[i] = false;
	  textItalic[i] = false;
	}// --for
	// besonderheiten:
	textsize[4] = 0; // letzter Eintrag: Groesse 0
	// Grobeinstellungen:
	textKleiner = true;
	textZeile = false;
	schattenZeile= false;

  }// --Constructor

  /****************************************************************************************
   * Kleiner Schreiben oder nicht? <br>
   * 
   * @param k
   *            true = klein schreiben
   ****************************************************************************************/
  public void setTextKleiner(boolean k) {
	textKleiner = k;
  }// --setTextKleiner()

  /****************************************************************************************
   * Kleiner Schreiben oder nicht? <br>
   * 
   * @return textKleiner true = klein schreiben
   ****************************************************************************************/
  public boolean getTextKleiner() {
	return textKleiner;
  }// --getTextKleiner()
  
  /************************************************************************************
   * Setzt, ob ein Rahmen gezeichnet wird <br>
   * 
   * @param schatten
   *          Wenn 'true', dann Rahmen
   *************************************************************************************/
  public void setRahmen(boolean schatten) {
	schattenZeile = schatten;
  }// --setRahmen()

  /************************************************************************************
   * Gibt zurueck, ob ein Rahmen gezeichnet wird <br>
   * 
   * @return schattenZeile Wenn true, dann Rahmen
   ************************************************************************************/
  public boolean getRahmen() {
	return schattenZeile;
  }// --getRahmen()

  /************************************************************************************
   * Setzt die Texteinstellung textZeile <br>
   * 
   * @param z
   *            neuer Wert fuer textZeile
   *            
   *************************************************************************************/
  public void setTextZeile(boolean z) {
	textZeile = z;
  }// --setTextZeile()

  /************************************************************************************
   * Gibt die Texteinstellung textZeile zurueck <br>
   * 
   * @return textZeile
   *            
   *************************************************************************************/
  public boolean getTextZeile() {
	return textZeile;
  }// --getTextZeile()

  /************************************************************************************
   * Gibt die Farbe texth zurueck <br>
   * 
   * @return die Farbe
   ************************************************************************************/
  public Color getTextH() {
	return texth;
  }// --getTextH()
  
  /************************************************************************************
   * Setzt die Farbe texth <br>
   * 
   * @param hzeile Die neue Farbe
   *************************************************************************************/
  public void setTextH(Color hzeile) {
	texth = hzeile;
  }// --setTextH()

  /************************************************************************************
   * Text Farbe <br>
   * 
   * @return textf
   *             Farbe des Textes
   ************************************************************************************/
  public Color getTextF() {
	return textf;
  }// --getTextF()

  /************************************************************************************
   * Setzt die Textfarbe <br>
   * 
   * @param textfarbe
   *             Die neue Farbe...
   ************************************************************************************/
  public void setTextF(Color textfarbe) {
	textf = textfarbe;
  }// --setTextF()
  
  /************************************************************************************
   * Transparenz <br>
   * 
   * @return transf
   *             transparenz
   ************************************************************************************/
  public Color getTransF() {
	return transf;
  }// --getTransF()

  /************************************************************************************
   * Setzt die Transparenzfarbe <br>
   * 
   * @param transparent
   *             Die neue Farbe...
   ************************************************************************************/
  public void setTransF(Color transparent) {
	transf = transparent;
  }// --setTransF()

  /************************************************************************************
   * Gibt den Font zurueck. <br>
   * 
   * @param nr  Index 0 bis 4
   * @return Font (Index in fontNamen), 0 bei ungueltigem Index
   *************************************************************************************/
  public int getTextFont(int nr) {
	if (nr >= 0 && nr < 5) { return textfont[nr]; }
	return 0;
  }// --getTextFont()

  /************************************************************************************
   * Setzt den Font. <br>
   * 
   * @param nr  Index 0 bis 4
   * @param font Index in fontNamen
   *************************************************************************************/
  public void setTextFont(int nr, int font) {
	// Out-of-range slots or font indexes are ignored silently, so textfont always stays a valid
	// index into fontNamen.
	if (nr >= 0 && nr < 5 && (font >= 0 && font < fontNamen.length)) { textfont[nr] = font; }
  }// --setTextFont()

  /************************************************************************************
   * Gibt die Size zurueck. <br>
   * 
   * @param nr  Index 0 bis 4
   * @return size Size des Fonts
   *************************************************************************************/
  public int getTextSize(int nr) {
	if (nr >= 0 && nr < 5) { return textsize[nr]; }
	return 0;
  }// --getTextSize()

  /************************************************************************************
   * Setzt die Size. <br>
   * 
   * @param nr  Index 0 bis 4
   * @param size Size des Fonts (1 bis 150; 0 nur fuer die Uebersetzung, Slot 4)
   *************************************************************************************/
  public void setFontSize(int nr, int size) {
	// Sizes are accepted from 1 to 150; the translation slot 4 is a reduction and also takes 0.
	// Any other value keeps the old size.
	if (nr >= 0 && nr < 5 && (size > 0 || (nr == 4 && size == 0)) && size < 151) { textsize[nr] = size; }
  }// --setFontSize()
  
  /************************************************************************************
   * Bold zurueckgeben <br>
   * 
   * @param nr  Index 0 bis 4
   * @return Wenn 'true' ist der Text fett
   *************************************************************************************/
  public boolean getTextBold(int nr) {
	if (nr >= 0 && nr < 5) { return textBold[nr]; }
	return false;
  }// --getTextBold()
  
  /************************************************************************************
   * Italic zurueckgeben <br>
   * 
   * @param nr  Index 0 bis 4
   * @return Wenn 'true' ist der Text kursiv
   *************************************************************************************/
  public boolean getTextItalic(int nr) {
	if (nr >= 0 && nr < 5) { return textItalic[nr]; }
	return false;
  }// --getTextItalic()
  
  /************************************************************************************
   * Setzt Bold <br>
   * 
   * @param nr  Index 0 bis 4
   * @param newbold Ist Bold jetzt gesetzt?
   *************************************************************************************/
  public void setBold(int nr,boolean newbold) {
	if (nr >= 0 && nr < 5) { textBold[nr] = newbold; }
  }// --setBold()
  
  /************************************************************************************
   * Setzt Kursiv <br>
   * 
   * @param nr  Index 0 bis 4
   * @param newItalic Ist Italic gesetzt?
   *************************************************************************************/
  public void setItalic(int nr,boolean newItalic) {
	if (nr >= 0 && nr < 5) { textItalic[nr] = newItalic; }
  }// --setItalic()

  /************************************************************************************
   * Wenn ganzen Text anzeigen? <br>
   * 
   * @param ganz
   *          ganzen Text anzeigen?
   *************************************************************************************/
  public void setGanzenText(boolean ganz) {
	ganzText = ganz;
  }// --setGanzenText
  
  /************************************************************************************
   * Ganzen Text anzeigen? <br>
   * 
   * @return ganzText
   *             ganzen Text anzeigen?
   *************************************************************************************/
  public boolean getGanzenText() {
	return ganzText;
  }// --getGanzenText()

  /************************************************************************************
   * Setzt die Anzahl der Zeilen <br>
   * 
   * @param anzahl Anzahl der Zeilen
   *************************************************************************************/
  public void setZeilenAnzahl(int anzahl) {
	// No range check is done here, unlike the font setters; any int is stored.
	zeilen = anzahl;
  }// --setZeilenanzahl
  
  /************************************************************************************
   * Anzahl der Zeilen <br>
   * 
   * @return zeilen Anzahl der Zeilen
   *************************************************************************************/
  public int getZeilenAnzahl() {
	return zeilen;
  }// --getZeilenAnzahl
  
  /************************************************************************************
   * Anzeige <br>
   * 
   * @return anzeige
   *             Wird angezeigt?
   *************************************************************************************/
  public boolean getAnzeige() {
	return anzeige;
  }// --getanzeige

  /************************************************************************************
   * Setzt die Rahmenfarbe <br>
   * 
   * @param anzeigenFarbe
   *          Die neue Farbe... standard = Schwarz
   *************************************************************************************/
  public void setRahmenFarbe(Color anzeigenFarbe) { schattenf = anzeigenFarbe; }// --setRahmenFarbe

/************************************************************************************
   * Gibt die Rahmenfarbe zurueck <br>
   * 
   * @return die Farbe
   ************************************************************************************/
  public Color getRahmenFarbe() {
	return schattenf;
  }// --getRahmenFarbe()

  /************************************************************************************
   * Setzt die Anzeige <br>
   * 
   * @param anzeigeNeu neue Anzeige
   *************************************************************************************/
  public void setAnzeige( boolean anzeigeNeu) { anzeige = anzeigeNeu; }// --setAnzeige

  
  
}// --class
