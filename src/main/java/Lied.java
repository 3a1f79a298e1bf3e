/*
 * Serializable song model holding a title, a list of stanzas with a 1-based active position,
 * credits as a Kommentar, text settings, an optional link to the song it was copied from, and a
 * use counter with a timestamp. The stanza methods keep max equal to the list size and aS within
 * 1..max, and never leave the list empty.
 */
import java.io.Serializable;
import java.util.Vector;

public class Lied implements Serializable
{
	public static final long serialVersionUID = 2L;
private int max=1;
    /**
     * Holds only Strophe objects, which are read back by cast.
     */
    private Vector<Object> strophen;
    private int aS=1;
    private Strophe strophe;
    /**
     * Being transient, this is 0 rather than -1 after deserialization, because field initializers
     * do not run then.
     */
    private transient int oldFont=-1;
    private boolean kopie=false;
    private Lied mutter=null;
    private int wieoft=0;
  	private long wannWieOft=0;
  	private int version=0;
    private String titel;
    private Kommentar kommentar;
    private TextEinstellungen liedE;
    

    public Lied()
    {
	strophen=new Vector<Object>(1,1);

	strophe=new Strophe();
	strophen.add(strophe);
	kommentar=new Kommentar();
	titel="";
	liedE=new TextEinstellungen();
    }

    public void setTitel(String s)
    { titel=s;
    }

    public String getTitel()
    { return titel;
    }

    public int getAktStrophe()
    { return aS;
    }

    public void setAktStrophe(int i)
    { if ((i>0) && (i<=max)) aS=i;
    }
    public Strophe getStrophe()
    { return (Strophe)strophen.get(aS-1);
    }

    public Strophe getNextStrophe()
    { 
	if(aS==max)
	    {
	    return getStrophe();
	    }
	else
	    {
	    aS++;
	    return (Strophe)strophen.get(aS-1);
	    }
    }

    public Strophe getVorStrophe()
    { 
	if(aS==1)
	    {
	    return getStrophe();
	    }
	else
	    {
	    aS--;
	    return (Strophe)strophen.get(aS-1);
	    }
    }

    public void addStrophe(Strophe s)
    {
     // Appends at the end; the new stanza becomes the active one.
     strophen.add(s); max++; aS=max;
    }

    public void setStrophe(Strophe s)
    { strophen.set(aS-1,s);
    }

    /**
     * Inserts before the active stanza without moving aS, so the new stanza becomes the active
     * one; with aS=2 it lands at index 1 and the old second stanza becomes the third.
     */
    public void insertStrophe(Strophe s)
    {
     strophen.add(aS-1,s); max++;
    }

    public int getMaxStrophen()
    { return max;
    }

    /**
     * Takes a 0-based index while aS is 1-based. With max=3 and aS=3, removing i=0 drops aS to 2,
     * which still names the same stanza. Removing the only stanza briefly leaves aS at 0 until the
     * refill below resets it.
     */
    public void removeStrophe(int i)
    {
	if ((i>=0) && (i<max))
	    {
	    strophen.remove(i);
	    max--;
	    // A stanza removed before the active one shifts it down with it.
	    if (i<aS-1 || aS>max) aS--;
	    }
	if(strophen.size()==0)
	    {
            Strophe s=new Strophe();
	    strophen.add(s);
	    max=1;
	    aS=1;
	    }
    }

    public void removeStrophe()
    {
    	// The following stanza becomes the active one, or the previous one if the last stanza was
    	// removed.
    	strophen.remove(aS-1);
    	max--;
    	if (aS>max) aS--;

    	if(strophen.size()==0)
    	    {
    	    Strophe s=new Strophe();
    	    strophen.add(s);
    	    max=1;
    	    aS=1;
    	    }
    }

    public void setAuswahl()
    {
	aS=1;
    }

    public Kommentar getKommentar()
    { return kommentar;
    }

    public void setKommentar(Kommentar k)
    { this.kommentar=k;
    }

    public void setTextEinstellungen(TextEinstellungen le)
    {
	liedE=le;
    }

    public TextEinstellungen getTextEinstellungen()
    {
	return liedE;
    }

    public int getOldFont()
    {
      return oldFont;
  }

  public void setOldFont(int i)
  {
      oldFont=i;
  }
  
  public void setKopie(Lied m)
  {
    kopie=true;
    mutter=m;
  }
  
  public boolean getKopie()
  { return kopie;
  }
  
  /**
   * Requires setKopie() first; otherwise mutter is null and this throws NullPointerException.
   */
  public String getOriginal()
  { return mutter.getTitel();
  }
  
  public Lied getMutter()
  {
    return mutter;
  }

   public void applyTextEinstellungen(TextEinstellungen le)
   { liedE.setTextKleiner(le.getTextKleiner());
     liedE.setTextZeile(le.getTextZeile());
     liedE.setTextH(le.getTextH());
     liedE.setTextF(le.getTextF());
     liedE.setTransF(le.getTransF());
     liedE.setAnzeige(le.getAnzeige());
     for(int i=0;i<5;i++)
     { liedE.setTextFont(i,le.getTextFont(i));
       liedE.setFontSize(i,le.getTextSize(i));
       liedE.setBold(i,le.getTextBold(i));
       liedE.setItalic(i,le.getTextItalic(i));
     }
     liedE.setGanzenText(le.getGanzenText());
     liedE.setZeilenAnzahl(le.getZeilenAnzahl());
     liedE.setRahmen(le.getRahmen());
     liedE.setRahmenFarbe(le.getRahmenFarbe());
   }
  
  public void addStatistiken()
  {
    wieoft++;
    // Records the time of the last use in milliseconds since the epoch; delStatistiken() resets
    // only the count.
    wannWieOft=System.currentTimeMillis();
  }
  
  public int getStatistiken()
  {
    return wieoft;
  }
  
  public void delStatistiken()
  {
    wieoft=0;
  }
  
  public long getTimeStatistiken()
  {
    return wannWieOft;
  }
  
  public void setStatistiken(int i,long l)
  {
    wieoft=i;
    wannWieOft=l;
  }
  
  public void addVersion()
  {
    kommentar.addVersion();
  }

}
