/*
 * Builds and runs a tabbed Swing settings window inside an internal frame. It covers general
 * options, song and text fonts and colours, image and slideshow sizing, the ticker, export and XML
 * import. Setup runs in a fixed order: initGUI fills the combo boxes, groups the radio buttons,
 * attaches listeners and creates the colour icons; init copies the stored settings from the Daten
 * object into every control; create lays everything out with one shared GridBagLayout and packs
 * the frame. Button clicks reach menuEvent, and mouse and key events reach mouse, CheckBoxTaste
 * and taste, which keep dependent controls enabled or disabled. speichern writes every control
 * back into the settings objects, hands them to Daten and the LoBeT frame, then reruns init so the
 * controls show what was stored.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class EinstellungenGUI extends JInternalFrame 
{

	public static final long serialVersionUID = 1L;
	/**
	 * Starts with false here; the three-argument constructor replaces it with a Debug built from
	 * the flag passed in, and the event handlers send their d.out messages to this object.
	 */
	private Debug d = new Debug(false);
	/**
	 * Holds the flag given to the three-argument constructor; the other two constructors leave it
	 * false.
	 */
	private boolean debug = false;
	
	/**
	 * Creates its own Daten and takes the settings from it, then builds the window. The LoBeT
	 * instance is created only at the end, which works because initGUI, init and create never read
	 * lobet. Unlike the other constructors it sets no bounds and no close button, so the frame
	 * keeps the size pack() chose in create.
	 */
	public EinstellungenGUI()
	{
		super();
		this.setTitle("Einstellungen");
		// daten must be set before einstellungen, and einstellungen before initGUI, because
		// initGUI reads the text, song and ticker settings from it.
		this.daten = new Daten();
		this.einstellungen = this.daten.getEinstellungen();
		// The order matters. initGUI fills the combo boxes and creates the colour icons that init
		// then selects and recolours, and create adds the finished controls to panels. If init ran
		// first, setSelectedIndex on an empty combo box would throw IllegalArgumentException, and
		// the icon calls would hit null fields.
		this.initGUI();
		this.init();
		this.create();
		
		this.setResizable(false);
		this.setMaximizable(false);
		this.setIconifiable(true);
		this.setVisible(true);
		
		lobet = new LoBeT();
	}
	
	/**
	 * Uses the caller's LoBeT and Daten. setBounds runs after create, so its 300 by 300 size
	 * replaces the size pack() chose. The frame starts at (150, 0), the same spot open() uses
	 * later.
	 */
	public EinstellungenGUI(LoBeT l, Daten d)
	{
		super();
		this.setTitle("Einstellungen");
		daten = d;
		einstellungen = d.getEinstellungen();
		lobet = l;
		this.initGUI();
		this.init();
		this.create();
		this.setBounds(150, 0, 300, 300);
		this.setResizable(false);
		this.setMaximizable(false);
		this.setIconifiable(true);
		this.setClosable(true);
		
		this.setVisible(true);
	}
	
	public EinstellungenGUI(LoBeT l, Daten dat, boolean debug)
	{
		super();
		d = new Debug(debug);
		this.debug = debug;
		this.setTitle("Einstellungen");
		this.daten = dat;
		this.einstellungen = dat.getEinstellungen();
		this.lobet = l;
		// Here setBounds runs before create, so pack() at the end of create replaces the 300 by
		// 300 size with the preferred size. Only the location (400, 0) takes effect.
		this.setBounds(400, 0, 300, 300);
		this.initGUI();
		this.init();
		this.create();
		this.setResizable(false);
		this.setMaximizable(false);
		this.setIconifiable(true);
		this.setClosable(true);
		this.setVisible(true);
		
	} 
	
	/**
	 * Copies the stored settings into every control. It reads einstellungen from daten again each
	 * time, so it also reloads the window after a save in speichern or a reopen in open. It
	 * depends on initGUI having filled the combo boxes and created the colour icons. Combo indexes
	 * follow each box's item list: a stored font size of 24 selects index 23 in a box listing 1 to
	 * 150, whereas the translation box lists 0 to 149, so its stored value is used as the index
	 * directly.
	 */
	public void init()
	{
		einstellungen = daten.getEinstellungen();
		textE = einstellungen.getTextEinstellungen();
		liedE = einstellungen.getLiedEinstellungen();
		bildE = einstellungen.getBildEinstellungen();
		diaE = einstellungen.getDiaEinstellungen();
		nt = einstellungen.getNewsticker();
		// Tool tips and icon sizes follow the stored flags, not the checkboxes. A change to either
		// checkbox therefore shows only after a save reruns init, which calls both methods again
		// at its end.
		this.setToolTips();
		this.setIcons();
		icons.setSelected(einstellungen.getIcons());
		tooltips.setSelected(einstellungen.getToolTips());
		JPG.setSelected(einstellungen.getJPG());
		liedSeitenCB.setSelected(einstellungen.getLiedSeite());
		textSeitenCB.setSelected(einstellungen.getTextSeite());
		/*
		 * Liedeinstellungen
		 */
		liedVorrang.setSelected(einstellungen.getLiedVorrang());
		liedKleiner.setSelected(liedE.getTextKleiner());
		liedZeileButton.setSelected(liedE.getTextZeile());
		// Song settings use slots 1 to 4 for the strophe, refrain, bridge and translate controls;
		// the plain text settings further down use slot 0 of their own settings object.
		stropheFont.setSelectedIndex(liedE.getTextFont(1));
		refrainFont.setSelectedIndex(liedE.getTextFont(2));
		bridgeFont.setSelectedIndex(liedE.getTextFont(3));
		translateFont.setSelectedIndex(liedE.getTextFont(4));
		// These boxes list sizes 1 to 150, so the index is the size minus one. A stored size of 0
		// or above 150 makes setSelectedIndex throw.
		stropheFontSize.setSelectedIndex(liedE.getTextSize(1)-1);
		refrainFontSize.setSelectedIndex(liedE.getTextSize(2)-1);
		bridgeFontSize.setSelectedIndex(liedE.getTextSize(3)-1);
		// No minus one here: translateFontSize lists "0" to "149", so index and stored value
		// coincide, and a stored 3 selects "3".
		translateFontSize.setSelectedIndex(liedE.getTextSize(4));
		stropheBold.setSelected(liedE.getTextBold(1));
		refrainBold.setSelected(liedE.getTextBold(2));
		bridgeBold.setSelected(liedE.getTextBold(3));
		translateBold.setSelected(liedE.getTextBold(4));
		stropheItalic.setSelected(liedE.getTextItalic(1));
		refrainItalic.setSelected(liedE.getTextItalic(2));
		bridgeItalic.setSelected(liedE.getTextItalic(3));
		translateItalic.setSelected(liedE.getTextItalic(4));
		schattenLiedFarbeLabel.setSelected(liedE.getRahmen());
		anzeigeCB.setSelected(liedE.getAnzeige());
		
		/*
		 * Allgemeine Einstellungen
		 */
		FontSizeCB.setSelectedIndex(einstellungen.getSeitenFontSize()-1);
		
		// Numbers go into the text fields as plain strings; speichern parses them back with
		// Integer.parseInt and reports text that does not parse.
		textPosX.setText(""+einstellungen.getTextPosX());
		textPosY.setText(""+einstellungen.getTextPosY());
		liedPosX.setText(""+einstellungen.getLiedPosX());
		liedPosY.setText(""+einstellungen.getLiedPosY());
		schattenLiedPos.setText(""+einstellungen.getLiedRahmenPos());
		schattenTextPos.setText(""+einstellungen.getTextRahmenPos());
		translatePosX.setText(""+einstellungen.getTranslatePosX());
		
		/*
		 * Texteinstellungen:
		 */
		
		textVorrang.setSelected(einstellungen.getTextVorrang());
		textKleiner.setSelected(textE.getTextKleiner());
		textZeileButton.setSelected(textE.getTextZeile());
		textFont.setSelectedIndex(textE.getTextFont(0));
		textFontSize.setSelectedIndex(textE.getTextSize(0)-1);
		textBold.setSelected(textE.getTextBold(0));
		textItalic.setSelected(textE.getTextItalic(0));
		schattenTextFarbeLabel.setSelected(textE.getRahmen());
		
		// Bildeinstellungen
		
		bildVorrang.setSelected(einstellungen.getBildVorrang());
		// Both buttons of a grouped pair get a call. In a ButtonGroup, setSelected(false) has no
		// effect, so the call that passes true decides which button of the pair is on.
		bildVeraendern.setSelected(!bildE.getOriginal());
		originalgr.setSelected(bildE.getOriginal());
		bildx.setText(""+bildE.getPixelX());
		bildy.setText(""+bildE.getPixelY());
		bildEigenPixel.setSelected(!bildE.getScreensize());
		bildPixel.setSelected(bildE.getScreensize());
		// bildSeitenBehalten is a checkbox and seitenIgnorieren is a radio button outside any
		// group, so both are set explicitly to opposite values of the same flag.
		bildSeitenBehalten.setSelected(bildE.getRahmen());
		seitenIgnorieren.setSelected(!bildE.getRahmen());
		bildKleiner.setSelected(bildE.getKlein());
		bildGreater.setSelected(bildE.getGross());
		// position indexes positionString, so a stored value outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException in the next line. A stored 2 shows "Position: mitte".
		position = bildE.getPosition();
		positionsLabel.setText("Position: "+positionString[position]);
		//Diashow
		diaVeraendern.setSelected(!diaE.getOriginal());
		// Same pairing rule as for the image buttons: diaOriginalgr and diaVeraendern share
		// dia1grp, and diaEigenPixel and diaPixel share dia3grp.
		diaOriginalgr.setSelected(diaE.getOriginal());
		diaBildx.setText(""+diaE.getPixelX());
		diaBildy.setText(""+diaE.getPixelY());
		diaEigenPixel.setSelected(!diaE.getScreensize());
		diaPixel.setSelected(diaE.getScreensize());
		diaSeitenBehalten.setSelected(diaE.getRahmen());
		endlos.setSelected(einstellungen.getEndlos());
		// zeit lists 1 to 300 seconds, so a stored 10 selects index 9.
		zeit.setSelectedIndex(einstellungen.getZeit()-1);
		
		// The export and statistics flags map one to one onto checkboxes; speichern writes them
		// back through a single setExport call.
		liednrCB.setSelected(einstellungen.getLiedNr());
		stanCB.setSelected(einstellungen.getStrophenNr());
		seianCB.setSelected(einstellungen.getSeitenAnzahl());
		bridgeCB.setSelected(einstellungen.getBridgeNr());
		styleCB.setSelected(einstellungen.getIfStyle());
		styleTF.setText(einstellungen.getStyle());
		kommentarCB.setSelected(einstellungen.getKommentare());
		abWannCB.setSelected(einstellungen.getEndStats());
		statAufCB.setSelected(einstellungen.getAufsteigend());
		// htmlIntCB lists "1" to "31" but is loaded and saved by index, so a stored 0 shows "1".
		// htmlWasCB index 0, 1 or 2 selects Tage, Wochen or Monate.
		htmlIntCB.setSelectedIndex(einstellungen.getEndStatsInt());
		htmlWasCB.setSelectedIndex(einstellungen.getEndStatsTyp());
		
		xmlliederCB.setSelected(einstellungen.getXMLlied());
		xmltexteCB.setSelected(einstellungen.getXMLtext());
		xmlaktuellCB.setSelected(einstellungen.getXMLakt());
		
		// The import mode selects bestandRB for 0, importRB for 1 and versionRB for 2. Because the
		// three share a group and setSelected(false) is ignored there, any other value leaves the
		// group's previous selection in place.
		int i = einstellungen.getImport();
		bestandRB.setSelected(false);
		importRB.setSelected(false);
		versionRB.setSelected(false);
		
		switch(i)
		{
		case 0: bestandRB.setSelected(true);break;
		case 1: importRB.setSelected(true);break;
		case 2: versionRB.setSelected(true);break;
		}
		
		// importCB is loaded regardless of the mode; RadioButtonsInit later enables it only while
		// versionRB is selected.
		importCB.setSelected(einstellungen.getVersionImport());
		//Farben austauschen
		Farben[TEXT_F] = textE.getTextF();
		// Farben is the working copy of all eleven colours, indexed by the TEXT_F to RAHMEN_TEXT_F
		// constants. Farbewaehlen edits it and speichern copies it back, so this reload discards
		// any colour picked since the last save.
		Farben[LIED_F] = liedE.getTextF();
		Farben[TEXT_H] = textE.getTextH(); 
		Farben[LIED_H] = liedE.getTextH();
		Farben[BILD_H] = bildE.getBildH();
		Farben[DIA_H] = diaE.getBildH();
		Farben[NT_F] = nt.getTextFarbe();
		Farben[NT_H] = nt.getHinterFarbe();
		Farben[TRANS_F] = liedE.getTransF();
		Farben[RAHMEN_LIED_F] = liedE.getRahmenFarbe();
		Farben[RAHMEN_TEXT_F] = textE.getRahmenFarbe();
		
		// Passes each loaded colour to the matching button icon created in initGUI, so the buttons
		// show the reloaded colours.
		textIcon.setFarbe(Farben[TEXT_F]);
		liedIcon.setFarbe(Farben[LIED_F]);
		textHGIcon.setFarbe(Farben[TEXT_H]);
		liedHGIcon.setFarbe(Farben[LIED_H]);
		bildHGIcon.setFarbe(Farben[BILD_H]);
		diaHGIcon.setFarbe(Farben[DIA_H]);
		ntIcon.setFarbe(Farben[NT_F]);
		ntHGIcon.setFarbe(Farben[NT_H]);
		transFIcon.setFarbe(Farben[TRANS_F]);
		schattenLIcon.setFarbe(Farben[RAHMEN_LIED_F]);
		schattenTIcon.setFarbe(Farben[RAHMEN_TEXT_F]);

		
		// The line-or-whole-text choice matters only when shrinking is on, so both radio buttons
		// follow textKleiner. mouse and CheckBoxen apply the same rule when the box changes.
		if(textKleiner.isSelected())
		{
			textZeileButton.setEnabled(true);
			textTextButton.setEnabled(true);
		}
		else
		{
			textZeileButton.setEnabled(false);
			textTextButton.setEnabled(false);
		}
		// Sets the pair explicitly from the stored flag: true selects textZeileButton, false
		// selects textTextButton, since only the true call counts inside textgrp.
		textZeileButton.setSelected(textE.getTextZeile());
		textTextButton.setSelected(!textE.getTextZeile());
		
		liedZeileButton.setSelected(liedE.getTextZeile());
		liedTextButton.setSelected(!liedE.getTextZeile());
		if(liedKleiner.isSelected())
		{
			liedZeileButton.setEnabled(true);
			liedTextButton.setEnabled(true);
		}
		else{
			liedZeileButton.setEnabled(false);
			liedTextButton.setEnabled(false);
		}
		// The style text field is editable only while styleCB is checked; mouse and CheckBoxen
		// keep the same rule.
		if(styleCB.isSelected())
		{
			styleTF.setEnabled(true);
		}
		else
		{
			styleTF.setEnabled(false);
		}
		
		// Applies the XML export exclusivity rules to the checkboxes just loaded, before the user
		// can click any of them.
		xmltest();
		/*
		 * Newsticker:
		 */
		ntFont.setSelectedIndex(nt.getFont());
		// Font, position and speed are stored as plain indexes into the lists built in initGUI.
		ntCDFont.setSelectedIndex(nt.getCDFont());
		// ntFontSize lists 1 to 400 and ntMilli lists 1 to 150 ms, hence the minus one on both.
		ntFontSize.setSelectedIndex(nt.getSize()-1);
		ntPosition.setSelectedIndex(nt.getPosition());
		ntMilli.setSelectedIndex(nt.getMilli()-1);
		
		// The countdown is stored in milliseconds and split into hour, minute and second boxes.
		// For 3723000, the hour is 3723000 / 3600000 = 1, the minute is (3723000 - 3600000) /
		// 60000 = 2, and the second is (123000 - 120000) / 1000 = 3. The boxes hold 0 to 23 hours
		// and 0 to 59 minutes and seconds, so setSelectedIndex throws for a countdown of 24 hours
		// or more.
		long total = nt.getCountdown();
		int hour = (int)total / 3600000;
		int min = (int)(total - hour * 3600000) / 60000;
		int sec = (int)(total - hour * 3600000 - min * 60000) / 1000;
		
		ntHZeit.setSelectedIndex(hour);
		ntMZeit.setSelectedIndex(min);
		ntSZeit.setSelectedIndex(sec);
		
//		Daten für die Uhrzeit
		
		GregorianCalendar cal = new GregorianCalendar();
		Date jetzt = new Date();
		cal.setTime(jetzt);

		// The clock end time is stored as separate hour, minute and second values, which serve
		// directly as indexes because these boxes start at 0.
		ntUHZeit.setSelectedIndex(nt.getEndStunde());
		ntUMZeit.setSelectedIndex(nt.getEndMinute());
		ntUSZeit.setSelectedIndex(nt.getEndSekunde());
		// Both radio buttons are in one group, so selecting one clears the other.
		if(nt.isUhrzeit())
			ntUZeitLabel.setSelected(true);
		else
			ntZeitLabel.setSelected(true);
		
		
		// The seven speeds run from index 0, "hyperlangsam", to index 6, "hyperschnell".
		ntSpeed.setSelectedIndex(nt.getSpeed());
		ntTextField.setText(nt.getText());
		
		// newsVec becomes a fresh copy of daten's news list. The ticker text dialog works on this
		// copy, and daten sees changes only when speichern passes it back with setNewsVector.
		Vector<String> nachrichten = daten.getNewsVector();
		newsVec = new Vector<String>(1,1);
		int j;
		for(j=0; j<nachrichten.size(); j++)
		{
			newsVec.add(nachrichten.get(j));
		}
		
		styleTF.setText(einstellungen.getStyle());
		// Help text for the general tab. It embeds maxZeile, taken from Strophe.maxZeile, as the
		// line limit for automatic song pages.
		hauptText.setText("Allgemeine Einstellungen\n"
				+"\n1. Icons: "
				+"\nDie normale Einstellung ist, dass alle Icons eine Größe von 16x16 Pixeln haben."
				+"\nWenn diese Option ausgewählt ist, dann werden die Icons in 24x24 Pixeln dargestellt."
				+"\n\n2. ToolTips: "
				+"\nWenn aktiv, dann werden alle Hilfen aktiviert."
				+"\n\n3. JPGs als JPG speichern:"
				+"\nBilder haben verschiedene Formate. Gif und PNG-Bilder werden automatisch im PNG-Format "
				+"gespeichert. JPG-Bilder können nun auch im PNG-Format gespeichert werden. Das hat den Vorteil, dass "
				+"die Qualität der Bilder gleich bleibt. Der Nachteil ist, dass die Datei dafür größer wird und"
				+" der Speichervorgang länger dauert."
				+"\n\nBei einem Bild ist das nicht so wichtig, aber bei vielen Bildern kann das eine Weile dauern."
				+"\n\nZu Beachten ist auch, dass der Speicherverbrauch in die Höhe schnellt, wenn zuviele Bilder geladen werden."
				+" Das Programm ist nicht dazu da, eine komplette Bildersammlung aufzubauen! Die Bilder sollen im Programm "
				+"nur unterstützend wirken."
				+"\n\n4. autom. Liedseiten"
				+"\nWenn aktiv, dann kann man mittels \"Return Unterstrich Return\" im Text eine neue Seite "
				+"erzeugen. Diese wird aber erst beim Speichern erzeugt. Weiterhin werden automatisch alle "
				+"Zeilen, die größer als die maximale Zeilenanzahl ("+maxZeile+") sind, auf eine neue Seite "
				+"gebracht."
				+"\n\nNeue Seiten werden immer dort eingefügt, wo diese aktuelle Seite ist."
				);
		// The help text is read-only. The caret is set to 0 so the scroll pane shows the start of
		// the text rather than the end that setText leaves the caret at.
		hauptText.setEditable(false);
		hauptText.setCaretPosition(0);
		this.setToolTips();
		this.setIcons();
		// RadioButtonsInit runs last so that the enabled states match the selections just loaded.
		this.RadioButtonsInit();
	}
	
	/**
	 * Runs once, from a constructor. It fills the item lists, groups the radio buttons, attaches
	 * listeners and builds the colour icons. addItem and addActionListener append, so a second run
	 * would duplicate items and listeners; reloads therefore go through init alone.
	 */
	public void initGUI()
	{
		textE = einstellungen.getTextEinstellungen();
		liedE = einstellungen.getLiedEinstellungen();
		nt = einstellungen.getNewsticker();
		
		int i;
		// The loop takes six names from each fontNamen array, so both arrays need at least six
		// entries. The index the user picks is what gets stored.
		for(i=0; i<6; i++)
		{
			stropheFont.addItem(TextEinstellungen.fontNamen[i]);
			textFont.addItem(TextEinstellungen.fontNamen[i]);
			refrainFont.addItem(TextEinstellungen.fontNamen[i]);
			bridgeFont.addItem(TextEinstellungen.fontNamen[i]);
			ntFont.addItem(Newsticker.fontNamen[i]);
			ntCDFont.addItem(Newsticker.fontNamen[i]);
		}
		for(i=0; i<6; i++)
		{
			translateFont.addItem(TextEinstellungen.fontNamen[i]);
		}
		
		// One pass gives each box 150 entries: sizes 1 to 150, waits of 1 to 150 ms, and 0 to 149
		// for the translation box. That last range is why its index needs no offset in init or
		// speichern.
		for(i=1; i<151; i++)
		{
			textFontSize.addItem(""+i);
			stropheFontSize.addItem(""+i);
			refrainFontSize.addItem(""+i);
			bridgeFontSize.addItem(""+i);
			FontSizeCB.addItem(""+i);
			ntMilli.addItem(""+i+"ms");
			translateFontSize.addItem(""+(i-1));
		}
		// The ticker font can go up to 400, larger than the other size boxes.
		for(i=1; i<401; i++)
		{
			ntFontSize.addItem(""+i);
		}
		// Slideshow delay from 1 to 300 seconds; the index is stored plus one.
		for(i=1; i<301; i++)
		{
			zeit.addItem(""+i);
		}
		// ntPosition is saved as its index, so this order fixes the meaning of the stored values 0
		// (top left) to 5 (bottom right).
		ntPosition.addItem("Oben Links");
		ntPosition.addItem("Oben Rechts");
		ntPosition.addItem("Mittig Links");
		ntPosition.addItem("Mittig Rechts");
		ntPosition.addItem("Unten Links");
		ntPosition.addItem("Unten Rechts");
		// Minute and second boxes get 0 to 59 and hour boxes 0 to 23, so each index equals the
		// value shown for both the countdown row and the clock-time row.
		for(i=0; i<60; i++)
		{
			ntSZeit.addItem(""+i+" s");
			ntMZeit.addItem(""+i+" min");
			
			ntUSZeit.addItem(""+i+" s");
			ntUMZeit.addItem(""+i+" min");
		}
		for(i=0; i<24; i++)
		{
			ntHZeit.addItem(""+i+" h");
			ntUHZeit.addItem(""+i+" h");
		}
		// Amount for the HTML statistics period; it is stored as the index, one less than the
		// number shown.
		for(i=1; i<32; i++)
		{
			htmlIntCB.addItem(""+i);
		}
		htmlWasCB.addItem("Tage");
		htmlWasCB.addItem("Wochen");
		htmlWasCB.addItem("Monate");
		
		// The stored speed is the position in this list.
		ntSpeed.addItem("hyperlangsam");
		ntSpeed.addItem("langsamer");
		ntSpeed.addItem("langsam");
		ntSpeed.addItem("normal");
		ntSpeed.addItem("schnell");
		ntSpeed.addItem("schneller");
		ntSpeed.addItem("hyperschnell");
		
		// Each ButtonGroup makes its buttons mutually exclusive. init relies on this when it calls
		// setSelected on both buttons of a pair.
		textgrp.add(textZeileButton);
		textgrp.add(textTextButton);
		liedgrp.add(liedZeileButton);
		liedgrp.add(liedTextButton);
		bildgrp.add(originalgr);
		bildgrp.add(bildVeraendern);
		
		bild3grp.add(bildEigenPixel);
		bild3grp.add(bildPixel);
		
		dia1grp.add(diaOriginalgr);
		dia1grp.add(diaVeraendern);
		dia3grp.add(diaEigenPixel);
		dia3grp.add(diaPixel);
		
		ntZeitgrp.add(ntZeitLabel);
		ntZeitgrp.add(ntUZeitLabel);
		
		// The five position buttons only run changePosition through menuEvent. The chosen position
		// is kept in position and shown in positionsLabel.
		bildPositiongrp.add(oben);
		bildPositiongrp.add(mitte);
		bildPositiongrp.add(links);
		bildPositiongrp.add(rechts);
		bildPositiongrp.add(unten);
		
		// Defaults for the image size controls. init overwrites them with the stored values right
		// after, and RadioButtonsInit then recomputes whether bildx and bildy are enabled.
		bildx.setText("800");
		bildy.setText("600");
		bildKleiner.setSelected(true);
		bildGreater.setSelected(true);
		bildSeitenBehalten.setSelected(true);
		bildVeraendern.setSelected(true);
		bildPixel.setSelected(true);
		bildx.setEnabled(false);
		bildy.setEnabled(false);
		
		// Preselects the countdown mode from the stored flag; init repeats this on every reload.
		if(nt.isUhrzeit())
		{
			ntZeitLabel.setSelected(false);
			ntUZeitLabel.setSelected(true);
		}
		else
		{
			ntZeitLabel.setSelected(true);
			ntUZeitLabel.setSelected(false);
		}
		
		// The three import modes become exclusive; speichern turns the selected button into 0, 1
		// or 2.
		importXMLgrp.add(bestandRB);
		importXMLgrp.add(importRB);
		importXMLgrp.add(versionRB);
		
		// Each button gets its own EinstellungenActionAdapter on this frame. menuEvent tells the
		// buttons apart by comparing the event source with each field.
		okButton.addActionListener(new EinstellungenActionAdapter(this));
		cancelButton.addActionListener(new EinstellungenActionAdapter(this));
		applyButton.addActionListener(new EinstellungenActionAdapter(this));
		
		aufAlleTextButton.addActionListener(new EinstellungenActionAdapter(this));
		aufAlleLiedButton.addActionListener(new EinstellungenActionAdapter(this));
		aufAlleBildButton.addActionListener(new EinstellungenActionAdapter(this));
		
		// Controls whose state enables or disables other controls get a mouse and a key adapter on
		// this frame. The handlers mouse and CheckBoxTaste then re-derive the dependent states.
		textKleiner.addMouseListener(new EinstellungenMouseAdapter(this));
		textKleiner.addKeyListener(new EinstellungenGUITastenAdapter(this));
		liedKleiner.addMouseListener(new EinstellungenMouseAdapter(this));
		liedKleiner.addKeyListener(new EinstellungenGUITastenAdapter(this));
		styleCB.addMouseListener(new EinstellungenMouseAdapter(this));
		styleCB.addKeyListener(new EinstellungenGUITastenAdapter(this));
		
		originalgr.addMouseListener(new EinstellungenMouseAdapter(this));
		originalgr.addKeyListener(new EinstellungenGUITastenAdapter(this));
		bildVeraendern.addMouseListener(new EinstellungenMouseAdapter(this));
		bildVeraendern.addKeyListener(new EinstellungenGUITastenAdapter(this));
		bildSeitenBehalten.addMouseListener(new EinstellungenMouseAdapter(this));
		bildSeitenBehalten.addKeyListener(new EinstellungenGUITastenAdapter(this));
		seitenIgnorieren.addMouseListener(new EinstellungenMouseAdapter(this));
		seitenIgnorieren.addKeyListener(new EinstellungenGUITastenAdapter(this));
		bildEigenPixel.addMouseListener(new EinstellungenMouseAdapter(this));
		bildPixel.addMouseListener(new EinstellungenMouseAdapter(this));
		bildEigenPixel.addKeyListener(new EinstellungenGUITastenAdapter(this));
		bildPixel.addKeyListener(new EinstellungenGUITastenAdapter(this));
		
		diaOriginalgr.addMouseListener(new EinstellungenMouseAdapter(this));
		diaOriginalgr.addKeyListener(new EinstellungenGUITastenAdapter(this));
		diaVeraendern.addMouseListener(new EinstellungenMouseAdapter(this));
		diaVeraendern.addKeyListener(new EinstellungenGUITastenAdapter(this));
		diaSeitenBehalten.addMouseListener(new EinstellungenMouseAdapter(this));
		diaSeitenBehalten.addKeyListener(new EinstellungenGUITastenAdapter(this));
		diaEigenPixel.addMouseListener(new EinstellungenMouseAdapter(this));
		diaPixel.addMouseListener(new EinstellungenMouseAdapter(this));
		diaEigenPixel.addKeyListener(new EinstellungenGUITastenAdapter(this));
		diaPixel.addKeyListener(new EinstellungenGUITastenAdapter(this));
		
		xmlliederCB.addMouseListener(new EinstellungenMouseAdapter(this));
		xmltexteCB.addMouseListener(new EinstellungenMouseAdapter(this));
		xmlaktuellCB.addMouseListener(new EinstellungenMouseAdapter(this));
		
		xmlliederCB.addKeyListener(new EinstellungenGUITastenAdapter(this));
		xmltexteCB.addKeyListener(new EinstellungenGUITastenAdapter(this));
		xmlaktuellCB.addKeyListener(new EinstellungenGUITastenAdapter(this));
		
		bestandRB.addMouseListener(new EinstellungenMouseAdapter(this));
		importRB.addMouseListener(new EinstellungenMouseAdapter(this));
		versionRB.addMouseListener(new EinstellungenMouseAdapter(this));
		
		bestandRB.addKeyListener(new EinstellungenGUITastenAdapter(this));
		importRB.addKeyListener(new EinstellungenGUITastenAdapter(this));
		versionRB.addKeyListener(new EinstellungenGUITastenAdapter(this));
		// Enter in a watched box saves and closes, like OK.
		for(JComponent c : new JComponent[] { textKleiner, liedKleiner, styleCB, originalgr, bildVeraendern, bildSeitenBehalten,
				seitenIgnorieren, bildEigenPixel, bildPixel, diaOriginalgr, diaVeraendern, diaSeitenBehalten, diaEigenPixel, diaPixel,
				xmlliederCB, xmltexteCB, xmlaktuellCB, bestandRB, importRB, versionRB })
			c.addKeyListener(new EinstellungenTastenAdapter(this));
		
		// Icons für Buttons
		textIcon = new FarbPunkte(textE.getTextF());
		// The colour icons are created here with provisional colours. The image, slideshow and
		// ticker background icons start black and ntIcon starts with the text colour, because init
		// loads the real colours right after.
		liedIcon = new FarbPunkte(liedE.getTextF());
		
		bildHGIcon = new FarbPunkte(new Color(0, 0, 0));
		diaHGIcon = new FarbPunkte(new Color(0, 0, 0));
		ntHGIcon = new FarbPunkte(new Color(0, 0, 0));
		
		ntIcon = new FarbPunkte(textE.getTextF());
		textHGIcon = new FarbPunkte(textE.getTextH());
		liedHGIcon =  new FarbPunkte(liedE.getTextH());
		transFIcon =  new FarbPunkte(liedE.getTransF());
		schattenLIcon =  new FarbPunkte(liedE.getRahmenFarbe());
		schattenTIcon =  new FarbPunkte(textE.getRahmenFarbe());
		
		// Each button keeps its icon object, so later setFarbe calls on the icon fields change
		// what these buttons show.
		textFarbeButton.setIcon(textIcon);
		liedFarbeButton.setIcon(liedIcon);
		hgtextButton.setIcon(textHGIcon);
		hgliedButton.setIcon(liedHGIcon);
		hgbildButton.setIcon(bildHGIcon);
		hgdiaButton.setIcon(diaHGIcon);
		hgntButton.setIcon(ntHGIcon);
		ntFarbeButton.setIcon(ntIcon);
		translateFarbeButton.setIcon(transFIcon);
		schattenLiedButton.setIcon(schattenLIcon);
		schattenTextButton.setIcon(schattenTIcon);
		
		textFarbeButton.addActionListener(new EinstellungenActionAdapter(this));
		liedFarbeButton.addActionListener(new EinstellungenActionAdapter(this));
		
		hgtextButton.addActionListener(new EinstellungenActionAdapter(this));
		hgliedButton.addActionListener(new EinstellungenActionAdapter(this));
		hgbildButton.addActionListener(new EinstellungenActionAdapter(this));
		hgdiaButton.addActionListener(new EinstellungenActionAdapter(this));
		hgntButton.addActionListener(new EinstellungenActionAdapter(this));
		ntFarbeButton.addActionListener(new EinstellungenActionAdapter(this));
		
		// textButton opens the ticker text choice in textButton().
		textButton.addActionListener(new EinstellungenActionAdapter(this));
		translateFarbeButton.addActionListener(new EinstellungenActionAdapter(this));
		
		schattenLiedButton.addActionListener(new EinstellungenActionAdapter(this));
		schattenTextButton.addActionListener(new EinstellungenActionAdapter(this));
		
		scalieren.addActionListener(new EinstellungenActionAdapter(this));
		
		// menuEvent maps oben, links, mitte, rechts and unten to positions 0 to 4.
		oben.addActionListener(new EinstellungenActionAdapter(this));
		mitte.addActionListener(new EinstellungenActionAdapter(this));
		links.addActionListener(new EinstellungenActionAdapter(this));
		rechts.addActionListener(new EinstellungenActionAdapter(this));
		unten.addActionListener(new EinstellungenActionAdapter(this));
	}
	
	/**
	 * Puts every control into nested panels and tabs. One GridBagLayout instance serves all
	 * panels, and one GridBagConstraints object is reused: constr sets the cell and span, fill is
	 * set after it, and setConstraints stores a copy for the component. Each component's
	 * constraints must therefore be complete before the next constr call. pack() at the end sizes
	 * the frame to its content.
	 */
	public void create()
	{
		// Closing hides the frame instead of disposing it, so open() can show the same instance
		// again.
		this.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		
		// GridBagLayout keeps a table from component to constraints, so one instance can serve all
		// these containers as long as each component sits in a single container.
		gridbag = new GridBagLayout();
		constraints = new GridBagConstraints();
		
		mainPanel.setLayout(gridbag);
		hauptPanel.setLayout(gridbag);
		hauptZPanel.setLayout(gridbag);
		textPanel.setLayout(gridbag);
		textZPanel.setLayout(gridbag);
		liedStrophenPanel.setLayout(gridbag);
		liedRefrainPanel.setLayout(gridbag);
		liedBridgePanel.setLayout(gridbag);
		liedPositionPanel.setLayout(gridbag);
		liedUsetzPanel.setLayout(gridbag);
		liedPanel.setLayout(gridbag);
		bildPanel.setLayout(gridbag);
		diaPanel.setLayout(gridbag);
		bildZPanel.setLayout(gridbag);
		bildYPanel.setLayout(gridbag);
		bildAPanel.setLayout(gridbag);
		bildBPanel.setLayout(gridbag);
		diaZPanel.setLayout(gridbag);
		ntPanel.setLayout(gridbag);
		ntAPanel.setLayout(gridbag);
		ntBPanel.setLayout(gridbag);
		ntCPanel.setLayout(gridbag);
		exportPanel.setLayout(gridbag);
		exportAPanel.setLayout(gridbag);
		exportBPanel.setLayout(gridbag);
		exportCPanel.setLayout(gridbag);
		xmlPanel.setLayout(gridbag);
		// hauptZPanel
		constr(0, 1, 1, 1);
		// The general column stacks the five checkboxes and the font size box in rows 1 to 6 of
		// hauptZPanel.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(icons, constraints);
		hauptZPanel.add(icons);
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(tooltips, constraints);
		hauptZPanel.add(tooltips);
		constr(0, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(JPG, constraints);
		hauptZPanel.add(JPG);
		constr(0, 4, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedSeitenCB, constraints);
		hauptZPanel.add(liedSeitenCB);
		constr(0, 5, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textSeitenCB, constraints);
		hauptZPanel.add(textSeitenCB);
		constr(0, 6, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(FontSizeCB, constraints);
		hauptZPanel.add(FontSizeCB);
		// hauptZPanel goes to cell (0, 0) with fill NONE, so it keeps its preferred size beside
		// the help text.
		constr(0, 0, 1, 1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(hauptZPanel, constraints);
		hauptPanel.add(hauptZPanel);
		
		// hauptPanel
		hauptText.setLineWrap(true);
		// Word wrapping fits the long help text into the 15-column area. htsp, not hauptText, is
		// added to the panel so the text can scroll.
		hauptText.setWrapStyleWord(true);
		hauptText.setTabSize(4);
		// The scroll pane takes column 1 and spans two rows, to the right of the checkbox column.
		constr(1, 0, 1, 2);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(htsp, constraints);
		hauptPanel.add(htsp);
		
		// textPanel
		constr(0, 0, 2, 1);
		// Text tab rows: the preference checkbox spans columns 0 and 1 with the apply-to-all
		// button in column 2. Below it, label and control pairs sit in columns 0 and 1, one pair
		// per row, down to row 11.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textVorrang, constraints);
		textPanel.add(textVorrang);
		constr(2, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(aufAlleTextButton, constraints);
		textPanel.add(aufAlleTextButton);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textHintergrundLabel, constraints);
		textPanel.add(textHintergrundLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(hgtextButton, constraints);
		textPanel.add(hgtextButton);
		
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textFarbeLabel, constraints);
		textPanel.add(textFarbeLabel);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textFarbeButton, constraints);
		textPanel.add(textFarbeButton);
		constr(0, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenTextFarbeLabel, constraints);
		textPanel.add(schattenTextFarbeLabel);
		constr(1, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenTextButton, constraints);
		textPanel.add(schattenTextButton);
		constr(0, 4, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textFontLabel, constraints);
		textPanel.add(textFontLabel);
		constr(1, 4, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textFont, constraints);
		textPanel.add(textFont);
		constr(0, 5, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textFontSizeLabel, constraints);
		textPanel.add(textFontSizeLabel);
		constr(1, 5, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textFontSize, constraints);
		textPanel.add(textFontSize);
		constr(0, 6, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textBold, constraints);
		textPanel.add(textBold);
		constr(1, 6, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textItalic, constraints);
		textPanel.add(textItalic);
		constr(0, 7, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textKleiner, constraints);
		textPanel.add(textKleiner);
		constr(1, 7, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textZeileButton, constraints);
		textPanel.add(textZeileButton);
		// textZeileButton and textTextButton stack in column 1 beside textKleiner, which is why
		// row 8 has no label.
		constr(1, 8, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textTextButton, constraints);
		textPanel.add(textTextButton);
		constr(0, 9, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textPosXLabel, constraints);
		textPanel.add(textPosXLabel);
		constr(1, 9, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textPosX, constraints);
		textPanel.add(textPosX);
		constr(0, 10, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textPosYLabel, constraints);
		textPanel.add(textPosYLabel);
		constr(1, 10, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textPosY, constraints);
		textPanel.add(textPosY);
		constr(0, 11, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenTextPosLabel, constraints);
		textPanel.add(schattenTextPosLabel);
		constr(1, 11, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenTextPos, constraints);
		textPanel.add(schattenTextPos);
		
		// liedPanel
		constr(0, 0, 2, 1);
		// The song tab repeats the text tab's top rows; its per-part font settings live in the
		// textTab sub-tabs placed at row 6.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedVorrang, constraints);
		liedPanel.add(liedVorrang);
		constr(2, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(aufAlleLiedButton, constraints);
		liedPanel.add(aufAlleLiedButton);
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedHintergrundLabel, constraints);
		liedPanel.add(liedHintergrundLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(hgliedButton, constraints);
		liedPanel.add(hgliedButton);
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(strophenFarbeLabel, constraints);
		liedPanel.add(strophenFarbeLabel);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedFarbeButton, constraints);
		liedPanel.add(liedFarbeButton);
		constr(0, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenLiedFarbeLabel, constraints);
		liedPanel.add(schattenLiedFarbeLabel);
		constr(1, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenLiedButton, constraints);
		liedPanel.add(schattenLiedButton);
		
		constr(0, 4, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedKleiner, constraints);
		liedPanel.add(liedKleiner);
		constr(1, 4, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedZeileButton, constraints);
		liedPanel.add(liedZeileButton);
		constr(1, 5, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedTextButton, constraints);
		liedPanel.add(liedTextButton);
		
		//liedstrophenPanel
		constr(0, 0, 1, 1);
		// The strophe, refrain and bridge subpanels share one pattern: font box, bold and italic
		// in row 0, size in row 1.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(strophenFontLabel, constraints);
		liedStrophenPanel.add(strophenFontLabel);
		constr(1, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(stropheFont, constraints);
		liedStrophenPanel.add(stropheFont);
		constr(2, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(stropheBold, constraints);
		liedStrophenPanel.add(stropheBold);
		constr(3, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(stropheItalic, constraints);
		liedStrophenPanel.add(stropheItalic);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(strophenFontSizeLabel, constraints);
		liedStrophenPanel.add(strophenFontSizeLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(stropheFontSize, constraints);
		liedStrophenPanel.add(stropheFontSize);
		
		//liedrefrainPanel
		constr(0, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(refrainFontLabel, constraints);
		liedRefrainPanel.add(refrainFontLabel);
		constr(1, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(refrainFont, constraints);
		liedRefrainPanel.add(refrainFont);
		constr(2, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(refrainBold, constraints);
		liedRefrainPanel.add(refrainBold);
		constr(3, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(refrainItalic, constraints);
		liedRefrainPanel.add(refrainItalic);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(refrainFontSizeLabel, constraints);
		liedRefrainPanel.add(refrainFontSizeLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(refrainFontSize, constraints);
		liedRefrainPanel.add(refrainFontSize);
		//liedbridgePanel
		constr(0, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bridgeFontLabel, constraints);
		liedBridgePanel.add(bridgeFontLabel);
		constr(1, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bridgeFont, constraints);
		liedBridgePanel.add(bridgeFont);
		constr(2, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bridgeBold, constraints);
		liedBridgePanel.add(bridgeBold);
		constr(3, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bridgeItalic, constraints);
		liedBridgePanel.add(bridgeItalic);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bridgeFontSizeLabel, constraints);
		liedBridgePanel.add(bridgeFontSizeLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bridgeFontSize, constraints);
		liedBridgePanel.add(bridgeFontSize);
		
		//liedUsetzPanel
		constr(0, 0, 1, 1);
		// The translation subpanel adds a colour row and a horizontal offset row to the common
		// pattern.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateFontLabel, constraints);
		liedUsetzPanel.add(translateFontLabel);
		constr(1, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateFont, constraints);
		liedUsetzPanel.add(translateFont);
		constr(2, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateBold, constraints);
		liedUsetzPanel.add(translateBold);
		constr(3, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateItalic, constraints);
		liedUsetzPanel.add(translateItalic);
		
		// anzeigeCB spans columns 2 and 3 of row 1, beside the translation size box.
		constr(2, 1, 2, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(anzeigeCB, constraints);
		liedUsetzPanel.add(anzeigeCB);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateFontSizeLabel, constraints);
		liedUsetzPanel.add(translateFontSizeLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateFontSize, constraints);
		liedUsetzPanel.add(translateFontSize);
		
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateFarbeLabel, constraints);
		liedUsetzPanel.add(translateFarbeLabel);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translateFarbeButton, constraints);
		liedUsetzPanel.add(translateFarbeButton);
		
		constr(0, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translatePosXLabel, constraints);
		liedUsetzPanel.add(translatePosXLabel);
		constr(1, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(translatePosX, constraints);
		liedUsetzPanel.add(translatePosX);
		
		//liedPositionPanel
		constr(0, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedPosXLabel, constraints);
		liedPositionPanel.add(liedPosXLabel);
		constr(1, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedPosX, constraints);
		liedPositionPanel.add(liedPosX);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedPosYLabel, constraints);
		liedPositionPanel.add(liedPosYLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liedPosY, constraints);
		liedPositionPanel.add(liedPosY);
		
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenLiedPosLabel, constraints);
		liedPositionPanel.add(schattenLiedPosLabel);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(schattenLiedPos, constraints);
		liedPositionPanel.add(schattenLiedPos);
		
		
		//TextTabbedpane
		textTab.add("Strophen", liedStrophenPanel);
		// The five sub-tabs of the song tab; their panels repeat the same labels, so only the tab
		// titles tell them apart.
		textTab.add("Refrain", liedRefrainPanel);
		textTab.add("Brücke", liedBridgePanel);
		textTab.add("Übersetzung", liedUsetzPanel);
		textTab.add("Position", liedPositionPanel);
		
		// The sub-tab pane spans three columns and two rows under the song tab's colour and shrink
		// rows.
		constr(0, 6, 3, 2);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textTab, constraints);
		liedPanel.add(textTab);
		
		// Bilder
		constr(0, 0, 2, 1);
		// Image tab: preference checkbox and apply-to-all button on top, background colour row,
		// then the size and position sub-tabs.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildVorrang, constraints);
		bildPanel.add(bildVorrang);
		constr(2, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(aufAlleBildButton, constraints);
		bildPanel.add(aufAlleBildButton);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildHintergrundLabel, constraints);
		bildPanel.add(bildHintergrundLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(hgbildButton, constraints);
		bildPanel.add(hgbildButton);
		// bildZPanel
		constr(0, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(originalgr, constraints);
		bildZPanel.add(originalgr);
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildVeraendern, constraints);
		bildZPanel.add(bildVeraendern);
		//bildAPanel
		constr(1, 0, 2, 1);
		// bildAPanel holds the scaling button on top, then the pixel option with its width and
		// height fields, the screen-size option and the aspect checkbox. It is framed and placed
		// beside the two size radio buttons in bildZPanel.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(scalieren, constraints);
		bildAPanel.add(scalieren);
		
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildEigenPixel, constraints);
		bildAPanel.add(bildEigenPixel);
		constr(1, 1, 1, 1);
		// fill NONE keeps the width and height fields at their four-column preferred size instead
		// of stretching them.
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(bildx, constraints);
		bildAPanel.add(bildx);
		constr(2, 1, 1, 1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(bildy, constraints);
		bildAPanel.add(bildy);
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildPixel, constraints);
		bildAPanel.add(bildPixel);
		
		constr(0, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildSeitenBehalten, constraints);
		bildAPanel.add(bildSeitenBehalten);
		// A LineBorder with a null colour; the framed group holds the resize options that
		// RadioButtonsInit disables together.
		bildAPanel.setBorder(new LineBorder(null, 1));
		constr(1, 1, 2, 2);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildAPanel, constraints);
		bildZPanel.add(bildAPanel);
		
		//bildYPanel
		constr(1, 0, 1, 1);
		// bildYPanel arranges the position buttons as a cross: the label and oben above, then
		// links, mitte and rechts in row 2, and unten below.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(positionsLabel, constraints);
		bildYPanel.add(positionsLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(oben, constraints);
		bildYPanel.add(oben);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(mitte, constraints);
		bildYPanel.add(mitte);
		constr(0,2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(links, constraints);
		bildYPanel.add(links);
		constr(2, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(rechts, constraints);
		bildYPanel.add(rechts);
		constr(1, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(unten, constraints);
		bildYPanel.add(unten);
		
		// Two sub-tabs for the image tab, spanning four columns from row 2.
		bildTab.add("Größe", bildZPanel);
		bildTab.add("Position",bildYPanel);
		constr(0, 2, 4, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bildTab, constraints);
		bildPanel.add(bildTab);
		// Diashow
		constr(0, 0, 1, 1);
		// The slideshow tab uses one flat grid: colour and delay rows, then the size radio
		// buttons, the loop checkbox and the pixel fields at columns 2 and 3 of row 5.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(diaHintergrundLabel, constraints);
		diaPanel.add(diaHintergrundLabel);
		constr(1, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(hgdiaButton, constraints);
		diaPanel.add(hgdiaButton);
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(zeitLabel, constraints);
		diaPanel.add(zeitLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(zeit, constraints);
		diaPanel.add(zeit);
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(diaOriginalgr, constraints);
		diaPanel.add(diaOriginalgr);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(endlos, constraints);
		diaPanel.add(endlos);
		constr(0, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(diaVeraendern, constraints);
		diaPanel.add(diaVeraendern);
		constr(1, 3, 2, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(diaSeitenBehalten, constraints);
		diaPanel.add(diaSeitenBehalten);
		constr(1, 4, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(diaEigenPixel, constraints);
		diaPanel.add(diaEigenPixel);
		// The slideshow pixel fields keep their preferred width, like the image ones.
		constr(2, 5, 1, 1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(diaBildx, constraints);
		diaPanel.add(diaBildx);
		constr(3, 5, 1, 1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(diaBildy, constraints);
		diaPanel.add(diaBildy);
		constr(1, 6, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(diaPixel, constraints);
		diaPanel.add(diaPixel);
		// Newsticker
		// Ntallgemein
		constr(0, 0, 1, 1);
		// ntAPanel holds the countdown section. Its duration row and its clock-time row each start
		// with their radio button, followed by the hour, minute and second boxes, and the
		// countdown font comes last.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntCountdown, constraints);
		ntAPanel.add(ntCountdown);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntZeitLabel, constraints);
		ntAPanel.add(ntZeitLabel);
		constr(2, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntHZeit, constraints);
		ntAPanel.add(ntHZeit);
		constr(3, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntMZeit, constraints);
		ntAPanel.add(ntMZeit);
		constr(4, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntSZeit, constraints);
		ntAPanel.add(ntSZeit);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntUZeitLabel, constraints);
		ntAPanel.add(ntUZeitLabel);
		constr(2, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntUHZeit, constraints);
		ntAPanel.add(ntUHZeit);
		constr(3, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntUMZeit, constraints);
		ntAPanel.add(ntUMZeit);
		constr(4, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntUSZeit, constraints);
		ntAPanel.add(ntUSZeit);
		constr(1, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntCDFontLabel, constraints);
		ntAPanel.add(ntCDFontLabel);
		constr(2, 3, 2, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntCDFont, constraints);
		ntAPanel.add(ntCDFont);
		//Ntfont
		constr(0, 0, 1, 1);
		// ntBPanel holds the ticker section: font, size, speed, the text field across two columns,
		// and the text choice button under it.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntTicker, constraints);
		ntBPanel.add(ntTicker);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntFontLabel, constraints);
		ntBPanel.add(ntFontLabel);
		constr(2, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntFont, constraints);
		ntBPanel.add(ntFont);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntFontSizeLabel, constraints);
		ntBPanel.add(ntFontSizeLabel);
		constr(2, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntFontSize, constraints);
		ntBPanel.add(ntFontSize);
		constr(1, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntSpeedLabel, constraints);
		ntBPanel.add(ntSpeedLabel);
		constr(2, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntSpeed, constraints);
		ntBPanel.add(ntSpeed);
		constr(1, 4, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntTextLabel, constraints);
		ntBPanel.add(ntTextLabel);
		// The ticker text field spans two columns so the 13-column field lines up over the button.
		constr(1, 5, 2, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntTextField, constraints);
		ntBPanel.add(ntTextField);
		constr(2, 6, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(textButton, constraints);
		ntBPanel.add(textButton);
		//ntCPanel
		constr(0, 0, 1, 1);
		// ntCPanel holds placement, colours and the wait time.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntPositionLabel, constraints);
		ntCPanel.add(ntPositionLabel);
		constr(1, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntPosition, constraints);
		ntCPanel.add(ntPosition);
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntHintergrundLabel, constraints);
		ntCPanel.add(ntHintergrundLabel);
		constr(1, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(hgntButton, constraints);
		ntCPanel.add(hgntButton);
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntFarbeLabel, constraints);
		ntCPanel.add(ntFarbeLabel);
		constr(1, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntFarbeButton, constraints);
		ntCPanel.add(ntFarbeButton);
		constr(0, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntMilliLabel, constraints);
		ntCPanel.add(ntMilliLabel);
		constr(1, 3, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntMilli, constraints);
		ntCPanel.add(ntMilli);
		//ntPanel
		ntAPanel.setBorder(new LineBorder(null, 1));
		// The three ticker sections get borders and are stacked in rows 0 to 2 of ntPanel.
		ntBPanel.setBorder(new LineBorder(null, 1));
		ntCPanel.setBorder(new LineBorder(null, 1));
		constr(0, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntAPanel, constraints);
		ntPanel.add(ntAPanel);
		constr(0, 1, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntBPanel, constraints);
		ntPanel.add(ntBPanel);
		constr(0, 2, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(ntCPanel, constraints);
		ntPanel.add(ntCPanel);
		//exportAPanel
		constr(0,0,1,1);
		// Export sections: text options in exportAPanel, HTML options in exportBPanel below it,
		// and XML lists in exportCPanel in the second column.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(exportTextLabel, constraints);
		exportAPanel.add(exportTextLabel);
		constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(liednrCB, constraints);
		exportAPanel.add(liednrCB);
		constr(1,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(stanCB, constraints);
		exportAPanel.add(stanCB);
		constr(1,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(seianCB, constraints);
		exportAPanel.add(seianCB);
		constr(1,4,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bridgeCB, constraints);
		exportAPanel.add(bridgeCB);
		//exportBPanel
		constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(exportHTMLLabel, constraints);
		exportBPanel.add(exportHTMLLabel);
		constr(1,1,2,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(styleCB, constraints);
		exportBPanel.add(styleCB);
		constr(1,2,2,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(styleTF, constraints);
		exportBPanel.add(styleTF);
		constr(1,3,2,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(kommentarCB, constraints);
		exportBPanel.add(kommentarCB);
		constr(1,4,2,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(statAufCB, constraints);
		exportBPanel.add(statAufCB);
		constr(1,5,2,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(abWannCB, constraints);
		exportBPanel.add(abWannCB);
		constr(1,6,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(htmlIntCB, constraints);
		exportBPanel.add(htmlIntCB);
		constr(2,6,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(htmlWasCB, constraints);
		exportBPanel.add(htmlWasCB);
		//exportCPanel
		constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(exportXMLLabel, constraints);
		exportCPanel.add(exportXMLLabel);
		constr(1,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(xmlliederCB, constraints);
		exportCPanel.add(xmlliederCB);
		constr(1,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(xmltexteCB, constraints);
		exportCPanel.add(xmltexteCB);
		constr(1,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(xmlaktuellCB, constraints);
		exportCPanel.add(xmlaktuellCB);
		// ExportPanel
		exportAPanel.setBorder(new LineBorder(null, 1));
		// Borders separate the three export sections, as on the ticker tab.
		exportBPanel.setBorder(new LineBorder(null, 1));
		exportCPanel.setBorder(new LineBorder(null, 1));
		constr(0,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(exportAPanel, constraints);
		exportPanel.add(exportAPanel);
		constr(0,1,1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(exportBPanel, constraints);
		exportPanel.add(exportBPanel);
		constr(1,0,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(exportCPanel, constraints);
		exportPanel.add(exportCPanel);
		//XMLImportPanel
		constr(0,0,1,1);
		// The import tab lists the three modes in column 0, with versionLabel and importCB
		// indented in column 1 below them.
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(importXMLLabel, constraints);
		xmlPanel.add(importXMLLabel);
		constr(0,1,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(bestandRB, constraints);
		xmlPanel.add(bestandRB);
		constr(0,2,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(importRB, constraints);
		xmlPanel.add(importRB);
		constr(0,3,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(versionRB, constraints);
		xmlPanel.add(versionRB);
		// These two are enabled only while versionRB is selected, as set by RadioButtonsInit.
		constr(1,4,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(versionLabel, constraints);
		xmlPanel.add(versionLabel);
		constr(1,5,1,1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(importCB, constraints);
		xmlPanel.add(importCB);
		
		// TabbedPane
		tab.add("Allgemein", hauptPanel);
		// Eight top-level tabs, in the order the user sees them.
		tab.add("Lieder", liedPanel);
		tab.add("Texte", textPanel);
		tab.add("Bilder", bildPanel);
		tab.add("Diashow", diaPanel);
		tab.add("Newsticker", ntPanel);
		tab.add("Export", exportPanel);
		tab.add("XML-Import", xmlPanel);
		constr(0, 0, 1, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(titel, constraints);
		mainPanel.add(titel);
		// The tab pane spans five columns. OK, Übernehmen and Abbrechen sit in columns 2 to 4
		// below it with fill NONE, so they keep their button size.
		constr(0, 1, 5, 1);
		constraints.fill=GridBagConstraints.BOTH;
		gridbag.setConstraints(tab, constraints);
		mainPanel.add(tab);
		constr(2, 2, 1, 1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(okButton, constraints);
		mainPanel.add(okButton);
		constr(3, 2, 1, 1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(applyButton, constraints);
		mainPanel.add(applyButton);
		constr(4, 2, 1, 1);
		constraints.fill=GridBagConstraints.NONE;
		gridbag.setConstraints(cancelButton, constraints);
		mainPanel.add(cancelButton);
		getContentPane().add(mainPanel);
		
		// pack() sets the preferred size; the two-argument constructor overrides it afterwards
		// with setBounds.
		this.pack();
	}
	
	/**
	 * Dispatches button actions by comparing the event source with each button field. OK saves and
	 * closes, Übernehmen saves and stays open, and Abbrechen only hides, so edits that were not
	 * saved stay in the controls until open() reloads them. Colour buttons pass their Farben
	 * index, position buttons pass 0 to 4 in positionString order, and a source matching no branch
	 * shows a warning dialog.
	 */
	public void menuEvent(ActionEvent event)
	{	
		final Object source = event.getSource();
		
		// Sources are compared by reference, so each button must be the exact field instance that
		// initGUI registered.
		if(source == okButton)
			this.speichern(true);
		else if(source == applyButton)
			this.speichern(false);
		else if(source == cancelButton)
			this.close();
		else if(source == textFarbeButton)
			Farbewaehlen(TEXT_F);
		else if(source == liedFarbeButton)
			Farbewaehlen(LIED_F);
		else if(source == hgtextButton)
			Farbewaehlen(TEXT_H);
		else if(source == hgliedButton)
			Farbewaehlen(LIED_H);
		else if(source == hgbildButton)
			Farbewaehlen(BILD_H);
		else if(source == hgdiaButton)
			Farbewaehlen(DIA_H);
		else if(source == ntFarbeButton)
			Farbewaehlen(NT_F);
		else if(source == hgntButton)
			Farbewaehlen(NT_H);
		else if(source == translateFarbeButton)
			Farbewaehlen(TRANS_F);
		else if(source == schattenLiedButton)
			Farbewaehlen(RAHMEN_LIED_F);
		else if(source == schattenTextButton)
			Farbewaehlen(RAHMEN_TEXT_F);
		else if(source == oben)
			changePosition(0);
		else if(source == links)
			changePosition(1);
		else if(source == mitte)
			changePosition(2);
		else if(source == rechts)
			changePosition(3);
		else if(source == unten)
			changePosition(4);
		
		else if(source == aufAlleTextButton)
			aufAlleAnwenden(TEXTBUTTON);
		else if(source == aufAlleLiedButton)
			aufAlleAnwenden(LIEDBUTTON);
		else if(source == aufAlleBildButton)
			aufAlleAnwenden(BILDBUTTON);
		
		else if(source == textButton)
			textButton();
		
		else
			JOptionPane.showConfirmDialog(this, "Das ist noch nicht eingebaut", "allg. Versionsproblem", JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
		
	}
	
	/**
	 * Saves the dialog first, so the stored text, song and image settings match the controls
	 * before they are applied to every item of the button's kind. The current entry of that list
	 * is selected again afterwards, since the editors save into it.
	 */
	private void aufAlleAnwenden(int i)
	{
		speichern(false);
		// TEXTBUTTON, LIEDBUTTON and BILDBUTTON pick the list; any other value does nothing beyond
		// the save.
		switch(i)
		{
		case TEXTBUTTON:
		{
			int aktuell = daten.getNr(Schirm.TEXT);
			// The list size is read on every pass, and an empty list skips the loop. Each entry
			// receives the same textE object.
			for(int k=0; k<daten.getVector(Schirm.TEXT).size(); k++)
				daten.getText(k).applyTextEinstellungen(textE);
			daten.getText(aktuell);
			break;
		}
			
		case LIEDBUTTON:
		{
			int aktuell = daten.getNr(Schirm.LIED);
			for(int k=0; k<daten.getVector(Schirm.LIED).size(); k++)
				daten.getLied(k).applyTextEinstellungen(liedE);
			daten.getLied(aktuell);
			break;
		}
		case BILDBUTTON:
		{
			int aktuell = daten.getNr(Schirm.BILD);
			for(int k=0; k<daten.getVector(Schirm.BILD).size(); k++)
				daten.getBild(k).applyBildEinstellungen(bildE);
			daten.getBild(aktuell);
			break;
		}
		}
	}
	
	/**
	 * Ändert die Position der Bilder.
	 * @param pos 
	 * (0=oben, 1=links, 2=mitte, 3=rechts, 4=unten)
	 */
	
	public void changePosition(int pos)
	{
		// Values outside 0 to 4 are ignored, so position stays a valid positionString index. The
		// new position reaches bildE only when speichern runs.
		if(pos>=0 && pos<5)
		{
			position = pos;
			positionsLabel.setText("Position: "+positionString[pos]);
		}
	}
	
	/**
	 * Opens NewstickerAuswahl with the LoBeT frame, the current ticker text and the working copy
	 * newsVec, then writes the dialog's getText() back into the text field. The stored ticker text
	 * changes only on a save.
	 */
	public void textButton()
	{
		NewstickerAuswahl nwa = new NewstickerAuswahl(lobet, ntTextField.getText(), newsVec);
		ntTextField.setText(nwa.getText());
	}
	
	/**
	 * Sets cell and span only. fill and every other constraint field keep whatever the previous
	 * caller left, which is why each call in create is followed by an explicit fill.
	 */
	private void constr(int x, int y, int w, int h)
	{
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = w;
		constraints.gridheight = h;
	}

	/**
	 * Copies every control into the settings objects, then hands them to daten and lobet. A number
	 * field that fails Integer.parseInt shows an error and cancels the close but does not stop the
	 * save: all other values are still stored, and the init call near the end refills the bad
	 * field with the previously stored value. For example, bildx "800" and bildy "8o0" store width
	 * 800, keep the old height, show the dialog and leave the window open.
	 */
	private void speichern(boolean close)
	{
		/*
		 * Allg. Sachen
		 */
		
		einstellungen.setIcons(icons.isSelected());
		// The general flags are read straight from their checkboxes; tool tips and icons change on
		// screen only through the init rerun at the end.
		einstellungen.setToolTips(tooltips.isSelected());
		einstellungen.setJPG(JPG.isSelected());
		einstellungen.setLiedSeite(liedSeitenCB.isSelected());
		einstellungen.setTextSeite(textSeitenCB.isSelected());
		
		/*
		 * Liedsachen
		 */
		einstellungen.setLiedVorrang(liedVorrang.isSelected());
		
		// liedE is changed in place; the setLiedEinstellungen call near the end stores the same
		// object back into einstellungen.
		liedE.setTextKleiner(liedKleiner.isSelected());
		liedE.setTextZeile(liedZeileButton.isSelected());
		liedE.setTextFont(1, stropheFont.getSelectedIndex());
		liedE.setTextFont(2, refrainFont.getSelectedIndex());
		liedE.setTextFont(3, bridgeFont.getSelectedIndex());
		liedE.setTextFont(4, translateFont.getSelectedIndex());
		// The plus one mirrors the minus one in init for the 1-to-150 boxes.
		liedE.setFontSize(1, stropheFontSize.getSelectedIndex()+1);
		liedE.setFontSize(2, refrainFontSize.getSelectedIndex()+1);
		liedE.setFontSize(3, bridgeFontSize.getSelectedIndex()+1);
		// The translation size is stored as the index because its box starts at "0".
		liedE.setFontSize(4, translateFontSize.getSelectedIndex());
		liedE.setBold(1, stropheBold.isSelected());
		liedE.setBold(2, refrainBold.isSelected());
		liedE.setBold(3, bridgeBold.isSelected());
		liedE.setBold(4, translateBold.isSelected());
		liedE.setItalic(1, stropheItalic.isSelected());
		liedE.setItalic(2, refrainItalic.isSelected());
		liedE.setItalic(3, bridgeItalic.isSelected());
		liedE.setItalic(4, translateItalic.isSelected());
		liedE.setRahmen(schattenLiedFarbeLabel.isSelected());
		liedE.setAnzeige(anzeigeCB.isSelected());
		
		/*
		 * Allgemeine Sachen
		 */
		einstellungen.setSeitenFontSize(FontSizeCB.getSelectedIndex()+1);
		
		/*
		 * Textsachen
		 */
		einstellungen.setTextVorrang(textVorrang.isSelected());
		textE.setTextKleiner(textKleiner.isSelected());
		textE.setTextZeile(textZeileButton.isSelected());
		textE.setTextFont(0, textFont.getSelectedIndex());
		textE.setFontSize(0, textFontSize.getSelectedIndex()+1);
		textE.setBold(0, textBold.isSelected());
		textE.setItalic(0, textItalic.isSelected());
		textE.setRahmen(schattenTextFarbeLabel.isSelected());
		
		/*
		 * BildSachen
		 */
		einstellungen.setBildVorrang(bildVorrang.isSelected());
		// Only originalgr is read. bildVeraendern is its group partner, so its state is always the
		// opposite.
		bildE.setOriginal(originalgr.isSelected());
		try
		{
			// Width is set before height is parsed, so a bad height still stores a valid width,
			// and a bad width skips both.
			bildE.setPixelX(Integer.parseInt(bildx.getText()));
			bildE.setPixelY(Integer.parseInt(bildy.getText()));
		}
		catch(NumberFormatException e)
		{
			JOptionPane.showMessageDialog(this, "Keine gültige Pixelgröße angegeben", "Einstellungsfehler", JOptionPane.ERROR_MESSAGE);
			// Clearing the parameter only keeps the window open after the save; the method still
			// continues to the end.
			close = false;
		}
		// True means screen size and false means the custom pixel values, matching how init
		// selects bildPixel and bildEigenPixel.
		bildE.setScreensize(bildPixel.isSelected());
		bildE.setRahmen(bildSeitenBehalten.isSelected());
		bildE.setKlein(bildKleiner.isSelected());
		bildE.setGross(bildGreater.isSelected());
		// position holds the last value accepted by changePosition, or the value init loaded.
		bildE.setPosition(position);
		
		/*
		 * DiaSachen
		 */
		
		diaE.setOriginal(diaOriginalgr.isSelected());
		// The same partial-store rule as for the image pixels applies to the slideshow width and
		// height.
		try
		{
			diaE.setPixelX(Integer.parseInt(diaBildx.getText()));
			diaE.setPixelY(Integer.parseInt(diaBildy.getText()));
		}
		catch(NumberFormatException e)
		{
			JOptionPane.showMessageDialog(this, "Keine gültige Pixelgröße angegeben", "Einstellungsfehler", JOptionPane.ERROR_MESSAGE);
			close = false;
		}
		diaE.setScreensize(diaPixel.isSelected());
		diaE.setRahmen(diaSeitenBehalten.isSelected());
		
		/*
		 * Allgemeine Anzeigeworte:
		 */
	
		einstellungen.setEndlos(endlos.isSelected());
		// Stored in seconds from 1 to 300, the index plus one.
		einstellungen.setZeit(zeit.getSelectedIndex()+1);
		/*
		 * Newsticker sachen.
		 */
		nt.setCDFont(ntCDFont.getSelectedIndex());
		// Font, position and speed indexes go to the ticker settings as they are; size and wait
		// time get the plus one of their 1-based boxes.
		nt.setFont(ntFont.getSelectedIndex());
		nt.setSize(ntFontSize.getSelectedIndex()+1);
		nt.setPosition(ntPosition.getSelectedIndex());
		// Rebuilds milliseconds from the three boxes, the reverse of the split in init: 1 h, 2 min
		// and 3 s give 3600000 + 120000 + 3000 = 3723000. The hour term reaches at most 23 *
		// 3600000 = 82800000, which fits in an int, and the long cast widens the sum.
		nt.setCountdown((long)(3600000*ntHZeit.getSelectedIndex())+60000*ntMZeit.getSelectedIndex()+1000*ntSZeit.getSelectedIndex());
		nt.setSpeed(ntSpeed.getSelectedIndex());
		nt.setMilli(ntMilli.getSelectedIndex()+1);
		nt.setText(ntTextField.getText());
		// The mode comes from the clock-time radio button, and the clock time from the three U
		// boxes, whose indexes equal the hour, minute and second.
		nt.setUhrzeit(ntUZeitLabel.isSelected(), ntUHZeit.getSelectedIndex(), ntUMZeit.getSelectedIndex(), ntUSZeit.getSelectedIndex());
		
		// Writes the saved clock settings to standard output on every save.
		System.out.println(ntUZeitLabel.isSelected()+" "+ntUHZeit.getSelectedIndex()+" "+ ntUMZeit.getSelectedIndex()+" "+ntUSZeit.getSelectedIndex());
		// Farben Speichern
		this.textE.setTextF(Farben[TEXT_F]);
		// Copies all eleven working colours into their settings objects; this is the only point
		// where picked colours become stored.
		this.liedE.setTextF(Farben[LIED_F]);
		this.textE.setTextH(Farben[TEXT_H]);
		this.liedE.setTextH(Farben[LIED_H]);
		this.bildE.setBildH(Farben[BILD_H]);
		this.diaE.setBildH(Farben[DIA_H]);
		this.nt.setTextFarbe(Farben[NT_F]);
		this.nt.setHinterFarbe(Farben[NT_H]);
		this.liedE.setTransF(Farben[TRANS_F]);
		this.liedE.setRahmenFarbe(Farben[RAHMEN_LIED_F]);
		this.textE.setRahmenFarbe(Farben[RAHMEN_TEXT_F]);
		
		// Stores the ticker object into einstellungen after all of its fields have been set.
		einstellungen.setNewsticker(nt);
		
		//Positionen speichern
		try
		{
			// The seven offsets are parsed in order inside one try, so the first bad field stops
			// the rest. With liedPosX invalid, the two text offsets are stored, but liedPosY, both
			// frame offsets and translatePosX keep their old values.
			einstellungen.setTextPosX(Integer.parseInt(textPosX.getText()));
			einstellungen.setTextPosY(Integer.parseInt(textPosY.getText()));
			einstellungen.setLiedPosX(Integer.parseInt(liedPosX.getText()));
			einstellungen.setLiedPosY(Integer.parseInt(liedPosY.getText()));
			einstellungen.setLiedRahmenPos(Integer.parseInt(schattenLiedPos.getText()));
			einstellungen.setTextRahmenPos(Integer.parseInt(schattenTextPos.getText()));
			einstellungen.setTranslatePosX(Integer.parseInt(translatePosX.getText()));
		}
		catch(NumberFormatException e)
		{
			JOptionPane.showMessageDialog(this, "Keine gültige Pixelgröße angegeben", "Einstellungsfehler", JOptionPane.ERROR_MESSAGE);
			close = false;
		}
		
		// The HTML period is stored as two box indexes, matching how init selects them.
		einstellungen.setExport(styleCB.isSelected(), liednrCB.isSelected(), stanCB.isSelected(), seianCB.isSelected(),
				bridgeCB.isSelected(), kommentarCB.isSelected(), abWannCB.isSelected(), htmlIntCB.getSelectedIndex(), 
				htmlWasCB.getSelectedIndex(), styleTF.getText(), xmlliederCB.isSelected(), xmltexteCB.isSelected(), 
				xmlaktuellCB.isSelected());
		
		einstellungen.setAufsteigend(statAufCB.isSelected());
		
		// Starts at 0 and moves to 1 or 2 only for importRB or versionRB. The group allows at most
		// one selection, so bestandRB and no selection both store 0.
		int i = 0;
		if(importRB.isSelected())
			i=1;
		if(versionRB.isSelected())
			i=2;
		
		einstellungen.setImport(i);
		
		einstellungen.setVersionImport(importCB.isSelected());
		//	gespeicherten Einstellungen austauschen
		einstellungen.setLiedEinstellungen(liedE);
		// The sub-objects go into einstellungen before einstellungen itself goes into daten, so
		// daten receives the finished set.
		einstellungen.setTextEinstellungen(textE);
		einstellungen.setBildEinstellungen(bildE);
		daten.setEinstellungen(einstellungen);
		daten.setNewsVector(newsVec);
		// lobet.einstell() runs first, then init reloads every control from what was just stored,
		// replacing any text that failed to parse. Only after that does the frame hide, when close
		// is still true.
		lobet.einstell();
		this.init();
		lobet.setStatus(2);
		daten.fontloeschen();
		
		if(close)
			this.close();

	}
	
	/**
	 * Only hides; the frame and its controls remain for open().
	 */
	public void close()
	{
		this.setVisible(false);
	}
	
	/**
	 * Reopens the frame, possibly for a different Daten. It rebinds the settings objects, reloads
	 * all controls through init, de-iconifies, moves to (150, 0) and shows the frame. Because init
	 * reloads everything, edits abandoned with Abbrechen and colours picked but not saved are
	 * discarded here.
	 */
	public void open(Daten d)
	{
		this.daten = d;
		einstellungen = d.getEinstellungen();
		textE = einstellungen.getTextEinstellungen();
		liedE = einstellungen.getLiedEinstellungen();
		bildE = einstellungen.getBildEinstellungen();
		diaE = einstellungen.getDiaEinstellungen();
		
		this.setVisible(false);
		this.init();
		
		try {
		    // JInternalFrame.setIcon throws PropertyVetoException when a listener vetoes the
		    // change. The catch reports the failure, and the frame is still moved and shown.
		    setIcon(false);
		} catch (Exception err) {
		    System.err.println("Fehler beim Deiconifizieren der EinstellungenGUI");
		    JOptionPane.showMessageDialog(this, "Fehler beim deiconifizieren!", "DeIconifizieren", JOptionPane.ERROR_MESSAGE);
		}
		this.setLocation(150, 0);
		this.setVisible(true);
	}
	/**
	 * Picks the 24- or 16-pixel alignment icons for the five position buttons from the stored icon
	 * flag. The images are loaded as resources relative to LoBeT's class, so they must be present
	 * on the class path.
	 */
	private void setIcons()
	{
		
		// The stored flag decides the size, not the icons checkbox, so a change appears after the
		// save's init rerun.
		if(einstellungen.getIcons())
		{
			links.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignLeft24.gif")));
			rechts.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignRight24.gif")));
			mitte.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignCenter24.gif")));
			oben.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignTop24.gif")));
			unten.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignBottom24.gif")));
		}			
		else
		{
			links.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignLeft16.gif")));
			rechts.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignRight16.gif")));
			mitte.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignCenter16.gif")));
			oben.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignTop16.gif")));
			unten.setIcon(new ImageIcon(LoBeT.class.getResource("icons/AlignBottom16.gif")));	
		}
	}
	
	/**
	 * Sets or clears tool tips by the stored flag. Both branches cover the same thirteen
	 * components, and passing null removes a tool tip.
	 */
	private void setToolTips()
	{
		
		if(einstellungen.getToolTips())
		{
			tooltips.setToolTipText("Zeigt an, ob ToolTips angezeigt werden oder nicht.");
			icons.setToolTipText("<html>Wahl der Größe der Icons<br>kleine Icons haben die Größe von 16*16 Pixel<br>große Icons haben die Größe 24*24 Pixel</html>");
			JPG.setToolTipText("<html>Entweder als jpg mit Verlust oder als PNG<br>(größer ohne Verlust)</html>");
			textVorrang.setToolTipText("Diese Einstellungen haben Vorrang vor individuellen Einstellungen");
			liedVorrang.setToolTipText("Diese Einstellungen haben Vorrang vor individuellen Einstellungen");
			bildVorrang.setToolTipText("Diese Einstellungen haben Vorrang");
			scalieren.setToolTipText("Scaliert alle Bilder und speichert sie so.");
			liedSeitenCB.setToolTipText("<html>Wenn ein Lied zu gross ist, <br>(mehr als 24 Zeilen)<br>wird es autom. auf mehrere Seiten verteilt.<br>Man kann mit \"_\" (ohne die \")eine neue Seite anfangen.</html>");
			textSeitenCB.setToolTipText("Wie beim Lied. Sonst wird der Rest abgeschnitten.");
			FontSizeCB.setToolTipText("Die Schriftgröße der Texteingabefelder.");
			aufAlleTextButton.setToolTipText("Alle Texteinstellungen werden mit den hier überschrieben");
			aufAlleLiedButton.setToolTipText("Alle Liedeinstellungen werden mit den hier überschrieben");
			aufAlleBildButton.setToolTipText("Alle Bildeinstellungen werden mit den hier überschrieben");
		}
		else
		{
			tooltips.setToolTipText(null);
			icons.setToolTipText(null);
			JPG.setToolTipText(null);
			textVorrang.setToolTipText(null);
			liedVorrang.setToolTipText(null);
			bildVorrang.setToolTipText(null);
			scalieren.setToolTipText(null);
			liedSeitenCB.setToolTipText(null);
			textSeitenCB.setToolTipText(null);
			FontSizeCB.setToolTipText(null);
			aufAlleBildButton.setToolTipText(null);
			aufAlleLiedButton.setToolTipText(null);
			aufAlleTextButton.setToolTipText(null);
		}
	}
	
	/**
	 * Opens a colour chooser preset to Farben[x]; an index outside the array is ignored.
	 * Cancelling returns null and changes nothing. A chosen colour updates Farben and the matching
	 * button icon, and reaches the settings only when speichern runs.
	 */
	private void Farbewaehlen(int x)
	{
		// One past the highest colour constant (RAHMEN_TEXT_F = 10).
		final int num = Farben.length;
		if(x>=0&& x<num)
		{
			// The chooser is parented to the LoBeT frame rather than to this internal frame.
			Color tempColor = JColorChooser.showDialog(this.lobet, "Farbe wählen", Farben[x]);
			
			if(null != tempColor)
			{
				Farben[x] = tempColor;
				switch(x)
				{
					case TEXT_F: textIcon.setFarbe(tempColor);break;
					case LIED_F: liedIcon.setFarbe(tempColor);break;
					case TEXT_H: textHGIcon.setFarbe(tempColor);break;
					case LIED_H: liedHGIcon.setFarbe(tempColor);break;
					case BILD_H: bildHGIcon.setFarbe(tempColor);break;
					case DIA_H: diaHGIcon.setFarbe(tempColor);break;
					case NT_F: ntIcon.setFarbe(tempColor);break;
					case NT_H: ntHGIcon.setFarbe(tempColor);break;
					case TRANS_F: transFIcon.setFarbe(tempColor);break;
					case RAHMEN_LIED_F: schattenLIcon.setFarbe(tempColor);break;
					case RAHMEN_TEXT_F: schattenTIcon.setFarbe(tempColor);break;
				}
			}
		}
	}
	
	/**
	 * For textKleiner and liedKleiner, sets the line-or-whole-text radio pair from the box's
	 * current selection, then inverts the box. CheckBoxTaste inverts the box before calling this,
	 * so the box ends where it started while the pair matches the inverted state. The ntCountdown
	 * and ntTicker branches only call d.out, and styleCB sets styleTF from its current selection.
	 */
	private void CheckBoxen(Object source)
	{
		if(source == textKleiner)
		{
			d.out("CheckBox textKleiner");
			if(textKleiner.isSelected())
			{
				textZeileButton.setEnabled(true);
				textTextButton.setEnabled(true);
			}
			else
			{
				textZeileButton.setEnabled(false);
				textTextButton.setEnabled(false);
			}
			
			// The selection is inverted after the enabled states are set, so the enabled states
			// reflect the value the box had on entry.
			if(textKleiner.isSelected())
			{
				d.out("textKleiner is Selected und wird ausgeschaltet");
				textKleiner.setSelected(false);
			}
			else
			{
				d.out("textKleiner is not Selected und wird angeschaltet");
				textKleiner.setSelected(true);
			}
				
		}
		else if (source == liedKleiner)
		{
			d.out("CheckBox liedKleiner");
			if(liedKleiner.isSelected())
			{
				liedZeileButton.setEnabled(true);
				liedTextButton.setEnabled(true);
			}
			else
			{
				liedZeileButton.setEnabled(false);
				liedTextButton.setEnabled(false);
			}
			if(liedKleiner.isSelected())
			{
				d.out("textKleiner is Selected und wird ausgeschaltet");
				liedKleiner.setSelected(false);
			}
			else
			{
				d.out("textKleiner is not Selected und wird angeschaltet");
				liedKleiner.setSelected(true);
			}
		}	
		else if(source == ntCountdown)
		{
			d.out("Checkbox ntCountdown");
		}
		else if(source == ntTicker)
		{
			d.out("Checkbox ntTicker");
		}
		else if (source == styleCB)
		{
			if(styleCB.isSelected())
			{
				styleTF.setEnabled(true);
			}
			else
			{
				styleTF.setEnabled(false);
			}
		}
	}

	/**
	 * Re-derives dependent enabled states after a mouse event on a watched control, reading the
	 * selections as they are at that moment. The Kleiner boxes drive their radio pairs; image,
	 * slideshow and import radio buttons go through RadioButtonsInit; styleCB drives styleTF; and
	 * the XML boxes go through xmltest().
	 */
	public void mouse(MouseEvent event)
	{
		final Object source = event.getSource();
		
		if(source == textKleiner)
		{
			if(textKleiner.isSelected())
			{
				textZeileButton.setEnabled(true);
				textTextButton.setEnabled(true);
			}
			else
			{
				textZeileButton.setEnabled(false);
				textTextButton.setEnabled(false);
			}	
		}
		else if (source == liedKleiner)
		{
			if(liedKleiner.isSelected())
			{
				liedZeileButton.setEnabled(true);
				liedTextButton.setEnabled(true);
			}
			else
			{
				liedZeileButton.setEnabled(false);
				liedTextButton.setEnabled(false);
			}
		}	
		else if(source == ntCountdown || source == ntTicker)
			this.CheckBoxen(source);
		else if(source == originalgr || source == bildVeraendern || source == bildEigenPixel|| source == bildPixel)
			this.RadioButtonsInit();
		else if(source == diaOriginalgr || source == diaVeraendern || source == diaSeitenBehalten || source == diaEigenPixel || source == diaPixel)
			this.RadioButtonsInit();
		else if(source == styleCB)
		{
			if(styleCB.isSelected())
			{
				styleTF.setEnabled(true);
			}
			else
			{
				styleTF.setEnabled(false);
			}
		}
		else if(source == xmlliederCB || source == xmltexteCB || source == xmlaktuellCB)
		{
			this.xmltest();
		}
		else if(source == bestandRB || source == importRB || source == versionRB)
			this.RadioButtonsInit();
	}
	
	/**
	 * Keeps Aktuell apart from Lieder and Texte by disabling, not deselecting. With nothing
	 * selected, all three are enabled; Lieder or Texte selected disables Aktuell; Aktuell selected
	 * disables the other two. The checks run in this order, so if the stored settings hold Aktuell
	 * and Lieder together, the last block wins and only Aktuell stays enabled.
	 */
	private void xmltest()
	{
		if(!(xmlliederCB.isSelected() || xmltexteCB.isSelected() || xmlaktuellCB.isSelected()))
		{
			xmlliederCB.setEnabled(true);
			xmltexteCB.setEnabled(true);
			xmlaktuellCB.setEnabled(true);
		}
			
		// Lieder and Texte may be combined; only Aktuell is shut off while either is on.
		if(xmlliederCB.isSelected() || xmltexteCB.isSelected())
		{
			xmlliederCB.setEnabled(true);
			xmltexteCB.setEnabled(true);
			xmlaktuellCB.setEnabled(false);
		}
			
		if(xmlaktuellCB.isSelected())
		{
			xmlliederCB.setEnabled(false);
			xmltexteCB.setEnabled(false);
			xmlaktuellCB.setEnabled(true);
		}
	}
	
	/**
	 * Applies the same enabling rules as xmltest(), computed from the selection before the change,
	 * then inverts the box that sent the key event.
	 */
	private void xmltest(Object source)
	{
		if(!(xmlliederCB.isSelected() || xmltexteCB.isSelected() || xmlaktuellCB.isSelected()))
		{
			xmlliederCB.setEnabled(true);
			xmltexteCB.setEnabled(true);
			xmlaktuellCB.setEnabled(true);
		}
			
		if(xmlliederCB.isSelected() || xmltexteCB.isSelected())
		{
			xmlliederCB.setEnabled(true);
			xmltexteCB.setEnabled(true);
			xmlaktuellCB.setEnabled(false);
		}
			
		if(xmlaktuellCB.isSelected())
		{
			xmlliederCB.setEnabled(false);
			xmltexteCB.setEnabled(false);
			xmlaktuellCB.setEnabled(true);
		}
			
		// Only the box named by source is inverted; the other two keep their selection.
		if(source == xmlliederCB)
		{
			if(xmlliederCB.isSelected())
			{
				xmlliederCB.setSelected(false);
			}
			else
			{
				xmlliederCB.setSelected(true);
			}
		}
		
		if(source == xmltexteCB)
		{
			if(xmltexteCB.isSelected())
			{
				xmltexteCB.setSelected(false);
			}
			else
			{
				xmltexteCB.setSelected(true);
			}
		}
		
		if(source == xmlaktuellCB)
		{
			if(xmlaktuellCB.isSelected())
			{
				xmlaktuellCB.setSelected(false);
			}
			else
			{
				xmlaktuellCB.setSelected(true);
			}
		}	
		
	}
	
	/**
	 * Sets enabled states from the current radio selections in three independent blocks; the
	 * selections themselves are not changed here. Original image size disables every image resize
	 * control; otherwise the pixel fields are enabled only with bildEigenPixel. The slideshow
	 * block does the same for its controls, and versionRB alone enables versionLabel and importCB.
	 */
	private void RadioButtonsInit()
	{
		if(originalgr.isSelected())
		{
			bildSeitenBehalten.setEnabled(false);
			seitenIgnorieren.setEnabled(false);
			bildEigenPixel.setEnabled(false);
			bildPixel.setEnabled(false);
			bildx.setEnabled(false);
			bildy.setEnabled(false);
			bildKleiner.setEnabled(false);
			bildGreater.setEnabled(false);
		}
		else
		{
			bildSeitenBehalten.setEnabled(true);
			seitenIgnorieren.setEnabled(true);
			bildEigenPixel.setEnabled(true);
			bildPixel.setEnabled(true);
			bildKleiner.setEnabled(true);
			bildGreater.setEnabled(true);
			
			// The width and height fields count only for the custom pixel option, so bildPixel
			// disables them even while resizing is on.
			if(bildEigenPixel.isSelected())
			{
				bildx.setEnabled(true);
				bildy.setEnabled(true);
			}
			else
			{
				bildx.setEnabled(false);
				bildy.setEnabled(false);
			}
		}
		
		if(diaOriginalgr.isSelected())
		{
			diaSeitenBehalten.setEnabled(false);
			diaEigenPixel.setEnabled(false);
			diaPixel.setEnabled(false);
			diaBildx.setEnabled(false);
			diaBildy.setEnabled(false);
		}
		else
		{
			diaSeitenBehalten.setEnabled(true);
			diaEigenPixel.setEnabled(true);
			diaPixel.setEnabled(true);
			
			if(diaEigenPixel.isSelected())
			{
				diaBildx.setEnabled(true);
				diaBildy.setEnabled(true);
			}
			else
			{
				diaBildx.setEnabled(false);
				diaBildy.setEnabled(false);
			}
			
			
		}
		
		// The version preference applies only in the version-aware import mode.
		if(versionRB.isSelected())
		{
			versionLabel.setEnabled(true);
			importCB.setEnabled(true);
		}
		else
		{
			versionLabel.setEnabled(false);
			importCB.setEnabled(false);
		}
		
	}
	
	/**
	 * Handles Space on a watched control and ignores every other key. For textKleiner and
	 * liedKleiner it inverts the box and lets CheckBoxen set the radio pair for that inverted
	 * state. styleCB enables styleTF for the opposite of its current selection, the XML boxes go
	 * through xmltest(Object), and the radio buttons only rerun RadioButtonsInit.
	 */
	public void CheckBoxTaste(KeyEvent event)
	{
		final Object source = event.getSource();
		int i = event.getKeyCode();
		if(i == KeyEvent.VK_SPACE)
		{
			d.out("Taste Space gedrückt");
			if(source == textKleiner)
			{
				if(textKleiner.isSelected())
				{
					textKleiner.setSelected(false);
				}
				else
				{
					textKleiner.setSelected(true);
				}
				this.CheckBoxen(source);
			}
			else if(source == liedKleiner)
			{
				if(liedKleiner.isSelected())
				{
					liedKleiner.setSelected(false);
				}
				else
				{
					liedKleiner.setSelected(true);
				}
				this.CheckBoxen(source);
			}
			else if(source == ntCountdown || source == ntTicker)
				this.CheckBoxen(source);
			else if(source == originalgr || source == bildVeraendern || source == bildEigenPixel|| source == bildPixel)
				this.RadioButtonsInit();
			else if(source == diaOriginalgr || source == diaVeraendern || source == diaSeitenBehalten || source == diaEigenPixel || source == diaPixel)
				this.RadioButtonsInit();
			else if(source == bestandRB || source == importRB || source == versionRB)
				this.RadioButtonsInit();
			else if(source == styleCB)
			{
				// Set against the current selection, unlike mouse, which sets styleTF to match the
				// selection.
				if(styleCB.isSelected())
				{
					styleTF.setEnabled(false);
				}
				else
				{
					styleTF.setEnabled(true);
				}
			}
			else if(source == xmlliederCB || source == xmltexteCB || source == xmlaktuellCB)
			{
				this.xmltest(source);
			}
		}
	}
	
	/**
	 * Enter saves and closes, like OK. Any other key, including the VK_UNDEFINED code that
	 * key-typed events carry, does nothing.
	 */
	public void taste(KeyEvent event)
	{
		int keyCode = event.getKeyCode();
		if(keyCode != KeyEvent.VK_UNDEFINED)
		{
			if(keyCode == KeyEvent.VK_ENTER)
			{
				d.out("Enter gedrückt!");
				this.speichern(true);
			}
		}
	}
	
	/**
	 * Builds a Date from the current time, replacing each field whose argument is non-null. Months
	 * follow Calendar numbering, so 0 is January. Calendar.getInstance() is lenient by default, so
	 * out-of-range values roll over: dateDefault(null, null, null, 8, 75, 0) gives today at
	 * 09:15:00.
	 */
	public static final Date dateDefault(Integer year, Integer month, 
		    Integer date, Integer hrs, Integer min, Integer sec) 
		  {
		    final Calendar cal = Calendar.getInstance();

		    if (year != null)
		      cal.set(Calendar.YEAR, year.intValue());

		    if (month != null)
		      cal.set(Calendar.MONTH, month.intValue());

		    if (date != null)
		      cal.set(Calendar.DATE, date.intValue());

		    if (hrs != null)
		      cal.set(Calendar.HOUR_OF_DAY, hrs.intValue());

		    if (min != null)
		      cal.set(Calendar.MINUTE, min.intValue());

		    if (sec != null)
		      cal.set(Calendar.SECOND, sec.intValue());
		    
		    // Millisekunden löschen
		    cal.set(Calendar.MILLISECOND, 0);
		    return new Date(cal.getTime().getTime());
		  }


	/**
	 * One panel per top-level tab, added to tab in create.
	 */
	private JPanel mainPanel = new JPanel();
	private JPanel hauptPanel = new JPanel();
	private JPanel textPanel = new JPanel();
	private JPanel liedPanel = new JPanel();
	private JPanel bildPanel = new JPanel();
	private JPanel diaPanel = new JPanel();
	private JPanel ntPanel = new JPanel();
	private JPanel exportPanel = new JPanel();
	private JPanel xmlPanel = new JPanel();
	
	/**
	 * One panel per song sub-tab in textTab.
	 */
	private JPanel liedStrophenPanel = new JPanel();
	private JPanel liedRefrainPanel = new JPanel();
	private JPanel liedBridgePanel = new JPanel();
	private JPanel liedPositionPanel = new JPanel();
	private JPanel liedUsetzPanel = new JPanel();
	
	private JPanel hauptZPanel = new JPanel(); //links
	private JPanel textZPanel = new JPanel();
	private JPanel bildZPanel = new JPanel();
	private JPanel bildYPanel = new JPanel();
	private JPanel bildAPanel = new JPanel();
	private JPanel bildBPanel = new JPanel();
	private JPanel diaZPanel = new JPanel();
	
	private JPanel ntAPanel = new JPanel();
	private JPanel ntBPanel = new JPanel();
	private JPanel ntCPanel = new JPanel();
	
	private JPanel exportAPanel = new JPanel();
	private JPanel exportBPanel = new JPanel();
	private JPanel exportCPanel = new JPanel();
	
	private EmptyBorder border5 = new EmptyBorder(5, 5, 5, 5);
	
	/**
	 * tab is the main tab pane, textTab holds the song sub-tabs and bildTab the image size and
	 * position sub-tabs.
	 */
	private JTabbedPane tab = new JTabbedPane();
	private JTabbedPane textTab = new JTabbedPane();
	private JTabbedPane bildTab = new JTabbedPane();
	
	
	/**
	 * Shared scratch constraints, written by constr and the fill assignments in create;
	 * setConstraints copies it for each component.
	 */
	private GridBagConstraints constraints;
	private GridBagLayout gridbag;
	
	private JLabel titel = new JLabel("Einstellungen");
	private JLabel leer = new JLabel(" ");
	private JLabel textFontLabel = new JLabel("Schriftart: ");
	private JLabel strophenFontLabel = new JLabel("Schriftart: ");
	private JLabel refrainFontLabel = new JLabel("Schriftart: ");
	private JLabel bridgeFontLabel = new JLabel("Schriftart: ");
	private JLabel translateFontLabel = new JLabel("Schriftart: ");
	private JLabel textFontSizeLabel = new JLabel("Schriftgröße: ");
	private JLabel strophenFontSizeLabel = new JLabel("Schriftgröße: ");
	private JLabel refrainFontSizeLabel = new JLabel("Schriftgröße: ");
	private JLabel bridgeFontSizeLabel = new JLabel("Schriftgröße: ");
	private JLabel translateFontSizeLabel = new JLabel("Schriftgröße um kleiner: ");
	private JLabel ntFontLabel = new JLabel("Schriftart: ");
	private JLabel ntCDFontLabel = new JLabel("Schriftart: ");
	private JLabel ntFontSizeLabel = new JLabel("Schriftgröße: ");
	private JLabel textFarbeLabel = new JLabel("Schriftfarbe: ");
	private JLabel strophenFarbeLabel = new JLabel("Schriftfarbe: ");
	private JLabel refrainFarbeLabel = new JLabel("Schriftfarbe: ");
	private JLabel bridgeFarbeLabel = new JLabel("Schriftfarbe: ");
	private JLabel translateFarbeLabel = new JLabel("Schriftfarbe: ");
	private JLabel ntFarbeLabel = new JLabel("Schriftfarbe: ");
	private JLabel ntMilliLabel = new JLabel("Wartezeit: ");
	private JLabel textHintergrundLabel = new JLabel("Hintergrundfarbe: ");
	private JLabel liedHintergrundLabel = new JLabel("Hintergrundfarbe: ");
	private JLabel bildHintergrundLabel = new JLabel("Hintergrundfarbe: ");
	private JLabel diaHintergrundLabel = new JLabel("Hintergrundfarbe: ");
	private JLabel ntHintergrundLabel = new JLabel("Hintergrundfarbe: ");
	private JLabel zeitLabel = new JLabel("Sekunden bis neues Bild: ");
	/**
	 * The initial text matches the default position 0; init replaces it with the stored position.
	 */
	private JLabel positionsLabel = new JLabel("Position: oben ");
	
	/**
	 * Section headings on the ticker tab, placed at the top left of ntAPanel and ntBPanel.
	 */
	private JLabel ntCountdown = new JLabel("Countdown");
	private JLabel ntTicker = new JLabel("Newsticker");
	
//	Zeit Elemente.
	private JRadioButton ntZeitLabel = new JRadioButton("Zeit: ");
	/**
	 * Together with ntZeitLabel in ntZeitgrp; when selected, speichern stores clock-time mode with
	 * the three U boxes.
	 */
	private JRadioButton ntUZeitLabel = new JRadioButton("Uhrzeit: ");
	
	
	private JLabel ntSpeedLabel = new JLabel("Geschwindigkeit: ");
	private JLabel ntTextLabel = new JLabel("Text: ");
	private JLabel ntPositionLabel = new JLabel("Position: ");
	
	private JLabel exportTextLabel = new JLabel("Als Text");
	private JLabel exportHTMLLabel = new JLabel("Als HTML");
	private JLabel exportXMLLabel = new JLabel("Als XML: von Liste");
	private JLabel importXMLLabel = new JLabel("XML Importieren:");
	private JLabel versionLabel = new JLabel("bei gleichen Versionen");
	
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Abbrechen");
	private JButton applyButton = new JButton("Übernehmen");
	private JButton textButton = new JButton("Text auswählen");
	
	/**
	 * These run aufAlleAnwenden with TEXTBUTTON, LIEDBUTTON and BILDBUTTON.
	 */
	private JButton aufAlleTextButton = new JButton("Auf alle anwenden");
	private JButton aufAlleLiedButton = new JButton("Auf alle anwenden");
	private JButton aufAlleBildButton = new JButton("Auf alle anwenden");
	
	/**
	 * Each colour button maps to one Farben index in menuEvent and shows its colour through a
	 * FarbPunkte icon.
	 */
	private JButton hgtextButton = new JButton("Farbe wählen");
	private JButton hgliedButton = new JButton("Farbe wählen");
	private JButton hgbildButton = new JButton("Farbe wählen");
	private JButton hgdiaButton = new JButton("Farbe wählen");
	private JButton hgntButton = new JButton("Farbe wählen");
	private JButton textFarbeButton = new JButton("Farbe wählen");
	private JButton liedFarbeButton = new JButton("Farbe wählen");
	private JButton ntFarbeButton = new JButton("Farbe wählen");
	private JButton translateFarbeButton = new JButton("Farbe wählen");
	private JButton schattenLiedButton = new JButton("Farbe wählen");
	private JButton schattenTextButton = new JButton("Farbe wählen");
	
	private JButton scalieren = new JButton("alle Bilder skalieren");
	
	/**
	 * Mapped by menuEvent to positions 0 to 4; setIcons gives each one an alignment icon.
	 */
	private JButton mitte = new JButton("mittig");
	private JButton links = new JButton("links");
	private JButton rechts = new JButton("rechts");
	private JButton oben = new JButton("oben");
	private JButton unten = new JButton("unten");
	
	/**
	 * Created in initGUI and attached to the colour buttons there; null before initGUI runs.
	 */
	private FarbPunkte textIcon;
	private FarbPunkte liedIcon;
	private FarbPunkte bildHGIcon;
	private FarbPunkte textHGIcon;
	private FarbPunkte liedHGIcon;
	private FarbPunkte diaHGIcon;
	private FarbPunkte ntHGIcon;
	private FarbPunkte ntIcon;
	private FarbPunkte transFIcon;
	private FarbPunkte schattenLIcon;
	private FarbPunkte schattenTIcon;
	
	/**
	 * Each "Vorrang" box is stored as its own flag in einstellungen, separate from the text, song
	 * and image settings objects.
	 */
	private JCheckBox textVorrang = new JCheckBox("Diese Einstellungen bevorzugen");
	private JCheckBox liedVorrang = new JCheckBox("Diese Einstellungen bevorzugen");
	private JCheckBox bildVorrang = new JCheckBox("Diese Einstellungen bevorzugen");
	private JCheckBox icons = new JCheckBox("Icons gross");
	private JCheckBox tooltips = new JCheckBox ("ToolTips");
	private JCheckBox JPG = new JCheckBox("JPG als JPG speichern");
	private JCheckBox liedSeitenCB = new JCheckBox("autom. Liedseiten");
	private JCheckBox textSeitenCB = new JCheckBox("autom. Textseiten");
	
	private JCheckBox textItalic = new JCheckBox("Kursiv");
	private JCheckBox refrainItalic = new JCheckBox("Kursiv");
	private JCheckBox stropheItalic = new JCheckBox("Kursiv");
	private JCheckBox bridgeItalic = new JCheckBox("Kursiv");
	private JCheckBox translateItalic = new JCheckBox("Kursiv");
	
	private JCheckBox textBold = new JCheckBox("Fett");
	private JCheckBox refrainBold = new JCheckBox("Fett");
	private JCheckBox stropheBold = new JCheckBox("Fett");
	private JCheckBox bridgeBold = new JCheckBox("Fett");
	private JCheckBox translateBold = new JCheckBox("Fett");
	
	private JCheckBox textKleiner = new JCheckBox("Verkleinern");
	private JCheckBox liedKleiner = new JCheckBox("Verkleinern");
	
	/**
	 * These are checkboxes: their selection is the frame flag saved with setRahmen, and the
	 * neighbouring button picks the frame colour.
	 */
	private JCheckBox schattenTextFarbeLabel = new JCheckBox("Rahmenfarbe: ");
	private JCheckBox schattenLiedFarbeLabel = new JCheckBox("Rahmenfarbe: ");
	
	/**
	 * Shape options for resizing, disabled by RadioButtonsInit while the original size is
	 * selected.
	 */
	private JCheckBox bildSeitenBehalten = new JCheckBox("Seitenverhältnis behalten");
	private JCheckBox bildKleiner = new JCheckBox("große Bilder verkleinern");
	private JCheckBox bildGreater = new JCheckBox("kleine Bilder vergrößern");
	
	private JCheckBox diaSeitenBehalten = new JCheckBox("Seitenverhältnis behalten");
	private JCheckBox endlos = new JCheckBox("Endlosschleife");
	
	private JCheckBox liednrCB = new JCheckBox("Liedernr.");
	private JCheckBox stanCB = new JCheckBox("Stropehnanzahl");
	private JCheckBox seianCB = new JCheckBox("Seitenanzahl");
	private JCheckBox bridgeCB = new JCheckBox("Brücken");
	private JCheckBox styleCB = new JCheckBox("Style einbinden");
	private JCheckBox kommentarCB = new JCheckBox("Kommentare");
	private JCheckBox statAufCB = new JCheckBox("Statistiken aufsteigend");
	private JCheckBox abWannCB = new JCheckBox("Ab Wann Beschränkung");
	private JCheckBox anzeigeCB = new JCheckBox("Anzeigen");
	
	private JCheckBox xmlliederCB = new JCheckBox("Lieder");
	private JCheckBox xmltexteCB = new JCheckBox("Texte");
	private JCheckBox xmlaktuellCB = new JCheckBox("Aktuell");
	
	private JCheckBox importCB = new JCheckBox("Import bevorzugen");
	
	/**
	 * Pairs grouped in textgrp and liedgrp; usable only while the matching Kleiner box is checked.
	 */
	private JRadioButton textZeileButton = new JRadioButton("nur Zeile");
	private JRadioButton textTextButton = new JRadioButton("ganzen Text");
	private JRadioButton liedZeileButton = new JRadioButton("nur Zeile");
	private JRadioButton liedTextButton = new JRadioButton("ganzen Text");
	
	/**
	 * originalgr and bildVeraendern form bildgrp; bildEigenPixel and bildPixel form bild3grp.
	 */
	private JRadioButton originalgr = new JRadioButton("Originalgröße");
	private JRadioButton seitenBehalten = new JRadioButton("Seitenverhältnis behalten");
	private JRadioButton seitenIgnorieren = new JRadioButton("Seitenverhältnis ignorieren");
	private JRadioButton bildVeraendern = new JRadioButton("Größe verändern");
	private JRadioButton bildEigenPixel = new JRadioButton("Pixel");
	private JRadioButton bildPixel = new JRadioButton("Bildschirmgröße");
	
	private JRadioButton diaOriginalgr = new JRadioButton("Originalgröße");
	private JRadioButton diaSeitenIgnorieren = new JRadioButton("Seitenverhältnis ignorieren");
	private JRadioButton diaVeraendern = new JRadioButton("Größe verändern");
	private JRadioButton diaEigenPixel = new JRadioButton("Pixel");
	private JRadioButton diaPixel = new JRadioButton("Bildschirmgröße");
	
	/**
	 * Import modes 0, 1 and 2, in this order, grouped in importXMLgrp.
	 */
	private JRadioButton bestandRB = new JRadioButton("Bestand bevorzugen");
	private JRadioButton importRB = new JRadioButton("Import bevorzugen");
	private JRadioButton versionRB = new JRadioButton("Version beachten");

	
	/**
	 * Each group makes its radio buttons exclusive, so setSelected(true) on one button clears its
	 * partner.
	 */
	private ButtonGroup textgrp = new ButtonGroup();
	private ButtonGroup liedgrp = new ButtonGroup();
	private ButtonGroup bildgrp = new ButtonGroup();
	private ButtonGroup bild2grp = new ButtonGroup();
	private ButtonGroup bild3grp = new ButtonGroup();
	
	private ButtonGroup dia1grp = new ButtonGroup();
	private ButtonGroup dia2grp = new ButtonGroup();
	private ButtonGroup dia3grp = new ButtonGroup();
	
	private ButtonGroup bildPositiongrp = new ButtonGroup();
	
	private ButtonGroup importXMLgrp = new ButtonGroup();
	
	private ButtonGroup ntZeitgrp = new ButtonGroup();
	
	/**
	 * Font boxes filled in initGUI with six names each; the selected index is what gets stored.
	 */
	private JComboBox textFont = new JComboBox();
	private JComboBox refrainFont = new JComboBox();
	private JComboBox stropheFont = new JComboBox();
	private JComboBox bridgeFont = new JComboBox();
	private JComboBox translateFont = new JComboBox();
	
	/**
	 * Size boxes: 1 to 150, except translateFontSize with 0 to 149.
	 */
	private JComboBox textFontSize = new JComboBox();
	private JComboBox refrainFontSize = new JComboBox();
	private JComboBox stropheFontSize = new JComboBox();
	private JComboBox bridgeFontSize = new JComboBox();
	private JComboBox translateFontSize = new JComboBox();
	
	/**
	 * Ticker boxes. The H boxes list 0 to 23 and the M and S boxes 0 to 59 for the countdown, and
	 * the U boxes do the same for the clock time.
	 */
	private JComboBox ntFont = new JComboBox();
	private JComboBox ntCDFont = new JComboBox();
	private JComboBox ntFontSize = new JComboBox();
	private JComboBox ntPosition = new JComboBox();
	private JComboBox ntHZeit = new JComboBox();
	private JComboBox ntMZeit = new JComboBox();
	private JComboBox ntSZeit = new JComboBox();
	private JComboBox ntUHZeit = new JComboBox();
	private JComboBox ntUMZeit = new JComboBox();
	private JComboBox ntUSZeit = new JComboBox();
	private JComboBox ntSpeed = new JComboBox();
	private JComboBox ntMilli = new JComboBox();
	
	private JComboBox zeit = new JComboBox();
	private JComboBox FontSizeCB = new JComboBox();
	private JComboBox htmlIntCB = new JComboBox();
	private JComboBox htmlWasCB = new JComboBox();
	
	/**
	 * Ten rows by fifteen columns, shown through htsp with word wrapping.
	 */
	private JTextArea hauptText = new JTextArea(10, 15);
	private JScrollPane htsp = new JScrollPane(hauptText);
	
	
	/**
	 * Pixel sizes typed by the user; speichern parses them and reports text that is not a number.
	 */
	private JTextField bildx = new JTextField(4);
	private JTextField bildy = new JTextField(4);
	private JTextField diaBildx = new JTextField(4);
	private JTextField diaBildy = new JTextField(4);
	
	/**
	 * Ticker text, filled from the stored text and from the choice made in NewstickerAuswahl.
	 */
	private JTextField ntTextField = new JTextField(13);
	
	/**
	 * Text offsets parsed in speichern together with the song and frame offsets.
	 */
	private JTextField textPosX = new JTextField(4);
	private JTextField textPosY = new JTextField(4);
	private JLabel textPosXLabel = new JLabel("Pixel nach rechts:");
	private JLabel textPosYLabel = new JLabel("Pixel nach unten:");
	private JLabel translatePosXLabel = new JLabel("Pixel nach rechts:");
	private JLabel schattenLiedPosLabel = new JLabel("Rahmenversatz:");
	private JLabel schattenTextPosLabel = new JLabel("Rahmenversatz:");
	
	private JTextField liedPosX = new JTextField(4);
	private JTextField liedPosY = new JTextField(4);
	private JTextField translatePosX = new JTextField(4);
	
	
	private JLabel liedPosXLabel = new JLabel("Pixel nach rechts:");
	private JLabel liedPosYLabel = new JLabel("Pixel nach unten:");
	private JTextField schattenLiedPos = new JTextField(4);
	private JTextField schattenTextPos = new JTextField(4);
		
	/**
	 * HTML style text, editable only while styleCB is checked.
	 */
	private JTextField styleTF = new JTextField(10);
	
	/**
	 * Settings objects bound to daten. init refreshes all of them on every reload, and speichern
	 * writes them back through einstellungen.
	 */
	private Daten daten;
	private LoBeT lobet;
	private Einstellungen einstellungen;
	private TextEinstellungen textE;
	private TextEinstellungen liedE;
	private BildEinstellungen bildE;
	private BildEinstellungen diaE;
	private Newsticker nt;

	/**
	 * Working copy of daten's news list, rebuilt by init and stored again by speichern.
	 */
	private Vector<String> newsVec = new Vector<String>(1,1);
	/**
	 * Eleven slots, one per colour constant TEXT_F to RAHMEN_TEXT_F.
	 */
	private Color[] Farben = new Color[11];
	/**
	 * Order matches the changePosition numbers: 0 oben, 1 links, 2 mitte, 3 rechts, 4 unten.
	 */
	private String[] positionString = {"oben", "links", "mitte", "rechts", "unten"}; 
	/**
	 * Current image position; valid values are 0 to 4, kept so by changePosition.
	 */
	private int position = 0;

	/**
	 * Indexes into Farben, also used to route colour buttons in menuEvent and icons in
	 * Farbewaehlen.
	 */
	private static final int TEXT_F       = 0;
	private static final int LIED_F       = 1;
	private static final int TEXT_H       = 2;
	private static final int LIED_H       = 3;
	private static final int BILD_H       = 4;
	private static final int DIA_H        = 5;
	private static final int NT_F         = 6;
	private static final int NT_H         = 7;
	private static final int TRANS_F      = 8;
	private static final int RAHMEN_LIED_F  = 9;
	private static final int RAHMEN_TEXT_F  = 10;
	/**
	 * Codes passed from menuEvent to aufAlleAnwenden to pick the list to overwrite.
	 */
	private static final int TEXTBUTTON = 1;
	private static final int LIEDBUTTON = 2;
	private static final int BILDBUTTON = 3;
	/**
	 * The line limit quoted in the general help text.
	 */
	private static final int maxZeile = Strophe.maxZeile;
}
