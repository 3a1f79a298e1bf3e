/*
 * Holds the settings of a printable schedule: its text with inline markup tags, an alignment
 * constant and an optional logo given by a name and an index into a picture list. The
 * three-argument setter stores text, alignment and logo flag together. The two-argument setter
 * picks a logo and switches the flag on, and delAblaufPlan resets the logo to its defaults.
 */
import java.io.Serializable;

// Klasse zur AblaufPlan-Komponente
// wird von Einstellungen() verwaltet
public class AblaufPlan implements Serializable
	{
	public static final long serialVersionUID = 1L;
	private String text = "Ablaufplan\num eine ganze Zeile\nfett <f>drucken\n<u>unterstrichen drucken\n<i>kursiv drucken\n<+>größer drucken\n<->kleiner drucken";
	private int wo = 0; //position des Textes 0=links 1=mittig 2=rechts
	public static final int LINKS = 0;
	public static final int MITTE = 1;
	public static final int RECHTS = 2;
	private boolean logo = false;
	private String logoName = "keines";
	/**
	 * -1 means no logo picture is chosen; setIndex keeps the index in step when that picture moves
	 * in its list.
	 */
	private int index = -1;
	
	public boolean getLogo()
		{
		return logo;
		}
    public String getLogoText()
		{
		return logoName;
		}
    public int getPosition()
		{
		return wo;
		}
    public String getText()
		{
		return text;
		}
	public void setAblaufPlan(String text, int wo, boolean logo)
		{
		this.text = text;
		this.wo = wo;
		this.logo = logo;
		}
	public void setAblaufPlan(int index, String text)
		{
		this.logoName = text;
		this.logo = true;
		this.index = index;
		}
	public void delAblaufPlan()
		{
		this.logo = false;
		this.logoName = "keines";
		this.index = -1;
		}
	public int getIndex()
		{
		return index;
		}
	/** Das Logobild ist in der Bilder-Liste verschoben worden. */
	public void setIndex(int index)
		{
		this.index = index;
		}
	}
