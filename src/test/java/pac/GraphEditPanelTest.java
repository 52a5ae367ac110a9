/*
 * Drives GraphEditPanel through the Ui helpers on the event thread in three ways: starting the
 * program on a written document, changing the zoom from the status bar, and typing a bound that
 * can't be evaluated into the property table. Each test then checks the canvas size, the shape
 * list or the status message.
 */
package pac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.io.File;

import org.junit.Test;

/** Start, zoom and a drawing that can't be built. */
public class GraphEditPanelTest {

	@Test
	public void startOpensTheDocumentGivenAndDrawsIt() throws Exception {
		File f = Ui.temp("start.xml");
		ShapeDataList d = new ShapeDataList(null);
		d.add(DefaultShapeData.getLine("0", "0", "5", "5"), false);
		d.write(f);
		LikeGraph frame = Ui.start(f);
		try {
			assertTrue(frame.getTitle().endsWith(f.getAbsolutePath()));
			GraphEditPanel p = Ui.find(frame, GraphEditPanel.class, 0);
			// The combo holds two entries, and the written line is the second one, at index 1.
			assertEquals(2, Ui.count(p));
			assertEquals("line1", Ui.shape(p, 1).getName());
			// 1200 matches a span of -20 to 20 at the power 30 that Ui.mouse assumes: 40 × 30 =
			// 1200.
			assertEquals(new Dimension(1200, 1200), Ui.canvas(p).getPreferredSize());
			assertNotNull(Ui.find(p, GraphEditPanelFavorite.class, 0));
		} finally {
			frame.dispose();
		}
	}

	@Test
	public void zoomRedrawsTheCanvasAtTheNewPower() throws Exception {
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(null));
		Ui.edt(() -> {
			Ui.find(p, LikeGraphStatusBar.class, 0).setMagnifyingPower(60);
			return null;
		});
		// Power 60 doubles each side: 40 × 60 = 2400.
		assertEquals(new Dimension(2400, 2400), Ui.canvas(p).getPreferredSize());
	}

	@Test
	public void aBadExpressionShowsWhyUntilTheDocumentDrawsAgain() throws Exception {
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(null));
		Ui.edt(() -> {
			// The canvas can't be built from "1+", so NULLPanel takes its place in the scroll
			// pane.
			Ui.table(p).setValueAt("1+", Ui.row(p, "最大値 x"), 1);
			return null;
		});
		assertSame(NULLPanel.class, Ui.canvas(p).getClass());
		assertTrue(Ui.message(p).startsWith("canvas1の最大値のｘ座標で"));
		assertSame(Image.getWarningHS(), Ui.find(Ui.find(p, LikeGraphStatusBar.class, 0), javax.swing.JLabel.class, 0).getIcon());
		Ui.edt(() -> {
			Ui.table(p).setValueAt("10", Ui.row(p, "最大値 x"), 1);
			return null;
		});
		// A maximum x of 10 narrows the width to (10 - -20) × 30 = 900, while the height stays at
		// 1200.
		assertEquals(new Dimension(900, 1200), Ui.canvas(p).getPreferredSize());
		assertEquals("", Ui.message(p));
	}
}
