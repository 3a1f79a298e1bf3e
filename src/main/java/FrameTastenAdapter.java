/*
 * Passes both keyTyped and keyPressed to Schirm.taste, so one keystroke can reach taste twice. Key
 * releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class FrameTastenAdapter implements KeyListener {
    Schirm schirm;

    FrameTastenAdapter(Schirm adaptee) {
      this.schirm = adaptee;
    }

    public void keyTyped(KeyEvent e) {
    	schirm.taste(e);
    }
    
   public void keyPressed(KeyEvent e) {
    	schirm.taste(e);
    }

   public void keyReleased(KeyEvent e) {
        
    }
}
