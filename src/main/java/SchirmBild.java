import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;

import javax.swing.JPanel;

/**
 * Panel that draws one image at its top-left corner and sizes itself to that image, either from a
 * given size or from the image's own width and height on the first paint after it is set.
 */
public class SchirmBild extends JPanel
{
	public static final long serialVersionUID = 1L;

	// Variablen
	  private String s = "xyz";
	  private int sx;  //Breite des Schirms
	  private int sy;  //Höhe des Schirms
	  
	  private BufferedImage bild;
	  private ImageObserver beobachter;
	  
	  /**
	   * While true, the next paint that finds an image reads its width and height and resizes the
	   * panel; bildx and bildy stay 0 until then.
	   */
	  private boolean neu = true; //dient der automatischen Anpassung der
	                              //Fenstergröße
	  
	  private int bildx; // Breite des Bildes
	  private int bildy; // Höhe des Bildes

	  //Konstruktor
	  public SchirmBild(int breite, int hoehe, ImageObserver beobachter)
	  {
	    //initialisiere Variablen
	    this.sx = breite;
	    this.sy = hoehe;
	    bild = null;
	    this.beobachter = beobachter;
	    bildx = 0;
	    bildy = 0;
	  }
	  
	  public void setText(String text)
	  {
	    this.s = text;
	  }
	  
	  /**
	   * Mit dieser Methode wird ein neues Bild gesetzt, jedoch nicht angezeigt.
	   * Ermittelte Größe unbekannt. Neu auch TRUE
	   * @param neuesBild Neues Bild, welches genutzt werden soll
	   */
	  public void setBild(BufferedImage neuesBild)
	  {
	    bild = neuesBild;
	    bildx = 0;
	    bildy = 0;
	    neu = true;
	  }
	  
	  /**
	   * Mit dieser Methode wird ein neues Bild gesetzt und auch angezeigt.
	   * @param neuesBild Das neue Bild
	   * @param groesse Die Größe des neuen Bildes
	   */
	  public void setBild(BufferedImage neuesBild, Dimension groesse)
	  {
	    bild = neuesBild;
	    bildx = groesse.width;
	    bildy = groesse.height;
	    setSize(groesse);
	    setPreferredSize(groesse);
	    setMinimumSize(groesse);
	    neu = false;
	    repaint();
	  }
	  
	  public void delBild()
	  {
	    // flush() only runs when neu is false; with neu true and no image set, bild may be null
	    // here.
	    if(false == neu)
	    {
	      bild.flush();
	    }
	    bild = null;
	    bildx = 0;
	    bildy = 0;
	    neu = true;
	    setGroesse(new Dimension(0,0));
	  }
	  
	  private void setGroesse(Dimension groesse)
	  {
	    this.setSize(groesse);
	    this.setPreferredSize(groesse);
	    this.setMinimumSize(groesse);
	  }
	  
	  //malt die Komponente selber.
	  public void paint(Graphics g)
	  {
	    Graphics2D g2d = (Graphics2D)g;
	    // Clears only the screen area given to the constructor, not the current component size.
	    g2d.clearRect(0, 0, sx, sy);
	    if(null != bild)
	    {
	      // On the first paint after setBild(image) the size is read first, so the image is drawn
	      // at once.
	      if(true == neu)
	      {
	        // Reads the size from the image itself; after this, later paints draw at this size
	        // without measuring again.
	        bildx = bild.getWidth(this);
	        bildy = bild.getHeight(this);
	        setSize(new Dimension(bildx, bildy));
	        setPreferredSize(new Dimension(bildx, bildy));
	        setMinimumSize(new Dimension(bildx, bildy));
	        neu = false;
	      }
	      g2d.drawImage(bild, 0, 0, bildx, bildy, beobachter);
	    }
	  }
}
