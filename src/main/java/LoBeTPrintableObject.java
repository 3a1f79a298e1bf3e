/*
 * Renders the Ablaufplan text as printed pages, one page per print() call. The two-argument
 * constructor reads the fonts, the text split into lines and the optional logo from the settings,
 * and print() uses those fields. print() draws at four times resolution and scales back down. Each
 * page gets the logo, a centred title and as many lines as fit, and per-line tags switch bold,
 * italic, underline and size. seiten() calls print() for pages 0, 1, … onto A4 images until
 * NO_SUCH_PAGE, and vorschau() stacks those images in an internal frame.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Collections;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.print.attribute.standard.MediaSize;
import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Printable job that renders the Ablaufplan text line by line, one page per call; every typ from
 * LIED to ABLAUFPLAN prints that same text under the title "Ablaufplan", below the plan's logo
 * picture when it is switched on. vorschau() shows the same pages in a window.
 */
public class LoBeTPrintableObject implements Printable {
	public int iResMul = 4; // Erhöhung der Auflösung für den Druck

	private int druckDatenTyp = 0;

	public static final int LIED = 1;

	public static final int TEXT = 2;

	public static final int LIEDLISTE = 3;

	public static final int TEXTLISTE = 4;

	public static final int AKTLISTE = 5;

	public static final int ABLAUFPLAN = 6;

	private String druckText;

	private Daten daten;

	/**
	 * Every coordinate and font size is multiplied by this factor while the graphics are scaled by
	 * its inverse, so a 12-point font is laid out as 48 units and lands at 12 points on paper.
	 */
	private static final int SKALIERFAKTOR = 4;

	/**
	 * Lines of the plan text; each page prints a consecutive slice of them.
	 */
	private String zeile[];

	/**
	 * First line of the page being drawn; print() recomputes it from pageIndex, so the same page
	 * can be requested again and comes out the same.
	 */
	private int index = 0;

	private String titel;
	
	private int normalSize;
	
	private int headLineSize;
	
	private String normalArt;
	
	private String headLineArt;

	private AblaufPlan ablauf;

	private Einstellungen einstellungen;

	private PrintSetupValues psv; 

	/** Das Logo des Ablaufplans, null ohne Logo. */
	private BufferedImage logo;

	/** Konstruktor, der generischen Kram enthält */
	public LoBeTPrintableObject(int typ, Daten daten) {
		super();
		
		this.daten = daten;
		einstellungen = daten.getEinstellungen();

		druckDatenTyp = typ;
		
		ablauf = einstellungen.getAblaufPlan();
		psv = einstellungen.getPrintSetupValues();
		normalSize = psv.getNormalFontSize();
		headLineSize = psv.getUeberschriftFontSize();
		// The stored font numbers select entries of TextEinstellungen.fontNamen.
		normalArt = TextEinstellungen.fontNamen[psv.getNormalFontArt()];
		headLineArt = TextEinstellungen.fontNamen[psv.getUeberschriftFontArt()];
		
		/** Ermittlung der Druckobjekte */
		index = 0;
		// All six known types share one branch; any other value leaves zeile unset and only sets a
		// fallback title and Monospaced fonts.
		switch (typ) {
		case LIED:
		case TEXT:
		case LIEDLISTE:
		case TEXTLISTE:
		case AKTLISTE:
		case ABLAUFPLAN:
			druckText = ablauf.getText();
			System.out.println(druckText);
			// String.split drops trailing empty strings, so blank lines at the end of the text add
			// no lines or pages.
			zeile = druckText.split("[\n]");
			System.out.println("Zeile= " + zeile.length);
			titel = "Ablaufplan";
			// Das Logobild wird gelesen, ohne den aktuellen Eintrag des Bilder-Editors zu ändern.
			Aktuell bild = ablauf.getLogo() ? Bildschirm.eintrag(daten, Schirm.BILD, ablauf.getIndex()) : null;
			// logo stays null when the logo is switched off or no picture entry is found, and
			// print() then reserves no space for it.
			if (null != bild)
				logo = bild.getBild().getBild();
			break;
		default:
			titel = "Kein Titel";
			normalSize = 12;
			headLineSize = 14;
			headLineArt = "Monospaced";
			normalArt = "Monospaced";
			break;
		}
	}

	/**
	 * Sets only the type; the text lines, fonts and title stay unset.
	 */
	public LoBeTPrintableObject() {
		super();
		druckDatenTyp = 0;
	}

	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
			throws PrinterException {
		int returnValue = PAGE_EXISTS;

		String text = "";
		int line = 0;
		int y = 0;
		int probeZeilen = 0;
		int bold = 0;
		int italic = 0;
		int big = 0;
		boolean unterstrichen = false;
		FontMetrics fm = null;

		Graphics2D g2 = (Graphics2D) graphics;
		// From here on all drawing is in quarter-point units.
		g2.scale(1 / (double) SKALIERFAKTOR, 1 / (double) SKALIERFAKTOR);

		// Grenzen des Bereiches für den Druck
		int iAnfangY = (int) pageFormat.getImageableY() * SKALIERFAKTOR, iEndeY = (int) pageFormat
				.getImageableHeight()
				* SKALIERFAKTOR, iAnfangX = (int) pageFormat.getImageableX()
				* SKALIERFAKTOR,
		iBreiteX = (int) pageFormat.getImageableWidth() * SKALIERFAKTOR;

		// Das Logo steht oben auf jeder Seite, verkleinert auf die Breite und ein Viertel der Höhe.
		int logoB = 0, logoH = 0;
		if (null != logo) {
			// The factor never enlarges the logo, and shrinks it to the smaller of the width ratio
			// and the quarter-height ratio. Example: imageable area 451×697 pt and logo 600×200 px
			// give 1804/2400 = 0.75 and 697/800 ≈ 0.87, so f = 0.75 and the logo takes 1800×600
			// units.
			double f = Math.min(1, Math.min(iBreiteX / (double) (logo.getWidth() * SKALIERFAKTOR),
					iEndeY / 4.0 / (logo.getHeight() * SKALIERFAKTOR)));
			logoB = (int) (logo.getWidth() * SKALIERFAKTOR * f);
			logoH = (int) (logo.getHeight() * SKALIERFAKTOR * f);
		}

		// Ermittlung der Zeilenzahl pro Seite:
		Font font = new Font(headLineArt, Font.BOLD, headLineSize
				* SKALIERFAKTOR);
		g2.setFont(font);
		fm = g2.getFontMetrics(font);
		// The counting starts where the body text starts, below the logo and the title baseline
		// plus its descent, matching the shift made before drawing.
		y = iAnfangY + logoH + headLineSize * SKALIERFAKTOR + fm.getDescent();
		// Each step adds one line height until y reaches the bottom of the imageable area.
		while (y < (iEndeY + iAnfangY)) {
			y += normalSize * SKALIERFAKTOR;
			probeZeilen++;
		}
		// The loop also counts the step that crosses the bottom, so one is taken off to keep the
		// last baseline inside. Example: start 356, bottom 3076, step 48 gives 57 steps and 56
		// lines.
		probeZeilen--;
		System.out.println("probeZeilen: " + probeZeilen);

		index = pageIndex * probeZeilen;
		// An empty text still splits into one empty line, so page 0 always exists for it and
		// prints just the title.
		if (index >= zeile.length) {
			return NO_SUCH_PAGE;
		} else {
			// LINKS 0, MITTE 1 und RECHTS 2 geben den Anteil des freien Platzes links vom Logo.
			if (null != logo)
				g2.drawImage(logo, iAnfangX + (iBreiteX - logoB) * ablauf.getPosition() / 2, iAnfangY, logoB, logoH,
						null);
			// The body moves down by the logo's height on every page, whether or not the logo is
			// drawn.
			iAnfangY += logoH;
			// Titel der Seite
			g2.setColor(Color.black);
			// ermitteln der Zeichenbreite für die Titelzentrierung
			int breite = fm.stringWidth(titel); // Breite des Titels
			// Centring: half the title width is taken off the middle of the printable width.
			int vor = iAnfangX + iBreiteX / 2 - breite / 2;

			g2.drawString(titel, vor, iAnfangY + headLineSize * SKALIERFAKTOR);
			// The body starts below the title's descent, the same offset used for the line count.
			iAnfangY = iAnfangY + headLineSize * SKALIERFAKTOR
					+ fm.getDescent();

			// <f>-Anfang, <i>-Anfang, <u>-Anfang und <+>/<-> werden erkannt
			try {
				// The page ends at its line capacity or at the end of the text.
				while (line < probeZeilen && index < zeile.length) {
					// Style is reset for each line, so a tag only affects the line it appears in.
					bold = Font.PLAIN;
					italic = Font.PLAIN;
					big = 0;
					unterstrichen = false;
					text = zeile[index];
					try {
						// Splitting at the tag and joining the pieces removes every occurrence. A
						// tag anywhere styles the whole line, so "<f>Lied 1" prints "Lied 1" in
						// bold.
						if (Pattern.matches(".*<f>.*", zeile[index])) {
							String we[] = zeile[index].split("<f>");
							text = "";
							for (int w = 0; w < we.length; w++)
								text += we[w];
							bold = Font.BOLD;
						}
						if (Pattern.matches(".*<i>.*", text)) {
							String we1[] = text.split("<i>");
							text = "";
							for (int w = 0; w < we1.length; w++)
								text += we1[w];
							italic = Font.ITALIC;
						}
						if (Pattern.matches(".*<u>.*", text)) {
							String we1[] = text.split("<u>");
							text = "";
							for (int w = 0; w < we1.length; w++)
								text += we1[w];
							unterstrichen = true;
						}
						// When both <+> and <-> appear, the later check wins, so the size change
						// is -2. With normalSize 12, <+> prints 14 points.
						if (Pattern.matches(".*<\\+>.*", text)) {
							String we1[] = text.split("<\\+>");
							text = "";
							for (int w = 0; w < we1.length; w++)
								text += we1[w];
							big = 2;
						}
						if (Pattern.matches(".*<->.*", text)) {
							String we1[] = text.split("<->");
							text = "";
							for (int w = 0; w < we1.length; w++)
								text += we1[w];
							big = -2;
						}

					} catch (PatternSyntaxException e1) {
						System.err
								.println("Patternexception in LoBeTPrintableObject");
					}
					// Font.PLAIN is 0, so bold plus italic adds up to style 3 for bold italic.
					font = new Font(normalArt, Font.PLAIN + bold + italic, (normalSize
							+ big) * SKALIERFAKTOR);
					// Underlining is not a Font style, so it is added as a text attribute.
					if (unterstrichen)
						font = font.deriveFont(Collections.singletonMap(TextAttribute.UNDERLINE,
								TextAttribute.UNDERLINE_ON));
					g2.setFont(font);
					System.out.println("index: " + index + " zeile.length: "
							+ zeile.length + " bold: " + bold + " italic: "
							+ italic);
					// Baselines advance by normalSize whatever size the line is printed in.
					g2.drawString(text, iAnfangX, iAnfangY + (1 + line)
							* normalSize * SKALIERFAKTOR);
					index++;
					line++;
				}
				System.out.println("zeilen: " + line);
			} catch (StringIndexOutOfBoundsException e) {
				System.out.println("Ausdruck beendet");
			}
		}
		// Reaching this point means the page was drawn.
		return returnValue;
	}

	/** Zeichnet die Seiten in je ein Bild: A4 mit einem Zoll Rand, wie der Druckauftrag sie bekommt. */
	public Vector<BufferedImage> seiten() throws PrinterException {
		Paper papier = new Paper();
		// A4 size converted from inches to points at 72 points per inch.
		papier.setSize(MediaSize.ISO.A4.getX(MediaSize.INCH) * 72, MediaSize.ISO.A4.getY(MediaSize.INCH) * 72);
		// A one-inch (72-point) margin on every side.
		papier.setImageableArea(72, 72, papier.getWidth() - 144, papier.getHeight() - 144);
		PageFormat pf = new PageFormat();
		pf.setPaper(papier);
		Vector<BufferedImage> seiten = new Vector<BufferedImage>();
		// The loop ends only when print() reports NO_SUCH_PAGE.
		for (int n = 0;; n++) {
			// One pixel per point; print() itself scales its quarter-point drawing to this size.
			BufferedImage seite = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(),
					BufferedImage.TYPE_INT_RGB);
			Graphics2D g = seite.createGraphics();
			g.setColor(Color.white);
			// A new TYPE_INT_RGB image starts black, so it is filled white first.
			g.fillRect(0, 0, seite.getWidth(), seite.getHeight());
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			int r = print(g, pf, n);
			g.dispose();
			if (r != PAGE_EXISTS)
				return seiten;
			seiten.add(seite);
		}
	}

	/** Druckvorschau: zeigt die Seiten in einem Fenster auf dem Desktop. */
	public void vorschau(JDesktopPane desktop) {
		// One column, as many rows as pages, with 10 pixels between pages.
		JPanel panel = new JPanel(new GridLayout(0, 1, 0, 10));
		try {
			for (BufferedImage seite : seiten())
				panel.add(new JLabel(new ImageIcon(seite)));
		} catch (PrinterException e) {
			// seiten() delivers its pages only as a whole, so after an exception the frame opens
			// empty.
			System.err.println(e);
		}
		JInternalFrame f = new JInternalFrame("Druckvorschau", true, true, true, true);
		f.getContentPane().add(new JScrollPane(panel));
		// 40 pixels are added for the scroll bar and border; the height is capped at the desktop's
		// height and at 900.
		f.setBounds(0, 0, panel.getPreferredSize().width + 40, Math.min(desktop.getHeight(), 900));
		desktop.add(f);
		f.setVisible(true);
		f.toFront();
	}

	private static double dbldgt(double number) {
		// Rounds to one decimal: 2.46 becomes 24.6, then 25, then 2.5.
		return (double) Math.round(number * 10) / 10;
	}

}
