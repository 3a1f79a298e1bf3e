/*
 * Passes both key-typed and key-pressed events to Bildschirm.taste, so one keystroke can arrive
 * there twice, and ignores key releases.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class BildschirmTastenAdapter implements KeyListener {
	Bildschirm bildschirm;
	BildschirmTastenAdapter(Bildschirm _bildschirm) {bildschirm = _bildschirm;}
	public void keyTyped(KeyEvent e){bildschirm.taste(e);}
	public void keyPressed(KeyEvent e) {bildschirm.taste(e);}
	public void keyReleased(KeyEvent e) {}
}
