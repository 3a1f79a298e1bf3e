/*
 * A modal dialog that edits a TextEinstellungen object. init copies its three colors, font index,
 * font size, bold and italic flags, frame flag and the shrink options into the controls. create
 * then lays the controls out with one GridBagLayout and wires the listeners, and the constructor
 * shows the dialog and blocks until it closes. Button clicks arrive through action, and key and
 * mouse events of the Verkleinern checkbox arrive through taste and mouse. Only the OK method
 * writes the controls back into the settings; it is reached by the OK button or Enter. Colors are
 * edited in the Farben array through a JColorChooser and reach the settings only there.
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
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;

public class TextEinstellungenGUI extends JDialog {

  public static final long serialVersionUID = 1L;

  private LoBeT loBeT;

  private TextEinstellungen einstellungen;

  private Debug debug = new Debug(true);

  /**
   * Starts false and is read through cancel() by the code that created the dialog, once the modal
   * constructor has returned.
   */
  private boolean cancel = false;

  private boolean neu = false;

  private JPanel panel = new JPanel();

  private GridBagLayout gridbag = new GridBagLayout();

  private GridBagConstraints constraints = new GridBagConstraints();

  private JPanel mainPanel = new JPanel();

  private JPanel liedPanel = new JPanel();

  private JTabbedPane textTab = new JTabbedPane();

  private JPanel liedStrophenPanel = new JPanel();

  private JPanel liedRefrainPanel = new JPanel();

  private JPanel liedBridgePanel = new JPanel();

  private JLabel textFontLabel = new JLabel("Schriftart: ");

  private JLabel textFontSizeLabel = new JLabel("Schriftgröße: ");

  private JLabel textFarbeLabel = new JLabel("Schriftfarbe: ");

  private JLabel textHintergrundLabel = new JLabel("Hintergrundfarbe: ");

  private JButton okButton = new JButton("OK");

  private JButton cancelButton = new JButton("Abbrechen");

  private JButton hgTextButton = new JButton("Farbe wählen");

  private JButton textFarbeButton = new JButton("Farbe wählen");
  
  private JButton schattenTextButton = new JButton("Farbe wählen");

  private FarbPunkte textIcon;
  
  private FarbPunkte textHGIcon;
  
  private FarbPunkte schattenTIcon;

  private JCheckBox textItalic = new JCheckBox("Kursiv");

  private JCheckBox textBold = new JCheckBox("Fett");

  private JCheckBox textKleiner = new JCheckBox("Verkleinern");

  private JCheckBox schattenTextFarbeLabel = new JCheckBox("Rahmenfarbe: ");

  private JRadioButton textZeileButton = new JRadioButton("nur Zeile");

  private JRadioButton textTextButton = new JRadioButton("ganzen Text");

  private ButtonGroup textgrp = new ButtonGroup();
 
  private JComboBox textFont = new JComboBox();

  private JComboBox textFontSize = new JComboBox();

  /**
   * Working copies of the three editable colors: index 0 is the text color, 1 the background and 2
   * the frame color. Farbewaehlen changes them, and only OK stores them back into the settings.
   */
  private Color[] Farben = new Color[3];

  public TextEinstellungenGUI(LoBeT loBeT, TextEinstellungen einstellungen) {
    // The third argument makes the dialog modal, so the setVisible(true) at the end of this
    // constructor blocks until close() hides and disposes the window.
    super(loBeT, "Texteinstellungen", true);
    this.loBeT = loBeT;
    // The close box does nothing by itself here; closing goes through the window listener
    // registered in create, which calls close().
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

    Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
    // Puts the top-left corner 200 pixels left of and 100 pixels above the screen centre, e.g. at
    // (760, 440) on a 1920 by 1080 screen.
    this.setLocation((int) dimension.getWidth() / 2 - 200, (int) dimension
        .getHeight() / 2 - 100);
    this.einstellungen = einstellungen;

    // init runs before create so that the combo boxes are filled and the color icons are set on
    // their buttons before pack computes the preferred sizes.
    init();
    create();
    this.getContentPane().add(panel);

    this.setVisible(true);
  }

  /**
   * Initialisiert Variable und Einstellungen
   * 
   */

  private void init() {

    // The same indexes serve as the mode values of Farbewaehlen and as the order in which OK
    // writes the colors back.
    Farben[0] = einstellungen.getTextF();
    Farben[1] = einstellungen.getTextH();
    Farben[2] = einstellungen.getRahmenFarbe();

    textIcon = new FarbPunkte(Farben[0]);
    textHGIcon=new FarbPunkte(Farben[1]);
    schattenTIcon=new FarbPunkte(Farben[2]);

    textFarbeButton.setIcon(textIcon);
    hgTextButton.setIcon(textHGIcon);
    schattenTextButton.setIcon(schattenTIcon);

	// The combo index equals the position in TextEinstellungen.fontNamen, which is what
	// getTextFont and setTextFont store, so only the first six names can be chosen.
	for (int i = 0; i < 6; i++)
		textFont.addItem(TextEinstellungen.fontNamen[i]);

    // Entries are the sizes 1 to 150, so the entry index is the size minus one: a stored size of
    // 12 selects index 11, and OK adds the one back.
    for (int i = 1; i < 151; i++)
      textFontSize.addItem("" + i);

    textZeileButton.setSelected(einstellungen.getTextZeile());

    // Slot 0 of the per-slot font settings is the only one this dialog reads or writes.
    textFont.setSelectedIndex(einstellungen.getTextFont(0));
    textFontSize.setSelectedIndex(einstellungen.getTextSize(0) - 1);
    textBold.setSelected(einstellungen.getTextBold(0));
    textItalic.setSelected(einstellungen.getTextItalic(0));
    schattenTextFarbeLabel.setSelected(einstellungen.getRahmen());

    textKleiner.setSelected(einstellungen.getTextKleiner());
    textZeileButton.setSelected(einstellungen.getTextZeile());
    textTextButton.setSelected(!einstellungen.getTextZeile());

    // The two scope radio buttons are usable only while Verkleinern is ticked; mouse and
    // CheckBoxen keep this rule after later changes.
    if (textKleiner.isSelected()) {
      textZeileButton.setEnabled(true);
      textTextButton.setEnabled(true);
    } else {
      textZeileButton.setEnabled(false);
      textTextButton.setEnabled(false);
    }

  }

  /**
   * Erzeugt das eigentliche Dialog-Fenster
   * 
   */

  private void create() {
    // A fresh layout and constraints object replace the field initializers. GridBagLayout keeps
    // constraints per component, so this single instance serves every panel.
    gridbag = new GridBagLayout();
    constraints = new GridBagConstraints();
    mainPanel.setLayout(gridbag);
    liedStrophenPanel.setLayout(gridbag);
    liedRefrainPanel.setLayout(gridbag);
    liedBridgePanel.setLayout(gridbag);
    liedPanel.setLayout(gridbag);

    // Lied-Seite

    constr(0, 1, 1, 1);
    // constr only sets position and span, so fill is set again after every call. setConstraints
    // stores a copy, which lets the one constraints object be reused for each component.
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textHintergrundLabel, constraints);
    liedPanel.add(textHintergrundLabel);

    constr(1, 1, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(hgTextButton, constraints);
    liedPanel.add(hgTextButton);

    constr(0, 2, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textFarbeLabel, constraints);
    liedPanel.add(textFarbeLabel);

    constr(1, 2, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textFarbeButton, constraints);
    liedPanel.add(textFarbeButton);
    
    constr(0, 3, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(schattenTextFarbeLabel, constraints);
    liedPanel.add(schattenTextFarbeLabel);

    constr(1, 3, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(schattenTextButton, constraints);
    liedPanel.add(schattenTextButton);
    
    constr(0, 4, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textKleiner, constraints);
    liedPanel.add(textKleiner);

    constr(1, 4, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textZeileButton, constraints);
    liedPanel.add(textZeileButton);

    constr(1, 5, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textTextButton, constraints);
    liedPanel.add(textTextButton);

    constr(0, 6, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textFontLabel, constraints);
    liedPanel.add(textFontLabel);

    constr(1, 6, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textFont, constraints);
    liedPanel.add(textFont);

    // Bold and italic share row 6 with the font choice, in columns 2 and 3, which makes the grid
    // four columns wide.
    constr(2, 6, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textBold, constraints);
    liedPanel.add(textBold);

    constr(3, 6, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textItalic, constraints);
    liedPanel.add(textItalic);




    constr(0, 7, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textFontSizeLabel, constraints);
    liedPanel.add(textFontSizeLabel);

    constr(1, 7, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(textFontSize, constraints);
    liedPanel.add(textFontSize);

    // The whole settings panel takes row 1 of mainPanel across five columns, above the OK and
    // Abbrechen buttons in row 2.
    constr(0, 1, 5, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(liedPanel, constraints);
    mainPanel.add(liedPanel);
    
    constr(2,2,1,1);
    // NONE keeps the buttons at their preferred size instead of stretching them to fill the cell.
    constraints.fill = GridBagConstraints.NONE;
    gridbag.setConstraints(okButton, constraints);
    mainPanel.add(okButton);
    
    constr(4,2,1,1);
    constraints.fill = GridBagConstraints.NONE;
    gridbag.setConstraints(cancelButton, constraints);
    mainPanel.add(cancelButton);

    // One adapter is both the window listener and the action listener of all five buttons; action
    // tells the buttons apart by event source.
    TextGUIActionAdapter aa = new TextGUIActionAdapter(this);
    this.addWindowListener(aa);
    okButton.addActionListener(aa);
    cancelButton.addActionListener(aa);

    textFarbeButton.addActionListener(aa);
    hgTextButton.addActionListener(aa);
    schattenTextButton.addActionListener(aa);

    // The mouse listener keeps the radio buttons' enabled state in step with the checkbox after a
    // click, the key listener after Space.
    textKleiner.addMouseListener(new TextGUIMouseAdapter(this));
    textKleiner.addKeyListener(new TextGUITastenAdapter(this));

    // Grouping makes the two scope options mutually exclusive, so selecting one clears the other.
    textgrp.add(textZeileButton);
    textgrp.add(textTextButton);

    this.getContentPane().add(mainPanel);

    // pack sizes the dialog to the preferred sizes of its components, so it must come after all of
    // them are added.
    this.pack();
  }

  /**
   * Hilfsfunktion zum anlegen von Eintraegen im Gridbaglayout
   * 
   * @param x
   *            Spalte in der Tabelle
   * @param y
   *            Zeile in der Tabelle
   * @param w
   *            Breite in Eintraegen
   * @param h
   *            Hoehe in Eintraegen
   */

  private void constr(int x, int y, int w, int h) {
    // Only grid position and span change; fill, weights and insets keep whatever value the last
    // caller left.
    constraints.gridx = x;
    constraints.gridy = y;
    constraints.gridwidth = w;
    constraints.gridheight = h;
  }

  public void close() {

    // For this modal dialog, hiding ends the blocking setVisible(true) in the constructor; dispose
    // then releases the window's resources.
    this.setVisible(false);

    this.dispose();
  }

  public void action(ActionEvent e) {
    // Sources are compared by identity against the dialog's own buttons. The color buttons pass
    // the Farben index 0, 1 or 2.
    Object quelle = e.getSource();
    if (quelle == okButton) {
      this.OK();
    } else if (quelle == cancelButton) {
      this.cancel = true;
      this.close();
    } else if (quelle == textFarbeButton) {
      this.Farbewaehlen(0);
    } else if (quelle == hgTextButton) {
      this.Farbewaehlen(1);
    } else if (quelle == schattenTextButton) {
      this.Farbewaehlen(2);
      
    }
  }

  /**
   * Uebernimmt die eingestellten Daten und schliesst das Fenster
   */

  private void OK() {

    // Every control is copied into the settings only here, so Abbrechen, Escape or the close box
    // leave the settings object as it was.
    this.einstellungen.setTextKleiner(textKleiner.isSelected());

    this.einstellungen.setTextZeile(textZeileButton.isSelected());

    this.einstellungen.setTextFont(0, textFont.getSelectedIndex());
    // This is the inverse of the index mapping in init: index 11 is stored as size 12.
    this.einstellungen.setFontSize(0, textFontSize.getSelectedIndex() + 1);
    this.einstellungen.setBold(0, textBold.isSelected());
    this.einstellungen.setItalic(0, textItalic.isSelected());
 
    this.einstellungen.setTextF(Farben[0]);
    this.einstellungen.setTextH(Farben[1]);
    this.einstellungen.setRahmenFarbe(Farben[2]);
    this.einstellungen.setRahmen(schattenTextFarbeLabel.isSelected());

    this.close();

  }

  /**
   * Liefert ob der Dialog abgebrochen wurde
   */

  public boolean cancel() {
    // Returns the stored flag; Abbrechen and Escape set it to true.
    return this.cancel;
  }

  /**
   * Liefert ob ein neuer Eintrag angelegt wurde
   * 
   * @return false= es wurden keine neuen Eintrag angelegt, true= es wurden neue
   *         Eintrage angelegt
   */

  public boolean getNew() {
    return this.neu;
  }

  /**
   * Hiermit kann eine Farbe fuer einen der Knoefe ausgesucht werden
   * 
   * @param mode
   *            gibt welche der Farben angesprochen werden soll
   */

  private void Farbewaehlen(int mode) {
    Color neueFarbe;
    if ((mode < 0) || (mode >= 8))
      return;

    // showDialog blocks and returns null when the chooser is cancelled, which leaves the stored
    // color and the icon unchanged.
    neueFarbe = JColorChooser
        .showDialog(loBeT, "Farbe wählen", Farben[mode]);
    if (null != neueFarbe) {
      // Updating the matching icon keeps the button's color dot in step with Farben.
      Farben[mode] = neueFarbe;
      switch (mode) {

      case 0:
    	  textIcon.setFarbe(neueFarbe);
        break;
      case 1:
    	  textHGIcon.setFarbe(neueFarbe);
          break;
      case 2:
    	  schattenTIcon.setFarbe(neueFarbe);
          break;

      default:
        break;
      }
    }

  }

  /**
   * Wird beim auftreten eines Tastaturereignisses aufgerufen
   * 
   * @param e
   *            KeyEvent
   */
  public void taste(KeyEvent e) {
    int code;
    Object quelle;

    // Only textKleiner has this key listener, so Enter, Escape and Space act only while that
    // checkbox has the focus.
    code = e.getKeyCode();
    quelle = e.getSource();

    // keyTyped events carry VK_UNDEFINED; ignoring them stops one keystroke being handled twice,
    // since the key adapter forwards both typed and pressed events.
    if (code == KeyEvent.VK_UNDEFINED)
      return;

    // Enter uebernimmt, Escape schliesst
    else if (code == KeyEvent.VK_ENTER) {
      this.OK();
    } else if (code == KeyEvent.VK_ESCAPE) {
      this.cancel = true;
      this.close();
    } else if (code == KeyEvent.VK_SPACE) {
      // The box toggles itself when Space is released. It is flipped here first, so CheckBoxen
      // sets the radio buttons for the new state and flips it back.
      textKleiner.setSelected(!textKleiner.isSelected());
      this.CheckBoxen(quelle);
    }

  }

  /**
   * Wertet das gedrueckte Auswahlkaestchen aus und aktiviert bzw. deaktiviert
   * die betreffenden Optionen
   * 
   * @param quelle
   *            gedrueckte Checkbox
   */

  private void CheckBoxen(Object quelle) {
    // Trace for Space on an unticked box: taste ticks it, this method enables the radio buttons
    // and unticks it, and the key release then ticks it again. The box ends up ticked with the
    // radios enabled.
    if (quelle == textKleiner) {

      debug.out("CheckBox textKleiner");
      if (textKleiner.isSelected()) {
        textZeileButton.setEnabled(true);
        textTextButton.setEnabled(true);
      } else {
        textZeileButton.setEnabled(false);
        textTextButton.setEnabled(false);
      }
      if (textKleiner.isSelected()) {
        debug.out("textKleiner is Selected und wird ausgeschaltet");
        textKleiner.setSelected(false);
      } else {
        debug.out("textKleiner is not Selected und wird angeschaltet");
        textKleiner.setSelected(true);
      }

    }
  }

  /**
   * Wird beim auftreten eines Mausereignisses aufgerufen
   * 
   * @param e
   *            MauseEvent
   */
  public void mouse(MouseEvent e) {
    Object quelle;

    // Reads the selection as it stands when this event arrives and mirrors it into the enabled
    // state of both radio buttons.
    quelle = e.getSource();

    if (quelle == textKleiner) {
      if (textKleiner.isSelected()) {
        textZeileButton.setEnabled(true);
        textTextButton.setEnabled(true);
      } else {
        textZeileButton.setEnabled(false);
        textTextButton.setEnabled(false);
      }

    }
  }

}
