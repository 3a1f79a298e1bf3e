import java.awt.Color;
import java.io.Serializable;
import java.util.Date;
import java.util.GregorianCalendar;

/** der Newsticker */
public class Newsticker implements Serializable {
	public static final long serialVersionUID = 1L;

	private String text;

	private long countdown;

	private int size;

	private int speed;

	private boolean cd;

	private boolean tick;

	private boolean fenster;

	private Color tFarbe, hFarbe;

	private int milli;
	
	private boolean uhrzeitnt = false;
	
	private int uhrzeitstunde = 0;
	
	private int uhrzeitMinute = 0;
	
	private int uhrzeitSekunde = 0;

	private int position;

	public static final int ObenLinks = 0;
	public static final int ObenRechts = 1;
	public static final int MittigLinks = 2;
	public static final int MittigRechts = 3;
	public static final int UntenLinks = 4;
	public static final int UntenRechts = 5;
	/**
	 * Index table for font and CDfont; the setters only accept 0 to 5 to stay inside it.
	 */
	public static final String[] fontNamen = { "Dialog", "DialogInput", "Monospaced", "SansSerif", "Serif", "Symbol" };
	private int font;

	private int CDfont;

	/**
	 * The default constructor leaves position at 0, ObenLinks.
	 */
	public Newsticker() {
		/** Standardwerte */
		text = "";
		countdown = 0;
		size = 30;
		speed = 3;
		cd = false;
		tick = true;
		fenster = true;
		hFarbe = new Color(0, 0, 0);
		tFarbe = new Color(255, 255, 255);
		font = 3;
		CDfont = 0;
		milli = 50;
	}

	/**
	 * This constructor sets no colours, so tFarbe and hFarbe stay null until set, and skips the
	 * range checks of the setters.
	 */
	public Newsticker(String t, long ctime, int siz, int sp, boolean CD,
			boolean tic, int pos, int f, int cdf, int mi) {
		text = t;
		countdown = ctime;
		size = siz;
		speed = sp;
		cd = CD;
		tick = tic;
		position = pos;
		font = f;
		CDfont = cdf;
		milli = mi;
	}

	public void setText(final String s) {
		text = s;
	}

	public String getText() {
		return text;
	}

	public long getCountdown() {
		return countdown;
	}

	public void setCountdown(final long c) {
		countdown = c;
	}

	public int getSize() {
		return size;
	}

	public void setSize(final int s) {
		size = s;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(final int s) {
		speed = s;
	}

	public boolean CDisEnabled() {
		return cd;
	}

	public void CDsetEnabled(final boolean c) {
		cd = c;
	}

	public boolean TickerisEnabled() {
		return tick;
	}

	public void TickersetEnabled(final boolean c) {
		tick = c;
	}
	
	public boolean getWindow() {
		return fenster;
	}

	public void setWindow(final boolean c) {
		fenster = c;
	}
	

	public int getPosition() {
		return position;
	}

	/**
	 * Out-of-range values are ignored silently, keeping the previous position.
	 */
	public void setPosition(final int c) {
		if (c >= 0 && c < 6)
			position = c;
	}

	/** setzt die Textfarbe */
	public void setTextFarbe(final Color c) {
		tFarbe = c;
	}

	/** holt die Textfarbe */
	public Color getTextFarbe() {
		return tFarbe;
	}

	/** setzt die Hintergrundfarbe */
	public void setHinterFarbe(final Color c) {
		hFarbe = c;
	}

	/** holt die Hintergrundfarbe */
	public Color getHinterFarbe() {
		return hFarbe;
	}

	/** setzt den Font */
	public void setFont(final int f) {
		if (f >= 0 && f < 6)
			font = f;
	}

	/** holt den Font */
	public int getFont() {
		return font;
	}

	/** setzt den Font */
	public void setCDFont(final int f) {
		if (f >= 0 && f < 6)
			CDfont = f;
	}

	/** holt den Font */
	public int getCDFont() {
		return CDfont;
	}

	/** Setzt die Zeitverzögerung zwischen zwei Zeichen */
	public void setMilli(final int f) {
			milli = f;
	}

	/** gibt die Zeitverzögerung zwischen zwei Zeichen zurück */
	public int getMilli() {
		return milli;
	}
	
	/** setzt eine Endzeit (Uhrzeit) */
	public void setUhrzeit(boolean b, int std, int min, int sec) {
		this.uhrzeitnt = b;
		this.uhrzeitstunde = std;
		this.uhrzeitMinute = min;
		this.uhrzeitSekunde = sec;
	}
	
	/** Methode, um die Endzeit total millisekundengenau zurückzubekommen;
	 * liegt die Uhrzeit heute schon zurück, gilt sie für den nächsten Tag */
	public long getEndzeit(){
		long millis = 0;
		GregorianCalendar gc = new GregorianCalendar();
		Date d = new Date();
		gc.setTime(d);
		int h = gc.get(GregorianCalendar.HOUR_OF_DAY);
		int m = gc.get(GregorianCalendar.MINUTE);
		int s = gc.get(GregorianCalendar.SECOND);
		h = uhrzeitstunde - h;
		m = uhrzeitMinute - m;
		s = uhrzeitSekunde - s;
		// Int arithmetic; at most 23 hours, about 83 million ms, so no overflow.
		h = h * 60 * 60 * 1000;
		m = m * 60 * 1000;
		s = s * 1000;
		if (h + m + s < 0) 
			millis = d.getTime() + h + m + s + (24l * 3600l * 1000l);
		else
			millis = d.getTime() + h + m + s;
		
		return millis;
	}

	/** informiert, ob ein Endzeitpunkt gesetzt wurde */
	public boolean isUhrzeit() {
		return uhrzeitnt;
	}
	
	/** liefert die ggf. gesetzte Endzeit (Stunde) */
	public int getEndStunde() {
		return uhrzeitstunde;
	}
	
	/** liefert die ggf. gesetzte Endzeit (Minute) */
	public int getEndMinute() {
		return uhrzeitMinute;
	}
	
	/** liefert die ggf. gesetzte Endzeit (Sekunde) */
	public int getEndSekunde() {
		return uhrzeitSekunde;
	}

} // end of Newsticker
