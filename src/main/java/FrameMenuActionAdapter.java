/*
 * Sends menu action events to Schirm.menuEvent and a window-closing request to Schirm.close, so
 * one instance can be registered as both listeners.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FrameMenuActionAdapter extends    WindowAdapter
                             implements ActionListener {
   Schirm schirm ;

   FrameMenuActionAdapter(Schirm adaptee) {
     this.schirm = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
       schirm.menuEvent(e);
   }

   public void windowClosing(WindowEvent e) {
      schirm.close();
   }
}
