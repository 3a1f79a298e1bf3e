/*
 * Serializable author name made of a first name and a surname. The no-argument constructor starts
 * both as empty strings; the two-argument one stores its values unchanged, null included.
 */
import java.io.Serializable;

public class Autor implements Serializable
	{
	public static final long serialVersionUID = 1L;
	private String Vorname;
	private String Name;
	
	public Autor()
		{
		this.Vorname = "";
		this.Name = "";
		}
	public Autor(String v, String n)
		{
		this.Vorname = v;
		this.Name = n;
		}
    public String getVorname()
		{
		return Vorname;
		}
    public String getName()
		{
		return Name;
		}
	public void setVorname(String vn)
		{
		this.Vorname = vn;
		}
	public void setName(String n)
		{
		this.Name = n;
		}

	}
