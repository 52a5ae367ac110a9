package pac;

/**
 * 回転データ: the angle in degrees and the centre x, y, each an expression string.
 * The no-argument constructor and the setters let XMLEncoder/XMLDecoder keep it in a document.
 */
public final class RotateData {
	private String angle;
	private String x;
	private String y;

	public String getAngle() {
		return angle;
	}

	public void setAngle(String angle) {
		this.angle = angle;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

	public RotateData copy() {
		return new RotateData(angle, x, y);
	}

	public RotateData(String angle, String x, String y) {
		this.angle = angle;
		this.x = x;
		this.y = y;
	}

	public RotateData() {
	}
}
