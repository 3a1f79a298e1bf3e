/*
 * Forwards button actions to BildEinstellungenGUI.action, and a window-closing event to its
 * close(), which leaves the cancel flag false.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BildGUIActionAdapter extends WindowAdapter implements ActionListener {	// Adapter für die GUI-Actions
	BildEinstellungenGUI gui;
	BildGUIActionAdapter(BildEinstellungenGUI _gui) {gui = _gui;}
	public void actionPerformed(ActionEvent e) {gui.action(e);}
	public void windowClosing(WindowEvent e) {gui.close();}
}
