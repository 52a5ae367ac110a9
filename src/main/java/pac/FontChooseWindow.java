/*
 * Shows three single-selection lists side by side in an undecorated window owned by a frame: the
 * font families installed on this machine, four styles and fourteen fixed sizes. The constructor
 * selects the initial font's family, style and size and scrolls to them. getFont() builds a Font
 * from whatever is selected at that moment. Callers follow each list's changes through the three
 * listener methods.
 */
package pac;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;

/**
 * Undecorated drop-down of FontChoosePanel: three lists, the font families of this machine, the
 * styles and the sizes, starting on the initial font. getFont() combines the three selections.
 */
public final class FontChooseWindow extends JWindow {

	private static final long serialVersionUID = 1L;

	private static final String[] STYLE_NAMES = {"標準", "太字", "斜体", "太字 斜体"};
	/**
	 * STYLES[i] is the style named by STYLE_NAMES[i]. The order matches Font's own values 0 to 3,
	 * so the constructor can select by a font's style directly; for example, BOLD | ITALIC is 3
	 * and selects 太字 斜体.
	 */
	private static final int[] STYLES = {Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD | Font.ITALIC};
	/**
	 * A size missing from this list leaves the size list unselected, and getFont() then keeps the
	 * initial size.
	 */
	private static final Integer[] SIZES = {8, 9, 10, 11, 12, 14, 16, 18, 20, 24, 28, 36, 48, 72};

	private Font initialFont = null;

	public void jListFontName_addListSelectionListener(ListSelectionListener l) {
		getJListFontName().addListSelectionListener(l);
	}

	public void jListFontStyle_addListSelectionListener(ListSelectionListener l) {
		getJListFontStyle().addListSelectionListener(l);
	}

	public void jListFontSize_addListSelectionListener(ListSelectionListener l) {
		getJListFontSize().addListSelectionListener(l);
	}

	/**
	 * The font of the three selections; a list with nothing selected keeps the initial font's
	 * value.
	 */
	@Override
	public Font getFont() {
		// initialFont is stored last in the constructor, so any call made before then gets the
		// window's ordinary font.
		if (initialFont == null) {
			return super.getFont();
		}
		String name = getJListFontName().getSelectedValue();
		int style = getJListFontStyle().getSelectedIndex();
		Integer size = getJListFontSize().getSelectedValue();
		// Each part falls back separately. With no family selected, 太字 and 14 chosen, and a
		// 12-point plain initial font, the result is a bold 14-point font of the initial family.
		return new Font(name != null ? name : initialFont.getFamily(),
				style >= 0 ? STYLES[style] : initialFont.getStyle(),
				size != null ? size : initialFont.getSize());
	}

	private JList<String> jListFontName = null;
	private JList<String> getJListFontName() {
		if (jListFontName == null) {
			jListFontName = new JList<String>(GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames());
			jListFontName.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jListFontName;
	}

	private JList<String> jListFontStyle = null;
	private JList<String> getJListFontStyle() {
		if (jListFontStyle == null) {
			jListFontStyle = new JList<String>(STYLE_NAMES);
			jListFontStyle.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jListFontStyle;
	}

	private JList<Integer> jListFontSize = null;
	private JList<Integer> getJListFontSize() {
		if (jListFontSize == null) {
			jListFontSize = new JList<Integer>(SIZES);
			jListFontSize.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jListFontSize;
	}

	private JPanel jPanelLists = null;
	private JPanel getJPanelLists() {
		if (jPanelLists == null) {
			jPanelLists = new JPanel(new GridLayout(1, 3));
			jPanelLists.add(new JScrollPane(getJListFontName()));
			jPanelLists.add(new JScrollPane(getJListFontStyle()));
			jPanelLists.add(new JScrollPane(getJListFontSize()));
		}
		return jPanelLists;
	}

	public FontChooseWindow(Frame owner, Font initialFont) {
		super(owner);
		// A drop-down never takes the focus, so the panel's field keeps it while a list is clicked.
		setFocusableWindowState(false);
		setContentPane(getJPanelLists());
		getJListFontName().setSelectedValue(initialFont.getFamily(), true);
		getJListFontStyle().setSelectedIndex(initialFont.getStyle());
		getJListFontSize().setSelectedValue(initialFont.getSize(), true);
		this.initialFont = initialFont;
		pack();
	}
}
