package pac;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/** Test helpers that reach the program's components the way a user does. */
final class Ui {

	interface Body<T> {
		T run() throws Exception;
	}

	/** Runs body on the event thread and returns its value. */
	static <T> T edt(Body<T> body) throws Exception {
		AtomicReference<T> value = new AtomicReference<T>();
		AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				value.set(body.run());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return value.get();
	}

	/** Starts the program on document as its main does and returns its window. */
	static LikeGraph start(File document) throws Exception {
		return edt(() -> {
			LikeGraph.main(new String[] {document.getPath()});
			for (Frame fr : Frame.getFrames()) {
				if (fr instanceof LikeGraph && fr.isShowing()) {
					return (LikeGraph)fr;
				}
			}
			return null;
		});
	}

	/** The component that holds the keyboard focus, once test accepts it (within 10 s). */
	static Component focusOwner(java.util.function.Predicate<Component> test) throws Exception {
		for (int i = 0; i < 100; i++) {
			Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			if (owner != null && test.test(owner)) {
				return owner;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("focus never came");
	}

	static <T extends Component> T find(Component root, Class<T> type, int nth) {
		int[] left = {nth};
		return find(root, type, left);
	}

	private static <T extends Component> T find(Component c, Class<T> type, int[] left) {
		if (type.isInstance(c) && left[0]-- == 0) {
			return type.cast(c);
		}
		if (c instanceof Container) {
			for (Component child : ((Container)c).getComponents()) {
				T found = find(child, type, left);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The button whose tooltip or text is name. */
	static AbstractButton button(Component c, String name) {
		for (int i = 0; ; i++) {
			AbstractButton b = find(c, AbstractButton.class, i);
			if (b == null || name.equals(b.getToolTipText()) || name.equals(b.getText())) {
				return b;
			}
		}
	}

	static JComboBox<?> combo(GraphEditPanel p) {
		return find(find(p, GraphEditPanelProperty.class, 0), JComboBox.class, 0);
	}

	static JTable table(GraphEditPanel p) {
		return find(find(p, GraphEditPanelProperty.class, 0), JTable.class, 0);
	}

	static ShapeData shape(GraphEditPanel p, int index) {
		return (ShapeData)combo(p).getItemAt(index);
	}

	/** The coordinates of sd as x0, y0, x1, y1, ... */
	static String[] points(ShapeData sd) {
		CoordinateData c = sd.getCoordinate();
		String[] s = new String[c.size() * 2];
		for (int i = 0; i < c.size(); i++) {
			s[i * 2] = c.getX(i);
			s[i * 2 + 1] = c.getY(i);
		}
		return s;
	}

	static int count(GraphEditPanel p) {
		return combo(p).getItemCount();
	}

	/** The row of the property table labelled label. */
	static int row(GraphEditPanel p, String label) {
		JTable t = table(p);
		for (int i = 0; i < t.getRowCount(); i++) {
			if (label.equals(t.getValueAt(i, 0))) {
				return i;
			}
		}
		throw new AssertionError("no row " + label);
	}

	/** What the scroll pane of the canvas shows: the canvas or NULLPanel. */
	static Component canvas(GraphEditPanel p) {
		return find(p, JScrollPane.class, 0).getViewport().getView();
	}

	/** Presses at the first canvas point, drags to the second and releases, on the default canvas. */
	static void drag(GraphEditPanel p, double x1, double y1, double x2, double y2, int clicks) {
		Component c = canvas(p);
		mouse(c, MouseEvent.MOUSE_PRESSED, x1, y1, clicks);
		mouse(c, MouseEvent.MOUSE_DRAGGED, x2, y2, clicks);
		mouse(c, MouseEvent.MOUSE_RELEASED, x2, y2, clicks);
	}

	static void mouse(Component c, int id, double x, double y, int clicks) {
		int px = (int)Math.round(ShapeList.toPanelPointX(-20, x, 30));
		int py = (int)Math.round(ShapeList.toPanelPointY(20, y, 30));
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), id == MouseEvent.MOUSE_DRAGGED ? MouseEvent.BUTTON1_DOWN_MASK : 0,
				px, py, clicks, false, MouseEvent.BUTTON1));
	}

	/** The first showing window that holds a component of type. */
	static <T extends Component> T waitFor(Class<T> type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows()) {
				T found = w.isShowing() ? find(w, type, 0) : null;
				if (found != null) {
					return found;
				}
			}
			Thread.sleep(100);
		}
		throw new AssertionError("no window with " + type.getSimpleName());
	}

	/** Starts action on the event thread and answers its file chooser with answer (null cancels). */
	static void withChooser(Runnable action, File answer) throws Exception {
		SwingUtilities.invokeLater(action);
		JFileChooser chooser = waitFor(JFileChooser.class);
		edt(() -> {
			if (answer == null) {
				chooser.cancelSelection();
			} else {
				chooser.setSelectedFile(answer);
				chooser.approveSelection();
			}
			return null;
		});
		edt(() -> null);
	}

	/** Starts action on the event thread, lets answer act on the option dialog that holds a
	 * component of type, then closes the dialog with value. */
	static <T extends Component> void withDialog(Runnable action, Class<T> type, java.util.function.Consumer<T> answer, int value) throws Exception {
		SwingUtilities.invokeLater(action);
		T part = waitFor(type);
		edt(() -> {
			answer.accept(part);
			((JOptionPane)SwingUtilities.getAncestorOfClass(JOptionPane.class, part)).setValue(value);
			return null;
		});
		edt(() -> null);
	}

	static String message(GraphEditPanel p) {
		return find(find(p, LikeGraphStatusBar.class, 0), javax.swing.JLabel.class, 0).getText();
	}

	static File temp(String name) {
		File dir = new File("tmp");
		dir.mkdirs();
		File f = new File(dir, name);
		f.delete();
		return f;
	}
}
