import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * A click in the list only selects a message; a double click appends it through
 * NewstickerAuswahl.auswahl.
 */
class NewsAuswahlMouseAdapter implements MouseListener {
    NewstickerAuswahl newsAuswahl;

    NewsAuswahlMouseAdapter(NewstickerAuswahl adaptee) {
      this.newsAuswahl = adaptee;
    }

    /**
     * Only a count of exactly two appends. A single click just changes the list selection, and a
     * triple click does nothing here.
     */
    public void mouseClicked(MouseEvent e) {
    	if (e.getClickCount() == 2)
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
