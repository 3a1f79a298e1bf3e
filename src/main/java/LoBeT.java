/*
 * Main window of the program. It owns the single Daten instance that every list window, dialog and
 * presentation window receives. Menu items and toolbar buttons each get a MenuActionAdapter, and
 * menuEvent dispatches by comparing the event source. File operations open a progress bar, record
 * the target file in neueDatei and run a ProgressBarNeuThread. The nach… callbacks then move the
 * work onto the Swing event thread, close the bar, and only on success adopt the file and refresh
 * the windows. Dialogs are created lazily on first use and reused afterwards, and the status field
 * drives the title and the save prompt.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Das Hauptfenster. Es hält die eine Daten-Instanz, die fünf Listenfenster auf einem
 * JDesktopPane, das Hauptmenü mit der Buttonleiste und erzeugt die Dialoge beim ersten Gebrauch.
 */
public class LoBeT extends JFrame {
	public static final long serialVersionUID = 1L;

	/** Endung der Datendateien. */
	private static final String ENDUNG = "lobet";

	private Debug d;
	private boolean debug;
	/**
	 * The one data model, handed by reference to every window and worker thread created here.
	 */
	private Daten daten = new Daten();
	private JDesktopPane desktop = new JDesktopPane();
	/**
	 * Indexed by list type. The constructor creates Schirm i with type i, and Schirm.AKT and
	 * Schirm.SUCH are used directly as indexes.
	 */
	private Schirm[] schirm = new Schirm[5];

	/** 0 = keine Datei, 1 = unverändert, 2 = geändert. */
	private int status = 0;
	/**
	 * neueDatei is the target of the file operation in progress; it is copied into datei only when
	 * that operation succeeds.
	 */
	private File datei, neueDatei;
	private ProgressBarNeu pb;

	/**
	 * The dialogs stay null until first used, so every access outside their creators checks for
	 * null.
	 */
	private EinstellungenGUI einstellungenGUI;
	private AblaufPlanGUI ablaufPlanGUI;
	private SuchenGUI suchenGUI;
	private PrinterGUI printerGUI;
	private PrinterPreviewGUI printerPreviewGUI;
	private Hilfe hilfeFenster;
	private Bildschirm bildschirm;
	private DiaShow diaShow;

	private JMenuBar menuBar = new JMenuBar();
	private JMenu dateiMenu = new JMenu("Datei"), extrasMenu = new JMenu("Extras"),
			praesentationMenu = new JMenu("Präsentation"), fensterMenu = new JMenu("Fenster"),
			hilfeMenu = new JMenu("Hilfe");
	private JMenuItem oeffnenItem = new JMenuItem("Öffnen..."), speichernItem = new JMenuItem("Speichern"),
			speichernUnterItem = new JMenuItem("Speichern unter..."), importItem = new JMenuItem("Importieren (XML)..."),
			exportTextItem = new JMenuItem("Exportieren als Text..."), exportHtmlItem = new JMenuItem("Exportieren als HTML..."),
			exportXmlItem = new JMenuItem("Exportieren als XML..."), druckenItem = new JMenuItem("Drucken..."),
			vorschauItem = new JMenuItem("Druckvorschau..."), beendenItem = new JMenuItem("Beenden"),
			suchenItem = new JMenuItem("Suchen..."), ablaufItem = new JMenuItem("Ablaufplan..."),
			einstellItem = new JMenuItem("Einstellungen..."), oberflaecheItem = new JMenuItem("Oberfläche..."),
			startenItem = new JMenuItem("Starten"), diaItem = new JMenuItem("Diashow"),
			staffelItem = new JMenuItem("Staffeln"), kachelItem = new JMenuItem("Kacheln"),
			inhaltItem = new JMenuItem("Inhalt"), hilfeEinstItem = new JMenuItem("Einstellungen"),
			lizenzItem = new JMenuItem("Lizenz"), ueberItem = new JMenuItem("Über LoBeT");
	/**
	 * The order must match the schirm indexes, because menuEvent opens schirm[i] for
	 * fensterItem[i].
	 */
	private JMenuItem[] fensterItem = { new JMenuItem("Lieder"), new JMenuItem("Texte"), new JMenuItem("Bilder"),
			new JMenuItem("Aktuell"), new JMenuItem("Suchen") };

	private JToolBar bar = new JToolBar();
	private JButton oeffnenButton = new JButton(), speichernButton = new JButton(), druckenButton = new JButton(),
			startenButton = new JButton(), hilfeButton = new JButton();

	public LoBeT() {
		this(false, 0, 0);
	}

	public LoBeT(boolean debug, int x, int y) {
		this.debug = debug;
		d = new Debug(debug);
		d.out("LoBeT wird erzeugt");
		create(x, y);
	}

	/** Öffnet nach dem Aufbau die Datei; mit start beginnt danach die Präsentation. */
	public LoBeT(boolean debug, boolean start, int x, int y, File datei) {
		this(debug, x, y);
		laden(datei, start);
	}

	private void create(int x, int y) {
		// Swing does not close the frame by itself; closing is left to the window listener.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new MenuActionAdapter(this));

		menue(dateiMenu, 'D', oeffnenItem, speichernItem, speichernUnterItem, null, importItem, exportTextItem,
				exportHtmlItem, exportXmlItem, null, druckenItem, vorschauItem, null, beendenItem);
		menue(extrasMenu, 'X', suchenItem, ablaufItem, einstellItem, oberflaecheItem);
		menue(praesentationMenu, 'P', startenItem, diaItem);
		menue(fensterMenu, 'F', fensterItem[0], fensterItem[1], fensterItem[2], fensterItem[3], fensterItem[4], null,
				staffelItem, kachelItem);
		menue(hilfeMenu, 'H', inhaltItem, hilfeEinstItem, lizenzItem, null, ueberItem);
		oeffnenItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
		speichernItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
		suchenItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK));
		startenItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0));
		setJMenuBar(menuBar);

		for (AbstractButton b : new AbstractButton[] { oeffnenButton, speichernButton, druckenButton, startenButton,
				hilfeButton }) {
			b.addActionListener(new MenuActionAdapter(this));
			bar.add(b);
		}
		// Small icons and tooltips are the start-up state, and einstell later applies the saved
		// choices.
		setIcons(false);
		setToolTips(true);

		getContentPane().add(bar, BorderLayout.NORTH);
		getContentPane().add(desktop, BorderLayout.CENTER);
		for (int i = 0; i < schirm.length; i++) {
			schirm[i] = new Schirm(this, daten, i, debug);
			desktop.add(schirm[i]);
		}

		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// The size is capped at 1024 by 768 and at the screen space right of and below the origin.
		// For example, x = 100 on a 1024-wide screen gives a width of 924.
		setBounds(x, y, Math.min(1024, screen.width - x), Math.min(768, screen.height - y));
		setStatus(0);
		// The theme is applied before the window is shown, so the first paint already uses it.
		theme();
		setVisible(true);
	}

	private void menue(JMenu menu, char mnemonic, JMenuItem... items) {
		menu.setMnemonic(mnemonic);
		for (JMenuItem item : items) {
			// A null in the item list becomes a separator.
			if (null == item) {
				menu.addSeparator();
			} else {
				item.addActionListener(new MenuActionAdapter(this));
				menu.add(item);
			}
		}
		menuBar.add(menu);
	}

	/** Verteilt die Menüpunkte und Knöpfe der Buttonleiste. */
	public void menuEvent(ActionEvent e) {
		// Sources are compared by identity; anything not matched earlier is checked against the
		// window items at the end.
		Object quelle = e.getSource();
		if (quelle == oeffnenItem || quelle == oeffnenButton)
			oeffnen();
		else if (quelle == speichernItem || quelle == speichernButton)
			speichern(datei);
		else if (quelle == speichernUnterItem)
			speichern(null);
		else if (quelle == importItem)
			importieren();
		else if (quelle == exportTextItem)
			exportieren(Daten.EXPORT_TEXT);
		else if (quelle == exportHtmlItem)
			exportieren(Daten.EXPORT_HTML);
		else if (quelle == exportXmlItem)
			exportieren(Daten.EXPORT_XML);
		else if (quelle == druckenItem || quelle == druckenButton)
			openPrinter(PrinterGUI.ABLAUFPLAN);
		else if (quelle == vorschauItem)
			vorschau();
		else if (quelle == beendenItem)
			ende();
		else if (quelle == suchenItem)
			suchen();
		else if (quelle == ablaufItem)
			ablaufPlan();
		else if (quelle == einstellItem)
			einstellungen();
		else if (quelle == oberflaecheItem)
			oberflaeche();
		else if (quelle == startenItem || quelle == startenButton)
			gogo(Schirm.AKT, 0);
		else if (quelle == diaItem)
			diaShow();
		else if (quelle == staffelItem) {
			for (Schirm s : schirm)
				s.staffel();
		} else if (quelle == kachelItem) {
			for (Schirm s : schirm)
				s.kachel(desktop.getWidth(), desktop.getHeight());
		} else if (quelle == inhaltItem || quelle == hilfeButton)
			hilfe();
		else if (quelle == hilfeEinstItem)
			hilfe(Hilfe.S_OPTION);
		else if (quelle == lizenzItem)
			hilfe(Hilfe.L_LIZENZ);
		else if (quelle == ueberItem)
			JOptionPane.showMessageDialog(this, "LobpreisBeamerTexter (LoBeT)\n" + Start.showVersion(), "Über LoBeT",
					JOptionPane.INFORMATION_MESSAGE);
		else {
			// Menu items for the list windows fall through to here and open the window with the
			// same index.
			for (int i = 0; i < fensterItem.length; i++) {
				if (quelle == fensterItem[i])
					schirm[i].open();
			}
		}
	}

	/**
	 * Fragt bei geänderten Daten, ob vor dem Beenden oder Öffnen gespeichert werden soll; false,
	 * wenn abgebrochen wurde oder das Speichern fehlschlug.
	 */
	private boolean gesichert(String aktion) {
		// Only status 2 (changed) triggers the question; with no file or unchanged data the action
		// continues at once.
		if (2 == status) {
			int antwort = JOptionPane.showConfirmDialog(this, "Die Daten wurden geändert.\nVor dem " + aktion
					+ " speichern?", aktion, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Cancel or closing the dialog aborts the action; No continues without saving.
			if (antwort == JOptionPane.CANCEL_OPTION || antwort == JOptionPane.CLOSED_OPTION)
				return false;
			if (antwort == JOptionPane.YES_OPTION) {
				// Without a current file, the user picks one. The data is saved right here, not
				// through the progress thread that speichern uses.
				File f = null == datei ? dateiWaehlen("Speichern unter", true, ENDUNG) : datei;
				if (null == f || !daten.speichern(f)) {
					JOptionPane.showMessageDialog(this, "Die Daten wurden nicht gespeichert.", aktion,
							JOptionPane.ERROR_MESSAGE);
					return false;
				}
			}
		}
		return true;
	}

	/** Beendet das Programm; geänderte Daten werden vorher auf Wunsch gespeichert. */
	public void ende() {
		if (!gesichert("Beenden"))
			return;
		d.out("LoBeT wird beendet");
		// Open presentation windows are closed before the VM exits.
		if (null != bildschirm)
			bildschirm.close();
		if (null != diaShow)
			diaShow.close();
		System.exit(0);
	}

	/** 0 = keine Datei, 1 = unverändert, 2 = geändert; der Titel zeigt den Status. */
	public void setStatus(int s) {
		// With datei a.lobet and status 2, the title becomes "LoBeT - a.lobet (geändert)".
		status = s;
		String titel = "LoBeT";
		if (null != datei)
			titel += " - " + datei.getName();
		if (2 == status)
			titel += " (geändert)";
		setTitle(titel);
	}

	// Dateien

	private File dateiWaehlen(String titel, boolean speichern, String endung) {
		// The chooser starts in the folder of the current file, or in its default folder if no
		// file is set.
		JFileChooser jfc = new JFileChooser(null == datei ? null : datei.getParentFile());
		jfc.setDialogTitle(titel);
		jfc.setFileFilter(Schirm.makeFileFilter("*." + endung, new String[] { "*." + endung }));
		int i = speichern ? jfc.showSaveDialog(this) : jfc.showOpenDialog(this);
		if (i != JFileChooser.APPROVE_OPTION)
			return null;
		File f = jfc.getSelectedFile();
		// The extension is added only when saving, and the check ignores case. "Plan" becomes
		// "Plan.lobet", while "Plan.LOBET" is kept as it is.
		if (speichern && !f.getName().toLowerCase().endsWith("." + endung))
			f = new File(f.getPath() + "." + endung);
		return f;
	}

	private void oeffnen() {
		File f = dateiWaehlen("Öffnen", false, ENDUNG);
		// The file is chosen before the save prompt, so cancelling the prompt discards the choice.
		if (null != f && gesichert("Öffnen"))
			laden(f, false);
	}

	private void laden(File f, boolean start) {
		// datei stays unchanged until nachLaden reports success; start is passed along so the
		// presentation can begin afterwards.
		neueDatei = f;
		fortschritt("Datei öffnen", 100, 0);
		new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.OPEN, start).start();
	}

	/** Speichert in die Datei; ohne Datei wird erst eine gewählt. */
	private void speichern(File f) {
		if (null == f)
			f = dateiWaehlen("Speichern unter", true, ENDUNG);
		if (null != f) {
			neueDatei = f;
			fortschritt("Speichern", 100, 1);
			new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.SAVE).start();
		}
	}

	private void importieren() {
		File f = dateiWaehlen("Importieren", false, "xml");
		if (null != f) {
			// The bar's maximum is the number of songs plus texts counted in the XML file.
			CountTag anzahl = new CountTag(f);
			fortschritt("Importieren", anzahl.liedAnzahl + anzahl.textAnzahl, 0);
			pb.progress(0, anzahl.liedAnzahl + " Lieder, " + anzahl.textAnzahl + " Texte");
			new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.IMPORT).start();
		}
	}

	private void exportieren(int alsWas) {
		// alsWas must lie in 0..2, and it picks the extension in the order txt, html, xml.
		String[] endung = { "txt", "html", "xml" };
		File f = dateiWaehlen("Exportieren", true, endung[alsWas]);
		if (null != f) {
			fortschritt("Exportieren", 100, 1);
			new ProgressBarNeuThread(this, daten, f, ProgressBarNeuThread.EXPORT, alsWas).start();
		}
	}

	/** Zeigt den Fortschrittsbalken einer Dateiaktion; typ 0 = öffnen, 1 = speichern. */
	private void fortschritt(String titel, int max, int typ) {
		// The bar opens 50 pixels right of and below the main window's corner and replaces any
		// earlier reference.
		pb = new ProgressBarNeu(getX() + 50, getY() + 50, titel, max, typ);
		pb.setIndeterminate(true);
	}

	private void pbEnde() {
		// The null check makes repeated calls harmless, and clearing pb lets nachExport tell
		// whether a bar is open.
		if (null != pb) {
			pb.ende();
			pb = null;
		}
	}

	private void fehler(String text) {
		JOptionPane.showMessageDialog(this, text, "Fehler", JOptionPane.ERROR_MESSAGE);
	}

	public void nachSpeichern(final boolean ok) {
		// The work runs on the Swing event thread, so this may be called from a worker thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				pbEnde();
				if (!ok) {
					fehler("Die Datei " + neueDatei + " konnte nicht gespeichert werden.");
					return;
				}
				// The new file is adopted only after a successful save, and the title then shows
				// it as unchanged.
				datei = neueDatei;
				setStatus(1);
				for (Schirm s : schirm)
					s.nachSpeichern();
			}
		});
	}

	public void nachLaden(final boolean ok, final boolean start) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				pbEnde();
				if (!ok) {
					fehler("Die Datei " + neueDatei + " konnte nicht geöffnet werden.");
					return;
				}
				datei = neueDatei;
				// The order matters: the theme first, then the loaded settings in all windows,
				// then the title with the new name. The presentation starts only after all of
				// these.
				theme();
				einstell();
				for (Schirm s : schirm)
					s.nachSpeichern();
				if (null != einstellungenGUI)
					einstellungenGUI.init();
				setStatus(1);
				if (start)
					gogo(Schirm.AKT, 0);
			}
		});
	}

	public void nachImport(final boolean ok) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				pbEnde();
				if (!ok) {
					fehler("Die Datei konnte nicht importiert werden.");
					return;
				}
				for (Schirm s : schirm)
					s.nachLaden();
				// Imported data is not yet in any file, so the status is "changed" and datei stays
				// as it was.
				setStatus(2);
			}
		});
	}

	/** Schließt einen laufenden Export und frischt den Ablaufplan auf (auch nach dem Logobild). */
	public void nachExport(final boolean ok) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Without an open bar (no export running), errors are not reported; only the
				// schedule is refreshed.
				if (null != pb) {
					pbEnde();
					if (!ok)
						fehler("Der Export ist fehlgeschlagen.");
				}
				if (null != ablaufPlanGUI)
					ablaufPlanGUI.init();
			}
		});
	}

	/** Zeigt die Suchergebnisse im Fenster Suchen. */
	public void nachSuchen(final boolean gefunden) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The search window is refreshed and brought up even when nothing was found.
				schirm[Schirm.SUCH].Akt();
				schirm[Schirm.SUCH].open();
				if (!gefunden)
					JOptionPane.showMessageDialog(LoBeT.this, "Es wurde nichts gefunden.", "Suchen",
							JOptionPane.INFORMATION_MESSAGE);
			}
		});
	}

	/** Die Aktuell-Liste (und nach dem Löschen die Suchergebnisse) hat sich geändert. */
	public void nachAkt() {
		schirm[Schirm.AKT].Akt();
		schirm[Schirm.SUCH].Akt();
	}

	/** Wendet die gespeicherten Einstellungen in allen Fenstern an. */
	public void einstell() {
		// Only dialogs that already exist are refreshed; the others read the settings when they
		// are created.
		for (Schirm s : schirm)
			s.nachLaden();
		if (null != ablaufPlanGUI)
			ablaufPlanGUI.nachLaden();
		if (null != printerGUI)
			printerGUI.nachLaden();
		if (null != printerPreviewGUI)
			printerPreviewGUI.nachLaden();
		if (null != suchenGUI)
			suchenGUI.init();
		setIcons(daten.getEinstellungen().getIcons());
		setToolTips(daten.getEinstellungen().getToolTips());
	}

	private void theme() {
		try {
			// Failures are only logged, and the previous look and feel stays in place.
			MetalLookAndFeel.setCurrentTheme(daten.getEinstellungen().getAllgMetalTheme());
			UIManager.setLookAndFeel(new MetalLookAndFeel());
			SwingUtilities.updateComponentTreeUI(this);
		} catch (Exception e) {
			d.out("Theme nicht möglich: " + e);
		}
	}

	// Dialoge

	private void neuesFenster(JInternalFrame f) {
		// New dialogs are added to the desktop and brought to the front.
		desktop.add(f);
		f.toFront();
	}

	private void einstellungen() {
		// The first call creates the dialog; later calls reopen it with the current data.
		if (null == einstellungenGUI) {
			einstellungenGUI = new EinstellungenGUI(this, daten, debug);
			neuesFenster(einstellungenGUI);
		} else
			einstellungenGUI.open(daten);
	}

	private void oberflaeche() {
		GUIGUI g = new GUIGUI(this, daten.getEinstellungen().getAllgMetalTheme());
		// The theme changes only if the dialog was not cancelled, and it marks the data as
		// changed.
		if (!g.cancel()) {
			daten.getEinstellungen().setAllgMetalTheme(g.getTheme());
			theme();
			setStatus(2);
		}
	}

	private void ablaufPlan() {
		if (null == ablaufPlanGUI) {
			ablaufPlanGUI = new AblaufPlanGUI(this, daten, debug);
			neuesFenster(ablaufPlanGUI);
		} else
			ablaufPlanGUI.open();
	}

	private void suchen() {
		if (null == suchenGUI) {
			suchenGUI = new SuchenGUI(this, daten, debug);
			neuesFenster(suchenGUI);
		} else
			suchenGUI.open();
	}

	public void openPrinter(int typ) {
		if (null == printerGUI) {
			printerGUI = new PrinterGUI(this, daten, debug);
			neuesFenster(printerGUI);
		}
		// Unlike the other dialogs, open is called even right after creation, so the requested
		// type is always set.
		printerGUI.open(typ);
	}

	private void vorschau() {
		if (null == printerPreviewGUI) {
			printerPreviewGUI = new PrinterPreviewGUI(this, daten, debug);
			neuesFenster(printerPreviewGUI);
		}
		printerPreviewGUI.open(PrinterPreviewGUI.ABLAUFPLAN);
		new LoBeTPrintableObject(PrinterPreviewGUI.ABLAUFPLAN, daten).vorschau(desktop);
	}

	public void hilfe() {
		hilfe(Hilfe.S_INDEX);
	}

	/** Zeigt die Hilfeseite in einer neuen Hilfe, die die offene ersetzt. */
	public void hilfe(int seite) {
		// Only one help window exists at a time; the previous one is removed first.
		if (null != hilfeFenster)
			noHelp(hilfeFenster);
		final Hilfe h = new Hilfe(this, seite);
		h.addInternalFrameListener(new InternalFrameAdapter() {
			public void internalFrameClosing(InternalFrameEvent e) {
				h.close();
			}
		});
		hilfeFenster = h;
		neuesFenster(h);
	}

	/** Die Hilfe wurde geschlossen: das Fenster wird entfernt und vergessen. */
	public void noHelp(Hilfe h) {
		h.setVisible(false);
		desktop.remove(h);
		// The reference is cleared only if it is the current window, so closing an older, replaced
		// window keeps the newer one.
		if (h == hilfeFenster)
			hilfeFenster = null;
	}

	// Präsentation

	/** Öffnet den Livemodus an Eintrag index der Liste typ, oder springt im offenen dorthin. */
	public void gogo(int typ, int index) {
		// A disposed window is no longer displayable, so a closed live window is rebuilt instead
		// of reused.
		if (null == bildschirm || !bildschirm.isDisplayable())
			bildschirm = new Bildschirm(this, daten, typ, index, debug);
		else {
			bildschirm.zeige(typ, index);
			bildschirm.toFront();
		}
	}

	private void diaShow() {
		// The same rule as for the live window: a disposed slide show is created again, an open
		// one is only raised.
		if (null == diaShow || !diaShow.isDisplayable())
			diaShow = new DiaShow(this, daten, debug);
		else
			diaShow.toFront();
	}

	// Aussehen

	private void setIcons(boolean gross) {
		String g = gross ? "24" : "16";
		oeffnenButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Open16.gif")));
		speichernButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Save" + g + ".gif")));
		druckenButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/Print" + g + ".gif")));
		startenButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/FastForward" + g + ".gif")));
		hilfeButton.setIcon(new ImageIcon(LoBeT.class.getResource("icons/ContextualHelp" + g + ".gif")));
	}

	private void setToolTips(boolean an) {
		// A null text removes the tooltip.
		oeffnenButton.setToolTipText(an ? "Datei öffnen" : null);
		speichernButton.setToolTipText(an ? "Datei speichern" : null);
		druckenButton.setToolTipText(an ? "Ablaufplan drucken" : null);
		startenButton.setToolTipText(an ? "Livemodus mit Aktuell starten" : null);
		hilfeButton.setToolTipText(an ? "Hilfe" : null);
	}
}
