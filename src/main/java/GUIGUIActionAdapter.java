/*
 * Relays events to a GUIGUI dialog: each button click goes to its action method, a window-closing
 * request to its close method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class GUIGUIActionAdapter
    extends WindowAdapter implements ActionListener {
  GUIGUI gui;

  GUIGUIActionAdapter(GUIGUI gui) {
    this.gui = gui;
  }

  public void actionPerformed(ActionEvent e) {
    gui.action(e);
  }

  public void windowClosing(WindowEvent e) {
    gui.close();
  }
}
