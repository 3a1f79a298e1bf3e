/*
 * Counts the "Lied" and the "Text" elements in an XML file by reading it twice with validating SAX
 * parsers, each pass with its own CountTagHandler. The results go into liedAnzahl and textAnzahl.
 * A failed pass prints a message to standard output and leaves its count at 0. The other pass
 * still runs.
 */
import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CountTag  extends DefaultHandler{
  public int liedAnzahl;
  public int textAnzahl;
  public static final  String strLied = "Lied";
  public static final  String strText = "Text"; 
  
	CountTag(File file){
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// With validation on, the parser checks the document against its DTD while it counts.
		factory.setValidating(true );
		
		try {
			SAXParser saxParser= factory.newSAXParser();
			CountTagHandler handler = new CountTagHandler(strLied);
			saxParser.parse( file, handler);
			// The count is read only after the parse has finished, so an exception in parse leaves
			// liedAnzahl at 0 instead of a partial count.
			liedAnzahl = handler.count;
		} catch (ParserConfigurationException e1) {
			System.out.println("Could not create that parser.");
			System.out.println(e1.getMessage());
		} catch (SAXException e2) {
			System.out.println("Problem with the SAX parser.");
			System.out.println(e2.getMessage());
		} catch (IOException e3) {
			System.out.println("Error reading file.");
			System.out.println(e3.getMessage());
		}
		
		// The second pass uses a new factory and a new handler, so the "Text" count comes from its
		// own full read of the file and never adds to the "Lied" count.
		factory = SAXParserFactory.newInstance();
		factory.setValidating(true );
		
		try {
			SAXParser saxParser= factory.newSAXParser();
			CountTagHandler handler = new CountTagHandler(strText);
			saxParser.parse( file, handler);
			textAnzahl = handler.count;
		} catch (ParserConfigurationException e1) {
			System.out.println("Could not create that parser.");
			System.out.println(e1.getMessage());
		} catch (SAXException e2) {
			System.out.println("Problem with the SAX parser.");
			System.out.println(e2.getMessage());
		} catch (IOException e3) {
			System.out.println("Error reading file.");
			System.out.println(e3.getMessage());
		}
	}
}
