/*
 * Forwards key events from the print window's buttons to PrinterPreviewGUI.taste. Key-typed events
 * carry no key code, so only key presses take effect.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * ListenerAdapter für die PrinterPreviewGUI
 * 
 */

class PrinterPreviewGUITastenAdapter implements KeyListener {
	/**
	 * Die PrinterPreviewGUI
	 */
	PrinterPreviewGUI gui;

	/**
	 * Konstruktor
	 */
 	PrinterPreviewGUITastenAdapter(PrinterPreviewGUI gui){
 		this.gui=gui;
 	}

 	public void keyTyped(KeyEvent e){
 		gui.taste(e);
 	}
 	public void keyReleased(KeyEvent e){

 	}
 	public void keyPressed(KeyEvent e){
		gui.taste(e);
 	}
}
