/*
 * Serializable record of a Bild's title, comment, original and copy sizes, JPG flag and settings,
 * without any image pixels. Bild.getDaten fills it, and the Bild(BildDaten) constructor reads it
 * back field by field.
 */
import java.awt.Dimension;
import java.io.Serializable;

public class BildDaten implements Serializable {
	public static final long serialVersionUID = 1L;
	private String Titel;
	private Kommentar kommentar;
	private Dimension dim;
	private Dimension kopieDim;
	private boolean jpg;
	private BildEinstellungen bildE;
	
	public BildDaten(String _titel, Kommentar _kommentar, Dimension _dim, Dimension _kopie, boolean _jpg, 
		BildEinstellungen _e) {
		Titel = _titel; kommentar = _kommentar; dim = _dim; kopieDim = _kopie; jpg = _jpg; bildE=_e;
	}
	public String getTitel() {return Titel;}
	public Kommentar getKommentar() {return kommentar;}
	public Dimension getDim() {return dim;}
	public Dimension getKopie() {return kopieDim;}
	public boolean getJPG() {return jpg;}
	public BildEinstellungen getBildEinstellungen() {return bildE;}
}
