/*
 * Checks how each drawing tool turns mouse input into a shape: the drag tools take their points
 * from press and release, 多角形 grows a vertex per click and ends on a double click, the label tools
 * place a shape at one click, and 正多角形 opens a dialog whose preview adds a shape that cancel
 * removes. Every test starts on a new editor whose shape 0 is the canvas.
 */
package pac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.Test;

/** The drawing tools create their shapes from the mouse on the canvas. */
public class DrawToolTest {

	private static GraphEditPanel panel() throws Exception {
		return Ui.edt(() -> new GraphEditPanel(null));
	}

	@Test
	public void dragToolsTakeTheirPointsFromPressAndRelease() throws Exception {
		GraphEditPanel p = panel();
		// Seven tools each draw one shape from (4, 6) to (1, 2), so together with the canvas the
		// list holds 8 shapes.
		String[] tools = {"直線", "長方形", "円弧", "円", "2次曲線", "3次曲線", "関数"};
		Ui.edt(() -> {
			for (String tool : tools) {
				Ui.button(p, tool).doClick();
				Ui.drag(p, 4, 6, 1, 2, 1);
			}
			return null;
		});
		assertEquals(8, Ui.count(p));
		assertArrayEquals(new String[] {"4.0", "6.0", "1.0", "2.0"}, Ui.points(Ui.shape(p, 1)));
		assertEquals(DefaultShapeData.TYPE_RECT, Ui.shape(p, 2).getType());
		assertArrayEquals(new String[] {"4.0", "6.0", "1.0", "2.0"}, Ui.points(Ui.shape(p, 2)));
		// The arc and the circle keep the dragged points and store their start and end angles as
		// numbers: 0 to 90 for the arc, 0 to 360 for the circle.
		assertArrayEquals(new String[] {"0", "90"}, Ui.shape(p, 3).getNum());
		assertArrayEquals(new String[] {"0", "360"}, Ui.shape(p, 4).getNum());
		// The quadratic curve's control point (1, 6) takes the release x and the press y; the
		// cubic's two controls are (1, 6) and (4, 2).
		assertArrayEquals(new String[] {"4.0", "6.0", "1.0", "6.0", "1.0", "2.0"}, Ui.points(Ui.shape(p, 5)));
		assertArrayEquals(new String[] {"4.0", "6.0", "1.0", "6.0", "4.0", "2.0", "1.0", "2.0"}, Ui.points(Ui.shape(p, 6)));
		// The function's range is stored as 1 to 4, smaller x first, although the drag ran from x
		// = 4 to x = 1.
		assertArrayEquals(new String[] {"1.0", "4.0"}, Ui.shape(p, 7).getNum());
		assertEquals("function1", Ui.shape(p, 7).getName());
		assertSame(Ui.shape(p, 7), Ui.combo(p).getSelectedItem());
		// The canvas is not NULLPanel, so every shape drawn here evaluated and the drawing is
		// shown.
		assertNotSame(NULLPanel.class, Ui.canvas(p).getClass());
	}

	@Test
	public void polygonGrowsByClicksUntilADoubleClick() throws Exception {
		GraphEditPanel p = panel();
		Ui.edt(() -> {
			Ui.button(p, "多角形").doClick();
			// The first drag gives the vertices (0,0) and (4,0), each single click adds one
			// vertex, the double click at (0, 4) adds none, and the later click at (1, 1) creates
			// no second polygon.
			Ui.drag(p, 0, 0, 4, 0, 1);
			Ui.drag(p, 4, 4, 4, 4, 1);
			Ui.drag(p, 0, 4, 0, 4, 1);
			Ui.drag(p, 0, 4, 0, 4, 2);
			Ui.drag(p, 1, 1, 1, 1, 1);
			return null;
		});
		assertEquals(2, Ui.count(p));
		assertArrayEquals(new String[] {"0.0", "0.0", "4.0", "0.0", "4.0", "4.0", "0.0", "4.0"}, Ui.points(Ui.shape(p, 1)));
		assertEquals(2 + 8 + 3 + 2 + 3, Ui.table(p).getRowCount());
	}

	@Test
	public void labelsArePlacedByAClick() throws Exception {
		GraphEditPanel p = panel();
		Ui.edt(() -> {
			Ui.button(p, "ラベル").doClick();
			Ui.drag(p, 2, 3, 2, 3, 1);
			Ui.button(p, "点ラベル").doClick();
			Ui.drag(p, -2, -3, -2, -3, 1);
			return null;
		});
		assertEquals(DefaultShapeData.TYPE_LABEL, Ui.shape(p, 1).getType());
		assertArrayEquals(new String[] {"2.0", "3.0"}, Ui.points(Ui.shape(p, 1)));
		// The label's default text is the quoted string expression "A".
		assertEquals("\"A\"", Ui.shape(p, 1).getText()[0]);
		assertEquals(DefaultShapeData.TYPE_DOTLABEL, Ui.shape(p, 2).getType());
		assertArrayEquals(new String[] {"-2.0", "-3.0"}, Ui.points(Ui.shape(p, 2)));
	}

	@Test
	public void regularPolygonPreviewsAndCancelRemovesIt() throws Exception {
		GraphEditPanel p = panel();
		Ui.edt(() -> {
			Ui.button(p, "正多角形").doClick();
			return null;
		});
		// The count is read inside the dialog callback, so it is kept in an array the lambda can
		// write to.
		int[] during = new int[1];
		Runnable click = () -> Ui.drag(p, 1, 1, 1, 1, 1);
		Ui.withDialog(click, RegularPolygonPanel.class, panel -> {
			((JButton)Ui.button(panel, "プレビュー")).doClick();
			during[0] = Ui.count(p);
		}, JOptionPane.CANCEL_OPTION);
		// While the dialog is open the previewed polygon is in the list; after cancel only the
		// canvas remains.
		assertEquals(2, during[0]);
		assertEquals(1, Ui.count(p));
		Ui.withDialog(click, RegularPolygonPanel.class, panel -> {}, JOptionPane.OK_OPTION);
		assertEquals(2, Ui.count(p));
		assertEquals("polygon1", Ui.shape(p, 1).getName());
		// With OK and nothing changed in the dialog, the polygon has 3 vertices.
		assertEquals(3, Ui.shape(p, 1).getCoordinate().size());
		assertSame(Ui.shape(p, 1), Ui.combo(p).getSelectedItem());
	}
}
