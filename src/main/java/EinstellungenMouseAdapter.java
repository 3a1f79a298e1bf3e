import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Forwards a click to EinstellungenGUI.mouse, after the click has changed the selection.
 */
class EinstellungenMouseAdapter implements MouseListener {
    EinstellungenGUI einstellungen;

    EinstellungenMouseAdapter(EinstellungenGUI adaptee) {
      this.einstellungen = adaptee;
    }

    /**
     * This is also called for each click of a double-click, with getClickCount 1 and then 2.
     */
    public void mouseClicked(MouseEvent e) {
    	einstellungen.mouse(e);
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
