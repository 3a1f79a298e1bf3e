/*
 * Modal dialog for building newsticker text. The wide field holds the ticker text, and the list
 * shows the caller's Vector of news entries, which the dialog changes in place. "Parsen" splits
 * the ticker text at the regular expression in the small field and appends the pieces to the list.
 * Entries go back into the text followed by that pattern with its escapes removed. Buttons reach
 * action() and keys reach taste() through adapter classes, and the caller reads the result with
 * getText() once the blocking constructor returns.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/** Dialog im Zusammenhang mit der Auswahl aktueller Nachrichten für den Newsticker */
public class NewstickerAuswahl extends JDialog {
	public static final long serialVersionUID = 1L;

	private JPanel panel = new JPanel();

	private JButton okButton = new JButton("OK");

	private JButton leerenButton = new JButton("Leeren");

	private JButton parseButton = new JButton("Parsen");

	private JButton addButton = new JButton("Hinzufügen");

	private JButton addOneButton = new JButton("Eintrag hinzufügen");

	private JButton allButton = new JButton("Alle hinzufügen");

	private JButton listeLeerenButton = new JButton("Liste leeren");

	private JButton delButton = new JButton("Eintrag löschen");

	private JButton hilfeButton = new JButton("Hilfe");

	private JLabel leer = new JLabel(" ");

	private JLabel leer2 = new JLabel(" ");

	private JTextField allnews = new JTextField(20);

	private JTextField news = new JTextField(10);

	private JTextField parser = new JTextField(5);

	private JList liste;

	private GridBagLayout gridbag;

	private GridBagConstraints constraints;

	private Vector<String> newsVector;

	private String text;

	private String muster;

	private LoBeT lobet;

	private JScrollPane ls;

	public NewstickerAuswahl(LoBeT l, String t, Vector<String> v) {
		// Modal, so setVisible(true) at the end of initGUI() blocks, and the constructor returns
		// only after close() hides the dialog.
		super(l, "Newstickerauswahl", true);
		// Closing by the window symbol then goes only through the window adapter, which calls
		// close().
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		lobet = l;
		text = t;
		// The caller's Vector itself is kept, so every add, remove and clear here changes the
		// caller's list.
		newsVector = v;

		initGUI();

	}

	/** initialisiert die grafische Oberfläche */
	public void initGUI() {
		addWindowListener(new NewsAuswahlActionAdapter(this));
		setTitle("Newstickerauswahl");
		setBounds(100, 100, 400, 275);

		liste = new JList();
		liste.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The list shows the Vector's contents, and every method that changes the Vector calls
		// setListData again to refresh it.
		liste.setListData(newsVector);

		gridbag = new GridBagLayout();
		constraints = new GridBagConstraints();
		panel.setLayout(gridbag);

		liste.addMouseListener(new NewsAuswahlMouseAdapter(this));
		liste.addKeyListener(new NewsAuswahlTastenAdapter(this));
		okButton.addActionListener(new NewsAuswahlActionAdapter(this));
		hilfeButton.addActionListener(new NewsAuswahlActionAdapter(this));
		hilfeButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		parseButton.addActionListener(new NewsAuswahlActionAdapter(this));
		parseButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		parser.addKeyListener(new NewsAuswahlTastenAdapter(this));
		addButton.addActionListener(new NewsAuswahlActionAdapter(this));
		addButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		allButton.addActionListener(new NewsAuswahlActionAdapter(this));
		allButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		leerenButton.addActionListener(new NewsAuswahlActionAdapter(this));
		leerenButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		listeLeerenButton.addActionListener(new NewsAuswahlActionAdapter(this));
		listeLeerenButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		addOneButton.addActionListener(new NewsAuswahlActionAdapter(this));
		addOneButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		delButton.addActionListener(new NewsAuswahlActionAdapter(this));
		delButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		news.addKeyListener(new NewsAuswahlTastenAdapter(this));
		okButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		allnews.addKeyListener(new NewsAuswahlTastenAdapter(this));

		allnews.setText(text);
		news.setText("");
		// The default pattern is a regular expression matching " +++ " with its surrounding
		// spaces.
		parser.setText(" \\+\\+\\+ ");

		constr(0, 0, 3, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(allnews, constraints);
		panel.add(allnews);

		constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leerenButton, constraints);
		panel.add(leerenButton);

		constr(1, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(parseButton, constraints);
		panel.add(parseButton);

		constr(2, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(parser, constraints);
		panel.add(parser);

		constr(0, 2, 2, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(news, constraints);
		panel.add(news);

		constr(2, 2, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(addButton, constraints);
		panel.add(addButton);

		ls = new JScrollPane(liste);
		Dimension d = new Dimension(200, 50);
		ls.setMinimumSize(d);
		ls.setPreferredSize(new Dimension(400, 100));
		// The list spans two columns and eight rows, beside the buttons in rows 3 to 10 of the
		// right column.
		constr(0, 3, 2, 8);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(ls, constraints);
		panel.add(ls);

		constr(2, 3, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(addOneButton, constraints);
		panel.add(addOneButton);

		constr(2, 4, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(allButton, constraints);
		panel.add(allButton);

		constr(2, 5, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leer, constraints);
		panel.add(leer);

		constr(2, 6, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(delButton, constraints);
		panel.add(delButton);

		constr(2, 7, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(listeLeerenButton, constraints);
		panel.add(listeLeerenButton);

		constr(2, 8, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leer2, constraints);
		panel.add(leer2);

		constr(2, 9, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(hilfeButton, constraints);
		panel.add(hilfeButton);

		constr(2, 10, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(okButton, constraints);
		panel.add(okButton);

		setContentPane(panel);

		// pack() resizes the dialog to its components' preferred sizes, replacing the size set by
		// setBounds.
		pack();
		setVisible(true);

	}

	/** handliches Setzen der Constraints */
	private void constr(int x, int y, int offx, int offy) {
		constraints.gridx = x;
		constraints.gridy = y;
		constraints.gridwidth = offx;
		constraints.gridheight = offy;
	}

	/** Der Parser */
	private void parse() {
		text = allnews.getText();
		muster = parser.getText();

		// An empty pattern or an empty text only shows a warning and leaves the list unchanged.
		if (muster.equals(""))
			JOptionPane
					.showConfirmDialog(
							this,
							"Kein Muster vorhanden",
							"Parserproblem",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE, null);
		else if (text.equals(""))
			JOptionPane.showConfirmDialog(this, "Kein Text vorhanden",
					"Parserproblem", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
		else {
			try {
				// Example: "A +++ B +++ C" with the default pattern yields A, B and C. Parsing
				// again appends them a second time.
				String gparst[] = text.split(muster);
				for (int j = 0; j < gparst.length; j++)
					newsVector.add(gparst[j]);
			} catch (PatternSyntaxException e) {
				JOptionPane.showConfirmDialog(this,
						"Das Muster ist kein regulärer Ausdruck!",
						"Parserproblem", JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null);
			}
			liste.setListData(newsVector);
		}
	} // end of parse

	private void cancel() {
		close();
	}

	/** verlasse die Newstickerauswahl */
	public void close() {
		// Only hides the dialog; its fields stay readable, so getText() still works afterwards.
		setVisible(false);

	}

	/** gibt den ausgewählten Text zurück */
	public String getText() {
		return allnews.getText();
	} // end of getText

	private void OK() {
		close();
	}

	/** informiert darüber, ob der OK-Button gedrückt wurde */
	public boolean ok() {
		return true;
	}

	private void del() {
		// Without a selection nothing is removed, but the list is still refreshed.
		if (!liste.isSelectionEmpty()) {
			int auswahl = liste.getSelectedIndex();
			newsVector.remove(auswahl);
		}
		liste.setListData(newsVector);
	}

	/** Eintragen einzelner Newsticker */
	public void auswahl() {
		text = allnews.getText();
		muster = trenner();

		if (!liste.isSelectionEmpty()) {
			int auswahl = liste.getSelectedIndex();
			// Example: text "A +++ " and selected entry "B" give "A +++ B +++ ". Without a
			// selection the text stays as it was.
			text += newsVector.get(auswahl) + muster;
		}

		allnews.setText(text);
		liste.setListData(newsVector);
	}

	/**
	 * Der Text, für den das Muster steht, als Trenner zwischen den Nachrichten: " \+\+\+ "
	 * wird zu " +++ ".
	 */
	private String trenner() {
		// Each backslash is dropped and the character after it kept, so a class such as "\s"
		// becomes just "s".
		return parser.getText().replaceAll("\\\\(.)", "$1");
	}

	/** Listenwirtschaft */
	private void leeren() {
		// Clears the caller's Vector as well, since it is the same object.
		newsVector.clear();
		liste.setListData(newsVector);
	}

	/** Listenwirtschaft */
	private void allehinzu() {
		text = allnews.getText();
		muster = trenner();
		for (int i = 0; i < newsVector.size(); i++) {
			// Every entry, the last one included, is followed by the separator.
			text += newsVector.get(i) + muster;
		}
		allnews.setText(text);
	}

	/** Listenwirtschaft */
	private void zurListehinzu() {
		String news2add = news.getText();
		// Empty input adds nothing, but the field is cleared either way.
		if (news2add.length() >= 1)
			newsVector.add(news2add);
		news.setText("");
		liste.setListData(newsVector);
	}

	/** Listenwirtschaft */
	private void felderLeeren() {
		allnews.setText("");
		news.setText("");
		// With the pattern emptied, parsing warns until a new one is typed, and entries are
		// appended without a separator.
		parser.setText("");
	}

	/**
	 * Chooses the handler by the component that fired the event; a source matching no button shows
	 * a warning.
	 */
	public void action(ActionEvent e) {
		Object source = e.getSource();
		if (source == okButton) { /* OK-Button wurde gedrückt */
			OK();
		} else if (source == leerenButton) {
			felderLeeren();
		} else if (source == parseButton) {
			parse();
		} else if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			close();
		} else if (source == allButton) {
			allehinzu();
		} else if (source == listeLeerenButton) {
			leeren();
		} else if (source == addButton) {
			zurListehinzu();
		} else if (source == addOneButton) {
			auswahl();
		} else if (source == delButton) {
			del();
		} else if (source == hilfeButton) {
			lobet.hilfe(Hilfe.S_OPTION_NT_2);
		} else {
			JOptionPane.showConfirmDialog(this,
					"Das ist noch nicht eingebaut", "allg. Versionsproblem",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null);
		}

	}

	public void taste(KeyEvent e) {
		// Typed events report VK_UNDEFINED, so only the pressed event of a key reaches the
		// branches below.
		int codeTaste = e.getKeyCode();
		Object source = e.getSource();

		// Enter on the news field adds its text to the list; Enter elsewhere appends the selected
		// entry to the text. Delete removes the selected entry, except in a text field, where it
		// deletes a character.
		if (codeTaste != KeyEvent.VK_UNDEFINED) {
			if (codeTaste == KeyEvent.VK_ENTER) {
				if (source == okButton)
					OK();
				else if (source == news)
					zurListehinzu();
				else
					auswahl();
			} else if (codeTaste == KeyEvent.VK_DELETE && !(source instanceof JTextField))
				del();
			else if (codeTaste == KeyEvent.VK_ESCAPE)
				close();
		}
	}
} // end of NewstickerAuswahl
