/*
 * Internal frame that edits the AblaufPlan kept in the settings from Daten: a text area for the
 * marked-up plan text, three alignment radio buttons and a checkbox that switches the logo on.
 * init copies the stored plan into the widgets, and speichern writes them back into the same
 * object. Cancel and Escape hide the frame and rerun init, so unsaved edits are dropped. Two
 * buttons append generated listings to the text: one for the current list, one for the background
 * picture slots. Button, key and mouse events arrive through small adapter classes at menuEvent,
 * taste and mouse.
 */
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class AblaufPlanGUI extends JInternalFrame
	{
	public static final long serialVersionUID = 1L;
	private Debug d = new Debug(false);
	private boolean debug = false;
	private AblaufPlan ablauf;
	/**
	 * While true, setStatus enables the alignment controls from the checkbox alone; nachLaden
	 * clears it and a click on the checkbox sets it again.
	 */
	private boolean aktualisierungMouse = true; // um bei den Mouse-Events zu entscheiden,
										// ob aktualisiert wird oder nicht, wenn
										// ja wird gesetzt nachLaden() bleibt false
	private JPanel mainPanel = new JPanel();
	private JPanel logoPanel = new JPanel();
	private EmptyBorder border5 = new EmptyBorder(5, 5, 5, 5);

	//Layout Manager
	private GridBagConstraints constraints;
    /**
     * Shared by mainPanel and logoPanel; GridBagLayout keeps constraints per component, so each
     * panel's grid is laid out on its own.
     */
    private GridBagLayout gridbag;
	
	// JComponenten
	private JLabel titelLabel = new JLabel("Ablaufplan");
	private JLabel logoLabel = new JLabel("Logo:");
	private JLabel logoTextLabel = new JLabel("keines");

	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Abbrechen");
	private JButton aktuellButton = new JButton("Aktuell-Liste hinzufügen");
	private JButton hgbButton = new JButton("Hintergrundbilder-Liste");
	private JButton leerButton = new JButton("Leeren");
	private JButton helpButton = new JButton();
	private JButton printButton = new JButton();

	private JCheckBox benutzen = new JCheckBox("Benutzen");

	private JRadioButton links = new JRadioButton("links");
	private JRadioButton mitte = new JRadioButton("mittig");
	private JRadioButton rechts = new JRadioButton("rechts");
	private ButtonGroup woGroup = new ButtonGroup();

	private JTextArea textfeld = new JTextArea(10, 40);
	private JScrollPane textScrollPane;
	private JScrollPane fensterScrollPane;

	private Daten daten;
	private LoBeT lobet;
	private Einstellungen einstellungen;

	//Konstruktor
	public AblaufPlanGUI(LoBeT lobet, Daten daten, boolean debug)
		{
		d = new Debug(debug);
		this.debug=debug;
		setTitle("Ablaufplan");
		this.daten = daten;
		// The settings must be fetched before initGUI, which reads their icon and tooltip flags;
		// init fetches them again later.
		einstellungen = daten.getEinstellungen();
		ablauf = einstellungen.getAblaufPlan();
		this.lobet = lobet;
		// create ends with pack, which replaces this 600×400 size with the layout's preferred
		// size.
		setBounds(0,0,600,400);
		initGUI();
		init();
	    create();
	    setResizable(true);
	    setMaximizable(true);
	    setIconifiable(true);
	    setClosable(true);
	    setVisible(true);
		}
	public void init()
		{
		// Re-fetches settings and plan on every call, so a settings object replaced in daten since
		// the last call is picked up.
		einstellungen = daten.getEinstellungen();
		ablauf = einstellungen.getAblaufPlan();
		textfeld.setText(ablauf.getText());
		int wo = ablauf.getPosition();
		// A stored position outside 0 to 2 matches no case, leaving whichever radio button was
		// selected before.
		switch(wo)
			{
			case AblaufPlan.LINKS: { links.setSelected(true); break; }
			case AblaufPlan.MITTE: { mitte.setSelected(true); break; }
			case AblaufPlan.RECHTS: { rechts.setSelected(true); break; }
			}
		// The checkbox mirrors the stored logo flag; the logo name is set through
		// setAblaufPlan(int, String) and is only displayed here.
		benutzen.setSelected(this.ablauf.getLogo());
		this.logoTextLabel.setText(ablauf.getLogoText());
		setStatus();
		}
	private void setStatus()
		{
		// In click mode only the checkbox decides. Otherwise the controls stay enabled when either
		// the stored flag or the checkbox is set: a stored flag of true with the box unticked
		// still enables them.
		if (this.aktualisierungMouse)
			{
			if (this.benutzen.isSelected())
				{
	    		this.links.setEnabled(true);
	    		this.mitte.setEnabled(true);
	    		this.rechts.setEnabled(true);
	    		this.logoTextLabel.setEnabled(true);
				}
			else
				{
	    		this.links.setEnabled(false);
	    		this.mitte.setEnabled(false);
	    		this.rechts.setEnabled(false);
	    		this.logoTextLabel.setEnabled(false);
				}
			}
		else
			{
			if (!this.ablauf.getLogo() && !this.benutzen.isSelected())
				{
	    		this.links.setEnabled(false);
	    		this.mitte.setEnabled(false);
	    		this.rechts.setEnabled(false);
	    		this.logoTextLabel.setEnabled(false);
				}
			else
				{
	    		this.links.setEnabled(true);
	    		this.mitte.setEnabled(true);
	    		this.rechts.setEnabled(true);
	    		this.logoTextLabel.setEnabled(true);
				}
			}
    	// Refreshed on every call because setAblaufPlan(int, String) can change the name in the
    	// model without going through this frame.
    	this.logoTextLabel.setText(ablauf.getLogoText());
		}
    public void initGUI() //JComponenten Listener etc. behandeln (nur einmalig bei start)
    	{
		// Each button gets its own adapter, but every adapter forwards to menuEvent, which tells
		// the buttons apart by event source.
		okButton.addActionListener(new AblaufPlanActionAdapter(this));
		cancelButton.addActionListener(new AblaufPlanActionAdapter(this));
		helpButton.addActionListener(new AblaufPlanActionAdapter(this));
		printButton.addActionListener(new AblaufPlanActionAdapter(this));
		// Only mouse clicks refresh the enabling; toggling the checkbox with the keyboard reaches
		// taste, which ignores the space key.
		this.benutzen.addMouseListener(new AblaufPlanMouseAdapter(this));
		aktuellButton.addActionListener(new AblaufPlanActionAdapter(this));
		hgbButton.addActionListener(new AblaufPlanActionAdapter(this));
		leerButton.addActionListener(new AblaufPlanActionAdapter(this));
		// Enter saves and Escape closes while a button or the checkbox has the focus; the text
		// area keeps Enter for its line breaks.
		for (JComponent c : new JComponent[] { okButton, cancelButton, helpButton, printButton, aktuellButton, hgbButton, leerButton, benutzen })
			c.addKeyListener(new AblaufPlanTastenAdapter(this));

		woGroup.add(links);
		woGroup.add(mitte);
		woGroup.add(rechts);

		// Flags from the settings choose between the larger and smaller icon files and whether
		// tooltips are shown.
		this.setIcons(einstellungen.getIcons());
		this.setToolTips(einstellungen.getToolTips());

		this.RadioButtonsInit();
		}
    public void create()
    	{
    	// Closing only hides the frame, so open can show the same instance again.
    	this.setDefaultCloseOperation(HIDE_ON_CLOSE);
		this.gridbag = new GridBagLayout();
        this.constraints = new GridBagConstraints();
		this.mainPanel.setLayout(gridbag);
		this.logoPanel.setLayout(gridbag);
		
		this.textScrollPane = new JScrollPane(this.textfeld);

		// The logo panel stacks its six components in column 0 of its own grid; every block sets
		// fill itself because constr leaves fill unchanged.
		this.constr(0, 0, 1, 1); // --> logo
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.logoLabel, this.constraints);
        this.logoPanel.add(this.logoLabel);

		this.constr(0, 1, 1, 1); // --> logo
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.logoTextLabel, this.constraints);
        this.logoPanel.add(this.logoTextLabel);

		this.constr(0, 2, 1, 1); // --> links
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.links, this.constraints);
        this.logoPanel.add(this.links);
		this.constr(0, 3, 1, 1); // --> mitte
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.mitte, this.constraints);
        this.logoPanel.add(this.mitte);
		this.constr(0, 4, 1, 1); // --> rechts
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.rechts, this.constraints);
        this.logoPanel.add(this.rechts);

		this.constr(0, 5, 1, 1); // --> benutzen
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.benutzen, this.constraints);
        this.logoPanel.add(this.benutzen);

		// Main grid: the title and both list buttons sit in column 0 with Leeren beside them, and
		// help and print sit in column 3. The text area spans columns 0 to 2 of row 3 with the
		// logo panel to its right, and OK and cancel are in row 4.
		this.constr(0, 0, 1, 1); // --> Titel
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.titelLabel, this.constraints);
        this.mainPanel.add(this.titelLabel);

		this.constr(0, 1, 1, 1); // --> Aktuell-Liste
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.aktuellButton, this.constraints);
        this.mainPanel.add(this.aktuellButton);

		this.constr(0, 2, 1, 1); // --> Hintergründe
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.hgbButton, this.constraints);
        this.mainPanel.add(this.hgbButton);

        this.constr(1, 1, 1, 1); // --> Leeren
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(this.leerButton, this.constraints);
        this.mainPanel.add(this.leerButton);

        this.constr(3, 1, 1, 1); // --> helpButton
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(helpButton, this.constraints);
        this.mainPanel.add(helpButton);

        this.constr(3, 2, 1, 1); // --> printButton
        this.constraints.fill = GridBagConstraints.BOTH;
        this.gridbag.setConstraints(printButton, this.constraints);
        this.mainPanel.add(printButton);
		
		// With fill NONE the scroll pane keeps the text area's preferred 10-row, 40-column size
		// instead of stretching.
		this.constr(0, 3, 3, 1); // --> textfeld
        this.constraints.fill = GridBagConstraints.NONE;
        this.gridbag.setConstraints(this.textScrollPane, this.constraints);
        this.mainPanel.add(this.textScrollPane);
		
		this.constr(3, 3, 1, 1); // --> LogoPanel
        this.constraints.fill = GridBagConstraints.NONE;
        this.gridbag.setConstraints(this.logoPanel, this.constraints);
        this.mainPanel.add(this.logoPanel);

		this.constr(0, 4, 1, 1); // --> OK
        this.constraints.fill = GridBagConstraints.NONE;
        this.gridbag.setConstraints(this.okButton, this.constraints);
        this.mainPanel.add(this.okButton);

		this.constr(1, 4, 1, 1); // --> Abbrechen
        this.constraints.fill = GridBagConstraints.NONE;
        this.gridbag.setConstraints(this.cancelButton, this.constraints);
        this.mainPanel.add(this.cancelButton);
		
        mainPanel.setBorder(new LineBorder(null,1));
        logoPanel.setBorder(new LineBorder(null,1));

        // Wrapping the whole panel in a scroll pane keeps every control reachable when the frame
        // is made smaller than the layout.
        this.fensterScrollPane = new JScrollPane(mainPanel);
        this.getContentPane().add(this.fensterScrollPane);
        this.pack();
    	}

    //Mouseevent für MouseAdapter
    public void mouse(MouseEvent ev)
    	{
    	Object q = ev.getSource();
    	if(q == this.benutzen)
    		{
			// A click returns to checkbox-driven enabling, which nachLaden had switched off.
			this.aktualisierungMouse = true;
			this.setStatus();
    		}
    	}
    // ActionEvent für ActionAdapter
    public void menuEvent(ActionEvent ae)
    	{
		Object q = ae.getSource();
    	// OK saves and hides. Cancel hides and then init reloads the stored plan, discarding
    	// edits. Print saves without hiding, so the stored plan matches the text area before
    	// openPrinter is called.
    	if(q == this.okButton) this.speichern(true);
    	else if(q == this.cancelButton) { this.close(); this.init(); }
    	else if(q == this.helpButton) this.lobet.hilfe(Hilfe.S_ABLAUFPLAN);
    	else if(q == this.aktuellButton) this.addAktuell();
    	else if(q == this.hgbButton) this.addHintergrund();
    	else if(q == this.leerButton) this.leeren();
    	else if(q == this.printButton) { this.speichern(false); this.lobet.openPrinter(PrinterGUI.ABLAUFPLAN); }
    	}
    //Tastaturevent für Keyadapter
    public void taste(KeyEvent ke)
    	{
    	  // The adapter passes both keyTyped and keyPressed events; typed events report
    	  // VK_UNDEFINED, so each Enter or Escape acts only once, on the press.
    	  int keyCode = ke.getKeyCode();
    	  switch(keyCode)
    	  	{
    	  	case KeyEvent.VK_UNDEFINED:break;
    	  	case KeyEvent.VK_ESCAPE:
    	  		{
    	  		this.close();
    	  		this.init();
    	  		break;
    	  		}
    	  	case KeyEvent.VK_ENTER:
    	  		{
    	  		d.out("Enter gedrückt!");
    	  		this.speichern(true);
    	  		break;
    	  		}
    	  	}
    	}
    private void leeren()
    	{
    	this.textfeld.setText("");
    	}
    private void addAktuell()
    	{
		// Appends one line per entry of the current list to the current text: slot tag, type tag,
		// statistics and title.
		String ausgabe = this.textfeld.getText();
		String zeile = "";
			String statistik = "";

		int max = daten.getSize(Schirm.AKT);
		int min = 0;
		int strophen = 0;
		int anfaenge = 0;
		int bridge = 0;
		int zaehlen = 1;
		int refrain = 0;
		if (max>0) //nur wenn Einträge drin sind
			{
			for (int i=0;i<max;i++)
				{
				// For each entry, labels 0 to 9 are searched for one equal to i; the first match
				// sets the tag and ends the search.
				min = 0;
				strophen = 0;
				statistik = "";
				zaehlen = 1;
				while (zaehlen != 0 && min < 10)
					{
					if (daten.getLabel(min) == i)
						{
						zeile = "["+min+"] ";
						zaehlen = 0;
						}
					min++;
					}
				// Label 10 is checked on its own and, when it also equals i, replaces a numbered
				// tag with [L].
				if (daten.getLabel(10) == i)
					{
					zeile = "[L] ";
					zaehlen = 0;
					}
				// Untagged lines get four spaces, the width of tags such as "[3] ", so the columns
				// stay aligned.
				if (zaehlen != 0) { zeile = "    "; }
				Aktuell akt = daten.getAkt(i);
				switch (akt.getTyp())
					{
					case Aktuell.LIED:
						{
						zeile = zeile+"[L] ";
						Lied lied = akt.getLied();
						// After setAuswahl, the loop runs getMaxStrophen times, reading one verse
						// with getStrophe and then calling getNextStrophe. It counts verses marked
						// as a start and notes whether any verse is a refrain or a bridge.
						strophen = lied.getMaxStrophen();
						lied.setAuswahl();
						bridge = 0;
						refrain = 0;
						anfaenge = 0;
							Strophe s;
						for (int j = 1;j<=strophen;j++)
							{
							s = lied.getStrophe();
							if (s.getAnfang()) 
								{
								anfaenge++;
								}
							if (s.getRefrain())
								{
								refrain = 1;
								}
							if (s.getBridge())
								{
								bridge = 1;
								}
							lied.getNextStrophe();
							}
						// The statistics are a two-digit start count, '+' if any refrain or else
						// '/', a two-digit verse count, and 'B' if any bridge or else a space. For
						// example, 3 starts, a refrain, 5 verses and no bridge give "03+05 ".
						// Counts above 99 widen the column.
						if (anfaenge<10) statistik = "0";
						statistik = statistik+anfaenge;				
						if (refrain!=0) statistik = statistik+"+";
												else statistik = statistik+"/";
						if (strophen<10) statistik = statistik+"0";
						statistik = statistik+strophen;
						if (bridge!=0) statistik = statistik+"B";
											else statistik = statistik+" ";
						break;
						}
					case Aktuell.TEXT:
						{
						zeile = zeile+"[T] ";
						// Six spaces match the width of the song statistics.
						statistik = "      ";
						break;
						}
					case Aktuell.BILD:
						{
						zeile = zeile+"[B] ";
						statistik = "      ";
						break;
						}
					}
				// Example line: "[3] [L] 03+05 Title". Each line is preceded by a newline, so the
				// listing starts below the existing text.
				zeile = zeile+statistik+" ";
				ausgabe = ausgabe+"\n"+zeile+akt.getTitel();
				zeile = "";
				statistik = "";
				}
			}
		this.textfeld.setText(ausgabe);
    	}
    private void addHintergrund()
    	{
    	// Adds a heading with the <f> tag used in the default plan text, then one line per
    	// background slot 0 to 9 that holds a picture index, as "[slot] index title". For example,
    	// slot 2 holding picture 7 gives "[2] 7 " followed by its title. Slots holding -1 only go
    	// to debug output.
    	String ausgabe = textfeld.getText()+"\nHintergrundbilder:<f>\n";
		String titel = "";
		for (int i=0;i<10;i++)
			{
			if (daten.gethgBild(i) == -1) d.out(""+i+" = -1");
			else
				{
				Bild b = daten.getBild(daten.gethgBild(i));
				ausgabe = ausgabe+"["+i+"] "+daten.gethgBild(i)+" "+b.getTitel()+"\n";
				}
			}
		textfeld.setText(ausgabe);
    	}
	private void constr(int x, int y, int bw, int bh)
		{
		// Sets only position and span on the shared constraints; fill and every other field keep
		// their previous values.
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = bw;
		constraints.gridheight = bh;
		}
    private void speichern(boolean schliessen)
    	{
    	int position =0;
    	// With no radio button selected the position falls back to RECHTS.
    	if (links.isSelected()) position = AblaufPlan.LINKS;
    	else if (mitte.isSelected()) position = AblaufPlan.MITTE;
    	else position = AblaufPlan.RECHTS;
    	// Updates in place the AblaufPlan object that init fetched; the logo name and index are
    	// left as they are.
    	this.ablauf.setAblaufPlan(textfeld.getText(), position, benutzen.isSelected());
    	if (schliessen) this.close();
    	}
	public void nachLaden()
		{
		// Uses the page font size from the settings in a monospaced font, which keeps the
		// space-padded columns from addAktuell aligned.
		int a = daten.getEinstellungen().getSeitenFontSize();
		Font font = new Font("Monospaced",Font.PLAIN,a);
		this.textfeld.setFont(font);
		this.setBounds(0,0,600,400);
		// setStatus now also honours the stored logo flag, until the checkbox is clicked.
		this.aktualisierungMouse = false;
        this.init();
		}


	public void close()
		{
		setVisible(false);
		}
	public void open()
		{
		// Hidden while init reloads and the frame is deiconified, then moved to the top-left
		// corner and shown again.
		setVisible(false);
		init();
		try
			{
			this.setIcon(false);
			}
		catch (Exception ex)
			{
			// setIcon throws a PropertyVetoException when a listener vetoes the change; the error
			// is reported and opening carries on.
			System.err.println("Fehler beim Deiconifizieren der AblaufPlanGUI");
			JOptionPane.showMessageDialog(this,"Fehler beim deiconifizieren!","DeIconifizieren",JOptionPane.ERROR_MESSAGE);	
			}
		this.setLocation(0,0);
		setVisible(true);
		}
	
	private void setToolTips()
		{
		if (einstellungen.getToolTips())
			{
			}
		}
	private void RadioButtonsInit()
		{
		}
    private void setToolTips(boolean ja)
    	{
    	if (ja)
    		{
    		this.helpButton.setToolTipText("Hilfe zum Ablaufplan");
    		this.printButton.setToolTipText("Ablaufplan Drucken");
    		}
    	else
    		{
    		helpButton.setToolTipText(null);
    		this.printButton.setToolTipText(null);
    		}
    	}
    private void setIcons(boolean an)
    	{
    	if (an)
    		{
    		// Resources resolve relative to the LoBeT class; true picks the files named 24, false
    		// the files named 16.
    		this.helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp24.gif")));
    		this.printButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Print24.gif")));
    		}
    	else
    		{
    		helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp16.gif")));
    		this.printButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Print16.gif")));
    		}
    	}

	}
