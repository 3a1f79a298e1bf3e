/*
 * One entry of the current list that wraps a song, a text or a picture, with its type constant and
 * with the title and comment copied from the wrapped object when the entry is built. The
 * no-argument constructor gives type nichts with every reference null. getTitel returns the copied
 * title, which stays unchanged until setTitel reads it again.
 */
import java.io.Serializable;

public class Aktuell implements Serializable
	{
	public static final long serialVersionUID = 1L;
	private Bild bild;
	private Text text;
	private Lied lied;
	private int Typ;
	private Kommentar kommentar;
	private String Titel;
	// Konstanten für Typ
	public static final int nichts = -1;
	public static final int LIED = 0;
	public static final int TEXT = 1;
	public static final int BILD = 2;

	//Konstruktoren
	public Aktuell()
		{
		//leere Aktuell nur mit -1 als Typ
		bild = null;
		text = null;
		lied = null;
		Typ = nichts;
		kommentar = null;
		Titel = null;
		}	
	public Aktuell(Bild b)
		{
		if (null != b)
			{
			bild = b;
			text = null;
			lied = null;
			Typ = BILD;
			Titel = b.getTitel();
			kommentar = b.getKommentar();
			}
		}
	public Aktuell(Text t)
		{
		if (null != t)
			{
			text = t;
			lied = null;
			bild = null;
			Typ = TEXT;
			Titel = t.getTitel();
			kommentar = t.getKommentar();
			}
		}
	public Aktuell(Lied l)
		{
		if (null != l)
			{
			lied = l;
			text = null;
			bild = null;
			Typ = LIED;
			Titel = l.getTitel();
			kommentar = l.getKommentar();
			}
		}
    public Bild getBild()
		{
		return bild;
		}
    public Text getText()
		{
		return text;
		}
    public Lied getLied()
		{
		return lied;
		}
    public int getTyp()
		{
		return Typ;
		}
    public String getTitel()
		{
		return Titel;
		}
	/**
	 * Copies the wrapped object's current title into the cached one. The comment is not re-read,
	 * and type nichts leaves the title unchanged.
	 */
	public void setTitel()
		{
		switch (this.Typ)
			{
			case LIED: { this.Titel = this.lied.getTitel(); break; }
			case TEXT: { this.Titel = this.text.getTitel(); break; }
			case BILD: { this.Titel = this.bild.getTitel(); break; }
			}
		}
    public Kommentar getKommentar()
		{
		return kommentar;
		}
	}
