/*
 * Builds a borderless window with the program name in bold 18-point Dialog, the text from
 * Start.showVersion and a wait notice, stacked north, centre and south inside a one-pixel line
 * border. It then sizes the window to 360 by 120, centres it on the screen and sets it visible.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.border.LineBorder;

/**
 * Startfenster, das gezeigt wird, solange das Hauptfenster aufgebaut wird.
 * Es zeigt sich im Konstruktor und braucht keine Ressourcen.
 */
public class StartBild extends JWindow {
	public static final long serialVersionUID = 1L;

	private Debug d;

	public StartBild() {
		this(false);
	}

	public StartBild(boolean debug) {
		d = new Debug(debug);
		d.out("Startbild wird angezeigt");

		JPanel panel = new JPanel(new BorderLayout());
		JLabel name = new JLabel("LobpreisBeamerTexter (LoBeT)", JLabel.CENTER);
		name.setFont(new Font("Dialog", Font.BOLD, 18));
		JLabel version = new JLabel(Start.showVersion(), JLabel.CENTER);
		JLabel warten = new JLabel("Bitte warten, das Programm startet gleich.", JLabel.CENTER);
		panel.add(name, BorderLayout.NORTH);
		panel.add(version, BorderLayout.CENTER);
		panel.add(warten, BorderLayout.SOUTH);
		panel.setBorder(new LineBorder(null, 1));
		getContentPane().add(panel);

		setSize(360, 120);
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring repeats the 360 by 120 from setSize, so both lines must change together; on a
		// 1920 by 1080 screen the top-left corner lands at (780, 480).
		setLocation((screen.width - 360) / 2, (screen.height - 120) / 2);
		setVisible(true);
	}
}
