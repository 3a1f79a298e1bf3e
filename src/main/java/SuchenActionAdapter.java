/*
 * Forwards every menu action and the window-closing event to the given SuchenGUI, so one object
 * can be registered as both its action and window listener.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SuchenActionAdapter extends WindowAdapter implements ActionListener
{
  //Variablen
  SuchenGUI suchenGUI;
  
  //Konstruktor
  SuchenActionAdapter(SuchenGUI suchenGUI)
  {
    this.suchenGUI = suchenGUI;
  }
  
  //Menüevents
  public void actionPerformed(ActionEvent e)
  {
    suchenGUI.menuEvent(e);
  }//performed
  
  //Programmbeenden
  public void windowClosing(WindowEvent e)
  {
    // Only delegates; any closing work happens in SuchenGUI.close().
    suchenGUI.close();
  }//windowClosing
}//SuchenActionAdapter
