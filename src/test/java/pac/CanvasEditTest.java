/*
 * Checks that pointer drags on the canvas move a line end, a rectangle corner or side and a whole
 * polygon, that a rotated shape refuses to move, and that property-table edits repaint the canvas.
 * panel draws one shape with a tool, pixel paints the canvas into an image and reads one colour,
 * and edit writes a value beside a labelled table row. Shape 0 is always the canvas, so drawn
 * shapes start at index 1.
 */
package pac;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** Editing with the pointer on the canvas and in the property table. */
public class CanvasEditTest {

	/**
	 * After drawing, ポインタ is clicked so that later drags select and edit shapes instead of drawing
	 * new ones.
	 */
	private static GraphEditPanel panel(String tool, double x1, double y1, double x2, double y2) throws Exception {
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(null));
		Ui.edt(() -> {
			Ui.button(p, tool).doClick();
			Ui.drag(p, x1, y1, x2, y2, 1);
			Ui.button(p, "ポインタ").doClick();
			return null;
		});
		return p;
	}

	/** The colour the canvas paints at a canvas point. */
	private static Color pixel(GraphEditPanel p, double x, double y) throws Exception {
		return Ui.edt(() -> {
			Component c = Ui.canvas(p);
			// The size is set to the preferred size so the image holds the whole drawing even
			// though the panel was never laid out in a window.
			c.setSize(c.getPreferredSize());
			BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			c.paint(g);
			g.dispose();
			double m = Ui.find(p, LikeGraphStatusBar.class, 0).getMagnifyingPower();
			double minX = Double.parseDouble(Ui.shape(p, 0).getCoordinate().getX(0));
			// Canvas x becomes a column as (x - minX) * m, with minX taken from the canvas shape's
			// first x coordinate; canvas y becomes a row measured down from y = 20, so the mapping
			// relies on the canvas top being 20.
			return new Color(image.getRGB((int)((x - minX) * m), (int)((20 - y) * m)));
		});
	}

	private static void edit(GraphEditPanel p, String row, Object value) throws Exception {
		Ui.edt(() -> {
			// Column 1 holds the values; the row is found by its label text.
			Ui.table(p).setValueAt(value, Ui.row(p, row), 1);
			return null;
		});
	}

	@Test
	public void draggingALineEndMovesIt() throws Exception {
		GraphEditPanel p = panel("直線", 0, 0, 5, 5);
		Ui.edt(() -> {
			// The canvas is selected first, so the drag must itself grab the line's end at (5, 5)
			// and select the line, as the next asserts check.
			Ui.combo(p).setSelectedIndex(0);
			Ui.drag(p, 5, 5, 6, 7, 1);
			return null;
		});
		assertArrayEquals(new String[] {"0.0", "0.0", "6.0", "7.0"}, Ui.points(Ui.shape(p, 1)));
		assertSame(Ui.shape(p, 1), Ui.combo(p).getSelectedItem());
		assertEquals("7.0", Ui.table(p).getValueAt(Ui.row(p, "終点 y"), 1));
		// The status bar's second label shows the pointer position at the end of the drag.
		assertEquals("(6, 7)", Ui.find(Ui.find(p, LikeGraphStatusBar.class, 0), javax.swing.JLabel.class, 1).getText());
	}

	@Test
	public void draggingARectangleCornerOrSideMovesIt() throws Exception {
		GraphEditPanel p = panel("長方形", 1, 1, 3, 4);
		Ui.edt(() -> {
			// The first drag pulls the corner at (1, 4) to (0, 5); the second pulls the right side
			// at x = 3 out to x = 4, giving corners (0, 1) and (4, 5).
			Ui.drag(p, 1, 4, 0, 5, 1);
			Ui.drag(p, 3, 3, 4, 3, 1);
			return null;
		});
		assertArrayEquals(new String[] {"0.0", "1.0", "4.0", "5.0"}, Ui.points(Ui.shape(p, 1)));
	}

	@Test
	public void draggingInsideAPolygonMovesIt() throws Exception {
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(null));
		Ui.edt(() -> {
			Ui.button(p, "多角形").doClick();
			Ui.drag(p, 0, 0, 4, 0, 1);
			Ui.drag(p, 4, 4, 4, 4, 1);
			Ui.button(p, "ポインタ").doClick();
			// The polygon is the triangle (0,0), (4,0), (4,4); a drag from (3, 1) inside it to (4,
			// 3) shifts every vertex by (1, 2).
			Ui.drag(p, 3, 1, 4, 3, 1);
			return null;
		});
		assertArrayEquals(new String[] {"1.0", "2.0", "5.0", "2.0", "5.0", "6.0"}, Ui.points(Ui.shape(p, 1)));
	}

	@Test
	public void aRotatedShapeRefusesToMove() {
		ShapeData rect = DefaultShapeData.getRect("1", "1", "3", "4");
		rect.getRotate().setAngle("30");
		// With a non-zero angle both calls return false and the coordinates stay as the
		// unformatted strings given, "1" rather than "1.0".
		assertFalse(rect.move(1.0, 1.0));
		assertFalse(rect.setCoordinate("0", "0", 0));
		assertArrayEquals(new String[] {"1", "1", "3", "4"}, Ui.points(rect));
	}

	@Test
	public void tableEditsRedrawTheShape() throws Exception {
		GraphEditPanel p = panel("長方形", 1, 1, 3, 3);
		edit(p, "塗りつぶしの色", Color.red);
		assertEquals(Color.red, pixel(p, 2, 2));
		// The expression "1+4" gives an end x of 5, so the rectangle spans x 1 to 5 and (4.5, 2)
		// now lies inside it.
		edit(p, "終点 x", "1+4");
		assertEquals(Color.red, pixel(p, 4.5, 2));
		// A 90-degree turn about the origin maps the rectangle to x -3 to -1, y 1 to 5, so (-2,
		// 4.5) is filled and (4.5, 2) no longer is.
		edit(p, "角度 (度)", "90");
		assertEquals(Color.red, pixel(p, -2, 4.5));
		assertNotEquals(Color.red, pixel(p, 4.5, 2));
		edit(p, "線の色", Color.blue);
		edit(p, "線のスタイル", new BasicStroke(8.0F));
		// This point lies just beyond the rotated edge at y = 5, outside the fill, so only the
		// widened blue stroke reaches it.
		assertEquals(Color.blue, pixel(p, -2, 5 + 2.0 / 30));
	}

	@Test
	public void theStrokeDialogKeepsZeroLengthDashes() throws Exception {
		// A zero-length first dash with round caps draws dots; the dialog must return it as
		// exactly 0.
		BasicStroke dots = new BasicStroke(2.0F, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND, 10.0F, new float[] {0.0F, 4.0F}, 0.0F);
		assertArrayEquals(new float[] {0.0F, 4.0F}, Ui.edt(() -> new BasicStrokePanel(dots).getStroke().getDashArray()), 0.0F);
	}

	@Test
	public void editingTheCanvasLaysOutEveryShape() throws Exception {
		GraphEditPanel p = panel("長方形", 1, 1, 3, 3);
		edit(p, "塗りつぶしの色", Color.red);
		Ui.edt(() -> {
			Ui.combo(p).setSelectedIndex(0);
			return null;
		});
		// Changing the canvas's own minimum x must lay out the shapes again, so the red fill is
		// still found at (2, 2).
		edit(p, "最小値 x", "-10");
		assertEquals(Color.red, pixel(p, 2, 2));
		assertEquals(new java.awt.Dimension(900, 1200), Ui.canvas(p).getPreferredSize());
	}
}
