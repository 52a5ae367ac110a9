/*
 * Holds one document, a ShapeDataList whose element 0 is the canvas, together with a ShapeList
 * built over it that lays the shapes out and draws them. It keeps the property panel, the canvas
 * and the status bar in step with that document. Menu actions and mouse handlers change the list,
 * ask ShapeList to rebuild the shapes they touched, and call redraw(), which builds them at the
 * status bar's magnification. The pointer tool selects, moves and reshapes shapes by their handles
 * and edges, and the other tools make a shape from the press and release points. setDocument
 * replaces the list, the ShapeList and the per-document state together.
 */
package pac;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Arc2D;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * The editing panel of the main window: the drawing tools, the canvas (a panel in a scroll pane
 * that draws the document through ShapeList), the property and favourites panels and the status
 * bar. LikeGraph routes its File and Edit menus here. The selected shape is the one selected in
 * the property panel's combo box.
 */
public final class GraphEditPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Each tool number is an index into TOOL_NAMES and into the toolbar's icon array, so all three
	 * must stay in the same order.
	 */
	private static final int TOOL_POINTER = 0;
	private static final int TOOL_LINE = 1;
	private static final int TOOL_RECT = 2;
	private static final int TOOL_POLYGON = 3;
	private static final int TOOL_REGULARPOLYGON = 4;
	private static final int TOOL_ARC = 5;
	private static final int TOOL_CIRCLE = 6;
	private static final int TOOL_QUADCURVE = 7;
	private static final int TOOL_CUBICCURVE = 8;
	private static final int TOOL_FUNCTION = 9;
	private static final int TOOL_LABEL = 10;
	private static final int TOOL_DOTLABEL = 11;
	private static final String[] TOOL_NAMES = {"ポインタ", "直線", "長方形", "多角形", "正多角形", "円弧", "円",
		"2次曲線", "3次曲線", "関数", "ラベル", "点ラベル"};

	/**
	 * data and shapeList are always replaced together, and shapeList must be asked to rebuild
	 * after any change to data.
	 */
	private ShapeDataList data = null;
	private ShapeList shapeList = null;
	/** The document's file, null while it is untitled. */
	private File file = null;
	/**
	 * Found again by identity through indexOf, so the selection follows the shape when reordering
	 * moves it to another index.
	 */
	private ShapeData selectedShape = null;
	/** The shape drawn with its handles: the one under the cursor, else the selected one. */
	private int highlightIndex = -1;
	/**
	 * Holds its own copy, and each paste adds a further copy, so pasting twice gives two separate
	 * shapes.
	 */
	private ShapeData clipboard = null;
	/** The polygon that further clicks of the polygon tool add vertices to. */
	private ShapeData polygon = null;
	private int tool = TOOL_POINTER;
	/**
	 * Document coordinates of the press. lastX and lastY then follow a move drag by the amount
	 * actually applied.
	 */
	private double pressX = 0.0;
	private double pressY = 0.0;
	private double lastX = 0.0;
	private double lastY = 0.0;
	/** The shape being dragged with the pointer, or -1. */
	private int dragIndex = -1;
	/** The handle or edge being dragged (as ShapeData.setCoordinate takes it), or -1 for a move. */
	private int dragWhich = -1;
	/**
	 * Shared by all file dialogs, so each one opens where the last one was left, even after a
	 * cancel.
	 */
	private File currentDirectory = null;

	/* ### ファイル ### */

	public File mainmenu_jMenuItemFileNew() {
		// Returns null because the new document has no file yet.
		setDocument(new ShapeDataList(null), null);
		return null;
	}

	public File mainmenu_jMenuItemFileOpen(Container cnt) {
		File f = chooseFile(cnt, "XML (*.xml)", "xml", false);
		if (f != null) {
			open(f);
		}
		// Returns the current file, which is unchanged when the dialog is cancelled or the chosen
		// file is not a document.
		return file;
	}

	public File mainmenu_jMenuItemFileSave(Container cnt) {
		if (file == null) {
			// An untitled document is saved through the save-as chooser.
			return mainmenu_jMenuItemFileSave2(cnt);
		}
		if (data.write(file)) {
			getLikeGraphStatusBar().showMessage("保存しました：" + file.getAbsolutePath());
		} else {
			getLikeGraphStatusBar().showMessage(Image.getWarningHS(), "保存できませんでした：" + file.getAbsolutePath());
		}
		return file;
	}

	public File mainmenu_jMenuItemFileSave2(Container cnt) {
		File f = chooseFile(cnt, "XML (*.xml)", "xml", true);
		if (f != null) {
			// The chosen file becomes the document's file before writing, so it stays the
			// document's file even if writing fails.
			file = f;
			mainmenu_jMenuItemFileSave(cnt);
		}
		return file;
	}

	public void mainmenu_jMenuItemFileExportMETAPOST(Container cnt) {
		File f = chooseFile(cnt, "METAPOST (*.mp)", "mp", true);
		if (f != null) {
			// A null result means the export succeeded; any other string is shown as the warning.
			showExportMessage(data.exportMetaPost(f), f);
		}
	}

	public void mainmenu_jMenuItemFileExportEXCEL(Container cnt) {
		File f = chooseFile(cnt, "EXCEL (*.js)", "js", true);
		if (f != null) {
			showExportMessage(data.exportExcel(f), f);
		}
	}

	/**
	 * Opens the document in f. A file that is not a document leaves the current one in place.
	 */
	boolean open(File f) {
		ShapeDataList d = new ShapeDataList(f);
		if (!isDocument(d)) {
			getLikeGraphStatusBar().showMessage(Image.getWarningHS(), f.getName() + " はドキュメントとして読み込めませんでした。");
			return false;
		}
		setDocument(d, f);
		return true;
	}

	private static boolean isDocument(ShapeDataList d) {
		try {
			// A document's first element must be the canvas. An empty or unreadable list makes
			// elementAt throw, and that counts as not a document.
			return d.elementAt(0).getType() == DefaultShapeData.TYPE_CANVAS;
		} catch (RuntimeException e) {
			return false;
		}
	}

	private void setDocument(ShapeDataList d, File f) {
		data = d;
		shapeList = new ShapeList(d);
		file = f;
		// The half-built polygon and any drag refer to the old document, so they are cleared; the
		// last shape of the new one is then selected.
		polygon = null;
		dragIndex = -1;
		getGraphEditPanelProperty().setNewData(d);
		select(d.size() - 1);
		redraw();
	}

	private void showExportMessage(String message, File f) {
		if (message == null) {
			getLikeGraphStatusBar().showMessage("エクスポートしました：" + f.getAbsolutePath());
		} else {
			getLikeGraphStatusBar().showMessage(Image.getWarningHS(), message);
		}
	}

	/**
	 * A file chooser on the last folder used; a saved name without an extension gets ext.
	 * @return the chosen file, null when cancelled
	 */
	private File chooseFile(Container cnt, String description, String ext, boolean save) {
		JFileChooser chooser = new JFileChooser(currentDirectory);
		chooser.setFileFilter(new FileNameExtensionFilter(description, ext));
		int res = save ? chooser.showSaveDialog(cnt) : chooser.showOpenDialog(cnt);
		// Stored before the result is checked, so a cancelled dialog still remembers its folder.
		currentDirectory = chooser.getCurrentDirectory();
		if (res != JFileChooser.APPROVE_OPTION) {
			return null;
		}
		File f = chooser.getSelectedFile();
		// A name with any dot counts as already having an extension: graph becomes graph.xml, but
		// graph.v2 is kept as it is.
		if (save && !f.getName().contains(".")) {
			f = new File(f.getPath() + "." + ext);
		}
		return f;
	}

	/* ### 編集 ### */

	public void mainmenu_jMenuItemEditCut() {
		// Delete checks the selection again, so cutting the canvas does nothing.
		mainmenu_jMenuItemEditCopy();
		mainmenu_jMenuItemEditDelete();
	}

	public void mainmenu_jMenuItemEditCopy() {
		if (selectedIndex() >= 1) {
			clipboard = selectedShape.copy();
		}
	}

	public void mainmenu_jMenuItemEditPaste() {
		if (clipboard != null) {
			// A fresh copy is added each time, so the clipboard's shape itself never enters the
			// document.
			addShape(clipboard.copy());
		}
	}

	public void mainmenu_jMenuItemEditDelete() {
		int i = selectedIndex();
		if (i >= 1) {
			shapeList.remove(i);
			// Selects the shape that moved into index i, or the new last one when the top shape
			// was removed. For example, removing 3 of shapes 0 to 3 selects 2.
			select(Math.min(i, data.size() - 1));
			redraw();
		}
	}

	public void mainmenu_jMenuItemEditBringToFront() {
		// Moves the shape up one swap at a time until it is last; the selection follows it by
		// identity.
		for (int i = selectedIndex(); i >= 1 && i <= data.size() - 2; i++) {
			swapShapes(i, i + 1);
		}
		redraw();
	}

	public void mainmenu_jMenuItemEditSendToBack() {
		// Stops at index 1, so the shape never passes the canvas at 0.
		for (int i = selectedIndex(); i >= 2; i--) {
			swapShapes(i - 1, i);
		}
		redraw();
	}

	public void mainmenu_jMenuItemEditBringForward() {
		int i = selectedIndex();
		if (i >= 1 && i <= data.size() - 2) {
			swapShapes(i, i + 1);
		}
		redraw();
	}

	public void mainmenu_jMenuItemEditSendBackward() {
		int i = selectedIndex();
		if (i >= 2) {
			swapShapes(i - 1, i);
		}
		redraw();
	}

	/**
	 * A rectangle becomes a polygon of its four corners; a polygon becomes one line per edge. The
	 * new shapes keep the line settings and rotation (and the polygon the fill) and take the
	 * original's place in the drawing order.
	 */
	public void mainmenu_jMenuItemEditTransformShape() {
		int index = selectedIndex();
		ShapeData sd = selectedShape;
		Vector<ShapeData> news = new Vector<ShapeData>();
		if (index >= 1 && sd.getType() == DefaultShapeData.TYPE_RECT) {
			CoordinateData c = sd.getCoordinate();
			// The corners go in the order (x0,y0), (x1,y0), (x1,y1), (x0,y1), walking round the
			// rectangle's edge.
			ShapeData p = DefaultShapeData.getPolygon(c.getX(0), c.getY(0), c.getX(1), c.getY(0));
			p.getCoordinate().add(c.getX(1), c.getY(1));
			p.getCoordinate().add(c.getX(0), c.getY(1));
			p.setPaint(sd.getPaint().copy());
			news.add(p);
		} else if (index >= 1 && sd.getType() == DefaultShapeData.TYPE_POLYGON) {
			CoordinateData c = sd.getCoordinate();
			for (int i = 0; i <= c.size() - 1; i++) {
				// Wraps to 0 for the last vertex, so n vertices give n lines including the closing
				// edge. Three vertices give 0-1, 1-2 and 2-0.
				int j = (i + 1) % c.size();
				news.add(DefaultShapeData.getLine(c.getX(i), c.getY(i), c.getX(j), c.getY(j)));
			}
		} else {
			getLikeGraphStatusBar().showMessage(Image.getWarningHS(), "分割、変換できるのは長方形と多角形だけです。");
			return;
		}
		// Each new piece is appended and then swapped down to index + k, so the pieces fill the
		// removed shape's slot in order. At index 2, three lines land at 2, 3 and 4.
		shapeList.remove(index);
		for (int k = 0; k <= news.size() - 1; k++) {
			news.elementAt(k).setLine(sd.getLine().copy());
			news.elementAt(k).setRotate(sd.getRotate().copy());
			shapeList.add(news.elementAt(k));
			for (int i = data.size() - 1; i >= index + k + 1; i--) {
				swapShapes(i - 1, i);
			}
		}
		// Selects the first piece.
		select(index);
		redraw();
	}

	/**
	 * Edits the function packs; on OK they become CalData's, are saved in func/ (the status bar
	 * tells when they could not be) and the drawing is computed again with them.
	 */
	public void mainmenu_jMenuItemEditFunction() {
		Vector<CalMethodPack> packs = CalMethodChooser.showDialog(this, "関数", CalData.getMethodpack());
		if (packs != null) {
			// CalData's own vector is refilled in place rather than replaced.
			CalData.getMethodpack().clear();
			CalData.getMethodpack().addAll(packs);
			boolean saved = CalData.write();
			// Every shape is rebuilt, since any of them may use a changed function.
			shapeList.requestCreateShapeAll();
			redraw();
			if (!saved) {
				getLikeGraphStatusBar().showMessage(Image.getWarningHS(), "関数を func に保存できませんでした。");
			}
		}
	}

	private void swapShapes(int index1, int index2) {
		data.swap(index1, index2);
		shapeList.requestCreateShape(index1);
		shapeList.requestCreateShape(index2);
		// The swap may have moved the selected shape, so its index is looked up again for the
		// highlight.
		highlightIndex = selectedIndex();
	}

	private void addShape(ShapeData sd) {
		shapeList.add(sd);
		redraw();
		select(data.size() - 1);
	}

	private int indexOf(ShapeData sd) {
		for (int i = 0; i <= data.size() - 1; i++) {
			// Compared by identity, not equals, so two equal pasted copies are told apart.
			if (data.elementAt(i) == sd) {
				return i;
			}
		}
		return -1;
	}

	private int selectedIndex() {
		return indexOf(selectedShape);
	}

	private void select(int index) {
		// index must lie within data. The combo box and property table move to that shape, and the
		// canvas repaints.
		selectedShape = data.elementAt(index);
		highlightIndex = index;
		getGraphEditPanelProperty().jComboBoxShape_setSelectedIndex(index);
		getGraphEditPanelProperty().jTableProperty_Refresh();
		getJPanelCanvas().repaint();
	}

	/**
	 * Redraws after a change of shape index; a change of the canvas (element 0) lays out every
	 * shape again.
	 */
	private void shapeChanged(int index) {
		if (index == 0) {
			shapeList.requestCreateShapeAll();
		} else {
			shapeList.requestCreateShape(index);
		}
		redraw();
	}

	/**
	 * Builds the shapes that were asked for. A message from ShapeList is shown in the status bar
	 * and NULLPanel stands in for the canvas until the document draws again.
	 */
	private void redraw() {
		double magnifying = getLikeGraphStatusBar().getMagnifyingPower();
		String message = shapeList.createShapes(magnifying);
		// A message stops the redraw here: the canvas is swapped out, and its size is left as it
		// was.
		if (message != null) {
			getLikeGraphStatusBar().showMessage(Image.getWarningHS(), message);
			getJScrollPaneCanvas().setViewportView(getNULLPanel());
			return;
		}
		Dimension d = shapeList.getCanvas_PreferredSize(magnifying);
		if (d != null) {
			getJPanelCanvas().setPreferredSize(d);
			getJPanelCanvas().revalidate();
		}
		// Puts the canvas back after NULLPanel has replaced it and clears the warning shown with
		// it.
		if (getJScrollPaneCanvas().getViewport().getView() != getJPanelCanvas()) {
			getJScrollPaneCanvas().setViewportView(getJPanelCanvas());
			getLikeGraphStatusBar().showMessage("");
		}
		getJPanelCanvas().repaint();
	}

	/* ### マウス ### */

	private static String toText(double d) {
		// Rounds to two decimals, e.g. 12.3456 gives "12.35", and the shapes store these strings.
		return String.valueOf(Math.round(d * 100.0) / 100.0);
	}

	private double toPointX(MouseEvent e) {
		return ShapeList.toPointX(shapeList.getMinX(), e.getX(), getLikeGraphStatusBar().getMagnifyingPower());
	}

	private double toPointY(MouseEvent e) {
		return ShapeList.toPointY(shapeList.getMaxY(), e.getY(), getLikeGraphStatusBar().getMagnifyingPower());
	}

	private void jPanelCanvas_mouseMoved(MouseEvent e) {
		getLikeGraphStatusBar().showCoordinate((int)Math.round(toPointX(e)), (int)Math.round(toPointY(e)));
		// Handles take priority over edges, and edges over interiors; element 0 of each result is
		// the shape index. With no hit at all, the highlight falls back to the selected shape.
		int index = shapeList.isOnPoint(e.getX(), e.getY())[0];
		if (index < 0) {
			index = shapeList.isOnLine(e.getX(), e.getY())[0];
		}
		if (index < 0) {
			Object[] in = shapeList.isInShape(e.getX(), e.getY());
			index = (Boolean)in[1] ? (Integer)in[0] : selectedIndex();
		}
		if (index != highlightIndex) {
			highlightIndex = index;
			getJPanelCanvas().repaint();
		}
	}

	private void jPanelCanvas_mousePressed(MouseEvent e) {
		// The canvas takes the focus from the table, so Ctrl+X/C/V reach the 編集 menu.
		getJPanelCanvas().requestFocusInWindow();
		pressX = toPointX(e);
		pressY = toPointY(e);
		lastX = pressX;
		lastY = pressY;
		dragIndex = -1;
		// Drawing tools only record the press here; their shape is made on release.
		if (tool != TOOL_POINTER) {
			return;
		}
		int[] point = shapeList.isOnPoint(e.getX(), e.getY());
		if (point[0] >= 0) {
			dragIndex = point[0];
			dragWhich = point[1];
		} else {
			int[] line = shapeList.isOnLine(e.getX(), e.getY());
			if (line[0] >= 0) {
				dragIndex = line[0];
				dragWhich = 4 + line[1];
			} else {
				Object[] in = shapeList.isInShape(e.getX(), e.getY());
				if ((Boolean)in[1]) {
					dragIndex = (Integer)in[0];
					dragWhich = -1;
				}
			}
		}
		// A press on empty canvas leaves the selection as it was.
		if (dragIndex >= 0) {
			select(dragIndex);
		}
	}

	private void jPanelCanvas_mouseDragged(MouseEvent e) {
		double x = toPointX(e);
		double y = toPointY(e);
		getLikeGraphStatusBar().showCoordinate((int)Math.round(x), (int)Math.round(y));
		if (dragIndex < 0) {
			return;
		}
		ShapeData sd = data.elementAt(dragIndex);
		if (dragWhich >= 0) {
			// The point is passed as rounded text, and the shape is rebuilt only when
			// setCoordinate reports a change.
			if (sd.setCoordinate(toText(x), toText(y), dragWhich)) {
				shapeChanged(dragIndex);
			}
		} else {
			// The step is rounded to hundredths, and lastX and lastY advance only by that rounded
			// step, so the rounding never adds up. A move from 10.00 to 10.004 gives dx 0 and no
			// move, and the next event still measures from 10.00.
			double dx = Math.round((x - lastX) * 100.0) / 100.0;
			double dy = Math.round((y - lastY) * 100.0) / 100.0;
			if ((dx != 0.0 || dy != 0.0) && sd.move(dx, dy)) {
				lastX += dx;
				lastY += dy;
				shapeChanged(dragIndex);
			}
		}
		getGraphEditPanelProperty().jTableProperty_Refresh();
	}

	/**
	 * With a drawing tool, the press and release points give the new shape. The polygon tool's
	 * drag gives its first two vertices, its further clicks add vertices, and a double click ends
	 * it.
	 */
	private void jPanelCanvas_mouseReleased(MouseEvent e) {
		// Ends any pointer drag; with the pointer tool no branch below matches, so nothing more
		// happens.
		dragIndex = -1;
		String sx = toText(pressX);
		String sy = toText(pressY);
		String ex = toText(toPointX(e));
		String ey = toText(toPointY(e));
		// A click is a release at the same point after rounding. It adds no line, rectangle,
		// curve, function or new polygon.
		boolean click = sx.equals(ex) && sy.equals(ey);
		ShapeData sd = null;
		if (tool == TOOL_LINE) {
			sd = DefaultShapeData.getLine(sx, sy, ex, ey);
		} else if (tool == TOOL_RECT) {
			sd = DefaultShapeData.getRect(sx, sy, ex, ey);
		} else if (tool == TOOL_POLYGON) {
			int index = indexOf(polygon);
			// Only a polygon still in the document at index 1 or more takes the click. Otherwise
			// the release goes on to start a new polygon, which a plain click does not do.
			if (click && index >= 1) {
				// The first click of a double click has already added a vertex; the second one
				// only ends the polygon.
				if (e.getClickCount() >= 2) {
					polygon = null;
				} else {
					polygon.getCoordinate().add(ex, ey);
					shapeChanged(index);
					getGraphEditPanelProperty().jTableProperty_Refresh();
				}
				return;
			}
			sd = DefaultShapeData.getPolygon(sx, sy, ex, ey);
		} else if (tool == TOOL_ARC) {
			sd = DefaultShapeData.getArc(sx, sy, ex, ey, "0", "90", Arc2D.OPEN);
		} else if (tool == TOOL_CIRCLE) {
			sd = DefaultShapeData.getArc(sx, sy, ex, ey, "0", "360", Arc2D.OPEN);
		} else if (tool == TOOL_QUADCURVE) {
			// The control point (ex, sy) is the corner of the press-release box level with the
			// press.
			sd = DefaultShapeData.getQuadCurve(sx, sy, ex, sy, ex, ey);
		} else if (tool == TOOL_CUBICCURVE) {
			sd = DefaultShapeData.getCubicCurve(sx, sy, ex, sy, sx, ey, ex, ey);
		} else if (tool == TOOL_FUNCTION) {
			double x = toPointX(e);
			// The expression "x" gets the two x values in rising order, so dragging right to left
			// gives the same range.
			sd = DefaultShapeData.getFunction("x", toText(Math.min(pressX, x)), toText(Math.max(pressX, x)));
		} else if (tool == TOOL_LABEL) {
			// Labels and dot labels are added at the release point on any release, click or drag.
			addShape(DefaultShapeData.getLabel(ex, ey, "\"A\"", 1));
		} else if (tool == TOOL_DOTLABEL) {
			addShape(DefaultShapeData.getDotlabel(ex, ey, "\"A\"", 1));
		} else if (tool == TOOL_REGULARPOLYGON) {
			showRegularPolygonDialog();
		}
		// A new shape from the polygon tool becomes the one that later clicks extend.
		if (sd != null && !click) {
			addShape(sd);
			if (tool == TOOL_POLYGON) {
				polygon = sd;
			}
		}
	}

	/**
	 * プレビュー shows the polygon on the canvas while the dialog is open; OK keeps it, Cancel
	 * removes it.
	 */
	private void showRegularPolygonDialog() {
		final RegularPolygonPanel panel = new RegularPolygonPanel();
		// A one-element array lets the anonymous listener replace the preview shape.
		final ShapeData[] preview = new ShapeData[1];
		panel.jButtonPreview_addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Each プレビュー press replaces the earlier preview rather than adding another.
				if (indexOf(preview[0]) >= 1) {
					shapeList.remove(indexOf(preview[0]));
				}
				preview[0] = panel.getShapeData();
				shapeList.add(preview[0]);
				redraw();
			}
		});
		JOptionPane pane = new JOptionPane(panel, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION, Image.getregularpolygon());
		JDialog dialog = pane.createDialog(this, TOOL_NAMES[TOOL_REGULARPOLYGON]);
		// Beside the canvas rather than over it, so the preview can be seen.
		if (getJScrollPaneCanvas().isShowing()) {
			Point p = getJScrollPaneCanvas().getLocationOnScreen();
			dialog.setLocation(p.x + getJScrollPaneCanvas().getWidth(), p.y);
		}
		dialog.setVisible(true);
		dialog.dispose();
		// Any preview is removed once the dialog closes; OK then adds a fresh shape from the
		// panel's current values.
		if (indexOf(preview[0]) >= 1) {
			shapeList.remove(indexOf(preview[0]));
		}
		// getValue holds an Integer only when a button was pressed, so closing the dialog any
		// other way counts as Cancel.
		if (Integer.valueOf(JOptionPane.OK_OPTION).equals(pane.getValue())) {
			addShape(panel.getShapeData());
		} else {
			redraw();
		}
	}

	/* ### Swing 関連 ### */

	private JToolBar jToolBarShape = null;
	private JToolBar getJToolBarShape() {
		if (jToolBarShape == null) {
			jToolBarShape = new JToolBar(SwingConstants.VERTICAL);
			ButtonGroup group = new ButtonGroup();
			javax.swing.Icon[] icons = {Image.getPointerHS(), Image.getline(), Image.getrect(), Image.getpolygon(),
				Image.getregularpolygon(), Image.getarc(), Image.getcircle(), Image.getquadcurve(),
				Image.getcubiccurve(), Image.getfunction(), Image.getlabel(), Image.getdotlabel()};
			for (int i = 0; i <= icons.length - 1; i++) {
				final int t = i;
				// Only the pointer button starts selected, matching the initial value of tool.
				JToggleButton button = new JToggleButton(icons[i], i == TOOL_POINTER);
				button.setToolTipText(TOOL_NAMES[i]);
				button.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						tool = t;
						// Switching tools ends any polygon still being built.
						polygon = null;
					}
				});
				group.add(button);
				jToolBarShape.add(button);
			}
		}
		return jToolBarShape;
	}

	private JPanel jPanelCanvas = null;
	private JPanel getJPanelCanvas() {
		if (jPanelCanvas == null) {
			jPanelCanvas = new JPanel() {
				private static final long serialVersionUID = 1L;

				@Override
				protected void paintComponent(Graphics g) {
					super.paintComponent(g);
					// Paints on a copy of the Graphics, so settings ShapeList changes on it stay
					// out of the rest of the painting.
					shapeList.draw((Graphics2D)g.create(), getLikeGraphStatusBar().getMagnifyingPower(), highlightIndex);
				}
			};
			MouseAdapter mouse = new MouseAdapter() {
				@Override
				public void mouseMoved(MouseEvent e) {
					jPanelCanvas_mouseMoved(e);
				}

				@Override
				public void mousePressed(MouseEvent e) {
					jPanelCanvas_mousePressed(e);
				}

				@Override
				public void mouseDragged(MouseEvent e) {
					jPanelCanvas_mouseDragged(e);
				}

				@Override
				public void mouseReleased(MouseEvent e) {
					jPanelCanvas_mouseReleased(e);
				}
			};
			jPanelCanvas.addMouseListener(mouse);
			jPanelCanvas.addMouseMotionListener(mouse);
		}
		return jPanelCanvas;
	}

	private NULLPanel nullPanel = null;
	private NULLPanel getNULLPanel() {
		if (nullPanel == null) {
			nullPanel = new NULLPanel();
		}
		return nullPanel;
	}

	private JScrollPane jScrollPaneCanvas = null;
	private JScrollPane getJScrollPaneCanvas() {
		if (jScrollPaneCanvas == null) {
			jScrollPaneCanvas = new JScrollPane(getJPanelCanvas());
		}
		return jScrollPaneCanvas;
	}

	private GraphEditPanelProperty graphEditPanelProperty = null;
	private GraphEditPanelProperty getGraphEditPanelProperty() {
		if (graphEditPanelProperty == null) {
			// Built on first use from data, so data must be set by then; the constructor sets it
			// before initialize() gets here.
			graphEditPanelProperty = new GraphEditPanelProperty(data);
			selectedShape = data.lastElement();
			highlightIndex = data.size() - 1;
			graphEditPanelProperty.jComboBoxShape_addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// The combo box items are the ShapeData objects themselves.
						selectedShape = (ShapeData)e.getItem();
						highlightIndex = selectedIndex();
						getJPanelCanvas().repaint();
					}
				}
			});
			// Every edit in the table redraws its shape; an edit of the canvas lays out them all.
			graphEditPanelProperty.setAbstractAction(new AbstractAction() {
				public void action(int i) {
					shapeChanged(i);
				}
			});
		}
		return graphEditPanelProperty;
	}

	private GraphEditPanelFavorite graphEditPanelFavorite = null;
	private GraphEditPanelFavorite getGraphEditPanelFavorite() {
		if (graphEditPanelFavorite == null) {
			graphEditPanelFavorite = new GraphEditPanelFavorite();
		}
		return graphEditPanelFavorite;
	}

	private JSplitPane jSplitPaneSide = null;
	private JSplitPane getJSplitPaneSide() {
		if (jSplitPaneSide == null) {
			jSplitPaneSide = new JSplitPane(JSplitPane.VERTICAL_SPLIT, getGraphEditPanelProperty(), getGraphEditPanelFavorite());
			// The property panel takes three quarters of any extra height.
			jSplitPaneSide.setResizeWeight(0.75);
		}
		return jSplitPaneSide;
	}

	private JSplitPane jSplitPaneMain = null;
	private JSplitPane getJSplitPaneMain() {
		if (jSplitPaneMain == null) {
			jSplitPaneMain = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, getJScrollPaneCanvas(), getJSplitPaneSide());
			// All extra width goes to the canvas.
			jSplitPaneMain.setResizeWeight(1.0);
		}
		return jSplitPaneMain;
	}

	private LikeGraphStatusBar likeGraphStatusBar = null;
	private LikeGraphStatusBar getLikeGraphStatusBar() {
		if (likeGraphStatusBar == null) {
			likeGraphStatusBar = new LikeGraphStatusBar();
			likeGraphStatusBar.jSpinnerMagnifyingPower_addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					// A new magnification changes every shape's size on screen, so all of them are
					// rebuilt.
					shapeList.requestCreateShapeAll();
					redraw();
				}
			});
		}
		return likeGraphStatusBar;
	}

	private void initialize() {
		this.setLayout(new BorderLayout());
		this.add(getJToolBarShape(), BorderLayout.WEST);
		this.add(getJSplitPaneMain(), BorderLayout.CENTER);
		this.add(getLikeGraphStatusBar(), BorderLayout.SOUTH);
	}

	/**
	 * @param file the document to open, null for a new one. A path that holds no document starts
	 * a new document that is saved there.
	 */
	public GraphEditPanel(File file) {
		super();
		ShapeDataList d = file == null ? null : new ShapeDataList(file);
		// read is true for no file and for a file that holds a document. Otherwise a new document
		// is started, but file is kept, so saving writes to that path.
		boolean read = d == null || isDocument(d);
		this.data = read && d != null ? d : new ShapeDataList(null);
		this.shapeList = new ShapeList(this.data);
		this.file = file;
		initialize();
		redraw();
		if (!read) {
			getLikeGraphStatusBar().showMessage(Image.getWarningHS(), file.getName() + " はドキュメントとして読み込めませんでした。新規作成します。");
		}
	}
}
