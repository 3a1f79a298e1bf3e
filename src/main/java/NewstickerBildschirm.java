/*
 * Renders a scrolling news line and/or a countdown into an off-screen image and hands it to the
 * owning Bildschirm or DiaShow through maleNewsticker. Each constructor copies the Newsticker
 * settings via datenUbertragen and calls starten. starten either builds fonts, position and canvas
 * in create or, when neither part is enabled, closes and ends at once. A driving thread then calls
 * start repeatedly, and each call moves the text by the time elapsed since the last call and
 * redraws. Once less than a second of countdown remains, close and ende release the canvas and
 * report the end to the owner.
 */
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.IllegalComponentStateException;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class NewstickerBildschirm extends JFrame {
  public static final long      serialVersionUID = 1L;
  private Debug d = new Debug(true);
  private Newsticker nt;
  private LoBeT l;
  private Bildschirm b;
  private DiaShow dia;
  private int warten = 50;
  private int maxFont = 200;
  private boolean maxFontSchon = false;
  private int hoehe;
  private int breite = 0;
  private boolean cd;
  private boolean ticker = false;
  private Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
  private boolean neu = false;
  private Container content;
  private Graphics comp2d;
  private BufferedImage leinwand;  
  private BufferedImage logoBild;
  private BildschirmZeichnen zeichnen;
  private int x = screen.width, y = screen.height, maxOber, maxUnter;
  private Graphics2D g;
  private FontMetrics fm,fmc;
  private Font f,fc;
  private int maxLength = 0;  
  /**
   * wo is the current x of the text and starts at the right screen edge. create then sets von to
   * 0, so every later wrap restarts at the left edge. bis is the negative text width at which a
   * pass is over.
   */
  private int von = x, bis = 0, wo = von, speed;
  private int jetzt = 0, wann = 0;
  private long startzeit, jetztzeit, weiterzeit, zeit, endzeit;
  private boolean cduhrzeit=false;
  
  private void datenUbertragen() {
    cd = nt.CDisEnabled();
    ticker = nt.TickerisEnabled();
    speed = nt.getSpeed();
    wann = 10000 / ((speed + 1) * 10);
    // One extra second is added because start ends the countdown once less than 1000 ms remain.
    // With a 60000 ms countdown the display runs from 01:01 down to 00:01 and closes when 60 s
    // have passed.
    zeit = nt.getCountdown() + 1000L;
    warten = nt.getMilli();
    
    cduhrzeit = nt.isUhrzeit();
    endzeit = nt.getEndzeit();
  }
  
  public NewstickerBildschirm(Bildschirm bildschirm, Newsticker ticker, LoBeT lobet, boolean debug) {
    super("LoBeT-Newsticker");
    nt = ticker;
    b = bildschirm;
    dia = null;
    datenUbertragen();
    d = new Debug(debug);
    l = lobet;
    starten();
  }
  
  public NewstickerBildschirm(DiaShow dia, Newsticker ticker, LoBeT lobet, boolean debug) {
    setTitle("LoBeT-Newsticker");
    setVisible(false);
    nt = ticker;
    b = null;
    this.dia = dia;
    datenUbertragen();
    d = new Debug(debug);
    l = lobet;
    starten();
  }
  
  /**
   * The frame stays invisible, and output reaches the screen only through the owner's
   * maleNewsticker. With both parts disabled nothing is built, and the owner is told at once that
   * the ticker has ended.
   */
  public void starten() {
    if (cd || ticker) {
      create();
      setVisible(false);  
    }
    else {
      close();
      ende();
    }
    
  } // starten
  
  public void create() {
    d.out("Creation von Newsticker Beginn");
    
    try {
      if(isDisplayable())
      {
        System.err.println("Newsticker ist displayable und damit können wir es nicht umdekorieren...");
      }
      else
      {
        setUndecorated(true);
      }
    }
    catch(IllegalComponentStateException e) {
      System.err.println("Warnung: Konnte Fenster nicht undekoriert machen");
      e.printStackTrace();
    }  
    
    breite = x;
    // Font names are looked up by index in Newsticker.fontNamen, and both fonts share the plain
    // style and the configured size.
    String font = Newsticker.fontNamen[nt.getFont()],fc = Newsticker.fontNamen[nt.getCDFont()];
    d.out("Fontnamen: " + font + "-" + fc);
    int fontart = Font.PLAIN, fontSize = nt.getSize();
    d.out("org. Fontstring, fontBold, fontSize: " + font + " " + fontart + " " + fontSize);
    f = new Font(font, fontart, fontSize);
    this.fc = new Font(fc, fontart, fontSize);
    
    fm = getFontMetrics(f);
    fmc = getFontMetrics(this.fc);
    hoehe = fm.getHeight();
    maxOber = fm.getMaxAscent();
    maxUnter = fm.getMaxDescent();
    
    // Example: a text 800 px wide on a 1920 px screen starts at x = 1920, and its pass ends once x
    // falls below -800.
    maxLength = fm.stringWidth(nt.getText());
    bis = -1 * maxLength;
    wo = von;
    von = 0;
        
    int xp = 0, yp = 0; 
    // Positions 0 and 1 are top, 2 and 3 centre, 4 and 5 bottom; even and odd codes differ only in
    // where start puts the countdown. Example: screen height 1080, line height 60 and descent 12
    // give 504 for centre and 1008 for bottom. Unknown codes keep y at 0.
    switch (nt.getPosition()) {
      case 0: {
        yp = 0;        
        break;
      }
      case 1: {
        yp = 0;
        break;
      }
      case 2: {
        yp = (y - (hoehe+maxUnter))/2;
        break;
      }
      case 3: {
        yp = (y - (hoehe+maxUnter))/2;
        break;
      }
      case 4: {
        yp = y - (hoehe+maxUnter);
        break;
      }
      case 5: {
        yp = y - (hoehe+maxUnter);
        break;
      }
      default: // mach einfach nichts...
    };
    setLocation(xp,yp);
    d.out("Höhe: " + hoehe + " Breite: " + breite + " MaxOber: " + maxOber + " MaxUnter: " + maxUnter);
    // The canvas spans the screen width and one line, and g draws into it for every later frame.
    leinwand = new BufferedImage(breite, hoehe, BufferedImage.TYPE_INT_RGB);
    g = leinwand.createGraphics();
    g.setBackground(nt.getHinterFarbe());
    g.setColor(nt.getHinterFarbe());
    g.fillRect(0, 0, breite, hoehe+maxUnter);
    g.setColor(nt.getTextFarbe());
    g.setFont(f);
    setSize(new Dimension(breite, hoehe));
    zeichnen = new BildschirmZeichnen(breite, hoehe, l);
    setResizable(false);
    content = getContentPane();
    content.add(zeichnen);
    d.out("Ausgabe Newsticker");
    zeichnen.maleBild(leinwand);
    ausgabeBildschirm();
    repaint();
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    startzeit = System.currentTimeMillis();
    weiterzeit = System.currentTimeMillis();
    d.out("Creation von Newsticker Ende");
  }
  
  private void ausgabeBildschirm() {
    if (null != b)
      b.maleNewsticker(this,nt);
    else
      dia.maleNewsticker(this,nt);
  }
  
  public void close() {
    // Without ticker and countdown nothing was created, so there is nothing to release.
    if (null != zeichnen) {
      zeichnen.close();
      leinwand.flush();
    }
    d.out("Newsticker: Wir haben geschlossen");
    if (null != b)
      b.schwarzBlenden();
    if (null != dia)
      dia.schwarzBlenden();
  }
  
  public void ende() {
    setVisible(false);
    if (null != b) {
      b.NewstickerEnde(true);
    }
    if (null != dia) {
      dia.NewstickerEnde(true);
    }
    dispose();
    d.out("Newsticker: Wir haben beendet");
  }
  
  public boolean getNew() {
    return this.neu;
  }
  
  private boolean veraendert() {
    neu = true;
    return neu;
  }
  
  /**
   * Draws one frame, so create must have run first because g, the fonts and the canvas are built
   * there.
   */
  public void start() {
    jetztzeit = System.currentTimeMillis();
    long verstrichen = jetztzeit - weiterzeit;
    weiterzeit = System.currentTimeMillis();
    
    int stunden, minuten, sekunden = 0, x = 0, y = 0, abs = 0;
    String ausgabe = "", sek = "", min = "", std = "";
    long restzeit = 0;
    
    if (ticker) {
      g.setFont(f);
      // The step scales with elapsed time rather than with how often start is called. Example:
      // speed 3 gives f = 10, so 50 ms elapsed with warten 50 moves the text 10 px left. A warten
      // of 0 throws ArithmeticException.
      wo = wo - (int)(f(speed) * verstrichen / warten);
      if (wo < bis)
        wo = von;
      g.setColor(nt.getHinterFarbe());
      g.fillRect(0,0,breite,hoehe);
      g.setColor(nt.getTextFarbe());
      g.drawString(nt.getText(),wo,hoehe-maxUnter);
      // Once the right end of the text is on screen, a second copy follows directly behind it, so
      // the loop has no gap. Example: width 1920, text 800 and wo 1000 is below 1120, so a copy is
      // drawn at 1800.
      if (wo < bis + this.x)
        g.drawString(nt.getText(), wo + maxLength, hoehe-maxUnter);
    } //if ticker
    if (cd) {
      restzeit = startzeit + zeit - jetztzeit;
      if (cduhrzeit)
        restzeit = endzeit - jetztzeit;      
      if (restzeit < 1000) {
        close();
        ende();
      }
      // Example: 3725000 ms gives 1 h, 2 min, 5 s, shown as 1:02:05; below one hour only mm:ss is
      // shown.
      stunden = (int) restzeit / 3600000;
      minuten = (int) (restzeit - stunden * 3600000) / 60000;
      sekunden = (int) (restzeit - stunden * 3600000 - minuten * 60000) / 1000;
      if (sekunden < 10)
        sek = "0" + sekunden;
      else
        sek = "" + sekunden;
      
      if (minuten < 10)
        min = "0" + minuten;
      else
        min = "" + minuten;
      
      std = "" + stunden;
      
      if (stunden > 0)
        ausgabe = std + ":" + min + ":" + sek;
      else
        ausgabe = min + ":" + sek;
      g.setFont(fc);
      abs = this.fmc.stringWidth(ausgabe);
      // Placement of a countdown-only window: 0 top left, 1 top right, 2 and 3 centred, 4 bottom
      // left, 5 bottom right.
      switch (nt.getPosition()) {
        case 0: {
          y = 0;x = 0;
          break;
        }
        case 1: {
          y = 0;x = this.x - abs;
          break;
        }
        case 2: {
          x = (this.x-abs)/2;y = (this.y-(hoehe+maxUnter))/2;
          break;
        }
        case 3: {
          x = (this.x-abs)/2;y = (this.y-(hoehe+maxUnter))/2;
          break;
        }
        case 4: {
          y = ((this.y - (hoehe+maxUnter))); x = 0;
          break;
          
        }
        case 5: {
          y = this.y - (hoehe+maxUnter);x = this.x - abs;
          break;
        }
        default: // mach nichts
      }
      // With a ticker, the countdown sits inside the ticker canvas at its left end (0, 2, 4) or
      // right end (1, 3, 5), and only x matters. Its background is filled first so ticker text
      // underneath is covered.
      if (ticker) {
        switch (nt.getPosition()) {
          case 0: {
            x = 0;
            break;
          }
          case 1: {
            x = this.x - abs;
            break;
          }
          case 2: {
            x = 0;
            break;
          }
          case 3: {
            x = this.x - abs;
            break;
          }
          case 4: {
            x = 0;
            break;
            
          }
          case 5: {
            x = this.x - abs;
            break;
          }
          default: // mach nichts
        }
        g.setColor(nt.getHinterFarbe());
        g.fillRect(x,0,x+abs,hoehe+maxUnter);
        g.setColor(nt.getTextFarbe());
        g.drawString(ausgabe, x, hoehe-maxUnter);
      } else {
        // Without a ticker, the window itself is moved to (x, y) and shrunk to the countdown
        // width, so the time is drawn at the canvas's left edge.
        g.setColor(nt.getHinterFarbe());
        g.fillRect(0,0,x+abs,hoehe+maxUnter);
        g.setColor(nt.getTextFarbe());
        g.drawString(ausgabe, 0, hoehe-maxUnter);
        setBounds(x,y,abs,hoehe);
      }
    } //cd
    ausgabeBildschirm();   
  } //Start  

  private void OK() {
    d.out("Die Returntaste wurde gedrückt!");
    d.out("Die Zusatzzahl: ");
  }  
  
  /**
   * Maps speed levels 0 to 7 onto pixels per warten interval (1, 2, 5, 10, 30, 50, 80, 100). Any
   * other value, negatives included, gives 1.
   */
  public static int f(int x) {
    switch (x) {
      case 0: return 1;
      case 1: return 2;
      case 2: return 5;
      case 3: return 10;
      case 4: return 30;
      case 5: return 50;
      case 6: return 80;
      case 7: return 100;
      default: return 1;
    } // switch
  } // int f
}
