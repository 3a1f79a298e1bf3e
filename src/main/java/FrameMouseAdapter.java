/*
 * Mouse listener that acts only on complete clicks, calling auswahl on the Schirm it was built
 * with; press, release, enter and exit events do nothing.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A click in the list confirms the selection through Schirm.auswahl.
 */
class FrameMouseAdapter implements MouseListener {
    Schirm schirm;

    FrameMouseAdapter(Schirm adaptee) {
      this.schirm = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
    	schirm.auswahl();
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
