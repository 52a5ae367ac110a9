/*
 * List cell renderer that draws each color of a combo-box popup as a centered ColorIcon inside a
 * matte border. It recolors one shared icon and returns the same label for every cell. Each call
 * also makes the list wrap vertically with the given row count, so the colors fill a grid.
 */
package pac;

import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.MatteBorder;

public final class ColorComboBoxRenderer extends JLabel implements ListCellRenderer {

	private static final long serialVersionUID = 1L;
	private MatteBorder selectedBorder = null;
	private MatteBorder nullBorder = null;
	private int listVisibleRowCount = 0;
	private JList list = null;

	public Color getColor() {
    	return ((ColorIcon)getIcon()).getIconColor();
	}

	public void setColor(Color c) {
    	((ColorIcon)getIcon()).setIconColor(c);
    	setToolTipText(c.toString());
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		// this.list is null only before the first call, so the borders are built once, from the
		// first list's colors, with the margin's thickness. selectedBorder is built before
		// nullBorder is replaced, while nullBorder still holds the original insets.
		if (this.list == null) {
			selectedBorder = BorderFactory.createMatteBorder(nullBorder.getBorderInsets().top, nullBorder.getBorderInsets().left, nullBorder.getBorderInsets().bottom, nullBorder.getBorderInsets().right, list.getSelectionBackground());
			nullBorder = BorderFactory.createMatteBorder(nullBorder.getBorderInsets().top, nullBorder.getBorderInsets().left, nullBorder.getBorderInsets().bottom, nullBorder.getBorderInsets().right, list.getBackground());
		}
		this.list = list;
		this.list.setLayoutOrientation(JList.VERTICAL_WRAP);
		this.list.setVisibleRowCount(listVisibleRowCount);
		if (isSelected) {
			setBorder(selectedBorder);
		}
		else {
			setBorder(nullBorder);
		}
		((ColorIcon)getIcon()).setIconColor((Color)value);
    	setToolTipText(((Color)value).toString());
		return this;
	}

	/**
	 * margin sets the border thickness on each side, so Insets(2, 2, 2, 2) gives a 2-pixel ring
	 * around the icon. The border starts in the icon's color until the first render.
	 */
	public ColorComboBoxRenderer(ColorIcon icon, Insets margin, int listVisibleRowCount) {
		setHorizontalAlignment(CENTER);
    	setIcon(icon);
		nullBorder = BorderFactory.createMatteBorder(margin.top, margin.left, margin.bottom, margin.right, icon.getIconColor());
		this.listVisibleRowCount = listVisibleRowCount;
	}
	
}
