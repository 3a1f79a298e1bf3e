/*
 * Relays a window-closing request to Hilfe.close, which hands the frame to its LoBeT parent
 * through noHelp when a parent is set.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HelpActionAdapter extends WindowAdapter implements ActionListener{
  Hilfe hilfe;
  HelpActionAdapter(Hilfe Hilfe){
    hilfe = Hilfe;
  }

  public void actionPerformed(ActionEvent e){
  }

  public void windowClosing(WindowEvent e){
    hilfe.close();
  }
}
