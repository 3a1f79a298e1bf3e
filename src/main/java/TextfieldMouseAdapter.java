import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Releasing a mouse button over a text area lets Schirm.showPopup decide on the popup menu.
 */
class TextfieldMouseAdapter implements MouseListener {
    Schirm schirm;

    TextfieldMouseAdapter(Schirm adaptee) {
      this.schirm = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
    }

    /**
     * Only the release reaches showPopup. Presses and clicks are ignored, whatever the button.
     */
    public void mouseReleased(MouseEvent e) {
    	schirm.showPopup(e);
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
