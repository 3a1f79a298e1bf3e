/*
 * Shows a Swing internal frame where the user picks font sizes and font families for headings and
 * body text, chooses a print service, previews and prints an object of a given type built from
 * Daten. The constructor runs initGUI, then init, then create: combos and listeners are filled
 * first, the saved PrintSetupValues are loaded into them, and the GridBag layout is built.
 * open(typ) sets the type and reloads the settings before showing the frame. Printing goes through
 * drucken: pageSetup picks a service if none is chosen yet, schriftenMerken saves the combo
 * choices, and a LoBeTPrintableObject is sent as a PRINTABLE SimpleDoc with aset. Once chosen,
 * prserv is kept, so later prints skip the dialog.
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
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class PrinterGUI extends JInternalFrame
{
  public static final long serialVersionUID = 1;
  
  /**
   * Values for typ. init gives LIED and ABLAUFPLAN their own title; every other value, including
   * the initial 0, gets the generic title.
   */
  public static final int LIED = 1;
  public static final int TEXT = 2;
  
  public static final int LIEDLISTE = 3;
  public static final int TEXTLISTE = 4;
  public static final int AKTLISTE = 5;
  
  public static final int ABLAUFPLAN = 6;

  final String sCrLf           = System.getProperty("line.separator");
  final String sPrintFile      = "PrintFile.ps";
  /**
   * Printed to stderr by pageSetup when neither a lookup result nor a default printer exists.
   */
  final String sErrNoPrintService = sCrLf + "Es ist kein passender Print-Service installiert.";
  
  private String titel = "";

  String s2ndParm = null;

  /**
   * Flavor: alleinstehend - Wer soll das ausführen: Ein Mensch?
   * Oder Programme? Und welches Programm?
   */
  DocFlavor flavor = DocFlavor.SERVICE_FORMATTED.PRINTABLE;

  /**
   * Liste von diversen Druckattributen für diesen einen Druckjob.
   */
  PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();

  /**
   * Default-Drucker des Systems.
   */
  PrintService prservDflt = PrintServiceLookup.lookupDefaultPrintService();
  /**
   * Liste von maßgeschneiderten Printservices für alle Flavors
   * und alle Attribute des Druckjobs.
   */
  PrintService[] prservices = PrintServiceLookup.lookupPrintServices(
    flavor, aset);
  /**
   * Der für diesen Druckjob ausgewählte Print-Service.
   * Muß nicht unbedingt der Default-Service sein,
   * kann einer von allen der angebotenen Drucker sein.
   * Braucht nicht persistent gespeichert werden.
   */
  PrintService prserv = null;
  

  /**
   * Replaced in the constructor by a Debug built with the real debug flag.
   */
  private Debug d = new Debug(false);
  private boolean debug = false;

  private JPanel mainPanel    = new JPanel();
  private JPanel wasPanel     = new JPanel();
  private JPanel druckPanel   = new JPanel();

  private EmptyBorder border5 = new EmptyBorder(5,5,5,5);
  /**
   * Shared by constr and create. GridBagLayout.setConstraints stores a copy per component, so one
   * constraints object can be reused for every component.
   */
  private GridBagConstraints  constraints;
  private GridBagLayout gridbag;
  
  private JLabel titelLabel       = new JLabel("Drucken");
  private JLabel uSchriftLabel    = new JLabel("Überschrift");
  private JLabel nSchriftLabel    = new JLabel("normal");
  private JLabel sSizeLabel       = new JLabel("Schriftgröße: ");
  private JLabel sArtLabel        = new JLabel("Schriftart: ");
  private JLabel leerLabel        = new JLabel("  ");
  
  private JButton okButton        = new JButton("Drucken");
  private JButton cancelButton    = new JButton("Abbrechen");
  private JButton aktuellButton   = new JButton("Aktuell-Liste hinzufügen");
  private JButton helpButton      = new JButton();
  private JButton pageButton      = new JButton();
  private JButton prevButton      = new JButton();

  /**
   * The size combos hold "1" to "150", so a size maps to index size - 1.
   */
  private JComboBox uFontSize     = new JComboBox();
  private JComboBox normalFontSize = new JComboBox();
  private JComboBox uFontArt      = new JComboBox();
  private JComboBox normalFontArt = new JComboBox();
  
  private Daten daten;
  private LoBeT lobet;
  private Einstellungen einstellungen;

  /** Typ des zu druckenden Objekts: Lied, Text, Ablauf usw. */
  private int typ;

  
  /**
   * Order matters: init calls setSelectedIndex on combos that only initGUI fills, and
   * setSelectedIndex throws IllegalArgumentException for an index outside the items. einstellungen
   * must be set before initGUI because setIcons and setToolTips read it.
   */
  public PrinterGUI(LoBeT parent, Daten daten, boolean debugmodus)
  {
    d = new Debug(debugmodus);
    debug = debugmodus;
    this.setTitle("Drucken");
    this.daten = daten;
    this.einstellungen = daten.getEinstellungen();
    this.lobet = parent;

    this.setBounds(0,0,480,400);

    initGUI();
    init();
    create();

    this.setResizable(true);
    this.setMaximizable(true);
    this.setIconifiable(true);
    this.setClosable(true);

    this.setVisible(true);
  }

  public void init()
  {
    // Fetched again each time, so a reload shows the settings that daten holds now.
    einstellungen = daten.getEinstellungen();

    switch (typ)
    {
    case LIED: 
      titelLabel.setText("Lied drucken");
      break;
    case ABLAUFPLAN: 
      titelLabel.setText("Ablauf drucken");
      break;

    default:
      titelLabel.setText("Etwas drucken");
      break;
    }
    PrintSetupValues psv = einstellungen.getPrintSetupValues();
    // Stored sizes are 1-based. For example, size 12 selects index 11. A stored size outside
    // 1..150 makes setSelectedIndex throw.
    uFontSize.setSelectedIndex(psv.getUeberschriftFontSize() - 1);
    normalFontSize.setSelectedIndex(psv.getNormalFontSize() - 1);

    // Font families are stored as plain indices into the six fontNamen entries added in initGUI.
    uFontArt.setSelectedIndex(psv.getUeberschriftFontArt());
    normalFontArt.setSelectedIndex(psv.getNormalFontArt());
  }

  public void initGUI()
  {
    okButton.addActionListener(new PrinterGUIActionAdapter(this));
    cancelButton.addActionListener(new PrinterGUIActionAdapter(this));
    helpButton.addActionListener(new PrinterGUIActionAdapter(this));
    prevButton.addActionListener(new PrinterGUIActionAdapter(this));
    pageButton.addActionListener(new PrinterGUIActionAdapter(this));
    for (JButton b : new JButton[] { okButton, cancelButton, helpButton, prevButton, pageButton })
      b.addKeyListener(new PrinterGUITastenAdapter(this));

    // i runs 1..150, so the item at index i-1 shows the text i.
    for (int i=1; i < 151; i++)
    {
      uFontSize.addItem("" + i);
      normalFontSize.addItem("" + i);
    }

    // Index 13 shows "14" and index 11 shows "12". These start-up values are overwritten by init.
    uFontSize.setSelectedIndex(13);
    normalFontSize.setSelectedIndex(11);

    for (int i=0; i<6; i++)
    {
      uFontArt.addItem(TextEinstellungen.fontNamen[i]);
      normalFontArt.addItem(TextEinstellungen.fontNamen[i]);
    }
    uFontArt.setSelectedIndex(4);
    normalFontArt.setSelectedIndex(4);

    setIcons(einstellungen.getIcons());
    setToolTips(einstellungen.getToolTips());
    RadioButtonsInit();
    // Field initializers run before the constructor body, so prservices was looked up while aset
    // was still empty. A4 only affects the dialog and the print job.
    aset.add(MediaSizeName.ISO_A4);
  }

  public void create()
  {
    // Closing only hides the frame, so open can show the same instance again.
    this.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
    gridbag =  new GridBagLayout();
    constraints = new GridBagConstraints();

    mainPanel.setLayout(gridbag);
    wasPanel.setLayout(gridbag);
    druckPanel.setLayout(gridbag);
    
    // Druck-Was-Area
    constr(0, 0, 2, 1);
    // constr sets only position and span. fill is set again for each component because the reused
    // constraints object keeps its last value.
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(titelLabel, constraints);
    wasPanel.add(titelLabel);

    constr(1, 1, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(uSchriftLabel, constraints);
    wasPanel.add(uSchriftLabel);

    // Empty spacer in column 2 between the heading column (1) and the normal-text column (3).
    constr(2, 1, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(leerLabel, constraints);
    wasPanel.add(leerLabel);

    constr(3, 1, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(nSchriftLabel, constraints);
    wasPanel.add(nSchriftLabel);

    constr(0, 2, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(sSizeLabel, constraints);
    wasPanel.add(sSizeLabel);

    constr(1, 2, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(uFontSize, constraints);
    wasPanel.add(uFontSize);

    constr(3, 2, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(normalFontSize, constraints);
    wasPanel.add(normalFontSize);

    constr(0, 3, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(sArtLabel, constraints);
    wasPanel.add(sArtLabel);

    constr(1, 3, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(uFontArt, constraints);
    wasPanel.add(uFontArt);

    constr(3, 3, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(normalFontArt, constraints);
    wasPanel.add(normalFontArt);

    // Drucken-Area
    constr(0, 0, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    // druckPanel stacks the help, page setup and preview buttons in column 0, rows 0 to 2.
    gridbag.setConstraints(helpButton, constraints);
    druckPanel.add(helpButton);

    constr(0, 1, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(pageButton, constraints);
    druckPanel.add(pageButton);
    
    constr(0, 2, 1, 1);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(prevButton, constraints);
    druckPanel.add(prevButton);
    
    // Dialog-Area
    constr(0, 0, 2, 4);
    constraints.fill = GridBagConstraints.BOTH;
    // In mainPanel, wasPanel covers columns 0-1 and rows 0-3, druckPanel covers column 2 and rows
    // 0-2, and the OK and cancel buttons sit in row 4.
    gridbag.setConstraints(wasPanel, constraints);
    mainPanel.add(wasPanel);
    
    constr(2, 0, 1, 3);
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(druckPanel, constraints);
    mainPanel.add(druckPanel);
    
    constr(1, 4, 1, 1);
    // NONE keeps OK and cancel at their preferred size, where the other components stretch.
    constraints.fill = GridBagConstraints.NONE;
    gridbag.setConstraints(okButton, constraints);
    mainPanel.add(okButton);

    constr(2, 4, 1, 1);
    constraints.fill = GridBagConstraints.NONE;
    gridbag.setConstraints(cancelButton, constraints);
    mainPanel.add(cancelButton);

    mainPanel.setBorder(new LineBorder(null, 1));
    wasPanel.setBorder(new LineBorder(null, 1));
    druckPanel.setBorder(new LineBorder(null, 1));
    
    getContentPane().add(mainPanel);
    // pack sizes the frame to its preferred size, which replaces the 480x400 bounds set in the
    // constructor.
    pack();
  }

  public void menuEvent(ActionEvent e)
  {
    // Dispatch goes by source. prevButton shows the pages as drucken() would print them.
    Object source = e.getSource();
    if (source == okButton)
    {
      drucken();
    }
    else if (source == cancelButton)
    {
      close();
    }
    else if (source == helpButton)
    {
      // The help topic is S_ABLAUFPLAN whatever typ is being printed.
      lobet.hilfe(Hilfe.S_ABLAUFPLAN);
    }
    else if (source == pageButton)
    {
      pageSetup();
    }
    else if (source == prevButton)
    {
      // Saves the combo choices to the settings first, so the settings match the combos when the
      // preview object is built from daten.
      schriftenMerken();
      new LoBeTPrintableObject(typ, daten).vorschau(getDesktopPane());
    }
  }

  /**
   * Only the buttons carry this listener, so the keys work only while one of them has focus.
   * Escape hides the frame, Enter prints, and other keys are ignored.
   */
  public void taste(KeyEvent e)
  {
    int code = e.getKeyCode();

    switch (code)
    {
      case KeyEvent.VK_ESCAPE:
        close();
        break;
      case KeyEvent.VK_ENTER:
        d.out("Enter gedrückt!");
        drucken();
        break;
    }
  }

  private void constr(int x, int y, int partWidth, int partHeight)
  {
    constraints.gridx = x;
    constraints.gridy = y;
    constraints.gridwidth = partWidth;
    constraints.gridheight = partHeight;
  }

  /**
   * If the dialog is cancelled, prserv stays null and nothing is printed. The frame then stays
   * open, and it also stays open after a PrintException. Only a print that completes closes it.
   */
  private void drucken()
  {
    boolean erfolg = false;

    try
    {
      if (null == prserv)
      {
        d.out("Kein PageSetup gemacht!");
        // On the first print this opens the service dialog. Later calls reuse the service chosen
        // then.
        pageSetup();
      }
      if (null != prserv)
      {
        d.out("ASET: " + aset);
        d.out("Ausgewaehlter Print-Service:");
        d.out("\t\t\t" + prserv);

        printPrintServiceAttributesAndDocFlavors(prserv);

        // Writes straight to stdout, so this appears even when debug is off.
        System.out.print("create Printjob..");
        DocPrintJob job = prserv.createPrintJob();

        // Saves the font choices before the printable is built, matching the preview path.
        schriftenMerken();

        LoBeTPrintableObject druckObjekt = new LoBeTPrintableObject(typ, daten);
        // The flavor is SERVICE_FORMATTED.PRINTABLE, so the service renders druckObjekt itself.
        // The doc has no attributes of its own.
        SimpleDoc doc = new SimpleDoc(druckObjekt, flavor, null);

        d.out("Drucke");
        // aset carries A4 plus whatever the user changed in the print dialog.
        job.print(doc, aset);

        d.out("Dingens ist erfolgreich gedruckt.");
        erfolg = true;
      }
    }
    catch (PrintException e)
    {
      System.err.println(e);
      JOptionPane.showMessageDialog(this, "Der Druck ist fehlgeschlagen: " + e.getMessage(), "Drucken",
        JOptionPane.ERROR_MESSAGE);
    }
    if (erfolg)
    {
      close();
    }
  }

  /**
   * The current choices are written back to the settings before printing or the preview, in the
   * same 1-based size form that init() reads.
   */
  private void schriftenMerken()
  {
    PrintSetupValues psv = new PrintSetupValues(
      uFontSize.getSelectedIndex() + 1,
      normalFontSize.getSelectedIndex() + 1,
      uFontArt.getSelectedIndex(),
      normalFontArt.getSelectedIndex());
    einstellungen.setPrintSetupValues(psv);
  }

  /**
   * Reloads the title and combo selections from the current settings.
   */
  public void nachLaden()
  {
    init();
  }

  public void close()
  {
    setVisible(false);
  }

  public void open(int typ)
  {
    // typ must be set before init so the title matches the new type.
    this.typ = typ;

    setVisible(false);
    init();

    try
    {
      // Restores the frame if it was iconified. A veto shows an error dialog but the frame is
      // still shown.
      setIcon(false);
    }
    catch (Exception e)
    {
      System.err.println("Fehler beim Deiconifizieren der EinstellungenGUI");
      JOptionPane.showMessageDialog(this,
        "Fehler beim deiconifizieren!",
        "DeIconifizieren",
        JOptionPane.ERROR_MESSAGE);
    }
    this.setLocation(0, 0);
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

  private void pageSetup()
  {
    // With this at -1 the range check below fails, so the dialog branch runs.
    int print_service_to_use = -1;

    // Falls back to the default printer only when the flavor lookup found nothing. With no default
    // either, prserv is left as it was and nothing prints.
    if ((null == prservices) || (0 >= prservices.length) )
    {
      if (null != prservDflt)
      {
        System.err.println("Nur Default-Printer, da lookupPrintServices fehlgeschlagen.");
        prservices = new PrintService[1];
        prservices[0] = prservDflt;
      }
      else
      {
        System.err.println(sErrNoPrintService);
        return;
      }
    }
    d.out("Print-Services:");
    for (int i=0; i<prservices.length; i++)
    {
      // Marks the entry that is the same object as the default service.
      d.out("\t"+i+":"+"\t"+prservices[i]+(prservDflt!=prservices[i] ? "" : " (Default)"));
    }
    if (0 <= print_service_to_use && print_service_to_use < prservices.length)
    {
      prserv = prservices[print_service_to_use];
    }
    else
    {
      // printDialog throws IllegalArgumentException when the default service is not in the offered
      // list. prservDflt then stays null for the rest of this frame's life.
      if (!Arrays.asList(prservices).contains(prservDflt))
      {
        prservDflt = null;
      }
      // Returns null on cancel, otherwise the selected service. The user's choices are written
      // back into aset, which the print job reuses.
      prserv =
        ServiceUI.printDialog(null,
                              50, 50,
                              prservices, prservDflt,
                              null,
                              aset);
    }
  }

  /**
   * Tooltips go only on the icon buttons. Passing null removes them.
   */
  private void setToolTips(boolean enabled)
  {
    if (enabled)
    {
      helpButton.setToolTipText("Hilfe zum Drucken");
      prevButton.setToolTipText("Druckvorschau");
      pageButton.setToolTipText("Druckeigenschaften");
    }
    else
    {
      helpButton.setToolTipText(null);
      prevButton.setToolTipText(null);
      pageButton.setToolTipText(null);
    }
  }

  private void setIcons(boolean icons)
  {
    // Picks the 24-pixel icons when icons is true and the 16-pixel ones otherwise. They are loaded
    // as resources relative to the LoBeT class.
    if (icons)
    {
      helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp24.gif")));
      prevButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/PrintPreview24.gif")));
      pageButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/PageSetup24.gif")));
    }
    else
    {
      helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp16.gif")));
      prevButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/PrintPreview16.gif")));
      pageButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/PageSetup16.gif")));
    }
  }

  /**
   * Gibt die Attribute und MIME-Typen des übergebenen PrintService auf stdout aus.
   */
  private void printPrintServiceAttributesAndDocFlavors(PrintService service)
  {
    // Holds the previous flavor's MIME type so that repeats in a row are printed once.
    Object mime_type_prev = null;
    // Liste von Attributen dieses Druckdienstes, z.B. den Namen des Dienstes
    Attribute[] printServiceAttributes =
      service.getAttributes().toArray();
    DocFlavor[] docFlavors =
      service.getSupportedDocFlavors();

    if ((null != printServiceAttributes) && (0 < printServiceAttributes.length))
    {
      for (int iAtt=0; iAtt<printServiceAttributes.length; iAtt++)
      {
        // Uses System.out directly, so this output ignores the debug flag.
        System.out.println("\t\t\tPrintService-Attribute["+iAtt+"]: "
          + printServiceAttributes[iAtt].getName()
          + " = "
          + printServiceAttributes[iAtt] );
      }
    }

    if ((null != docFlavors) && (0 < docFlavors.length))
    {
      for (int iDocF=0; iDocF<docFlavors.length; iDocF++)
      {
        String mime_type = docFlavors[iDocF].getMimeType();
        // aufeinanderfolgende gleiche MIME-Typen nur einmal ausgeben
        if (null != mime_type && !mime_type.equals(mime_type_prev))
        {
          System.out.println("\t\t\tPrintService-DocFlavor-Mime["+iDocF+"]: " + mime_type);
        }
        // Updated even when mime_type is null. A run of a, a, b, a prints a, b, a.
        mime_type_prev = mime_type;
      }
    }
  }

}
