/*
 * Shows a BasicStroke as read-only text, with a "..." button beside it that opens a dialog to edit
 * the stroke. The current stroke is held in one field. The constructor, setStroke and the dialog's
 * OK path each set that field and then refresh the text from pac.MyStroke.getString, so the text
 * and the value stay in step. Cancelling the dialog leaves both unchanged.
 */
package pac;

import java.awt.BasicStroke;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public final class BasicStrokeEditor extends JPanel
{
	private static final long serialVersionUID = 1L;
	private JTextField text = null;
	private JButton button = null;
	private BasicStroke stroke = null;	
	
	public BasicStroke getStroke()
	{
		return stroke;
	} // getStroke
	
	public void setStroke(final BasicStroke s)
	{
		stroke = s;
		text.setText(pac.MyStroke.getString(stroke));
	} // setStroke
	
	/**
	 * Only the button is toggled, so when disabled the stroke cannot be changed through the
	 * dialog, while the text still shows it.
	 */
	@Override
	public void setEnabled(final boolean enabled)
	{
		button.setEnabled(enabled);
	} // setEnabled
	
	private void button_actionPerformed(final ActionEvent e)
	{
		// The panel starts from the current stroke, and its result is read only when the user
		// confirms with OK.
		final BasicStrokePanel bp = new BasicStrokePanel(stroke);
		final int res = JOptionPane.showConfirmDialog(
			button,
			bp,
			"線のスタイルを入力",
			JOptionPane.OK_CANCEL_OPTION,
			JOptionPane.INFORMATION_MESSAGE);
		if (res == JOptionPane.OK_OPTION)
		{
			stroke = bp.getStroke();
			text.setText(pac.MyStroke.getString(stroke));
		} // if
	} // button_actionPerformed
	
	public BasicStrokeEditor(final BasicStroke stroke)
	{
		//this
		this.stroke = stroke;
		//text
		text = new JTextField();
		text.setEditable(false);
		text.setText(pac.MyStroke.getString(this.stroke));
		//button
		button = new JButton();
		button.setText("...");
		// A zero margin keeps the "..." button narrow next to the text.
		button.setMargin(new Insets(0,0,0,0));
		button.addActionListener(new ActionListener() { @Override public void actionPerformed(final ActionEvent e) { button_actionPerformed(e); }});
		//GridBagLayout
		GridBagConstraints gridBagConstraints0 = new GridBagConstraints();
		gridBagConstraints0.gridx       = 0;
		gridBagConstraints0.gridy       = 0;
		gridBagConstraints0.insets      = new Insets(0,0,0,0);
		// The text column takes all extra width; the button column has weight 0 and only stretches
		// vertically to match the row height.
		gridBagConstraints0.weightx     = 1;
		gridBagConstraints0.weighty     = 1;
		gridBagConstraints0.fill        = GridBagConstraints.BOTH;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx       = 1;
		gridBagConstraints1.gridy       = 0;
		gridBagConstraints1.insets      = new Insets(0,0,0,0);
		gridBagConstraints1.weightx     = 0;
		gridBagConstraints1.weighty     = 1;
		gridBagConstraints1.fill        = GridBagConstraints.VERTICAL;
		setLayout(new GridBagLayout());
		add(text, gridBagConstraints0);
		add(button, gridBagConstraints1);
	} // コンストラクタ
} // final class BasicStrokeEditor
