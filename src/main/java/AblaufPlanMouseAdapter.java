import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Forwards a click to AblaufPlanGUI.mouse, after the click has changed the selection.
 */
class AblaufPlanMouseAdapter implements MouseListener {
    AblaufPlanGUI ablaufPlan;

    AblaufPlanMouseAdapter(AblaufPlanGUI adaptee) {
      this.ablaufPlan = adaptee;
    }

    /**
     * Only a finished click is forwarded. Press, release, enter and exit are ignored, so
     * AblaufPlanGUI.mouse sees the selection that the click has just set.
     */
    public void mouseClicked(MouseEvent e) {
    	ablaufPlan.mouse(e);
    }

    public void mousePressed(MouseEvent e) {
    }

    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }
}
