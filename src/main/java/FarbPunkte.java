/*
 * An 11 by 11 pixel icon that draws a colored square inside a black border. The color can be
 * changed after construction.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class FarbPunkte implements Icon{
    Color farbe;

	public FarbPunkte(Color far) {
		farbe=far;
	}	

	public void setFarbe(Color far) {
		farbe=far;
	}

	public Color getFarbe() {
		return(farbe);
	}

     public int getIconWidth(){
        return 11;
     }
     
     public int getIconHeight(){
        return 11;
     }
     
     public void paintIcon(Component c, Graphics g, int x, int y) {
         g.setColor(Color.black); 
         g.fillRect(x,y,getIconWidth(),getIconHeight());
         g.setColor(farbe); 
         // Insetting by 2 on each side leaves a 7 by 7 colored square (11 - 4), with a 2-pixel
         // black frame around it.
         g.fillRect(x+2,y+2,getIconWidth()-4,getIconHeight()-4);
         
     }
  }
