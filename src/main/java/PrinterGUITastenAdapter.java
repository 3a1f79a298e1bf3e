/*
 * Forwards pressed and typed keys to PrinterGUI.taste and ignores releases. Typed events carry
 * VK_UNDEFINED as key code, so only presses match Escape or Enter.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class PrinterGUITastenAdapter implements KeyListener
{
  PrinterGUI printerGUI;

  PrinterGUITastenAdapter(PrinterGUI printerGUI)
  {
    this.printerGUI = printerGUI;
  }

  public void keyTyped(KeyEvent e)
  {
    printerGUI.taste(e);
  }

  public void keyPressed(KeyEvent e)
  {
    printerGUI.taste(e);
  }

  public void keyReleased(KeyEvent e)
  {
  }
}
