import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * ActionListener für das PrinterPreviewGUI
 * 
 */

class PrinterPreviewGUIActionAdapter extends WindowAdapter implements ActionListener {
	/**
	 * Die PrinterPreviewGUI
	 */
	PrinterPreviewGUI gui;

	/**
	 * Konstruktor
	 */
 	PrinterPreviewGUIActionAdapter(PrinterPreviewGUI gui){
 		this.gui=gui;
 	}

 	/**
 	 * Every button registered in initGUI shares this path, and menuEvent tells them apart by
 	 * source.
 	 */
 	public void actionPerformed(ActionEvent e){
 		gui.menuEvent(e);
 	}
 	/**
 	 * Wird beim Schließen des Fensters aufgerufen.
 	 */
 	public void windowClosing(WindowEvent e){
 		gui.close();
	}
}
