/*
 * Checks the ファイル menu methods of GraphEditPanel: new resets to the canvas alone, save writes a
 * document that open reads back with names, coordinates, stroke and angle, save as, open and the
 * exports go through a file chooser, and a file that cannot be read or written leaves the drawing
 * and sets a message. drawing builds a canvas, a line and a rectangle whose line colour, dashed
 * stroke and angle are set through the property table.
 */
package pac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.BasicStroke;
import java.awt.Color;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

/** ファイル menu: new, open, save, save as, the exports, and cancelled choosers. */
public class FileMenuTest {

	/** A panel on a new document with a line and a rotated, dashed, red rectangle. */
	private static GraphEditPanel drawing(File file) throws Exception {
		// A file given to the constructor becomes the document's file, so a plain save writes
		// there without a chooser.
		GraphEditPanel p = Ui.edt(() -> new GraphEditPanel(file));
		Ui.edt(() -> {
			Ui.button(p, "直線").doClick();
			Ui.drag(p, 0, 0, 5, 5, 1);
			Ui.button(p, "長方形").doClick();
			Ui.drag(p, 1, 1, 3, 4, 1);
			Ui.table(p).setValueAt(Color.red, Ui.row(p, "線の色"), 1);
			Ui.table(p).setValueAt(new BasicStroke(2.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0F, new float[] {4.0F, 2.0F}, 0.0F), Ui.row(p, "線のスタイル"), 1);
			Ui.table(p).setValueAt("30", Ui.row(p, "角度 (度)"), 1);
			return null;
		});
		return p;
	}

	@Test
	public void newStartsFromTheCanvasAlone() throws Exception {
		GraphEditPanel p = drawing(null);
		// New returns null, as no file belongs to the new document.
		assertNull(Ui.edt(() -> p.mainmenu_jMenuItemFileNew()));
		assertEquals(1, Ui.count(p));
		assertEquals(DefaultShapeData.TYPE_CANVAS, Ui.shape(p, 0).getType());
		assertSame(Ui.shape(p, 0), Ui.combo(p).getSelectedItem());
	}

	@Test
	public void aSavedDrawingReopensWithTheSameShapes() throws Exception {
		File f = Ui.temp("saved.xml");
		GraphEditPanel p = drawing(f);
		// With a file already known, save returns that same File object.
		assertSame(f, Ui.edt(() -> p.mainmenu_jMenuItemFileSave(p)));
		GraphEditPanel q = Ui.edt(() -> new GraphEditPanel(null));
		assertTrue(Ui.edt(() -> q.open(f)));
		assertEquals(3, Ui.count(q));
		ShapeData rect = Ui.shape(q, 2);
		assertEquals("rect1", rect.getName());
		// Coordinates come back as the strings the drawing stored, for example "3.0".
		assertEquals("3.0", rect.getCoordinate().getX(1));
		assertEquals("4.0", rect.getCoordinate().getY(1));
		assertEquals(Color.red, rect.getLine().getColor()[0]);
		assertEquals(2.0F, rect.getLine().getStyle()[0].getLineWidth(), 0.0F);
		assertEquals(4.0F, rect.getLine().getStyle()[0].getDashArray()[0], 0.0F);
		assertEquals("30", rect.getRotate().getAngle());
		assertSame(rect, Ui.combo(q).getSelectedItem());
	}

	@Test
	public void saveAsWritesTheChosenFileAndCancelChangesNothing() throws Exception {
		GraphEditPanel p = drawing(null);
		File chosen = Ui.temp("chosen.xml");
		AtomicReference<File> result = new AtomicReference<File>();
		// The chooser answers a path without ".xml", and the saved file must still be chosen.xml.
		Ui.withChooser(() -> result.set(p.mainmenu_jMenuItemFileSave(p)), new File(chosen.getPath().replace(".xml", "")));
		assertEquals(chosen.getAbsoluteFile(), result.get().getAbsoluteFile());
		assertEquals(3, new ShapeDataList(chosen).size());
		// The chooser is cancelled here; save as still returns the current file and writes nothing
		// new.
		Ui.withChooser(() -> result.set(p.mainmenu_jMenuItemFileSave2(p)), null);
		assertEquals(chosen.getAbsoluteFile(), result.get().getAbsoluteFile());
		// A cancelled open returns the current file and keeps all 3 shapes.
		Ui.withChooser(() -> result.set(p.mainmenu_jMenuItemFileOpen(p)), null);
		assertEquals(chosen.getAbsoluteFile(), result.get().getAbsoluteFile());
		assertEquals(3, Ui.count(p));
	}

	@Test
	public void aFileThatIsNoDocumentLeavesTheEditorAsItWas() throws Exception {
		File f = Ui.temp("junk.xml");
		Files.write(f.toPath(), "not a drawing".getBytes());
		GraphEditPanel p = drawing(null);
		// open returns false for a file that is not a drawing, and the three shapes stay.
		assertFalse(Ui.edt(() -> p.open(f)));
		assertEquals(3, Ui.count(p));
		assertTrue(Ui.message(p).startsWith("junk.xml"));
		// A constructor given the same unreadable file falls back to the canvas alone.
		GraphEditPanel started = Ui.edt(() -> new GraphEditPanel(f));
		assertEquals(1, Ui.count(started));
	}

	@Test
	public void aSaveOrExportThatCannotBeWrittenSaysSo() throws Exception {
		GraphEditPanel p = drawing(null);
		// A relative folder that is not created, so writing into it fails.
		File missing = new File("tmp/no-such-folder");
		Ui.withChooser(() -> p.mainmenu_jMenuItemFileSave2(p), new File(missing, "saved.xml"));
		assertTrue(Ui.message(p).startsWith("保存できませんでした"));
		Ui.withChooser(() -> p.mainmenu_jMenuItemFileExportMETAPOST(p), new File(missing, "out.mp"));
		assertTrue(Ui.message(p).startsWith("エクスポートできませんでした"));
	}

	@Test
	public void theExportsHoldTheShapes() throws Exception {
		GraphEditPanel p = drawing(null);
		File mp = Ui.temp("out.mp");
		File js = Ui.temp("out.js");
		Ui.withChooser(() -> p.mainmenu_jMenuItemFileExportMETAPOST(p), mp);
		Ui.withChooser(() -> p.mainmenu_jMenuItemFileExportEXCEL(p), js);
		String metapost = new String(Files.readAllBytes(mp.toPath()), "UTF-8");
		// The MetaPost text writes coordinates in units of u, and the rectangle's 30-degree turn
		// as a rotation about the origin.
		assertTrue(metapost.contains("draw((0.0u, 0.0u)--(5.0u, 5.0u))"));
		assertTrue(metapost.contains("rotatedaround((0.0u, 0.0u), 30.0)"));
		// The script export adds the line as a shape, converting each canvas coordinate through
		// getX and getY.
		assertTrue(new String(Files.readAllBytes(js.toPath()), "UTF-8").contains("var shape_line1 = oExcel.ActiveSheet.Shapes.AddLine(getX(0.0), getY(5.0), getX(5.0), getY(0.0));"));
		assertTrue(Ui.message(p).startsWith("エクスポートしました"));
	}
}
