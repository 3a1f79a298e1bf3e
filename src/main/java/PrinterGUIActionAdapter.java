/*
 * Forwards button action events to PrinterGUI.menuEvent. As a WindowAdapter it hides the frame on
 * windowClosing if it is registered as a window listener.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PrinterGUIActionAdapter extends WindowAdapter implements ActionListener
{
  PrinterGUI printerGUI;

  PrinterGUIActionAdapter(PrinterGUI printerGUI)
  {
    this.printerGUI = printerGUI;
  }

  public void actionPerformed(ActionEvent e)
  {
    printerGUI.menuEvent(e);
  }

  public void windowClosing(WindowEvent e)
  {
    printerGUI.close();
  }
}
