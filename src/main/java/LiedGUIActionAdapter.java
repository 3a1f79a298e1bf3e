/*
 * Forwards action events from the dialog's buttons to LiedEinstellungenGUI.action, and
 * window-closing events to its close method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class LiedGUIActionAdapter
extends WindowAdapter
implements ActionListener
{
	LiedEinstellungenGUI adaptee;

	LiedGUIActionAdapter( LiedEinstellungenGUI adaptee )
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed( ActionEvent e )
	{
		adaptee.action( e );
	}

	public void windowClosing( WindowEvent e )
	{
		adaptee.close();
	}
}
