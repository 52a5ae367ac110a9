/*
 * Tests user function packs: a pack added in the 編集 > 関数 dialog is saved as func/<name>.xml and
 * becomes callable with and without its pack name, cancelling the dialog leaves every pack as it
 * was, packs written by CalData.write come back after a reload, and negative arguments are
 * computed. Before each test func/ is emptied and the static methodpack field of CalData is
 * cleared by reflection, so the next getMethodpack reads the packs again.
 */
package pac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import org.junit.Before;
import org.junit.Test;

/** 編集 > 関数: user function packs, saved in func/ and usable in every expression. */
public class FunctionTest {

	/** An empty func/ and CalData read again from it, as at a start. */
	@Before
	public void emptyFuncFolder() throws Exception {
		// The folder is created first so listFiles has a directory to list.
		new File("func").mkdirs();
		for (File f : new File("func").listFiles()) {
			f.delete();
		}
		restart();
	}

	private static void restart() throws Exception {
		// The private static field is cleared by reflection; setting null on a static field needs
		// no instance.
		Field f = CalData.class.getDeclaredField("methodpack");
		f.setAccessible(true);
		f.set(null, null);
	}

	private static double eval(String expression) {
		Cal c = new Cal(expression, false, 0.0);
		// The expression is the failure message, so a failed evaluation names itself.
		assertTrue(expression, c.getsucceeded());
		return c.getresult();
	}

	/** The nth button labelled 追加: 0 adds a pack, 1 a function. */
	private static JButton add(CalMethodEditPanel panel, int nth) {
		// The loop has no bound: it counts only buttons labelled 追加 and returns the nth of them.
		for (int i = 0; ; i++) {
			JButton b = Ui.find(panel, JButton.class, i);
			if ("追加".equals(b.getText()) && nth-- == 0) {
				return b;
			}
		}
	}

	/** Adds pack name with one function in the dialog's panel. */
	private static void addPack(CalMethodEditPanel panel, String name, String method, String args, String body) {
		add(panel, 0).doClick();
		JTable packs = Ui.find(panel, JTable.class, 0);
		// The new pack's name goes into column 0 of its selected row.
		packs.setValueAt(name, packs.getSelectedRow(), 0);
		add(panel, 1).doClick();
		JTable methods = Ui.find(panel, JTable.class, 1);
		// The first function takes column 0 as its name, column 1 as its argument count and column
		// 2 as its body, where @1 is the first argument.
		methods.setValueAt(method, 0, 0);
		methods.setValueAt(args, 0, 1);
		methods.setValueAt(body, 0, 2);
	}

	@Test
	public void aPackAddedInTheDialogIsSavedAndUsedByTheDrawing() throws Exception {
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(null));
		Ui.edt(() -> {
			Ui.button(p, "直線").doClick();
			Ui.drag(p, 0, 0, 5, 5, 1);
			Ui.table(p).setValueAt("mine.sq(2)", Ui.row(p, "終点 x"), 1);
			return null;
		});
		// mine.sq does not exist yet, so the line cannot be computed and the canvas shows
		// NULLPanel.
		assertSame(NULLPanel.class, Ui.canvas(p).getClass());
		Ui.withDialog(() -> p.mainmenu_jMenuItemEditFunction(), CalMethodEditPanel.class,
				panel -> addPack(panel, "mine", "sq", "1", "@1*@1"), JOptionPane.OK_OPTION);
		assertNotSame(NULLPanel.class, Ui.canvas(p).getClass());
		assertTrue(new File("func/mine.xml").isFile());
		assertEquals(9.0, eval("mine.sq(3)"), 0.0);
		// The function is also found without its pack name.
		assertEquals(9.0, eval("sq(3)+0"), 0.0);
		JComboBox<?> list = Ui.find(new CalPanel("", false), JComboBox.class, 0);
		// A new CalPanel lists the user pack last.
		assertEquals("mine", list.getItemAt(list.getItemCount() - 1));
	}

	@Test
	public void cancelLeavesThePacksAsTheyWere() throws Exception {
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(null));
		Vector<CalMethodPack> before = new Vector<CalMethodPack>(CalData.getMethodpack());
		String math = CalData.getMethodpack().elementAt(0).getMethod().elementAt(0).getName();
		Ui.withDialog(() -> p.mainmenu_jMenuItemEditFunction(), CalMethodEditPanel.class, panel -> {
			addPack(panel, "dropped", "f", "0", "1");
			JTable packs = Ui.find(panel, JTable.class, 0);
			// Renaming the first function of the first pack inside the dialog must not reach
			// CalData when the dialog is cancelled.
			packs.setRowSelectionInterval(0, 0);
			Ui.find(panel, JTable.class, 1).setValueAt("renamed", 0, 0);
		}, JOptionPane.CANCEL_OPTION);
		assertEquals(before, CalData.getMethodpack());
		assertEquals(math, CalData.getMethodpack().elementAt(0).getMethod().elementAt(0).getName());
		assertFalse(new File("func/dropped.xml").exists());
	}

	@Test
	public void userPacksComeBackFromFuncAfterARestart() throws Exception {
		Vector<CalMethod> methods = new Vector<CalMethod>();
		methods.add(new CalMethod("twice", 1, "2*@1"));
		methods.add(new CalMethod("add", 2, "@1+@2"));
		CalData.getMethodpack().add(new CalMethodPack("kept", methods));
		// The folder was emptied in emptyFuncFolder, so this delete succeeds and write must create
		// func/ itself.
		new File("func").delete();
		assertTrue(CalData.write());
		restart();
		CalMethodPack kept = null;
		for (CalMethodPack cmp : CalData.getMethodpack()) {
			// The last pack named kept is taken; kept stays null if none is read back.
			kept = cmp.getPackname().equals("kept") ? cmp : kept;
		}
		assertEquals("add", kept.getMethod().elementAt(1).getName());
		assertEquals(2, kept.getMethod().elementAt(1).getNum());
		// kept.twice(3) is 6 and kept.add(6, 4) is 10, so nested calls across functions of one
		// pack work.
		assertEquals(10.0, eval("kept.add(kept.twice(3),4)"), 0.0);
	}

	@Test
	public void aNegativeArgumentAfterAnOperatorIsComputed() {
		Vector<CalMethod> methods = new Vector<CalMethod>();
		methods.add(new CalMethod("avg", 2, "(@1+@2)/2"));
		CalData.getMethodpack().add(new CalMethodPack("neg", methods));
		// (2 + -4) / 2 = -1 and (-16 + -8) / 2 = -12, with each minus read as a sign after "(" or
		// ",".
		assertEquals(-1.0, eval("neg.avg(2,-4)"), 0.0);
		assertEquals(-12.0, eval("neg.avg(-16,-8)"), 0.0);
	}
}
