import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Hilfen für die Oberflächentests: Komponenten finden, klicken und Dialoge beantworten. */
class Gui {

	/** Sucht in wurzel (auch in den Menüs) die erste Komponente der Art, die passt. */
	static <T extends Component> T finde(Component wurzel, Class<T> art, Predicate<T> passt) {
		// The search is depth-first, with wurzel checked before its children. JMenu needs
		// getMenuComponents because its items live in its popup, not among its own children.
		if (art.isInstance(wurzel) && passt.test(art.cast(wurzel)))
			return art.cast(wurzel);
		Component[] kinder = wurzel instanceof JMenu ? ((JMenu) wurzel).getMenuComponents()
				: wurzel instanceof Container ? ((Container) wurzel).getComponents() : new Component[0];
		for (Component k : kinder) {
			T t = finde(k, art, passt);
			if (null != t)
				return t;
		}
		return null;
	}

	/** Wartet bis zu fünf Sekunden, bis etwas da ist. */
	static <T> T warteAuf(Supplier<T> was) {
		// There are 100 tries of 50 ms, about five seconds. A result counts only if it is non-null
		// and not Boolean.FALSE, so conditions can be given as Boolean suppliers.
		for (int i = 0; i < 100; i++) {
			// Draining events first lets work queued by the last action finish before the check.
			ruhe();
			T t = was.get();
			if (null != t && !Boolean.FALSE.equals(t))
				return t;
			schlafe(50);
		}
		throw new AssertionError("nicht erschienen");
	}

	static void schlafe(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Lässt die Ereignisschlange leer laufen. */
	static void ruhe() {
		try {
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Klickt den Knopf oder Menüpunkt mit dem Text, ohne auf einen modalen Dialog zu warten. */
	static void klick(Component wurzel, String text) {
		AbstractButton b = warteAuf(() -> finde(wurzel, AbstractButton.class, x -> text.equals(x.getText())));
		// invokeLater, because invokeAndWait would block until a modal dialog opened by the click
		// is closed.
		SwingUtilities.invokeLater(b::doClick);
		ruhe();
	}

	/** Der offene modale Dialog. */
	static JDialog dialog() {
		return warteAuf(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).isModal())
					return (JDialog) w;
			return null;
		});
	}

	/** Beantwortet einen JOptionPane-Dialog; eingabe geht ins Textfeld, wenn es eines gibt. */
	static void antworte(String eingabe, int wert) {
		JDialog dlg = dialog();
		JOptionPane op = finde(dlg, JOptionPane.class, x -> true);
		// The answer goes in on the event thread. setInputValue covers input panes, setText covers
		// a visible field, and setValue closes the dialog.
		SwingUtilities.invokeLater(() -> {
			JTextField feld = finde(dlg, JTextField.class, x -> true);
			if (null != eingabe)
				op.setInputValue(eingabe);
			if (null != feld && null != eingabe)
				feld.setText(eingabe);
			op.setValue(wert);
		});
		// This returns only once the dialog is gone, so the next step sees its result.
		warteAuf(() -> !dlg.isShowing());
	}

	/** Wählt im offenen Dateidialog die Datei. */
	static void waehle(File f) {
		JDialog dlg = dialog();
		JFileChooser jfc = finde(dlg, JFileChooser.class, x -> true);
		SwingUtilities.invokeLater(() -> {
			jfc.setSelectedFile(f);
			jfc.approveSelection();
		});
		warteAuf(() -> !dlg.isShowing());
	}

	/** Das sichtbare Fenster der Art. */
	static <T extends Window> T fenster(Class<T> art) {
		return warteAuf(() -> {
			for (Window w : Window.getWindows())
				if (art.isInstance(w) && w.isShowing())
					return art.cast(w);
			return null;
		});
	}

	/** Schließt alle Fenster eines Tests. */
	static void aufraeumen() {
		try {
			// Disposed on the event thread, so windows from one test do not turn up in the next
			// test's Window.getWindows.
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					w.dispose();
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
