/*
 * Forwards key-pressed and key-typed events from the dialog's components to KommentarGUI.taste and
 * ignores key releases.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KommentarTastenAdapter implements KeyListener
{
	KommentarGUI gui;

	KommentarTastenAdapter(KommentarGUI kommentarGUI)
  { gui=kommentarGUI;
	}

	public void keyTyped(KeyEvent keyEvent)
	{ gui.taste(keyEvent);
	}

	public void keyPressed(KeyEvent keyEvent)
	{ gui.taste(keyEvent);
	}

	public void keyReleased(KeyEvent keyEvent)
	{ 
	}
}
