/*
 * Forwards typed and pressed keys to NewstickerAuswahl.taste(); typed events carry VK_UNDEFINED as
 * key code, which taste() ignores.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/** Hilfsklasse im Zusammenhang mit der Newstickerauswahl */
class NewsAuswahlTastenAdapter implements KeyListener {
	NewstickerAuswahl newsAuswahl;

	NewsAuswahlTastenAdapter(NewstickerAuswahl newsAuswahl) {
		super();
		this.newsAuswahl = newsAuswahl;
	}

    public void keyTyped(KeyEvent e) {
        newsAuswahl.taste(e);
    }

    public void keyPressed(KeyEvent e) {
        newsAuswahl.taste(e);
    }

    public void keyReleased(KeyEvent e) {
        
    }

}
