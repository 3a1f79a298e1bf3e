import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Sends menu actions and the window-close event of the search window to its SuchenGUI.
 */
class SuchenActionAdapter extends WindowAdapter implements ActionListener
{
  //Variablen
  SuchenGUI obj;
  
  //Konstruktor
  SuchenActionAdapter(SuchenGUI obja)
  {
    this.obj = obja;
  }
  
  //Menüevents
  public void actionPerformed(ActionEvent e)
  {
    obj.menuEvent(e);
  }//performed
  
  //Programmbeenden
  public void windowClosing(WindowEvent e)
  {
    obj.close();
  }//windowClosing
}//SuchenActionAdapter
