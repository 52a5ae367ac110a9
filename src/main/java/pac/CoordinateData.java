/*
 * Keeps a list of points as two parallel Vectors of strings, x and y, where the same index in each
 * forms one point. The add and remove methods change both lists together to keep them the same
 * length, and size reads only x. copy builds new Vectors holding the same String references, so a
 * copy's lists change independently of the source.
 */
package pac;

import java.util.Vector;

public final class CoordinateData {

	private Vector<String> x;
	private Vector<String> y;
	
	public String getX(int index) {
		return x.elementAt(index);
	}

	public String getY(int index) {
		return y.elementAt(index);
	}

	public void setX(String obj, int index) {
		x.setElementAt(obj, index);
    }

	public void setY(String obj, int index) {
		y.setElementAt(obj, index);
    }

	public void add(int index, String x, String y) {
		this.x.add(index, x);
		this.y.add(index, y);
	}

	public void add(String x, String y) {
		this.x.add(x);
		this.y.add(y);
    }
	
	public void remove(int index) {
		x.remove(index);
		y.remove(index);
	}

	public int size() {
		return x.size();
	}
	
	/**
	 * Each row gives one point as {x, y}. Extra columns are ignored, and a row shorter than two
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public CoordinateData(String[][] data) {
		x = new Vector<String>();
		y = new Vector<String>();
		for (int i=0; i<=data.length-1; i++) {
			add(data[i][0], data[i][1]);
		}
	}
	
	public Vector<String> getX() {
		return x;
	}

	/**
	 * Replacing only one Vector can leave x and y with different lengths, and size then reports
	 * only x.
	 */
	public void setX(Vector<String> x) {
		this.x = x;
	}

	public Vector<String> getY() {
		return y;
	}

	public void setY(Vector<String> y) {
		this.y = y;
	}
	
	public CoordinateData copy() {
		Vector<String> x = new Vector<String>();
		for (int i=0; i<=this.x.size()-1; i++) {
			x.add(this.x.elementAt(i));
		}
		Vector<String> y = new Vector<String>();
		for (int i=0; i<=this.y.size()-1; i++) {
			y.add(this.y.elementAt(i));
		}
		return new CoordinateData(x, y);
	}

	/**
	 * Uses the given Vectors as they are, so the caller and this object share them.
	 */
	public CoordinateData(Vector<String> x, Vector<String> y) {
		this.x = x;
		this.y = y;
	}
	
	public CoordinateData() {
		x = new Vector<String>();
		y = new Vector<String>();
	}

}
