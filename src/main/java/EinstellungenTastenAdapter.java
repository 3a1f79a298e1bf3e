/*
 * Passes keyTyped and keyPressed to EinstellungenGUI.taste, so one keystroke can arrive twice. Key
 * releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class EinstellungenTastenAdapter implements KeyListener {
    EinstellungenGUI einstellungenGUI;

    EinstellungenTastenAdapter(EinstellungenGUI adaptee) {
      this.einstellungenGUI = adaptee;
    }

    public void keyTyped(KeyEvent e) {
    	einstellungenGUI.taste(e);
    }
    
   public void keyPressed(KeyEvent e) {
    	einstellungenGUI.taste(e);
    }

   public void keyReleased(KeyEvent e) {
        
    }
}
