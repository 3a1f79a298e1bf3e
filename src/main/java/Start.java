import java.io.File;

public class Start
{
	// Variablen
	//Diese Variable enthält eine Versionsangabe von LoBeT.
	private static final String VERSION = "Version: 0.4.1 Beta";
	
	private static int startx = 0;      //LoBeT-Fensterposition x-Achse
	private static int starty = 0;      //LoBeT-Fensterposition y-Achse
	private static int schalter = 0;    //Anzahl der korrekt eingegebenen Schalter
	private static boolean debug = false;  //Debugmodus. TRUE für aktiviert
	private static boolean start = false;

	// start des Ganzen
	public static void main(String[] args)
	{
	  StartBild sb = null;  //erzeugt das Hilfefenster
	  
	  // Without arguments the window starts with default settings and no file.
	  if(0 == args.length)  //Es wurden keine Schalter angegeben.
	  {
	    // Ohne Parameter erfolgt der Start über die Oberfläche.
	    try
	    {
	      sb = new StartBild();
	    }
	    catch(Exception e)
	    {
	      fehler(false, e);
	    }
	    catch(Error err)
		{
	      fehler(false, err);
		}
	    // LoBeT is created even when the start window failed, but fehler() has already ended the
	    // program in that case.
	    new LoBeT();
	    if(null != sb)
	    {
	      sb.dispose();
	    }
	  }
	  else
	  {
	    // Es wurden Schalter übergeben. Sind diese korrekt?
		for(int i = 0; i < args.length; i++)
		{
		  // Debugmodus
		  if(args[i].equals("-d"))
		  {
			debug = true;
		    schalter++;
		  }
		  
		  // Es soll gleich gestartet werden
		  if(args[i].equals("-s"))
		  {
		    start = true;
		    schalter++;
		  }
		    
		  // x-Position des Fensters
		  if('-' == args[i].charAt(0) && 'x' == args[i].charAt(1))
		  {
		    schalter++;
		    try
		    {
		      // For "-x50" the text after the two-character prefix is "50", giving startx = 50.
		      startx = Integer.parseInt(args[i].substring(2,args[i].length()));
		    }
		    catch(NumberFormatException nfe)
		    {
		      ausgabe();
		    }
		  }
		  
		  // y-Position des Fensters
		  if('-' == args[i].charAt(0) && 'y' == args[i].charAt(1))
		  {
		    schalter++;
		    try
		    {
		      starty = Integer.parseInt(args[i].substring(2,args[i].length()));
		    }
		    catch(NumberFormatException nfe)
		    {
		      ausgabe();
		    }
		  }
		}
		
		// Alle Schalter wurden korrekt eingegebenen und eine Datei wurde übergeben.
	    if(schalter+1 == args.length)
	    {
	      if(debug)
	      {
	    	debug();
	      }
	      // Ladet die Hilfedatei und erstelle die LoBeT-Hauptklasse
		  try
	      {
	        sb = new StartBild(debug);
	      }
	      catch(Exception e)
	      {
	    	fehler(debug, e);
	      }
	      catch(Error err)
		  {
	    	fehler(debug, err);
		  }
		  
	      File datei = new File(args[args.length-1]);
		  new LoBeT(debug, start, startx, starty, datei);
		    
		  // sb is only null here if StartBild failed, and then fehler() has already exited.
		  sb.dispose();
		    
		  if(debug)
		  {
		    System.out.println("Starten fertig");
		  }
	    }
	    else
	    {
	      // Alle Schalter wurden korrekt eingegeben. Es wurde aber keine Datei übergeben.
	      if(schalter == args.length)
	      {
	        // Ausgabe, wenn die Schalter-Version verwendet wird.
	        if(start)
	        {
	          // "-s" needs a file, so without one the usage text is printed and the program exits.
	          ausgabe();
	        }
	        if(debug)
	        {
	          debug();
	        }
	        // Ladet die Hilfedatei und erstelle die LoBeT-Hauptklasse
	        try
	        {
	          sb = new StartBild(debug);
	        }
	        catch(Exception e)
	        {
	          fehler(debug, e);
	        }
	        catch(Error err)
	        {
	          fehler(debug, err);
	        }
	        
	        new LoBeT(debug, startx, starty);
	        sb.dispose();
	        if(debug)
	        {
	          System.out.println("Starten fertig");
	        }
	      }
	      else
	      {
	        ausgabe();
	      }
	    }
	  }
	}
	
	/**
	 * Diese Methode gibt die aktuelle Version von LoBeT zurück.
	 * @return Version von LoBeT als String
	 */
	public static String showVersion()
	{
	  // This text differs from the VERSION constant.
	  return "Version: 1.0.2 Beta";
	}
	
	/**
	 * Diese privante Methode wird verwendet, um eine Liste mit den verfügbaren Parametern anzuzeigen.
	 */
	private static void ausgabe()
	{
	  System.out.println("Ungültige Argumente.");
	  System.out.println("Usage: java -jar LoBeT.jar [-d][-s][-x][-y] File");
	  System.out.println("-d: Debugmodus");
	  System.out.println("-s: Es wird gleich die Präsentation gestartet");
	  System.out.println("-x: X-Startposition des LoBeT-Fensters. Beispiel: -x50");
	  System.out.println("-y: Y-Startposition des LoBeT-Fensters. Beispiel: -y50");
	  // Exits with status -1 after any invalid argument.
	  System.exit(-1);
	}
	
	/**
	 * Diese privante Methode wird verwendet, um die Debug-Ausgaben auf System.out anzuzeigen.
	 */
	private static void debug()
	{
	  System.out.println("##################################################");
	  System.out.println("#Initialisierung von LobpreisBeamerTexter (LoBeT)#");
	  System.out.println("#Autor: Max Beispiel                             #");
	  System.out.print(showVersion());
	  // Pads the version line with spaces to 48 characters so the closing "#" lines up with the
	  // frame.
	  for(int i = showVersion().length(); i < 48; i++)
	    System.out.print(" ");
	  System.out.println("#");
	  System.out.println("################ Debugmodus ######################");
	  System.out.println("#Bitte warten, das Programm startet gleich.      #");
	  System.out.println("##################################################");
	}
	
	/**
	 * Diese privante Methode gibt eine Meldung aus, wenn es zu Fehlern kommt und beendet LoBeT.
	 */
	private static void fehler(boolean debugModus, Error fehler)
	{
	  String meldung = fehler.getMessage();
	  System.out.println("Keine Grafikausgabe möglich. Programm wird beendet.");
	  if(debugModus)
	  {
	    System.out.println(meldung);
	    fehler.printStackTrace();
	  }
	  // Exits with status 1 whether or not the details were printed.
	  System.exit(1);
	}
	
	/**
	 * Diese privante Methode gibt eine Meldung aus, wenn es zu Fehlern kommt und beendet LoBeT.
	 */
	private static void fehler(boolean debugModus, Exception ausnahme)
	{
	  String meldung = ausnahme.getMessage();
	  System.out.println("Keine Grafikausgabe möglich. Programm wird beendet.");
	  if(debugModus)
	  {
	    System.out.println(meldung);
	    ausnahme.printStackTrace();
	  }
	  System.exit(1);
	}
}
