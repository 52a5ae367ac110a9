/*
 * Shows a CalMethodEditPanel seeded with the given packs in a modal OK/Cancel dialog. Returns the
 * panel's packs on OK.
 */
package pac;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

public final class CalMethodChooser{

	public CalMethodChooser() {}
	
	public static Vector<CalMethodPack> showDialog(Component component, String title, Vector<CalMethodPack> initialdata) {
		Vector<CalMethodPack> cmp = null;
	    CalMethodEditPanel cmep = new CalMethodEditPanel(initialdata);
	    // Any result other than OK, including closing the window, returns null, so callers must
	    // check for it.
	    if (JOptionPane.showOptionDialog(component, cmep, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, null, null, null) == JOptionPane.OK_OPTION) cmp = cmep.get_CalMethodPack();
	    return cmp;
	}

}
