/**
 * Advances the slide show every zeit seconds until dia.weiter() is false or ende() is called. ich()
 * must be called before start(), or run fails on a null dia.
 */
public class DiaThread extends Thread{
	 private DiaShow dia;
	 private int zeit;
	 private volatile boolean weiter=true;
	 private LoBeT l;
	 private Einstellungen e;
	 private Daten daten;
	 private Debug d;
	 private boolean pause=true;
	 
	 public DiaThread( LoBeT lobet, Daten daten, boolean debug) {
		 l=lobet;
		 this.daten = daten;
		 e =daten.getEinstellungen();
		 zeit=e.getZeit();
		 d=new Debug(debug);
		 d.out("Thread: Daten eingeben");
	 }
	 
	 public void run(){
		 d.out("Thread: gestartet");
		 
		 while(dia.pause());
		 d.out("Thread: Ich bin erwacht");
		 
		 // The loop ends when the show ends (dia.weiter()) or ende() was called.
		 while (weiter && dia.weiter()){
			 try {
		 			// zeit is read once in the constructor, so later setZeit calls do not affect a
		 			// running thread.
		 			sleep(zeit*1000);
			 } catch(InterruptedException e) {
			      System.err.println("DiaShowThread wurde unterbrochen");
			 }
			 dia.nextBild();
			 d.out("Thread: Nach next Bild");
			 warten();
		 }
		 d.out("Thread wird beendet");
	 }
	
	 public void ende(){
		 weiter=false;
	 }
	 
	 public void ich(DiaShow dia){
		 this.dia=dia;
	 }
	 
	 /**
	  * Polls every 100 ms until dia.pause() is false.
	  */
	 private void warten(){
		 while(dia.pause()){
		 		try {
				 sleep(100);
				} catch(InterruptedException e) {
			      System.err.println("DiaShowThread wurde unterbrochen");
			   }
		 }
	 }
	 
	 
	 public void pausenklingel(){
	 		pause=false;
	 }
	 	
}
