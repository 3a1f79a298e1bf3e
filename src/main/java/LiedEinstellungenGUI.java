/*
 * Shows a modal Swing dialog that edits one TextEinstellungen object: four colors, a frame toggle,
 * a shrink option with a line-or-whole-text choice, and font, size, bold and italic for four text
 * sections shown as tabs. The constructor copies the current values into the controls (init), lays
 * them out (create) and then shows the dialog, which blocks the caller until close() hides it.
 * Button events arrive through LiedGUIActionAdapter in action, and key events arrive through
 * LiedGUITastenAdapter in taste. The color buttons change only the local Farben array. Nothing
 * reaches the settings until OK copies everything back, while Cancel or Escape only set the
 * abbruch flag, which the caller reads through cancel().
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

public class LiedEinstellungenGUI
extends JDialog
{
	public static final long serialVersionUID = 1L;
	/**
	 * Der Vater
	 */
	private LoBeT vater;

	/**
	 * Settings being edited; init only reads it and OK is the only method that writes to it.
	 */
	private TextEinstellungen einstellungen;
	/**
	 * Debug
	 */
	private Debug debug = new Debug( true );
	/**
	 * Abbruch?
	 */
	private boolean abbruch = false;

	private boolean neu = false;

	private JPanel panel = new JPanel();

	private GridBagLayout gridbag = new GridBagLayout();

	/**
	 * Reused for every component; GridBagLayout.setConstraints stores a copy, so changing cons for
	 * the next component does not move the ones already placed.
	 */
	private GridBagConstraints cons = new GridBagConstraints();

	// Lied Panels
	private JPanel liedpanel = new JPanel();

	private JPanel liedLiedPanel = new JPanel();

	private JTabbedPane liedTextTab = new JTabbedPane();

	private JPanel liedStrophenPanel = new JPanel();

	private JPanel liedRefrainPanel = new JPanel();

	private JPanel liedBridgePanel = new JPanel();

	private JPanel liedUsetzPanel = new JPanel();

	private JLabel liedFontLabelFont = new JLabel( "Schriftart: " );

	private JLabel liedFontLabelFont2 = new JLabel( "Schriftart: " );

	private JLabel liedFontLabelFont3 = new JLabel( "Schriftart: " );

	private JLabel liedUsetzFontLabelFont = new JLabel( "Schriftart: " );

	private JLabel liedFontLabelSize = new JLabel( "Schriftgröße: " );

	private JLabel liedFontLabelSize2 = new JLabel( "Schriftgröße: " );

	private JLabel liedFontLabelSize3 = new JLabel( "Schriftgröße: " );

	private JLabel liedUsetzFontLabelSize = new JLabel( "Schriftgröße um kleiner: " );

	private JLabel liedFontLabelColor = new JLabel( "Schriftfarbe: " );

	private JLabel liedFontLabelColor2 = new JLabel( "Schriftfarbe: " );

	private JLabel liedFontLabelColor3 = new JLabel( "Schriftfarbe: " );

	private JLabel Liedhglabel = new JLabel( "Hintergrundfarbe: " );

	private JLabel liedusetzlabel1 = new JLabel( "Schriftfarbe: " );

	private JButton button = new JButton( "OK" );

	private JButton abbruchbt = new JButton( "Abbrechen" );

	private JButton Liedhgbutton = new JButton( "Farbe wählen" );

	private JButton Liedbutton = new JButton( "Farbe wählen" );

	private JButton uleihbutton = new JButton( "Farbe wählen" );

	private JButton Liedschattenbutton = new JButton( "Farbe wählen" );

	/**
	 * Color swatch icons on the four color buttons, in the same order as Farben: text, background,
	 * translation, frame.
	 */
	private FarbPunkte lieddeFarbe;

	private FarbPunkte Liedhgdefarbe;

	private FarbPunkte fudeFarbe;

	private FarbPunkte Liedschattendefarbe;

	private JCheckBox liedFontItalic = new JCheckBox( "Kursiv" );

	private JCheckBox liedFontItalic2 = new JCheckBox( "Kursiv" );

	private JCheckBox liedFontItalic3 = new JCheckBox( "Kursiv" );

	private JCheckBox liedUsetzFontItalic = new JCheckBox( "Kursiv" );

	private JCheckBox liedFontBold = new JCheckBox( "Fett" );

	private JCheckBox liedFontBold2 = new JCheckBox( "Fett" );

	private JCheckBox liedFontBold3 = new JCheckBox( "Fett" );

	private JCheckBox liedUsetzFontBold = new JCheckBox( "Fett" );

	/**
	 * While unchecked, the two radio buttons below are disabled; init, mouse and the Space
	 * handling in taste keep them in step.
	 */
	private JCheckBox textKleiner = new JCheckBox( "Verkleinern" );

	private JCheckBox anzeige = new JCheckBox( "Anzeigen" );

	private JCheckBox ckbtnLiedschatten = new JCheckBox( "Rahmenfarbe: " );

	private JRadioButton lied1zeile = new JRadioButton( "nur Zeile" );

	private JRadioButton lied1text = new JRadioButton( "ganzen Text" );

	private ButtonGroup lied1 = new ButtonGroup();

	// JComboBoxen
	private JComboBox liedFontFont2 = new JComboBox();

	private JComboBox liedFontFont = new JComboBox();

	private JComboBox liedFontFont3 = new JComboBox();

	private JComboBox liedUsetzFontFont = new JComboBox();

	private JComboBox liedFontSize2 = new JComboBox();

	private JComboBox liedFontSize = new JComboBox();

	private JComboBox liedFontSize3 = new JComboBox();

	private JComboBox liedUserFontSize = new JComboBox();

	/**
	 * Working copies of the four colors, changed by Farbewaehlen and written back to einstellungen
	 * only in OK.
	 */
	private Color[] Farben = new Color[4];

	/**
	 * Konstruktor
	 * 
	 * @param owner
	 *            Hauptfenster
	 * @param liedFont
	 *            Lied
	 */
	public LiedEinstellungenGUI( LoBeT owner, TextEinstellungen liedFont )
	{
		// The true makes the dialog modal, so setVisible(true) at the end of the constructor
		// blocks until close() hides it.
		super( owner, "Liedereinstellungen", true );
		vater = owner;
		// The title-bar close button alone does not hide the dialog; it ends through close().
		setDefaultCloseOperation( DO_NOTHING_ON_CLOSE );
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Puts the top-left corner 200 px left of and 100 px above the screen center, e.g. (760,
		// 440) on a 1920x1080 screen.
		setLocation( screenSize.width / 2 - 200, screenSize.height / 2 - 100 );
		einstellungen = liedFont;
		init();
		create();
		getContentPane().add( panel );
		// Returns only after OK, Cancel or Escape; by then einstellungen holds the new values or
		// is unchanged.
		setVisible( true );
	}

	/**
	 * Definiert alles
	 */
	private void init()
	{
		// Index 0 text color, 1 background, 2 translation color, 3 frame color; Farbewaehlen takes
		// the same index.
		Farben[0] = einstellungen.getTextF();
		Farben[1] = einstellungen.getTextH();
		Farben[2] = einstellungen.getTransF();
		Farben[3] = einstellungen.getRahmenFarbe();
		lieddeFarbe = new FarbPunkte( Farben[0] );
		Liedhgdefarbe = new FarbPunkte( Farben[1] );
		fudeFarbe = new FarbPunkte( Farben[2] );
		Liedschattendefarbe = new FarbPunkte( Farben[3] );
		Liedbutton.setIcon( lieddeFarbe );
		Liedhgbutton.setIcon( Liedhgdefarbe );
		uleihbutton.setIcon( fudeFarbe );
		Liedschattenbutton.setIcon( Liedschattendefarbe );
		// Only the first six names of fontNamen are offered, so a stored font index must be 0 to 5
		// or setSelectedIndex throws IllegalArgumentException.
		for ( int i = 0; i < 6; i++ )
		{
			liedFontFont2.addItem( TextEinstellungen.fontNamen[i] );
			liedFontFont.addItem( TextEinstellungen.fontNamen[i] );
			liedFontFont3.addItem( TextEinstellungen.fontNamen[i] );
			liedUsetzFontFont.addItem( TextEinstellungen.fontNamen[i] );
		}
		// Sizes 1 to 150 sit at index size - 1, so size 12 is index 11; the translation combo
		// lists 0 to 149, so its index equals its value.
		for ( int i = 1; i < 151; i++ )
		{
			liedFontSize2.addItem( i + "" );
			liedFontSize.addItem( i + "" );
			liedFontSize3.addItem( i + "" );
			liedUserFontSize.addItem( ( i - 1 ) + "" );
		}
		lied1zeile.setSelected( einstellungen.getTextZeile() );
		// Section numbers: 1 Strophen, 2 Refrain, 3 Brücke, 4 Übersetzung, matching the tab order
		// built in create and the writes in OK.
		liedFontFont2.setSelectedIndex( einstellungen.getTextFont( 1 ) );
		liedFontFont.setSelectedIndex( einstellungen.getTextFont( 2 ) );
		liedFontFont3.setSelectedIndex( einstellungen.getTextFont( 3 ) );
		liedUsetzFontFont.setSelectedIndex( einstellungen.getTextFont( 4 ) );
		// A stored size outside 1 to 150 (0 to 149 for section 4) gives an index the combo
		// rejects.
		liedFontSize2.setSelectedIndex( einstellungen.getTextSize( 1 ) - 1 );
		liedFontSize.setSelectedIndex( einstellungen.getTextSize( 2 ) - 1 );
		liedFontSize3.setSelectedIndex( einstellungen.getTextSize( 3 ) - 1 );
		// A stored 3 selects index 3, which shows "3" here; the other three combos would show "4"
		// at that index.
		liedUserFontSize.setSelectedIndex( einstellungen.getTextSize( 4 ) );
		liedFontBold2.setSelected( einstellungen.getTextBold( 1 ) );
		liedFontBold.setSelected( einstellungen.getTextBold( 2 ) );
		liedFontBold3.setSelected( einstellungen.getTextBold( 3 ) );
		liedUsetzFontBold.setSelected( einstellungen.getTextBold( 4 ) );
		liedFontItalic2.setSelected( einstellungen.getTextItalic( 1 ) );
		liedFontItalic.setSelected( einstellungen.getTextItalic( 2 ) );
		liedFontItalic3.setSelected( einstellungen.getTextItalic( 3 ) );
		liedUsetzFontItalic.setSelected( einstellungen.getTextItalic( 4 ) );
		anzeige.setSelected( einstellungen.getAnzeige() );
		ckbtnLiedschatten.setSelected( einstellungen.getRahmen() );
		textKleiner.setSelected( einstellungen.getTextKleiner() );
		lied1zeile.setSelected( einstellungen.getTextZeile() );
		// Setting both buttons explicitly leaves exactly one of them on, although the ButtonGroup
		// is formed only later in create.
		lied1text.setSelected( !einstellungen.getTextZeile() );
		// The line options are usable only while shrinking is on; mouse and CheckBoxen apply the
		// same rule.
		if ( textKleiner.isSelected() == true )
		{
			lied1zeile.setEnabled( true );
			lied1text.setEnabled( true );
		} else
		{
			lied1zeile.setEnabled( false );
			lied1text.setEnabled( false );
		}
	}

	/**
	 * Erstellt dieses Fenster
	 */
	private void create()
	{
		gridbag = new GridBagLayout();
		cons = new GridBagConstraints();
		// All six panels share one GridBagLayout, which works because it keeps constraints per
		// component and lays out each container from its own children.
		liedpanel.setLayout( gridbag );
		liedStrophenPanel.setLayout( gridbag );
		liedRefrainPanel.setLayout( gridbag );
		liedBridgePanel.setLayout( gridbag );
		liedUsetzPanel.setLayout( gridbag );
		liedLiedPanel.setLayout( gridbag );
		// Main tab grid: labels in column 0 and controls in column 1 for rows 1 to 4, with the
		// second radio button below the first in row 5.
		constr( 0, 1, 1, 1 );
		// constr leaves fill untouched, so each placement sets it explicitly.
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( Liedhglabel, cons );
		liedLiedPanel.add( Liedhglabel );
		constr( 1, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( Liedhgbutton, cons );
		liedLiedPanel.add( Liedhgbutton );
		constr( 0, 2, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontLabelColor, cons );
		liedLiedPanel.add( liedFontLabelColor );
		constr( 1, 2, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( Liedbutton, cons );
		liedLiedPanel.add( Liedbutton );
		constr( 0, 3, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( ckbtnLiedschatten, cons );
		liedLiedPanel.add( ckbtnLiedschatten );
		constr( 1, 3, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( Liedschattenbutton, cons );
		liedLiedPanel.add( Liedschattenbutton );
		constr( 0, 4, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( textKleiner, cons );
		liedLiedPanel.add( textKleiner );
		constr( 1, 4, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( lied1zeile, cons );
		liedLiedPanel.add( lied1zeile );
		constr( 1, 5, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( lied1text, cons );
		liedLiedPanel.add( lied1text );
		// Strophen
		constr( 0, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontLabelFont2, cons );
		liedStrophenPanel.add( liedFontLabelFont2 );
		constr( 1, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontFont2, cons );
		liedStrophenPanel.add( liedFontFont2 );
		constr( 2, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontBold2, cons );
		liedStrophenPanel.add( liedFontBold2 );
		constr( 3, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontItalic2, cons );
		liedStrophenPanel.add( liedFontItalic2 );
		constr( 0, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontLabelSize, cons );
		liedStrophenPanel.add( liedFontLabelSize );
		constr( 1, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontSize2, cons );
		liedStrophenPanel.add( liedFontSize2 );
		// Refrain
		constr( 0, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontLabelFont, cons );
		liedRefrainPanel.add( liedFontLabelFont );
		constr( 1, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontFont, cons );
		liedRefrainPanel.add( liedFontFont );
		constr( 2, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontBold, cons );
		liedRefrainPanel.add( liedFontBold );
		constr( 3, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontItalic, cons );
		liedRefrainPanel.add( liedFontItalic );
		constr( 0, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontLabelSize2, cons );
		liedRefrainPanel.add( liedFontLabelSize2 );
		constr( 1, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontSize, cons );
		liedRefrainPanel.add( liedFontSize );
		// Brücke
		constr( 0, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontLabelFont3, cons );
		liedBridgePanel.add( liedFontLabelFont3 );
		constr( 1, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontFont3, cons );
		liedBridgePanel.add( liedFontFont3 );
		constr( 2, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontBold3, cons );
		liedBridgePanel.add( liedFontBold3 );
		constr( 3, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontItalic3, cons );
		liedBridgePanel.add( liedFontItalic3 );
		constr( 0, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontLabelSize3, cons );
		liedBridgePanel.add( liedFontLabelSize3 );
		constr( 1, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedFontSize3, cons );
		liedBridgePanel.add( liedFontSize3 );
		// Übersetzung
		constr( 0, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedUsetzFontLabelFont, cons );
		liedUsetzPanel.add( liedUsetzFontLabelFont );
		constr( 1, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedUsetzFontFont, cons );
		liedUsetzPanel.add( liedUsetzFontFont );
		constr( 2, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedUsetzFontBold, cons );
		liedUsetzPanel.add( liedUsetzFontBold );
		constr( 3, 0, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedUsetzFontItalic, cons );
		liedUsetzPanel.add( liedUsetzFontItalic );
		// The Anzeigen box spans columns 2 and 3 of row 1, under the bold and italic boxes.
		constr( 2, 1, 2, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( anzeige, cons );
		liedUsetzPanel.add( anzeige );
		constr( 0, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedUsetzFontLabelSize, cons );
		liedUsetzPanel.add( liedUsetzFontLabelSize );
		constr( 1, 1, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedUserFontSize, cons );
		liedUsetzPanel.add( liedUserFontSize );
		constr( 0, 2, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedusetzlabel1, cons );
		liedUsetzPanel.add( liedusetzlabel1 );
		constr( 1, 2, 1, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( uleihbutton, cons );
		liedUsetzPanel.add( uleihbutton );
		// Textpane
		liedTextTab.add( "Strophen", liedStrophenPanel );
		liedTextTab.add( "Refrain", liedRefrainPanel );
		liedTextTab.add( "Brücke", liedBridgePanel );
		liedTextTab.add( "Übersetzung", liedUsetzPanel );
		// The tabs go below the radio buttons and span three columns and two rows.
		constr( 0, 6, 3, 2 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedTextTab, cons );
		liedLiedPanel.add( liedTextTab );
		// lied
		constr( 0, 1, 5, 1 );
		cons.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints( liedLiedPanel, cons );
		liedpanel.add( liedLiedPanel );
		constr( 2, 2, 1, 1 );
		cons.fill = GridBagConstraints.NONE;
		gridbag.setConstraints( button, cons );
		liedpanel.add( button );
		constr( 4, 2, 1, 1 );
		cons.fill = GridBagConstraints.NONE;
		gridbag.setConstraints( abbruchbt, cons );
		liedpanel.add( abbruchbt );
		// Each button gets its own adapter, all forwarding to action, which tells the buttons
		// apart by event source.
		button.addActionListener( new LiedGUIActionAdapter( this ) );
		abbruchbt.addActionListener( new LiedGUIActionAdapter( this ) );
		Liedbutton.addActionListener( new LiedGUIActionAdapter( this ) );
		uleihbutton.addActionListener( new LiedGUIActionAdapter( this ) );
		Liedhgbutton.addActionListener( new LiedGUIActionAdapter( this ) );
		Liedschattenbutton.addActionListener( new LiedGUIActionAdapter( this ) );
		// The checkbox has mouse and key listeners instead of an ActionListener: mouse
		// re-evaluates the radio buttons, and taste handles Space, Enter and Escape.
		textKleiner.addMouseListener( new LiedGUIMouseAdapter( this ) );
		textKleiner.addKeyListener( new LiedGUITastenAdapter( this ) );
		lied1.add( lied1zeile );
		lied1.add( lied1text );
		getContentPane().add( liedpanel );
		// Sizes the dialog to the preferred size of the content laid out so far.
		pack();
	}

	/**
	 * Setzt Position und Größe für die nächste Komponente.
	 * 
	 * @param x
	 *            Position x
	 * @param y
	 *            Position y
	 * @param w
	 *            Breite
	 * @param h
	 *            Höhe
	 */
	private void constr( int x, int y, int w, int h )
	{
		// Only position and span change here; fill and the other constraint fields keep what the
		// previous placement set.
		cons.gridx = x;
		cons.gridy = y;
		cons.gridwidth = w;
		cons.gridheight = h;
	}

	/**
	 * Schließt das Fenster.
	 */
	public void close()
	{
		// Hiding ends the blocking setVisible(true) in the constructor; dispose then releases the
		// window's native resources.
		setVisible( false );
		dispose();
	}

	/**
	 * Auf Benutzereingaben reagieren
	 * 
	 * @param ev
	 *            ActionEvent
	 */
	public void action( ActionEvent ev )
	{
		// Buttons are matched by identity; an event from any other source matches no branch and
		// does nothing.
		Object source = ev.getSource();
		if ( source == button )
		{
			OK();
		} else if ( source == abbruchbt )
		{
			abbruch = true;
			close();
		} else if ( source == Liedbutton )
		{
			// The argument is the Farben index: 0 text, 1 background, 2 translation, 3 frame.
			Farbewaehlen( 0 );
		} else if ( source == Liedhgbutton )
		{
			Farbewaehlen( 1 );
		} else if ( source == uleihbutton )
		{
			Farbewaehlen( 2 );
		} else if ( source == Liedschattenbutton )
		{
			Farbewaehlen( 3 );
		}
	}

	/**
	 * Speichert die Daten und beendet dieses Fenster
	 */
	private void OK()
	{
		// Copies the state of the controls and of Farben back in one pass, unchanged values
		// included, using the section numbers from init.
		einstellungen.setTextKleiner( textKleiner.isSelected() );
		// Only lied1zeile is read, because the ButtonGroup makes lied1text its complement.
		einstellungen.setTextZeile( lied1zeile.isSelected() );
		einstellungen.setTextFont( 1, liedFontFont2.getSelectedIndex() );
		einstellungen.setTextFont( 2, liedFontFont.getSelectedIndex() );
		einstellungen.setTextFont( 3, liedFontFont3.getSelectedIndex() );
		einstellungen.setTextFont( 4, liedUsetzFontFont.getSelectedIndex() );
		// The +1 undoes the index = size - 1 mapping from init(). The translation size has no +1,
		// because its combo starts at 0.
		einstellungen.setFontSize( 1, liedFontSize2.getSelectedIndex() + 1 );
		einstellungen.setFontSize( 2, liedFontSize.getSelectedIndex() + 1 );
		einstellungen.setFontSize( 3, liedFontSize3.getSelectedIndex() + 1 );
		einstellungen.setFontSize( 4, liedUserFontSize.getSelectedIndex() );
		einstellungen.setBold( 1, liedFontBold2.isSelected() );
		einstellungen.setBold( 2, liedFontBold.isSelected() );
		einstellungen.setBold( 3, liedFontBold3.isSelected() );
		einstellungen.setBold( 4, liedUsetzFontBold.isSelected() );
		einstellungen.setItalic( 1, liedFontItalic2.isSelected() );
		einstellungen.setItalic( 2, liedFontItalic.isSelected() );
		einstellungen.setItalic( 3, liedFontItalic3.isSelected() );
		einstellungen.setItalic( 4, liedUsetzFontItalic.isSelected() );
		einstellungen.setAnzeige( anzeige.isSelected() );
		// Colors come from Farben rather than the buttons, so a color picked before OK is saved
		// and one picked before Cancel is dropped.
		einstellungen.setTextF( Farben[0] );
		einstellungen.setTextH( Farben[1] );
		einstellungen.setTransF( Farben[2] );
		einstellungen.setRahmenFarbe( Farben[3] );
		einstellungen.setRahmen( ckbtnLiedschatten.isSelected() );
		// Closing after the writes lets the constructor return with the new values in place.
		close();
	}

	/**
	 * Liefert den Abbruch-Status.
	 * 
	 * @return Abbruch-Status
	 */
	public boolean cancel()
	{
		return abbruch;
	}

	/**
	 * Liefert den Wert von neu.
	 * 
	 * @return neu
	 */
	public boolean getNew()
	{
		return neu;
	}

	/**
	 * Farbauswahl
	 * 
	 * @param nr
	 *            Nummer der Farbe
	 */
	private void Farbewaehlen( int nr )
	{
		// Guards the Farben index; any other number is ignored.
		if ( nr < 0 || nr >= 4 ) return;
		// showDialog is modal and returns null when the chooser is cancelled, in which case the
		// old color and swatch stay.
		Color newColor = JColorChooser.showDialog( vater, "Farbe wählen", Farben[nr] );
		if ( null != newColor )
		{
			// Updating both the array and its swatch keeps the button icon showing the value OK
			// will save.
			Farben[nr] = newColor;
			switch ( nr )
			{
				case 0:
					lieddeFarbe.setFarbe( newColor );
					break;
				case 1:
					Liedhgdefarbe.setFarbe( newColor );
					break;
				case 2:
					fudeFarbe.setFarbe( newColor );
					break;
				case 3:
					Liedschattendefarbe.setFarbe( newColor );
					break;
			}
		}
	}

	/**
	 * behandelt Tastendruck
	 * 
	 * @param e
	 *            Ausgelöstes KeyEvent
	 */
	public void taste( KeyEvent e )
	{
		// Enter saves and closes, Escape closes without saving, and Space keeps the line options in
		// step with the checkbox. Any other key is ignored.
		switch ( e.getKeyCode() )
		{
			// The key adapter also passes keyTyped events, whose key code is always VK_UNDEFINED;
			// they stop here, so each key acts once, on press.
			case KeyEvent.VK_UNDEFINED:
				break;
			case KeyEvent.VK_ENTER:
				// Enter on the checkbox saves exactly like the OK button.
				OK();
				break;
			case KeyEvent.VK_ESCAPE:
				// Escape counts as Cancel.
				abbruch = true;
				close();
				break;
			// The box toggles itself when Space is released. It is flipped here first, so
			// CheckBoxen sets the line options for the new state and flips it back.
			case KeyEvent.VK_SPACE:
				textKleiner.setSelected( !textKleiner.isSelected() );
				CheckBoxen( e.getSource() );
				break;
		}
	}

	/**
	 * Passt die Zeilen-Optionen an und schaltet die Verkleinern-Checkbox um.
	 * 
	 * @param source
	 *            Quelle des Ereignisses
	 */
	private void CheckBoxen( Object source )
	{
		// Only the shrink checkbox is handled; taste passes the key event's source, and the key
		// listener is attached only to that box.
		if ( source == textKleiner )
		{
			debug.out( "CheckBox liedKleiner" );
			// Enables the options for the state taste just set, which is the state the box will
			// have once Space is released.
			if ( textKleiner.isSelected() == true )
			{
				lied1zeile.setEnabled( true );
				lied1text.setEnabled( true );
			} else
			{
				lied1zeile.setEnabled( false );
				lied1text.setEnabled( false );
			}
			// Worked case: the box is off and Space is pressed; taste sets it on, the options are
			// enabled above, this flips it back off, and releasing Space turns it on, matching the
			// enabled options.
			if ( textKleiner.isSelected() == true )
			{
				debug.out( "textKleiner is Selected und wird ausgeschaltet" );
				textKleiner.setSelected( false );
			} else
			{
				debug.out( "textKleiner is not Selected und wird angeschaltet" );
				textKleiner.setSelected( true );
			}
		}
	}

	/**
	 * Aktiviert die Zeilen-Optionen je nach Zustand der Verkleinern-Checkbox.
	 * 
	 * @param e
	 *            Ausgelöstes MouseEvent
	 */
	public void mouse( MouseEvent e )
	{
		Object source = e.getSource();
		// Same rule as in init: the line options are enabled only while the box is checked.
		if ( source == textKleiner )
		{
			if ( textKleiner.isSelected() == true )
			{
				lied1zeile.setEnabled( true );
				lied1text.setEnabled( true );
			} else
			{
				lied1zeile.setEnabled( false );
				lied1text.setEnabled( false );
			}
		}
	}
}
