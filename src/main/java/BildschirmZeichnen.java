import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

/**
 * Paints the image and fades a black overlay in or out.
 */
public class BildschirmZeichnen extends JPanel {
	public static final long serialVersionUID = 1L;
	// Defs
	private String s;
	
	private int sx, sy;		// Screenausmaße
	private int bx0;		// Position des Bildanfangs
	private int by0;
	private int bx, by;		// Bildausmaße
	
	// Bilder
	private BufferedImage bild;
	private BufferedImage schwarzBild;
	
	private LoBeT l;
	
	private boolean schwarz = false;			// Schwarz wird gezeichnet
	
	/**
	 * Overlay alpha from 0 to 255; it moves by mbFadeStep per paint in the direction of
	 * mbFadeSign.
	 */
	private int mbFadeAlpha = 0;
	private int mbFadeSign = 1;
	private int mbFadeStep = 30;
	private RedrawThread mbFadeThread;
	
	public BildschirmZeichnen(int _x, int _y, LoBeT _l) {
		s = "xyz";
		bx0 = 0;by0 = 0;
		sx = _x; sy = _y;bx = _x;by = _y;
		l = _l;
		
		// Sized to the screen and filled black once here.
		schwarzBild = new BufferedImage(sx, sy, BufferedImage.TYPE_4BYTE_ABGR);
		Graphics2D g2 = schwarzBild.createGraphics();
		g2.setColor(Color.black);
		g2.fillRect(0,0,sx,sy);
	}
	
	/**
	 * Starts a fade to black from alpha 0; each call starts a new RedrawThread.
	 */
	public void setSchwarz() {
		schwarz = true;

		// Thread so initialisieren, dass die Veränderungen beim Aufruf der ThreadMethode run erfolgen ////
		this.mbFadeThread = new RedrawThread(this);
		mbFadeAlpha = 0;
		mbFadeSign = 1;
		mbFadeThread.start();
	}
	
	/**
	 * Replacing the image while black starts a fade back in from full alpha.
	 */
	public void maleBild(BufferedImage _b) {
		_b.flush();
		bild = _b;
		if (schwarz) {			// Schwarz wird gezeichnet =>dann nicht mehr.
			schwarz = false;
			
			// Thread so initialisieren, dass die Veränderungen beim Aufruf der ThreadMethode run erfolgen ////
			this.mbFadeThread = new RedrawThread(this);
			mbFadeAlpha = 255;
			mbFadeSign = -1;
			mbFadeThread.start();
		}
	}
	
	public void close() {
		// bild is still null if no image was ever painted.
		schwarzBild.flush();
		if (null != bild) bild.flush();
	}
	
	public void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		// The fast path is used only once the fade has fully cleared; while black, alpha stays
		// clamped at 255.
		if (!schwarz && mbFadeAlpha == 0)
			g2.drawImage(bild, bx0, by0, bx, by, l);
		else {
			BufferedImage imagePlain = new BufferedImage(bx, by, BufferedImage.TYPE_4BYTE_ABGR);
			Graphics2D blend = imagePlain.createGraphics();
			blend.drawImage(bild, 0, 0, this);
			blend.setColor(new Color(0, 0, 0, mbFadeAlpha));
			blend.fillRect(0, 0, bx, by);
			imagePlain.flush();
			
			g2.drawImage(imagePlain, bx0, by0, bx, by, l);
			
			// At step 30, a fade in or out runs in about 9 paints: 255 down to 0, clamped at the
			// end.
			mbFadeAlpha += mbFadeSign * mbFadeStep;
			if (mbFadeAlpha > 255) mbFadeAlpha = 255;
			if (mbFadeAlpha < 0) mbFadeAlpha = 0;
		}
	}
	
	/**
	 * Overridden to paint directly, without clearing the background first.
	 */
	public void update(Graphics g) {
		paint(g);
	}
}
