/*
 * Builds a status bar panel of three sunken cells in one row: a message label, a cursor-coordinate
 * label, and a zoom spinner with its caption. Outside code writes to the cells through
 * showMessage, showCoordinate and setMagnifyingPower, reads the zoom with getMagnifyingPower, and
 * hears zoom edits through the change-listener method. The constructor's initialize builds all
 * three cells, so the labels these methods write to exist before any of them can be called.
 */
package pac;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeListener;

public final class LikeGraphStatusBar extends JPanel {
	/**
	 * Settings for the spinner model: it starts at 30 and steps by 0.1 between 1 and 512, and
	 * setMagnifyingPower clamps values to the same bounds.
	 */
	private static final double jSpinnerMagnifyingPower_initialValue = 30;
	private static final double jSpinnerMagnifyingPower_minimum = 1;
	private static final double jSpinnerMagnifyingPower_maximum = 512;
	private static final double jSpinnerMagnifyingPower_stepSize = 0.1;
	private static final long serialVersionUID = 1L;
	
	/**
	 * The listener is added to the spinner, so it hears value changes made by setMagnifyingPower
	 * as well as edits by the user.
	 */
	public void jSpinnerMagnifyingPower_addChangeListener(ChangeListener l){
		this.getJSpinnerMagnifyingPower().addChangeListener(l);
	}
	
	//外から見たメッセージ表示レベル(＞＞method)
	public void showMessage(String message){
		// Clears any icon left by an earlier two-argument call, so a plain message is not shown
		// beside a stale icon.
		jLabelMessage.setIcon(null);
		jLabelMessage.setText(message);
	}
	public void showMessage(Icon icon, String s){
		jLabelMessage.setIcon(icon);
		jLabelMessage.setText(s);
	}
	public void showCoordinate(int x, int y){
		// For example, showCoordinate(12, -5) shows "(12, -5)".
		jLabelCoordinate.setText("("+x+", "+y+")");
	}
	public void setMagnifyingPower(double power){
		// Any comparison with NaN is false, so NaN passes both bound checks and reaches the third
		// branch, which resets it to 30; 0.5 becomes 1, 600 and positive infinity become 512, and
		// 45.5 is kept.
		if(power<jSpinnerMagnifyingPower_minimum){
			power = jSpinnerMagnifyingPower_minimum;
		}else if(jSpinnerMagnifyingPower_maximum<power){
			power = jSpinnerMagnifyingPower_maximum;
		}else if(Double.isNaN(power)){
			power = jSpinnerMagnifyingPower_initialValue;
		}
		
		this.getJSpinnerMagnifyingPower().setValue(power);
	}
	public double getMagnifyingPower(){
		// Parses the value's string form instead of casting it, so any Number whose text is
		// numeric works; the model holds a Double, so 30 comes back as "30.0", which parses to
		// 30.0.
		return Double.parseDouble(getJSpinnerMagnifyingPower().getValue().toString());
	}

	
	private JPanel jPanel1 = null;
	private JLabel jLabelMessage = null;
	private JPanel jPanel2 = null;
	private JLabel jLabelCoordinate = null;
	private JPanel jPanel3 = null;
	private JSpinner jSpinnerMagnifyingPower = null;
	private JLabel jLabelMagnifyingPower = null;
	/**
	 * This is the default constructor
	 */
	public LikeGraphStatusBar() {
		super();
		initialize();
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// All three cells share row 0 in columns 0 to 2; only the message cell has weightx 1, so
		// it takes all extra width while the coordinate and zoom cells keep their preferred
		// widths.
		GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
		gridBagConstraints13.gridx = 2;
		gridBagConstraints13.weighty = 1.0;
		gridBagConstraints13.fill = GridBagConstraints.BOTH;
		gridBagConstraints13.gridy = 0;
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 1;
		gridBagConstraints12.weighty = 1.0;
		gridBagConstraints12.fill = GridBagConstraints.BOTH;
		gridBagConstraints12.gridy = 0;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.weightx = 1.0D;
		// With fill set to BOTH the panel already fills its cell, so this anchor only matters if
		// the fill is changed.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.gridy = 0;
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
		
		this.add(getJPanel1(), gridBagConstraints);
		this.add(getJPanel2(), gridBagConstraints12);
		this.add(getJPanel3(), gridBagConstraints13);
	}
	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			// The message label is created inside this getter rather than at its field, so
			// showMessage relies on this getter having run, which initialize ensures.
			jLabelMessage = new JLabel();
			jLabelMessage.setText("Message");
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			jPanel1.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanel1.add(jLabelMessage, BorderLayout.CENTER);
		}
		return jPanel1;
	}
	/**
	 * This method initializes jPanel2	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			jLabelCoordinate = new JLabel();
			jLabelCoordinate.setText("(0, 0)");
			jPanel2 = new JPanel();
			jPanel2.setLayout(new BorderLayout());
			jPanel2.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanel2.add(jLabelCoordinate, BorderLayout.CENTER);
		}
		return jPanel2;
	}
	/**
	 * This method initializes jPanel3	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			jLabelMagnifyingPower = new JLabel();
			jLabelMagnifyingPower.setText("拡大：");
			jPanel3 = new JPanel();
			jPanel3.setLayout(new BorderLayout());
			jPanel3.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
			jPanel3.add(getJSpinnerMagnifyingPower(), BorderLayout.CENTER);
			// The caption goes in WEST and the spinner in CENTER, so the text sits left of the
			// spinner and the spinner takes the remaining width.
			jPanel3.add(jLabelMagnifyingPower, BorderLayout.WEST);
		}
		return jPanel3;
	}
	/**
	 * This method initializes jSpinnerMagnifyingPower	
	 * 	
	 * @return javax.swing.JSpinner	
	 */
	private JSpinner getJSpinnerMagnifyingPower() {
		if (jSpinnerMagnifyingPower == null) {
			// Passing double arguments makes the model hold Double values, which is what
			// getMagnifyingPower parses.
			jSpinnerMagnifyingPower = new JSpinner(new SpinnerNumberModel(
				jSpinnerMagnifyingPower_initialValue, 
				jSpinnerMagnifyingPower_minimum, 
				jSpinnerMagnifyingPower_maximum, 
				jSpinnerMagnifyingPower_stepSize));
		}
		return jSpinnerMagnifyingPower;
	}
}
