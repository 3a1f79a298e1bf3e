/*
 * Forwards action events to Bildschirm.action and a window-closing event to Bildschirm.close,
 * keeping no state beyond the Bildschirm it was built with.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class BildschirmActionAdapter extends WindowAdapter implements ActionListener {
	Bildschirm bildschirm;
	BildschirmActionAdapter(Bildschirm _bildschirm) {
		bildschirm = _bildschirm;
	}
	public void actionPerformed(ActionEvent e) {
		bildschirm.action(e);
	}
	public void windowClosing(WindowEvent _e) {bildschirm.close();}
}
