/*
 * A text field with a "..." button, so a formula can be typed directly or edited in a CalPanel
 * shown in an OK/Cancel dialog. The button passes the field's text and the useX flag to a new
 * CalPanel, and writes the panel's text back only when OK is pressed.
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
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

public final class CalEditor extends JPanel{

	/**
	 * Version ID
	 */
	private static final long serialVersionUID = 1L;
	private JTextField text = null;
	private JButton button = null;
	/**
	 * Read on each button press, so a call to setUseX applies from the next dialog onward.
	 */
	private boolean useX = false;
	
    public String getText() {
    	return text.getText();
    }

    public void setText(String str) {
    	text.setText(str);
    }
    
    public void setUseX(boolean useX) {
    	this.useX = useX;
    }

    /**
     * Disabling makes the field read-only rather than greyed out, and blocks the button.
     */
    public void setEnabled(boolean enabled) {
		button.setEnabled(enabled);
		text.setEditable(enabled);
    }
    
    /**
     * The listener is added to the field's document, so it sees both typed edits and setText
     * calls, including the write-back after OK.
     */
    public void text_addDocumentListener(DocumentListener documentListener) {
    	text.getDocument().addDocumentListener(documentListener);
    }
    
    private void button_actionPerformed(ActionEvent e) {
		CalPanel cp = new CalPanel(text.getText(), useX);
		// The dialog is modal and blocks until it closes; Cancel or closing the window leaves the
		// field unchanged.
		int res = JOptionPane.showConfirmDialog(button, cp, "式を入力", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE, Image.getFormulaEvaluatorHS());
		if (res == JOptionPane.OK_OPTION) {
			text.setText(cp.getText());
		}
    }
  
    public CalEditor(String data, boolean useX) {    	
    	this.useX = useX;
    	text = new JTextField();
    	text.setText(data);
    	button = new JButton() ;
    	button.setText("...") ;
    	button.setMargin(new Insets(0,0,0,0));
    	button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	button_actionPerformed(e);
            }
    	});

    	GridBagConstraints textConstraints = new GridBagConstraints();
    	textConstraints.gridx = 0;
    	textConstraints.gridy = 0;
    	textConstraints.insets = new Insets(0, 0, 0, 0);
    	// With weightx 1 here and 0 on the button, all extra width goes to the text field, and the
    	// button keeps its narrow width.
    	textConstraints.weightx = 1.0;
    	textConstraints.weighty = 1.0;
    	textConstraints.fill = GridBagConstraints.BOTH;
    	GridBagConstraints buttonConstraints = new GridBagConstraints();
    	buttonConstraints.gridx = 1;
    	buttonConstraints.gridy = 0;
    	buttonConstraints.insets = new Insets(0, 0, 0, 0);
    	buttonConstraints.weightx = 0.0;
    	buttonConstraints.weighty = 1.0;
    	buttonConstraints.fill = GridBagConstraints.VERTICAL;
    	this.setLayout(new GridBagLayout());
    	this.add(text, textConstraints);
    	this.add(button, buttonConstraints);
    }

}
