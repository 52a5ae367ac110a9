/*
 * Carries one drawing pass's results back to Shape: an error message, strings with their x and y
 * lists, outline and fill shapes for normal and selected drawing, and the node transform.
 */
package pac;

import java.awt.geom.AffineTransform;
import java.util.Vector;

/**Shapeクラスの方にメッセージを返すための一時データ */
public final class ShapeDrawData{
	/**エラーメッセージ */
	public String message = null;
	/**各文字列 */
	public Vector<String> str = null;
	public Vector<Float> strX = null;
	public Vector<Float> strY = null;
	/**直線 */
	public Vector<Vector<java.awt.Shape>> line = null;
	/**塗りつぶし */
	public Vector<Vector<java.awt.Shape>> paint = null;
	/**選択直線 */
	public Vector<Vector<java.awt.Shape>> selectedLine = null;
	/**選択塗りつぶし */
	public Vector<Vector<java.awt.Shape>> selectedPaint = null;
	/**ノード(ピンクの丸)用アフィン変換 */
	public AffineTransform affineTransform = null;
}
