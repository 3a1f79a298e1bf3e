import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Forwards a click to LiedEinstellungenGUI.mouse, after the click has changed the selection.
 */
class LiedGUIMouseAdapter implements MouseListener {
    LiedEinstellungenGUI liedGUI;

    LiedGUIMouseAdapter(LiedEinstellungenGUI adaptee) {
      this.liedGUI = adaptee;
    }

    /**
     * Called after press and release. A double-click arrives twice, with getClickCount 1 and then
     * 2.
     */
    public void mouseClicked(MouseEvent e) {
    	liedGUI.mouse(e);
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
