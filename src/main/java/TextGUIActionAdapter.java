import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Forwards button actions to the dialog; as its window listener it closes the dialog without
 * applying the settings.
 */
class TextGUIActionAdapter extends WindowAdapter implements ActionListener {
  TextEinstellungenGUI textGUI;

  TextGUIActionAdapter(TextEinstellungenGUI textGUI) {
    this.textGUI = textGUI;
  }

  public void actionPerformed(ActionEvent e) {

    textGUI.action(e);
  }

  public void windowClosing(WindowEvent e) {

    textGUI.close();

  }

}
