/*
 * Shows debug messages only when the flag passed to the constructor is true. out prints to
 * standard output with a "Debug-info: " prefix. Each Jout overload opens a modal error-style
 * dialog over the given frame or internal frame.
 */
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;

public class Debug {
	
	private boolean debug=false; // Soll Debug-Info angezeigt werden?
	
	public Debug(boolean d) {
		debug=d;
	}
	
	public void out(String an) {
		if (debug) 
			System.out.println("Debug-info: "+an);
	}
	
	public void Jout(JInternalFrame quelle, String an) {
		if (debug)
			JOptionPane.showMessageDialog(quelle, an,
                		 "Debug-info", JOptionPane.ERROR_MESSAGE);
	}

	public void Jout(JFrame quelle, String an) {
		if (debug)
			JOptionPane.showMessageDialog(quelle, an,
                		 "Debug-info", JOptionPane.ERROR_MESSAGE);
	}	

	/**
	 * The int overloads turn the number into text by appending it to an empty string before
	 * showing it.
	 */
	public void Jout(JFrame quelle, int an) {
		if (debug)
			JOptionPane.showMessageDialog(quelle, an+"",
                		 "Debug-info", JOptionPane.ERROR_MESSAGE);
	}	

	public void Jout(JInternalFrame quelle, int an) {
		if (debug)
			JOptionPane.showMessageDialog(quelle, an+"",
                		 "Debug-info", JOptionPane.ERROR_MESSAGE);
	}
}
