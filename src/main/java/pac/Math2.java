/*
 * Static geometry helpers that rotate points, apply an affine transform, and measure
 * point-to-point and point-to-line distances.
 */
package pac;

import java.awt.geom.AffineTransform;

public final class Math2 {
	public static Point2 rotate(double x, double y, double theta) {
		// Works in polar form, adding theta to the angle from atan2 and keeping the radius; (1, 0)
		// rotated by π/2 gives about (0, 1).
		final double angle = Math.atan2(y, x) + theta;
		final double d = distance(0, 0, x, y);
		return new Point2(Math.cos(angle) * d, Math.sin(angle) * d);
	}
	
	public static Point2 rotate(double x, double y, double theta, double sx, double sy) {
		// Shifts the point so (sx, sy) becomes the origin, rotates it, then shifts it back.
		final Point2 p = rotate(x - sx, y - sy, theta);
		p.x += sx;
		p.y += sy;
		return p;
	}
	
	public static Point2 affineTransform(double x, double y, AffineTransform a) {
		// Multiplies the 2x3 matrix by the column vector (x, y, 1).
		return new Point2(
			a.getScaleX() * x + a.getShearX() * y + a.getTranslateX(),
			a.getShearY() * x + a.getScaleY() * y + a.getTranslateY()
		);
	}
	
	public static double distance(double x0, double y0, double x1, double y1) {
		return Math.pow(Math.pow(x1 - x0, 2.0) + Math.pow(y1 - y0, 2.0), 0.5);
	}
	
	public static double distance(double x, double y, double x0, double y0, double x1, double y1) {
		x -= x0;
		y -= y0;
		x1 -= x0;
		y1 -= y0;
		// The cross product divided by the length of the direction vector gives the distance to
		// the infinite line through both points; for point (0, 1) and line (0, 0)-(2, 0), |0·0 −
		// 1·2| / 2 = 1. If the two points coincide the divisor is zero.
		return Math.abs((x * y1 - y * x1) / Math.pow(Math.pow(x1, 2.0) + Math.pow(y1, 2.0), 0.5));
	}
}
