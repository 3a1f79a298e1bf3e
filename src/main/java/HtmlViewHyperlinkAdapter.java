/*
 * Forwards every hyperlink event from the help pane to Hilfe.htmlViewHyperlink, which reacts only
 * to clicks.
 */
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HtmlViewHyperlinkAdapter
    implements HyperlinkListener {
  Hilfe hilfe;

  HtmlViewHyperlinkAdapter(Hilfe Hilfe) {
    hilfe = Hilfe;
  }

  public void hyperlinkUpdate(HyperlinkEvent he) {
    hilfe.htmlViewHyperlink(he);
  }
}
