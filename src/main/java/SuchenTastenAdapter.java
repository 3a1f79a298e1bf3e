import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/****************************************************************************************
 * Klasse SuchenTastenAdapter <br>
 * <p>
 * Leitet Tastaturereignisse an die SuchenGUI weiter
 * </p>
 ****************************************************************************************/
class SuchenTastenAdapter
				implements KeyListener {
  // Das Fenster, das die Tasten verarbeitet:
  SuchenGUI	suchenGUI;

  /****************************************************************************************
   * Konstruktor der Klasse. <br>
   * 
   * @param suchenGUIIn
   *            Die SuchenGUI, an die die Tasten weitergeleitet werden
   ****************************************************************************************/
  SuchenTastenAdapter(SuchenGUI suchenGUIIn) {
	// Holds the dialog that receives every key event.
	suchenGUI = suchenGUIIn;
  }// --Constructor

  /****************************************************************************************
   * Wenn eine Taste gedrueckt wurde... <br>
   * <p>
   * Fuehrt eine Aktion aus, wenn eine Taste gedrueckt wurde
   * </p>
   * 
   * @param evt
   *            das TastaturEvent
   ****************************************************************************************/
  @Override
  public void keyTyped(KeyEvent evt) {
	suchenGUI.taste(evt);
  }// --keyTyped()

  /****************************************************************************************
   * Wenn eine Taste gedrueckt wird <br>
   * <p>
   * Eine Taste wird zwar gedrueckt, aber noch nicht losgelassen.
   * </p>
   * 
   * @param evt
   *            das TastaturEvent
   ****************************************************************************************/
  @Override
  public void keyPressed(KeyEvent evt) {
	// This is the event that carries the key code, so Enter and Escape take effect here.
	suchenGUI.taste(evt);
  }// --keyPressed()

  /****************************************************************************************
   * Wenn eine Taste losgelassen wird <br>
   * <p>
   * Eine Taste wird mittlerweile losgelassen
   * </p>
   * 
   * @param evt
   *            das TastaturEvent
   ****************************************************************************************/
  @Override
  public void keyReleased(KeyEvent evt) {} // --keyReleased() (unnoetig)

}// --class TastenAdapter
