/*
 * Relays events to a KommentarGUI: button actions go to its action method and a window-closing
 * request goes to its close method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class KommentarActionAdapter
    extends WindowAdapter implements ActionListener {
    KommentarGUI kommentarGUI;

    KommentarActionAdapter(KommentarGUI kGUI) {
      kommentarGUI = kGUI;
    }

    public void actionPerformed(ActionEvent e) {
      kommentarGUI.action(e);
    }

    public void windowClosing(WindowEvent e) {
      kommentarGUI.close();
    }
}
