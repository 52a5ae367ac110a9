package pac;

/**
 * A point with double coordinates, changed in place by its users.
 */
public final class Point2 {
	public double x;
	public double y;

	public Point2(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
