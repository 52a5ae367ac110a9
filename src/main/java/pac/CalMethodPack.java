/*
 * Mutable holder that pairs a pack name with a Vector of CalMethod entries. The getter and setter
 * pass the Vector itself, so changes made through either reference are shared.
 */
package pac;

import java.util.Vector;

public final class CalMethodPack{
	
	private String packname;
	private Vector<CalMethod> method = new Vector<CalMethod>();
	
	public String getPackname() {
		return packname;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public Vector<CalMethod> getMethod() {
		return method;
	}

	public void setMethod(Vector<CalMethod> method) {
		this.method = method;
	}

	public CalMethodPack(String packname, Vector<CalMethod> method) {
		this.packname = packname;
		this.method = method;
	}

	public CalMethodPack() {}

}
