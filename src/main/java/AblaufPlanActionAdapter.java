/*
 * Forwards each action event to AblaufPlanGUI.menuEvent and a window-closing event to its close
 * method, so one class can serve as either listener.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//Actionadapter für AblaufPlanGUI
class AblaufPlanActionAdapter extends WindowAdapter implements ActionListener {

	AblaufPlanGUI adaptee;

	AblaufPlanActionAdapter(AblaufPlanGUI adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.menuEvent(e);
	}

	public void windowClosing(WindowEvent e) {
		adaptee.close();
	}
}
