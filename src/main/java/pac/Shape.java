/*
 * Turns one ShapeData, given in drawing units, into java.awt geometry in panel space, paints it
 * with Graphics2D and answers mouse hit tests against it. createShape parses the data through
 * ShapeData.getShapeDoubleData and passes the result, by type, to one private builder. That
 * builder fills a ShapeDrawData with fill layers, outline layers, text runs, selection handles and
 * a rotation. draw and the three hit tests read only that cached ShapeDrawData and the ShapeData
 * stored with it. Until a createShape call succeeds, draw paints nothing and the hit tests report
 * no hit. The hit tests undo the rotation on the mouse point and compare it with the unrotated
 * geometry, within 4 panel units.
 */
package pac;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.QuadCurve2D;
import java.awt.geom.Rectangle2D;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * Caches the panel geometry built from one ShapeData. The created field marks the cache as
 * current: createShape does nothing while it is set, and requestCreateShape clears it.
 */
public final class Shape {

	/**
	 * Geometry from the last successful createShape, or null before one or after parsing reported
	 * a message; draw and the hit tests return at once while it is null.
	 */
	private ShapeDrawData drawData = null;

	/**
	 * ShapeData from the last createShape call; draw reads its colors, strokes and visibility
	 * flags by layer index, and the hit tests read its type.
	 */
	private ShapeData data = null;

	private boolean created = false;

	public boolean isCreated() {
		return this.created;
	}

	/**
	 * Callers must clear the flag whenever the data, view bounds or magnification change, since
	 * createShape otherwise returns null and keeps the old geometry.
	 */
	public void requestCreateShape() {
		this.created = false;
	}

	/**
	 * Rebuilds the panel geometry for the current view bounds and returns the parsed data. It
	 * returns null, doing nothing, when the cache is current. If parsing reports a message,
	 * drawData is left null and created stays false, so the next call tries again.
	 */
	public ShapeDoubleData createShape(ShapeData data, double magnifying,
			double minX, double minY, double maxX, double maxY) {
		if (this.created) {
			return null;
		}
		// drawData is cleared before parsing, so a parse that fails leaves no stale geometry to
		// draw or hit-test.
		this.data = data;
		this.drawData = null;
		ShapeDoubleData doubleData = ShapeData.getShapeDoubleData(data);
		if (doubleData.message != null) {
			return doubleData;
		}
		// An unrecognised type leaves drawData null yet still marks the cache current, so such a
		// shape stays invisible until requestCreateShape is called.
		int type = data.getType();
		// The canvas ignores the view bounds passed in and uses coordinates 0 and 1 as its own extent.
		if (type == DefaultShapeData.TYPE_CANVAS) {
			this.drawData = setCanvas(data, doubleData, magnifying,
					doubleData.coordinate.elementAt(0).x,
					doubleData.coordinate.elementAt(0).y,
					doubleData.coordinate.elementAt(1).x,
					doubleData.coordinate.elementAt(1).y);
		} else if (type == DefaultShapeData.TYPE_LINE) {
			this.drawData = setLine(data, doubleData, magnifying, minX, minY,
					maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_RECT) {
			this.drawData = setRect(data, doubleData, magnifying, minX, minY,
					maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_POLYGON) {
			this.drawData = setPolygon(data, doubleData, magnifying, minX,
					minY, maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_ARC) {
			this.drawData = setArc(data, doubleData, magnifying, minX, minY,
					maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_QUADCURVE) {
			this.drawData = setQuadCurve(data, doubleData, magnifying, minX,
					minY, maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_CUBICCURVE) {
			this.drawData = setCubicCurve(data, doubleData, magnifying, minX,
					minY, maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_FUNCTION) {
			this.drawData = setFunction(data, doubleData, magnifying, minX,
					minY, maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_LABEL) {
			this.drawData = setLabel(data, doubleData, magnifying, minX, minY,
					maxX, maxY);
		} else if (type == DefaultShapeData.TYPE_DOTLABEL) {
			this.drawData = setDotlabel(data, doubleData, magnifying, minX,
					minY, maxX, maxY);
		}
		this.created = true;
		return doubleData;
	}

	/**
	 * Paints the cached geometry in four passes: fills, then outlines, then text, then selection
	 * handles when selected, so each pass covers the earlier ones. Inside a pass, layers run from
	 * the last index to the first, so layer 0 ends up on top; for the canvas the axes (outline
	 * layer 0) cover both grids. The magnifying argument is not read here, because the scale is
	 * already part of the cached geometry.
	 */
	public void draw(Graphics2D g2d, double magnifying, boolean selected) {
		if (this.drawData == null) {
			return;
		}
		// The transform is saved and restored at the end so one shape's rotation does not carry
		// over to the next shape drawn on the same Graphics2D; stroke and paint are left as last
		// set.
		AffineTransform saveAT = g2d.getTransform();
		if (this.drawData.affineTransform != null) {
			g2d.transform(this.drawData.affineTransform);
		}
		if (this.drawData.paint != null) {
			for (int i = this.drawData.paint.size() - 1; i >= 0; i--) {
				// Fill layer i is shown only when the paint visibility flag at the same index is
				// set, and uses the paint color at that index, so those arrays must be at least as
				// long as the paint vector.
				if (this.drawData.paint.elementAt(i) != null
						&& this.data.getPaint().getVisible()[i]) {
					g2d.setPaint(this.data.getPaint().getColor()[i]);
					for (int j = this.drawData.paint.elementAt(i).size() - 1; j >= 0; j--) {
						if (this.drawData.paint.elementAt(i).elementAt(j) != null) {
							g2d.fill(this.drawData.paint.elementAt(i)
									.elementAt(j));
						}
					}
				}
			}
		}
		if (this.drawData.line != null) {
			for (int i = this.drawData.line.size() - 1; i >= 0; i--) {
				// Outline layer i takes its stroke, color and visibility flag from index i of the
				// line settings, under the same length rule as the fills.
				if (this.drawData.line.elementAt(i) != null
						&& this.data.getLine().getVisible()[i]) {
					g2d.setStroke(this.data.getLine().getStyle()[i]);
					g2d.setPaint(this.data.getLine().getColor()[i]);
					for (int j = this.drawData.line.elementAt(i).size() - 1; j >= 0; j--) {
						g2d.draw(this.drawData.line.elementAt(i).elementAt(j));
					}
				}
			}
		}
		if (this.drawData.str != null) {
			g2d.setStroke(new BasicStroke(1));
			// Labels use paint setting 0 and the canvas uses paint setting 1, so the canvas needs
			// a second paint entry although its fill vector holds one layer; any other type gets
			// black text.
			if (this.data.getType() == DefaultShapeData.TYPE_LABEL
					|| this.data.getType() == DefaultShapeData.TYPE_DOTLABEL) {
				g2d.setPaint(this.data.getPaint().getColor()[0]);
			} else if (this.data.getType() == DefaultShapeData.TYPE_CANVAS) {
				g2d.setPaint(this.data.getPaint().getColor()[1]);
			} else {
				g2d.setPaint(Color.black);
			}
			for (int i = this.drawData.str.size() - 1; i >= 0; i--) {
				if (this.data.getType() == DefaultShapeData.TYPE_LABEL
						|| this.data.getType() == DefaultShapeData.TYPE_DOTLABEL) {
					if (this.data.getPaint().getVisible()[0]) {
						g2d.drawString(this.drawData.str.elementAt(i),
								this.drawData.strX.elementAt(i).floatValue(),
								this.drawData.strY.elementAt(i).floatValue());
					}
				} else if (this.data.getType() == DefaultShapeData.TYPE_CANVAS) {
					if (this.data.getPaint().getVisible()[1]) {
						g2d.drawString(this.drawData.str.elementAt(i),
								this.drawData.strX.elementAt(i).floatValue(),
								this.drawData.strY.elementAt(i).floatValue());
					}
				} else {
					g2d.drawString(this.drawData.str.elementAt(i),
							this.drawData.strX.elementAt(i).floatValue(),
							this.drawData.strY.elementAt(i).floatValue());
				}
			}
		}
		// selectedPaint shapes are filled white first, then selectedLine shapes are outlined 1
		// unit wide, layer 0 in blue and all later layers in red. The builders add the same handle
		// circles to both, which gives white disks with colored rims.
		if (selected) {
			if (this.drawData.selectedPaint != null) {
				g2d.setStroke(new BasicStroke(1));
				g2d.setPaint(Color.white);
				for (int i = this.drawData.selectedPaint.size() - 1; i >= 0; i--) {
					if (this.drawData.selectedPaint.elementAt(i) != null) {
						for (int j = this.drawData.selectedPaint.elementAt(i)
								.size() - 1; j >= 0; j--) {
							g2d.fill(this.drawData.selectedPaint.elementAt(i)
									.elementAt(j));
						}
					}
				}
			}
			if (this.drawData.selectedLine != null) {
				g2d.setStroke(new BasicStroke(1));
				for (int i = this.drawData.selectedLine.size() - 1; i >= 0; i--) {
					if (this.drawData.selectedLine.elementAt(i) != null) {
						if (i == 0) {
							g2d.setPaint(Color.blue);
						} else {
							g2d.setPaint(Color.red);
						}
						for (int j = this.drawData.selectedLine.elementAt(i)
								.size() - 1; j >= 0; j--) {
							g2d.draw(this.drawData.selectedLine.elementAt(i)
									.elementAt(j));
						}
					}
				}
			}
		}
		g2d.setTransform(saveAT);
	}

	/**
	 * Returns the index of the handle within 4 panel units of the point, or -1. Handles are tested
	 * in a fixed order, so the first match wins when handles overlap. Indices follow the builders'
	 * handle order: for a rectangle or an arc's box, 0 is (minX,minY), 1 (minX,maxY), 2
	 * (maxX,minY) and 3 (maxX,maxY); an arc's start and end points give 8 and 9. Canvas and
	 * function shapes have no handles.
	 */
	public int isOnPoint(double panelX, double panelY) {
		if (this.data == null || this.drawData == null) {
			return -1;
		}
		// Mapping the point through the inverse rotation puts it in the same unrotated frame as
		// the cached geometry; if no inverse exists, the point is used as given.
		if (this.drawData.affineTransform != null) {
			Point2 p = null;
			try {
				//回転
				p = Math2.affineTransform(panelX, panelY,
						this.drawData.affineTransform.createInverse());
			} catch (NoninvertibleTransformException e) {
				//ignored
			} finally {
				if (p != null) {
					panelX = p.x;
					panelY = p.y;
				}
			}
		}
		int type = this.data.getType();
		if (type == DefaultShapeData.TYPE_CANVAS) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_LINE) {
			// Each builder except the label ones puts its main shape in the first element of
			// outline layer 0, and the casts below depend on that.
			Line2D.Double line = (Line2D.Double) this.drawData.line
					.elementAt(0).elementAt(0);
			//p1
			if (Math2.distance(panelX, panelY, line.getX1(), line.getY1()) <= 4) {
				return 0;
			}
			//p2
			if (Math2.distance(panelX, panelY, line.getX2(), line.getY2()) <= 4) {
				return 1;
			}
		} else if (type == DefaultShapeData.TYPE_RECT) {
			Rectangle2D.Double rect = (Rectangle2D.Double) this.drawData.line
					.elementAt(0).elementAt(0);
			//p1
			if (Math2.distance(panelX, panelY, rect.getMinX(), rect.getMinY()) <= 4) {
				return 0;
			}
			//p2
			if (Math2.distance(panelX, panelY, rect.getMinX(), rect.getMaxY()) <= 4) {
				return 1;
			}
			//p3
			if (Math2.distance(panelX, panelY, rect.getMaxX(), rect.getMinY()) <= 4) {
				return 2;
			}
			//p4
			if (Math2.distance(panelX, panelY, rect.getMaxX(), rect.getMaxY()) <= 4) {
				return 3;
			}
		} else if (type == DefaultShapeData.TYPE_POLYGON) {
			// Polygon vertices are stored rounded to int, so a hit is measured from a point up to
			// half a unit away from the centre of the drawn handle.
			Polygon polygon = (Polygon) this.drawData.line.elementAt(0)
					.elementAt(0);
			for (int i = 0; i <= polygon.npoints - 1; i++) {
				if (Math2.distance(panelX, panelY, polygon.xpoints[i],
						polygon.ypoints[i]) <= 4) {
					return i;
				}
			}
		} else if (type == DefaultShapeData.TYPE_ARC) {
			// The framing-box corners are tested before the start and end points, so a corner wins
			// where the two coincide.
			Arc2D.Double arc = (Arc2D.Double) this.drawData.line.elementAt(0)
					.elementAt(0);
			//p1
			if (Math2.distance(panelX, panelY, arc.getMinX(), arc.getMinY()) <= 4) {
				return 0;
			}
			//p2
			if (Math2.distance(panelX, panelY, arc.getMinX(), arc.getMaxY()) <= 4) {
				return 1;
			}
			//p3 
			if (Math2.distance(panelX, panelY, arc.getMaxX(), arc.getMinY()) <= 4) {
				return 2;
			}
			//p4
			if (Math2.distance(panelX, panelY, arc.getMaxX(), arc.getMaxY()) <= 4) {
				return 3;
			}
			//c1
			if (Math2.distance(panelX, panelY, arc.getStartPoint().getX(), arc
					.getStartPoint().getY()) <= 4) {
				return 8;
			}
			//c2
			if (Math2.distance(panelX, panelY, arc.getEndPoint().getX(), arc
					.getEndPoint().getY()) <= 4) {
				return 9;
			}
		} else if (type == DefaultShapeData.TYPE_QUADCURVE) {
			QuadCurve2D.Double quad = (QuadCurve2D.Double) this.drawData.line
					.elementAt(0).elementAt(0);
			//p1
			if (Math2.distance(panelX, panelY, quad.getX1(), quad.getY1()) <= 4) {
				return 0;
			}
			//p2
			if (Math2.distance(panelX, panelY, quad.getCtrlX(), quad.getCtrlY()) <= 4) {
				return 1;
			}
			//p3
			if (Math2.distance(panelX, panelY, quad.getX2(), quad.getY2()) <= 4) {
				return 2;
			}
		} else if (type == DefaultShapeData.TYPE_CUBICCURVE) {
			CubicCurve2D.Double cubic = (CubicCurve2D.Double) this.drawData.line
					.elementAt(0).elementAt(0);
			//p1
			if (Math2.distance(panelX, panelY, cubic.getX1(), cubic.getY1()) <= 4) {
				return 0;
			}
			//p2
			if (Math2.distance(panelX, panelY, cubic.getCtrlX1(),
					cubic.getCtrlY1()) <= 4) {
				return 1;
			}
			//p3
			if (Math2.distance(panelX, panelY, cubic.getCtrlX2(),
					cubic.getCtrlY2()) <= 4) {
				return 2;
			}
			//p4
			if (Math2.distance(panelX, panelY, cubic.getX2(), cubic.getY2()) <= 4) {
				return 3;
			}
		} else if (type == DefaultShapeData.TYPE_FUNCTION) {
			//none
		} else if (type == DefaultShapeData.TYPE_LABEL) {
			// Labels have no outline layer, so the anchor is read as the center of the handle
			// circle in selectedLine layer 0.
			Arc2D.Double arc = (Arc2D.Double) this.drawData.selectedLine
					.elementAt(0).elementAt(0);
			//c1
			if (Math2.distance(panelX, panelY, arc.getCenterX(), arc.getCenterY()) <= 4) {
				return 0;
			}
		} else if (type == DefaultShapeData.TYPE_DOTLABEL) {
			Arc2D.Double arc = (Arc2D.Double) this.drawData.selectedLine
					.elementAt(0).elementAt(0);
			//c1
			if (Math2.distance(panelX, panelY, arc.getCenterX(), arc.getCenterY()) <= 4) {
				return 0;
			}
		}
		return -1;
	}

	/**
	 * Returns which side of a rectangle or of an arc's framing box lies within 4 units of the
	 * point: 0 the minX side, 1 the maxY side, 2 the maxX side, 3 the minY side, or -1. Each
	 * distance test is paired with a range check that keeps the point between that side's two
	 * ends, so a point past a corner along the side's extension is not a hit. All other types
	 * return -1.
	 */
	public int isOnLine(double panelX, double panelY) {
		if (this.data == null || this.drawData == null) {
			return -1;
		}
		// Same inverse rotation as in isOnPoint, with the point left as given when no inverse
		// exists.
		if (this.drawData.affineTransform != null) {
			Point2 p = null;
			try {
				//回転
				p = Math2.affineTransform(panelX, panelY,
						this.drawData.affineTransform.createInverse());
			} catch (NoninvertibleTransformException e) {
				//ignored
			} finally {
				if (p != null) {
					panelX = p.x;
					panelY = p.y;
				}
			}
		}
		int type = this.data.getType();
		if (type == DefaultShapeData.TYPE_CANVAS) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_LINE) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_RECT) {
			Rectangle2D.Double rect = (Rectangle2D.Double) this.drawData.line
					.elementAt(0).elementAt(0);
			if (Math2.distance(panelX, panelY, rect.getMinX(), rect.getMinY(),
					rect.getMinX(), rect.getMaxY()) <= 4
					&& !(panelY < rect.getMinY() || rect.getMaxY() < panelY)) {
				//line1(rect)
				return 0;
			} else if (Math2.distance(panelX, panelY, rect.getMinX(),
					rect.getMaxY(), rect.getMaxX(), rect.getMaxY()) <= 4
					&& !(panelX < rect.getMinX() || rect.getMaxX() < panelX)) {
				//line2(rect)
				return 1;
			} else if (Math2.distance(panelX, panelY, rect.getMaxX(),
					rect.getMaxY(), rect.getMaxX(), rect.getMinY()) <= 4
					&& !(panelY < rect.getMinY() || rect.getMaxY() < panelY)) {
				//line3(rect)
				return 2;
			} else if (Math2.distance(panelX, panelY, rect.getMaxX(),
					rect.getMinY(), rect.getMinX(), rect.getMinY()) <= 4
					&& !(panelX < rect.getMinX() || rect.getMaxX() < panelX)) {
				//line4(rect)
				return 3;
			}
		} else if (type == DefaultShapeData.TYPE_POLYGON) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_ARC) {
			Arc2D.Double arc = (Arc2D.Double) this.drawData.line.elementAt(0)
					.elementAt(0);
			if (Math2.distance(panelX, panelY, arc.getMinX(), arc.getMinY(),
					arc.getMinX(), arc.getMaxY()) <= 4
					&& !(panelY < arc.getMinY() || arc.getMaxY() < panelY)) {
				//line1(rect)
				return 0;
			} else if (Math2.distance(panelX, panelY, arc.getMinX(),
					arc.getMaxY(), arc.getMaxX(), arc.getMaxY()) <= 4
					&& !(panelX < arc.getMinX() || arc.getMaxX() < panelX)) {
				//line2(rect)
				return 1;
			} else if (Math2.distance(panelX, panelY, arc.getMaxX(),
					arc.getMaxY(), arc.getMaxX(), arc.getMinY()) <= 4
					&& !(panelY < arc.getMinY() || arc.getMaxY() < panelY)) {
				//line3(rect)
				return 2;
			} else if (Math2.distance(panelX, panelY, arc.getMaxX(),
					arc.getMinY(), arc.getMinX(), arc.getMinY()) <= 4
					&& !(panelX < arc.getMinX() || arc.getMaxX() < panelX)) {
				//line4(rect)
				return 3;
			}
		} else if (type == DefaultShapeData.TYPE_QUADCURVE) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_CUBICCURVE) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_FUNCTION) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_LABEL) {
			return -1;
		} else if (type == DefaultShapeData.TYPE_DOTLABEL) {
			return -1;
		}
		return -1;
	}

	/**
	 * True when the point lies within 4 units of a line shape, or inside the area of a rectangle,
	 * polygon, arc or curve; canvas, function and label types never count.
	 */
	public boolean isInShape(double panelX, double panelY) {
		if (this.data == null || this.drawData == null) {
			return false;
		}
		if (this.drawData.affineTransform != null) {
			Point2 p = null;
			try {
				//回転
				p = Math2.affineTransform(panelX, panelY,
						this.drawData.affineTransform.createInverse());
			} catch (NoninvertibleTransformException e) {
				//ignored
			} finally {
				if (p != null) {
					panelX = p.x;
					panelY = p.y;
				}
			}
		}
		int type = this.data.getType();
		if (type == DefaultShapeData.TYPE_CANVAS) {
			return false;
		} else if (type == DefaultShapeData.TYPE_LINE) {
			Line2D.Double line = (Line2D.Double) this.drawData.line
					.elementAt(0).elementAt(0);
			// Besides the distance test, the four checks reject a point that lies wholly to one
			// side of both endpoints, which keeps hits inside the segment's bounding box.
			if (Math2.distance(panelX, panelY, line.getX1(), line.getY1(),
					line.getX2(), line.getY2()) <= 4
					&& !(panelX < line.getX1() && panelX < line.getX2())
					&& !(panelY < line.getY1() && panelY < line.getY2())
					&& !(line.getX1() < panelX && line.getX2() < panelX)
					&& !(line.getY1() < panelY && line.getY2() < panelY)) {
				return true;
			}
		} else if (type == DefaultShapeData.TYPE_RECT
				|| type == DefaultShapeData.TYPE_POLYGON
				|| type == DefaultShapeData.TYPE_ARC
				|| type == DefaultShapeData.TYPE_QUADCURVE
				|| type == DefaultShapeData.TYPE_CUBICCURVE) {
			// contains works on the unrotated shape with its own area rules; for an arc, the
			// enclosed area depends on the closure type taken from option 0.
			java.awt.Shape s = this.drawData.line.elementAt(0).elementAt(0);
			if (s.contains(panelX, panelY)) {
				return true;
			}
		} else if (type == DefaultShapeData.TYPE_FUNCTION) {
			return false;
		} else if (type == DefaultShapeData.TYPE_LABEL) {
			return false;
		} else if (type == DefaultShapeData.TYPE_DOTLABEL) {
			return false;
		}
		return false;
	}

	/**
	 * Builds the canvas within the bounds it is given. Coordinate 2 sets the spacing of number
	 * labels, and coordinates 3 and 4 the spacing of two grid layers, each with separate x and y
	 * steps; a step of zero or less turns that part off. Outline layer 0 holds the axes, layer 1
	 * the first grid and layer 2 the second; fill layer 0 is a rectangle over the whole area.
	 */
	private static ShapeDrawData setCanvas(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		drawData.str = new Vector<String>();
		drawData.strX = new Vector<Float>();
		drawData.strY = new Vector<Float>();
		double num = doubleData.coordinate.elementAt(2).x;
		if (0 < num) {
			// Ticks step outward from zero in both directions so they line up with the origin, not
			// with minX. The 0 < num guard matters: a zero step would never advance and a negative
			// one would never end. Example: num = 2, minX = -5, maxX = 5 gives labels -2.0, -4.0,
			// then 2.0, 4.0 from the next loop. Each step is rounded to 15 significant digits, so
			// the noise of repeated sums (0.1 three times is 0.30000000000000004) neither shows in
			// a label nor drops the tick at the end of the range.
			for (double x = 0 - num; minX <= x; x = new BigDecimal(x - num).round(new MathContext(15)).doubleValue()) {
				drawData.str.add(String.valueOf(x));
				// Each label is measured with a JLabel's preferred size and shifted left by its
				// width and down by its height, so x-axis numbers sit below and to the left of
				// their tick.
				JLabel label = new JLabel(drawData.str.lastElement());
				drawData.strX.add((float) ShapeList.toPanelPointX(minX, x,
						magnifying) - label.getPreferredSize().width);
				drawData.strY.add((float) ShapeList.toPanelPointY(maxY, 0,
						magnifying) + label.getPreferredSize().height);
			}
			for (double x = 0 + num; x <= maxX; x = new BigDecimal(x + num).round(new MathContext(15)).doubleValue()) {
				drawData.str.add(String.valueOf(x));
				JLabel label = new JLabel(drawData.str.lastElement());
				drawData.strX.add((float) ShapeList.toPanelPointX(minX, x,
						magnifying) - label.getPreferredSize().width);
				drawData.strY.add((float) ShapeList.toPanelPointY(maxY, 0,
						magnifying) + label.getPreferredSize().height);
			}
		}
		num = doubleData.coordinate.elementAt(2).y;
		if (0 < num) {
			for (double y = 0 - num; minY <= y; y = new BigDecimal(y - num).round(new MathContext(15)).doubleValue()) {
				// y-axis labels all share x = 0 and are shifted by the same size rule, so they sit
				// just left of the vertical axis.
				drawData.str.add(String.valueOf(y));
				JLabel label = new JLabel(drawData.str.lastElement());
				drawData.strX.add((float) ShapeList.toPanelPointX(minX, 0,
						magnifying) - label.getPreferredSize().width);
				drawData.strY.add((float) ShapeList.toPanelPointY(maxY, y,
						magnifying) + label.getPreferredSize().height);
			}
			for (double y = 0 + num; y <= maxY; y = new BigDecimal(y + num).round(new MathContext(15)).doubleValue()) {
				drawData.str.add(String.valueOf(y));
				JLabel label = new JLabel(drawData.str.lastElement());
				drawData.strX.add((float) ShapeList.toPanelPointX(minX, 0,
						magnifying) - label.getPreferredSize().width);
				drawData.strY.add((float) ShapeList.toPanelPointY(maxY, y,
						magnifying) + label.getPreferredSize().height);
			}
		}
		// Both label loops start one step away from zero, so the origin label "0.0" is added once
		// here, and only when the origin lies inside the bounds.
		if (minX <= 0 && 0 <= maxX && minY <= 0 && 0 <= maxY) {
			double x = 0;
			drawData.str.add(String.valueOf(x));
			JLabel label = new JLabel(drawData.str.lastElement());
			drawData.strX.add((float) ShapeList.toPanelPointX(minX, x, magnifying)
					- label.getPreferredSize().width);
			drawData.strY.add((float) ShapeList.toPanelPointY(maxY, x, magnifying)
					+ label.getPreferredSize().height);
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		// The axes are a horizontal line at y = 0 across the whole x range and a vertical line at
		// x = 0 across the whole y range; both are built even when zero lies outside the bounds.
		shape0.add(new Line2D.Double(ShapeList.toPanelPointX(minX, minX,
				magnifying), ShapeList.toPanelPointY(maxY, 0, magnifying),
				ShapeList.toPanelPointX(minX, maxX, magnifying),
				ShapeList.toPanelPointY(maxY, 0, magnifying)));
		shape0.add(new Line2D.Double(ShapeList.toPanelPointX(minX, 0, magnifying),
				ShapeList.toPanelPointY(maxY, minY, magnifying),
				ShapeList.toPanelPointX(minX, 0, magnifying),
				ShapeList.toPanelPointY(maxY, maxY, magnifying)));
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		num = doubleData.coordinate.elementAt(3).x;
		if (0 < num) {
			// Vertical grid lines step outward from zero, like the labels, and each spans the
			// whole y range.
			for (double x = 0 - num; minX <= x; x += 0 - num) {
				shape1.add(new Line2D.Double(ShapeList.toPanelPointX(minX, x,
						magnifying), ShapeList.toPanelPointY(maxY, minY,
						magnifying), ShapeList.toPanelPointX(minX, x, magnifying),
						ShapeList.toPanelPointY(maxY, maxY, magnifying)));
			}
			for (double x = 0 + num; x <= maxX; x += 0 + num) {
				shape1.add(new Line2D.Double(ShapeList.toPanelPointX(minX, x,
						magnifying), ShapeList.toPanelPointY(maxY, minY,
						magnifying), ShapeList.toPanelPointX(minX, x, magnifying),
						ShapeList.toPanelPointY(maxY, maxY, magnifying)));
			}
		}
		num = doubleData.coordinate.elementAt(3).y;
		if (0 < num) {
			// Horizontal grid lines step outward from zero and each spans the whole x range.
			for (double y = 0 - num; minY <= y; y += 0 - num) {
				shape1.add(new Line2D.Double(ShapeList.toPanelPointX(minX,
						minX, magnifying), ShapeList.toPanelPointY(maxY, y,
						magnifying), ShapeList.toPanelPointX(minX, maxX,
						magnifying), ShapeList.toPanelPointY(maxY, y, magnifying)));
			}
			for (double y = 0 + num; y <= maxY; y += 0 + num) {
				shape1.add(new Line2D.Double(ShapeList.toPanelPointX(minX,
						minX, magnifying), ShapeList.toPanelPointY(maxY, y,
						magnifying), ShapeList.toPanelPointX(minX, maxX,
						magnifying), ShapeList.toPanelPointY(maxY, y, magnifying)));
			}
		}
		// The second grid layer takes its steps from coordinate 4 and has the same layout as the
		// first.
		Vector<java.awt.Shape> shape2 = new Vector<java.awt.Shape>();
		num = doubleData.coordinate.elementAt(4).x;
		if (0 < num) {
			for (double x = 0 - num; minX <= x; x += 0 - num) {
				shape2.add(new Line2D.Double(ShapeList.toPanelPointX(minX, x,
						magnifying), ShapeList.toPanelPointY(maxY, minY,
						magnifying), ShapeList.toPanelPointX(minX, x, magnifying),
						ShapeList.toPanelPointY(maxY, maxY, magnifying)));
			}
			for (double x = 0 + num; x <= maxX; x += 0 + num) {
				shape2.add(new Line2D.Double(ShapeList.toPanelPointX(minX, x,
						magnifying), ShapeList.toPanelPointY(maxY, minY,
						magnifying), ShapeList.toPanelPointX(minX, x, magnifying),
						ShapeList.toPanelPointY(maxY, maxY, magnifying)));
			}
		}
		num = doubleData.coordinate.elementAt(4).y;
		if (0 < num) {
			for (double y = 0 - num; minY <= y; y += 0 - num) {
				shape2.add(new Line2D.Double(ShapeList.toPanelPointX(minX,
						minX, magnifying), ShapeList.toPanelPointY(maxY, y,
						magnifying), ShapeList.toPanelPointX(minX, maxX,
						magnifying), ShapeList.toPanelPointY(maxY, y, magnifying)));
			}
			for (double y = 0 + num; y <= maxY; y += 0 + num) {
				shape2.add(new Line2D.Double(ShapeList.toPanelPointX(minX,
						minX, magnifying), ShapeList.toPanelPointY(maxY, y,
						magnifying), ShapeList.toPanelPointX(minX, maxX,
						magnifying), ShapeList.toPanelPointY(maxY, y, magnifying)));
			}
		}
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		drawData.line.add(shape0);
		drawData.line.add(shape1);
		drawData.line.add(shape2);
		Vector<java.awt.Shape> shape3 = new Vector<java.awt.Shape>();
		// (minX, maxY) gives the rectangle's origin and (maxX, minY) the opposite corner, from
		// which w and h are taken.
		double x = ShapeList.toPanelPointX(minX, minX, magnifying);
		double y = ShapeList.toPanelPointY(maxY, maxY, magnifying);
		double w = ShapeList.toPanelPointX(minX, maxX, magnifying) - x;
		double h = ShapeList.toPanelPointY(maxY, minY, magnifying) - y;
		shape3.add(new Rectangle2D.Double(x, y, w, h));
		drawData.paint = new Vector<Vector<java.awt.Shape>>();
		drawData.paint.add(shape3);
		return drawData;
	}

	/**
	 * Builds a segment between coordinates 0 and 1, with a handle circle of radius 4 (the hit
	 * tolerance) at each end, numbered 0 and 1 as in isOnPoint. As in every builder except the
	 * canvas, the rotation turns by rotate[0] degrees, negated and converted to radians, about the
	 * panel position of (rotate[1], rotate[2]); for example, rotate[0] = 90 gives an angle of
	 * -π/2.
	 */
	private static ShapeDrawData setLine(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2[] p = { new Point2(ShapeList.toPanelPointX(minX,
				doubleData.coordinate.elementAt(0).x, magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.coordinate
						.elementAt(0).y, magnifying)),
				new Point2(ShapeList.toPanelPointX(minX,
						doubleData.coordinate.elementAt(1).x, magnifying),
						ShapeList.toPanelPointY(maxY, doubleData.coordinate
								.elementAt(1).y, magnifying)) };
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		shape0.add(new Line2D.Double(p[0].x, p[0].y, p[1].x, p[1].y));
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		drawData.line.add(shape0);
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		for (int i = 0; i <= p.length - 1; i++) {
			shape1.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
					Arc2D.OPEN));
		}
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape1);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		// The same handle vector serves as fill layer 0 and outline layer 0, so selected handles
		// show as white disks with blue rims.
		drawData.selectedLine.add(shape1);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Builds an axis-aligned rectangle from two opposite corners given in any order; it is both
	 * the outline and the fill, and a handle sits at each of the four corners.
	 */
	private static ShapeDrawData setRect(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2[] p = { new Point2(ShapeList.toPanelPointX(minX,
				doubleData.coordinate.elementAt(0).x, magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.coordinate
						.elementAt(0).y, magnifying)),
				new Point2(ShapeList.toPanelPointX(minX,
						doubleData.coordinate.elementAt(1).x, magnifying),
						ShapeList.toPanelPointY(maxY, doubleData.coordinate
								.elementAt(1).y, magnifying)) };
		// Swapping puts the smaller x and y in p[0], so width and height are never negative; a
		// Rectangle2D with negative size would be empty. Example: corners at panel x 50 and 20
		// become x 20 with width 30.
		if (p[1].x < p[0].x) {
			double w = p[0].x;
			p[0].x = p[1].x;
			p[1].x = w;
		}
		if (p[1].y < p[0].y) {
			double w = p[0].y;
			p[0].y = p[1].y;
			p[1].y = w;
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		shape0.add(new Rectangle2D.Double(p[0].x, p[0].y, p[1].x - p[0].x,
				p[1].y - p[0].y));
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		// The outline and fill layers hold the very same vector, so the rectangle is filled and
		// outlined with one geometry.
		drawData.line.add(shape0);
		drawData.paint = new Vector<Vector<java.awt.Shape>>();
		drawData.paint.add(shape0);
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		// i picks the x and j the y, so with two corners the handles come out as (minX,minY),
		// (minX,maxY), (maxX,minY) and (maxX,maxY), the order isOnPoint reports as 0 to 3.
		for (int i = 0; i <= p.length - 1; i++) {
			for (int j = 0; j <= p.length - 1; j++) {
				shape1.add(new Arc2D.Double(p[i].x - 4, p[j].y - 4, 8, 8, 0,
						360, Arc2D.OPEN));
			}
		}
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape1);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedLine.add(shape1);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Builds a closed polygon through every coordinate in order, used as both outline and fill,
	 * with one handle for each vertex.
	 */
	private static ShapeDrawData setPolygon(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2[] p = new Point2[doubleData.coordinate.size()];
		for (int i = 0; i <= p.length - 1; i++) {
			p[i] = new Point2(ShapeList.toPanelPointX(minX,
					doubleData.coordinate.elementAt(i).x, magnifying),
					ShapeList.toPanelPointY(maxY,
							doubleData.coordinate.elementAt(i).y, magnifying));
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		int[] xpoints = new int[p.length];
		int[] ypoints = new int[p.length];
		for (int i = 0; i <= p.length - 1; i++) {
			// Adding 0.5 before the cast rounds non-negative values to the nearest int, for
			// example 10.5 to 11 and 10.4 to 10, because java.awt.Polygon stores int vertices.
			xpoints[i] = (int) (p[i].x + 0.5);
			ypoints[i] = (int) (p[i].y + 0.5);
		}
		shape0.add(new Polygon(xpoints, ypoints, p.length));
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		drawData.line.add(shape0);
		drawData.paint = new Vector<Vector<java.awt.Shape>>();
		drawData.paint.add(shape0);
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		// Handles sit on the unrounded points, and handle i belongs to vertex i, the index
		// isOnPoint returns for that vertex.
		for (int i = 0; i <= p.length - 1; i++) {
			shape1.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
					Arc2D.OPEN));
		}
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape1);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedLine.add(shape1);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Builds an elliptical arc inside the box spanned by coordinates 0 and 1, ordered as in
	 * setRect. When selected, it shows corner handles and the box outline in blue, and start and
	 * end handles in red.
	 */
	private static ShapeDrawData setArc(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2[] p = new Point2[doubleData.coordinate.size()];
		for (int i = 0; i <= p.length - 1; i++) {
			p[i] = new Point2(ShapeList.toPanelPointX(minX,
					doubleData.coordinate.elementAt(i).x, magnifying),
					ShapeList.toPanelPointY(maxY,
							doubleData.coordinate.elementAt(i).y, magnifying));
		}
		if (p[1].x < p[0].x) {
			double w = p[0].x;
			p[0].x = p[1].x;
			p[1].x = w;
		}
		if (p[1].y < p[0].y) {
			double w = p[0].y;
			p[0].y = p[1].y;
			p[1].y = w;
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		// The start angle is num 0 and the extent is num 1 minus num 0, both in degrees; for
		// example, 30 and 120 give an arc that starts at 30° and sweeps 90°. option 0 is passed as
		// the Arc2D closure type.
		shape0.add(new Arc2D.Double(p[0].x, p[0].y, p[1].x - p[0].x, p[1].y
				- p[0].y, doubleData.num.elementAt(0), doubleData.num
				.elementAt(1) - doubleData.num.elementAt(0),
				data.getOption()[0]));
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		drawData.line.add(shape0);
		drawData.paint = new Vector<Vector<java.awt.Shape>>();
		drawData.paint.add(shape0);
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		Vector<java.awt.Shape> shape2 = new Vector<java.awt.Shape>();
		// Each corner handle object goes into both shape1 (filled) and shape2 (outlined), in the
		// same corner order as for a rectangle.
		for (int i = 0; i <= p.length - 1; i++) {
			for (int j = 0; j <= p.length - 1; j++) {
				java.awt.Shape s = new Arc2D.Double(p[i].x - 4, p[j].y - 4, 8,
						8, 0, 360, Arc2D.OPEN);
				shape1.add(s);
				shape2.add(s);
			}
		}
		// The four sides of the framing box are each shortened by 4 at both ends, so they stop at
		// the rims of the corner handles instead of crossing them.
		shape2.add(new Line2D.Double(p[0].x, p[0].y + 4, p[0].x, p[1].y - 4));
		shape2.add(new Line2D.Double(p[0].x + 4, p[1].y, p[1].x - 4, p[1].y));
		shape2.add(new Line2D.Double(p[1].x, p[1].y - 4, p[1].x, p[0].y + 4));
		shape2.add(new Line2D.Double(p[1].x - 4, p[0].y, p[0].x + 4, p[0].y));
		Vector<java.awt.Shape> shape3 = new Vector<java.awt.Shape>();
		// Handles at the arc's start and end points form a second layer, which draw outlines in
		// red and isOnPoint reports as 8 and 9.
		java.awt.Shape s0 = new Arc2D.Double(((Arc2D.Double) shape0
				.elementAt(0)).getStartPoint().getX() - 4, ((Arc2D.Double) shape0
				.elementAt(0)).getStartPoint().getY() - 4, 8, 8, 0, 360,
				Arc2D.OPEN);
		java.awt.Shape s1 = new Arc2D.Double(((Arc2D.Double) shape0
				.elementAt(0)).getEndPoint().getX() - 4, ((Arc2D.Double) shape0
				.elementAt(0)).getEndPoint().getY() - 4, 8, 8, 0, 360,
				Arc2D.OPEN);
		shape3.add(s0);
		shape3.add(s1);
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape1);
		drawData.selectedPaint.add(shape3);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedLine.add(shape2);
		drawData.selectedLine.add(shape3);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Builds a quadratic curve from coordinates 0, 1 and 2, with 1 as the control point, so at
	 * least three coordinates are needed; the curve is both outline and fill.
	 */
	private static ShapeDrawData setQuadCurve(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2[] p = new Point2[doubleData.coordinate.size()];
		for (int i = 0; i <= p.length - 1; i++) {
			p[i] = new Point2(ShapeList.toPanelPointX(minX,
					doubleData.coordinate.elementAt(i).x, magnifying),
					ShapeList.toPanelPointY(maxY,
							doubleData.coordinate.elementAt(i).y, magnifying));
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		shape0.add(new QuadCurve2D.Double(p[0].x, p[0].y, p[1].x, p[1].y,
				p[2].x, p[2].y));
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		drawData.line.add(shape0);
		drawData.paint = new Vector<Vector<java.awt.Shape>>();
		drawData.paint.add(shape0);
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		Vector<java.awt.Shape> shape2 = new Vector<java.awt.Shape>();
		// The end handles form layer 0 (blue rims) and the control handle forms layer 1 (red
		// rims); isOnPoint numbers them 0 for the start, 1 for the control and 2 for the end.
		int i = 0;
		shape1.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
				Arc2D.OPEN));
		i = 2;
		shape1.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
				Arc2D.OPEN));
		i = 1;
		shape2.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
				Arc2D.OPEN));
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape1);
		drawData.selectedPaint.add(shape2);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedLine.add(shape1);
		drawData.selectedLine.add(shape2);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Builds a cubic curve from coordinates 0 to 3, with 1 and 2 as control points, so at least
	 * four coordinates are needed; the curve is both outline and fill.
	 */
	private static ShapeDrawData setCubicCurve(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2[] p = new Point2[doubleData.coordinate.size()];
		for (int i = 0; i <= p.length - 1; i++) {
			p[i] = new Point2(ShapeList.toPanelPointX(minX,
					doubleData.coordinate.elementAt(i).x, magnifying),
					ShapeList.toPanelPointY(maxY,
							doubleData.coordinate.elementAt(i).y, magnifying));
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		shape0.add(new CubicCurve2D.Double(p[0].x, p[0].y, p[1].x, p[1].y,
				p[2].x, p[2].y, p[3].x, p[3].y));
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		drawData.line.add(shape0);
		drawData.paint = new Vector<Vector<java.awt.Shape>>();
		drawData.paint.add(shape0);
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		Vector<java.awt.Shape> shape2 = new Vector<java.awt.Shape>();
		// The end handles (0 and 3) form the blue layer and the control handles (1 and 2) the red
		// one; isOnPoint still numbers them by coordinate index, 0 to 3.
		int i = 0;
		shape1.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
				Arc2D.OPEN));
		i = 3;
		shape1.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
				Arc2D.OPEN));
		i = 1;
		shape2.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
				Arc2D.OPEN));
		i = 2;
		shape2.add(new Arc2D.Double(p[i].x - 4, p[i].y - 4, 8, 8, 0, 360,
				Arc2D.OPEN));
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape1);
		drawData.selectedPaint.add(shape2);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedLine.add(shape1);
		drawData.selectedLine.add(shape2);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Plots the formula in fx 0 for x from num 0 to num 1, keeping only samples inside the view,
	 * as a chain of short segments in outline layer 0; it has no fill and no handles.
	 */
	private static ShapeDrawData setFunction(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		final double w = 1.0;
		// The step is 1 / magnifying in drawing units; for example, magnifying 50 samples every
		// 0.02. The floor at Double.MIN_VALUE keeps the step positive when 1 / magnifying is zero,
		// as for an infinite magnifying.
		double dx = Math.max(w / magnifying, Double.MIN_VALUE);
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		Vector<Float> xPoints = new Vector<Float>();
		Vector<Float> yPoints = new Vector<Float>();
		// Samples collect in xPoints and yPoints as one unbroken run. Whenever a sample cannot
		// join it, the run so far is turned into segments between neighbours and cleared, so no
		// segment bridges a gap.
		for (double x = doubleData.num.elementAt(0); x <= doubleData.num
				.elementAt(1); x += dx) {
			if (minX <= x && x <= maxX) {
				Cal c = new Cal(data.getFx()[0], true, x);
				// A failed evaluation breaks the run and records a message naming the formula and
				// x; a later failure overwrites it, so only the last one is kept.
				if (!c.getsucceeded()) {
					drawData.message = DefaultShapeData.STR_FX[data.getType()][0]
							+ data.getFx()[0] + "の式が、 x = " + x + " のとき計算できませんでした。";
					for (int i = 0; i <= xPoints.size() - 2; i++) {
						shape0.add(new Line2D.Float(xPoints.elementAt(i),
								yPoints.elementAt(i),
								xPoints.elementAt(i + 1),
								yPoints.elementAt(i + 1)));
					}
					xPoints.clear();
					yPoints.clear();
				} else if (c.getresult() == Double.POSITIVE_INFINITY
						|| maxY < c.getresult()) {
					// A value above the view ends the run with a point clamped to the top edge
					// (maxY), so the curve reaches the border before the break; the next run
					// starts at the next in-range sample.
					xPoints.add((float) ShapeList.toPanelPointX(minX, x,
							magnifying));
					yPoints.add((float) ShapeList.toPanelPointY(maxY, maxY,
							magnifying));
					for (int i = 0; i <= xPoints.size() - 2; i++) {
						shape0.add(new Line2D.Float(xPoints.elementAt(i),
								yPoints.elementAt(i),
								xPoints.elementAt(i + 1),
								yPoints.elementAt(i + 1)));
					}
					xPoints.clear();
					yPoints.clear();
				} else if (c.getresult() == Double.NEGATIVE_INFINITY
						|| c.getresult() < minY) {
					// A value below the view ends the run the same way, with its point clamped to
					// the bottom edge (minY).
					xPoints.add((float) ShapeList.toPanelPointX(minX, x,
							magnifying));
					yPoints.add((float) ShapeList.toPanelPointY(maxY, minY,
							magnifying));
					for (int i = 0; i <= xPoints.size() - 2; i++) {
						shape0.add(new Line2D.Float(xPoints.elementAt(i),
								yPoints.elementAt(i),
								xPoints.elementAt(i + 1),
								yPoints.elementAt(i + 1)));
					}
					xPoints.clear();
					yPoints.clear();
				} else if (Double.isNaN(c.getresult())) {
					// NaN fails every comparison above, so it reaches this branch, which only
					// breaks the run and adds no point.
					for (int i = 0; i <= xPoints.size() - 2; i++) {
						shape0.add(new Line2D.Float(xPoints.elementAt(i),
								yPoints.elementAt(i),
								xPoints.elementAt(i + 1),
								yPoints.elementAt(i + 1)));
					}
					xPoints.clear();
					yPoints.clear();
				} else {
					xPoints.add((float) ShapeList.toPanelPointX(minX, x,
							magnifying));
					yPoints.add((float) ShapeList.toPanelPointY(maxY,
							c.getresult(), magnifying));
				}
			} else {
				//範囲外ではそこまでの線を確定させる
				for (int i = 0; i <= xPoints.size() - 2; i++) {
					shape0.add(new Line2D.Float(xPoints.elementAt(i),
							yPoints.elementAt(i),
							xPoints.elementAt(i + 1),
							yPoints.elementAt(i + 1)));
				}
				xPoints.clear();
				yPoints.clear();
			}
		}
		// Flushes the run still open when the loop ends; a run of a single point adds no segment.
		for (int i = 0; i <= xPoints.size() - 2; i++) {
			shape0.add(new Line2D.Float(xPoints.elementAt(i),
					yPoints.elementAt(i), xPoints.elementAt(i + 1),
					yPoints.elementAt(i + 1)));
		}
		drawData.line = new Vector<Vector<java.awt.Shape>>();
		drawData.line.add(shape0);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Lays out the text of text 0 around the panel point of coordinate 0, one entry for each line,
	 * with the anchor chosen by option 0. No fill layer is built, so the text is all that shows
	 * until the label is selected.
	 */
	private static ShapeDrawData setLabel(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2 p = new Point2(ShapeList.toPanelPointX(minX, doubleData.coordinate
				.elementAt(0).x, magnifying), ShapeList.toPanelPointY(maxY,
				doubleData.coordinate.elementAt(0).y, magnifying));
		String[] str = data.getText()[0].split("\n");
		JLabel[] label = new JLabel[str.length];
		for (int i = 0; i <= str.length - 1; i++) {
			// Double and single quotes are removed before measuring, so the measured widths match
			// the text that is drawn.
			str[i] = str[i].replace("\"", "").replace("'", "");
			label[i] = new JLabel(str[i]);
		}
		float height = 0;
		if (1 <= str.length) {
			// Every line uses the first line's preferred height as its line spacing.
			height = label[0].getPreferredSize().height;
		}
		drawData.str = new Vector<String>();
		drawData.strX = new Vector<Float>();
		drawData.strY = new Vector<Float>();
		for (int i = 0; i <= str.length - 1; i++) {
			// Baselines stack upward from the point: the last line sits at p.y and line i sits (n
			// - 1 - i) heights above it. Example: 3 lines of height 16 put baselines at p.y - 32,
			// p.y - 16 and p.y.
			float y = (float) p.y - height * (str.length - 1 - i);
			float width = label[i].getPreferredSize().width;
			drawData.str.add(str[i]);
			// Option 0 picks the anchor. Horizontally, 1 and 5 center each line on p.x, 2 to 4
			// start it at p.x, and 6, 7 and any other value end it at p.x. Vertically, 1, 2 and
			// the default leave the last baseline at p.y, 3 and 7 move the block down by half its
			// height, and 4 to 6 by its full height. With 3 lines of height 16, option 4 gives
			// baselines p.y + 16 to p.y + 48.
			if (data.getOption()[0] == 1) {
				drawData.strX.add((float) p.x - width / 2);
				drawData.strY.add(y);
			} else if (data.getOption()[0] == 2) {
				drawData.strX.add((float) p.x);
				drawData.strY.add(y);
			} else if (data.getOption()[0] == 3) {
				drawData.strX.add((float) p.x);
				drawData.strY.add(y + height * str.length / 2);
			} else if (data.getOption()[0] == 4) {
				drawData.strX.add((float) p.x);
				drawData.strY.add(y + height * str.length);
			} else if (data.getOption()[0] == 5) {
				drawData.strX.add((float) p.x - width / 2);
				drawData.strY.add(y + height * str.length);
			} else if (data.getOption()[0] == 6) {
				drawData.strX.add((float) p.x - width);
				drawData.strY.add(y + height * str.length);
			} else if (data.getOption()[0] == 7) {
				drawData.strX.add((float) p.x - width);
				drawData.strY.add(y + height * str.length / 2);
			} else {
				drawData.strX.add((float) p.x - width);
				drawData.strY.add(y);
			}
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		// isOnPoint finds the anchor as the center of this circle.
		shape0.add(new Arc2D.Double(p.x - 4, p.y - 4, 8, 8, 0, 360, Arc2D.OPEN));
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape0);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedLine.add(shape0);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}

	/**
	 * Uses the same text layout as setLabel, and adds a filled dot at the point as fill layer 0,
	 * so draw gives the dot and the text the same paint color 0 and visibility flag.
	 */
	private static ShapeDrawData setDotlabel(ShapeData data,
			ShapeDoubleData doubleData, double magnifying, double minX,
			double minY, double maxX, double maxY) {
		ShapeDrawData drawData = new ShapeDrawData();
		Point2 p = new Point2(ShapeList.toPanelPointX(minX, doubleData.coordinate
				.elementAt(0).x, magnifying), ShapeList.toPanelPointY(maxY,
				doubleData.coordinate.elementAt(0).y, magnifying));
		String[] str = data.getText()[0].split("\n");
		JLabel[] label = new JLabel[str.length];
		for (int i = 0; i <= str.length - 1; i++) {
			str[i] = str[i].replace("\"", "").replace("'", "");
			label[i] = new JLabel(str[i]);
		}
		float height = 0;
		if (1 <= str.length) {
			height = label[0].getPreferredSize().height;
		}
		drawData.str = new Vector<String>();
		drawData.strX = new Vector<Float>();
		drawData.strY = new Vector<Float>();
		for (int i = 0; i <= str.length - 1; i++) {
			float y = (float) p.y - height * (str.length - 1 - i);
			float width = label[i].getPreferredSize().width;
			drawData.str.add(str[i]);
			if (data.getOption()[0] == 1) {
				drawData.strX.add((float) p.x - width / 2);
				drawData.strY.add(y);
			} else if (data.getOption()[0] == 2) {
				drawData.strX.add((float) p.x);
				drawData.strY.add(y);
			} else if (data.getOption()[0] == 3) {
				drawData.strX.add((float) p.x);
				drawData.strY.add(y + height * str.length / 2);
			} else if (data.getOption()[0] == 4) {
				drawData.strX.add((float) p.x);
				drawData.strY.add(y + height * str.length);
			} else if (data.getOption()[0] == 5) {
				drawData.strX.add((float) p.x - width / 2);
				drawData.strY.add(y + height * str.length);
			} else if (data.getOption()[0] == 6) {
				drawData.strX.add((float) p.x - width);
				drawData.strY.add(y + height * str.length);
			} else if (data.getOption()[0] == 7) {
				drawData.strX.add((float) p.x - width);
				drawData.strY.add(y + height * str.length / 2);
			} else {
				drawData.strX.add((float) p.x - width);
				drawData.strY.add(y);
			}
		}
		Vector<java.awt.Shape> shape0 = new Vector<java.awt.Shape>();
		// The dot has radius 3, so the radius-4 selection handle built next rings it with a 1-unit
		// margin.
		shape0.add(new Arc2D.Double(p.x - 3, p.y - 3, 6, 6, 0, 360, Arc2D.OPEN));
		drawData.paint = new Vector<Vector<java.awt.Shape>>();
		drawData.paint.add(shape0);
		Vector<java.awt.Shape> shape1 = new Vector<java.awt.Shape>();
		shape1.add(new Arc2D.Double(p.x - 4, p.y - 4, 8, 8, 0, 360, Arc2D.OPEN));
		drawData.selectedPaint = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedPaint.add(shape1);
		drawData.selectedLine = new Vector<Vector<java.awt.Shape>>();
		drawData.selectedLine.add(shape1);
		//回転
		drawData.affineTransform = AffineTransform.getRotateInstance(0
				- doubleData.rotate[0] * Math.PI / 180,
				ShapeList.toPanelPointX(minX, doubleData.rotate[1], magnifying),
				ShapeList.toPanelPointY(maxY, doubleData.rotate[2], magnifying));
		return drawData;
	}
}
