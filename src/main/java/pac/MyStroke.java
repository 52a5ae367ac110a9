package pac;

import java.awt.BasicStroke;

/**
 * BasicStroke を文字列に変換する。
 */
public final class MyStroke {

	/**
	 * BasicStroke を文字列に変換する。
	 * @param obj 変換する BasicStroke
	 * @return 変換後の文字列
	 */
	public static String getString(BasicStroke obj) {

		// width, cap, join, miterlimit 変換
		String width = "width = " + obj.getLineWidth();
		String cap = "cap = " + obj.getEndCap();
		String join = "join = " + obj.getLineJoin();
		String miterlimit = "miterlimit = " + obj.getMiterLimit();

		// dash 変換
		String dash;
		if (obj.getDashArray() != null) {
			dash = "dash = {";
			for (int i = 0; i <= obj.getDashArray().length - 1; i++) {
				// The last element closes the brace instead of adding ", ", e.g. "dash = {4.0,
				// 2.0}".
				if (i != obj.getDashArray().length - 1) {
					dash += obj.getDashArray()[i] + ", ";
				} else {
					dash += obj.getDashArray()[i] + "}";
				}
			}
		} else {
			dash = "dash = null";
		}

		// dash_phase 変換
		String dash_phase = "dash_phase = " + obj.getDashPhase();

		// new BasicStroke() gives "width = 1.0, cap = 2, join = 0, miterlimit = 10.0, dash = null,
		// dash_phase = 0.0".
		return width + ", " + cap + ", " + join + ", " + miterlimit + ", " + dash + ", " + dash_phase;

	}

}
