/**
 * A Lied that also holds one string through setOriginal and getOriginal, empty until set.
 */
public class XMLLied extends Lied {
  public static final long serialVersionUID = 1;

  private String original="";
  
  public XMLLied() {
    super();

  }
  
  public void setOriginal(String s) {
    this.original=s;
   
  }
 
  public String getOriginal() {
    return original;
  }

}
