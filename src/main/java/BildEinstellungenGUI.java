/*
 * Modal dialog that edits a BildEinstellungen in place: background colour, position, original
 * versus changed size, pixel versus screen size, aspect ratio, and pixel width and height. The
 * constructor loads the current values into the controls, lays them out and shows the dialog.
 * Showing it blocks until it closes, so the caller can read cancel() and the updated settings
 * right after construction. OK and Enter write the controls back into the settings object;
 * Abbrechen and Escape set the cancel flag and close without writing. Mouse events on the size
 * controls rerun Check, which enables only the inputs that apply.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public class BildEinstellungenGUI extends JDialog {		// Dialog der Bild-Optionen
	public static final long serialVersionUID = 1L;
	
	private LoBeT l;
	private BildEinstellungen e;
	private Debug d = new Debug(true);
	private boolean cancel = false;
	private boolean neu = false;
	
	private JPanel panel = new JPanel();
	private GridBagLayout gridbag = new GridBagLayout();
	private GridBagConstraints constraints = new GridBagConstraints();
	
	private JPanel mainPanel = new JPanel();
	private JPanel bildPanel = new JPanel();
	private JTabbedPane textTab = new JTabbedPane();
	private JPanel seitenPanel = new JPanel();
	
	// HG-Color
	private JLabel hintergrundLabel = new JLabel("Hintergrundfarbe: ");
	// Position
	private JLabel positionLabel = new JLabel("Position:");
	
	// Buttons
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Abbrechen");
	
	private JButton hgButton = new JButton("Farbe wählen");									// Hintergrundfarbe
	
	// CheckBoxes
	private JCheckBox bildSeitenBehalten = new JCheckBox("Seitenverhältnis behalten");
	
	// Radiobuttons
	private JRadioButton originalgr = new JRadioButton("Originalgröße");
	private JRadioButton bildVeraendern = new JRadioButton("Größe verändern");
	private JRadioButton pixel = new JRadioButton("Pixel");
	private JRadioButton screen = new JRadioButton("Bildschirmgröße");
	
	private ButtonGroup bild1gr = new ButtonGroup();					// Bild-Größe
	private ButtonGroup bild2gr = new ButtonGroup();
	
	private JComboBox position = new JComboBox();
	
	/**
	 * Only index 1 is used here; it holds the background colour picked so far, which is written to
	 * the settings only on OK.
	 */
	private Color[] Farben = new Color[2];							// Farben
	private FarbPunkte hgIcon;
	
	private JTextField bildX = new JTextField(4), bildY = new JTextField(4);
	
	public BildEinstellungenGUI(LoBeT _p, BildEinstellungen _t) {					// Neuer Bild-Dialog //
		super(_p, "Bildeinstellungen", true);
		l = _p;
		// The window's close button alone does not hide or dispose this dialog; close() has to be
		// called.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// Puts the top-left corner 200 pixels left of and 100 pixels above the screen centre, for
		// example at (760, 440) on a 1920x1080 screen.
		setLocation(Toolkit.getDefaultToolkit().getScreenSize().width/2-200, Toolkit.getDefaultToolkit().getScreenSize().height/2-100);
		e = _t;
		init();
		create();
	    getContentPane().add(panel);	
		setVisible(true);
	}
	
	private void init() {
		Farben[1] = e.getBildH();
		// Each radio pair gets complementary values, so each ButtonGroup below starts with exactly
		// one selected button.
		originalgr.setSelected(e.getOriginal());										// Startwerte setzen
		bildVeraendern.setSelected(!e.getOriginal());
		pixel.setSelected(!e.getScreensize());
		screen.setSelected(e.getScreensize());
		bildSeitenBehalten.setSelected(e.getRahmen());
		bildX.setText("" + e.getPixelX());
		bildY.setText("" + e.getPixelY());
		position.addItem("oben");
		position.addItem("links");
		position.addItem("mitte");
		position.addItem("rechts");
		position.addItem("unten");
		// Indices 0 to 4 map to oben, links, mitte, rechts and unten in that order; a stored
		// position outside that range makes setSelectedIndex throw.
		position.setSelectedIndex(e.getPosition());
		// Radiobuttons in Gruppe hängen
		bild1gr.add(bildVeraendern);bild1gr.add(originalgr);
		bild2gr.add(pixel);bild2gr.add(screen);
		
		hgIcon = new FarbPunkte(Farben[1]);
		hgButton.setIcon(hgIcon);
		
		// Runs after the selections above so that the enabled state matches the loaded settings.
		Check();
	}
	
	private void create() {		
		gridbag = new GridBagLayout();															// Hauptpanel
		// One GridBagLayout serves all three panels. The single constraints object can be reused
		// because setConstraints stores a copy of it.
		constraints = new GridBagConstraints();
	    mainPanel.setLayout(gridbag);
	    bildPanel.setLayout(gridbag);
	    seitenPanel.setLayout(gridbag);
	    																						// Erstelle Bild-Einstellungen
	    constr(0,1,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(hintergrundLabel, constraints);
	    bildPanel.add(hintergrundLabel);
	    
	    constr(1,1,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(hgButton, constraints);
	    bildPanel.add(hgButton);
	    
	    constr(0,2,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(positionLabel, constraints);
	    bildPanel.add(positionLabel);
	    
	    constr(1,2,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(position, constraints);
	    bildPanel.add(position);
	    
	    constr(0,3,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(originalgr, constraints);
	    bildPanel.add(originalgr);
	    
	    constr(0,4,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(bildVeraendern, constraints);
	    bildPanel.add(bildVeraendern);
	    
	    constr(0,0,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(pixel, constraints);
	    seitenPanel.add(pixel);
	    
	    constr(0,1,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(screen, constraints);
	    seitenPanel.add(screen);
	    
	    constr(0,2,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(bildSeitenBehalten, constraints);
	    seitenPanel.add(bildSeitenBehalten);
	    
	    constr(1,0,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(bildX, constraints);
	    seitenPanel.add(bildX);
	    
	    constr(2,0,1,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(bildY, constraints);
	    seitenPanel.add(bildY);
	    
	    seitenPanel.setBorder(new LineBorder(null, 1));
	    // The size sub-panel spans three columns in row 5, below the original and changed-size
	    // radio buttons.
	    constr(0,5,3,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(seitenPanel, constraints);
	    bildPanel.add(seitenPanel);
	    
	    // bildPanel spans five columns in row 1, so the OK and cancel buttons in row 2 sit beneath
	    // it at columns 2 and 4.
	    constr(0,1,5,1);
	    constraints.fill = GridBagConstraints.BOTH;
	    gridbag.setConstraints(bildPanel, constraints);
	    mainPanel.add(bildPanel);
	    
	    // Erstelle Buttons
	    constr(2,2,1,1);
	    constraints.fill = GridBagConstraints.NONE;
	    gridbag.setConstraints(okButton, constraints);
	    mainPanel.add(okButton);
	    
	    constr(4,2,1,1);
	    constraints.fill = GridBagConstraints.NONE;
	    gridbag.setConstraints(cancelButton, constraints);
	    mainPanel.add(cancelButton);
	    
	    // Listener anmelden
	    okButton.addActionListener(new BildGUIActionAdapter(this));
	    okButton.addKeyListener(new BildGUITastenAdapter(this));
	    okButton.addMouseListener(new BildGUIMouseAdapter(this));
	    cancelButton.addActionListener(new BildGUIActionAdapter(this));
	    cancelButton.addKeyListener(new BildGUITastenAdapter(this));
	    cancelButton.addMouseListener(new BildGUIMouseAdapter(this));
	    hgButton.addActionListener(new BildGUIActionAdapter(this));
	    hgButton.addKeyListener(new BildGUITastenAdapter(this));
	    hgButton.addMouseListener(new BildGUIMouseAdapter(this));
	    pixel.addMouseListener(new BildGUIMouseAdapter(this));
	    pixel.addKeyListener(new BildGUITastenAdapter(this));
	    originalgr.addMouseListener(new BildGUIMouseAdapter(this));
	    originalgr.addKeyListener(new BildGUITastenAdapter(this));
	    bildVeraendern.addMouseListener(new BildGUIMouseAdapter(this));
	    bildVeraendern.addKeyListener(new BildGUITastenAdapter(this));
	    screen.addMouseListener(new BildGUIMouseAdapter(this));
	    screen.addKeyListener(new BildGUITastenAdapter(this));
	    bildSeitenBehalten.addMouseListener(new BildGUIMouseAdapter(this));
	    bildSeitenBehalten.addKeyListener(new BildGUITastenAdapter(this));
	    // Zeige es dann ...
	    getContentPane().add(mainPanel);
		pack();
	}
	
	private void constr(int gridX, int gridY, int gridWidth, int gridHeight) {// gridbaglayout initiation
		constraints.gridx = gridX;
		constraints.gridy = gridY;
		constraints.gridwidth = gridWidth;
		constraints.gridheight = gridHeight;
	}	
	
	/**
	 * Leaves cancel unchanged; Abbrechen and Escape set it before they call close().
	 */
	public void close() {setVisible(false);this.dispose();}
	
	public void action(ActionEvent e) {												// Button-Eingaben fangen
		Object o = e.getSource();
		if (o == okButton) 				OK();
		else if (o == cancelButton) {	cancel = true;	close();} 
		else if (o == hgButton) 		Farbewaehlen(1);
	}
	/**
	 * Writes colour, size mode, aspect flag and position first, then parses the pixel fields. For
	 * example, X "800" with Y "abc" stores 800, shows the error and leaves pixelY at its old
	 * value. The dialog closes either way, with cancel still false.
	 */
	private void OK() {																											// Aktionen der Buttondrücke
		e.setBildH(Farben[1]); e.setOriginal(originalgr.isSelected()); e.setScreensize(screen.isSelected());e.setRahmen(bildSeitenBehalten.isSelected());
		e.setPosition(position.getSelectedIndex());
		try{
			e.setPixelX(Integer.parseInt(bildX.getText())); e.setPixelY(Integer.parseInt(bildY.getText()));
		} catch (NumberFormatException ex) {JOptionPane
			.showMessageDialog(this, "Keine gültige Pixelgröße angegeben", "Einstellungsfehler", JOptionPane.ERROR_MESSAGE);
		}
		close();		
	}
	/**
	 * True only after Abbrechen or Escape; OK and Enter leave it false.
	 */
	public boolean cancel() {return cancel;}
	public boolean getNew() {return neu;}
	
	private void Farbewaehlen(int n) {					// Farbe-wählen-Dialog + Änderung durchführen
		// Called only with n = 1 in this class.
		if (n>=0 && n<8) {
			Color c = JColorChooser.showDialog(l, "Farbe wählen", Farben[n]);
			// A null result means the chooser was cancelled, so the previous colour and icon stay.
			if (null != c) {
				Farben[n] = c;
				switch (n) {
				// Passes the new colour to the button's icon so the choice is visible before OK.
				case 1: hgIcon.setFarbe(c); break;
				}
			}
		}		
	}
	public void taste(KeyEvent e) {
		int k = e.getKeyCode();															// Event-Daten auslesen
 
		// keyTyped events carry VK_UNDEFINED, so this guard keeps a single keystroke from acting
		// twice, even though it arrives through both keyTyped and keyPressed.
		if (k!=KeyEvent.VK_UNDEFINED) switch(k) {
			case KeyEvent.VK_ENTER:		OK();				break;
			case KeyEvent.VK_ESCAPE:	cancel = true;	close();	break;
		}
	}
	/**
	 * Three states: original size disables all size inputs; pixel mode enables all of them; screen
	 * size enables the mode buttons and the aspect flag but disables the width and height fields.
	 */
	private void Check() {
		if (originalgr.isSelected()) {
			pixel.setEnabled(false); screen.setEnabled(false); bildX.setEnabled(false); bildY.setEnabled(false); bildSeitenBehalten.setEnabled(false);
		} else if (pixel.isSelected()) {
			pixel.setEnabled(true); screen.setEnabled(true); bildX.setEnabled(true); bildY.setEnabled(true); bildSeitenBehalten.setEnabled(true);
		} else {
			pixel.setEnabled(true); screen.setEnabled(true); bildX.setEnabled(false); bildY.setEnabled(false); bildSeitenBehalten.setEnabled(true);
		}
	}
	
	public void mouse(MouseEvent e){ 
		// Triggered by mouse events on the controls, so the enabled state follows each click on
		// the radio buttons and the checkbox.
		Check();
	}
}
