import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/****************************************************************************************
 * Klasse SuchenGUI. <br>
 * <p>
 * Dieses InternalFrame ist der Suchdialog. Es nimmt den Suchtext und die
 * Suchoptionen entgegen und startet die Suche.
 * </p>
 ****************************************************************************************/
public class SuchenGUI
				extends JInternalFrame {
  public static final long		serialVersionUID	= 1L;

  // Debuging variablen
  private Debug					d					= new Debug(false);
  private boolean				debug				= false;

  // Panels:
  private JPanel				mainPanel			= new JPanel();
  private JPanel				woPanel				= new JPanel();
  private JPanel				inPanel				= new JPanel();
  private JPanel				textPanel			= new JPanel();

  // Raender fuer ein Panel
  private EmptyBorder			border5				= new EmptyBorder(5, 5, 5, 5);

  // Sizer:
  private GridBagConstraints	constraints;
  private GridBagLayout			gridbag;

  // Label:
  private JLabel				leer				= new JLabel(" ");
  private JLabel				inLabel				= new JLabel("Suchen in");

  // Buttons
  private JButton				okButton			= new JButton("Suchen");
  private JButton				cancelButton		= new JButton("Abbrechen");

  // Checkboxes:
  private JCheckBox				lied				= new JCheckBox("Lieder");
  private JCheckBox				text				= new JCheckBox("Texte");
  private JCheckBox				aktuell				= new JCheckBox("Aktuell");
  private JCheckBox				bild				= new JCheckBox("Bilder");
  private JCheckBox				schreibung			= new JCheckBox("Gross/Kleinschreibung beachten");

  // Radiobuttons:
  private JRadioButton			nurtitel			= new JRadioButton("nur Titel");
  private JRadioButton			nurtext				= new JRadioButton("Titel und Text");
  private JRadioButton			alles				= new JRadioButton("alles");
  private ButtonGroup			woGroup				= new ButtonGroup();

  // TextFeld:
  private JTextField			textFeld			= new JTextField(10);

  // Daten:
  private Daten					daten;
  private LoBeT					lobet;
  private Einstellungen			einstellungen;
  private Suchen				suchen;

  /****************************************************************************************
   * Der Konstruktor von SuchenGUI. <br>
   * <p>
   * Setzt die Werte fuer SuchenGUI
   * </p>
   * 
   * @param loBeTIn
   *            Ein Objekt der Klasse LoBeT
   * @param datenIn
   *            Ein Objekt der Klasse Daten
   ****************************************************************************************/
  public SuchenGUI(LoBeT loBeTIn, Daten datenIn) {
	super();
	setTitle("Suchen");
	daten = datenIn;
	lobet = loBeTIn;
	einstellungen = datenIn.getEinstellungen();
	initGUI(); // registriert die Listener
	init(); // uebernimmt Einstellungen und dgl.
	create(); // erzeugt alle Componenten

	// Focus is requested once before the frame is visible and once after. A request made before
	// setVisible may not take effect, so the second call is the one that puts the cursor in the
	// text field.
	textFeld.requestFocus();

	// Positionierung:
	setBounds(150, 50, 300, 300);
	setResizable(false);
	setMaximizable(false);
	setIconifiable(true);
	setClosable(true);
	setVisible(true);
	textFeld.requestFocus();

  }// --Constructor

  /****************************************************************************************
   * Der Konstruktor von SuchenGUI zum debugen. <br>
   * <p>
   * Setzt die Werte fuer SuchenGUI
   * </p>
   * 
   * @param loBeTIn
   *            Ein Objekt der Klasse LoBeT
   * @param datenIn
   *            Ein Objekt der Klasse Daten
   * @param debugIn
   *            Soll debugt werden?
   ****************************************************************************************/
  public SuchenGUI(LoBeT loBeTIn, Daten datenIn, boolean debugIn) {
	// Debug variant of the constructor. The only other difference is the order: setBounds runs
	// before create, so the size computed by pack() is kept here.
	super();
	d = new Debug(debugIn);
	debug = debugIn;
	setTitle("Suchen");
	daten = datenIn;
	einstellungen = datenIn.getEinstellungen();
	lobet = loBeTIn;

	// Fuer erste Positionierung (wird durch pack() in create() angepasst):
	setBounds(150, 50, 300, 300);

	initGUI(); // registriert die Listener
	init(); // uebernimmt Einstellungen und dgl.
	create(); // erzeugt alle Componenten
	textFeld.requestFocus();
	setResizable(false);
	setMaximizable(false);
	setIconifiable(true);
	setClosable(true);
	setVisible(true);
	textFeld.requestFocus();
  }// --Constructor

  /****************************************************************************************
   * Liest die Einstellungen ein <br>
   * <p>
   * Passt die GUI mit den Daten aus der Einstellungsdatei an
   * </p>
   ****************************************************************************************/
  public void init() {
	// Settings are fetched again on every open(), so changes made after construction are picked
	// up.
	einstellungen = daten.getEinstellungen(); // Einstellungen kopieren
	setToolTips();
  }// --init()

  /****************************************************************************************
   * Registriert die Listener <br>
   * <p>
   * Setzt die Listener fuer Buttons und Textfeld und initialisiert die Auswahlfelder
   * </p>
   ****************************************************************************************/
  public void initGUI() {
	// One adapter instance is created for each button. menuEvent tells them apart by the event
	// source, not by the action command.
	okButton.addActionListener(new SuchenActionAdapter(this));
	cancelButton.addActionListener(new SuchenActionAdapter(this));

	// The key listener sits on the text field only. Enter and Escape act only while the field has
	// focus.
	textFeld.addKeyListener(new SuchenTastenAdapter(this));
	RadioButtonsInit();

  }// --initGUI()

  /****************************************************************************************
   * Erzeugt die GUI <br>
   * <p>
   * Fuegt die Komponenten in die GUI ein und ordnet sie an
   * </p>
   ****************************************************************************************/
  public void create() {
	// Closing only hides the frame, so open() can show the same instance again with its previous
	// entries.
	setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);

	// Constraintsgeschichte:
	gridbag = new GridBagLayout();
	// One GridBagLayout and one constraints object are shared by all four panels. setConstraints
	// copies the values, so the constraints object can be reused for each component; but every
	// constr() call must come right before its setConstraints.
	constraints = new GridBagConstraints();
	mainPanel.setLayout(gridbag);
	// Each panel has its own grid, so the same gridx/gridy pairs in different panels do not
	// collide.
	inPanel.setLayout(gridbag);
	woPanel.setLayout(gridbag);
	textPanel.setLayout(gridbag);

	// Erste Reihe: Label + Checkboxes
	constr(0, 0, 2, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(inLabel, constraints);
	inPanel.add(inLabel);

	// Text TextFeld
	constr(0, 0, 2, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(textFeld, constraints);
	textPanel.add(textFeld);
	textFeld.requestFocus();

	// CheckBoxes
	constr(0, 1, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(lied, constraints);
	inPanel.add(lied);
	constr(1, 1, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(text, constraints);
	inPanel.add(text);
	constr(2, 1, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(bild, constraints);
	inPanel.add(bild);

	// RadioButtons:
	constr(0, 0, 2, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(nurtitel, constraints);
	woPanel.add(nurtitel);
	constr(0, 1, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(nurtext, constraints);
	woPanel.add(nurtext);
	constr(0, 2, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(alles, constraints);
	woPanel.add(alles);

	// Button
	constr(0, 1, 1, 1);
	constraints.fill = GridBagConstraints.NONE;
	gridbag.setConstraints(okButton, constraints);
	textPanel.add(okButton);
	constr(1, 1, 1, 1);
	constraints.fill = GridBagConstraints.NONE;
	gridbag.setConstraints(cancelButton, constraints);
	textPanel.add(cancelButton);

	// Rahmen:
	inPanel.setBorder(new LineBorder(null, 1));
	woPanel.setBorder(new LineBorder(null, 1));
	textPanel.setBorder(new LineBorder(null, 1));

	// FensterAufbereitung:
	constr(0, 0, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(inPanel, constraints);
	mainPanel.add(inPanel);

	constr(0, 1, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(woPanel, constraints);
	mainPanel.add(woPanel);

	constr(0, 2, 1, 1);
	constraints.fill = GridBagConstraints.BOTH;
	gridbag.setConstraints(textPanel, constraints);
	mainPanel.add(textPanel);

	// The ButtonGroup makes the three scope options mutually exclusive. nurtext was selected in
	// RadioButtonsInit before the group existed, so that selection remains the only one.
	woGroup.add(nurtitel);
	woGroup.add(nurtext);
	woGroup.add(alles);

	// Fensteraufbereitung abgeschlossen:
	getContentPane().add(mainPanel);
	// pack() sizes the frame to its components. The first constructor then overrides this size
	// with setBounds.
	pack();

  }// --create()

  /****************************************************************************************
   * Behandelt die Ereignisse <br>
   * <p>
   * Suchen startet die Suche, Abbrechen schliesst das Fenster.
   * </p>
   * 
   * @param evt
   *            das ActionEvent
   ****************************************************************************************/
  public void menuEvent(ActionEvent evt) {
	Object to = evt.getSource();
	if (to == okButton) {
	  speichern(true);
	} else if (to == cancelButton) {
	  close();
	}

  }// --menuEvent()

  /****************************************************************************************
   * Behandelt die Tasten. <br>
   * <p>
   * prueft z.B. auf Enter oder schliessen
   * </p>
   * 
   * @param evt
   *            das KeyEvent
   ****************************************************************************************/
  public void taste(KeyEvent evt) {
	int code = evt.getKeyCode();
	switch (code) {
	  case KeyEvent.VK_ENTER:
		d.out("Enter gedr\u00fcckt!");
		speichern(true);
		break;
	  case KeyEvent.VK_ESCAPE:
		close();
		break;

	}// --case

  }// --taste

  /****************************************************************************************
   * Setzt fuer die naechste Komponente gridx, gridy, gridwidth, gridheight <br>
   * 
   * @param x
   *            gridx
   * @param y
   *            gridy
   * @param w
   *            gridwidth
   * @param h
   *            gridheight
   ****************************************************************************************/
  private void constr(int x, int y, int w, int h) {
	// Only position and span are set here. fill and all other fields keep their previous values,
	// which is why every call site sets fill again.
	constraints.gridx = x;
	constraints.gridy = y;
	constraints.gridwidth = w;
	constraints.gridheight = h;

  }// --constr()

  /****************************************************************************************
   * Startet die Suche <br>
   * <p>
   * Reiner Text (Buchstaben, Ziffern und Leerzeichen) wird in ".*" eingeschlossen,
   * alles andere wird als regulaerer Ausdruck uebernommen.
   * </p>
   * 
   * @param suchen
   *            Soll gesucht werden?
   ****************************************************************************************/
  private void speichern(boolean suchen) {
	// Variablen uebergeben
	String s = textFeld.getText();
	// Ermitteln, ob reiner Text (kein RegEx) uebergeben wurde:
	boolean reinerText = Pattern.matches("[\\p{L}\\p{N} ]*", s);
	if (reinerText) {
	  // Wraps the text so it matches anywhere. For example, "Herr" becomes ".*Herr.*". An empty
	  // field becomes ".*.*", which matches everything.
	  s = ".*" + s + ".*";
	}
	d.out("Suchtext: " + s); 
	this.suchen = new Suchen(nurtitel.isSelected(), nurtext.isSelected(), alles
					.isSelected(), lied.isSelected(), text.isSelected(), bild
					.isSelected(), s);

	  // The dialog is hidden before the search starts. The search runs in its own thread, and
	  // LoBeT.nachSuchen shows the result on the event thread.
	  close();
	  ProgressBarNeuThread suche = new ProgressBarNeuThread(lobet, daten,
					this.suchen);
	  suche.start();
	}
  

  /****************************************************************************************
   * Schliesst das Fenster <br>
   * <p>
   * Schliesst das Fenster
   * </p>
   ****************************************************************************************/
  public void close() {
	setVisible(false);
  }// --close()

  /****************************************************************************************
   * Oeffnet den Suchdialog <br>
   * <p>
   * Oeffnet das Fenster, holt sich die wichtigen Daten und holt es nach vorne.
   * </p>
   ****************************************************************************************/
  public void open() {
	// Fenster ausblenden:
	setVisible(false);

	// einstellungen holen
	init();

	// Deiconifizieren und fensterpositionierung!
	try {
	  setIcon(false);
	} catch (Exception e) {
	  System.err.println("Fehler beim Deiconifizieren der EinstellungenGUI");
	  JOptionPane.showMessageDialog(this, "Fehler beim deiconifizieren!",
					"DeIconifizieren", JOptionPane.ERROR_MESSAGE);
	}
	setLocation(150, 50);
	// sichtbar machen:
	setVisible(true);

  }// --open()

  /****************************************************************************************
   * Setzt die ToolTips <br>
   * <p>
   * Ein- oder ausschalten der Tool-Tips fuer dieses Fenster
   * </p>
   ****************************************************************************************/
  private void setToolTips() {
	// Both branches leave the tooltips unchanged.
	if (einstellungen.getToolTips()) {

	}

  }// --setToolTips()

  /****************************************************************************************
   * Initialisiert die Auswahlfelder <br>
   * <p>
   * Setzt die Auswahlfelder auf Enabled, bzw. disabled und waehlt standardmaessig
   * 'Lieder' und 'Titel und Text' aus.
   * </p>
   ****************************************************************************************/
  private void RadioButtonsInit() {
	lied.setEnabled(true);
	text.setEnabled(true);
	aktuell.setEnabled(true);
	bild.setEnabled(true);
	nurtext.setEnabled(true);
	nurtitel.setEnabled(true);
	alles.setEnabled(true);
	schreibung.setEnabled(false);

	schreibung.setSelected(true);
	lied.setSelected(true);
	nurtext.setSelected(true);

  }// --RadioButtonsInit()

}// --class
