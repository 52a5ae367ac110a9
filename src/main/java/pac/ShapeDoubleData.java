package pac;

import java.util.Vector;

/**Shapeクラスの方にメッセージを返すための一時データ */
public final class ShapeDoubleData{
	/**エラーメッセージ */
	public String message = null;
	/**座標 */
	public Vector<Point2> coordinate = null;
	/**回転角 */
	public double[] rotate = null;
	/**数値 */
	public Vector<Double> num = null;
}
