import java.io.Serializable;

public class Kommentar
    implements Serializable {
  public static final long serialVersionUID = 1L;
  private Autor Liedmacher;
  private Autor Texter;
  private Autor Translater;
  private int CopyRight;
  private String sonstiges;
  private String Verlag;
  private int version = 0;


    /**
     * Every Autor starts as a new Autor, numbers at 0 and strings empty, so no getter returns null
     * for an object built here.
     */
    public Kommentar() {
      Liedmacher = new Autor();
      Texter = new Autor();
      Translater = new Autor();
      CopyRight = 0;
      sonstiges = "";
      Verlag = "";
      version = 0;
    }

    /**
     * Translater gets a new Autor while the passed Liedmacher and Texter are stored as given, so a
     * null argument stays null.
     */
    public Kommentar(Autor Liedmacher,Autor Texter) {
      this.Liedmacher = Liedmacher;
      this.Texter = Texter;
      Translater = new Autor();
      CopyRight = 0;
      sonstiges = "";
      Verlag = "";
      version = 0;
    }

    public Kommentar(Autor Liedmacher,Autor Texter, Autor Translater) {
      this.Liedmacher = Liedmacher;
      this.Texter = Texter;
      this.Translater = Translater;
      CopyRight = 0;
      sonstiges = "";
      Verlag = "";
      version = 0;
    }
    public Kommentar(Autor Liedmacher,Autor Texter, Autor Translater, int CopyRight) {
      this.Liedmacher = Liedmacher;
      this.Texter = Texter;
      this.Translater = Translater;
      this.CopyRight = CopyRight;
      sonstiges = "";
      Verlag = "";
      version = 0;
    }
    public Kommentar(Autor Liedmacher,Autor Texter, Autor Translater, int CopyRight, String sonstiges) {
      this.Liedmacher = Liedmacher;
      this.Texter = Texter;
      this.Translater = Translater;
      this.CopyRight = CopyRight;
      this.sonstiges = sonstiges;
      Verlag = "";
      version = 0;
    }
    public Kommentar(Autor Liedmacher,Autor Texter, Autor Translater, int CopyRight, String sonstiges, String Verlag) {
      this.Liedmacher = Liedmacher;
      this.Texter = Texter;
      this.Translater = Translater;
      this.CopyRight = CopyRight;
      this.sonstiges = sonstiges;
      this.Verlag = Verlag;
      version = 0;
    }
    /**
     * Only this constructor sets version; all others start it at 0.
     */
    public Kommentar(Autor Liedmacher,Autor Texter, Autor Translater, int CopyRight, String sonstiges, String Verlag, int version) {
      this.Liedmacher = Liedmacher;
      this.Texter = Texter;
      this.Translater = Translater;
      this.CopyRight = CopyRight;
      this.sonstiges = sonstiges;
      this.Verlag = Verlag;
      this.version = version;
    }

    public Autor getLiedmacher() {
      return Liedmacher;
    }

    public Autor getTexter() {
      return Texter;
    }

    public Autor getTranslater() {
      return Translater;
    }
    public int getJahr() {
      return CopyRight;
    }
    public String getVerlag() {
      return Verlag;
    }
    public String getSonstiges() {
      return sonstiges;
    }
    public int getVersion() {
      return version;
    }
    /**
     * Raises the counter by one per call; getVersion reads it back, e.g. 0 at first and 1 after
     * one call.
     */
    public void addVersion() {
      ++version;
    }
}
