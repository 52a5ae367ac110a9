/*
 * Shows FontChoosePanel in a frame, presses the down arrow in its text field to open a
 * FontChooseWindow, and checks that the name, style and size lists start on the panel's font. It
 * then picks a new family, style and size and expects the panel's font and its field text to
 * follow at once. The frame is disposed even when an assert fails.
 */
package pac;

import static org.junit.Assert.assertEquals;

import java.awt.Font;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Test;

/** The drop-down of FontChoosePanel starts on the current font and picks a new one. */
public class FontChoosePanelTest {

	@Test
	public void pickingFamilyStyleAndSizeChangesThePanelsFont() throws Exception {
		JFrame frame = new JFrame();
		Font initial = new Font(Font.SERIF, Font.PLAIN, 12);
		FontChoosePanel panel = Ui.edt(() -> {
			FontChoosePanel fcp = new FontChoosePanel("フォント", initial, frame);
			frame.add(fcp);
			frame.pack();
			frame.setVisible(true);
			return fcp;
		});
		Thread.sleep(1000);
		Ui.edt(() -> {
			JTextField field = Ui.find(panel, JTextField.class, 0);
			field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
		try {
			FontChooseWindow window = Ui.waitFor(FontChooseWindow.class);
			Font chosen = Ui.edt(() -> {
				JList<?> names = Ui.find(window, JList.class, 0);
				JList<?> styles = Ui.find(window, JList.class, 1);
				JList<?> sizes = Ui.find(window, JList.class, 2);
				assertEquals(initial.getFamily(), names.getSelectedValue());
				// Style index 0 is plain, matching the initial Font.PLAIN.
				assertEquals(0, styles.getSelectedIndex());
				assertEquals(12, sizes.getSelectedValue());
				names.setSelectedValue(Font.MONOSPACED, false);
				// Style index 3 stands for bold italic, as the expected font below shows.
				styles.setSelectedIndex(3);
				sizes.setSelectedValue(24, false);
				return panel.getFont();
			});
			assertEquals(new Font(Font.MONOSPACED, Font.BOLD | Font.ITALIC, 24), chosen);
			// The field shows the font as Font.toString writes it.
			assertEquals(chosen.toString(), Ui.find(panel, JTextField.class, 0).getText());
		} finally {
			frame.dispose();
		}
	}
}
