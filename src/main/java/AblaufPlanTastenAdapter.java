/*
 * Passes key-pressed and key-typed events to AblaufPlanGUI.taste, which acts only on Enter and
 * Escape; releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

//Tastenadapter für AblaufPlanGUI
class AblaufPlanTastenAdapter implements KeyListener {

	AblaufPlanGUI adaptee;

	AblaufPlanTastenAdapter(AblaufPlanGUI adaptee) {
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e) {
		adaptee.taste(e);
	}

	public void keyPressed(KeyEvent e) {
		adaptee.taste(e);
	}

	public void keyReleased(KeyEvent e) {
	}
}
