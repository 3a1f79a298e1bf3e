import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Hilfsklasse im Zusammenhang mit der Newstickerauswahl */
class NewsAuswahlActionAdapter extends WindowAdapter implements ActionListener {
    /**
     * Routes button actions and the window close symbol to the news selection dialog.
     */
    NewstickerAuswahl newsAuswahl;

    NewsAuswahlActionAdapter(NewstickerAuswahl newsAuswahl) {
        super();
        this.newsAuswahl = newsAuswahl;
    }

    public void actionPerformed(ActionEvent e) {
        newsAuswahl.action(e);
    }
    
    /** schliesst die Newstickerauswahl beim Schliessen des Windows über das Schliessen-Symbol */
    public void windowClosing(WindowEvent e) {
        newsAuswahl.close();
    }


} // end of NewsAuswahlActionAdapter
