/*
 * Shows a bundled help page in an internal frame. A constructor stores the parent and a page
 * selector, then initGUI maps the selector to an HTML resource under doc next to the LoBeT class,
 * loads it into a read-only editor pane inside a scroll pane and shows the frame. Clicked links
 * come back through HtmlViewHyperlinkAdapter to htmlViewHyperlink, which loads the target into the
 * same pane. open restores an iconified frame, and close hands the frame to the parent's noHelp.
 */
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

public class Hilfe
    extends JInternalFrame {
  public static final long serialVersionUID = 1L;
  private JEditorPane htmlview = new JEditorPane();
  private JScrollPane sp;
  private String inhalt = "";
  private URL url = null;
  private LoBeT l;
  private int was;

  // Konstanten:
  public static final int S_INDEX = 0;

  public static final int S_LIED = 1;
  public static final int S_TEXT = 2;
  public static final int S_BILD = 3;
  public static final int S_AKT = 4;
  public static final int S_SUCH = 5;
  public static final int S_ABLAUFPLAN = 6;
  public static final int S_PRINTER = 7;
  public static final int S_OPTION = 8;
  /**
   * S_OPTION_L_1, S_OPTION_L_2 and S_OPTION_NT_1 share the value 8, so all three open the same
   * page as S_OPTION.
   */
  public static final int S_OPTION_L_1 = 8;
  public static final int S_OPTION_L_2 = 8;
  public static final int S_OPTION_NT_1 = 8;
  public static final int S_OPTION_NT_2 = 9;
  public static final int L_LIZENZ = 10;

  public Hilfe(LoBeT lb) {
    l = lb;
    // S_INDEX is handled by the switch through default.
    was = S_INDEX;
    initGUI();
  }

  /**
   * s is matched against the S_ and L_ constants in initGUI; a value without a case there, such as
   * S_PRINTER, shows the index page.
   */
  public Hilfe(LoBeT lb, int s) {
    l = lb;
    was = s;
    initGUI();
  }

  public void close() {
    if (null != l) {
      l.noHelp(this);
    }
  }

  public void initGUI() {
    setTitle("Hilfe");
    // With no layout manager the scroll pane only gets a size through its explicit bounds.
    getContentPane().setLayout(null);
    setSize(536, 414);
    setResizable(true);
    setIconifiable(true);
    setMaximizable(true);
    setClosable(true);

    switch (was) {
      case S_LIED:
        url = LoBeT.class.getResource("doc/lied.html");
        break;
      case S_TEXT:
        url = LoBeT.class.getResource("doc/text.html");
        break;
      case S_BILD:
        url = LoBeT.class.getResource("doc/bild.html");
        break;
      case S_AKT:
        url = LoBeT.class.getResource("doc/akt.html");
        break;
      case S_SUCH:
        url = LoBeT.class.getResource("doc/such.html");
        break;
      case S_ABLAUFPLAN:
        url = LoBeT.class.getResource("doc/ablaufplan.html");
        break;
      case S_OPTION:
        url = LoBeT.class.getResource("doc/option.html");
        break;
      case S_OPTION_NT_2:
        url = LoBeT.class.getResource("doc/newsticker2.html");
        break;
      case L_LIZENZ:
        url = LoBeT.class.getResource("doc/gpl.html");
        break;

      default:
        url = LoBeT.class.getResource("doc/index.html");
    }
    try {
      // A load failure is only printed; the frame is still built and shown, with nothing loaded in
      // the view.
      htmlview.setPage(url);
    }
    catch (IOException e) {
      System.out.println("Fehler beim Anzeigen der Seite: " + e);
    }
    htmlview.setEditable(false);
    htmlview.setBounds(0, 0, 511, 371);
    htmlview.addHyperlinkListener(new HtmlViewHyperlinkAdapter(this));

    sp = new JScrollPane(htmlview);
    sp.setBounds(0, 0, 511, 371);
    this.getContentPane().add(sp);
    this.pack();
    this.setVisible(true);
    // pack sizes the frame to its contents, so the fixed size is set again afterwards.
    this.setSize(536, 414);
  }

  void htmlViewHyperlink(HyperlinkEvent evt) {
    try {
      // Only clicks load a page; hover enter and exit events fall through. Before loading, pane
      // and scroll pane are fitted to the frame, e.g. 536 by 414 gives 526 by 374.
      if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
        htmlview.setSize(getSize().width - 10, getSize().height - 40);
        sp.setSize(getSize().width - 10, getSize().height - 40);
        htmlview.setPage(evt.getURL());
      }
    }
    catch (IOException e) {
      System.out.println("Fehler bei Anzeigen der Seite: " + e);
    }
  }

  public void open() {
    this.setVisible(false);
    try {
      setIcon(false);
    }
    catch (Exception e) {
      JOptionPane.showMessageDialog(this, "Fehler beim deiconifizieren!",
                                    "DeIconifizieren",
                                    JOptionPane.ERROR_MESSAGE);
    }
    this.setVisible(true);
  }
}
