import java.io.Serializable;

/**
 * One verse of a song or text, stored as exactly maxZeile lines that are never null after
 * construction.
 */
public class Strophe implements Serializable
{
	public static final long serialVersionUID = 1L;
  
  /**
   * Schirm and Suchen read this many lines through get().
   */
  public final static int maxZeile = 24;       //Maximale Zahl der Zeilen einer Strophe. NICHT ÄNDERN!!!!

  private String Titel;    //Titel der Strophe
  private String[] text;   //interne Darstellung der Strophe
  
  private boolean refrain = false;  //Diese Variable zeigt an, ob die Strophe ein Refrain ist.
  private boolean anfang = false;   //Diese Variable zeigt an, ob die Strophe ein Lied oder Text einleitet.
  private boolean bridge = false;   //Diese Variable zeigt an, ob die Strophe eine Bridge ist.
  
  public Strophe()
  {
    // Every line starts as an empty string so callers can join lines without null checks.
    text = new String[maxZeile];
    
    for (int i = 0; i < maxZeile; i++)
    {
      set("", i);
    }
  }
  
  /**
   * Dieser set()-Befehl setzt den Wert einer bestimmten Zeile.<br>
   * Ist die Zeile vergeben, wird einfach überschrieben.
   * @param wert Der Wert des zu setzenden Zeilenstrings
   * @param zeile Die Zeile, an der dieser String zu schreiben ist. Bitte 0 basiert zählen!
   */
  public void set(String wert, int zeile)
  {
    // Indices outside 0 to maxZeile-1 are silently ignored.
    if ((zeile >= 0) && (zeile < Strophe.maxZeile))
    {
      text[zeile] = wert;
    }
  }
  
  public String get(int zeile)
  {
    if ((zeile >= 0) && (zeile < Strophe.maxZeile))
    {
      return text[zeile];
    }
    else
    {
      // Out-of-range indices return null instead of throwing.
      return null;
    }
  }
  
  /**
   * Dieser Methode setzt die Variable refrain auf den gewünschten Wert.
   * @param wert Wenn TRUE, wird die Strophe als Refrain gesetzt.
   */
  public void setRefrain(boolean wert)
  {
    this.refrain = wert;
  }
  
  /**
   * Diese Methode liefert zurück, ob diese Strophe einen Refrain darstellt.
   * @return TRUE, wenn es sich um einen Refrain handelt.
   */
  public boolean getRefrain()
  {
    return refrain;
  }
  
  /**
   * Dieser Methode setzt die Variable anfang auf den gewünschten Wert.
   * @param wert Wenn TRUE, wird die Strophe als ein Lied oder Text einleitend gesetzt.
   */
  public void setAnfang(boolean wert)
  {
    this.anfang = wert;
  }
  
  /**
   * Diese Methode liefert zurück, ob diese Strophe ein Lied oder Text einleitend ist.
   * @return TRUE, wenn es sich um einen einleitenden Teil handelt.
   */
  public boolean getAnfang()
  {
    return anfang;
  }
  
  /**
   * Dieser Methode setzt die Variable bridge auf den gewünschten Wert.
   * @param wert Wenn TRUE, wird die Strophe diese auf true gesetzt.
   */
  public void setBridge(boolean wert)
  {
    this.bridge = wert;
  }
  
  /**
   * Diese Methode liefert zurück, ob diese Strophe eine Bridge ist.
   * @return TRUE, wenn es sich um eine Bridge handelt.
   */
  public boolean getBridge()
  {
    return bridge;
  }
}
