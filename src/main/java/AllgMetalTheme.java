/*
 * Swing Metal theme named "allg" whose three primary and three secondary colours are shades of
 * gray held in fields. DefaultMetalTheme asks the protected getters for them, and the public
 * setters replace one colour each, so later calls to that getter return the new value.
 */
import java.io.Serializable;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class AllgMetalTheme extends DefaultMetalTheme implements Serializable
	{
	public static final long serialVersionUID = 1L;
	private ColorUIResource primary1 = new ColorUIResource(90, 90, 90); // Umrandungen,ausgewählte Menüpunkte
	private ColorUIResource primary2 = new ColorUIResource(160, 160, 160); // Hintergrund von ausgewählte Menüpunkten, umrandungen der Toolbuttons,
																			// fokussiert
	private ColorUIResource primary3 = new ColorUIResource(230, 230, 230); 
	// Icons,
	// Button,
	// ausgewählter
	// Reiter

	private ColorUIResource secondary1 = new ColorUIResource(102, 102, 102); // Umrandungen Menüleiste,Toolbar, Tooltip Schrift
	private ColorUIResource secondary2 = new ColorUIResource(153, 153, 153); // nicht ausgewählter Reiter
																			// Hintergrund Menüleiste
	private ColorUIResource secondary3 = new ColorUIResource(204, 204, 204);

	public AllgMetalTheme()
		{
		super();
		}
	public String getName()
		{
		return "allg";
		}
	/**
	 * MetalTheme derives its other colours, such as focus, control and selection, from these six
	 * getters, so overriding them recolours every component painted from this theme.
	 */
	protected ColorUIResource getPrimary1()
		{
		return primary1;
		}
	protected ColorUIResource getPrimary2()
		{
		return primary2;
		}
	protected ColorUIResource getPrimary3()
		{
		return primary3;
		}
	protected ColorUIResource getSecondary1()
		{
		return secondary1;
		}
	protected ColorUIResource getSecondary2()
		{
		return secondary2;
		}
	protected ColorUIResource getSecondary3()
		{
		return secondary3;
		}
	//Setter
	public void setPrimary1(ColorUIResource c)
		{
		primary1 = c;
		}
	public void setPrimary2(ColorUIResource c)
		{
		primary2 = c;
		}
	public void setPrimary3(ColorUIResource c)
		{
		primary3 = c;
		}
	public void setSecondary1(ColorUIResource c)
		{
		secondary1 = c;
		}
	public void setSecondary2(ColorUIResource c)
		{
		secondary2 = c;
		}
	public void setSecondary3(ColorUIResource c)
		{
		secondary3 = c;
		}
	}
