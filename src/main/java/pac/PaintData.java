/*
 * Holds two parallel arrays, a visibility flag and a color per index, that are read and set by the
 * same index; size reports the visibility array's length.
 */
package pac;

import java.awt.Color;

/**
 * 描画データを格納する。
 */
public final class PaintData {

	private boolean visible[];
	public void setVisible(boolean obj, int index) {
		visible[index] = obj;
	}

	private Color color[];
	public void setColor(Color obj, int index) {
		color[index] = obj;
	}

	/**
	 * visible[] のゲッター
	 * @return visible[]
	 */
	public boolean[] getVisible() {
		return visible;
	}

	/**
	 * visible[] のセッター
	 * @param visible visible[]
	 */
	public void setVisible(boolean[] visible) {
		// The array is stored as given, not copied, so the caller and this object share it; the
		// getters likewise hand out the stored arrays.
		this.visible = visible;
	}

	/**
	 * color[] のゲッター
	 * @return color[]
	 */
	public Color[] getColor() {
		return color;
	}

	/**
	 * color[] のセッター
	 * @param color color[]
	 */
	public void setColor(Color[] color) {
		this.color = color;
	}

	/**
	 * 配列の要素数を取得する。
	 * @return 配列の要素数。
	 */
	public int size() {
		return visible.length;
	}

	/**
	 * Builds fresh arrays and new Color objects from each RGB value, so changes to the copy never
	 * reach this instance.
	 */
	public PaintData copy() {
		boolean visible[] = new boolean[this.visible.length];
		for (int i = 0; i <= visible.length - 1; i++) {visible[i] = this.visible[i];}
		Color color[] = new Color[this.color.length];
		for (int i = 0; i <= color.length - 1; i++) {color[i] = new Color(this.color[i].getRGB());}
		return new PaintData(visible, color);
	}

	public PaintData(boolean[] visible, Color[] color) {
		super();
		this.visible = visible;
		this.color = color;
	}

	/**
	 * Leaves both arrays null until the setters run, so size and the indexed setters need them set
	 * first.
	 */
	public PaintData() {
		super();
	}

}
