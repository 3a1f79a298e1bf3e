import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Decides whether a song, text or picture matches a regular-expression search, or whether a song
 * is a duplicate of a given song.
 */
public class Suchen
{
  
  //Variablen
  private boolean titel;   //Suche nach Titel
  private boolean text;    //Suche nach Text der Lieder
  private boolean alles;   //Suche nach allem, also Text, Kommentar und Titel
  private boolean lieder;  //Suche nach Liedern
  private boolean texte;   //Suche nach Texten der Lobpreiszeiten
  private boolean bilder;  //Suche nach Bildern
  private boolean aktuell; //Suche nach aktuellen Themen
  private boolean gross;   //Suche mit Berücksichtigung der Groß-/Kleinschibeung
  
  private String suche;    //Suchtext
  
  /**
   * Stays true for the full search constructor; only the copy-search constructor sets it to false.
   */
  private boolean hatText = true; //Dieser Wert wird im Kopien-Konstruktor auf false gesetzt
                                  //da hier keine Möglichkeit besteht, um nach Texten zu suchen
  
  private boolean kopie = false;  //Ist true, wenn die Kopieren drauf geht
  
  
  /**
   * Diese Klasse udt um mit den Ergebnissen nachher weiterarbeiten zu können.
   * Sie wird verwendet, um verschiedene Suchen zu amchen.
   */
  
  private static final int maxZeile = Strophe.maxZeile; //Zeile Projektionsgröße, also mindestens 24 Zeile
  /**
   * Only set by the duplicate constructor; isDuplikat compares by reference against getMutter().
   */
  private Lied lied;      //zur Bestimmung, ob das übergebene Lied eine Kopie des Liedes ist, woran ich hier bin (Duplikat)
  
  /**
   * Das ist ein Konstruktor, welcher nur zu Initialisierungszwecken dienen kann!!
   */
  public Suchen()
  {
    titel = false;   //Suche nach Titel (default false)
    text = false;    //Suche nach Text der Lieder (default false)
    alles = false;   //Suche nach allem, also Text, Kommentar und Titel (default false)
    lieder = false;  //Suche nach Liedern (default false)
    texte = false;   //Suche nach Texten der Lobpreiszeiten (default false)
    bilder = false;  //Suche nach Bildern (default false)
    aktuell = false; //Suche nach aktuellen Themen (default false)
    gross = false;   //Suche mit Berücksichtigung der Groß-/Kleinschibeung (default false)
    
    suche = "";    //Suchtext, default leer
  }
  
  
  /**
   * Dieser Konstruktor sollte für Suchen von Texten, Bildern, Lieder verwendet werden.
   * Doppelte Lieder werden später auch nur einfach in SuchenGUI anegezeigt.
   * @param mitTitel Suche nach Titel
   * @param mitText Suche nach Text der Lieder
   * @param mitAlles Suche nach allem, also Text, Kommentar und Titel
   * @param mitLieder Suche nach Liedern
   * @param mitTexte Suche nach Texten der Lobpreiszeiten
   * @param mitBilder Suche nach Bildern
   * @param suchText Suchtext, kann Leerstring sein
   */
  public Suchen(boolean mitTitel, boolean mitText, boolean mitAlles, boolean mitLieder,
                boolean mitTexte, boolean mitBilder, String suchText)
  {
    // The search text is used as a regular expression by Pattern.matches, which must match the
    // whole string, not just a part of it.
    this.suche = suchText;    //Suchtext, default leer
    
    //Zurückgabe, nach was gesucht wird
    this.titel = mitTitel;   //Suche nach Titel
    this.text = mitText;    //Suche nach Text der Lieder
    this.alles = mitAlles;   //Suche nach allem, also Text, Kommentar und Titel
    this.lieder = mitLieder;  //Suche nach Liedern
    this.texte = mitTexte;   //Suche nach Texten der Lobpreiszeiten
    this.bilder = mitBilder;  //Suche nach Bildern
    this.hatText = true;     //Klar, hier besteht die Möglichkeit, um Objekte mit Texten zu erhalten.
  }
  
  /**
   * Dieser Konstruktor sollte bei Suchen nach Kopien von Texten, Bildern, Liedern verwendet werden.
   * Doppelte Lieder werden später bei dieser Suche nicht nur einmal angezeigt, was ihren Zweck hat.
   * @param kopie Ist der Wert TRUE, dann wurde nur nach Kopien gesucht.
   */
  public Suchen(boolean kopie)
  {
    // The search flags stay false here, so every isdrinn method returns false for this object.
    this.hatText = false;  //Hier können keine Objekte für Texte existieren, da es keine gibt
    this.kopie = kopie;
  }
  
  
  /**
   * Dieser Konstruktor wird für die Prüfung auf Duplikate eines Liedes verwendet.
   * @param lied Das Objekt dieses Liedes wird verwendet, um zu bestimmen, ob das übergebene Lied eine Kopie davon ist.
   */
  public Suchen(Lied lied)
  {
    // All search flags stay false, so this object is used only with isDuplikat.
    this.lied = lied;
  }
  
  /**
   * Diese Methode bestimmt, ob das übergebene Lied die Suchkriterien erfüllt.
   * @param pruefLied Lied, das nach den Suchkriterien untersucht werden soll, ob diese zutreffen.
   * @return TRUE, wenn die Suchkriterien zutreffen.
   */
  public boolean isdrinn(Lied pruefLied)
  {
    String wert = "";  //Sucht alles zu durchsuchende ein
    
    int i = 0;    //Zählt die Strophen
    int s = 0;    //Zählt die Zeilen
    int maxStr = 0; //speichert die Anzahl der Strophen ab
    
    if(this.lieder)
    {
      if(this.titel)
      {
        // Title search wins: with titel set, text and alles are not checked at all.
        return Pattern.matches(this.suche, pruefLied.getTitel());
      }
      else
      {
        if(this.text)
        {
          if(Pattern.matches(this.suche, pruefLied.getTitel()))
          {
            return true; //Denn der Liedname wurde gefunden
          }
          // Changes the song's current verse as a side effect; the caller sees the last verse as
          // current afterwards.
          pruefLied.setAktStrophe(1);   //Erste Strophe mit Index 1
          maxStr = pruefLied.getMaxStrophen();  //Max Anzahl Strophen
          Strophe strophe = pruefLied.getStrophe();
          for(s = 0; s < maxZeile; s++)  //Liest erste Strophe ein  
          {
            // Lines are joined with no separator, so a pattern can match across line ends, for
            // example "ab" plus "cd" gives "abcd".
            wert = wert+strophe.get(s);
          }
          for(i = 1; i < maxStr; i++)
          {
            strophe = pruefLied.getNextStrophe();
            for(s = 0; s < maxZeile; s++)  //Liest restl. Strophen ein  
            {
              wert = wert+strophe.get(s);
            }
          }
          if(Pattern.matches(this.suche, wert))
          {
            return true; //Denn der Liedtext wurde gefunden
          }
        }//if-else
        // If text is also set, wert still holds the verse lines from above, so they appear twice
        // in this string.
        if(this.alles)
        {
          if(Pattern.matches(this.suche, pruefLied.getTitel()))
          {
            return true; //Denn der Liedname wurde gefunden
          }
          pruefLied.setAktStrophe(1);   //Erste Strophe mit Index 1
          maxStr = pruefLied.getMaxStrophen();  //Max Anzahl Strophen
          Strophe strophe = pruefLied.getStrophe();
          for(s = 0; s < maxZeile; s++)  //Liest erste Strophe ein  
          {
            wert = wert+strophe.get(s);
          }
          for(i = 1; i < maxStr; i++)
          {
            strophe = pruefLied.getNextStrophe();
            for(s = 0; s < maxZeile; s++)  //Liest restl. Strophen ein  
            {
              wert = wert+strophe.get(s);
            }
          }
          Kommentar komm = pruefLied.getKommentar();  //Hole Kommentar
          Autor a = komm.getLiedmacher();
          // Comments are joined with spaces, as in the text and picture searches.
          wert = wert+" "+a.getVorname()+" "+a.getName()+" ";
          a = komm.getTexter();
          wert = wert+a.getVorname()+" "+a.getName()+" ";
          a = komm.getTranslater();
          wert = wert+a.getVorname()+" "+a.getName()+" "+komm.getJahr()+" "+komm.getVerlag()+" ";
          // Line breaks in the other info are removed and its lines joined with no separator.
          StringTokenizer tok = new StringTokenizer(komm.getSonstiges(),"\n\r\f");
          while(tok.hasMoreTokens())  //Jetzt wird die zusätzliche Info in eine einzige Zeile geschrieben
          {
            String zeilenInhalt = tok.nextToken();  //Nächste Zeile wird gelesen
            wert = wert+zeilenInhalt;
          }//while
          if(Pattern.matches(this.suche, wert))
          {
            return true; //Denn der Liedcheck wurde gefunden
          }
        }//if-else
      }//if-else
    }//if-else
    // Also reached when lieder is false, so a song never matches in a search that excludes songs.
    return false; //Wenn true-else nicht getriggert wurde
  }
  
  /**
   * Diese Methode bestimmt, ob der übergebene Text die Suchkriterien erfüllt.
   * @param pruefText Text, das nach den Suchkriterien untersucht werden soll, ob diese zutreffen.
   * @return TRUE, wenn die Suchkriterien zutreffen.
   */
  public boolean isdrinn(Text pruefText)
  {
    String wert = "";  //Sucht alles zu durchsuchende ein
    
    int i = 0;    //Zählt die Strophen
    int s = 0;    //Zählt die Zeilen
    int maxStr = 0; //speichert die Anzahl der Strophen ab
    
    if(this.texte)
    {
      if(this.titel)
      {
        return Pattern.matches(this.suche, pruefText.getTitel());
      }
      else
      {
        if(this.text)
        {
          if(Pattern.matches(this.suche, pruefText.getTitel()))
          {
            return true; //Denn der Liedname wurde gefunden
          }
          // Same side effect as for songs: the text's current part is changed.
          pruefText.setAktText(1);   //Erste Strophe mit Index 1
          maxStr = pruefText.getMaxText();  //Max Anzahl Strophen
          Strophe t = pruefText.getText();
          for(s = 0; s < maxZeile; s++)  //Liest erste Strophe ein  
          {
            wert = wert+t.get(s);
          }
          for(i = 1; i < maxStr; i++)
          {
            t = pruefText.getNextText();
            for(s = 0; s < maxZeile; s++)  //Liest restl. Strophen ein  
            {
              wert = wert+t.get(s);
            }
          }
          if(Pattern.matches(this.suche, wert))
          {
            return true; //Denn der Liedtext wurde gefunden
          }
        }//if-else
        if(this.alles)
        {
          if(Pattern.matches(this.suche, pruefText.getTitel()))
          {
            return true; //Denn der Liedname wurde gefunden
          }
          pruefText.setAktText(1);   //Erste Strophe mit Index 1
          maxStr = pruefText.getMaxText();  //Max Anzahl Strophen
          Strophe t = pruefText.getText();
          for(s = 0; s < maxZeile; s++)  //Liest erste Strophe ein  
          {
            wert = wert+t.get(s);
          }
          for(i = 1; i < maxStr; i++)
          {
            t = pruefText.getNextText();
            for(s = 0; s < maxZeile; s++)  //Liest restl. Strophen ein  
            {
              wert = wert+t.get(s);
            }
          }
          Kommentar komm = pruefText.getKommentar();  //Hole Kommentar
          Autor a = komm.getLiedmacher();
          wert = wert+" "+a.getVorname()+" "+a.getName()+" ";
          a = komm.getTexter();
          wert = wert+a.getVorname()+" "+a.getName()+" ";
          a = komm.getTranslater();
          wert = wert+a.getVorname()+" "+a.getName()+" "+komm.getJahr()+" "+komm.getVerlag()+" ";
          StringTokenizer tok = new StringTokenizer(komm.getSonstiges(),"\n\r\f");
          while(tok.hasMoreTokens())  //Jetzt wird die zusätzliche Info in eine einzige Zeile geschrieben
          {
            String zeilenInhalt = tok.nextToken();  //Nächste Zeile wird gelesen
            wert = wert+zeilenInhalt;
          }//while
          if(Pattern.matches(this.suche, wert))
          {
            return true; //Denn der Textcheck wurde gefunden
          }
        }//if-else
      }//if-else
    }//if-else
    // Also reached when texte is false, so a text never matches in a search that excludes texts.
    return false; //Wenn true-else nicht getriggert wurde
  }
  
  
  /**
   * Diese Methode bestimmt, ob das übergebene Bild die Suchkriterien erfüllt.
   * @param pruefBild Bild, das nach den Suchkriterien untersucht werden soll, ob diese zutreffen.
   * @return TRUE, wenn die Suchkriterien zutreffen.
   */
  public boolean isdrinn(Bild pruefBild)
  {
    String wert = "";  //Sucht alles zu durchsuchende ein
    
    if(this.bilder)
    {
      if(this.titel)
      {
        return Pattern.matches(this.suche, pruefBild.getTitel());
      }
      else
      {
        // Pictures have no verse text, so "Titel und Text" matches by title only.
        if(this.text && Pattern.matches(this.suche, pruefBild.getTitel()))
        {
          return true; //Denn der Bildname wurde gefunden
        }
        if(this.alles)
        {
          if(Pattern.matches(this.suche, pruefBild.getTitel()))
          {
            return true; //Denn der Liedname wurde gefunden
          }
          Kommentar komm = pruefBild.getKommentar();  //Hole Kommentar
          Autor a = komm.getLiedmacher();
          wert = wert+" "+a.getVorname()+" "+a.getName()+" ";
          a = komm.getTexter();
          wert = wert+a.getVorname()+" "+a.getName()+" ";
          a = komm.getTranslater();
          wert = wert+a.getVorname()+" "+a.getName()+" "+komm.getJahr()+" "+komm.getVerlag()+" ";
          StringTokenizer tok = new StringTokenizer(komm.getSonstiges(),"\n\r\f");
          while(tok.hasMoreTokens())  //Jetzt wird die zusätzliche Info in eine einzige Zeile geschrieben
          {
            String zeilenInhalt = tok.nextToken();  //Nächste Zeile wird gelesen
            wert = wert+zeilenInhalt;
          }//while
          if(Pattern.matches(this.suche, wert))
          {
            return true; //Denn der Bildcheck wurde gefunden
          }
        }//if-else
      }//if-else
    }//if-else
    // Also reached when bilder is false, so a picture never matches in a search that excludes
    // pictures.
    return false; //Wenn true-else nicht getriggert wurde
  }
  
  
  /**
   * Die Suche nach aktuellen Themen liefert immer FALSE.
   * @param pruefAktuell Aktuelles, das nach den Suchkriterien untersucht werden soll.
   * @return Immer FALSE.
   */
  public boolean isdrinn(Aktuell pruefAktuell)
  {
    return false;
  }
  
  /**
   * Gibt zurück, ob nach Kopien gesucht wurde
   * @return Wenn false, wurde normal gesucht
   */
  public boolean getKopie()
  {
    return kopie;
  }
  
  /**
   * Gibt zurück, ob dieses Objekt Werte bzgl  Texte in sich hat.
   * @return Hat es Werte, ist der Rückgabewert TRUE. Würde hier false sein, dann nur, wenn man nach Kopien sucht
   */
  public boolean hatText()
  {
    return hatText;
  }
  
  /**
   * Diese Methode bestimmt, ob das übervebene Lied ein Duplikat dieses Objektliedes ist
   * @param pruefLied Das auf Duplikat des Objektliedes zu untersuchende Lied
   * @return TRUE, da dieses übergebene Lied ein Duplikat ist, FALSE für nicht.
   */
  public boolean isDuplikat(Lied pruefLied)
  {
    // Reference comparison: a song is a duplicate only if its parent is this exact object, not one
    // with equal content.
    return (pruefLied.getMutter() == lied);
  }
  
}//class Suchen
