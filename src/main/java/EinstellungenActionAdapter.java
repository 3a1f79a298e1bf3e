/*
 * Sends action events to EinstellungenGUI.menuEvent and a window-closing request to
 * EinstellungenGUI.close, so one instance can serve as both action and window listener.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EinstellungenActionAdapter extends    WindowAdapter
                        implements ActionListener {
   EinstellungenGUI einstellungenGUI;

   EinstellungenActionAdapter(EinstellungenGUI adaptee) {
     this.einstellungenGUI = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
   		einstellungenGUI.menuEvent(e);
   }

   public void windowClosing(WindowEvent e) {
      einstellungenGUI.close();
   }
}
