import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class TextGUITastenAdapter implements KeyListener {
  TextEinstellungenGUI obj;

  TextGUITastenAdapter(TextEinstellungenGUI a) {
    obj = a;
  }

  /**
   * Both typed and pressed events are forwarded; taste filters typed events by their zero key
   * code.
   */
  public void keyTyped(KeyEvent e) {
    obj.taste(e);

  }

  public void keyPressed(KeyEvent e) {
    obj.taste(e);

  }

  public void keyReleased(KeyEvent e) {

  }

}
