import javax.swing.SwingUtilities;

/**
 * Zeichnet die Fläche so oft neu, bis eine Blende durch ist: BildschirmZeichnen ändert die
 * Deckkraft bei jedem Zeichnen um einen Schritt, nach zehnmal ist sie ganz schwarz oder ganz klar.
 */
public class RedrawThread extends Thread {
	private static final int SCHRITTE = 10;
	private BildschirmZeichnen zeichnen;

	public RedrawThread(BildschirmZeichnen z) {
		zeichnen = z;
	}

	public void run() {
		try {
			for (int i = 0; i < SCHRITTE; i++) {
				// invokeAndWait runs each paint on the event thread and waits for it, so ten steps
				// take at least 10 × 40 = 400 ms.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						zeichnen.paintImmediately(0, 0, zeichnen.getWidth(), zeichnen.getHeight());
					}
				});
				sleep(40);
			}
		} catch (Exception e) {
			// unterbrochen: die Blende endet hier
		}
	}
}
