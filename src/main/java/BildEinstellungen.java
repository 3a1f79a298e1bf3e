import java.awt.Color;
import java.io.Serializable;

/**
 * Display settings for one image, stored with its data when saved.
 */
public class BildEinstellungen implements Serializable {	// Klasse die sich speichern lässt
	public static final long serialVersionUID = 1L;
	// Einstellungen die sich auf alle Bilder beziehen
	private Color background;
	// Einstellungen die man für jedes Bild einzeln treffen kann
	private boolean originalgreat;		// true = original Größe
	private boolean screensize;		// true==Bildschirmgröße, false == Pixel in eigene Größe ändern
	private boolean bildrahmen;			// true = Seitenverhältnis beibehalten
	private boolean great;				// true = Bild darf vergrößert werden
	private boolean less;				// true = Bild darf verkleinert werden
	/**
	 * Index into the dialog's combo list: 0 oben, 1 links, 2 mitte, 3 rechts, 4 unten.
	 */
	private int position;	//< das Bild in der Componente anordnen
	private int pixelX, pixelY;
	
	
	// Konstruktoren //
	public BildEinstellungen() {
		// Standardeinstellungen
		background = new Color(0,0,0);
		// Defaults: black background, screen size, keep aspect ratio, both scaling directions
		// allowed, position index 0, and 800 by 600 pixels.
		originalgreat = false; screensize = true; bildrahmen = true; great = true; less = true; position = 0; pixelX = 800; pixelY = 600;
	}
	/**
	 * Sets only the colour; the booleans start false, and position and pixel size start at 0,
	 * unlike the default constructor.
	 */
	public BildEinstellungen(Color _c) {
		background = _c;	
	}
	
	// BackgroundColor
	public Color getBildH() {return background;}
	public void setBildH(Color _c) {background = _c;}
	
	// OriginalGreat
	public boolean getOriginal() {return originalgreat;}
	public void setOriginal(boolean _b) {originalgreat = _b;}
	
	// Screensize
	public boolean getScreensize() {return screensize;}
	public void setScreensize(boolean _b) {screensize = _b;}
	
	// Bildrahmen
	public boolean getRahmen() {return bildrahmen;}
	public void setRahmen(boolean _b) {bildrahmen = _b;}
	
	// Bild vergrößern
	public boolean getGross() {return great;}
	public void setGross(boolean _b){great = _b;}
	
	// Bild verkleinern
	public boolean getKlein() {return less;}
	public void setKlein(boolean _b) {less = _b;}
	
	// Position
	public int getPosition() {return position;}
	public void setPosition(int _i) {position = _i;}
	
	// Pixelvorgaben
	public int getPixelX() {return pixelX;}
	public int getPixelY() {return pixelY;}
	public void setPixelX(int _i) {pixelX = _i;}
	public void setPixelY(int _i) {pixelY = _i;}
}
