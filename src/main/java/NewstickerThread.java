/**
 * Ein Thread für den Newsticker
 */
public class NewstickerThread extends Thread {
  private LoBeT                           l;
  private Bildschirm                           b;
  private Daten                             jdaten;
  private int was              = 0;
  private Newsticker nt;
  private Einstellungen options;
  /**
   * Pause between frames in ms. It is 50 until create replaces it with nt.getMilli(), the same
   * value NewstickerBildschirm divides the scroll step by.
   */
  private int                               zeit         = 50;
  private Debug d;
  private boolean debug         = false;
  private NewstickerBildschirm ntb;
  
  /**
   * Values for was: BOTH enables ticker and countdown, NEWS only the ticker and COUNT only the
   * countdown; other values act like BOTH.
   */
  public static final int BOTH = 0;
  public static final int NEWS = 1;
  public static final int COUNT = 2;
  
  public NewstickerThread(LoBeT l, Bildschirm b, Daten jdaten) {
    this.l = l;
    this.was = 0;
    this.b = b;
    this.jdaten = jdaten;
    this.debug = false;
    create();
  }
  
  public NewstickerThread(LoBeT l, Bildschirm b, Daten jdaten, int was) {
    this.l = l;
    this.was = was;
    this.b = b;
    this.jdaten = jdaten;
    this.debug = false;
    create();
  }
  
  public NewstickerThread(LoBeT l, Bildschirm b, Daten jdaten, boolean debug) {
    this.l = l;
    this.was = 0;
    this.b = b;
    this.jdaten = jdaten;
    this.debug = debug;
    create();
  }
  
  public NewstickerThread(LoBeT l, Bildschirm b, Daten jdaten, int was, boolean debug) {
    this.l = l;
    this.was = was;
    this.b = b;
    this.jdaten = jdaten;
    this.debug = debug;
    create();
  }
  
  /**
   * Reads the Newsticker from the settings in jdaten and takes the frame interval from it. It then
   * sets the ticker and countdown flags according to was, before the display copies them.
   */
  private void create() {
    options = jdaten.getEinstellungen();
    nt = options.getNewsticker();
    zeit = nt.getMilli();
    d = new Debug(this.debug);
    d.out("Neuer NewstickerThread gestartet");
    switch (was) {
      case BOTH: {
        nt.TickersetEnabled(true);
        nt.CDsetEnabled(true);
        d.out("NewstickerThread: Beide");
        break;
      }
      case NEWS: {
        nt.TickersetEnabled(true);
        nt.CDsetEnabled(false);
        d.out("NewstickerThread: News");
        break;
      }
      case COUNT: {
        nt.TickersetEnabled(false);
        nt.CDsetEnabled(true);
        d.out("NewstickerThread: Countdown");
        break;
      }
      default: {
        nt.TickersetEnabled(true);
        nt.CDsetEnabled(true);
        d.out("NewstickerThread: Beide");
        break;
      }
    } //switch
  } //create
  
  /**
   * Builds the display, whose constructor may end it at once when nothing is enabled. It then
   * sleeps zeit ms and redraws until the Bildschirm reports NewstickerBeendet.
   */
  public void run() {
    if (null != jdaten) {
      ntb = new NewstickerBildschirm(b, nt, l, debug);
      while (!b.NewstickerBeendet())
      { 
        try {
          sleep(zeit);
        }
        catch (InterruptedException e) {
          // An interruption is only logged, and the loop goes on with the next frame.
          System.err.println("NewstickerThread wurde unterbrochen");
        }
        ntb.start();
      }
    } //!null
    else
      System.err.println("Die Daten sind null");
  } //run
  
  /**
   * Requires run to have created ntb. close releases the canvas before ende disposes the frame and
   * notifies the Bildschirm.
   */
  public void close() {
    ntb.close();
    ntb.ende();
  }
  
} //class
