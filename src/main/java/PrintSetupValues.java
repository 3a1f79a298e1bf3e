/*
 * Serializable holder for print font settings: a size and an Art value for headings and for normal
 * text, defaulting to 14, 12, 4 and 4. The values are set only through the constructors and read
 * back through the getters.
 */
import java.io.Serializable;

/**
 * Speichert die Druckeinstellungen ab
 * 
 */
public class PrintSetupValues implements Serializable {
  public static final long      serialVersionUID = 1L;
  private int uFontSize = 14;
  private int normalFontSize = 12;
  
  private int uFontArt = 4;
  private int normalFontArt = 4;
  
  public PrintSetupValues() {
    uFontSize = 14;
    normalFontSize = 12;
    uFontArt = 4;
    normalFontArt = 4;
  }
  
  /**
   * Argument order: heading size, normal size, heading Art, normal Art.
   */
  public PrintSetupValues(int us, int ns, int ua, int na) {
    uFontSize = us;
    normalFontSize = ns;
    uFontArt = ua;
    normalFontArt = na;
  }
  
  public int getUeberschriftFontSize() {
    return uFontSize;
  }
  
  public int getNormalFontSize() {
    return normalFontSize;
  }  
  
  public int getUeberschriftFontArt() {
    return uFontArt;
  }
  
  public int getNormalFontArt() {
    return normalFontArt;
  }  
}
