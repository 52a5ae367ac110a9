/*
 * Panel that picks a color, either from an editable combo box of 64 preset colors or from a
 * JColorChooser opened by a "..." button. The combo box holds the current color in a
 * ColorComboBoxEditor and draws the presets with a ColorComboBoxRenderer. getColor and setColor
 * read and write that editor directly.
 */
package pac;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public final class ColorEditor extends JPanel{

	/**
	 * Version ID
	 */
	private static final long serialVersionUID = 1L;
	private JComboBox comboBox = null;
	private JButton button = null;
	
	public Color getColor() {
		return (Color)comboBox.getEditor().getItem();
	}
	
	public void setColor(Color c) {
		comboBox.getEditor().setItem(c);
	}

	public void setEnabled(boolean enabled) {
		button.setEnabled(enabled);
		comboBox.setEnabled(enabled);
	}
	
	/**
	 * Listeners go on the combo box itself, so they fire on its actions, such as picking a preset
	 * from the list.
	 */
	public void addActionListener(ActionListener actionListener) {
		comboBox.addActionListener(actionListener);
	}

	private void button_actionPerformed(ActionEvent e) {
		// The chooser opens on the current color. Cancel or closing the dialog leaves the color
		// unchanged.
		JColorChooser colorChooser = new JColorChooser((Color)comboBox.getEditor().getItem());
		int res = JOptionPane.showConfirmDialog(button, colorChooser, "色の選択", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, Image.getColorHS());
		if (res == JOptionPane.OK_OPTION) {
			Color c = colorChooser.getColor();
			if (c != null) {
				comboBox.getEditor().setItem(c);
			}
		}
	}

	public ColorEditor(Color initialColor) {
		// The 64 presets come in 8 groups of 8: a grey run, then red, orange, yellow, green, cyan,
		// blue and magenta hues, each running light to dark. With 8 visible rows and vertical
		// wrap, each popup column shows one group.
		comboBox = new JComboBox(new Color[] {new Color(255, 255, 255), new Color(254, 254, 254), new Color(192, 192, 192), new Color(128, 128, 128), new Color(64, 64, 64), new Color(32, 32, 32), new Color(16, 16, 16), new Color(0, 0, 0), new Color(255, 192, 192), new Color(255, 128, 128), new Color(255, 0, 0), new Color(192, 0, 0), new Color(128, 0, 0), new Color(64, 0, 0), new Color(32, 0, 0), new Color(16, 0, 0), new Color(255, 224, 192), new Color(255, 192, 128), new Color(255, 128, 0), new Color(192, 64, 0), new Color(128, 64, 0), new Color(128, 64, 64), new Color(128, 32, 32), new Color(128, 16, 16), new Color(255, 255, 192), new Color(255, 255, 128), new Color(255, 255, 0), new Color(192, 192, 0), new Color(128, 128, 0), new Color(64, 64, 0), new Color(32, 32, 0), new Color(16, 16, 0), new Color(192, 255, 192), new Color(128, 255, 128), new Color(0, 255, 0), new Color(0, 192, 0), new Color(0, 128, 0), new Color(0, 64, 0), new Color(0, 32, 0), new Color(0, 16, 0), new Color(192, 255, 255), new Color(128, 255, 255), new Color(0, 255, 255), new Color(0, 192, 192), new Color(0, 128, 128), new Color(0, 64, 64), new Color(0, 32, 32), new Color(0, 16, 16), new Color(192, 192, 255), new Color(128, 128, 255), new Color(0, 0, 255), new Color(0, 0, 192), new Color(0, 0, 128), new Color(0, 0, 64), new Color(0, 0, 32), new Color(0, 0, 16), new Color(255, 192, 255), new Color(255, 128, 255), new Color(255, 0, 255), new Color(192, 0, 192), new Color(128, 0, 128), new Color(64, 0, 64), new Color(32, 0, 32), new Color(16, 0, 16)}) {
			private static final long serialVersionUID = 1L;

			@Override
			public Dimension getSize() {
				// Reports a width for 8 cells side by side instead of the combo box's real size,
				// and falls back to the real size if measuring throws.
				Dimension d = super.getSize();
				try {
					// Measures one cell with the current color. A 16-pixel icon inside 2-pixel
					// borders gives a 20-pixel cell, so the width is 20 × 8 + 4 = 164. If this
					// runs before the popup first renders, the renderer builds its borders from
					// this throwaway JList's colors.
					d = comboBox.getRenderer().getListCellRendererComponent(new JList<Color>(), comboBox.getEditor().getItem(), 0, false, false).getPreferredSize();
					d.width *= 8;
					d.width += 4;
				} catch(Exception e) {}
				return d;
			}
		};
		// Editable mode makes the combo box show the ColorComboBoxEditor label for the current
		// value, not a rendered cell.
		comboBox.setEditable(true);
		comboBox.setRenderer(new ColorComboBoxRenderer(new ColorIcon(Color.black, 16, 16), new Insets(2, 2, 2, 2), 8));
		// The editor gets its own 18×9 icon, separate from the renderer's 16×16 one, so rendering
		// list cells never changes the shown value.
		comboBox.setEditor(new ColorComboBoxEditor(new ColorIcon(Color.black, 18, 9), 8));
		comboBox.getEditor().setItem(initialColor);
		button = new JButton() ;
		button.setText("...") ;
		button.setMargin(new Insets(0,0,0,0));
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				button_actionPerformed(e);
				comboBox.actionPerformed((ActionEvent)comboBox.getAction());
			}
		});
		GridBagConstraints comboConstraints = new GridBagConstraints();
		comboConstraints.gridx = 0;
		comboConstraints.gridy = 0;
		comboConstraints.insets = new Insets(0, 0, 0, 0);
		comboConstraints.weightx = 1.0;
		comboConstraints.weighty = 1.0;
		comboConstraints.fill = GridBagConstraints.BOTH;
		GridBagConstraints buttonConstraints = new GridBagConstraints();
		buttonConstraints.gridx = 1;
		buttonConstraints.gridy = 0;
		buttonConstraints.insets = new Insets(0, 0, 0, 0);
		buttonConstraints.weightx = 0.0;
		buttonConstraints.weighty = 1.0;
		buttonConstraints.fill = GridBagConstraints.VERTICAL;
		this.setLayout(new GridBagLayout());
		this.add(comboBox, comboConstraints);
		this.add(button, buttonConstraints);
	}

}
