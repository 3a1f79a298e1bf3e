/*
 * Counts the start tags whose qualified name exactly equals the given tag. The count keeps growing
 * across parses if the handler is reused.
 */
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

class CountTagHandler extends DefaultHandler {
	String tag;
	int    count = 0; 

	CountTagHandler(String name){
		tag = name;
	}

	public void startElement(String namespaceURI,String sName,String qName,Attributes attrs)
  {
		if(qName.equals(tag))
			   count++;
	} // startElement

}
