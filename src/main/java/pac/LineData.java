/*
 * Holds display settings for each line as three parallel arrays indexed by line number:
 * visibility, colour and stroke. Element setters change one entry in place, array setters replace
 * a whole array, and copy builds a deep copy. size reads only the visibility array, so the three
 * arrays are expected to have the same length.
 */
package pac;

import java.awt.BasicStroke;
import java.awt.Color;

public final class LineData {
	private boolean[] visible;
	private Color[] color;
	private BasicStroke[] style;
	/**
	 * The arrays must already be assigned, and an index outside them throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setVisible(boolean obj, int index){
		this.visible[index] = obj;
	}
	public void setColor(Color obj, int index){
		this.color[index] = obj;
	}
	public void setStyle(BasicStroke obj, int index){
		this.style[index] = obj;
	}
	
	
	/**
	 * Returns the stored array itself, so writes through it change this object.
	 */
	public boolean[] getVisible() {
		return visible;
	}
	public void setVisible(boolean[] visible) {
		this.visible = visible;
	}
	public Color[] getColor() {
		return color;
	}
	public void setColor(Color[] color) {
		this.color = color;
	}
	public BasicStroke[] getStyle() {
		return style;
	}
	public void setStyle(BasicStroke[] style) {
		this.style = style;
	}
	
	public int size(){
		return this.visible.length;
	}
	
	public LineData copy(){
		boolean[] visible = new boolean[this.visible.length];
		// The bound i <= length-1 is the same as i < length, and an empty array gives an empty
		// copy.
		for(int i=0;i<=(visible.length-1);i++){
			visible[i] = this.visible[i];
		}
		Color[] color = new Color[this.color.length];
		for(int i=0;i<=(color.length-1);i++){
			color[i] = new Color(this.color[i].getRGB());
		}
		BasicStroke[] style = new BasicStroke[this.style.length];
		for(int i=0;i<=(style.length-1);i++){
			float[] dash = null;
			// A null dash array marks a solid stroke and stays null in the copy.
			if(this.style[i].getDashArray()!=null){
				dash = new float[this.style[i].getDashArray().length];
				for(int j=0;j<=(dash.length-1);j++){
					dash[j] = this.style[i].getDashArray()[j];
				}
			}
			style[i] = new BasicStroke(
				this.style[i].getLineWidth(),
				this.style[i].getEndCap(),
				this.style[i].getLineJoin(),
				this.style[i].getMiterLimit(),
				dash,
				this.style[i].getDashPhase()
				);
		}
		return new LineData(visible, color, style);
	}
	
	/**
	 * @param visible
	 * @param color
	 * @param style
	 */
	public LineData(boolean[] visible, Color[] color, BasicStroke[] style) {
		super();
		this.visible = visible;
		this.color = color;
		this.style = style;
	}
	
	
	/**
	 * Leaves all three arrays null, so they must be set before size, copy or the index setters are
	 * used.
	 */
	public LineData() {
		super();
	}
	
	
	
	
}
