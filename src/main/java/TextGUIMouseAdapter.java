import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Forwards a click to TextEinstellungenGUI.mouse, after the click has changed the selection.
 */
class TextGUIMouseAdapter implements MouseListener {
    TextEinstellungenGUI textGUI;

    TextGUIMouseAdapter(TextEinstellungenGUI adaptee) {
      this.textGUI = adaptee;
    }

    /**
     * Every click is forwarded unchanged, whatever its count or button, so single and double
     * clicks both reach mouse.
     */
    public void mouseClicked(MouseEvent e) {
    	textGUI.mouse(e);
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
