/*
 * Keeps one image both as a full original and as a working copy cut from its top-left corner,
 * along with a title, a comment, a JPG flag and display settings. setBild stores the original and
 * calls newSize with its full size, so getBild and getSize report the copy while getOrgSize
 * reports the original. getDaten packs everything except the pixel data into a serializable
 * BildDaten. The BildDaten constructor rebuilds an instance from it with no image loaded, so
 * setBild must be called before getBild returns an image or close is used.
 */
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.image.BufferedImage;
import java.io.Serializable;

import javax.swing.JFrame;

public class Bild implements Serializable {
	public static final long serialVersionUID = 1L;

	private String Titel;
	private Kommentar kommentar;
	private BufferedImage bild;
	private BufferedImage kopie;
	private Dimension dim;					// Original Y und X Größe
	private Dimension kopieDim;				// Y und X Größe
	private BildDaten bildDaten;		// Eine Klasse die den akt. Status der Klasse speichert -> Objekt kann gespeichert werden !
	
	//Bildeinstellungen
	private boolean jpg= false;
	private BildEinstellungen bildE;
	
	// Konstruktoren //
	public Bild(){
		kommentar=new Kommentar();
		Titel="";
		bildE= new BildEinstellungen();
		dim = new Dimension(0, 0);
		// Both sizes start as the same Dimension object, so until setBild replaces them, a change
		// made through getSize also shows in getOrgSize.
		kopieDim =  dim;
	}
	public Bild(BildDaten _daten) {
		kommentar = _daten.getKommentar(); dim = _daten.getDim(); kopieDim = _daten.getKopie(); Titel = _daten.getTitel(); jpg = _daten.getJPG();
		bildE = _daten.getBildEinstellungen();
	}
	
	public void setTitel(String str) {Titel = str;}
	public String getTitel() {return Titel;}
	
	public void setKommentar(Kommentar _k) {kommentar = _k;}
	public Kommentar getKommentar() {return kommentar;}
	
	public void setJPG(boolean _jpg) {jpg = _jpg;}
	public boolean getJPG() {return jpg;}
	
	public BufferedImage getBild() {return kopie;}

	public void newSize(int x, int y) {
		MediaTracker mediatracker = new MediaTracker(new JFrame());
		if (null != bild) {
			// getSubimage crops from (0,0) and shares its pixel data with bild. x and y must fit
			// inside the original: with an 800x600 original, newSize(400, 300) works but
			// newSize(900, 300) throws.
			kopie = bild.getSubimage(0, 0, x, y);
			mediatracker.addImage(kopie, 2);
			try {
				mediatracker.waitForID(2);
			} catch (InterruptedException _e) {System.out.println("Bild.java:\n Methode newSize(int, int):\n "+
			" Fehler beim Kopieren des Bildes!");
			}
			// Also reached after an interrupted wait, which is only printed, so kopieDim is still
			// updated.
			kopieDim = new Dimension(kopie.getWidth(), kopie.getHeight());
		}
	}
	
	public void setBild(BufferedImage _bild){
		bild = _bild;
		
		dim = new Dimension(_bild.getWidth(), _bild.getHeight());
		newSize(dim.width,dim.height);
	}
	
	public void setSize(Dimension _dim) {}
	
	public Dimension getSize() {
		return kopieDim;
	}
	
	public Dimension getOrgSize() {
		return dim;
	}

	////////////////////////
	// Daten Weiterreichen//
	////////////////////////
	
	public BildDaten getDaten() {
		// Builds a fresh snapshot on each call, holding the same Kommentar, Dimension and
		// BildEinstellungen objects rather than copies.
		bildDaten = new BildDaten(Titel, kommentar, dim, kopieDim, jpg,bildE);
		return bildDaten;
	}
	
	////////////////////////////////////////
	// Resourcenverwaltung, Speicher etc. //
	////////////////////////////////////////
	
	public void close() {
		bild.flush();
		kopie.flush();
	}
	
	protected void finalize() {
		bild.flush();
		kopie.flush();
		Titel = null;
		kommentar = null;
		bild = null;
		kopie = null;
		dim = null;
		kopieDim = null;
		bildDaten = null;
		bildE = null;
	}
	// Einstellungen 
	public void setBildEinstellungen(BildEinstellungen _BE) {bildE = _BE;}
	public BildEinstellungen getBildEinstellungen() {return bildE;}
	public void applyBildEinstellungen(BildEinstellungen _BE) {
		// Copies the values into the existing bildE instead of swapping the reference, so anyone
		// already holding bildE sees the change. bildE must not be null here.
		bildE.setBildH(_BE.getBildH()); bildE.setOriginal(_BE.getOriginal());
		bildE.setScreensize(_BE.getScreensize()); bildE.setRahmen(_BE.getRahmen());
		bildE.setGross(_BE.getGross()); bildE.setKlein(_BE.getKlein());bildE.setPosition(_BE.getPosition());
		bildE.setPixelX(_BE.getPixelX());bildE.setPixelY(_BE.getPixelY());
	}
}
