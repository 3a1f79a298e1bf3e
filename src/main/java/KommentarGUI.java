/*
 * Modal dialog for editing a song's credits: first and last names of the melody author, text
 * author and translator, plus year, publisher and free comments, with the version shown read-only.
 * Either constructor copies the values into fields, create() fills the inputs and lays them out,
 * and setVisible(true) then blocks in the constructor until close() hides the dialog, because the
 * dialog is modal. OK, by button or Enter, checks the year, writes changed input back into the
 * held Autor objects and fields, and sets the neu flag. Cancel or Escape hide the dialog without
 * taking anything over, and the caller then reads getNew() and getKommentar().
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class KommentarGUI extends JDialog
{

	public static final long serialVersionUID = 1L;
/**
 * Authors whose names the dialog edits; OK writes new names into these objects through their
 * setters rather than replacing them.
 */
private Autor Liedmacher,Texter,Translater;
  /**
   * Year shown in jahrText; OK replaces it only after the text parses as an int.
   */
  private int CopyRight;
  private String sonstiges,verlag;
  private LoBeT l;
  private Debug d=new Debug(true);
  private int version=0;
  /**
   * Set to true by veraendert() when the input differs from the held values; nothing in this class
   * sets it back to false.
   */
  private boolean neu=false;

  private JPanel            panel       = new JPanel();
  private GridBagLayout     gridbag     = new GridBagLayout();
  /**
   * One constraints object is reused for every component. This works because
   * GridBagLayout.setConstraints stores a copy, so each block below sets all fields again before
   * its setConstraints call.
   */
  private GridBagConstraints constraints = new GridBagConstraints();

  private JLabel melodie=new JLabel("Melodie:"),
  	texter=new JLabel("Text:"),
  	transl=new JLabel("Übersetzung:  "),
  	copy=new JLabel("Jahr:"),
  	komson=new JLabel("Kommentare:  "),
  	vlg=new JLabel("Verlag:"),
  	vorName=new JLabel("Vorname     "),
  	Name=new JLabel("Name"),
  	leer=new JLabel(" "),
  	leer2=new JLabel(" "),
  	versionL=new JLabel("Version: ");

  private JTextField melVor=new JTextField(),
  	melName=new JTextField(),
  	textVor=new JTextField(),
  	textName=new JTextField(),
  	transVor=new JTextField(),
  	transName=new JTextField(),
  	vlgtxt=new JTextField(),
  	jahrText=new JTextField();

  private JTextArea comments=new JTextArea(4,10);

  private JScrollPane sp;

  private JButton okButton=new JButton("OK"),
  	cancelButton=new JButton("Abbrechen");


  /**
   * Starts from separate values; all three Autor arguments and verlag and sonstiges must be
   * non-null, because create() and veraendert() call methods on them.
   */
  public KommentarGUI(LoBeT loBeT,Autor liedmacher,Autor texter,Autor translater,int copyRight,String sonstiges,String verlag,int version)
  {
	  //Aufruf um einen neuen Kommentar zu erzeugen
    super(loBeT,"Kommentare",true);
	  // With DO_NOTHING_ON_CLOSE the title bar close button leaves the dialog open; it is hidden
	  // through close().
	  setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    l=loBeT;
    Liedmacher=liedmacher;
    Texter=texter;
    Translater=translater;
    CopyRight=copyRight;
    this.sonstiges=sonstiges;
    this.verlag=verlag;
    this.version=version;
	  create();
    getContentPane().add(panel);
    // Because the dialog is modal, this call does not return until close() hides it, so the
    // constructor finishes only after the user is done.
    this.setVisible(true);
  }
  
  /**
   * Loads every value from an existing Kommentar; the same non-null requirements apply to what its
   * getters return.
   */
  public KommentarGUI(LoBeT loBeT,Kommentar kommentar)
  {
	  //Aufruf um einen bestehenden Kommentar zu bearbeiten
	  super(loBeT,"Kommentare",true);
    l=loBeT;
	  setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    Liedmacher=kommentar.getLiedmacher();
    Texter=kommentar.getTexter();
    Translater=kommentar.getTranslater();
    CopyRight=kommentar.getJahr();
    sonstiges=kommentar.getSonstiges();
    verlag=kommentar.getVerlag();
    version=kommentar.getVersion();
	  create();
    getContentPane().add(panel);
    this.setVisible(true);
  }


   public void create()
    {
                       
	// Argumente: Abstand zum linken Rand, Abstand zum oberen Rand, Breite, Hoehe        
	
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    // Puts the top-left corner 150 px left of and 100 px above the screen centre while the
	    // dialog is 400x270, so it sits slightly right of and below centre; on a 1920x1080 screen
	    // x = 810 and y = 440.
	    int x = (screenSize.width/2) - 150;
	    int y = (screenSize.height/2) -100;

	    this.setBounds (x,y,400,270);
	    setResizable(false);

      panel.setLayout(gridbag);

    	melVor.setText(Liedmacher.getVorname());
    	melName.setText(Liedmacher.getName());
    	textVor.setText(Texter.getVorname());
    	textName.setText(Texter.getName());
    	transVor.setText(Translater.getVorname());
    	transName.setText(Translater.getName());
    	vlgtxt.setText(verlag);
    	jahrText.setText(CopyRight+"");
    	comments.setText(sonstiges);
    	comments.setLineWrap(true);
    	comments.setWrapStyleWord(true);
    	comments.setTabSize(4);

    	versionL.setText("Version: "+version);

      okButton.addActionListener(new KommentarActionAdapter(this));
    	cancelButton.addActionListener(new KommentarActionAdapter(this));

	    // Adapting

	    constraints.gridx     = 1;
	    constraints.gridy     = 0;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(vorName, constraints);
	    panel.add(vorName);

	    constraints.gridx     = 2;
	    constraints.gridy     = 0;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(Name, constraints);
	    panel.add(Name);

	    constraints.gridx     = 0;
	    constraints.gridy     = 1;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(melodie, constraints);
	    panel.add(melodie);
	    
	    constraints.gridx     =1;
	    constraints.gridy     =1;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(melVor, constraints);
	    panel.add(melVor);
    	// Every input and both buttons get a key adapter so Enter and Escape work wherever the
    	// focus is.
    	melVor.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =2;
	    constraints.gridy     =1;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(melName, constraints);
	    panel.add(melName);
    	melName.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =0;
	    constraints.gridy     =2;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(texter, constraints);
	    panel.add(texter);
	    
	    constraints.gridx     =1;
	    constraints.gridy     =2;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(textVor, constraints);
	    panel.add(textVor);
    	textVor.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =2;
	    constraints.gridy     =2;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(textName, constraints);
	    panel.add(textName);
    	textName.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =0;
	    constraints.gridy     =3;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(transl, constraints);
	    panel.add(transl);
	    
	    constraints.gridx     =1;
	    constraints.gridy     =3;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(transVor, constraints);
	    panel.add(transVor);
    	transVor.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =2;
	    constraints.gridy     =3;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(transName, constraints);
	    panel.add(transName);
    	transName.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =0;
	    constraints.gridy     =4;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(copy, constraints);
	    panel.add(copy);
	    
	    constraints.gridx     =1;
	    constraints.gridy     =4;
	    constraints.gridwidth  =2;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(jahrText, constraints);
	    panel.add(jahrText);
    	jahrText.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =0;
	    constraints.gridy     =6;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(komson, constraints);
	    panel.add(komson);
    	// The listener goes on the text area itself, not on the scroll pane, because the area is
    	// what receives focus and key events.
    	comments.addKeyListener(new KommentarTastenAdapter(this));
	    
	    sp=new JScrollPane(comments);
	    constraints.gridx     =1;
	    constraints.gridy     =6;
	    constraints.gridwidth  =2;
	    // A gridheight of 4 makes the comment area cover rows 6 to 9, so the next free row is 10.
	    constraints.gridheight =4;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(sp, constraints);
	    panel.add(sp);
	    
	    constraints.gridx     =0;
	    constraints.gridy     =5;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(vlg, constraints);
	    panel.add(vlg);
	    
	    constraints.gridx     =1;
	    constraints.gridy     =5;
	    constraints.gridwidth  =2;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(vlgtxt, constraints);
	    panel.add(vlgtxt);
    	vlgtxt.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =0;
	    constraints.gridy     =10;
	    constraints.gridwidth  =3;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(leer, constraints);
	    panel.add(leer);
	    
	    constraints.gridx     =1;
	    constraints.gridy     =11;
	    constraints.gridwidth  =2;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(versionL, constraints);
	    panel.add(versionL);
	    
	    constraints.gridx     =0;
	    constraints.gridy     =12;
	    constraints.gridwidth  =3;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(leer2, constraints);
	    panel.add(leer2);
	    
	    constraints.gridx     =1;
	    constraints.gridy     =13;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(okButton, constraints);
	    panel.add(okButton);
    	okButton.addKeyListener(new KommentarTastenAdapter(this));
	    
	    constraints.gridx     =2;
	    constraints.gridy     =13;
	    constraints.gridwidth  =1;
	    constraints.gridheight =1;
	    constraints.fill       =GridBagConstraints.BOTH;

	    gridbag.setConstraints(cancelButton, constraints);
	    panel.add(cancelButton);
    	cancelButton.addKeyListener(new KommentarTastenAdapter(this));
	    
    }

  /**
   * Only hides the dialog and does not dispose it, so getKommentar() and getNew() still work
   * afterwards.
   */
  public void close()
    {
	this.setVisible(false);
    }

  /**
   * Any source other than the two buttons is ignored.
   */
  public void action(ActionEvent actionEvent)
    {
	Object actionSource = actionEvent.getSource();

	if(actionSource == okButton)
	    OK();
	else if(actionSource == cancelButton)
	    close();
    }
  
  /**
   * Reflects the inputs only after OK has taken them over; after Cancel or Escape it carries the
   * values the dialog was opened with.
   */
  public Kommentar getKommentar()
  {
    // Builds a new Kommentar from the current fields and keeps the version number.
    return new Kommentar(Liedmacher,Texter,Translater,CopyRight,sonstiges,verlag,version);
  }
  
  private void OK()
  { // Ist gültige Zahl eingegeben? Wenn nicht dann nichts übernehmen.
    // Parsing first means a bad year such as "19a5" or " 2000" (parseInt does not trim) shows the
    // error and keeps the dialog open with nothing changed; a negative number like "-12" passes.
    try
    { Integer.parseInt(jahrText.getText());

      // Only a change is taken over; the dialog closes either way.
      if(veraendert())
      {
        // Writes into the held Autor objects, so anything else holding the same objects sees the
        // new names too.
        Liedmacher.setVorname(melVor.getText());
    	  Liedmacher.setName(melName.getText());
    	  Texter.setVorname(textVor.getText());
    	  Texter.setName(textName.getText());
    	  Translater.setVorname(transVor.getText());
    	  Translater.setName(transName.getText());
    	  verlag=vlgtxt.getText();
        sonstiges=comments.getText();
        CopyRight=Integer.parseInt(jahrText.getText());
      }
      close();

      
	  }
	  catch (NumberFormatException e)    
	  {JOptionPane.showMessageDialog(this,"Keine gültige Jahreszahl eingegeben!","Kommentar",JOptionPane.ERROR_MESSAGE);
	  }
  }
  
  public boolean getNew()
  { return neu;
  }
  
  private boolean veraendert()
  {
    if(Liedmacher.getVorname().equals(melVor.getText()) && Liedmacher.getName().equals(melName.getText()) &&
       Texter.getVorname().equals(textVor.getText()) && Texter.getName().equals(textName.getText()) &&
       Translater.getVorname().equals(transVor.getText()) && Translater.getName().equals(transName.getText()) &&
       verlag.equals(vlgtxt.getText()) && 
       sonstiges.equals(comments.getText()))
    {
      try
      { int i=Integer.parseInt(jahrText.getText());
        if(i==CopyRight) return false;
      }
      catch(NumberFormatException e)
      { return false;
      }
    }
    neu=true;
    
    return neu;
  }

  /**
   * Enter takes over the input like OK, except in the comment area, where it must stay free to
   * insert a line break; Escape closes without taking anything over. The adapter also passes
   * key-typed events, but those carry VK_UNDEFINED as key code, so only key-pressed events reach
   * these cases.
   */
  public void taste(KeyEvent keyEvent)
    {
	int  key     = keyEvent.getKeyCode();

	Object source = keyEvent.getSource();
	
	switch(key)
	{
	  case KeyEvent.VK_ENTER:
	     if(source != comments)
	     OK();
	     break;

	    case KeyEvent.VK_ESCAPE:
	    close();
      break;
	}
    }

}
