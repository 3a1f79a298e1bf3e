import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Hilfsklasse im Zusammenhang mit den Knöpfen der Buttonleiste */
class MenuActionAdapter extends WindowAdapter implements ActionListener {
	/**
	 * Forwards button and menu actions to the main window.
	 */
	LoBeT lobet;

	MenuActionAdapter(LoBeT lobet) {
		super();
		this.lobet = lobet;
	}

	public void actionPerformed(ActionEvent e) {
		lobet.menuEvent(e);
	}
	
	/** stellt beim Schliessen des Windows über das Schliessen-Symbol sicher, dass korrekt 
	 * beendet wird. Nur indirekt, nämlich durch das Hauptprogramm (lobet.ende) */
	public void windowClosing(WindowEvent e) {
		lobet.ende();
	}

} // end of MenuActionAdapter
