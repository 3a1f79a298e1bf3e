/*
 * Passes key presses from the dialog's OK and Abbrechen buttons to GUIGUI.taste.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class GUIGUITastenAdapter
    implements KeyListener {
  GUIGUI gui;
  GUIGUITastenAdapter(GUIGUI gui) {
    this.gui = gui;
  }

  public void keyReleased(KeyEvent e) {
  }

  /**
   * Typed events carry VK_UNDEFINED as key code, which taste ignores; Escape and Enter act through
   * keyPressed.
   */
  public void keyTyped(KeyEvent e) {
    gui.taste(e);
  }

  public void keyPressed(KeyEvent e) {
    gui.taste(e);
  }
}
