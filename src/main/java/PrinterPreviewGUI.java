/*
 * Shows an internal frame where the user picks heading and body font sizes and faces, then prints
 * or previews a LoBeTPrintableObject for the current type through the Java Print Service API. The
 * constructor wires the listeners and fills the combo boxes (initGUI), loads the saved values
 * (init), then lays everything out (create). open(typ) later sets the type and reloads the values
 * before showing the frame. Button and key events come back through the adapter classes to
 * menuEvent and taste. Printing gets a service lazily through pageSetup, which keeps it in prserv,
 * and schriftenMerken writes the box selections back to Einstellungen before each preview or
 * print.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUI;
import javax.print.SimpleDoc;
import javax.print.attribute.Attribute;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Das Drucken-Fenster
 *
 */
public class PrinterPreviewGUI extends JInternalFrame {

	public static final long serialVersionUID = 1L;	
	
	/**
	 * Type codes passed to open() and on to LoBeTPrintableObject; init() only tells LIED and
	 * ABLAUFPLAN apart for the title text.
	 */
	public static final int LIED = 1;
	public static final int TEXT = 2;
	public static final int LIEDLISTE = 3;
	public static final int TEXTLISTE = 4;
	public static final int AKTLISTE = 5;    // wird z.Z. nicht benutzt
	public static final int ABLAUFPLAN = 6;
	
	/**
	 * Platform line separator, used to put the no-service message on its own line.
	 */
	final String sCrLf=System.getProperty("line.separator");
	final String sPrintFile="PrintFile.ps";
	final String sErrNoPrintService=sCrLf+"Es ist kein passender Print-Service installiert.";

	private String titel="";
	String s2ndParm=null;
	
	/**
	 * With a SERVICE_FORMATTED.PRINTABLE flavor the print service calls back into the Printable to
	 * render pages. It is used both to look up services and to build the SimpleDoc.
	 */
	DocFlavor flavor=DocFlavor.SERVICE_FORMATTED.PRINTABLE;
	/**
	 * One attribute set is shared by the service lookup, the print dialog and the print job, so
	 * choices the user makes in the dialog carry into pj.print.
	 */
	PrintRequestAttributeSet aset=new HashPrintRequestAttributeSet();
	/**
	 * Looked up once when the frame is built and may be null; pageSetup may set it to null for
	 * good if it is not among prservices.
	 */
	PrintService prservDflt=PrintServiceLookup.lookupDefaultPrintService();
	/**
	 * Evaluated during field initialization, before initGUI adds A4 to aset, so this lookup
	 * filters by flavor only.
	 */
	PrintService[] prservices=PrintServiceLookup.lookupPrintServices(flavor,aset);
	/**
	 * Stays null until pageSetup gets a service. drucken() opens the dialog only while it is null
	 * and reuses the stored service afterwards.
	 */
	PrintService prserv=null;

	/**
	 * Replaced in the constructor by an instance built with the requested debug flag.
	 */
	private Debug d=new Debug(false);
	private boolean debug=false;

	/**
	 * MainPanel
	 */
	private JPanel mainPanel=new JPanel();
	/**
	 * Text-Einstellung
	 */
	private JPanel wasPanel=new JPanel();
	/**
	 * Druck-Einstellungen
	 */
	private JPanel druckPanel=new JPanel();
	/**
	 * Innenabstand der Komponenten
	 */
	private EmptyBorder border5 = new EmptyBorder(5,5,5,5);
	/**
	 * Aktuelle Einstellungen für GridBagLayout
	 */
	private GridBagConstraints constraints;
	/**
	 * Layout-Manager
	 */
	private GridBagLayout gridbag;
	
	/**
	 * Text-Label
	 */
	private JLabel titelLabel=new JLabel("Drucken");
	/**
	 * Label für Überschrift
	 */
	private JLabel uSchriftLabel=new JLabel("Überschrift");
	/**
	 * Label für normale Schrift
	 */
	private JLabel nSchriftLabel=new JLabel("normal");
	/**
	 * Label für Schriftgröße
	 */
	private JLabel sSizeLabel=new JLabel("Schriftgröße: ");
	/**
	 * Label für Schriftart
	 */
	private JLabel sArtLabel=new JLabel("Schriftart: ");
	/**
	 * Spacer that fills column 2 between the heading and normal columns.
	 */
	private JLabel leerLabel=new JLabel("  ");
	
	/**
	 * OK-Button
	 */
	private JButton okButton=new JButton("Drucken");
	/**
	 * Cancel-Button
	 */
	private JButton cancelButton=new JButton("Abbrechen");	
	/**
	 * Aktuell-Liste Button
	 */
	private JButton aktuellButton=new JButton("Aktuell-Liste hinzufügen");	
	/**
	 * Hilfe-Button
	 */
	private JButton helpButton=new JButton();
	/**
	 * Button um die Seite einzustellen.
	 */
	private JButton pageButton=new JButton();
	/**
	 * Button um eine Voransicht anzuzeigen
	 */
	private JButton prevButton=new JButton();
	
	/**
	 * The size boxes hold "1" to "150", so a selected index is the size minus one. The font boxes
	 * index into the first six TextEinstellungen.fontNamen.
	 */
	private JComboBox uFontSize=new JComboBox();
	private JComboBox normalFontSize=new JComboBox();
	private JComboBox uFontArt=new JComboBox();
	private JComboBox normalFontArt=new JComboBox();
	
	/**
	 * Die Liederdaten
	 */
	private Daten daten;
	/**
	 * Das Parent-Fenster
	 */
	private LoBeT lobet;
	/**
	 * Speichert die aktuellen persönlichen Einstellungen.
	 */
	private Einstellungen einstellungen;
	/**
	 * Der Typ: Liste, Text, Lied, Ablauf
	 */
	private int typ;

	/**
	 * Das Fenster zum Einstellen der Schriften und zum Drucken
	 * 
	 */
	public PrinterPreviewGUI(LoBeT lobet, Daten daten, boolean debug){
		super();
		d=new Debug(debug);
		this.debug=debug;
		setTitle("Drucken");
		this.daten=daten;
		// Settings must be set before initGUI, which reads the icon size and tooltip flags from
		// them.
		this.einstellungen=daten.getEinstellungen();
		this.lobet=lobet;
		
		// create() later calls pack(), which replaces this size with the layout's preferred size.
		// initGUI must run before init, because init selects indexes in the combo boxes that
		// initGUI fills, and on empty boxes those indexes would be out of range.
		setBounds(0, 0, 480, 400);
	
		// Hier wird die GUI erzeugt und angezeigt
		initGUI();
		// Variablen/Komponenten werden initialisiert
		init();
		// alle visuellen Komponenten werden offiziell angelegt
		create();
		
		setResizable(true);
		setMaximizable(true);
		setIconifiable(true);
		setClosable(true);
		setVisible(true);
	}
	/**
	 * Initialisiert die Variablen und die GUI Komponenten
	 */
	public void init(){
		// Settings are fetched from daten again on each call, so whatever object Daten currently
		// returns is used.
		einstellungen = daten.getEinstellungen();
		
		// typ is still 0 during the constructor, because only open() sets it, so the first title
		// is the default text.
		switch(typ){
		case LIED: titelLabel.setText("Lied drucken");break;
			
		case ABLAUFPLAN: titelLabel.setText("Ablauf drucken");break;
		default:titelLabel.setText("Etwas drucken");;
		}
		PrintSetupValues psv = einstellungen.getPrintSetupValues();
		// Stored sizes are 1-based: a heading size of 14 selects index 13. A stored value beyond
		// the box's items makes setSelectedIndex throw IllegalArgumentException.
		uFontSize.setSelectedIndex(psv.getUeberschriftFontSize()-1);
		normalFontSize.setSelectedIndex(psv.getNormalFontSize()-1);
		uFontArt.setSelectedIndex(psv.getUeberschriftFontArt());
		normalFontArt.setSelectedIndex(psv.getNormalFontArt());
	}
	/**
	 * Erzeugt die Buttons und Icons
	 */
	public void initGUI(){
		// Each button gets its own adapter, but all of them dispatch to menuEvent, which branches
		// on the event source.
		okButton.addActionListener(new PrinterPreviewGUIActionAdapter(this));
		cancelButton.addActionListener(new PrinterPreviewGUIActionAdapter(this));
		
		helpButton.addActionListener(new PrinterPreviewGUIActionAdapter(this));
		prevButton.addActionListener(new PrinterPreviewGUIActionAdapter(this));
		pageButton.addActionListener(new PrinterPreviewGUIActionAdapter(this));
		// Key listeners sit on the buttons so that Enter and Escape work while a button has focus.
		for (JButton b : new JButton[] { okButton, cancelButton, helpButton, prevButton, pageButton })
			b.addKeyListener(new PrinterPreviewGUITastenAdapter(this));
		
		// i runs from 1 to 150, so index i-1 holds the text of i.
		for(int i=1;i<151;i++){
			uFontSize.addItem(""+i);
			normalFontSize.addItem(""+i);
		}
		// Index 13 is size 14 and index 11 is size 12. init() overwrites both right after
		// construction.
		uFontSize.setSelectedIndex(13);
		normalFontSize.setSelectedIndex(11);
		
		for(int i=0;i<6;i++){
			uFontArt.addItem(TextEinstellungen.fontNamen[i]);
			normalFontArt.addItem(TextEinstellungen.fontNamen[i]);
		}
		uFontArt.setSelectedIndex(4);
		normalFontArt.setSelectedIndex(4);
		
		// Chooses 24- or 16-pixel icons and sets or clears the button tooltips.
		setIcons(einstellungen.getIcons());
		setToolTips(einstellungen.getToolTips());
		RadioButtonsInit();
		
		// A4 applies to the print dialog and the job, not to the lookup already done at field
		// initialization.
		aset.add(MediaSizeName.ISO_A4);
	}
	/**
	 * Konstruiert das Layout
	 */
	public void create(){
		// Hiding rather than disposing lets open() show the same frame again without rebuilding
		// it.
		setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		
		// One layout instance serves all three panels, because setConstraints stores a copy of the
		// constraints for each component. That copy is also why the single constraints object can
		// be changed and reused.
		gridbag=new GridBagLayout();
		constraints = new GridBagConstraints();
		mainPanel.setLayout(gridbag);
		wasPanel.setLayout(gridbag);
		druckPanel.setLayout(gridbag);
		
		// wasPanel grid: the title spans row 0, the column heads sit in columns 1 and 3 of row 1,
		// and rows 2 and 3 put a label in column 0 with the heading box in column 1 and the normal
		// box in column 3.
		constr(0,0,2,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(titelLabel,constraints);
		wasPanel.add(titelLabel);
		
		// Spaltenüberschriften
		constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(uSchriftLabel,constraints);
		wasPanel.add(uSchriftLabel);		
		
		constr(2,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(leerLabel,constraints);
		wasPanel.add(leerLabel);
				
		constr(3,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(nSchriftLabel,constraints);
		wasPanel.add(nSchriftLabel);
		
		constr(0,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(sSizeLabel,constraints);
		wasPanel.add(sSizeLabel);
		
		constr(1,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(uFontSize,constraints);
		wasPanel.add(uFontSize);
		
		constr(3,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(normalFontSize,constraints);
		wasPanel.add(normalFontSize);
		
		constr(0,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(sArtLabel,constraints);
		wasPanel.add(sArtLabel);
		
		constr(1,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(uFontArt,constraints);
		wasPanel.add(uFontArt);
		
		constr(3,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(normalFontArt,constraints);
		wasPanel.add(normalFontArt);

		
		// Feld mit den Drucken-Optionen
		
		constr(0,0,1,1);// Hilfe
		// druckPanel stacks help, page setup and preview in column 0, rows 0 to 2.
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(helpButton,constraints);
		druckPanel.add(helpButton);
				
		constr(0,1,1,1);// Page-Setup
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(pageButton,constraints);
		druckPanel.add(pageButton);

		constr(0,2,1,1);// Vorschau
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(prevButton,constraints);
		druckPanel.add(prevButton);
		
		// Alles im MainPanel
		
		constr(0,0,2,4);// Feld mit den Text-Einstellungen
		// mainPanel puts the settings panel at 0,0 spanning two columns and four rows, with the
		// button panel in column 2 beside it.
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(wasPanel,constraints);
		mainPanel.add(wasPanel);
				
		constr(2,0,1,3);// Feld mit den Druck-Buttons
		constraints.fill=GridBagConstraints.BOTH;		
		gridbag.setConstraints(druckPanel,constraints);
		mainPanel.add(druckPanel);
		
		constr(1,4,1,1);// OK-Button
		// fill NONE keeps OK and Cancel at their preferred size inside their cells.
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(okButton,constraints);
		mainPanel.add(okButton);

		constr(2,4,1,1);// Cancel
		constraints.fill=GridBagConstraints.NONE;		
		gridbag.setConstraints(cancelButton,constraints);
		mainPanel.add(cancelButton);
		
		mainPanel.setBorder(new LineBorder(null,1));
		wasPanel.setBorder(new LineBorder(null,1));
		druckPanel.setBorder(new LineBorder(null,1));
		getContentPane().add(mainPanel);
		pack();
	}
	/**
	 * Wird bei Auswahl eines Buttons ausgeführt.
	 */
	public void menuEvent(ActionEvent e){
		Object quelle=e.getSource();
		
		// prevButton shows the pages as drucken() would print them.
		if(quelle==okButton){
			drucken();			
		}else if(quelle==cancelButton){
			close();
		}else if(quelle==helpButton){
			// Help always opens the same help page, whatever typ is.
			lobet.hilfe(Hilfe.S_ABLAUFPLAN);
		}else if(quelle==pageButton){
			pageSetup();
		}else if(quelle==prevButton){
			// The box selections are stored before the preview object is built from daten.
			schriftenMerken();
			new LoBeTPrintableObject(typ,daten).vorschau(getDesktopPane());
		}
		
	}
	/**
	 * Wertet die Tasten aus
	 */
	public void taste(KeyEvent e){
		int code=e.getKeyCode();
		
		switch(code){
		// Enter prints, which may first open the service dialog; Escape only hides the frame.
		case KeyEvent.VK_ENTER:	d.out("Enter gedrückt!");drucken();break;
		case KeyEvent.VK_ESCAPE:close();break;
		}
	}
	/**
	 * Vereinfacht die Parameter-Eingabe für GridBagLayout.setConstraints(x,y,width,height)
	 * @param x Spalte
	 * @param y Zeile
	 * @param width Breite in x-Richtung
	 * @param height Höhe in y-Richtung
	 *
	 */
	private void constr(int x, int y, int width, int height){
			// Only position and span are reset here. fill and any other field keep the value from
			// the previous component, which is why every caller sets fill again.
			constraints.gridx=x;
			constraints.gridy=y;
			constraints.gridwidth=width;
			constraints.gridheight=height;
	}
	private void drucken(){
		// Becomes true only after pj.print returns, so the frame stays open after a failure or
		// when no service was chosen.
		boolean ok=false;

		// logische Prüfung, ob schon eine Druckerauswahl stattgefunden hat
        try{
			// On the first print the dialog opens. If the user cancels it, prserv stays null,
			// nothing prints and no message appears.
			if(null==prserv) {
        		d.out("Kein PageSetup gemacht!");
				pageSetup();
			}
			
	      if(null!=prserv){ // ein Druckdienst ist vorhanden
	         // folgendes Zeugs zu Test- und Dokumentationszwecken:
	         d.out("ASET: "+aset);
	         d.out("Ausgewaehlter Print-Service:");
	         d.out("\t\t\t"+prserv);
	         // Attribute des selektierten Druckdienstes und Daten-Flavors ausgeben:
	         printPrintServiceAttributesAndDocFlavors(prserv);

	         // Physische Ausgabe des Druckauftrags:
	         System.out.print("create Printjob..");
	         DocPrintJob pj = prserv.createPrintJob();

	         schriftenMerken();
	         // SimpleDoc requires the print object to be an instance of the flavor's
	         // representation class, java.awt.print.Printable. No doc attributes are passed, so
	         // only aset applies.
	         SimpleDoc simpleDoc = new SimpleDoc(new LoBeTPrintableObject(typ,daten), flavor, null);
	         d.out("Drucke");
	         // A PrintException from here is caught below and shown in an error dialog.
	         pj.print(simpleDoc, aset);
	         d.out("Dingens ist erfolgreich gedruckt.");
	         ok=true;
	      }
		}catch(PrintException x){
	         System.err.println(x);
	         JOptionPane.showMessageDialog(this, "Der Druck ist fehlgeschlagen: " + x.getMessage(), "Drucken", JOptionPane.ERROR_MESSAGE);
		}
		
		if(ok) close();
	}
	
	/**
	 * The chosen fonts are saved before a job or the preview is made from them, storing sizes as
	 * index+1 to match init().
	 */
	private void schriftenMerken(){
		einstellungen.setPrintSetupValues(
				new PrintSetupValues(
						uFontSize.getSelectedIndex()+1,
						normalFontSize.getSelectedIndex()+1,
						uFontArt.getSelectedIndex(),
						normalFontArt.getSelectedIndex()
				));
	}
	/**
	 * Reloads the settings into the boxes and title without changing typ or visibility.
	 */
	public void nachLaden(){
		init();
	}
	/**
	 * Versteckt das Fenster 
	 */
	public void close(){
		setVisible(false);
	}
	/**
	 * Zeigt das Fenster an
	 */
	public void open(int typ){
		this.typ=typ;
		// The frame is hidden while init reloads, then setIcon(false) restores it if iconified.
		// That call can fail with a veto, which is reported in a dialog.
		setVisible(false);
		init();
		try{
			setIcon(false);
		}catch(Exception e){
			System.err.println("Fehler beim Deiconifizieren der EinstellungenGUI");
			JOptionPane.showMessageDialog(this, "Fehler beim deiconifizieren!", "DeIconifizieren", JOptionPane.ERROR_MESSAGE);
		}
		setLocation(0,0); // Positionierung in der linken oberen Ecke
		setVisible(true);
	}
	private void setToolTips(){
		if(einstellungen.getToolTips()){
		}
	}
	private void RadioButtonsInit(){
	}
	
	/**
	 * Führt Printer Setup durch.
	 *
	 */
	private void pageSetup(){
	      // If the lookup found no services, the default service alone is used. With no default
	      // either, only a message is printed and prserv is left as it was.
	      if(null==prservices || 0>=prservices.length){
	         if(null!=prservDflt){
	            System.err.println("Nur Default-Printer, da lookupPrintServices fehlgeschlagen.");
	            prservices=new PrintService[1];
	            prservices[0]=prservDflt;
	         }
	         else{
	            System.err.println(sErrNoPrintService);
	            return;
	         }
	      }

	      d.out("Print-Services:");
	      for(int i=0; i<prservices.length; i++){
	         d.out("\t"+i+":\t"+prservices[i]+(((prservDflt!=prservices[i])?"":" (Default)")));
	      }
	      // With iAuswahl at -1 the dialog branch is taken. printDialog returns null on cancel and
	      // that null is stored, so cancelling page setup drops an earlier choice and the next
	      // print asks again.
	      int iAuswahl=-1;
	      if(0<=iAuswahl && iAuswahl<prservices.length){
	         prserv=prservices[iAuswahl];
	      }else{
	         // wenn der Default-Printer nicht im Array der PrintServices enthalten ist,
	         // wirft ServiceUI.printDialog() eine Exception
	         if(!Arrays.asList(prservices).contains(prservDflt))
	            prservDflt=null;
	         // Dialogfenster(s) des Betriebssystems aufrufen und ggf. einen PrintService ermitteln.
	         prserv=ServiceUI.printDialog(null,50,50,prservices,prservDflt,null,aset);
	      }
	}
	/**
	 * true sets German tooltips on the three side buttons; false removes them.
	 */
	private void setToolTips(boolean b){
		if(b){
			helpButton.setToolTipText("Hilfe zum Drucken");
			prevButton.setToolTipText("Druckvorschau");
			pageButton.setToolTipText("Druckeigenschaften");
		}else{
			helpButton.setToolTipText(null);
			prevButton.setToolTipText(null);
			pageButton.setToolTipText(null);
		}
	}
	/**
	 * The icons are loaded as resources relative to the LoBeT class.
	 */
	private void setIcons(boolean big){
		if(big){
			helpButton.setIcon(new ImageIcon(LoBeT.class.getResource(
					"icons/ContextualHelp24.gif")));
			prevButton.setIcon(new ImageIcon(LoBeT.class.getResource(
					"icons/PrintPreview24.gif")));
			pageButton.setIcon(new ImageIcon(LoBeT.class.getResource(
					"icons/PageSetup24.gif")));
		}else{
			helpButton.setIcon(new ImageIcon(LoBeT.class.getResource(
					"icons/ContextualHelp16.gif")));
			prevButton.setIcon(new ImageIcon(LoBeT.class.getResource(
					"icons/PrintPreview16.gif")));
			pageButton.setIcon(new ImageIcon(LoBeT.class.getResource(
					"icons/PageSetup16.gif")));
		}
	}
	/**
	 *
	 * Ausgabe von Attributen der Drucker
	 */
	private void printPrintServiceAttributesAndDocFlavors(PrintService prserv){
		// Holds the previous MIME type so that runs of flavors with the same type print once. For
		// example, flavors 0 and 1 both "image/gif" and flavor 2 "image/png" print lines for
		// indices 0 and 2.
		String sMimePrev=null;
		Attribute att[]=prserv.getAttributes().toArray();
		DocFlavor docfl[]=prserv.getSupportedDocFlavors();

		if(null!=att && 0<att.length){
		      for(int i=0; i<att.length; i++){
		         System.out.println("\t\t\tPrintService-Attribute["+i+"]: "
		                            +att[i].getName()+" = "+att[i]+"");
		      }
		   }
		 // print, which DocFlavors are supported by the printing service
		 if(null!=docfl && 0<docfl.length){
		      for(int i=0; i<docfl.length; i++){
		         // MIME-Typen ausgeben:
		         String sMimeNeu=docfl[i].getMimeType();
		         if(null!=sMimeNeu && !sMimeNeu.equals(sMimePrev)){
		            System.out.println("\t\t\tPrintService-DocFlavor-Mime["+i+"]: "+sMimeNeu);
		         }
		         sMimePrev=sMimeNeu;

		      }
		 }
	}
}
