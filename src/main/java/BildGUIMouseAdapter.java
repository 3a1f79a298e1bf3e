import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Forwards a click to BildEinstellungenGUI.mouse, after the click has changed the selection.
 */
class BildGUIMouseAdapter implements MouseListener {
    BildEinstellungenGUI bildGUI;

    BildGUIMouseAdapter(BildEinstellungenGUI adaptee) {
      this.bildGUI = adaptee;
    }

    /**
     * Only a finished click is forwarded. Press, release, enter and exit are ignored, so
     * BildEinstellungenGUI.mouse sees the selection that the click has just set.
     */
    public void mouseClicked(MouseEvent e) {
    	bildGUI.mouse(e);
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
