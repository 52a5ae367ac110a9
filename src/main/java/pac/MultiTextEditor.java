/*
 * Shows a string in a read-only text field and lets the user change it only through a modal dialog
 * opened by the button beside it. The string lives in the data field and the text field mirrors
 * it. Both setText and an accepted dialog write data first and then the field, so document
 * listeners added through text_addDocumentListener see each change.
 */
package pac;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

public final class MultiTextEditor extends JPanel {

	private static final long serialVersionUID = 1L;
	
	private JTextField text = null;	//  @jve:decl-index=0:visual-constraint="110,18"
	private JButton button = null;
	private String data = null;

	/**
	 * Returns the stored string, not the field's contents; the two match because every write sets
	 * both.
	 */
	public String getText() {
		return data;
	}
	
	public void setText(String obj) {
		data = obj;
		text.setText(data);
	}
	
	/**
	 * Only the button changes; super is not called, and the text field stays read-only either way.
	 */
	@Override
	public void setEnabled(boolean obj) {
		button.setEnabled(obj);
	}

	public void text_addDocumentListener(DocumentListener obj) {
		text.getDocument().addDocumentListener(obj);
	}
	
	/**
	 * The dialog shows a 20-row, 20-column text area seeded with the current string; only OK
	 * copies the edited text back, while Cancel or closing the dialog keeps the old value.
	 */
	private void button_actionPerformed(ActionEvent e) {
		JTextArea ta = new JTextArea(data, 20, 20);
		JScrollPane sp = new JScrollPane(ta);
		int res = JOptionPane.showConfirmDialog(button, sp, "テキストを入力", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (res == JOptionPane.OK_OPTION) {
			data = ta.getText();
			text.setText(data);
		}
	}

	public MultiTextEditor(String initialValue) {

		super();

		data = initialValue;

		text = new JTextField();
		text.setEditable(false);
		text.setText(data);

		button = new JButton();
		button.setText("...");
		button.setMargin(new Insets(0, 0, 0, 0));
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				button_actionPerformed(e);
			}
		});

		GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
		gridBagConstraints0.gridx = 0;
		gridBagConstraints0.gridy = 0;
		gridBagConstraints0.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints0.weightx = 1.0D;
		gridBagConstraints0.weighty = 1.0D;
		// The field takes all spare width and height, while the button's zero weightx keeps it at
		// its narrow preferred width and only stretches it vertically.
		gridBagConstraints0.fill = GridBagConstraints.BOTH;

		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints1.weightx = 0.0D;
		gridBagConstraints1.weighty = 1.0D;
		gridBagConstraints1.fill = GridBagConstraints.VERTICAL;

		this.setLayout(new GridBagLayout());
		this.add(text, gridBagConstraints0);
		this.add(button, gridBagConstraints1);
	}

}
