import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Zeigt eine ProgressBar an
 * 
 */


public class ProgressBarNeu extends JFrame{
	
	public static final long serialVersionUID = 1L;
	
	private JProgressBar progressBar;
	private JLabel laufzeitLabel;
	private String titel="";

	/**
	 * Maximum der ProgressBar
	 */
	private int max=100;
	/**
	 * Startposition auf dem Bildschirm
	 */
	private int x=120;
	private int y=120;
	/**
	 * Stand der ProgressBar
	 */
	private int now=0;
	/**
	 * 0= Open 1=Save
	 */
	private int Typ=1;
	/**
	 * Das Image-Icon
	 */
	private ImageIcon icon;
	
	/**
	 * Erzeugt die Progress-Bar an der Standardposition.
	 * Das Speichern-Icon wird angezeigt
	 * @param title Der Titel der ProgressBar
	 * @param max Das Maximum
	 */
	public ProgressBarNeu(String title, int max){
		progressBar=new JProgressBar();
		laufzeitLabel=new JLabel();
		this.titel=title;
		this.max=max;		
		initGUI();
	}
	/**
	 * Erzeugt die Progress-Bar an der angegebenen Position.
	 * Das Speichern-Icon wird angezeigt
	 * @param title Der Titel der ProgressBar
	 * @param max Das Maximum der Bar
	 * @param x Die X-Position
	 * @param y Die Y-Position
	 */
	public ProgressBarNeu(int x, int y, String title, int max){
		progressBar=new JProgressBar();
		laufzeitLabel=new JLabel();
		this.titel=title;
		this.max=max;
		this.x=x;
		this.y=y;
		initGUI();
	}
	/**
	 * Erzeugt die Progress-Bar an der angegebenen Position.
	 * @param title Der Titel der ProgressBar
	 * @param max Das Maximum der Bar
	 * @param x Die X-Position
	 * @param y Die Y-Position
	 * @param typ // 0=open 1=save
	 */	
	public ProgressBarNeu(int x, int y, String title, int max, int typ){
		progressBar=new JProgressBar();
		laufzeitLabel=new JLabel();
		this.titel=title;
		this.max=max;
		this.x=x;
		this.y=y;
		this.Typ=typ;
		initGUI();
	}
	/**
	 * Erzeugt die visuellen Komponenten
	 */
	private void initGUI(){		
		setTitle(titel);
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		// Typ 0 shows the open icon and any other value the save icon, so the default Typ of 1
		// means save.
		if(0==Typ) icon=new ImageIcon(LoBeT.class.getResource("icons/Open16.gif"));
		else icon=new ImageIcon(LoBeT.class.getResource("icons/Save16.gif"));
		setIconImage(icon.getImage());
		GridBagLayout gridBagLayout1 = new GridBagLayout();
		this.getContentPane().setLayout(gridBagLayout1);
		this.setSize(new Dimension(230, 100));
		this.setLocation(x,y);
		progressBar.setMaximum(this.max);
		// Under GridBagLayout these bounds are replaced at layout time; the layout decides the
		// placement.
		progressBar.setBounds(new Rectangle(27, 35, 207, 27));
		progressBar.setStringPainted(true);
		laufzeitLabel.setText("Fortschritt:");
		GridBagConstraints c;
		
		c=makegbc(0,0,1,1);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.WEST;
		gridBagLayout1.setConstraints(laufzeitLabel,c);
		this.getContentPane().add(laufzeitLabel);

		c=makegbc(0,1,1,1);
		c.fill = GridBagConstraints.BOTH;
		c.anchor = GridBagConstraints.WEST;
		gridBagLayout1.setConstraints(progressBar,c);
		this.getContentPane().add(progressBar);
		
		this.setVisible(true);
	}
	/**
	 * Setzt einen neuen Wert
	 * @param s der neue ProgressBar - Wert
	 */
	public void progress(int s){
		// Values above max are dropped without change; values below zero are passed straight to
		// the bar.
		if(s<=max){
			progressBar.setValue(s);
			now=s;
		}			
	}
	/**
	 * Setzt einen neuen Wert
	 * @param s der neue ProgressBar - Wert
	 * @param outText der Text der angezeigt werden soll
	 */
	public void progress(int s, String outText){
		if(s<=max){
			progressBar.setValue(s);
			now=s;
			laufzeitLabel.setText(outText);
		}			
	}
	/**
	 * Setzt den Text
	 * @param outText der Text der angezeigt werden soll
	 */
	public void progress(String outText){
		// The text changes only while now has not gone past max, which can happen after setMax
		// lowers the maximum.
		if(now<=max){
			laufzeitLabel.setText(outText);
		}
	}
	/**
	 * Erhöht den Stand um 1
	 */
	public void progress(){
		// The count stops at max, so extra calls leave the bar full.
		if(now<max) progressBar.setValue(++now);
	}
	/**
	 * Konstruiert den GridBagContrains
	 */
	private GridBagConstraints makegbc(int x,int y,int width,int height){ 
		GridBagConstraints c=new GridBagConstraints(); 
		c.gridx=x;
		c.gridy=y;
		c.gridwidth=width;
		c.gridheight=height; 
		c.insets=new Insets(5,5,5,5); 
		return c; 
	}
	/**
	 * Schließt das Fenster
	 */
	public void ende(){
		
		this.dispose();
	}
	/**
	 * Setzt das Maximum
	 */
	public void setMax(int m){
		// now is not clamped here, so lowering the maximum below now leaves now higher than max.
		this.max=m;
		progressBar.setMaximum(m);
	}
	/**
	 * Setzt die ProgressBar auf "unbestimmt"
	 * @param b true für unbestimmten Fortschritt
	 */
	public void setIndeterminate(boolean b){
		progressBar.setIndeterminate(b);
	}
}
