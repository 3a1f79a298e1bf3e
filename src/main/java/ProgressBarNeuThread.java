import java.io.File;

/**
 * Ein Thread für die ProgressBar
 * 
 */

public class ProgressBarNeuThread extends Thread{
	/**
	 * Die LoBeT-Klasse
	 */
	private LoBeT l;
	/**
	 * Die Lieder-Datei
	 */
	private Daten jdaten;
	/**
	 * Die zuladende Datei
	 */
	private File file;
	/**
	 * Die Such-Klasse
	 */
	private Suchen suchen;
	/**
	 * Speicher-Option
	 */
	public final static int SAVE=0;
	/**
	 * Öffnen-Option
	 */
	public final static int	OPEN=1;
	public final static int GO=2;
	/**
	 * Export-Option
	 */
	public final static int EXPORT=3;
	/**
	 * Such-Option
	 */
	public final static int SUCHEN=4;
	/**
	 * Import-Option
	 */
	public final static int IMPORT=5;
	/**
	 * Der Typ
	 */
	private int Typ=0;
	/**
	 * Soll das Programm gestartet werden?
	 */
	private boolean start=false;

	/**
	 * Welche Datei-Typ soll abgespeichert werden?
	 */
	private int alsWas=0;
		
	/**
	 * Konstruktor für das Speichern.
	 */
	public ProgressBarNeuThread(LoBeT l, Daten d, File f, int typ){
		this.l=l;
		jdaten=d;
		this.file=f;
		this.Typ=typ;
		alsWas=0;
	}

	/**
	 * Konstruktor mit Angabe des Datei-Typs.
	 * @param alsWas Der Datei-Typ, als der exportiert werden soll.
	 */
	public ProgressBarNeuThread(LoBeT l, Daten d, File f, int typ, int alsWas){
		this.l=l;
		jdaten=d;
		this.file=f;
		this.Typ=typ;
		this.alsWas=alsWas;
	}

	/**
	 * Öffnet die Datei.
	 * @param start Entscheidet, ob das Hauptprogramm gestartet werden soll.
	 */
	public ProgressBarNeuThread(LoBeT l,Daten d, File f, int typ, boolean start){
		this.l=l;
		jdaten=d;
		this.file=f;
		this.Typ=typ;
		this.start=start;
		alsWas=0;

	}

	/**
	 * Konstruktor für das Suchen.
	 * @param l die Main-Klasse.
	 * @param d Die Lieder-Datei
	 * @param s Die Suche
	 */
	public ProgressBarNeuThread(LoBeT l,Daten d, Suchen s){
		this.l=l;
		jdaten=d;
		this.file=null;
		this.Typ=SUCHEN;
		suchen=s;
	}

	/**
	 * Führt die gewählte Aktion in einem Thread aus.
	 */
	public void run(){
		if(null!=jdaten){
			// The SAVE and OPEN values here are the reverse of ProgressBarNeu's typ numbering,
			// where 0 means open. GO matches no case and does nothing.
			switch(Typ){
			case SAVE:l.nachSpeichern(jdaten.speichern(file));break;
			// start comes only from the open constructor; the other constructors leave it false.
			case OPEN:l.nachLaden(jdaten.oeffnen(file),start);break;
			case EXPORT:l.nachExport(jdaten.exportieren(file,alsWas));break;
			case SUCHEN:l.nachSuchen(jdaten.suchen(suchen));break;
			case IMPORT:l.nachImport(jdaten.importieren(file));break;
			}
		}else System.err.println("Die Daten sind null");
	}
}
