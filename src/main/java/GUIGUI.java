import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.ColorUIResource;

/**
 * Modal dialog that edits the six Metal theme colours of the AllgMetalTheme it is given. Picked
 * colours are held only in the button icons until OK copies them into the theme.
 */
public class GUIGUI
    extends JDialog {
  public static final long serialVersionUID = 1L;

  /**
   * Debug-Ausgabe
   */
  private Debug d = new Debug(true);

  /**
   * Parent
   */
  private LoBeT l;

  /**
   * Das Panel auf das die Elemete gepackt werden
   */
  private JPanel panel = new JPanel();

  /**
   * Der GridbagLayout
   */
  private GridBagLayout gridbag = new GridBagLayout();

  /**
   * Die Constraints fuer den GridbagLayout
   */
  private GridBagConstraints constraints = new GridBagConstraints();

  /**
   * Das Original
   */
  private AllgMetalTheme allg;

  /**
   * Kreiert ein JLabel mit leer drin damit ein Abstand enthaleten ist
   */
  private JLabel leer = new JLabel(" ");

  /**
   * Gibt an, ob der Dialog abgebrochen wurde.
   */
  private boolean cancel = true;

  /**
   * Kreiert den Button "cancel", der den Dialog schliest
   */
  private JButton cancelButton = new JButton("Abbrechen");

  /**
   * Kreiert eine Button, mit dem die ColorWindow aufgemacht wird
   */
  private JButton p1 = new JButton("Primary 1");
  private JButton p2 = new JButton("Primary 2");
  private JButton p3 = new JButton("Primary 3");
  private JButton s1 = new JButton("Sekundary 1");
  private JButton s2 = new JButton("Sekundary 2");
  private JButton s3 = new JButton("Sekundary 3");
  private FarbPunkte p1Icon, p2Icon, p3Icon, s1Icon, s2Icon, s3Icon;

  private JButton okButton = new JButton("OK");
  /**
   * Aktion
   */
  public void action(ActionEvent e) {
    Object ob = e.getSource();

    if (ob == okButton) {
      OK();
    }
    else if (ob == cancelButton) {
      close();
    }
    else if (ob == p1) {
      Farbewaehlen(0);
    }
    else if (ob == p2) {
      Farbewaehlen(1);
    }
    else if (ob == p3) {
      Farbewaehlen(2);
    }
    else if (ob == s1) {
      Farbewaehlen(3);
    }
    else if (ob == s2) {
      Farbewaehlen(4);
    }
    else if (ob == s3) {
      Farbewaehlen(5);
    }
  }

  /**
   *  Checked ob die Tasten gedrueckt werden
   */
  public void taste(KeyEvent e) {
    int code = e.getKeyCode();
    if (code == KeyEvent.VK_ESCAPE) {
      close();
    }
    else if (code == KeyEvent.VK_ENTER) {
      OK();
    }
    else if (code == KeyEvent.VK_UNDEFINED) {
    }

  }

  /**
   * Konstruktor
   * 
   * @param alg
   *        AllgMetalTheme
   */
  public GUIGUI(LoBeT lobet, AllgMetalTheme alg) {
    // Modal with the LoBeT frame as owner, so setVisible(true) below blocks the caller until
    // close() hides the dialog.
    super(lobet, "GUI Einstellungen", true);
    // Without this the title-bar close button would hide the dialog on its own. No window listener
    // is registered in this class, so clicking it does nothing.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    l = lobet;
    allg = alg;
    // create() must finish before setVisible(true), because the modal call blocks and later
    // changes would not be shown until it returns.
    create();
    getContentPane().add(panel);
    setVisible(true);
  }

  /**
   * Erzeugt eine Optionsmaske fuer Programmeinstellungen.
   */
  public void create() {
    // Position und Groesse der Maske werden gesetzt
    Dimension bildschirm_res =
        Toolkit.getDefaultToolkit().getScreenSize();
    // Centres on the screen using a 300x200 box, but setBounds uses a height of 270, so the dialog
    // sits 35 pixels lower than exact centre.
    int pos_x = (bildschirm_res.width / 2) - (300 / 2);
    int pos_y = (bildschirm_res.height / 2) - (200 / 2);
    setBounds(pos_x, pos_y, 300, 270);
    setResizable(false); // keine Skalierung moeglich

    panel.setLayout(gridbag);

    // Each icon starts with the theme's current colour and from then on holds the working colour,
    // so Abbrechen leaves the theme untouched.
    p1Icon = new FarbPunkte(allg.getPrimary1());
    p2Icon = new FarbPunkte(allg.getPrimary2());
    p3Icon = new FarbPunkte(allg.getPrimary3());
    s1Icon = new FarbPunkte(allg.getSecondary1());
    s2Icon = new FarbPunkte(allg.getSecondary2());
    s3Icon = new FarbPunkte(allg.getSecondary3());

    p1.setIcon(p1Icon);
    p2.setIcon(p2Icon);
    p3.setIcon(p3Icon);
    s1.setIcon(s1Icon);
    s2.setIcon(s2Icon);
    s3.setIcon(s3Icon);

    // A separate adapter per button; action() tells them apart by event source, not by adapter.
    okButton.addActionListener(new GUIGUIActionAdapter(this));
    cancelButton.addActionListener(new GUIGUIActionAdapter(this));
    p1.addActionListener(new GUIGUIActionAdapter(this));
    p2.addActionListener(new GUIGUIActionAdapter(this));
    p3.addActionListener(new GUIGUIActionAdapter(this));
    s1.addActionListener(new GUIGUIActionAdapter(this));
    s2.addActionListener(new GUIGUIActionAdapter(this));
    s3.addActionListener(new GUIGUIActionAdapter(this));

    // der Button p1 wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(p1, constraints);
    panel.add(p1);

    // der Button p2 wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 1;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(p2, constraints);
    panel.add(p2);

    // der Button p3 wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 2;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(p3, constraints);
    panel.add(p3);

    // der Button s1 wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 3;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(s1, constraints);
    panel.add(s1);

    // der Button s2 wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 4;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(s2, constraints);
    panel.add(s2);

    // der Button s3 wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 5;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(s3, constraints);
    panel.add(s3);

    // das Label leer wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 6;
    constraints.gridwidth = 2;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(leer, constraints);
    panel.add(leer);

    // OKButton wird platziert und die Constraints gesetzt
    constraints.gridx = 0;
    constraints.gridy = 7;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(okButton, constraints);
    panel.add(okButton);
    // Key handling is attached only to the OK and Abbrechen buttons, so Enter and Escape work only
    // while one of them has focus.
    okButton.addKeyListener(new GUIGUITastenAdapter(this));//Enter
    // cancelButton wird platziert
    constraints.gridx = 1;
    constraints.gridy = 7;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(cancelButton, constraints);
    panel.add(cancelButton);
    cancelButton.addKeyListener(new GUIGUITastenAdapter(this));
  }

  // Objekt wird geschlossen
  public void close() {
    setVisible(false);
  }

  /**
   * i runs from 0 to 5 and maps to p1, p2, p3, s1, s2, s3 in order. Any other value does nothing.
   */
  private void Farbewaehlen(int i) {
    if ( (i >= 0) && (i < 6)) {
      Color farbe;
      switch (i) {
        case 0:
          // showDialog returns null when the chooser is cancelled, so the null check keeps the
          // previous colour.
          farbe = JColorChooser.showDialog(l, "Farbe wählen", p1Icon.getFarbe());
          if (null != farbe) {
            p1Icon.setFarbe(farbe);
          }
          break;
        case 1:
          farbe = JColorChooser.showDialog(l, "Farbe wählen", p2Icon.getFarbe());
          if (null != farbe) {
            p2Icon.setFarbe(farbe);
          }
          break;
        case 2:
          farbe = JColorChooser.showDialog(l, "Farbe wählen", p3Icon.getFarbe());
          if (null != farbe) {
            p3Icon.setFarbe(farbe);
          }
          break;
        case 3:
          farbe = JColorChooser.showDialog(l, "Farbe wählen", s1Icon.getFarbe());
          if (null != farbe) {
            s1Icon.setFarbe(farbe);
          }
          break;
        case 4:
          farbe = JColorChooser.showDialog(l, "Farbe wählen", s2Icon.getFarbe());
          if (null != farbe) {
            s2Icon.setFarbe(farbe);
          }
          break;
        case 5:
          farbe = JColorChooser.showDialog(l, "Farbe wählen", s3Icon.getFarbe());
          if (null != farbe) {
            s3Icon.setFarbe(farbe);
          }
          break;
      }
    }
  }

  /**
   * cancel must be cleared here because close() alone leaves it true. Colours are wrapped in
   * ColorUIResource so Swing treats them as look-and-feel defaults.
   */
  private void OK() {
    cancel = false;
    allg.setPrimary1(new ColorUIResource(p1Icon.getFarbe()));
    allg.setPrimary2(new ColorUIResource(p2Icon.getFarbe()));
    allg.setPrimary3(new ColorUIResource(p3Icon.getFarbe()));
    allg.setSecondary1(new ColorUIResource(s1Icon.getFarbe()));
    allg.setSecondary2(new ColorUIResource(s2Icon.getFarbe()));
    allg.setSecondary3(new ColorUIResource(s3Icon.getFarbe()));
    close();
  }

  /*
   * Gibt zurueck, ob die Dialogbox cancel gedrueckt wurde.
   *
   * @return Gibt einen Wahrheitshalt zurueck, ob der Button cancel gedrueckt
   * wurde.
   */
  public boolean cancel() {
    return cancel;
  }

  public AllgMetalTheme getTheme(){
    return allg;
  }
}
