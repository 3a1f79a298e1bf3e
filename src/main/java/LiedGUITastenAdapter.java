/*
 * Passes key-pressed and key-typed events to LiedEinstellungenGUI.taste and ignores key releases.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class LiedGUITastenAdapter
implements KeyListener
{
	LiedEinstellungenGUI adaptee;

	LiedGUITastenAdapter( LiedEinstellungenGUI adaptee )
	{
		this.adaptee = adaptee;
	}

	public void keyTyped( KeyEvent e )
	{
		adaptee.taste( e );
	}

	public void keyPressed( KeyEvent e )
	{
		adaptee.taste( e );
	}

	public void keyReleased( KeyEvent e )
	{}
}
