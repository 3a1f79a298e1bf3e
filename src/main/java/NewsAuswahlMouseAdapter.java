import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A click in the list appends the selected message through NewstickerAuswahl.auswahl.
 */
class NewsAuswahlMouseAdapter implements MouseListener {
    NewstickerAuswahl newsAuswahl;

    NewsAuswahlMouseAdapter(NewstickerAuswahl adaptee) {
      this.newsAuswahl = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
    	newsAuswahl.auswahl();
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
