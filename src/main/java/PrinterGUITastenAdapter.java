import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Forwards key presses to PrinterGUI.taste(); key releases are ignored.
 */
class PrinterGUITastenAdapter implements KeyListener
{
  PrinterGUI obj;

  PrinterGUITastenAdapter(PrinterGUI o)
  {
    this.obj = o;
  }

  public void keyTyped(KeyEvent e)
  {
    obj.taste(e);
  }

  public void keyPressed(KeyEvent e)
  {
    obj.taste(e);
  }

  public void keyReleased(KeyEvent e)
  {
  }
}
