/*
 * Sends key-typed and key-pressed events to BildEinstellungenGUI.taste and ignores key releases;
 * taste skips the typed ones, whose key code is undefined.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class BildGUITastenAdapter implements KeyListener {
	BildEinstellungenGUI gui;
	BildGUITastenAdapter(BildEinstellungenGUI _gui) {gui = _gui;}
	public void keyTyped(KeyEvent e){gui.taste(e);}
	public void keyPressed(KeyEvent e) {gui.taste(e);}
	public void keyReleased(KeyEvent e) {}
}
