/*
 * Forwards typed and pressed key events to the dialog's taste method, which drops typed ones by
 * their undefined code; releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class TextGUITastenAdapter implements KeyListener {
  TextEinstellungenGUI textGUI;

  TextGUITastenAdapter(TextEinstellungenGUI textGUI) {
    this.textGUI = textGUI;
  }

  public void keyTyped(KeyEvent e) {
    textGUI.taste(e);

  }

  public void keyPressed(KeyEvent e) {
    textGUI.taste(e);

  }

  public void keyReleased(KeyEvent e) {

  }

}
