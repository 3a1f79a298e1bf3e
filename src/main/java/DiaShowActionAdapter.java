/*
 * Sends action events to DiaShow.action and a window-closing request to DiaShow.close, so one
 * instance can be registered as both listeners.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DiaShowActionAdapter extends    WindowAdapter
                        implements ActionListener  {
   DiaShow diaShow;

   DiaShowActionAdapter(DiaShow adaptee) {
     this.diaShow = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      diaShow.action(e);
   }

  public void windowClosing(WindowEvent e) {
      diaShow.close();
   }
}
