/*
 * Shows one kind of entry from the shared Daten store in an internal window, with a list on the
 * left and a view or editor on the right; Typ picks songs, texts, pictures, the Aktuell list or
 * search results. The constructors set Typ, Daten and LoBeT, then create() builds menus, toolbar,
 * panels and the split pane, and menuEvent maps each control's event to an action. aktualisieren()
 * and auswahl() copy the selected entry's current page into the panels, and speichern() splits
 * edited text back into pages of maxZeile lines. The flags neu and nachSave decide through
 * setStatus() which controls are usable.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileFilter;

/**
 * Each instance serves one Typ for its whole life. Typ decides the menus and toolbar buttons,
 * which panel sits on the right, and which Daten vector the list shows. It is also the index into
 * the TITEL, TITELS and TITELN arrays and the kind passed to Daten on every call.
 */
public class Schirm extends JInternalFrame {
    /**
     * The four-argument constructor replaces this with an instance built from its debug flag.
     * Every d.out and d.Jout call in the class goes through whichever instance is current at that
     * moment.
     */
    private Debug d = new Debug(false);

    //	~ Statische Variablen/Initialisierungen ----------------------------------------------

    public static final long serialVersionUID = 1L;

    //	~ Datenelemente ------------------------------------------------------------

    /**
     * Split-Pane.
     */
    private JSplitPane sP;

    /**
     * Liste.
     */
    private JList list;

    /**
     * Schirm-Element.
     */
    private JScrollPane listScrollPane, pictureScrollPane, textScrollPane, liedScrollPane;

    /**
     * Bildschirmauflösung.
     */
    private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

    /**
     * Schirm-Element.
     */
    private SchirmBild sb = new SchirmBild(screen.width, screen.height, this);

    /**
     * Schirm-Element.
     */
    private JPanel textPanel, liedPanel, listPanel, ButtonPanel, tisch, lastPanel;

    /**
     * Layout-Manager.
     */
    private GridBagLayout gridbag;

    /**
     * Layout-Manager.
     */
    private GridBagConstraints constraints;

    /**
     * Layout-Manager.
     */
    private BorderLayout bord;

    /**
     * Lobet.
     */
    private LoBeT lobet;

    /**
     * Bilddateiauswahldialog.
     */
    private JFileChooser jfc;

    /**
     * Zuletzt gewählte Datei.
     */
    private File lastFile;

    /**
     * Beschriftung.
     */
    private JLabel Titel = new JLabel("Titel"), textTitel = new JLabel("Titel"), Strophennummer;

    /**
     * Text.
     */
    private JTextField[] Zeile, textZeile;

    /**
     * Text.
     */
    private JTextArea liedTextfeld, textTextfeld;
    /**
     * Number of lines on one page (Strophe).
     */
    private static final int maxZeile = Strophe.maxZeile;

    /**
     * Beschriftung.
     */
    private JLabel leer1 = new JLabel(" "), leer2 = new JLabel(" "), leer3 = new JLabel(" "), leer4 = new JLabel(" ");

    /**
     * Buttons.
     */
    private JButton nextSeButton = new JButton("nächste Seite"), textNextSeButton = new JButton("nächste Seite"),
            vorSeButton = new JButton("vorherige Seite"), textVorSeButton = new JButton("vorherige Seite"), ubernehmenButton = new JButton("Übernehmen"),
            textUbernehmenButton = new JButton("Übernehmen"), cancelButton = new JButton("Abbrechen"), textCancelButton = new JButton("Abbrechen"),
            hochButton = new JButton(), runterButton = new JButton();

    /**
     * Funktionsliste.
     */
    private JToolBar bar;

    /**
     * Knopf.
     */
    private JButton neuButton = new JButton(), saveButton = new JButton(), delButton = new JButton(), aktButton = new JButton(), 
            refreshButton = new JButton(), gogoButton = new JButton(), copyButton = new JButton(), helpButton = new JButton();

    /**
     * Popupmenü.
     */
    private JPopupMenu popup = new JPopupMenu("Bearbeiten");

    /**
     * Menü.
     */
    private JMenuItem cutItem = new JMenuItem("Ausschneiden"), kopierItem = new JMenuItem("Kopieren"),
            einfugItem = new JMenuItem("Einfügen");

    /**
     * Flag.
     */
    private JCheckBox Refrain = new JCheckBox("Refrain"), sanfang = new JCheckBox("Strophenanfang"),
            bridge = new JCheckBox("Brücke");

    /**
     * Daten.
     */
    private Daten daten;

    /**
     * Schirmtyp.
     */
    private int Typ, dialog;

    private Vector liste = new Vector(1, 1);

    /**
     * Flag.
     */
    private boolean neu = true, nachSave = true;

    /**
     * Lied.
     */
    private Lied lied;

    /**
     * Strophe.
     */
    private Strophe strophe;

    /**
     * Text.
     */
    private Text text;

    /**
     * Bild.
     */
    private Bild bild;

    /**
     * Aktuell.
     */
    private Aktuell aktuell, suchi;

    /**
     * Tokenizer.
     */
    private StringTokenizer st;

    /**
     * Schriftgröße der Textfelder.
     */
    private int fontSize = 12;

    /**
     * Flag.
     */
    private boolean liedSeitenNeu = true, textSeitenNeu = true;

    /**
     * Ablage ;-).
     */
    private Transferable transfer;

    /**
     * Zwischenablage.
     */
    private Clipboard sysClip = Toolkit.getDefaultToolkit().getSystemClipboard();

    /**
     * Notfallspeicher, wird bei Speichermangel freigegeben.
     */
    private byte[] mem = new byte[5000000];
    /**
     * neu() sets this to false before an image file is read and to true once ImageIO has returned
     * an image. The OutOfMemoryError handler reads it to choose which of its two warning texts to
     * show.
     */
    private boolean memBaer = false;

    //	Typangaben

    public static final int LIED = 0;

    /**
     * The type constants double as indexes into TITEL, TITELS and TITELN and as the kind argument
     * for Daten. staffel() and kachel() also use them as position multipliers, so their values fix
     * where each window is placed.
     */
    public static final int TEXT = 1;

    /**
     * On the BILD screen the right side shows sb rather than an editable panel. Pictures are
     * stored when they are imported or replaced, not through speichern().
     */
    public static final int BILD = 2;

    /**
     * The AKT and SUCH lists hold Aktuell entries that wrap a song, a text or a picture. The panel
     * shown for them depends on the wrapped entry's getTyp(), not on Typ.
     */
    public static final int AKT = 3;

    /**
     * With SUCH the highest constant is 4, matching the last element of the three title arrays.
     */
    public static final int SUCH = 4;

    /**
     * Titel<br> 0 = Lieder<br> 1 = Texte<br> 2 = Bilder<br> 3 = Aktuell.
     */
    private final String[] TITEL = { "Lieder", "Texte", "Bilder", "Aktuell", "Suchen" };

    /**
     * Titel im Genitiv.
     */
    private final String[] TITELS = { "Liedes", "Textes", "Bildes", "Fehlers", "Fehlers" };

    /**
     * Titel in der Einzahl.
     */
    private final String[] TITELN = { "Lied", "Text", "Bild", "Aktuell", "Suchen" };

    /**
     * Intervall.
     */
    private final int min = 0;

    /**
     * Intervall.
     */
    private final int max = 4;

    /**
     * Menü.
     */
    private JMenuBar menuBar = new JMenuBar();

    /**
     * Menü.
     */
    private JMenu dateiMenu = new JMenu(), dupliMenu = new JMenu("Alle Duplikate dieses Liedes");

    /**
     * Menü.
     */
    private JMenuItem dupliSuchItem = new JMenuItem("suchen"), dupliAktItem = new JMenuItem("aktualisieren"),
            dupliDelItem = new JMenuItem("löschen");

    /**
     * Menü.
     */
    private JMenuItem neuItem = new JMenuItem(), delItem = new JMenuItem(), saveItem = new JMenuItem(),
            suchItem = new JMenuItem(), gogoItem = new JMenuItem("Springen"), copyItem = new JMenuItem("duplizieren"),
            label0Item = new JMenuItem(), label1Item = new JMenuItem(), label2Item = new JMenuItem(), label3Item = new JMenuItem(),
            label4Item = new JMenuItem(), label5Item = new JMenuItem(), label6Item = new JMenuItem(), label7Item = new JMenuItem(),
            label8Item = new JMenuItem(), label9Item = new JMenuItem(), logolabelItem = new JMenuItem(), delLabelItem = new JMenuItem(),
            showLabelItem = new JMenuItem(), aktItem = new JMenuItem();

    /**
     * Menü.
     */
    private JMenu liedMenu = new JMenu(), textMenu = new JMenu(), bildMenu = new JMenu(), labelMenu = new JMenu(),
            hgBildMenu = new JMenu();

    /**
     * Menü.
     */
    private JMenuItem removeItem = new JMenuItem(), newItem = new JMenuItem(), einfgItem = new JMenuItem(),
            titelItem = new JMenuItem(), kommentarItem = new JMenuItem(), changeBildItem = new JMenuItem(),
            eigenschaftenItem = new JMenuItem(), setLogoBildAblaufPlanItem = new JMenuItem("Bild für Ablaufplan"),
            hgBild0Item = new JMenuItem(), hgBild1Item = new JMenuItem(), hgBild2Item = new JMenuItem(),
            hgBild3Item = new JMenuItem(), hgBild4Item = new JMenuItem(), hgBild5Item = new JMenuItem(),
            hgBild6Item = new JMenuItem(), hgBild7Item = new JMenuItem(), hgBild8Item = new JMenuItem(),
            hgBild9Item = new JMenuItem(), showhgBildItem = new JMenuItem("Hintergundbilder anzeigen"),
            delhgBildItem = new JMenuItem("Lösche Hintergrundbilder");

    //	~ Konstruktoren ------------------------------------------------------------

    /**
     * Konstruktor.
     */
    public Schirm() {
        setTitle(TITEL[LIED]);
        // Typ has to be set before create() runs, because create() reads it to choose the menus,
        // toolbar and right-hand panel.
        Typ = LIED;

        // This constructor builds its own Daten before create(), which fills the list from
        // daten.getVector(Typ) and would otherwise have no data to show.
        daten = new Daten();
        create();

        setBounds(0, 0, 500, 450);
        setResizable(true);
        setMaximizable(true);
        setIconifiable(true);
        setVisible(true);

        // lobet is assigned only after create() has finished, so nothing called from create() may
        // reach lobet in this constructor.
        lobet = new LoBeT();

        // The page-mode flags are taken from the settings once the screen exists. speichern()
        // later uses them to choose between keeping one page and splitting the text into several
        // pages.
        liedSeitenNeu = daten.getEinstellungen().getLiedSeite();
        textSeitenNeu = daten.getEinstellungen().getTextSeite();
    }

    /**
     * Konstruktor.
     */
    public Schirm(LoBeT loBeT, Daten dat, int typ) {
        // schirmart setzen
        Typ = typ;
        setTitle(TITEL[Typ]);

        if ((Typ < 0) && (Typ > 4)) {
            System.out.println("Falscher Schirmtyp!");
        } else {
            // Daten übernehmen
            daten = dat;
            // Daten and LoBeT are shared with the caller rather than created here, so every screen
            // built this way works on the same entries.
            lobet = loBeT;
            // Schirm erzeugen
            create();

            // These settings are read after create(), so create() itself still runs with the field
            // defaults.
            liedSeitenNeu = dat.getEinstellungen().getLiedSeite();
            textSeitenNeu = dat.getEinstellungen().getTextSeite();

            // Einstellungen vornehmen 

            setBounds(Typ * 31, Typ * 31, 450, 450);

            // For LIED, Typ*31 is 0, so the song window sits at the origin and is 400 wide. The
            // other kinds keep the cascade offset of 31 pixels per type; BILD (2), for example,
            // lands at (62, 62), 450 by 450.
            if (Typ == LIED) {
                setBounds(Typ * 31, Typ * 31, 400, 450);
            }

            // The text window is placed at x=410, to the right of the 400-pixel song window,
            // instead of at its cascade position.
            if (Typ == TEXT) {
                setBounds(410, 0, 380, 320);
            }

            setResizable(true);
            setMaximizable(true);
            setIconifiable(true);
            // Closing only hides the frame, because create() set HIDE_ON_CLOSE, so open() can show
            // the same frame again later.
            setClosable(true);
            setVisible(true);
        }
    }

    /**
     * Konstruktor.
     */
    public Schirm(LoBeT loBeT, Daten dat, int typ, boolean debug) {
        // schirmart setzen
        Typ = typ;
        setTitle(TITEL[Typ]);

        if ((Typ < 0) && (Typ > 4)) {
            System.out.println("Falscher Schirmtyp!");
        } else {
            // This constructor differs from the three-argument one in replacing d with one built
            // from the debug flag, and in making the text window 380 high instead of 320.
            d = new Debug(debug);
            // Daten übernehmen
            daten = dat;
            lobet = loBeT;
            // Schirm erzeugen
            create();

            liedSeitenNeu = dat.getEinstellungen().getLiedSeite();
            textSeitenNeu = dat.getEinstellungen().getTextSeite();

            // Einstellungen vornehmen 

            setBounds(Typ * 31, Typ * 31, 450, 450);

            if (Typ == LIED) {
                setBounds(Typ * 31, Typ * 31, 400, 450);
            }

            if (Typ == TEXT) {
                // This is the same placement as in the three-argument constructor, with a taller
                // text window.
                setBounds(410, 0, 380, 380);
            }

            setResizable(true);
            setMaximizable(true);
            setIconifiable(true);
            setClosable(true);
            setVisible(true);
        }
    }

    //	~ Methoden -----------------------------------------------------------------

    public void create() {
        // Every screen starts in the empty state. setStatus() at the end of create() disables
        // everything that needs an entry, until nachLaden(), neu(), Akt() or auswahl() changes
        // neu.
        neu = true;

        new FrameMenuActionAdapter(this);

        // Hiding instead of disposing keeps the frame, its list and its panels alive, so open(),
        // staffel() and kachel() can bring back the same instance.
        setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);

        dateiMenu.setText("Eintrag");
        dateiMenu.setMnemonic('E');
        liedMenu.setText("Lied");
        liedMenu.setMnemonic('L');
        textMenu.setText("Text");
        textMenu.setMnemonic('T');
        bildMenu.setText("Bild");
        bildMenu.setMnemonic('B');

        labelMenu.setText("Label");

        hgBildMenu.setText("Hintergrundbilder");

        // Only the AKT screen adds labelMenu to its menu bar, so the L mnemonic is given to it
        // only there. The song screen's liedMenu uses the same letter, and the two menus never
        // share a bar.
        if (Typ == AKT) {
            labelMenu.setMnemonic('L');
        }

        // Likewise hgBildMenu is only placed in the menu bar of the BILD screen, so only that
        // screen gets the H mnemonic.
        if (Typ == BILD) {
            hgBildMenu.setMnemonic('H');
        }

        neuItem.setText("Neu");
        neuItem.addActionListener(new FrameMenuActionAdapter(this));
        // The accelerators are Ctrl+N for a new entry, Ctrl+M for saving and Ctrl+Z for adding the
        // entry to Aktuell. They work only while the item sits in this frame's menu bar, so a
        // screen without the item has no shortcut.
        neuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));

        saveItem.setText("Speichern");
        saveItem.addActionListener(new FrameMenuActionAdapter(this));
        // Saving is bound to Ctrl+M, not Ctrl+S.
        saveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK));
        delItem.setText("Löschen");
        delItem.addActionListener(new FrameMenuActionAdapter(this));

        copyItem.addActionListener(new FrameMenuActionAdapter(this));
        aktItem.setText("zu Aktuell hinzufügen");
        aktItem.addActionListener(new FrameMenuActionAdapter(this));
        // Ctrl+Z adds the selected entry to Aktuell through nachAkt().
        aktItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, InputEvent.CTRL_MASK));

        gogoItem.addActionListener(new FrameMenuActionAdapter(this));

        removeItem.setText("Seite löschen");
        removeItem.addActionListener(new FrameMenuActionAdapter(this));
        newItem.setText("neue Seite");
        newItem.addActionListener(new FrameMenuActionAdapter(this));
        einfgItem.setText("Seite einfügen");
        einfgItem.addActionListener(new FrameMenuActionAdapter(this));

        titelItem.setText("Titel ändern");
        titelItem.addActionListener(new FrameMenuActionAdapter(this));
        kommentarItem.setText("Kommentar");
        kommentarItem.addActionListener(new FrameMenuActionAdapter(this));
        changeBildItem.setText("Bild ändern");
        changeBildItem.addActionListener(new FrameMenuActionAdapter(this));

        // TITELN[Typ] is joined with the suffix, giving 'Liedeigenschaften' for LIED or
        // 'Bildeigenschaften' for BILD. The AKT branch below replaces it with plain
        // 'Eigenschaften', because the Aktuell entry may be any kind.
        eigenschaftenItem.setText(TITELN[Typ] + "eigenschaften");
        eigenschaftenItem.addActionListener(new FrameMenuActionAdapter(this));
        setLogoBildAblaufPlanItem.addActionListener(new FrameMenuActionAdapter(this));

        // Ctrl+0 to Ctrl+9 mean labels on the AKT screen and background pictures on the BILD
        // screen. Each screen sets up only its own set, so the same keys never compete within one
        // frame.
        if (AKT == Typ) {
            label0Item.setText("Label 0");
            label0Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_0, InputEvent.CTRL_MASK));
            label0Item.addActionListener(new FrameMenuActionAdapter(this));
            label1Item.setText("Label 1");
            label1Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_MASK));
            label1Item.addActionListener(new FrameMenuActionAdapter(this));
            label2Item.setText("Label 2");
            label2Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_2, InputEvent.CTRL_MASK));
            label2Item.addActionListener(new FrameMenuActionAdapter(this));
            label3Item.setText("Label 3");
            label3Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_3, InputEvent.CTRL_MASK));
            label3Item.addActionListener(new FrameMenuActionAdapter(this));
            label4Item.setText("Label 4");
            label4Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_4, InputEvent.CTRL_MASK));
            label4Item.addActionListener(new FrameMenuActionAdapter(this));
            label5Item.setText("Label 5");
            label5Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_5, InputEvent.CTRL_MASK));
            label5Item.addActionListener(new FrameMenuActionAdapter(this));
            label6Item.setText("Label 6");
            label6Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_6, InputEvent.CTRL_MASK));
            label6Item.addActionListener(new FrameMenuActionAdapter(this));
            label7Item.setText("Label 7");
            label7Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_7, InputEvent.CTRL_MASK));
            label7Item.addActionListener(new FrameMenuActionAdapter(this));
            label8Item.setText("Label 8");
            label8Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_8, InputEvent.CTRL_MASK));
            label8Item.addActionListener(new FrameMenuActionAdapter(this));
            label9Item.setText("Label 9");
            label9Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_9, InputEvent.CTRL_MASK));
            label9Item.addActionListener(new FrameMenuActionAdapter(this));
            eigenschaftenItem.setText("Eigenschaften");
        }

        // logolabelItem gets its text and Ctrl+L on every screen, but the only screen that puts it
        // in a menu is AKT, so elsewhere the shortcut has no effect.
        logolabelItem.setText("Logolabel");
        logolabelItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, InputEvent.CTRL_MASK));
        logolabelItem.addActionListener(new FrameMenuActionAdapter(this));

        // The duplicate items get listeners on every screen, but dupliMenu is added to the menu
        // bar only for LIED. dupliAkt, dupliSuch and dupliDel therefore read the list index as a
        // song index.
        dupliSuchItem.addActionListener(new FrameMenuActionAdapter(this));
        dupliAktItem.addActionListener(new FrameMenuActionAdapter(this));
        dupliDelItem.addActionListener(new FrameMenuActionAdapter(this));

        delLabelItem.setText("Labels löschen");
        delLabelItem.addActionListener(new FrameMenuActionAdapter(this));
        showLabelItem.setText("Labels anzeigen");
        showLabelItem.addActionListener(new FrameMenuActionAdapter(this));

        showhgBildItem.addActionListener(new FrameMenuActionAdapter(this));
        delhgBildItem.addActionListener(new FrameMenuActionAdapter(this));

        // The HGB items get their text and shortcuts only on the BILD screen; on the other screens
        // they stay blank and in no menu.
        if (BILD == Typ) {
            hgBild1Item.setText("HGB 1");
            hgBild1Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_1, InputEvent.CTRL_MASK));
            hgBild1Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild2Item.setText("HGB 2");
            hgBild2Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_2, InputEvent.CTRL_MASK));
            hgBild2Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild3Item.setText("HGB 3");
            hgBild3Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_3, InputEvent.CTRL_MASK));
            hgBild3Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild4Item.setText("HGB 4");
            hgBild4Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_4, InputEvent.CTRL_MASK));
            hgBild4Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild5Item.setText("HGB 5");
            hgBild5Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_5, InputEvent.CTRL_MASK));
            hgBild5Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild6Item.setText("HGB 6");
            hgBild6Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_6, InputEvent.CTRL_MASK));
            hgBild6Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild7Item.setText("HGB 7");
            hgBild7Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_7, InputEvent.CTRL_MASK));
            hgBild7Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild8Item.setText("HGB 8");
            hgBild8Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_8, InputEvent.CTRL_MASK));
            hgBild8Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild9Item.setText("HGB 9");
            hgBild9Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_9, InputEvent.CTRL_MASK));
            hgBild9Item.addActionListener(new FrameMenuActionAdapter(this));
            hgBild0Item.setText("HGB 0");
            hgBild0Item.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_0, InputEvent.CTRL_MASK));
            hgBild0Item.addActionListener(new FrameMenuActionAdapter(this));
        }

        // Knopfaktion setzen
        nextSeButton.addActionListener(new FrameMenuActionAdapter(this));
        // Each button, like each menu item, gets its own adapter instance. menuEvent tells the
        // controls apart only by comparing the event source with each field.
        textNextSeButton.addActionListener(new FrameMenuActionAdapter(this));
        vorSeButton.addActionListener(new FrameMenuActionAdapter(this));
        textVorSeButton.addActionListener(new FrameMenuActionAdapter(this));
        ubernehmenButton.addActionListener(new FrameMenuActionAdapter(this));
        textUbernehmenButton.addActionListener(new FrameMenuActionAdapter(this));
        cancelButton.addActionListener(new FrameMenuActionAdapter(this));
        textCancelButton.addActionListener(new FrameMenuActionAdapter(this));
        hochButton.addActionListener(new FrameMenuActionAdapter(this));
        runterButton.addActionListener(new FrameMenuActionAdapter(this));
        neuButton.addActionListener(new FrameMenuActionAdapter(this));
        saveButton.addActionListener(new FrameMenuActionAdapter(this));
        delButton.addActionListener(new FrameMenuActionAdapter(this));
        aktButton.addActionListener(new FrameMenuActionAdapter(this));
        refreshButton.addActionListener(new FrameMenuActionAdapter(this));
        gogoButton.addActionListener(new FrameMenuActionAdapter(this));
        copyButton.addActionListener(new FrameMenuActionAdapter(this));
        helpButton.addActionListener(new FrameMenuActionAdapter(this));

        // Tooltips 
        setToolTips(true);

        // Bilder einfügen
        setIcons(false);

        // machPanel
        liedPanel = new JPanel();
        // liedPanel and textPanel are built on every screen, because AKT and SUCH switch between
        // them through make() depending on the entry shown.
        textPanel = new JPanel();
        listPanel = new JPanel();

        // One GridBagLayout and one GridBagConstraints are shared by liedPanel, textPanel and
        // ButtonPanel. This works because setConstraints stores a copy of the constraints for each
        // component, so every block below first resets all fields it relies on and only then
        // registers the component.
        gridbag = new GridBagLayout();
        constraints = new GridBagConstraints();

        liedPanel.setLayout(gridbag);
        textPanel.setLayout(gridbag);
        // bord is replaced again for tisch further down, so listPanel keeps this first
        // BorderLayout instance.
        bord = new BorderLayout();
        listPanel.setLayout(bord);

        ButtonPanel = new JPanel();
        ButtonPanel.setLayout(gridbag);

        tisch = new JPanel();
        bord = new BorderLayout();
        tisch.setLayout(bord);

        bar = new JToolBar();

        kopierItem.addActionListener(new FrameMenuActionAdapter(this));
        einfugItem.addActionListener(new FrameMenuActionAdapter(this));
        cutItem.addActionListener(new FrameMenuActionAdapter(this));

        popup.add(cutItem);
        popup.add(kopierItem);
        popup.add(einfugItem);

        // Both areas start at 8 rows and 60 columns. Those are preferred sizes only; the real size
        // comes from the grid layout and the scroll pane.
        liedTextfeld = new JTextArea(8, 60);
        textTextfeld = new JTextArea(8, 60);

        // The same monospaced font object is shared by both text areas. nachLaden() later builds a
        // new one with the size from the settings, because a Font's size cannot be changed after
        // it is made.
        Font font = new Font("Monospaced", Font.PLAIN, fontSize);

        liedTextfeld.setFont(font);
        textTextfeld.setFont(font);

        liedTextfeld.addMouseListener(new TextfieldMouseAdapter(this));
        textTextfeld.addMouseListener(new TextfieldMouseAdapter(this));

        // Each kind gets its own menus and toolbar. AKT has no New or Save, because its entries
        // come from the other screens, and SUCH offers only adding to Aktuell, jumping and help.
        switch (Typ) {
        case LIED:
            dateiMenu.add(neuItem);
            dateiMenu.add(saveItem);
            dateiMenu.add(copyItem);
            dateiMenu.add(delItem);
            dateiMenu.addSeparator();
            dateiMenu.add(aktItem);
            dateiMenu.add(gogoItem);
            liedMenu.add(newItem);
            liedMenu.add(einfgItem);
            liedMenu.add(removeItem);
            liedMenu.addSeparator();
            liedMenu.add(titelItem);
            liedMenu.add(kommentarItem);
            liedMenu.add(eigenschaftenItem);

            // The duplicate menu exists only on the song screen, so the methods behind it use the
            // list index directly with daten.getLied().
            dupliMenu.add(dupliSuchItem);
            dupliMenu.add(dupliAktItem);
            dupliMenu.add(dupliDelItem);

            menuBar.add(dateiMenu);
            menuBar.add(liedMenu);
            menuBar.add(dupliMenu);

            bar.add(neuButton);
            bar.add(saveButton);
            bar.add(copyButton);
            bar.add(delButton);
            bar.addSeparator();
            bar.add(aktButton);
            bar.add(gogoButton);
            bar.addSeparator();
            bar.add(helpButton);

            break;

        case TEXT:
            dateiMenu.add(neuItem);
            dateiMenu.add(saveItem);
            dateiMenu.add(delItem);
            dateiMenu.addSeparator();
            dateiMenu.add(aktItem);
            dateiMenu.add(gogoItem);
            textMenu.add(newItem);
            textMenu.add(einfgItem);
            textMenu.add(removeItem);
            textMenu.addSeparator();
            textMenu.add(titelItem);
            textMenu.add(kommentarItem);
            textMenu.add(eigenschaftenItem);

            menuBar.add(dateiMenu);
            menuBar.add(textMenu);

            bar.add(neuButton);
            bar.add(saveButton);
            bar.add(delButton);
            bar.addSeparator();
            bar.add(aktButton);
            bar.add(gogoButton);
            bar.addSeparator();
            bar.add(helpButton);

            break;

        // Pictures have no save item. A picture's data goes into Daten when it is imported in
        // neu() or replaced in bildSpeichern(), and refreshButton only repaints.
        case BILD:
            dateiMenu.add(neuItem);
            dateiMenu.add(delItem);
            dateiMenu.add(setLogoBildAblaufPlanItem);
            dateiMenu.addSeparator();
            dateiMenu.add(aktItem);
            dateiMenu.add(gogoItem);
            bildMenu.add(changeBildItem);
            bildMenu.addSeparator();
            bildMenu.add(titelItem);
            bildMenu.add(kommentarItem);
            bildMenu.add(eigenschaftenItem);

            hgBildMenu.add(showhgBildItem);
            hgBildMenu.add(delhgBildItem);
            hgBildMenu.addSeparator();
            hgBildMenu.add(hgBild0Item);
            hgBildMenu.add(hgBild1Item);
            hgBildMenu.add(hgBild2Item);
            hgBildMenu.add(hgBild3Item);
            hgBildMenu.add(hgBild4Item);
            hgBildMenu.add(hgBild5Item);
            hgBildMenu.add(hgBild6Item);
            hgBildMenu.add(hgBild7Item);
            hgBildMenu.add(hgBild8Item);
            hgBildMenu.add(hgBild9Item);

            menuBar.add(dateiMenu);
            menuBar.add(bildMenu);
            menuBar.add(hgBildMenu);

            bar.add(neuButton);
            bar.add(delButton);
            bar.add(refreshButton);
            bar.addSeparator();
            bar.add(aktButton);
            bar.add(gogoButton);
            bar.addSeparator();
            bar.add(helpButton);

            break;

        // The Aktuell screen cannot create entries; they arrive when nachAkt() is used on the
        // other screens. Here only deleting, settings, labels and jumping are offered.
        case AKT:
            dateiMenu.add(delItem);
            dateiMenu.addSeparator();
            dateiMenu.add(eigenschaftenItem);
            dateiMenu.addSeparator();
            dateiMenu.add(gogoItem);

            labelMenu.add(showLabelItem);
            labelMenu.add(delLabelItem);
            labelMenu.addSeparator();
            labelMenu.add(logolabelItem);
            labelMenu.add(label0Item);
            labelMenu.add(label1Item);
            labelMenu.add(label2Item);
            labelMenu.add(label3Item);
            labelMenu.add(label4Item);
            labelMenu.add(label5Item);
            labelMenu.add(label6Item);
            labelMenu.add(label7Item);
            labelMenu.add(label8Item);
            labelMenu.add(label9Item);

            menuBar.add(dateiMenu);
            menuBar.add(labelMenu);

            bar.add(delButton);
            bar.add(gogoButton);
            bar.addSeparator();
            bar.add(helpButton);

            break;

        case SUCH:
            dateiMenu.add(aktItem);
            dateiMenu.add(gogoItem);

            menuBar.add(dateiMenu);

            bar.add(aktButton);
            bar.add(gogoButton);
            bar.addSeparator();
            bar.add(helpButton);

            break;
        }

        //liedPanel
        liedTextfeld.setEditable(false);
        // The song area starts read-only; setStatus() makes it editable once an entry exists. Line
        // wrap is off so that each visible row is one stored line, which is how speichern() splits
        // the text.
        liedTextfeld.setLineWrap(false);
        liedScrollPane = new JScrollPane(liedTextfeld);

        // The text area covers grid rows 5 to 27 (gridheight 23) across both columns. Rows 0 to 3
        // hold the title and the three check boxes, and rows 33 to 36 hold the spacer, the page
        // buttons, a second spacer and Übernehmen/Abbrechen.
        constraints.gridx = 0;
        constraints.gridy = 5;
        constraints.gridwidth = 2;
        constraints.gridheight = 23;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(liedScrollPane, constraints);
        liedPanel.add(liedScrollPane);

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(Titel, constraints);
        liedPanel.add(Titel);
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(Refrain, constraints);
        liedPanel.add(Refrain);
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(sanfang, constraints);
        liedPanel.add(sanfang);
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(bridge, constraints);
        liedPanel.add(bridge);

        // The empty labels act as spacers between the text area and the button rows, because
        // GridBagLayout leaves no gap for unused row numbers.
        constraints.gridx = 0;
        constraints.gridy = 33;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(leer1, constraints);
        liedPanel.add(leer1);

        constraints.gridx = 0;
        constraints.gridy = 34;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(vorSeButton, constraints);
        liedPanel.add(vorSeButton);
        constraints.gridx = 1;
        constraints.gridy = 34;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(nextSeButton, constraints);
        liedPanel.add(nextSeButton);
        constraints.gridx = 0;
        constraints.gridy = 35;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(leer2, constraints);
        liedPanel.add(leer2);

        // Übernehmen and Abbrechen are placed only on the song screen itself. AKT and SUCH show
        // liedPanel without them, since their menus have no save either.
        if (Typ == LIED) {
            constraints.gridx = 0;
            constraints.gridy = 36;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            gridbag.setConstraints(ubernehmenButton, constraints);
            liedPanel.add(ubernehmenButton);
            constraints.gridx = 1;
            constraints.gridy = 36;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            gridbag.setConstraints(cancelButton, constraints);
            liedPanel.add(cancelButton);
        }

        // textPanel
        textTextfeld.setEditable(false);
        textTextfeld.setLineWrap(false);
        textScrollPane = new JScrollPane(textTextfeld);

        // The text panel repeats the song panel's layout without the check boxes. Its spacer, page
        // buttons and save/cancel sit one row lower, from row 34 to row 37.
        constraints.gridx = 0;
        constraints.gridy = 5;
        constraints.gridwidth = 2;
        constraints.gridheight = 23;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(textScrollPane, constraints);
        textPanel.add(textScrollPane);

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textTitel, constraints);
        textPanel.add(textTitel);

        constraints.gridx = 0;
        constraints.gridy = 34;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(leer3, constraints);
        textPanel.add(leer3);

        constraints.gridx = 0;
        constraints.gridy = 35;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textVorSeButton, constraints);
        textPanel.add(textVorSeButton);
        constraints.gridx = 1;
        constraints.gridy = 35;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textNextSeButton, constraints);
        textPanel.add(textNextSeButton);
        constraints.gridx = 0;
        constraints.gridy = 36;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(leer4, constraints);
        textPanel.add(leer4);

        // As on the song panel, the save and cancel buttons appear only on the screen that owns
        // the texts.
        if (Typ == TEXT) {
            constraints.gridx = 0;
            constraints.gridy = 37;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            gridbag.setConstraints(textUbernehmenButton, constraints);
            textPanel.add(textUbernehmenButton);
            constraints.gridx = 1;
            constraints.gridy = 37;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            gridbag.setConstraints(textCancelButton, constraints);
            textPanel.add(textCancelButton);
        }

        // Bild
        lastPanel = sb;

        // The menu bar was filled in the Typ switch above, so it is complete by the time it is
        // attached.
        setJMenuBar(menuBar);

        //Liste
        list = new JList();
        // Only one row can be selected, because every action reads only getSelectedIndex() and
        // works on that single entry.
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The list shows the Daten vector for Typ. After each change the code calls setListData
        // again with the current vector, so list position i and Daten index i stay the same entry.
        list.setListData(daten.getVector(Typ));
        // Mouse and key handling for the list go through adapters that receive this frame; taste()
        // below handles Enter, Delete and Backspace.
        list.addMouseListener(new FrameMouseAdapter(this));
        list.addKeyListener(new FrameTastenAdapter(this));
        listScrollPane = new JScrollPane(list);

        //	Schirm
        switch (Typ) {
        case LIED:
            pictureScrollPane = new JScrollPane(liedPanel);

            break;

        case TEXT:
            pictureScrollPane = new JScrollPane(textPanel);

            break;

        case BILD:
            pictureScrollPane = new JScrollPane(sb);

            break;

        // AKT and SUCH start with sb on the right. make() swaps in the song or text panel once an
        // entry of that kind is shown.
        default:
            pictureScrollPane = new JScrollPane(sb);

            break;
        }

        // Songs and search results show the list directly. The other screens wrap the list in
        // listPanel with the hoch/runter buttons below it, matching hoch() and runter(), which act
        // only on TEXT, BILD and AKT.
        if ((Typ == LIED) || (Typ == SUCH)) {
            sP = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listScrollPane, pictureScrollPane);
            sP.setOneTouchExpandable(true);
            sP.setDividerLocation(200);
        } else {
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            gridbag.setConstraints(hochButton, constraints);
            ButtonPanel.add(hochButton);
            constraints.gridx = 1;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.fill = GridBagConstraints.BOTH;
            gridbag.setConstraints(runterButton, constraints);
            ButtonPanel.add(runterButton);
            // Content is added with the string-constraint form of add, which BorderLayout accepts
            // as the region name.
            listPanel.add("Center", listScrollPane);
            listPanel.add("South", ButtonPanel);
            sP = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, listPanel, pictureScrollPane);
            sP.setOneTouchExpandable(true);
            sP.setDividerLocation(200);
        }

        // Both sides get a 200 by 50 minimum, so the divider cannot squeeze either one below that
        // width unless the one-touch arrows collapse it.
        Dimension dim = new Dimension(200, 50);

        listScrollPane.setMinimumSize(dim);
        pictureScrollPane.setMinimumSize(dim);

        sP.setPreferredSize(new Dimension(200, 100));

        tisch.add("Center", sP);
        tisch.add("North", bar);

        getContentPane().add(tisch);
        // setStatus() runs last, because it enables or disables components that are only built
        // above.
        setStatus();
    } // end of create()

    /**
     * Dispatches by comparing the event source with each control by identity. A menu item and a
     * toolbar button with the same meaning go to the same method, and a source that matches
     * nothing ends in the warning dialog at the end.
     */
    public void menuEvent(ActionEvent ev) {
        Object quelle = ev.getSource();

        if (quelle == neuItem) {
            neu();
        } else if (quelle == neuButton) {
            neu();
        } else if (quelle == refreshButton) {
            // Refresh only repaints the scroll pane; no data is reloaded from Daten.
            pictureScrollPane.repaint();
        } else if (quelle == delItem) {
            del();
        } else if (quelle == delButton) {
            del();
        } else if (quelle == saveButton) {
            speichern();
        } else if (quelle == hochButton) {
            hoch();
        } else if (quelle == runterButton) {
            runter();
        } else if (quelle == ubernehmenButton) {
            speichern();
        } else if (quelle == textUbernehmenButton) {
            speichern();
        } else if (quelle == saveItem) {
            speichern();
        } else if (quelle == cancelButton) {
            // Abbrechen discards the edits by reloading the current page from Daten through
            // aktualisieren(), which overwrites the text area and the check boxes.
            aktualisieren();
        } else if (quelle == textCancelButton) {
            aktualisieren();
        } else if (quelle == newItem) {
            addStrophe();
        } else if (quelle == einfgItem) {
            insert();
        } else if (quelle == titelItem) {
            changeTitel();
        } else if (quelle == nextSeButton) {
            nextSe();
        } else if (quelle == vorSeButton) {
            vorSE();
        } else if (quelle == textNextSeButton) {
            nextSe();
        } else if (quelle == textVorSeButton) {
            vorSE();
        } else if (quelle == removeItem) {
            delStrophe();
        } else if (quelle == kommentarItem) {
            kommentar();
        } else if (quelle == changeBildItem) {
            bildSpeichern();
        } else if (quelle == aktItem) {
            nachAkt();
        } else if (quelle == aktButton) {
            nachAkt();
        } else if (quelle == gogoButton) {
            gogo();
        } else if (quelle == helpButton) {
            hilfe();
        } else if (quelle == gogoItem) {
            gogo();
        } else if (quelle == copyButton) {
            dupli();
        } else if (quelle == copyItem) {
            dupli();
        } else if (quelle == label0Item) {
            labelIt(0);
        } else if (quelle == label1Item) {
            labelIt(1);
        } else if (quelle == label2Item) {
            labelIt(2);
        } else if (quelle == label3Item) {
            labelIt(3);
        } else if (quelle == label4Item) {
            labelIt(4);
        } else if (quelle == label5Item) {
            labelIt(5);
        } else if (quelle == label6Item) {
            labelIt(6);
        } else if (quelle == label7Item) {
            labelIt(7);
        } else if (quelle == label8Item) {
            labelIt(8);
        } else if (quelle == label9Item) {
            labelIt(9);
        } else if (quelle == logolabelItem) {
            // 10 is the logo label number that labelIt() treats separately from labels 0 to 9.
            labelIt(10);
        } else if (quelle == delLabelItem) {
            // Clearing labels or background pictures goes straight to Daten. This screen shows
            // neither, so it needs no reload, only the status call on lobet.
            daten.delLabel();
            lobet.setStatus(2);
        } else if (quelle == delhgBildItem) {
            daten.delhgBild();
            lobet.setStatus(2);
        } else if (quelle == showLabelItem) {
            showLabel();
        } else if (quelle == showhgBildItem) {
            showhgBild();
        } else if (quelle == hgBild1Item) {
            hgBildIt(1);
        } else if (quelle == hgBild2Item) {
            hgBildIt(2);
        } else if (quelle == hgBild3Item) {
            hgBildIt(3);
        } else if (quelle == hgBild4Item) {
            hgBildIt(4);
        } else if (quelle == hgBild5Item) {
            hgBildIt(5);
        } else if (quelle == hgBild6Item) {
            hgBildIt(6);
        } else if (quelle == hgBild7Item) {
            hgBildIt(7);
        } else if (quelle == hgBild8Item) {
            hgBildIt(8);
        } else if (quelle == hgBild9Item) {
            hgBildIt(9);
        } else if (quelle == hgBild0Item) {
            hgBildIt(0);
        } else if (quelle == einfugItem) {
            paste();
        } else if (quelle == kopierItem) {
            copy();
        } else if (quelle == cutItem) {
            cut();
        } else if (quelle == eigenschaftenItem) {
            option();
        } else if (quelle == dupliAktItem) {
            dupliAkt();
        } else if (quelle == dupliSuchItem) {
            dupliSuch();
        } else if (quelle == dupliDelItem) {
            dupliDel();
        } else if (quelle == setLogoBildAblaufPlanItem) {
            ablaufplan();
        } else {
            // Any control that has a listener but no branch above ends here with a warning instead
            // of an action.
            JOptionPane.showMessageDialog(this, "Dieser Menupunkt wird noch nicht bearbeitet.",
                    "Menüpunkt ausgewählt", JOptionPane.WARNING_MESSAGE);
        }
    } // end of menuEvent(ActionEvent)

    /**
     * Marks the selected picture as the Ablaufplan picture by its list index and title. It needs a
     * selection, neu false and the picture screen; on other screens the item is in no menu.
     * lobet.nachExport(true) then lets the Ablaufplan display follow.
     */
    private void ablaufplan() {
        int i = list.getSelectedIndex();
        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Kein Eintrag ausgewählt.", TITELN[Typ] + " als Bild für Ablaufplan",
                    JOptionPane.ERROR_MESSAGE);
        } else if ( !neu && (this.Typ == BILD)) {
            // The title is stored together with the index and read from the entry at the selected
            // position.
            String id = daten.getBild(i).getTitel();
            // Stores the list index; Daten keeps it on the same picture when pictures are deleted
            // or moved.
            daten.getEinstellungen().getAblaufPlan().setAblaufPlan(i, id);
            // lobet gets the same status call that every other change in this class makes.
            this.lobet.setStatus(2);
            this.lobet.nachExport(true);
        }
    } // end of ablaufplan()


    ///	Speichern der derzeit dargestellten Seite
    private void speichern() {
        // Nothing is written while neu is set, because no current entry exists in Daten then; the
        // else branch only warns.
        if (!neu) {
            lobet.setStatus(2);

            switch (Typ) {
            case LIED:
                //	liedTextfeld anpassen
                int derV, dWV, wV, dererWV, maxSTu, aktSTu;
                String tmp, zeile;
                boolean val = true, gesch = false;
                // strophe collects one page. A fresh Strophe is made after each page is handed to
                // lied, so a page already stored is not written to again by the following lines.
                strophe = new Strophe();

                // daten.getNr(LIED) is the index of the current song, not the list selection.
                // addStrophe/insert/delStrophe also select that index before they change anything.
                lied = daten.getLied(daten.getNr(LIED));

                if (null != lied) {
                    // addVersion() is called before any page of the song is replaced.
                    lied.addVersion();

                    // The whole text area is read at once and then cut into lines, so the caret
                    // position plays no part.
                    zeile = liedTextfeld.getText();
                    derV = zeile.length();

                    tmp = "";
                    val = true;
                    wV = 0;
                    dWV = 0;
                    dererWV = 0;
                    gesch = false;

                    // StringTokenizer with these delimiters never returns empty tokens, so blank
                    // lines in the text area disappear. 'a\n\nb' gives the two lines a and b, and
                    // a CR LF pair counts as one break.
                    st = new StringTokenizer(zeile, "\n\r\f");

                    // In single-page mode only the first maxZeile lines are stored in the current
                    // page; val stops the loop and the rest of the text is dropped. Positions
                    // after the last line are not set, so they keep what a new Strophe holds.
                    if ( !liedSeitenNeu) {
                        while (st.hasMoreTokens() && val) {
                            tmp = st.nextToken();
                            // saveStrophe also copies the three check boxes on every line. The
                            // page therefore gets the flags as they stand at save time.
                            this.saveStrophe(strophe, tmp, wV);

                            wV++;

                            // wV counts the lines on the current page. Reaching maxZeile ends
                            // single-page mode through val.
                            if (wV == maxZeile) {
                                val = false;
                                wV = 0;
                            }
                        }

                        // The collected page replaces the current page of the song.
                        lied.setStrophe(strophe);
                    } else {
                        // In multi-page mode the text may produce several pages, and each finished
                        // page after the first is added or inserted next to the current one.
                        maxSTu = 0;
                        aktSTu = 0;
                        gesch = false;
                        dWV = 0;
                        wV = 0;
                        derV = 0;
                        dererWV = 0;

                        // The page the user was editing is remembered in dererWV and restored at
                        // the end, so after saving the view returns to that page number even if
                        // pages were added after it.
                        aktSTu = lied.getAktStrophe();
                        dererWV = aktSTu;

                        val = true;
                        gesch = false;

                        // "_" als eigene Zeile erzwingt eine neue Seite
                        while (st.hasMoreTokens() && val) {
                            tmp = st.nextToken();

                            // The '_' line itself is not stored but closes the page at once. Three
                            // lines followed by '_' are therefore stored as a page of three lines.
                            if (tmp.equals("_")) {
                                gesch = true;
                            } else {
                                this.saveStrophe(strophe, tmp, wV);
                            }

                            wV++;

                            // A page is closed when it holds maxZeile lines or when a '_' line was
                            // read.
                            if ((wV == maxZeile) || gesch) {
                                gesch = false;

                                if (dWV > 0) {
                                    d.out("Überlauf");
                                    // Both values are read again for each page, because the
                                    // previous add or insert may have changed them.
                                    maxSTu = lied.getMaxStrophen();
                                    aktSTu = lied.getAktStrophe();

                                    if (aktSTu == maxSTu) {
                                        d.out("add Strophe");
                                        lied.addStrophe(strophe);
                                    } else {
                                        d.out("insert Strophe");
                                        lied.getNextStrophe();
                                        lied.insertStrophe(strophe);
                                    }
                                } else {
                                    d.out("Kein Überlauf");
                                    lied.setStrophe(strophe);
                                    // dWV is raised only here, so every page after the first takes
                                    // the add-or-insert path.
                                    dWV++;
                                }

                                // The next page starts empty and wV starts again at 0; lines of
                                // the previous page never carry over.
                                strophe = new Strophe();
                                wV = 0;
                            }
                        }

                        // Leftover lines that did not fill a page are stored as a final page,
                        // using the same rules. When the input ends exactly at a page boundary, wV
                        // is 0 and nothing extra is added. An empty text area clears the current
                        // page.
                        if (wV > 0 || dWV == 0) {
                            // The same rule as inside the loop: the first page overwrites the
                            // current one, and a later one is added at the end or inserted after
                            // the current page.
                            if (dWV > 0) {
                                d.out("Überlauf");
                                maxSTu = lied.getMaxStrophen();
                                aktSTu = lied.getAktStrophe();
                                d.out("akt/max " + aktSTu + "/" + maxSTu);

                                if (aktSTu == maxSTu) {
                                    d.out("add Strophe");
                                    lied.addStrophe(strophe);
                                } else {
                                    d.out("insert Strophe");
                                    lied.getNextStrophe();
                                    lied.insertStrophe(strophe);
                                }
                            } else {
                                d.out("Kein Überlauf");
                                lied.setStrophe(strophe);
                                dWV++;
                            }
                        }

                        // The edited page number is restored, so the title and text shown by
                        // aktualisieren() are again those of that page.
                        lied.setAktStrophe(dererWV);
                    }
                } else {
                    d.Jout(this, "Keine Lieddaten");
                }

                break;

            case TEXT:

                //	textTextfeld anpassen
                text = null;
                val = true;
                derV = 0;
                tmp = "";
                wV = 0;
                dWV = 0;
                gesch = false;
                dererWV = 0;
                strophe = new Strophe();

                // daten.getNr(TEXT) is the index of the current text.
                text = daten.getText(daten.getNr(TEXT));

                // Texts are saved exactly like songs, but through saveText, so their pages carry
                // no Refrain, Anfang or Brücke flags.
                if (null != text) {
                    text.addVersion();

                    // derV is read here but plays no part in splitting the text.
                    derV = textTextfeld.getText().length();
                    wV = 0;
                    val = true;
                    zeile = textTextfeld.getText();
                    derV = textTextfeld.getText().length();

                    wV = 0;
                    tmp = "";
                    val = true;
                    dWV = 0;
                    dererWV = 0;
                    gesch = false;

                    // The same delimiters as for songs apply, so blank lines are dropped from
                    // texts as well.
                    st = new StringTokenizer(zeile, "\n\r\f");

                    // Single-page mode keeps only the first maxZeile lines in the current text
                    // page and ignores the rest.
                    if ( !textSeitenNeu) {
                        while (st.hasMoreTokens() && val) {
                            tmp = st.nextToken();
                            this.saveText(strophe, tmp, wV);

                            wV++;

                            if (wV == maxZeile) {
                                val = false;
                                wV = 0;
                            }
                        }

                        // The collected lines replace the current page of the text.
                        text.setText(strophe);
                    } else {
                        maxSTu = 0;
                        aktSTu = 0;
                        gesch = false;
                        dWV = 0;
                        wV = 0;
                        derV = 0;
                        dererWV = 0;

                        // The current text page is remembered in dererWV and set back at the end,
                        // like the song page above.
                        aktSTu = text.getAktText();
                        dererWV = aktSTu;
                        val = true;
                        gesch = false;

                        // "_" als eigene Zeile erzwingt eine neue Seite
                        while (st.hasMoreTokens() && val) {
                            tmp = st.nextToken();

                            if (tmp.equals("_")) {
                                gesch = true;
                            } else {
                                this.saveText(strophe, tmp, wV);
                            }

                            wV++;

                            // A text page closes on maxZeile lines or on a '_' line. The first
                            // page overwrites the current one; later ones are added at the end or
                            // inserted after getNextText.
                            if ((wV == maxZeile) || gesch) {
                                gesch = false;

                                if (dWV > 0) {
                                    d.out("Überlauf");
                                    maxSTu = text.getMaxText();
                                    aktSTu = text.getAktText();

                                    if (aktSTu == maxSTu) {
                                        d.out("add Text");
                                        text.addText(strophe);
                                    } else {
                                        d.out("insert Text");
                                        text.getNextText();
                                        text.insertText(strophe);
                                    }
                                } else {
                                    d.out("Kein Überlauf");
                                    text.setText(strophe);
                                    dWV++;
                                }

                                strophe = new Strophe();
                                wV = 0;
                            }
                        }

                        // Stores the remaining partial page. Nothing is stored when the text ended
                        // exactly on a page boundary. An empty text area clears the current page.
                        if (wV > 0 || dWV == 0) {
                            if (dWV > 0) {
                                d.out("Überlauf");
                                maxSTu = text.getMaxText();
                                aktSTu = text.getAktText();
                                d.out("akt/max " + aktSTu + "/" + maxSTu);

                                if (aktSTu == maxSTu) {
                                    d.out("add Text");
                                    text.addText(strophe);
                                } else {
                                    d.out("insert Text");
                                    text.getNextText();
                                    text.insertText(strophe);
                                }
                            } else {
                                d.out("Kein Überlauf");
                                text.setText(strophe);
                                dWV++;
                            }
                        }

                        // The text returns to the page that was being edited before saving.
                        text.setAktText(dererWV);
                    }
                } else {
                    d.Jout(this, "Keine Textdaten");
                }

                break;

            // BILD, AKT and SUCH have no editable page, so saving there only shows this message;
            // aktualisieren() still runs below.
            default:
                JOptionPane.showMessageDialog(this, "Speichern noch nicht möglich!",
                        TITELN[Typ] + " Speichern", JOptionPane.ERROR_MESSAGE);

                break;
            }

            // Reloading from Daten makes the text area show the pages as actually stored, without
            // blank lines or '_' markers and with the new page count in the title.
            aktualisieren();
        } else {
            JOptionPane.showMessageDialog(this, "Bitte erst einen Eintrag erstellen.", TITELN[Typ] + " Speichern",
                    JOptionPane.ERROR_MESSAGE);
        }

        // neuItem is enabled on every path through speichern(), including the warning paths.
        neuItem.setEnabled(true);
    } // end of speichern()


    /**
     * Stores one line at position index and copies the three check boxes into the page. Because
     * the boxes do not change during one save, every page built in a multi-page save gets the same
     * Refrain, Anfang and Brücke values.
     */
    private void saveStrophe(Strophe target, String value, int index) {
        target.set(value, index);
        target.setRefrain(Refrain.isSelected());
        target.setAnfang(sanfang.isSelected());
        target.setBridge(bridge.isSelected());
    } // end of saveStrophe(Strophe, String, int)


    /**
     * Text pages have no flags, so only the line at position index is stored.
     */
    private void saveText(Strophe target, String value, int index) {
        target.set(value, index);
    } // end of saveText(Strophe, String, int)


    ///	löschen des Eintrags
    private void del() {
        // Entries are deleted by list position. The index is handed to Daten together with Typ,
        // which relies on the list data always being daten.getVector(Typ).
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Kein Eintrag ausgewählt.",
                    TITELN[Typ] + " Löschen", JOptionPane.ERROR_MESSAGE);
        } else {
            daten.del(i, Typ);
            // The list is rebuilt from Daten right away, so the indexes used by later actions
            // match Daten again.
            list.setListData(daten.getVector(Typ));
            lobet.setStatus(2);
            // lobet is told of the change and nachAkt() is called after every delete, whatever the
            // kind.
            lobet.nachAkt();

            switch (Typ) {
            case BILD:
                // daten.del() cleared the schedule picture if it was this one, or moved its index
                // along; the Ablaufplan window shows the result.
                lobet.nachExport(true);

                break;
            }

            // Once the last entry is gone, the screen returns to the empty state and clears its
            // panel. Otherwise the first entry is selected and shown, not the neighbour of the
            // deleted one.
            if (daten.getVector(Typ).size() == 0) {
                neu = true;

                switch (Typ) {
                case LIED:
                    liedTextfeld.setText("");
                    Titel.setText("Titel");
                    Refrain.setSelected(false);
                    sanfang.setSelected(false);
                    bridge.setSelected(false);

                    break;

                case TEXT:
                    textTextfeld.setText("");
                    textTitel.setText("Titel");

                    break;

                case BILD:
                    // On the picture screen the shown image is removed too, so no picture of a
                    // deleted entry stays visible.
                    sb.delBild();
                    pictureScrollPane.repaint();

                    break;
                }

                setStatus();
            } else {
                // Selecting index 0 alone does not redraw anything; auswahl() loads that entry
                // into the panel.
                list.setSelectedIndex(0);
                auswahl();
            }
        }
    } // end of del()


    /**
     * Hands the selected song to daten.dupliDel, which decides what is removed. The screen then
     * reloads the list and either clears the song panel or shows the first song.
     */
    private void dupliDel() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Kein Eintrag ausgewählt.",
                    TITELN[Typ] + " Löschen", JOptionPane.ERROR_MESSAGE);
        } else {
            daten.dupliDel(daten.getLied(i));
            list.setListData(daten.getVector(Typ));
            lobet.setStatus(2);
            lobet.nachAkt();

            // Only the song branch resets fields, because this method can only be reached from the
            // song screen's menu.
            if (daten.getVector(Typ).size() == 0) {
                neu = true;

                switch (Typ) {
                case LIED:
                    liedTextfeld.setText("");
                    Titel.setText("Titel");
                    Refrain.setSelected(false);
                    sanfang.setSelected(false);
                    bridge.setSelected(false);

                    break;
                }

                setStatus();
            } else {
                list.setSelectedIndex(0);
                auswahl();
            }
        }
    } // end of dupliDel()


    //	Schirm (neu)

    ///	neuen Eintrag erstellen
    private void neu() {
        int i;
        File file;

        // Leaving the post-save state here makes setStatus() enable the controls again, even if
        // the name dialog that follows is cancelled.
        if (nachSave) {
            nachSave = false;
            setStatus();
        }

        // showInputDialog returns null on Cancel and nothing changes then; an empty name is
        // accepted as a title.
        String name = JOptionPane.showInputDialog(this, "Name des " + TITELS[Typ], TITELN[Typ],
                                 JOptionPane.QUESTION_MESSAGE);

        if (null != name) {
            lobet.setStatus(2);

            switch (Typ) {
            case LIED:

                // The first song on an empty screen is added with daten.add without a duplicate
                // check. Later songs are checked with titelExists and then passed to daten.sort.
                // In both cases the new selection is taken from daten.getNr(LIED).
                if (neu) {
                    daten.add(name, LIED);
                    list.setListData(daten.getVector(LIED));
                    list.setSelectedIndex(daten.getNr(LIED));
                    aktualisieren();
                    // This is set after aktualisieren(), which wrote the '#i: Name' form, so a new
                    // song shows its plain name with page 1 of 1.
                    Titel.setText(name + " (1/1)");
                    liedTextfeld.setEditable(true);
                    liedTextfeld.setEnabled(true);
                    liedTextfeld.setText("");
                    Refrain.setSelected(false);
                    sanfang.setSelected(false);
                    bridge.setSelected(false);
                    // From now on the song screen has an entry to edit, and setStatus() enables
                    // saving, deleting and page editing.
                    neu = false;
                    setStatus();
                } else {
                    if ( !daten.titelExists(name, LIED)) {
                        daten.sort(name);
                        list.setListData(daten.getVector(LIED));
                        list.setSelectedIndex(daten.getNr(LIED));
                        aktualisieren();
                        Titel.setText(name + " (1/1)");
                        liedTextfeld.setText("");
                        Refrain.setSelected(false);
                        sanfang.setSelected(false);
                        bridge.setSelected(false);
                    } else {
                        JOptionPane.showMessageDialog(this, "Titel existiert schon", "doppelter Titelname",
                                JOptionPane.ERROR_MESSAGE);
                    }
                }

                break;

            // Texts are always added with daten.add and have no duplicate-title check. neu only
            // decides whether editing still has to be switched on.
            case TEXT:
                daten.add(name, TEXT);
                list.setListData(daten.getVector(TEXT));
                list.setSelectedIndex(daten.getNr(TEXT));
                aktualisieren();
                lobet.setStatus(2);

                textTitel.setText(name);

                if ( !neu) {
                    textTextfeld.setText("");
                } else {
                    textTextfeld.setEditable(true);
                    textTextfeld.setEnabled(true);
                    textTextfeld.setText("");
                    neu = false;
                    setStatus();
                }

                break;

            case BILD:
                // With a previous import, JFileChooser opens in that file's folder; for a file
                // argument it uses the file's parent directory.
                if (null == lastFile) {
                    jfc = new JFileChooser();
                } else {
                    jfc = new JFileChooser(lastFile);
                }

                jfc.setDialogTitle("Bild importieren");

                // The filter lists folders and jpg, gif and png files. Whether a file holds an
                // image is decided by ImageIO.read below.
                FileFilter iFilter = makeFileFilter("Bilder", new String[] { "*.jpg", "*.gif", "*.png" });

                jfc.addChoosableFileFilter(iFilter);

                // The dialog is modal to lobet's window, and only APPROVE_OPTION goes on to read
                // the file.
                i = jfc.showOpenDialog(lobet);

                if (i == JFileChooser.APPROVE_OPTION) {
                    try {
                        // memBaer is reset before every import, so the OutOfMemoryError message
                        // refers only to this attempt.
                        memBaer = false;

                        String fName = jfc.getSelectedFile().getName();
                        String absPath = jfc.getSelectedFile().getAbsolutePath();

                        file = new File(absPath);

                        if (file.exists()) {
                            BufferedImage img = null;
                            MediaTracker mt = new MediaTracker(this);

                            try {
                                // ImageIO.read returns null when no installed reader accepts the
                                // file and throws IOException when reading fails. Both cases end
                                // in a dialog below.
                                img = ImageIO.read(file);
                                mt.addImage(img, 1);

                                try {
                                    mt.waitForID(1);
                                } catch (InterruptedException ex) {
                                    JOptionPane.showMessageDialog(this, "Fehler während des Öffnens!\n" +
                                            ex, "Bild öffnen", JOptionPane.ERROR_MESSAGE);
                                }

                                // The Daten entry is created only once a real image exists, so a
                                // failed import leaves the list unchanged.
                                if (null != img) {
                                    memBaer = true;
                                    lastFile = file;
                                    sb.setBild(img);
                                    // After daten.add, getNr(BILD) is used to fetch the entry just
                                    // added, so the image and JPG flag go to that entry.
                                    daten.add(name, BILD);
                                    bild = daten.getBild(daten.getNr(BILD));
                                    bild.setBild(img);
                                    list.setListData(daten.getVector(BILD));
                                    list.setSelectedIndex(daten.getNr(BILD));
                                    lobet.setStatus(2);

                                    fName = fName.toLowerCase();

                                    i = fName.length();

                                    // The JPG flag comes from the last three characters of the
                                    // lower-cased name. 'Foto.JPG' gives true, while 'bild.jpeg'
                                    // gives false because its last three characters are 'peg'.
                                    if (fName.substring(i - 3).equals("jpg")) {
                                        bild.setJPG(true);
                                    } else {
                                        bild.setJPG(false);
                                    }

                                    // The first imported picture ends the empty state of the
                                    // picture screen.
                                    if (neu) {
                                        neu = false;

                                        setStatus();
                                    }
                                } else {
                                    JOptionPane.showMessageDialog(this, "Die Datei enthält kein Bild.",
                                            "Öffnen", JOptionPane.ERROR_MESSAGE);
                                }
                            } catch (IOException ioEx) {
                                System.err.println("IO-Exception\nEs trat ein Fehler während " +
                                        "des Schreibens der Datei (" + absPath + ") auf.");

                                JOptionPane.showConfirmDialog(this,
                                                              "Während des Schreibens der Datei\n" +
                                                              absPath + "\n trat ein Fehler auf.",
                                                              "Fehler beim Schreiben der Datei:",
                                                              JOptionPane.DEFAULT_OPTION,
                                                              JOptionPane.ERROR_MESSAGE, null);
                            }
                        } else {
                            JOptionPane.showMessageDialog(this, "Diese Datei existiert nicht!", "Öffnen",
                                    JOptionPane.ERROR_MESSAGE);
                        }
                    } catch (OutOfMemoryError oom) {
                        mem = null;
                        System.gc();
                        System.err.println("java.lang.OutOfMemoryError...");
                        System.err.println("... abgefangen ...");
                        System.err.println("Notfallspeicher ist aufgebraucht");

                        // memBaer true means the image had already been read and the failure came
                        // while it was being added. The message then advises quitting without
                        // saving; otherwise saving first is advised.
                        if (memBaer) {
                            System.err.println("Empfehlung: Beenden");
                            JOptionPane.showMessageDialog(this,"Das Programm hat zuwenig Speicher.\n" +
                                    "Das Bild wird nicht mit aufgenommen.\n\n" +
                                    "Beenden Sie das Programm!\nSpeichern wird nicht empfohlen!\n" +
                                    "Die korekte Funktionsweise des Programmes kann\n" +
                                    "in diesem Stadium nicht mehr gewährleistet werden!", 
                                    "Out of Memory - Error", JOptionPane.ERROR_MESSAGE);
                        } else {
                            System.err.println("Empfehlung: Speichern und Beenden");
                            JOptionPane.showMessageDialog(this, "Das Programm hat zuwenig Speicher.\n" +
                                    "Das Bild wird nicht mit aufgenommen.\n\n" +
                                    "Speichern Sie noch, wenn nötig (empfohlen) und\nBeenden Sie das " +
                                    "Programm!\n\nDie korekte Funktionsweise des Programmes kann\n" +
                                    "in diesem Stadium nicht mehr gewährleistet werden!",
                                    "Out of Memory - Error", JOptionPane.ERROR_MESSAGE);
                        }
                    }
                }
                break;

            default:
                JOptionPane.showMessageDialog(this, "Falscher JInternalFrameTyp! \n" + "Wenden Sie sich" +
                        " an den Programmierer.\n" +
                        "kontakt@programm.example", "Falscher neuer Typ", JOptionPane.ERROR_MESSAGE);

                break;
            }
        }
    } // end of neu()


    ///	Bild speichern
    private void bildSpeichern() {
        // Replaces the image of the selected picture entry from a file. The entry itself is kept;
        // only its image and JPG flag are set.
        int j, i;
        File file;
        j = list.getSelectedIndex();

        if (j == -1) {
            JOptionPane.showMessageDialog(this, "Kein Eintrag ausgewählt.", TITELN[Typ] + " Löschen",
                    JOptionPane.ERROR_MESSAGE);
        } else {
            if (null == lastFile) {
                jfc = new JFileChooser();
            } else {
                jfc = new JFileChooser(lastFile);
            }

            jfc.setDialogTitle("Bild importieren");

            FileFilter iFilter = makeFileFilter("Bilder", new String[] { "*.jpg", "*.gif", "*.png" });

            jfc.addChoosableFileFilter(iFilter);

            i = jfc.showOpenDialog(lobet);

            if (i == JFileChooser.APPROVE_OPTION) {
                String fName = jfc.getSelectedFile().getName();
                String absPath = jfc.getSelectedFile().getAbsolutePath();

                file = new File(absPath);

                // A path typed into the chooser may name a file that does not exist, which is
                // caught here.
                if (file.exists()) {
                    BufferedImage imgB = null;
                    MediaTracker mt = new MediaTracker(this);

                    try {
                        imgB = ImageIO.read(file);
                        mt.addImage(imgB, 1);

                        try {
                            mt.waitForID(1);
                        } catch (InterruptedException ex) {
                            JOptionPane.showMessageDialog(this, "Fehler während des Öffnens!\n" +
                                    ex, "Bild öffnen", JOptionPane.ERROR_MESSAGE);
                        }

                        // When ImageIO finds no image, nothing happens and, unlike in neu(), no
                        // message is shown.
                        if (null != imgB) {
                            lastFile = file;
                            sb.setBild(imgB);
                            bild = daten.getBild(j);
                            bild.setBild(imgB);
                            list.setListData(daten.getVector(BILD));
                            // After the list is rebuilt, the selection is taken from
                            // daten.getNr(BILD), not from j.
                            list.setSelectedIndex(daten.getNr(BILD));
                            lobet.setStatus(2);

                            fName = fName.toLowerCase();

                            i = fName.length();

                            // The JPG flag follows the same last-three-characters rule as in
                            // neu().
                            if (fName.substring(i - 3).equals("jpg")) {
                                bild.setJPG(true);
                            } else {
                                bild.setJPG(false);
                            }
                        }
                    } catch (IOException ioEx) {
                        System.err.println("IO-Exception\nEs trat ein Fehler während " +
                                "des Schreibens der Datei (" + absPath + ") auf.");
                        ioEx.printStackTrace();

                        JOptionPane.showConfirmDialog(this,
                                                      "Während des Schreibens der Datei\n" + absPath +
                                                      "\n trat ein Fehler auf.",
                                                      "Fehler beim Schreiben der Datei:",
                                                      JOptionPane.DEFAULT_OPTION,
                                                      JOptionPane.ERROR_MESSAGE, null);
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Diese Datei existiert nicht!", "Öffnen",
                            JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    } // end of bildSpeichern()


    //	Lied und Text
    ///	Strophe/Text hinzufügen
    private void addStrophe() {
        switch (Typ) {
        case LIED:
            // Selecting daten.getNr first makes the list point at the entry Daten will change, so
            // aktualisieren(), which reads the list selection, shows that entry's new page.
            list.setSelectedIndex(daten.getNr(LIED));
            daten.addStrophe();

            break;

        case TEXT:
            list.setSelectedIndex(daten.getNr(TEXT));
            daten.addText();

            break;
        }

        // Any other Typ skips both cases but still makes the status call and redraws.
        lobet.setStatus(2);
        aktualisieren();
    } // end of addStrophe()


    ///	Strophe/Text einfügen
    private void insert() {
        switch (Typ) {
        case LIED:
            list.setSelectedIndex(daten.getNr(LIED));
            // Where the new page goes relative to the current one is decided by Daten; the screen
            // only selects the entry and reloads it afterwards.
            daten.insertStrophe();

            break;

        case TEXT:
            list.setSelectedIndex(daten.getNr(TEXT));
            daten.insertText();

            break;
        }

        lobet.setStatus(2);
        aktualisieren();
    } // end of insert()


    ///	Strophe/Text löschen
    private void delStrophe() {
        switch (Typ) {
        case LIED:
            list.setSelectedIndex(daten.getNr(LIED));
            // After the page is removed, aktualisieren() shows the page Daten now treats as
            // current, together with the new page count.
            daten.delStrophe();

            break;

        case TEXT:
            list.setSelectedIndex(daten.getNr(TEXT));
            daten.delText();

            break;
        }

        lobet.setStatus(2);
        aktualisieren();
    } // end of delStrophe()


    private void changeTitel() {
        // The selected index is only checked for a selection; daten.changeTitel gets the new name
        // and the kind, not i.
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Kein Eintrag ausgewählt.", TITELN[Typ] + " ändern",
                    JOptionPane.ERROR_MESSAGE);
        } else {
            String nameIn = JOptionPane.showInputDialog(this,
                                                        "Name des " + TITELS[Typ] + " ändern in:",
                                                        TITELN[Typ] + "name ändern",
                                                        JOptionPane.QUESTION_MESSAGE);

            if (null != nameIn) {
                switch (Typ) {
                case LIED:

                    // Only song titles are checked for duplicates; texts and pictures may share
                    // names.
                    if ( !daten.titelExists(nameIn, LIED)) {
                        daten.changeTitel(nameIn, LIED);
                        list.setSelectedIndex(daten.getNr(Schirm.LIED));
                        aktualisieren();
                        lobet.setStatus(2);
                    } else {
                        JOptionPane.showMessageDialog(this, "Titel existiert schon", "doppelter Titelname",
                                JOptionPane.ERROR_MESSAGE);
                    }

                    break;

                case TEXT:
                    daten.changeTitel(nameIn, TEXT);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;

                case BILD:
                    daten.changeTitel(nameIn, BILD);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;
                }

                // The list is rebuilt for every kind because the shown name changed. The selection
                // then follows daten.getNr(Typ).
                list.setListData(daten.getVector(Typ));
                list.setSelectedIndex(daten.getNr(Typ));
            }
        }
    } // end of changeTitel()


    /**
     * Copies the selected song under a new name through daten.dupli(LIED, i, name). On other
     * screens the name is asked for, but only the list is rebuilt.
     */
    private void dupli() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Kein Eintrag ausgewählt.",
                    TITELN[Typ] + " Löschen", JOptionPane.ERROR_MESSAGE);
        } else {
            String nameIn = JOptionPane.showInputDialog(this,
                                                        "Name des neuen Liedes:",
                                                        TITELN[Typ] + "name eingeben",
                                                        JOptionPane.QUESTION_MESSAGE);

            if (null != nameIn) {
                switch (Typ) {
                case LIED:

                    // A duplicate title is refused, so every copy has its own name.
                    if ( !daten.titelExists(nameIn, LIED)) {
                        daten.dupli(LIED, i, nameIn);
                        list.setListData(daten.getVector(LIED));
                        list.setSelectedIndex(daten.getNr(LIED));
                        aktualisieren();
                        lobet.setStatus(2);
                    } else {
                        JOptionPane.showMessageDialog(this, "Titel existiert schon", "doppelter Titelname",
                                JOptionPane.ERROR_MESSAGE);
                    }

                    break;
                }

                list.setListData(daten.getVector(Typ));
                list.setSelectedIndex(daten.getNr(Typ));
            }
        }
    } // end of dupli()


    ///	nächste Seite anwählen
    private void nextSe() {
        // Moves one page forward and redraws through aktualisieren(). LIED and TEXT move Daten's
        // current entry; AKT and SUCH move the entry last loaded into aktuell or suchi, and
        // lastPanel tells whether it is a song or a text. For a picture lastPanel is sb, so the
        // text branch runs and the null check guards it.
        switch (Typ) {
        case LIED:
            lied = daten.getLied();

            if (lied != null) {
                lied.getNextStrophe();
            }

            break;

        case TEXT:
            text = daten.getText();

            if (text != null) {
                text.getNextText();
            }

            break;

        case AKT:

            if (lastPanel == liedPanel) {
                lied = aktuell.getLied();

                if (lied != null) {
                    Strophe next = lied.getNextStrophe();
                    d.out("Neue Strophe");

                    // The debug output lists every line of the new page, from 0 to maxZeile-1.
                    for (int i = 0; i < maxZeile; i++) {
                        d.out(next.get(i));
                    }
                } else {
                    d.out("Fehler= keine nächste Strophe");
                }
            } else {
                text = aktuell.getText();

                if (text != null) {
                    text.getNextText();
                }
            }

            break;

        case SUCH:

            if (lastPanel == liedPanel) {
                lied = suchi.getLied();

                if (lied != null) {
                    Strophe next = lied.getNextStrophe();
                    d.out("Neue Strophe");

                    for (int i = 0; i < maxZeile; i++) {
                        d.out(next.get(i));
                    }
                } else {
                    d.out("Fehler= keine nächste Strophe");
                }
            } else {
                text = suchi.getText();

                if (text != null) {
                    text.getNextText();
                }
            }

            break;
        }

        // The page turn is shown only by this redraw; turning changes no text in the area by
        // itself.
        aktualisieren();
    } // end of nextSe()


    ///	vorherige Seite anwählen
    private void vorSE() {
        // The mirror of nextSe(): the same choice of entry, but one page back.
        switch (Typ) {
        case LIED:
            lied = daten.getLied();

            if (lied != null) {
                lied.getVorStrophe();
            }

            break;

        case TEXT:
            text = daten.getText();

            if (text != null) {
                text.getVorText();
            }

            break;

        case AKT:

            if (lastPanel == liedPanel) {
                lied = aktuell.getLied();

                if (lied != null) {
                    lied.getVorStrophe();
                }
            } else {
                text = aktuell.getText();

                if (text != null) {
                    text.getVorText();
                }
            }

            break;

        case SUCH:

            if (lastPanel == liedPanel) {
                lied = suchi.getLied();

                if (lied != null) {
                    lied.getVorStrophe();
                }
            } else {
                text = suchi.getText();

                if (text != null) {
                    text.getVorText();
                }
            }

            break;
        }

        aktualisieren();
    } // end of vorSE()


    // model

    public JList getList() {
        return list;
    } // end of getList()


    public JSplitPane getSplitPane() {
        return sP;
    } // end of getSplitPane()


    ///	öffnen oder deiconifizieren
    public void open() {
        // Hiding first and showing again after setIcon(false) brings an iconified frame back in
        // normal form. setIcon can throw PropertyVetoException, which is reported in a dialog.
        setVisible(false);

        try {
            setIcon(false);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, "Fehler beim deiconifizieren!", "DeIconifizieren",
                    JOptionPane.ERROR_MESSAGE);
        }

        setVisible(true);
    } // end of open()


    public void close() {
        // The frame is only hidden, so open() can show it again with its state intact.
        setVisible(false);
    } // end of close()


    public void staffel() {
        // Cascades all screens by 31 pixels per type; AKT (3), for example, goes to (93, 93), each
        // 450 by 450.
        setBounds(Typ * 31, Typ * 31, 450, 450);
        open();
    } // end of staffel()


    public void kachel(int x, int y) {
        // Tiles the screens into a 3 by 2 grid of the given area: types 0 to 2 in the top row, 3
        // and 4 in the bottom row. With x=900 and y=600, TEXT (1) gets (300, 0, 300, 300) and SUCH
        // (4) gets (300, 300, 300, 300). An x of 0 or less leaves the frame as it is.
        if (x > 0) {
            if (3 > Typ) {
                setBounds(Typ * (x / 3), 0, x / 3, y / 2);
                open();
            } else {
                setBounds((Typ - 3) * (x / 3), y / 2, x / 3, y / 2);
                open();
            }
        }
    } // end of kachel(int, int)


    public void kachel(int x, int y, int w, int h) {
        // Sets the given bounds directly and shows the frame through open().
        setBounds(x, y, w, h);
        open();
    }


    /**
     * Moves the selected entry up one place in Daten and keeps it selected at i-1. Index 0 is
     * ignored without a message, and songs and search results are not handled.
     */
    private void hoch() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Keine Auswahl zum Verschieben",
                    "" + TITELN[Typ] + " verschieben", JOptionPane.ERROR_MESSAGE);
        } else {
            // The first entry cannot move up, so i must be at least 1.
            if (i > 0) {
                switch (Typ) {
                case TEXT:
                    daten.hoch(i, TEXT);
                    list.setListData(daten.getVector(TEXT));
                    list.setSelectedIndex(i - 1);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;

                case BILD:
                    daten.hoch(i, BILD);
                    list.setListData(daten.getVector(BILD));
                    list.setSelectedIndex(i - 1);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;

                case AKT:
                    daten.hoch(i, AKT);
                    list.setListData(daten.getVector(AKT));
                    list.setSelectedIndex(i - 1);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;
                }
            }
        }
    } // end of hoch()


    /**
     * Moves the selected entry down one place and keeps it selected at i+1; the last entry stays
     * where it is.
     */
    private void runter() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Keine Auswahl zum Verschieben",
                    "" + TITELN[Typ] + " verschieben", JOptionPane.ERROR_MESSAGE);
        } else {
            // With 5 entries, indexes 0 to 3 can move down, while 4 fails the test.
            if (i < daten.getVector(Typ).size() - 1) {
                switch (Typ) {
                case TEXT:
                    daten.runter(i, TEXT);
                    list.setListData(daten.getVector(TEXT));
                    list.setSelectedIndex(i + 1);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;

                case BILD:
                    daten.runter(i, BILD);
                    list.setListData(daten.getVector(BILD));
                    list.setSelectedIndex(i + 1);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;

                case AKT:
                    daten.runter(i, AKT);
                    list.setListData(daten.getVector(AKT));
                    list.setSelectedIndex(i + 1);
                    aktualisieren();
                    lobet.setStatus(2);

                    break;
                }
            }
        }
    } // end of runter()


    /**
     * Opens KommentarGUI with the selected entry's comment and writes the result back only when
     * getNew() reports a new one. AKT and SUCH are not handled.
     */
    private void kommentar() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Keine Auswahl zum kommentieren",
                    "" + TITELN[Typ] + " verschieben", JOptionPane.ERROR_MESSAGE);
        } else if ((i < 0) || (i >= daten.getVector(Typ).size())) {
            // nichts. kein gültiger Eintrag.
        } else {
            boolean bool;
            KommentarGUI kommentarGui;
            Kommentar komm;

            switch (Typ) {
            case LIED:
                bool = false;
                // The dialog is created and read right away, which relies on KommentarGUI
                // returning only after the user has closed it.
                kommentarGui = new KommentarGUI(lobet, daten.getKommentar(i, Schirm.LIED));
                bool = kommentarGui.getNew();

                if (bool) {
                    komm = kommentarGui.getKommentar();
                    daten.setKommentar(komm, i, Schirm.LIED);
                    lobet.setStatus(2);
                }

                break;

            case TEXT:
                bool = false;
                kommentarGui = new KommentarGUI(lobet, daten.getKommentar(i, Schirm.TEXT));
                bool = kommentarGui.getNew();

                if (bool) {
                    komm = kommentarGui.getKommentar();
                    daten.setKommentar(komm, i, Schirm.TEXT);
                    lobet.setStatus(2);
                }

                break;

            case BILD:
                bool = false;
                kommentarGui = new KommentarGUI(lobet, daten.getKommentar(i, Schirm.BILD));
                bool = kommentarGui.getNew();

                if (bool) {
                    komm = kommentarGui.getKommentar();
                    daten.setKommentar(komm, i, Schirm.BILD);
                    lobet.setStatus(2);
                }

                break;
            }
        }
    } // end of kommentar()


    ///	Akt.-Abbruch
    public void aktualisieren() {
        d.out("Ich aktualisiere mich.");

        // Redraws the selected entry from Daten. It differs from auswahl() in not calling
        // setAuswahl() and in leaving nachSave alone. Cancel, page turns and most editing actions
        // end here.
        int i = list.getSelectedIndex();

        // With no selection, an empty list gives an error message; otherwise index 0 is selected
        // and the method calls itself once, now with a selection.
        if (i == -1) {
            if (daten.getVector(Typ).size() == 0) {
                JOptionPane.showMessageDialog(this, "Keine Auswahl beim Aktualisieren",
                        "Schirm " + TITELN[Typ] + " Aktualisieren", JOptionPane.ERROR_MESSAGE);
            } else {
                list.setSelectedIndex(0);
                aktualisieren();
            }
        } else {
            String tmp;
            String title;

            switch (Typ) {
            case LIED:
                lied = daten.getLied(i);

                if (null != lied) {
                    // indizierter Titelname
                    title = "#" + i + ": " + lied.getTitel() +
                            " (" + lied.getAktStrophe() + "/" + lied.getMaxStrophen() + ")";

                    if (lied.getKopie()) {
                        title += " [" + lied.getOriginal() + "]";
                    }

                    Titel.setText(title);

                    strophe = lied.getStrophe();
                    // All maxZeile lines of the page are joined with '\n' and the final newline is
                    // dropped, so the area always shows maxZeile rows. Empty rows shown here
                    // vanish again when speichern() tokenises the text.
                    tmp = strophe.get(0) + "\n";

                    for (int j = 1; j < maxZeile; j++) {
                        tmp += (strophe.get(j) + "\n");
                    }

                    // das letzte newLine aussschneiden
                    tmp = tmp.substring(0, (tmp.length() - 1));
                    liedTextfeld.setText(tmp);
                    // The caret goes back to the start, which scrolls the area to the first line.
                    liedTextfeld.setCaretPosition(0);
                    Refrain.setSelected(strophe.getRefrain());
                    sanfang.setSelected(strophe.getAnfang());
                    bridge.setSelected(strophe.getBridge());
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Aktualisieren\n" + "Item :" + i,
                            "Schirm Aktualisieren", JOptionPane.ERROR_MESSAGE);
                }

                break;

            case TEXT:
                text = daten.getText(i);

                if (null != text) {
                    textTitel.setText(text.getTitel() + " (" + text.getAktText() + "/" + text.getMaxText() + ")");

                    strophe = text.getText();
                    tmp = strophe.get(0) + "\n";

                    for (int j = 1; j < maxZeile; j++) {
                        tmp = tmp + strophe.get(j) + "\n";
                    }

                    // das letzte newLine aussschneiden
                    tmp = tmp.substring(0, (tmp.length() - 1));
                    textTextfeld.setText(tmp);
                    textTextfeld.setCaretPosition(0);
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Aktualisieren\n" + "Item :" + i,
                            "Schirm Aktualisieren", JOptionPane.ERROR_MESSAGE);
                }

                break;

            case BILD:
                bild = daten.getBild(i);

                if (null != bild) {
                    // The picture is drawn with the size stored in the entry, and the scroll pane
                    // is repainted to show it.
                    sb.setBild(bild.getBild(), bild.getSize());
                    pictureScrollPane.repaint();
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Aktualisieren\n" + "Item :" + i,
                            "Schirm Aktualisieren", JOptionPane.ERROR_MESSAGE);
                }

                break;

            case AKT:
                d.out("Ich bin ein Aktuell.");
                // Aktuell entries are shown by the wrapped item's type, and make() puts the
                // matching panel into the split pane. The song title here has no '#i:' prefix.
                aktuell = daten.getAkt(i);

                if (null != aktuell) {
                    switch (aktuell.getTyp()) {
                    case LIED:
                        lied = aktuell.getLied();
                        title = lied.getTitel() +
                                " (" + lied.getAktStrophe() + "/" +
                                lied.getMaxStrophen() + ")";

                        if (lied.getKopie()) {
                            title += (" [" + lied.getOriginal() + "]");
                        }

                        Titel.setText(title);
                        strophe = lied.getStrophe();
                        tmp = strophe.get(0) + "\n";

                        for (int j = 1; j < maxZeile; j++) {
                            tmp += (strophe.get(j) + "\n");
                        }

                        // das letzte newLine aussschneiden
                        tmp = tmp.substring(0, (tmp.length() - 1));
                        liedTextfeld.setText(tmp);
                        liedTextfeld.setCaretPosition(0);
                        Refrain.setSelected(strophe.getRefrain());
                        sanfang.setSelected(strophe.getAnfang());
                        bridge.setSelected(strophe.getBridge());
                        // make() runs after the panel is filled, so the freshly built scroll pane
                        // shows the new content.
                        make(LIED);

                        break;

                    case TEXT:
                        text = aktuell.getText();
                        textTitel.setText(text.getTitel() +
                                " (" + text.getAktText() + "/" +
                                text.getMaxText() + ")");
                        strophe = text.getText();
                        tmp = strophe.get(0) + "\n";

                        for (int j = 1; j < maxZeile; j++) {
                            tmp = tmp + strophe.get(j) + "\n";
                        }

                        // das letzte newLine aussschneiden
                        tmp = tmp.substring(0, (tmp.length() - 1));
                        textTextfeld.setText(tmp);
                        textTextfeld.setCaretPosition(0);
                        make(TEXT);

                        break;

                    case BILD:
                        sb.setBild(aktuell.getBild().getBild(),
                                        aktuell.getBild().getSize());
                        pictureScrollPane.repaint();
                        make(BILD);

                        break;
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Aktualisieren\n" + "Item :" + i,
                            "Schirm Aktualisieren", JOptionPane.ERROR_MESSAGE);
                }

                break;

            case SUCH:
                d.out("Ich bin ein Sucher.");
                // Search results are shown exactly like Aktuell entries, only read from
                // daten.getSuch and kept in suchi.
                suchi = daten.getSuch(i);

                if (null != suchi) {
                    switch (suchi.getTyp()) {
                    case LIED:
                        lied = suchi.getLied();
                        title = lied.getTitel() +
                                " (" + lied.getAktStrophe() + "/" +
                                lied.getMaxStrophen() + ")";

                        if (lied.getKopie()) {
                            title += (" [" + lied.getOriginal() + "]");
                        }

                        Titel.setText(title);
                        strophe = lied.getStrophe();
                        tmp = strophe.get(0) + "\n";

                        for (int j = 1; j < maxZeile; j++) {
                            tmp += (strophe.get(j) + "\n");
                        }

                        // das letzte newLine aussschneiden
                        tmp = tmp.substring(0, (tmp.length() - 1));
                        liedTextfeld.setText(tmp);
                        liedTextfeld.setCaretPosition(0);
                        Refrain.setSelected(strophe.getRefrain());
                        sanfang.setSelected(strophe.getAnfang());
                        bridge.setSelected(strophe.getBridge());
                        make(LIED);

                        break;

                    case TEXT:
                        text = suchi.getText();
                        textTitel.setText(text.getTitel() + " (" + text.getAktText() + "/" +
                                text.getMaxText() + ")");
                        strophe = text.getText();
                        tmp = strophe.get(0) + "\n";

                        for (int j = 1; j < maxZeile; j++) {
                            tmp = tmp + strophe.get(j) + "\n";
                        }

                        // das letzte newLine aussschneiden
                        tmp = tmp.substring(0, (tmp.length() - 1));
                        textTextfeld.setText(tmp);
                        textTextfeld.setCaretPosition(0);
                        make(TEXT);

                        break;

                    case BILD:
                        sb.setBild(suchi.getBild().getBild(),
                                        suchi.getBild().getSize());
                        pictureScrollPane.repaint();
                        make(BILD);

                        break;
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Aktualisieren\n" + "Item :" + i,
                            "Schirm Aktualisieren", JOptionPane.ERROR_MESSAGE);
                }

                break;
            }
        }
    } // end of aktualisieren()


    /**
     * Asks lobet to jump to the selected entry. For search results the hit's own type and
     * daten.getIndex(i) are passed instead of i; every other screen passes its own Typ and list
     * index.
     */
    private void gogo() {
        d.out("Gogo :-)");

        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Keine Auswahl zum Springen",
                    "Von Schirm " + TITELN[Typ] + " springen", JOptionPane.ERROR_MESSAGE);
        } else {
            if (Typ == Schirm.SUCH) {
                suchi = daten.getSuch(i);

                if (null != suchi) {
                    d.out("Item: " + i);

                    switch (suchi.getTyp()) {
                    case LIED:
                        lobet.gogo(Schirm.LIED, daten.getIndex(i));

                        break;

                    case TEXT:
                        lobet.gogo(Schirm.TEXT, daten.getIndex(i));

                        break;

                    case BILD:
                        lobet.gogo(Schirm.BILD, daten.getIndex(i));

                        break;
                    }
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Aktualisieren\n" + "Item :" + i,
                            "Schirm Gogo", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                lobet.gogo(Typ, i);
            }
        }
    } // end of gogo()


    // Aktuell

    /**
     * Zeigt rechts das passende Panel an.
     *
     * @param kind Schirm#LIED, Schirm#TEXT oder Schirm#BILD
     */
    private void make(int kind) {
        d.out("Make für Schirm wird aufgerufen.");

        // kind 3 passes this range check but matches no case, so nothing changes. A new
        // JScrollPane replaces the right component on every call, and pictureScrollPane then
        // points to it, so later repaint() calls reach the one on screen.
        if ((kind >= 0) && (kind <= 3)) {
            switch (kind) {
            case LIED:
                d.out("Es ist ein Lied.");
                // lastPanel is what nextSe() and vorSE() check to decide whether the shown Aktuell
                // or search entry is a song.
                lastPanel = liedPanel;

                pictureScrollPane = new JScrollPane(liedPanel);

                sP.setRightComponent(pictureScrollPane);

                break;

            case TEXT:
                d.out("Es ist ein Text.");
                lastPanel = textPanel;
                pictureScrollPane = new JScrollPane(textPanel);
                sP.setRightComponent(pictureScrollPane);

                break;

            case BILD:
                d.out("Es ist ein Bild.");
                lastPanel = sb;
                pictureScrollPane = new JScrollPane(sb);
                sP.setRightComponent(pictureScrollPane);

                break;
            }
        }
    } // end of make(int)


    /**
     * Shows the entry just selected in the list. Unlike aktualisieren(), it calls setAuswahl() on
     * songs and texts and leaves the post-save state; with no selection it does nothing visible.
     */
    public void auswahl() {
        d.out("Ich wurde ausgewählt!");

        // The first choice after a save or load unlocks the controls before the entry is shown.
        if (nachSave) {
            nachSave = false;
            setStatus();
        }

        int i = list.getSelectedIndex();

        if (i == -1) {
            d.out("Kein Eintrag!");
        } else {
            String tmp;
            String title;

            switch (Typ) {
            case LIED:
                lied = daten.getLied(i);

                if (null != lied) {
                    lied.setAuswahl();

                    // indizierter Titelname
                    title = "#" + i + ": " + lied.getTitel() +
                            " (" + lied.getAktStrophe() + "/" + lied.getMaxStrophen() + ")";

                    if (lied.getKopie()) {
                        title += " [" + lied.getOriginal() + "]";
                    }

                    Titel.setText(title);

                    strophe = lied.getStrophe();
                    tmp = strophe.get(0) + "\n";

                    for (int j = 1; j < maxZeile; j++) {
                        tmp += (strophe.get(j) + "\n");
                    }

                    // das letzte newLine aussschneiden
                    tmp = tmp.substring(0, (tmp.length() - 1));
                    liedTextfeld.setText(tmp);
                    liedTextfeld.setCaretPosition(0);
                    Refrain.setSelected(strophe.getRefrain());
                    sanfang.setSelected(strophe.getAnfang());
                    bridge.setSelected(strophe.getBridge());
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Anwählen\n" + "Item :" + i,
                            "Aus Liste wählen", JOptionPane.ERROR_MESSAGE);
                }

                break;

            case TEXT:
                text = daten.getText(i);

                if (null != text) {
                    text.setAuswahl();

                    textTitel.setText(text.getTitel() +
                            " (" + text.getAktText() + "/" + text.getMaxText() + ")");
                    strophe = text.getText();
                    tmp = strophe.get(0) + "\n";

                    for (int j = 1; j < maxZeile; j++) {
                        tmp = tmp + strophe.get(j) + "\n";
                    }

                    // das letzte newLine aussschneiden
                    tmp = tmp.substring(0, (tmp.length() - 1));
                    textTextfeld.setText(tmp);
                    textTextfeld.setCaretPosition(0);
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Anwählen\n" + "Item :" + i,
                            "Aus Liste wählen", JOptionPane.ERROR_MESSAGE);
                }

                break;

            case BILD:
                bild = daten.getBild(i);

                if (null != bild) {
                    sb.setBild(bild.getBild(), bild.getSize());
                    // Both sb and the scroll pane are repainted, so the new image is drawn even
                    // when its size is unchanged.
                    sb.repaint();
                    pictureScrollPane.repaint();
                } else {
                    JOptionPane.showMessageDialog(this, "Nullpointer beim Anwählen\n" + "Item :" + i,
                            "Aus Liste wählen", JOptionPane.ERROR_MESSAGE);
                }

                break;

            case AKT:
                d.out("Ich bin ein Aktuell.");

                // The size is read from Daten, so an Aktuell vector that has become empty switches
                // the screen to the empty state instead of reading entry i.
                if (daten.getVector(AKT).size() == 0) {
                    d.out("Ich bin leer");
                    neu = true;
                    setStatus();
                } else {
                    aktuell = daten.getAkt(i);

                    if (null != aktuell) {
                        switch (aktuell.getTyp()) {
                        case LIED:
                            lied = aktuell.getLied();
                            lied.setAuswahl();
                            title = lied.getTitel() +
                                    " (" + lied.getAktStrophe() + "/" +
                                    lied.getMaxStrophen() + ")";

                            if (lied.getKopie()) {
                                title += (" [" + lied.getOriginal() + "]");
                            }

                            Titel.setText(title);
                            strophe = lied.getStrophe();
                            tmp = strophe.get(0) + "\n";

                            for (int j = 1; j < maxZeile; j++) {
                                tmp += (strophe.get(j) + "\n");
                            }

                            // das letzte newLine aussschneiden
                            tmp = tmp.substring(0, (tmp.length() - 1));
                            liedTextfeld.setText(tmp);
                            liedTextfeld.setCaretPosition(0);
                            Refrain.setSelected(strophe.getRefrain());
                            sanfang.setSelected(strophe.getAnfang());
                            bridge.setSelected(strophe.getBridge());
                            make(LIED);

                            break;

                        case TEXT:
                            text = aktuell.getText();
                            text.setAuswahl();
                            textTitel.setText(text.getTitel() + " (" + text.getAktText() +
                                    "/" + text.getMaxText() + ")");
                            strophe = text.getText();
                            tmp = strophe.get(0) + "\n";

                            for (int j = 1; j < maxZeile; j++) {
                                tmp = tmp + strophe.get(j) + "\n";
                            }

                            // das letzte newLine aussschneiden
                            tmp = tmp.substring(0, (tmp.length() - 1));
                            textTextfeld.setText(tmp);
                            textTextfeld.setCaretPosition(0);
                            make(TEXT);

                            break;

                        case BILD:
                            sb.setBild(aktuell.getBild().getBild(), aktuell.getBild().getSize());
                            pictureScrollPane.repaint();
                            make(BILD);

                            break;
                        }
                    }
                }

                break;

            case SUCH:
                d.out("Ich bin ein Suchi.");

                // The empty check for search results works the same way as for Aktuell.
                if (daten.getVector(SUCH).size() == 0) {
                    d.out("Ich bin leer");
                    neu = true;
                    setStatus();
                } else {
                    suchi = daten.getSuch(i);

                    if (null != suchi) {
                        switch (suchi.getTyp()) {
                        case LIED:
                            lied = suchi.getLied();
                            lied.setAuswahl();
                            title = lied.getTitel() +
                                    " (" + lied.getAktStrophe() + "/" +
                                    lied.getMaxStrophen() + ")";

                            if (lied.getKopie()) {
                                title += (" [" + lied.getOriginal() + "]");
                            }

                            Titel.setText(title);
                            strophe = lied.getStrophe();
                            tmp = strophe.get(0) + "\n";

                            for (int j = 1; j < maxZeile; j++) {
                                tmp += (strophe.get(j) + "\n");
                            }

                            // das letzte newLine aussschneiden
                            tmp = tmp.substring(0, (tmp.length() - 1));
                            liedTextfeld.setText(tmp);
                            liedTextfeld.setCaretPosition(0);
                            Refrain.setSelected(strophe.getRefrain());
                            sanfang.setSelected(strophe.getAnfang());
                            bridge.setSelected(strophe.getBridge());
                            make(LIED);

                            break;

                        case TEXT:
                            text = suchi.getText();
                            text.setAuswahl();
                            textTitel.setText(text.getTitel() + " (" + text.getAktText() +
                                    "/" + text.getMaxText() + ")");
                            strophe = text.getText();
                            tmp = strophe.get(0) + "\n";

                            for (int j = 1; j < maxZeile; j++) {
                                tmp = tmp + strophe.get(j) + "\n";
                            }

                            // das letzte newLine aussschneiden
                            tmp = tmp.substring(0, (tmp.length() - 1));
                            textTextfeld.setText(tmp);
                            textTextfeld.setCaretPosition(0);
                            make(TEXT);

                            break;

                        case BILD:
                            sb.setBild(suchi.getBild().getBild(), suchi.getBild().getSize());
                            pictureScrollPane.repaint();
                            make(BILD);

                            break;
                        }
                    }
                }

                break;
            }
        }
    } // end of auswahl()


    ///	KeyEvent
    public void taste(KeyEvent ev) {
        // Enter shows the selected entry and Delete removes it through del(). Backspace does
        // nothing, and other keys are ignored.
        int code = ev.getKeyCode();

        if (code == KeyEvent.VK_BACK_SPACE) {
            // nix das ist nur Textfeld
        } else if (code == KeyEvent.VK_ENTER) {
            auswahl();
        } else if (code == KeyEvent.VK_DELETE) {
            del();
        }
    } // end of taste(KeyEvent)


    // liefert einen Filter, der Ordner und die Dateien zeigt, deren Name (klein geschrieben) auf
    // eines der Muster passt, z.B. "*.jpg"
    public static FileFilter makeFileFilter(final String description, final String[] filterExts) {
        // Both parameters are final because the anonymous FileFilter captures them. Folders are
        // always accepted, so the user can still browse into them.
        return new FileFilter() {
            public boolean accept(File f) {
                if (f.isDirectory()) {
                    return true;
                }

                for (String muster : filterExts) {
                    // Only the file name is lower-cased, so the patterns must be lower case:
                    // '*.JPG' would never match.
                    if (searchPattern(muster, f.getName().toLowerCase())) {
                        return true;
                    }
                }

                return false;
            }

            public String getDescription() {
                return description;
            }
        };
    }


    /**
     * Matches the whole string: '*' stands for any run of characters, '?' for exactly one, and
     * every other character for itself. '*.jpg' matches 'foto.jpg' but not 'foto.jpg.txt'.
     */
    public static boolean searchPattern(String pattern, String text) {
        return searchPattern(pattern, 0, text, 0);
    } // end of searchPattern(String, String)


    /**
     * Works recursively on pi, a position in the pattern, and ti, a position in the text. Each
     * call consumes one pattern character, and only '*' tries several text positions.
     */
    public static boolean searchPattern(String pattern, int pi, String text, int ti) {
        // all characters have been matched
        if ((pi >= pattern.length()) && (ti >= text.length())) {
            return true;
        }

        // the pattern is used up, but text characters remain
        if (pi >= pattern.length()) {
            return false;
        }

        //end of text
        if (ti >= text.length()) {
            // At the end of the text only a '*' can still match, by taking nothing, so 'a*'
            // matches 'a'.
            if (pattern.charAt(pi) == '*') {
                return searchPattern(pattern, pi + 1, text, ti);
            } else {
                return false;
            }
        }

        //? matches one character
        if (pattern.charAt(pi) == '?') {
            // '?' needs a character; the end-of-text case above has already returned false for it.
            return searchPattern(pattern, pi + 1, text, ti + 1);
        }

        //* matches arbitrary number of characters
        if (pattern.charAt(pi) == '*') {
            // i runs up to text.length() inclusive, so the star may also take every remaining
            // character. For '*.jpg' on 'a.jpg', i=0 fails at 'a' against '.', and i=1 matches
            // '.jpg'.
            for (int i = ti; i <= text.length(); i++) {
                if (searchPattern(pattern, pi + 1, text, i)) {
                    return true;
                }
            }

            return false;
        }

        //now we've got a character that matches itself / mismatch?
        if (pattern.charAt(pi) != text.charAt(ti)) {
            return false;
        }

        //if the character indeed matches, we can recurse to the remaining characters
        return searchPattern(pattern, pi + 1, text, ti + 1);
    } // end of searchPattern(String, int, String, int)


    /**
     * true sets texts built from TITELN[Typ], and false removes them again. nachLaden() calls it
     * with the stored setting.
     */
    private void setToolTips(boolean b) {
        if (b) {
            switch (Typ) {
            case TEXT:
                // TEXT takes the masculine form 'Neuen' in the German tooltip; the other kinds
                // take the neuter 'Neues'.
                this.neuButton.setToolTipText("Neuen " + TITELN[Typ] + " erstellen");

                break;

            default:
                this.neuButton.setToolTipText("Neues " + TITELN[Typ] + " erstellen");

                break;
            }

            this.saveButton.setToolTipText(TITELN[Typ] + " speichern");
            this.aktButton.setToolTipText(TITELN[Typ] + " zu Aktuell hinzufügen");
            this.Refrain.setToolTipText("Gibt an, ob dies eine Strophe oder ein Refrain ist.");
            this.sanfang.setToolTipText("Gibt an, ob dies der Anfang einer Strophe ist.");
            this.bridge.setToolTipText("Gibt an, ob diese Strophe eine Brücke ist.");
            this.gogoButton.setToolTipText("Springt in den Livemodus sofort an diese Stelle");
            this.copyButton.setToolTipText(TITELN[Typ] + " duplizieren und mit neuem Titel speichern");
            this.helpButton.setToolTipText("Hilfe zu " + TITEL[Typ]);

            // On AKT the entries can be of any kind, so the tooltips speak of the chosen entry
            // instead of a type name.
            if (AKT != Typ) {
                this.hochButton.setToolTipText(TITELN[Typ] + " nach oben verschieben");
                this.runterButton.setToolTipText(TITELN[Typ] + " nach unten verschieben");
                this.delButton.setToolTipText(TITELN[Typ] + " löschen");
            } else {
                this.hochButton.setToolTipText("gewählten Eintrag nach oben verschieben");
                this.runterButton.setToolTipText("gewählten Eintrag nach unten verschieben");
                this.delButton.setToolTipText("gewählten Eintrag aus Aktuell löschen");
            }

            this.refreshButton.setToolTipText("Bild neu zeichnen");
        } else {
            this.neuButton.setToolTipText(null);

            this.saveButton.setToolTipText(null);
            this.delButton.setToolTipText(null);
            this.aktButton.setToolTipText(null);
            this.hochButton.setToolTipText(null);
            this.runterButton.setToolTipText(null);
            this.refreshButton.setToolTipText(null);
            this.Refrain.setToolTipText(null);
            this.sanfang.setToolTipText(null);
            this.bridge.setToolTipText(null);
            this.gogoButton.setToolTipText(null);
            this.copyButton.setToolTipText(null);
            this.helpButton.setToolTipText(null);
        }
    }


    /**
     * true uses the 24-pixel images and false the 16-pixel ones; create() starts with the small
     * set. The relative paths are resolved against LoBeT's package, so the icons folder has to sit
     * beside that class on the class path.
     */
    private void setIcons(boolean b) {
        if (b) {
            this.neuButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/New24.gif")));
            this.saveButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Save24.gif")));
            this.delButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Delete24.gif")));
            this.aktButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Add24.gif")));
            this.hochButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Up24.gif")));
            this.runterButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Down24.gif")));
            this.refreshButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Refresh24.gif")));
            this.gogoButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/FastForward24.gif")));
            this.copyButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Copy24.gif")));
            this.helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp24.gif")));
        } else {
            this.neuButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/New16.gif")));
            this.saveButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Save16.gif")));
            this.delButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Delete16.gif")));
            this.aktButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Add16.gif")));
            this.hochButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Up16.gif")));
            this.runterButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Down16.gif")));
            this.refreshButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Refresh16.gif")));
            this.gogoButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/FastForward16.gif")));
            this.copyButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Copy16.gif")));
            this.helpButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp16.gif")));
        }
    }


    /**
     * There are two states. With neu or nachSave set, everything needing a current entry is
     * disabled, leaving New and Help usable; otherwise every control is enabled. Controls that
     * this screen never shows are switched as well, without visible effect.
     */
    public void setStatus() {
        if (neu || nachSave) {
            neuItem.setEnabled(true);
            delItem.setEnabled(false);
            copyItem.setEnabled(false);
            saveItem.setEnabled(false);
            aktItem.setEnabled(false);
            gogoItem.setEnabled(false);
            setLogoBildAblaufPlanItem.setEnabled(false);
            // The kind menus stay enabled even in the locked state, but their items are disabled
            // below.
            liedMenu.setEnabled(true);
            textMenu.setEnabled(true);
            bildMenu.setEnabled(true);

            labelMenu.setEnabled(false);
            hgBildMenu.setEnabled(false);

            removeItem.setEnabled(false);
            newItem.setEnabled(false);
            einfgItem.setEnabled(false);
            titelItem.setEnabled(false);
            kommentarItem.setEnabled(false);
            changeBildItem.setEnabled(false);
            eigenschaftenItem.setEnabled(false);
            dupliMenu.setEnabled(false);

            neuButton.setEnabled(true);
            saveButton.setEnabled(false);
            delButton.setEnabled(false);
            aktButton.setEnabled(false);
            refreshButton.setEnabled(false);
            gogoButton.setEnabled(false);
            helpButton.setEnabled(true);

            Refrain.setEnabled(false);
            sanfang.setEnabled(false);
            bridge.setEnabled(false);
            vorSeButton.setEnabled(false);
            nextSeButton.setEnabled(false);
            textVorSeButton.setEnabled(false);
            textNextSeButton.setEnabled(false);
            ubernehmenButton.setEnabled(false);
            textUbernehmenButton.setEnabled(false);
            cancelButton.setEnabled(false);
            textCancelButton.setEnabled(false);

            copyButton.setEnabled(false);

            textTextfeld.setEditable(false);
            liedTextfeld.setEditable(false);
            textTextfeld.setEnabled(false);
            liedTextfeld.setEnabled(false);

            cutItem.setEnabled(false);
            kopierItem.setEnabled(false);
            einfugItem.setEnabled(false);
        } else {
            neuItem.setEnabled(true);
            delItem.setEnabled(true);
            copyItem.setEnabled(true);
            saveItem.setEnabled(true);
            aktItem.setEnabled(true);
            gogoItem.setEnabled(true);
            setLogoBildAblaufPlanItem.setEnabled(true);
            liedMenu.setEnabled(true);
            textMenu.setEnabled(true);
            bildMenu.setEnabled(true);
            labelMenu.setEnabled(true);
            hgBildMenu.setEnabled(true);
            removeItem.setEnabled(true);
            newItem.setEnabled(true);
            einfgItem.setEnabled(true);
            titelItem.setEnabled(true);
            kommentarItem.setEnabled(true);
            changeBildItem.setEnabled(true);
            eigenschaftenItem.setEnabled(true);
            dupliMenu.setEnabled(true);

            neuButton.setEnabled(true);
            saveButton.setEnabled(true);
            delButton.setEnabled(true);
            aktButton.setEnabled(true);
            refreshButton.setEnabled(true);
            gogoButton.setEnabled(true);
            helpButton.setEnabled(true);

            Refrain.setEnabled(true);
            sanfang.setEnabled(true);
            bridge.setEnabled(true);
            vorSeButton.setEnabled(true);
            nextSeButton.setEnabled(true);
            textVorSeButton.setEnabled(true);
            textNextSeButton.setEnabled(true);
            ubernehmenButton.setEnabled(true);
            textUbernehmenButton.setEnabled(true);
            cancelButton.setEnabled(true);
            textCancelButton.setEnabled(true);

            copyButton.setEnabled(true);

            textTextfeld.setEditable(true);
            liedTextfeld.setEditable(true);
            textTextfeld.setEnabled(true);
            liedTextfeld.setEnabled(true);

            cutItem.setEnabled(true);
            kopierItem.setEnabled(true);
            einfugItem.setEnabled(true);
        }
    }


    /**
     * Setzt die Größe des aktuellen Bildes.
     *
     * @param dim neue Größe
     */
    public void setBildSize(Dimension dim) {
        // Acts on bild, the picture last set by aktualisieren, auswahl, neu, bildSpeichern or
        // option(); nothing else is changed.
        bild.setSize(dim);
    } // end of setBildSize(Dimension)


    /**
     * After the data has been saved to or opened from a file, the selection is cleared and the
     * screen asks for the entry to be chosen again. nachSave locks editing until auswahl() or neu()
     * clears it.
     */
    public void nachSpeichern() {
        // Clearing the selection makes later actions see index -1 until a new entry is chosen.
        list.clearSelection();
        nachSave = true;

        // Songs and texts get a placeholder text, and the song check boxes are cleared along with
        // it.
        switch (Typ) {
        case LIED:
            Titel.setText("");
            liedTextfeld.setText("Bitte Lied neu auswählen");
            Refrain.setSelected(false);
            sanfang.setSelected(false);
            bridge.setSelected(false);

            break;

        case TEXT:
            textTitel.setText("");
            textTextfeld.setText("Bitte Text neu auswählen");

            break;

        // Bilder, Aktuell and Search show the empty image again, as at the start.
        default:
            make(BILD);
            sb.delBild();

            break;
        }

        // With nachSave set, setStatus() locks every editing control.
        setStatus();
    } // end of nachSpeichern()


    /**
     * Rebuilds the screen after Daten has been filled: list data, neu, the selection at
     * daten.getNr(Typ), the controls, and the tooltip, icon, page-mode and font-size settings.
     */
    public void nachLaden() {
        Vector vec = daten.getVector(Typ);
        list.setListData(vec);

        if (vec.size() == 0) {
            neu = true;
        } else {
            neu = false;
            // Setting the selection does not load the panel; its content stays as it is until
            // auswahl() or aktualisieren() runs.
            list.setSelectedIndex(daten.getNr(Typ));
        }

        d.out("Schirm " + TITELN[Typ] + ": Vector: " + vec.size());

        setStatus();

        Einstellungen einst = daten.getEinstellungen();

        setToolTips(einst.getToolTips());
        setIcons(einst.getIcons());

        liedSeitenNeu = daten.getEinstellungen().getLiedSeite();
        textSeitenNeu = daten.getEinstellungen().getTextSeite();
        // The font size comes from the settings, and a new Font is built because an existing
        // Font's size cannot be changed.
        fontSize = daten.getEinstellungen().getSeitenFontSize();

        Font font = new Font("Monospaced", Font.PLAIN, fontSize);

        liedTextfeld.setFont(font);
        textTextfeld.setFont(font);
    } // end of nachLaden()


    /**
     * Copies the selected entry into Aktuell through daten.nachAkt(i, Typ) and lets lobet refresh.
     * On SUCH, i is the position in the search list, passed on with Typ SUCH.
     */
    private void nachAkt() {
        int i = list.getSelectedIndex();

        d.out("Nach Akt verschieben");
        d.out("Item = " + i + ". Vector = " + daten.getVector(Typ).size());

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Keine Auswahl um nach Aktuell zu kopieren",
                    "" + TITELN[Typ] + " nach Aktuell kopieren", JOptionPane.ERROR_MESSAGE);
        } else {
            // An index beyond the Daten vector is ignored without a message.
            if (i < daten.getVector(Typ).size()) {
                daten.nachAkt(i, Typ);
                lobet.setStatus(2);
                lobet.nachAkt();
            }
        }
    } // end of nachAkt()


    /**
     * Refreshes the list from Daten. Songs also redraw the selected entry; AKT and SUCH only
     * change neu when the list goes from empty to filled or back, and call setStatus() only then.
     */
    public void Akt() {
        list.setListData(daten.getVector(Typ));

        switch (Typ) {
        case LIED:
            aktualisieren();

            break;

        case AKT:
            d.out("Aktualisieren AKt-Liste");

            if (neu) {
                if (daten.getVector(AKT).size() > 0) {
                    d.out("Neu = false");
                    neu = false;
                    setStatus();
                }
            } else {
                if (daten.getVector(AKT).size() == 0) {
                    d.out("Neu = true");
                    neu = true;
                    setStatus();
                }
            }

            break;

        case SUCH:
            d.out("Aktualisieren Liste Suchen");

            if (neu) {
                if (daten.getVector(SUCH).size() > 0) {
                    d.out("Neu = false");
                    neu = false;
                    setStatus();
                }
            } else {
                if (daten.getVector(SUCH).size() == 0) {
                    d.out("Neu = true");
                    neu = true;
                    setStatus();
                }
            }

            break;
        }
    } // end of Akt()


    /**
     * Ordnet dem gewählten Eintrag ein Label zu; 10 ist das Logolabel.
     *
     * @param nr Labelnummer
     */
    private void labelIt(int nr) {
        // Labels 0 to 9 may be put on any Aktuell entry, while 10, the logo label, goes only on an
        // entry that wraps a picture. Other numbers are ignored.
        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Keine Auswahl Zum Labeln",
                    "Label erstellen", JOptionPane.ERROR_MESSAGE);
        } else if ((i < 0) || (i >= daten.getVector(Typ).size())) {
            // nichts. kein gültiger Eintrag.
        } else if ((nr < 0) || (nr >= 10)) {
            // Only 10 gets through this branch; any other number outside 0 to 9 does nothing.
            if (nr == 10) {
                aktuell = daten.getAkt(i);

                if (null != aktuell) {
                    if (aktuell.getTyp() == BILD) {
                        daten.setLabel(i, nr);
                        lobet.setStatus(2);
                    } else {
                        JOptionPane.showMessageDialog(this, "Keine Bild zum Logoisieren",
                                "Logo erstellen", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        } else {
            daten.setLabel(i, nr);
            lobet.setStatus(2);
        }
    } // end of labelIt(int)


    /**
     * Registriert den gewählten Eintrag als Hintergrundbild.
     *
     * @param nr Nummer des Hintergrundbildes
     */
    private void hgBildIt(int nr) {
        // Registers the selected picture under background number 0 to 9 through daten.sethgBild;
        // numbers outside that range are ignored.
        d.out("hgBildIt..." + nr);

        int i = list.getSelectedIndex();

        if (i == -1) {
            JOptionPane.showMessageDialog(this, "Keine Auswahl um Hintergrundbild zu registrieren",
                    "Hintergrundbild erstellen", JOptionPane.ERROR_MESSAGE);
        } else if ((i < 0) || (i >= daten.getVector(Typ).size())) {
            // nichts. kein gültiger Eintrag.
        } else if ((nr < 0) || (nr >= 10)) {
            // nichts. kein gültiger label
        } else {
            daten.sethgBild(i, nr);
            d.out("Item: " + i + ";label: " + nr);
            lobet.setStatus(2);
        }
    } // end of hgBildIt(int)


    /**
     * Lists labels 0 to 9 and then the logo label. getLabel returns -1 for an unused label and
     * otherwise an index into the Aktuell list; label 2 on entry 5 titled 'Start' prints 'Label 2:
     * 5 (Start)'.
     */
    private void showLabel() {
        Aktuell entry;

        String msg = "Folgende Labels sind zugeordnet:\n\n";

        for (int i = 0; i < 10; i++) {
            if (daten.getLabel(i) == -1) {
                msg += ("Label " + i + ": " + "\n");
            } else {
                d.out("Nummer: " + daten.getLabel(i));
                entry = daten.getAkt(daten.getLabel(i));
                d.out("Titel: " + entry.getTitel());
                msg += ("Label " + i + ": " + daten.getLabel(i) +
                " (" + entry.getTitel() + ")" + "\n");
            }
        }

        if (daten.getLabel(10) == -1) {
            msg += ("Logolabel : " + "\n");
        } else {
            d.out("Nummer: " + daten.getLabel(10));
            entry = daten.getAkt(daten.getLabel(10));
            d.out("Titel: " + entry.getTitel());
            msg += ("Logolabel: " + daten.getLabel(10) +
            " (" + entry.getTitel() + ")" + "\n");
        }

        JOptionPane.showMessageDialog(this, msg, "Labels", JOptionPane.INFORMATION_MESSAGE);
    } // end of showLabel()


    /**
     * Lists background numbers 0 to 9. gethgBild returns -1 for an unused number and otherwise an
     * index into the picture list, printed with that picture's title.
     */
    private void showhgBild() {
        d.out("showhgBild");

        Bild bildEntry;

        String msg = "Folgende Hintergrundbilder sind zugeordnet:\n\n";

        for (int i = 0; i < 10; i++) {
            if (daten.gethgBild(i) == -1) {
                msg += ("HGB " + i + ": " + "\n");
            } else {
                bildEntry = daten.getBild(daten.gethgBild(i));
                msg += ("HGB " + i + ": " + daten.gethgBild(i) + " (" +
                bildEntry.getTitel() + ")" + "\n");
            }
        }

        JOptionPane.showMessageDialog(this, msg, "Hintergrundbilder", JOptionPane.INFORMATION_MESSAGE);
    } // end of showhgBild()


    ///	Popup
    public void showPopup(MouseEvent ev) {
        // Only a plain right click opens the menu: the modifiers must equal BUTTON3_MASK exactly,
        // so a right click with Shift held does nothing.
        int mod = ev.getModifiers();

        if (mod == InputEvent.BUTTON3_MASK) {
            popup.show(ev.getComponent(), ev.getX(), ev.getY());
        }
    } // end of showPopup(MouseEvent)


    ///Ausschneiden // kopieren // einfügen
    private void paste() {
        // Reads the system clipboard as a string and inserts it at the caret of the song or text
        // area. Each failure shows its own message, and clip keeps its initial value.
        sysClip = Toolkit.getDefaultToolkit().getSystemClipboard();
        String clip = "", errMsg = "";
        transfer = sysClip.getContents(this);

        try {
            clip = (String) transfer.getTransferData(DataFlavor.stringFlavor);
        } catch (UnsupportedFlavorException ufe) {
            errMsg = "Es stehen keine Textelemente in der Zwischenablage!";
            JOptionPane.showMessageDialog(this, errMsg, "Keine gültige Zwischenablage",
                    JOptionPane.ERROR_MESSAGE);
        } catch (IOException ioEx) {
            errMsg = "IO-Fehler. Die Zwischenablage funktioniert nicht.";
            JOptionPane.showMessageDialog(this, errMsg, "Keine Zwischenablage", JOptionPane.ERROR_MESSAGE);
        } catch (NullPointerException npe) {
            // Clipboard.getContents returns null when the clipboard holds nothing, which shows up
            // here as a NullPointerException.
            errMsg = "NP-Fehler. Die Zwischenablage funktioniert nicht.";
            JOptionPane.showMessageDialog(this, errMsg, "Keine Zwischenablage", JOptionPane.ERROR_MESSAGE);
        }

        // Only LIED and TEXT have a text area to paste into; other screens read the clipboard and
        // drop the result.
        switch (Typ) {
        case LIED:
            liedTextfeld.insert(clip, liedTextfeld.getCaretPosition());

            break;

        case TEXT:
            textTextfeld.insert(clip, textTextfeld.getCaretPosition());

            break;
        }
    } // end of paste()


    /**
     * Puts the selected text of the song or text area on the system clipboard as a
     * StringSelection; the selection stays in the area.
     */
    private void copy() {
        String selText = "", errMsg = "";
        transfer = sysClip.getContents(null);

        switch (Typ) {
        case LIED:
            selText = liedTextfeld.getSelectedText();

            break;

        case TEXT:
            selText = textTextfeld.getSelectedText();

            break;
        }

        StringSelection sel = new StringSelection(selText);
        sysClip.setContents(sel, null);
    } // end of copy()


    /**
     * Sets the clipboard like copy() and then JTextArea.cut(), which removes the selection and
     * also places it on the system clipboard.
     */
    private void cut() {
        String selText = "", errMsg = "";
        transfer = sysClip.getContents(null);

        switch (Typ) {
        case LIED:
            selText = liedTextfeld.getSelectedText();

            break;

        case TEXT:
            selText = textTextfeld.getSelectedText();

            break;
        }

        StringSelection sel = new StringSelection(selText);
        sysClip.setContents(sel, null);

        switch (Typ) {
        case LIED:
            liedTextfeld.cut();

            break;

        case TEXT:
            textTextfeld.cut();

            break;
        }
    } // end of cut()


    /**
     * Each screen opens its own help page, from Hilfe.S_LIED to Hilfe.S_SUCH.
     */
    public void hilfe() {
        switch (Typ) {
        case LIED:
            lobet.hilfe(Hilfe.S_LIED);

            break;

        case TEXT:
            lobet.hilfe(Hilfe.S_TEXT);

            break;

        case BILD:
            lobet.hilfe(Hilfe.S_BILD);

            break;

        case AKT:
            lobet.hilfe(Hilfe.S_AKT);

            break;

        case SUCH:
            lobet.hilfe(Hilfe.S_SUCH);

            break;

        // Any Typ outside the five kinds opens the general help.
        default:
            lobet.hilfe();

            break;
        }
    } // end of hilfe()


    /**
     * Passes the selected song to daten.dupliAkt and gives its result to lobet.nachSuchen. The
     * status call is made only when something was found.
     */
    private void dupliAkt() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            d.out("Kein Eintrag!");
        } else {
            Lied selLied;

            switch (Typ) {
            case LIED:
                selLied = daten.getLied(i);

                if (null != selLied) {
                    boolean gefunden = daten.dupliAkt(selLied);

                    if (gefunden) {
                        lobet.setStatus(2);
                    }

                    lobet.nachSuchen(gefunden);
                }

                break;
            }
        }
    } // end of dupliAkt()


    /**
     * Passes the result of daten.dupliSuch for the selected song to lobet.nachSuchen. Unlike
     * dupliAkt, it makes no status call.
     */
    private void dupliSuch() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            d.out("Kein Eintrag!");
        } else {
            Lied selLied;

            switch (Typ) {
            case LIED:
                selLied = daten.getLied(i);

                if (null != selLied) {
                    lobet.nachSuchen(daten.dupliSuch(selLied));
                }

                break;
            }
        }
    } // end of dupliSuch()


    /**
     * Opens the settings dialog for the entry's kind, or on AKT for the wrapped item's kind,
     * passing it the entry's own settings object.
     */
    private void option() {
        int i = list.getSelectedIndex();

        if (i == -1) {
            d.out("Kein Eintrag!");
        } else {
            LiedEinstellungenGUI liedEinst = null;
            TextEinstellungenGUI textEinst = null;
            BildEinstellungenGUI bildEinst = null;

            switch (Typ) {
            case LIED:
                liedEinst = new LiedEinstellungenGUI(lobet, daten.getLied(i).getTextEinstellungen());

                break;

            case TEXT:
                textEinst = new TextEinstellungenGUI(lobet, daten.getText(i).getTextEinstellungen());

                break;

            case BILD:
                bildEinst = new BildEinstellungenGUI(lobet, daten.getBild(i).getBildEinstellungen());

                break;

            case AKT:
                aktuell = daten.getAkt(i);

                if (null != aktuell) {
                    switch (aktuell.getTyp()) {
                    case LIED:
                        lied = aktuell.getLied();
                        lied.setAuswahl();
                        liedEinst = new LiedEinstellungenGUI(lobet, lied.getTextEinstellungen());

                        break;

                    case TEXT:
                        text = aktuell.getText();
                        text.setAuswahl();
                        textEinst = new TextEinstellungenGUI(lobet, text.getTextEinstellungen());

                        break;

                    case BILD:
                        bild = aktuell.getBild();
                        bildEinst = new BildEinstellungenGUI(lobet, bild.getBildEinstellungen());

                        break;
                    }
                }

                break;
            }

            // The dialogs change the settings object in place, unless Abbrechen was chosen.
            if (!((null != liedEinst && liedEinst.cancel()) || (null != textEinst && textEinst.cancel())
                    || (null != bildEinst && bildEinst.cancel()))) {
                // The status call follows whenever no dialog was cancelled, including on SUCH,
                // where no dialog opens.
                lobet.setStatus(2);
            }
        }
    } // end of option()

}
