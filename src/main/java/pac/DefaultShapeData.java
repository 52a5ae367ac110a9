/*
 * Holds the per-type tables and factories that define each drawable shape type and its default
 * settings. The TYPE_ constants index every table, and the name and label tables are all sized to
 * STR.length. Each getX factory builds a ShapeData with arguments in this order: type, name,
 * coordinates, numbers, fx, text, options, line, paint, rotate. The number of entries each factory
 * puts in the number, fx, text, option, line and paint arrays matches the label count for that
 * type in STR_NUM, STR_FX, STR_TEXT, STR_OPTION, STR_LINE and STR_PAINT, and a null table entry
 * pairs with a null argument.
 */
package pac;

import java.awt.BasicStroke;
import java.awt.Color;

public final class DefaultShapeData {
	public static final int TYPE_CANVAS = 0;
	public static final int TYPE_LINE = 1;
	public static final int TYPE_RECT = 2;
	public static final int TYPE_POLYGON = 3;
	public static final int TYPE_ARC = 4;
	public static final int TYPE_QUADCURVE = 5;
	public static final int TYPE_CUBICCURVE = 6;
	public static final int TYPE_FUNCTION = 7;
	public static final int TYPE_LABEL = 8;
	public static final int TYPE_DOTLABEL = 9;

	/**
	 * Positions must match the TYPE_ constants, because every factory uses STR[type] as its name
	 * prefix (for example STR[TYPE_LINE] + "1" gives "line1").
	 */
	public static final String[] STR = { "canvas", // 0
			"line", // 1
			"rect", // 2
			"polygon", // 3
			"arc", // 4
			"quadcurve", // 5
			"cubiccurve", // 6
			"function", // 7
			"label", // 8
			"dotlabel" // 9
	};

	/**
	 * Sized from STR.length so any TYPE_ constant is a valid index, which is why it is declared
	 * after STR. A type with no numeric fields keeps a null entry, and the static block below
	 * fills only the types that have them.
	 */
	public static final String[][] STR_NUM = new String[STR.length][];

	static {
		// Two labels, matching the two number strings that getArc passes (startAngle,
		// angleAmount).
		STR_NUM[TYPE_ARC] = new String[] { "開始点の角度 (度)", "終了点の角度 (度)" };
		// Matches getFunction, which passes { minX, maxX } as its numbers.
		STR_NUM[TYPE_FUNCTION] = new String[] { "x の最小値", "x の最大値" };
	}

	/**
	 * Only the function type has a formula field, so every other entry stays null.
	 */
	public static final String[][] STR_FX = new String[STR.length][];

	static {
		STR_FX[TYPE_FUNCTION] = new String[] { "y = f(x) =" };
	}

	/**
	 * Label and dotlabel each take one text string, matching the single-element text array in
	 * getLabel and getDotlabel.
	 */
	public static final String[][] STR_TEXT = new String[STR.length][];

	static {
		STR_TEXT[TYPE_LABEL] = new String[] { "テキスト" };
		STR_TEXT[TYPE_DOTLABEL] = new String[] { "テキスト" };
	}

	/**
	 * Not indexed by type: one pair of labels (angle in degrees, centre) shared by every shape
	 * that carries a RotateData.
	 */
	public static final String[] STR_ROTATE = new String[] { "角度 (度)", "中心" };

	/**
	 * Returns the caption for coordinate row `number` of the given type, in the same row order the
	 * factories use when they build their CoordinateData arrays.
	 */
	public static String getStrCoordinate(int shapetype, int number) {
		if (shapetype == TYPE_CANVAS) {
			if (number == 0) {
				return "最小値";
			} else if (number == 1) {
				return "最大値";
			} else if (number == 2) {
				return "目盛の間隔";
			} else if (number == 3) {
				return "罫線の間隔";
			} else {
				// Any canvas row above 3 lands here, so row 4 (the fifth row, { "2", "2" } in
				// getCanvas) gets the auxiliary-grid spacing caption.
				return "補助罫線の間隔";
			}
		} else if (shapetype == TYPE_LINE) {
			if (number == 0) {
				return "始点";
			} else {
				return "終点";
			}
		} else if (shapetype == TYPE_RECT) {
			if (number == 0) {
				return "始点";
			} else {
				return "終点";
			}
		} else if (shapetype == TYPE_POLYGON) {
			// Polygon captions are numbered from 1, so row 0 gives "座標 1" and row 1 gives "座標 2".
			return "座標 " + (number + 1);
		} else if (shapetype == TYPE_ARC) {
			if (number == 0) {
				return "始点";
			} else {
				return "終点";
			}
		} else if (shapetype == TYPE_QUADCURVE) {
			if (number == 0) {
				return "始点";
			} else if (number == 1) {
				return "制御点";
			} else {
				return "終点";
			}
		} else if (shapetype == TYPE_CUBICCURVE) {
			if (number == 0) {
				return "始点";
			} else if (number == 1) {
				return "制御点 1";
			} else if (number == 2) {
				return "制御点 2";
			} else {
				return "終点";
			}
		} else if (shapetype == TYPE_FUNCTION) {
		} else if (shapetype == TYPE_LABEL) {
			return "座標";
		} else if (shapetype == TYPE_DOTLABEL) {
			return "座標";
		}
		// The function branch is empty, so TYPE_FUNCTION falls through to null here, as does any
		// unknown type; getFunction likewise passes null coordinates.
		return null;
	}

	/**
	 * Arc has one option (closure type) and label/dotlabel have one (position), matching the
	 * single-int option arrays their factories pass.
	 */
	public static final String[][] STR_OPTION = new String[STR.length][];

	static {
		STR_OPTION[TYPE_ARC] = new String[] { "弧の閉じ方の種類" };
		STR_OPTION[TYPE_LABEL] = new String[] { "位置" };
		STR_OPTION[TYPE_DOTLABEL] = new String[] { "位置" };
	}

	/**
	 * Canvas has three line slots (axis, grid, auxiliary grid), and every other listed type has
	 * one. Label and dotlabel stay null, matching the null line their factories pass.
	 */
	public static final String[][] STR_LINE = new String[STR.length][];

	static {
		STR_LINE[TYPE_CANVAS] = new String[] { "軸", "罫線", "補助罫線" };
		STR_LINE[TYPE_LINE] = new String[] { "線" };
		STR_LINE[TYPE_RECT] = new String[] { "線" };
		STR_LINE[TYPE_POLYGON] = new String[] { "線" };
		STR_LINE[TYPE_ARC] = new String[] { "線" };
		STR_LINE[TYPE_QUADCURVE] = new String[] { "線" };
		STR_LINE[TYPE_CUBICCURVE] = new String[] { "線" };
		STR_LINE[TYPE_FUNCTION] = new String[] { "線" };
	}

	/**
	 * Canvas has two paint slots (background, font), so getCanvas passes two use flags and two
	 * colours in that order.
	 */
	public static final String[][] STR_PAINT = new String[STR.length][];

	static {
		STR_PAINT[TYPE_CANVAS] = new String[] { "背景", "フォント" };
		STR_PAINT[TYPE_RECT] = new String[] { "塗りつぶし" };
		STR_PAINT[TYPE_POLYGON] = new String[] { "塗りつぶし" };
		STR_PAINT[TYPE_ARC] = new String[] { "塗りつぶし" };
		STR_PAINT[TYPE_QUADCURVE] = new String[] { "塗りつぶし" };
		STR_PAINT[TYPE_CUBICCURVE] = new String[] { "塗りつぶし" };
		STR_PAINT[TYPE_LABEL] = new String[] { "フォント" };
		STR_PAINT[TYPE_DOTLABEL] = new String[] { "フォント" };
	}

	/**
	 * Default canvas: each coordinate row is an x/y pair, giving a range of -20 to 20 on both
	 * axes, tick spacing 4, grid spacing 4 and auxiliary grid spacing 2. It has no rotation data.
	 */
	public static final ShapeData getCanvas() {
		return new ShapeData(TYPE_CANVAS, STR[TYPE_CANVAS] + "1", // name
				new CoordinateData(new String[][] { { "-20", "-20" }, // min
						{ "20", "20" }, // max
						{ "4", "4" }, // 目盛の間隔
						{ "4", "4" }, // 罫線の間隔
						{ "2", "2" } // 補助罫線
				}), null, // number
				null, // fx
				null, // text
				null, // option
				new LineData(new boolean[] { true, true, true }, // use
						new Color[] { Color.black, Color.gray, Color.lightGray }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F),
								new BasicStroke(1.0F),
								new BasicStroke(1.0F),
						}), new PaintData(new boolean[] { true, true }, // use
						new Color[] { Color.white, Color.black } // color
						), null // rotate
		);
	}

	/**
	 * Two coordinate rows, start then end, matching getStrCoordinate for lines. There is no paint,
	 * and the rotation data is built from three "0" strings.
	 */
	public static final ShapeData getLine(final String originX,
			final String originY, final String distantX, final String distantY) {
		return new ShapeData(TYPE_LINE, STR[TYPE_LINE] + "1", // name
				new CoordinateData(new String[][] { { originX, originY },
						{ distantX, distantY } }), null, // number
				null, // fx
				null, // text
				null, // option
				new LineData(new boolean[] { true }, // use
						new Color[] { Color.black }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F) }), null, // paint
				new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * Same layout as getLine, plus one paint slot with use flag true and the shared default fill
	 * of RGB (224, 224, 255).
	 */
	public static final ShapeData getRect(final String originX,
			final String originY, final String distantX, final String distantY) {
		return new ShapeData(TYPE_RECT, STR[TYPE_RECT] + "1", // name
				new CoordinateData(new String[][] { { originX, originY },
						{ distantX, distantY } }), null, // number
				null, // fx
				null, // text
				null, // option
				new LineData(new boolean[] { true }, // use
						new Color[] { Color.black }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F) }), new PaintData(
						new boolean[] { true }, // use
						new Color[] { new Color(224, 224, 255) } // color
						), new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * Starts with only two vertices, which getStrCoordinate captions "座標 1" and "座標 2". Line,
	 * paint and rotation defaults are the same as for a rect.
	 */
	public static final ShapeData getPolygon(final String originX,
			final String originY, final String distantX, final String distantY) {
		return new ShapeData(TYPE_POLYGON, STR[TYPE_POLYGON] + "1", // name
				new CoordinateData(new String[][] { { originX, originY },
						{ distantX, distantY } }), null, // number
				null, // fx
				null, // text
				null, // option
				new LineData(new boolean[] { true }, // use
						new Color[] { Color.black }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F) }), new PaintData(
						new boolean[] { true }, // use
						new Color[] { new Color(224, 224, 255) } // color
						), new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * The two coordinate rows are passed as the min and max corners. The angles go into the number
	 * array in STR_NUM order, and closureType becomes the single option value.
	 */
	public static final ShapeData getArc(final String minX,
			final String minY, final String maxX, final String maxY,
			final String startAngle, final String angleAmount,
			final int closureType) {
		return new ShapeData(TYPE_ARC, STR[TYPE_ARC] + "1", // name
				new CoordinateData(new String[][] { { minX, minY },
						{ maxX, maxY } }), new String[] { startAngle, // number
																		// (start
																		// angle)
				angleAmount // number (angle amount)
				}, null, // fx
				null, // text
				new int[] { closureType }, // option
				new LineData(new boolean[] { true }, // use
						new Color[] { Color.black }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F) }), new PaintData(
						new boolean[] { true }, // use
						new Color[] { new Color(224, 224, 255) } // color
						), new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * Three coordinate rows (start, control, end), matching the three captions getStrCoordinate
	 * gives for TYPE_QUADCURVE.
	 */
	public static final ShapeData getQuadCurve(final String originX,
			final String originY, final String controlX,
			final String controlY, final String distantX,
			final String distantY) {
		return new ShapeData(TYPE_QUADCURVE, STR[TYPE_QUADCURVE] + "1", // name
				new CoordinateData(new String[][] { { originX, originY },
						{ controlX, controlY }, { distantX, distantY } }),
				null, // number
				null, // fx
				null, // text
				null, // option
				new LineData(new boolean[] { true }, // use
						new Color[] { Color.black }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F) }), new PaintData(
						new boolean[] { true }, // use
						new Color[] { new Color(224, 224, 255) } // color
						), new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * Four coordinate rows: start, two control points, end. For this type getStrCoordinate maps
	 * rows 0, 1 and 2 to their own captions and every later row to the end-point caption.
	 */
	public static final ShapeData getCubicCurve(final String originX,
			final String originY, final String controlX1,
			final String controlY1, final String controlX2,
			final String controlY2, final String distantX,
			final String distantY) {
		return new ShapeData(TYPE_CUBICCURVE, STR[TYPE_CUBICCURVE] + "1", // name
				new CoordinateData(new String[][] { { originX, originY },
						{ controlX1, controlY1 }, { controlX2, controlY2 },
						{ distantX, distantY } }), null, // number
				null, // fx
				null, // text
				null, // option
				new LineData(new boolean[] { true }, // use
						new Color[] { Color.black }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F) }), new PaintData(
						new boolean[] { true }, // use
						new Color[] { new Color(224, 224, 255) } // color
						), new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * No coordinates. The x range travels as the two number strings and the formula as the single
	 * fx string. There is a line but no paint.
	 */
	public static final ShapeData getFunction(final String fx,
			final String minX, final String maxX) {
		return new ShapeData(TYPE_FUNCTION, STR[TYPE_FUNCTION] + "1", // name
				null, // coordinate
				new String[] { minX, maxX }, // number
				new String[] { fx }, // fx
				null, // text
				null, // option
				new LineData(new boolean[] { true }, // use
						new Color[] { Color.black }, // color
						new BasicStroke[] { // stroke
						new BasicStroke(1.0F) }), null, // paint
						new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * One coordinate row, the text and a position option. Line is null and the one paint slot is
	 * the font colour black, matching STR_PAINT[TYPE_LABEL].
	 */
	public static final ShapeData getLabel(final String originX,
			final String originY, final String label, final int position) {
		return new ShapeData(TYPE_LABEL, STR[TYPE_LABEL] + "1", // name
				new CoordinateData(new String[][] { { originX, originY }, }),
				null, // number
				null, // fx
				new String[] { label }, // text
				new int[] { position }, // option
				null, // line
				new PaintData(new boolean[] { true }, // use
						new Color[] { Color.black } // color
				), new RotateData("0", "0", "0") // rotate
		);
	}

	/**
	 * Identical to getLabel except for the type constant and the name prefix.
	 */
	public static final ShapeData getDotlabel(final String originX,
			final String originY, final String label, final int position) {
		return new ShapeData(TYPE_DOTLABEL, STR[TYPE_DOTLABEL] + "1", // name
				new CoordinateData(new String[][] { { originX, originY }, }),
				null, // number
				null, // fx
				new String[] { label }, // text
				new int[] { position }, // option
				null, // line
				new PaintData(new boolean[] { true }, // use
						new Color[] { Color.black } // color
				), new RotateData("0", "0", "0") // rotate
		);
	}
}
