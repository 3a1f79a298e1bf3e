/*
 * Passes both keyTyped and keyPressed to DiaShow.taste, so one keystroke can reach taste twice.
 * Key releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class DiaShowTastenAdapter implements KeyListener {
    DiaShow diaShow;

    DiaShowTastenAdapter(DiaShow adaptee) {
      this.diaShow = adaptee;
    }

    public void keyTyped(KeyEvent e) {
    	diaShow.taste(e);
    }
    
   public void keyPressed(KeyEvent e) {
    	diaShow.taste(e);
    }

   public void keyReleased(KeyEvent e) {
       
    }
}
