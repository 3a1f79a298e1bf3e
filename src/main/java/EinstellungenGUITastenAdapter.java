/*
 * Passes typed, pressed and released key events to EinstellungenGUI.CheckBoxTaste, so a single
 * keystroke can reach that method up to three times.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class EinstellungenGUITastenAdapter implements KeyListener {
    EinstellungenGUI einstellungenGUI;

    EinstellungenGUITastenAdapter(EinstellungenGUI adaptee) {
      this.einstellungenGUI = adaptee;
    }

    public void keyTyped(KeyEvent e) {
    	einstellungenGUI.CheckBoxTaste(e);
    }
    
   public void keyPressed(KeyEvent e) {
   		einstellungenGUI.CheckBoxTaste(e);
    }

   public void keyReleased(KeyEvent e) {
    	einstellungenGUI.CheckBoxTaste(e);
    }
}
