/*
 * Paints a filled rectangle of a single colour wherever Swing takes an Icon. The colour can be
 * changed through setIconColor, but the width and height are fixed when the icon is built.
 */
package pac;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An icon that paints a solid swatch of its colour, width by height pixels.
 */
public final class ColorIcon implements Icon {
	private Color iconColor;
	private final int width;
	private final int height;

	public Color getIconColor() {
		return iconColor;
	}

	public void setIconColor(Color iconColor) {
		this.iconColor = iconColor;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(iconColor);
		// Fills exactly the reported icon size from (x, y), so the swatch covers the whole icon
		// area.
		g.fillRect(x, y, width, height);
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	public ColorIcon(Color iconColor, int width, int height) {
		this.iconColor = iconColor;
		this.width = width;
		this.height = height;
	}
}
