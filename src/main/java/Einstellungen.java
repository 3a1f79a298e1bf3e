import java.awt.Color;
import java.io.Serializable;

/**
 * Serializable settings; serialVersionUID 2 must change whenever the field layout changes
 * incompatibly, or older saved settings fail to load.
 */
public class Einstellungen implements Serializable{ 
     
	 public static final long serialVersionUID = 2L;
	
	 /**
	  * desktop is never initialized here and has no accessor, so it stays null after construction.
	  */
	 private Color desktop;	// Farbe des Desktoppanes
	 private boolean icon=false;     // sind es Icons oder Buttons unten rechts?
	 private boolean tooltip=true;   // wird ein TooltipText angezeigt
	 private boolean JPGinJPG=false; // wird JPG-Icon oder JPGIcon benötigt
	  
	 private boolean textVorrang;    // wird Text im Präsentationsfenster angezeigt
	 private boolean liedVorrang;    // wird Lied im Präsentationsfenster angezeigt
	 private boolean bildVorrang;    // wird Bild im Präsentationsfenster angezeigt
	 
	 private TextEinstellungen text;  // Einstellungen für den Text
	 private TextEinstellungen lied;  // Einstellungen für das Lied
	 private BildEinstellungen bild;  // Einstellungen im Präsentationsfenster
	 private BildEinstellungen dia;   // Einstellungen in der DiaShow
	 private int     zeit;            // Verzögerung der Diashow
	 private boolean endlos;          // Hält die Diashow in der Endlosschleife?
	 private AblaufPlan ablauf;       // der Ablaufplan
	 
	 private boolean liedSeitenNeu=true; // wird bei einem Seitenwechsel im Lied eine neue Seite begonnen
	 private boolean textSeitenNeu=true; // wird bei einem Seitenwechsel im Text eine neue Seite begonnen
	 private int     SeitenFontSize=12;  // Schriftgröße, die bei der Seitenanzeige benutzt wird. 
	 
	 	/**
	 	 * Shadow positions default to 2; all other offsets start at 0.
	 	 */
	 	private int textPosX=0, textPosY=0,
	 	            liedPosX=0, liedPosY=0,
			    liedRefrainPosX=0,liedRefrainPosY=0,
			    liedBridgePosX=0, liedBridgePosY=0,
			    translatePosX=0, 
			    schattenLiedPos=2, schattenTextPos=2; // wo soll der Schatten gezeichnet werden
	 
	 private AllgMetalTheme allg=new AllgMetalTheme(); // Werden alle Einstellungen im Metal Design gemacht
	 private Newsticker nt; // Einstellungen für den Newsticker
	 private PrintSetupValues printSetup=new PrintSetupValues(); // alles Notwendige für den Druckvorgang
	 private boolean liednr=true,strophennr=true,seitenanzahl=true, // Welche Werte sollen beim Export 
	      				 bridgenr=true, styleIf=true,  // auskommentiert werden
					 kommentare=true,        // Sollen alle Kommentare in den XHTML Dateien fehlen
					 endStats=false;        // Sollen am Ende Statistiken angezeigt werden
	 private int endStatsInt=0,endStatsTyp=0; // Welche Statistik wird angezeigt 
	 private String styleCSS="style.css";     // Welches StyleCSS Sheet wird verwendet
	 private boolean xmlLied=true, xmlText=true, xmlAkt=false; // welche Listen exportieren
	 private int importDaten=0;             // welche Daten importieren
	 private boolean versionImport=false;   // kann der normale Text überschrieben werden
	 /**
	  * Sort direction; true means ascending.
	  */
	 private boolean aufsteigend = true;

	 /**
	  * Repeats the field initializers so defaults are the same however a field was declared. nt is
	  * created here because its field has no initializer.
	  */
	 public Einstellungen(){
			text = new TextEinstellungen();
			lied = new TextEinstellungen();
			bild = new BildEinstellungen();
			dia  = new BildEinstellungen();
			ablauf = new AblaufPlan();
			 
			icon=false;    
			tooltip=true; 
			JPGinJPG=false;
			textVorrang=true;  
			liedVorrang=true;   
			bildVorrang=true;  
			zeit=15;           
			endlos=false;      
			liedSeitenNeu=true; 
			textSeitenNeu=true; 
			SeitenFontSize=12;  
			schattenTextPos=2;
			schattenLiedPos=2;
			nt = new Newsticker();
	 }
	 
	 public boolean getIcons(){    // Wird Icon oder Button unten rechts
		  return(icon);	
	 }
	 
	 public void setIcons(boolean bool){
	 		icon=bool;
	 }
	 
	 public boolean getToolTips(){  // wird der TooltiptText angezeigt
		  return(tooltip);		
    }	
	 
	 public void setToolTips(boolean bool){
	 		tooltip=bool;
	 } 	
	 
	 public boolean getJPG(){ // überschreibt das *.jpg Icon das *.JPG Bild
	 		return(JPGinJPG);
	 }
	 
	 public void setJPG(boolean bool){
	 		JPGinJPG=bool;
	 }
	 
	 public void setTextEinstellungen(TextEinstellungen set){
       text=set;
    }
    
    public TextEinstellungen getTextEinstellungen(){
       return(text);
    }
   	 
	 public void setLiedEinstellungen(TextEinstellungen set){
       lied=set;
    }
    
    public TextEinstellungen getLiedEinstellungen(){
       return(lied);
    }
    
    public void setBildEinstellungen( BildEinstellungen set){
    		bild=set;
    }
    
    public void setDiaEinstellungen( BildEinstellungen set){
    		dia=set;
    }
    
    public BildEinstellungen getBildEinstellungen(){
    		return(bild);
    }
    
    public BildEinstellungen getDiaEinstellungen(){
    		return(dia);
    }
    
    public boolean getTextVorrang(){
    		 return(textVorrang);
    }
    
    public boolean getLiedVorrang(){
    		 return(liedVorrang);
    }
    
    public boolean getBildVorrang(){
    		 return(bildVorrang);
    }
   	 
    public void setTextVorrang(boolean bool){
    		textVorrang=bool;
    }
    
    public void setBildVorrang(boolean bool){
    		bildVorrang=bool;
    }
    
    public void setLiedVorrang(boolean bool){
    		liedVorrang=bool;
    }
    
    /**
     * Accepts only 1 to 300 seconds; any other value is ignored silently and zeit keeps its old
     * value, 15 by default.
     */
    public void setZeit(int i){
    		if ((i>0)&&(i<301)) zeit=i;
    }
    
    public int getZeit(){
    		return(zeit);
    }
    
    public void setEndlos(boolean bool){
    		endlos=bool;
    }
    
    public boolean getEndlos(){
    		return(endlos);
    }
    
    public void setTextSeite(boolean bool){
    		textSeitenNeu=bool;
    }
    
    public boolean getTextSeite(){
    		return(textSeitenNeu);
    }
    
    public void setLiedSeite(boolean bool){
    		liedSeitenNeu=bool;
    }
    
    public boolean getLiedSeite(){
    		return(liedSeitenNeu);
    }
    
    public int getSeitenFontSize(){
    		return (SeitenFontSize);
    }
    
    /**
     * Accepts only 1 to 150; other sizes are ignored and the old size is kept.
     */
    public void setSeitenFontSize(int i){
    	if ((i>0)&&(i<151)) SeitenFontSize=i;
    }
    
    public void setNewsticker( Newsticker ns){
    		nt=ns;
    }
    
    public Newsticker getNewsticker(){
    		return(nt);
    }
    
    public void setAllgMetalTheme(AllgMetalTheme a){
    		allg = a;
    }
    
    public AllgMetalTheme getAllgMetalTheme(){
    		return(allg);
    }
    
	 public void setTextPosX(int pos){
	    	textPosX=pos;
	 }
		
	 public void setTextPosY(int pos){
	    	textPosY=pos;
	 }
		
	 public void setLiedPosX(int pos){
	    	liedPosX=pos;
	 }
		
	 public void setLiedPosY(int pos){
	    	liedPosY=pos;
	 }
	    	
	 public void setLiedBridgePosX(int pos){
	    	liedBridgePosX=pos;
	 }
			
	 public void setLiedBridgePosY(int pos){
	    	liedBridgePosY=pos;
	 }
	    	
	 public void setLiedRefrainPosX(int pos){
	    	liedRefrainPosX=pos;
	 }
		
	 public void setLiedRefrainPosY(int pos){
	    	liedRefrainPosY=pos;
	 }
		
	 public int getTextPosX(){
	    	return(textPosX);
	 }
		
	 public int getTextPosY(){
	    	return(textPosY);
	 }
		
	 public int getLiedPosX(){
	    	return(liedPosX);
	 }
		
	 public int getLiedPosY(){
	    	return(liedPosY);
	 }
	    	
	 public int getLiedBridgePosX(){
	    	return(liedBridgePosX);
	 }
			
	 public int getLiedBridgePosY(){
	    	return(liedBridgePosY);
	 }
	    	
	 public int getLiedRefrainPosX(){
	    	return(liedRefrainPosX);
	 }
		
	 public int getLiedRefrainPosY(){
	    	return(liedRefrainPosY);
	 }
	 
	 public void setStyle(String str){
	 	styleCSS=str;
	 }
	 
	 public String getStyle(){
	 	return(styleCSS);
	 }
	 
	 /**
	  * Sets all export options at once. The order of the parameters is style flag, song number,
	  * verse number, page count, bridge number, comments, end statistics, statistics value,
	  * statistics type, CSS name, then song, text and current XML lists. A caller that swaps two
	  * booleans gets no compile error.
	  */
	 public void setExport(boolean sty,boolean ln,boolean stn,boolean snz,
	 				boolean bnz,boolean kom,boolean es, int ai, int ti,String st,
					boolean il, boolean it, boolean ia
	 		 ){
	 	styleIf=sty;
		liednr=ln;
		strophennr=stn;
		seitenanzahl=snz;
		bridgenr=bnz;
		styleCSS=st;
		kommentare=kom;
		endStats=es;
		endStatsInt=ai;
		endStatsTyp=ti;
		xmlAkt=ia;
		xmlLied=il;
		xmlText=it;
	 }
	 
	 public boolean getLiedNr(){
	 	return(liednr);
	 }
	 
	 public boolean getIfStyle(){
	 	return(styleIf);
	 }
	 
	 public boolean getStrophenNr(){
 	  	return(strophennr);
	 }
	  
	 public boolean getBridgeNr(){
  	  	return(bridgenr);
	 }
	  
	 public boolean getEndStats(){
  	  	return(endStats);
	 }
	 
	 public boolean getSeitenAnzahl(){
	 	return(seitenanzahl);
	 }
	 
	 public boolean getKommentare(){
  	  	return(kommentare);
	 }
	 
	 public int getEndStatsTyp(){
	 	return(endStatsTyp);
	 }
	 
	 public int getEndStatsInt(){
  	  	return(endStatsInt);
	 }
	 
	 public int getTranslatePosX(){
  	 	return(translatePosX);	
	 }
	 
	 public void setTranslatePosX(int i){
	 	translatePosX=i;
	 }
	 
	 public boolean getXMLlied(){
	 	return(xmlLied);
	 }
	 
	 public boolean getXMLtext(){
	 	return(xmlText);
	 }
	 
	 public boolean getXMLakt(){
	 	return(xmlAkt);
	 }
	 
	 /**
	  * Only 0, 1 or 2 are stored; other values leave importDaten unchanged.
	  */
	 public void setImport(int i){
	 	if ((i>=0)&&(i<=2)) 
		   importDaten=i;
	 }
	 
	 public int getImport(){
	 	return(importDaten);
	 }
	 
	 public void setVersionImport(boolean bool){
	 	versionImport = bool;
	 }
	 
	 public boolean getVersionImport(){
	 	return(versionImport);
	 }
	 
	 public void setAufsteigend( boolean bo){
	 	aufsteigend = bo;
	 }
	 
	 public boolean getAufsteigend(){
	 	return(aufsteigend);
	 }
	 
	 public void setAblaufPlan(AblaufPlan alt){
	 	ablauf=alt;
	 }
	 
	 public AblaufPlan getAblaufPlan(){
	 	return(ablauf);
	 }
	 
	 public void setPrintSetupValues( PrintSetupValues p){
	 	printSetup=p;
	 }
	 
	 public PrintSetupValues getPrintSetupValues(){
	 	return(printSetup);
	 }
	 
	 /**
	  * Returns the shadow position, not a separate frame value; the Rahmen accessors read and
	  * write schattenLiedPos and schattenTextPos.
	  */
	 public int getLiedRahmenPos(){
	 	return(schattenLiedPos);
	 }
	 
	 public int getTextRahmenPos(){
	 	return(schattenTextPos);
	 }
	 
	 /**
	  * Unlike the range-checked setters, any int is stored here.
	  */
	 public void setLiedRahmenPos(int pos){
  	 		 schattenLiedPos=pos;
	 }
	 
	 public void setTextRahmenPos(int pos){
	 		schattenTextPos=pos;
	 }
}
