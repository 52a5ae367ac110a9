/*
 * Exercises the 編集 menu methods of GraphEditPanel on a drawing of canvas, line, rectangle and
 * triangle: copy and paste, cut, delete, the four z-order moves, and 図形の分割、変換. The order of names
 * is the drawing order, with the canvas held at index 0 by every action. run selects a shape by
 * its list index before the action, because each menu item works on the selected shape. The last
 * test drives the same actions with Ctrl key presses in a shown frame, after the focus has been in
 * the property table.
 */
package pac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import org.junit.Test;

/** 編集 menu: cut, copy, paste, delete, z-order and 図形の分割、変換 on the selected shape. */
public class EditMenuTest {

	/** A line, a rectangle and a polygon (triangle), the polygon selected. */
	private static GraphEditPanel drawing() throws Exception {
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(null));
		Ui.edt(() -> {
			Ui.button(p, "直線").doClick();
			Ui.drag(p, 0, 0, 5, 5, 1);
			Ui.button(p, "長方形").doClick();
			Ui.drag(p, 1, 1, 3, 4, 1);
			Ui.button(p, "多角形").doClick();
			Ui.drag(p, 0, 0, 4, 0, 1);
			Ui.drag(p, 4, 4, 4, 4, 1);
			return null;
		});
		return p;
	}

	/**
	 * The selection and the action happen in one block, so the action always sees the shape just
	 * selected.
	 */
	private static void run(GraphEditPanel p, int select, Runnable action) throws Exception {
		Ui.edt(() -> {
			Ui.combo(p).setSelectedIndex(select);
			action.run();
			return null;
		});
	}

	/**
	 * Joins the shape names in list order, separated by single spaces.
	 */
	private static String names(GraphEditPanel p) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < Ui.count(p); i++) {
			s.append(Ui.shape(p, i).getName()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void copyAndPasteAddANewCopyEachTime() throws Exception {
		GraphEditPanel p = drawing();
		run(p, 2, () -> {
			p.mainmenu_jMenuItemEditCopy();
			p.mainmenu_jMenuItemEditPaste();
			p.mainmenu_jMenuItemEditPaste();
		});
		// Each paste appends a new copy with the next free name, rect2 and then rect3, after the
		// polygon.
		assertEquals("canvas1 line1 rect1 polygon1 rect2 rect3", names(p));
		assertArrayEquals(Ui.shape(p, 2).getCoordinate().getX().toArray(), Ui.shape(p, 5).getCoordinate().getX().toArray());
		// The two pastes must not share one coordinate object, or editing one copy would move the
		// other.
		assertNotSame(Ui.shape(p, 4).getCoordinate(), Ui.shape(p, 5).getCoordinate());
		assertSame(Ui.shape(p, 5), Ui.combo(p).getSelectedItem());
	}

	@Test
	public void cutRemovesTheShapeAndPasteBringsItBack() throws Exception {
		GraphEditPanel p = drawing();
		run(p, 1, () -> p.mainmenu_jMenuItemEditCut());
		assertEquals("canvas1 rect1 polygon1", names(p));
		// Index 2 is now polygon1; the pasted line is appended at the end and keeps the name
		// line1, which is free again after the cut.
		run(p, 2, () -> p.mainmenu_jMenuItemEditPaste());
		assertEquals("canvas1 rect1 polygon1 line1", names(p));
	}

	@Test
	public void deleteMovesTheSelectionToAShapeThatExists() throws Exception {
		GraphEditPanel p = drawing();
		run(p, 3, () -> p.mainmenu_jMenuItemEditDelete());
		assertEquals("canvas1 line1 rect1", names(p));
		// Deleting the last shape at index 3 moves the selection to rect1 at index 2, and row 1 of
		// the table shows its name.
		assertSame(Ui.shape(p, 2), Ui.combo(p).getSelectedItem());
		assertEquals("rect1", Ui.table(p).getValueAt(1, 1));
	}

	@Test
	public void theCanvasIsNeverCutDeletedOrMoved() throws Exception {
		GraphEditPanel p = drawing();
		run(p, 0, () -> {
			p.mainmenu_jMenuItemEditCut();
			p.mainmenu_jMenuItemEditDelete();
			p.mainmenu_jMenuItemEditBringToFront();
			p.mainmenu_jMenuItemEditBringForward();
			p.mainmenu_jMenuItemEditTransformShape();
			p.mainmenu_jMenuItemEditPaste();
		});
		// With the canvas selected none of the six actions changes the list.
		assertEquals("canvas1 line1 rect1 polygon1", names(p));
		run(p, 1, () -> {
			// line1 at index 1 is already the lowest shape above the canvas, so neither backward
			// move changes anything.
			p.mainmenu_jMenuItemEditSendToBack();
			p.mainmenu_jMenuItemEditSendBackward();
		});
		assertEquals("canvas1 line1 rect1 polygon1", names(p));
	}

	@Test
	public void zOrderMovesTheSelectedShape() throws Exception {
		GraphEditPanel p = drawing();
		run(p, 1, () -> p.mainmenu_jMenuItemEditBringToFront());
		// Traced: line1 goes to the front; then index 3 (line1) goes to the back; then index 1
		// (line1) moves up past rect1; then index 3 (polygon1) moves down past line1.
		assertEquals("canvas1 rect1 polygon1 line1", names(p));
		run(p, 3, () -> p.mainmenu_jMenuItemEditSendToBack());
		assertEquals("canvas1 line1 rect1 polygon1", names(p));
		run(p, 1, () -> p.mainmenu_jMenuItemEditBringForward());
		assertEquals("canvas1 rect1 line1 polygon1", names(p));
		run(p, 3, () -> p.mainmenu_jMenuItemEditSendBackward());
		assertEquals("canvas1 rect1 polygon1 line1", names(p));
		// The selection follows the moved polygon to its new index 2.
		assertSame(Ui.shape(p, 2), Ui.combo(p).getSelectedItem());
	}

	@Test
	public void transformSplitsRectanglesAndPolygonsInPlace() throws Exception {
		GraphEditPanel p = drawing();
		Ui.edt(() -> {
			Ui.combo(p).setSelectedIndex(2);
			Ui.table(p).setValueAt(Color.red, Ui.row(p, "線の色"), 1);
			Ui.table(p).setValueAt("15", Ui.row(p, "角度 (度)"), 1);
			p.mainmenu_jMenuItemEditTransformShape();
			return null;
		});
		assertEquals("canvas1 line1 polygon2 polygon1", names(p));
		ShapeData rect = Ui.shape(p, 2);
		// The rectangle becomes polygon2 in the same place, its corners in the order (1,1), (3,1),
		// (3,4), (1,4), and it keeps line colour, angle and fill colour.
		assertArrayEquals(new Object[] {"1.0", "3.0", "3.0", "1.0"}, rect.getCoordinate().getX().toArray());
		assertArrayEquals(new Object[] {"1.0", "1.0", "4.0", "4.0"}, rect.getCoordinate().getY().toArray());
		assertEquals(Color.red, rect.getLine().getColor()[0]);
		assertEquals("15", rect.getRotate().getAngle());
		assertEquals(new Color(224, 224, 255), rect.getPaint().getColor()[0]);
		run(p, 3, () -> p.mainmenu_jMenuItemEditTransformShape());
		// The triangle is split into one line per edge, line2 to line4, in its place at the end of
		// the list.
		assertEquals("canvas1 line1 polygon2 line2 line3 line4", names(p));
		// line4 is the closing edge, from the last vertex (4, 4) back to the first (0, 0).
		assertArrayEquals(new Object[] {"4.0", "0.0"}, Ui.shape(p, 5).getCoordinate().getX().toArray());
		run(p, 1, () -> p.mainmenu_jMenuItemEditTransformShape());
		assertEquals("canvas1 line1 polygon2 line2 line3 line4", names(p));
		// A line cannot be transformed: the list stays as it was and a message names 長方形と多角形.
		assertTrue(Ui.message(p).contains("長方形と多角形"));
	}

	@Test
	public void shortcutsReachTheEditMenuAfterAPropertyEdit() throws Exception {
		LikeGraph frame = Ui.start(Ui.temp("keys.xml"));
		try {
			GraphEditPanel p = Ui.find(frame, GraphEditPanel.class, 0);
			JTable table = Ui.edt(() -> {
				Ui.button(p, "長方形").doClick();
				Ui.drag(p, 1, 1, 3, 4, 1);
				Ui.button(p, "ポインタ").doClick();
				Ui.table(p).requestFocusInWindow();
				return Ui.table(p);
			});
			// This waits until the table owns the focus, as it does after a property edit.
			Ui.focusOwner(c -> c == table);
			Ui.edt(() -> {
				Ui.combo(p).setSelectedIndex(0);
				Ui.mouse(Ui.canvas(p), MouseEvent.MOUSE_PRESSED, 2, 2, 1);
				Ui.mouse(Ui.canvas(p), MouseEvent.MOUSE_RELEASED, 2, 2, 1);
				return null;
			});
			// The click on the canvas must take the focus from the table, or the shortcut keys
			// would not reach the edit menu.
			Component canvas = Ui.focusOwner(c -> c != table);
			Ui.edt(() -> {
				// The click selected rect1: Ctrl+C copies it, each Ctrl+V pastes a copy (rect2 and
				// then rect3) and selects it, and Ctrl+X cuts rect3 again.
				for (int key : new int[] {KeyEvent.VK_C, KeyEvent.VK_V, KeyEvent.VK_V, KeyEvent.VK_X}) {
					canvas.dispatchEvent(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, System.currentTimeMillis(),
							InputEvent.CTRL_DOWN_MASK, key, KeyEvent.CHAR_UNDEFINED));
				}
				return null;
			});
			assertEquals("canvas1 rect1 rect2", names(p));
		} finally {
			frame.dispose();
		}
	}
}
