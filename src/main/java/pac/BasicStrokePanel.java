/*
 * Builds a Swing editor for a java.awt.BasicStroke, with spinners for width, miter limit and dash
 * phase, combo boxes for cap and join, a table of dash lengths, and a strip that draws a sample
 * line. The constructor first lays out the lazily created controls, then copies the given stroke
 * into them and into the shared dash list. Each spinner change, combo change, table edit or
 * add/remove click repaints the sample. The sample's paint calls getStroke to rebuild a
 * BasicStroke from the current control values, so the preview and the stroke handed to callers
 * come from the same source.
 */
package pac;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.Line2D;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

public final class BasicStrokePanel extends JPanel {

	/**
	 * Builds a new BasicStroke from the controls on every call, and the sample panel calls it on
	 * every paint. Spinner values are Double, so each goes through its text form into a float; a
	 * width of 2.5 becomes 2.5f. Cap and join are the combo indices passed straight through. This
	 * works because the item lists follow BasicStroke's constant order, where CAP_BUTT, CAP_ROUND,
	 * CAP_SQUARE and JOIN_MITER, JOIN_ROUND, JOIN_BEVEL are 0, 1 and 2.
	 */
	public BasicStroke getStroke() {
		float width = Float.parseFloat(getJSpinnerWidth().getValue().toString());
		int cap = getJComboBoxCap().getSelectedIndex();
		int join = getJComboBoxJoin().getSelectedIndex();
		float miterlimit = Float.parseFloat(getJSpinnerMiterlimit().getValue()
				.toString());
		float dash[] = null;

		// zero-length entries are counted; they stay in the list, as each one keeps the on/off
		// alternation of the entries after it
		int zeros = 0;
		for (int i = 0; this.dash != null && i <= this.dash.size() - 1; i++) {
			float e = this.dash.elementAt(i);
			if (e == 0) {
				zeros++;
			}
		}
		// BasicStroke rejects an empty dash array and one of zeros alone, so an empty, all-zero or
		// missing list is passed as null, which gives a solid line.
		if (this.dash == null || this.dash.size() == zeros) {
			dash = null;
		} else {
			dash = new float[this.dash.size()];
			// Unboxes each Float in list order; order matters because BasicStroke takes alternate
			// entries as drawn and skipped lengths.
			for (int i = 0; i <= this.dash.size() - 1; i++) {
				dash[i] = this.dash.elementAt(i);
			}
		}
		float dash_phase = Float.parseFloat(getJSpinnerDash_phase().getValue()
				.toString());
		// The spinner lower bounds keep width at or above 0, miter limit at or above 1 and dash
		// phase at or above 0. These are the ranges BasicStroke accepts, so values set through the
		// spinners do not make this constructor throw.
		return new BasicStroke(width, cap, join, miterlimit, dash, dash_phase);
	}

	/**
	 * Dash lengths shown in the table, used by getStroke, the table model and the add/remove
	 * buttons. It is null until initialize2 fills it from the given stroke, and each of those
	 * users checks for null.
	 */
	private Vector<Float> dash = null;

	/**
	 * Implements table cell editor, uses JSpinner as editor
	 * 
	 */
	private class dashArrayEditor extends AbstractCellEditor implements
			TableCellEditor {

		private static final long serialVersionUID = 1L;
		private JSpinner jSpinnerDash = null;

		/**
		 * get jSpinnerDash, demand initialize
		 * 
		 * @return JSpinner
		 */
		private JSpinner getJSpinnerDash() {
			if (jSpinnerDash == null) {
				jSpinnerDash = new JSpinner();
				// The lower bound is the smallest positive float, so stepping down with the arrows
				// stops just above zero rather than reaching zero or a negative length.
				jSpinnerDash.setModel(new SpinnerNumberModel(
						Float.MIN_VALUE, Float.MIN_VALUE,
						Float.MAX_VALUE, 0.1));
			}
			return jSpinnerDash;
		}

		@Override
		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {
			// Loads the cell's current value, a Float from the model, into the one shared spinner
			// before returning it as the editor component.
			getJSpinnerDash().setValue(value);
			return getJSpinnerDash();
		}

		@Override
		public Object getCellEditorValue() {
			// Goes through the text form so the result is a Float whichever Number type the
			// spinner holds; the model's setValueAt casts the committed value to Float.
			float dashValue = Float.parseFloat(getJSpinnerDash().getValue()
					.toString());
			return dashValue;
		}

	}

	// Data Model for JTable
	private AbstractTableModel dashArrayModel = null;

	/**
	 * get dashArrayModel, demand initialize
	 * 
	 * @return dashArrayModel, AbstractTableModel
	 */
	private AbstractTableModel getDashArrayModel() {
		if (dashArrayModel == null) {
			// Table model that reads and writes the dash field directly rather than a copy, so
			// edits land in the list that getStroke reads.
			dashArrayModel = new AbstractTableModel() {

				private static final long serialVersionUID = 1L;

				final private String[] columnNames = { "index", "value" };

				@Override
				public String getColumnName(int column) {
					return columnNames[column];
				}

				@Override
				public Class<?> getColumnClass(int columnIndex) {
					// Declaring Float for the value column lets JTable use its number renderer for
					// those cells.
					if (columnIndex == 0) {
						return Integer.class;
					} else {
						return Float.class;
					}
				}

				@Override
				public int getColumnCount() {
					return columnNames.length;
				}

				@Override
				public int getRowCount() {
					// Shows an empty table while dash is null, before initialize2 has run.
					if (dash != null) {
						return dash.size();
					} else {
						return 0;
					}
				}

				@Override
				public void setValueAt(Object aValue, int rowIndex,
						int columnIndex) {
					// Only the value column is written, since the index column is derived from the
					// row. The sample is repainted afterwards so it shows the edited pattern.
					if(columnIndex == 1 && dash != null)
						dash.set(rowIndex, (Float) aValue);

					getJPanelDrawSample().repaint();
				}

				@Override
				public Object getValueAt(int rowIndex, int columnIndex) {
					if (columnIndex == 0) {
						return rowIndex + 1;// rows are numbered from 1
					} else {
						if (dash != null) {
							return dash.elementAt(rowIndex);
						} else {
							return null;
						}
					}
				}

				@Override
				public boolean isCellEditable(int rowIndex, int columnIndex) {
					if (columnIndex == 1) {
						return true;
					} else {
						return false;
					}
				}
			};
		}
		return dashArrayModel;
	}

	private JSpinner jSpinnerWidth = null;

	/**
	 * get jSpinnerWidth, demand initialize
	 * 
	 * @return jSpinnerWidth
	 */
	private JSpinner getJSpinnerWidth() {
		if (jSpinnerWidth == null) {
			jSpinnerWidth = new JSpinner();
			// Keeps the spinner's default height but fixes its preferred width at 120 pixels; the
			// miter limit and dash phase spinners use the same width.
			jSpinnerWidth.setPreferredSize(new Dimension(120,
					jSpinnerWidth.getPreferredSize().height));
			// A lower bound of 0 matches BasicStroke, which rejects negative widths but accepts a
			// width of 0.
			jSpinnerWidth.setModel(new SpinnerNumberModel(0.0, 0.0, Float.MAX_VALUE,
					0.1));

			jSpinnerWidth.addChangeListener(new ChangeListener() {

				@Override
				public void stateChanged(ChangeEvent e) {
					getJPanelDrawSample().repaint();
				}
			});

		}
		return jSpinnerWidth;
	}

	private JSpinner jSpinnerMiterlimit = null;

	/**
	 * get jSpinnerMiterlimit, demand initialize
	 * 
	 * @return jSpinnerMiterlimit
	 */
	private JSpinner getJSpinnerMiterlimit() {
		if (jSpinnerMiterlimit == null) {
			jSpinnerMiterlimit = new JSpinner();
			jSpinnerMiterlimit.setPreferredSize(new Dimension(120,
					jSpinnerMiterlimit.getPreferredSize().height));
			// Starts and stops at 1.0 because BasicStroke rejects a miter limit below 1 when the
			// join is JOIN_MITER.
			jSpinnerMiterlimit.setModel(new SpinnerNumberModel(1.0, 1.0,
					Float.MAX_VALUE, 0.1));

			jSpinnerMiterlimit.addChangeListener(new ChangeListener() {

				@Override
				public void stateChanged(ChangeEvent e) {
					getJPanelDrawSample().repaint();
				}
			});
		}
		return jSpinnerMiterlimit;
	}

	private JSpinner jSpinnerDash_phase = null;

	/**
	 * get jSpinnerDash_phase, demand initialize
	 * 
	 * @return jSpinnerDash_phase
	 */
	private JSpinner getJSpinnerDash_phase() {
		if (jSpinnerDash_phase == null) {
			jSpinnerDash_phase = new JSpinner();
			jSpinnerDash_phase.setPreferredSize(new Dimension(120,
					jSpinnerDash_phase.getPreferredSize().height));
			// A lower bound of 0 is used because BasicStroke rejects a negative dash phase when a
			// dash array is given.
			jSpinnerDash_phase.setModel(new SpinnerNumberModel(0.0, 0.0,
					Float.MAX_VALUE, 0.1));

			jSpinnerDash_phase.addChangeListener(new ChangeListener() {

				@Override
				public void stateChanged(ChangeEvent e) {
					getJPanelDrawSample().repaint();
				}
			});
		}
		return jSpinnerDash_phase;
	}

	private static final long serialVersionUID = 1L;
	// the initialization
	// further according to the parameters of brush
	private void initialize2(BasicStroke stroke) {
		getJSpinnerWidth().setValue((double) stroke.getLineWidth());
		getJSpinnerMiterlimit().setValue((double) stroke.getMiterLimit());
		getJSpinnerDash_phase().setValue((double) stroke.getDashPhase());
		getJComboBoxCap().setSelectedIndex(stroke.getEndCap());
		getJComboBoxJoin().setSelectedIndex(stroke.getLineJoin());
		float[] d = stroke.getDashArray();
		// A new list replaces any earlier one. A solid stroke, whose dash array is null, leaves
		// the list empty rather than null, so the add button works from the start.
		dash = new Vector<Float>();

		for (int i = 0; d != null && i <= d.length - 1; i++) {
			dash.add(d[i]);
		}

		// getDashArrayModel creates the model here, so the dashArrayModel field that the add and
		// remove buttons use directly is set before they can be clicked.
		getJTableDashArray().setModel(getDashArrayModel());
		// Finds the value column by its header name and installs the spinner editor on it.
		getJTableDashArray().getColumn(
				getJTableDashArray().getColumnName(1)).setCellEditor(
				new dashArrayEditor()); // dash list cells are editable
		// With this Swing client property, an edit still in progress ends when the table loses
		// focus, so a typed value is not left outside the list.
		getJTableDashArray().putClientProperty("terminateEditOnFocusLost",
				true);

	}

	private JPanel jPanelWidth = null;
	private JPanel jPanelCap = null;
	private JPanel jPanelJoin = null;
	private JPanel jPanelMiterlimit = null;
	private JPanel jPanelDash_phase = null;
	private JPanel jPanelDash = null;
	private JComboBox jComboBoxCap = null;
	private JComboBox jComboBoxJoin = null;
	private JButton jButtonDashSizeAdd = null;
	private JButton jButtonDashSizeSub = null;
	private JScrollPane jScrollPaneDashArray = null;
	private JTable jTableDashArray = null;
	private JPanel jPanelSample = null;
	private JPanel jPanelDrawSample = null;

	/**
	 * initialization
	 */
	public BasicStrokePanel(BasicStroke stroke) {
		super();
		initialize();
		initialize2(stroke);

	}

	/**
	 * initialization
	 */
	private void initialize() {
		GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
		gridBagConstraints12.gridx = 0;
		gridBagConstraints12.fill = GridBagConstraints.BOTH;
		gridBagConstraints12.gridwidth = 2;
		gridBagConstraints12.insets = new Insets(4, 4, 4, 4);
		gridBagConstraints12.weighty = 0.0D;
		gridBagConstraints12.weightx = 1.0D;
		gridBagConstraints12.gridy = 6;
		GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
		gridBagConstraints11.gridx = 1;
		gridBagConstraints11.weightx = 1.0D;
		gridBagConstraints11.weighty = 1.0D;
		gridBagConstraints11.fill = GridBagConstraints.BOTH;
		gridBagConstraints11.gridheight = 5;
		gridBagConstraints11.insets = new Insets(4, 4, 0, 4);
		gridBagConstraints11.gridy = 0;
		GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
		gridBagConstraints9.gridx = 0;
		gridBagConstraints9.fill = GridBagConstraints.BOTH;
		gridBagConstraints9.insets = new Insets(4, 4, 0, 0);
		gridBagConstraints9.weighty = 0.2D;
		gridBagConstraints9.gridy = 4;
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 0;
		gridBagConstraints7.fill = GridBagConstraints.BOTH;
		gridBagConstraints7.insets = new Insets(4, 4, 0, 0);
		gridBagConstraints7.weighty = 0.2D;
		gridBagConstraints7.gridy = 3;
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 0;
		gridBagConstraints4.fill = GridBagConstraints.BOTH;
		gridBagConstraints4.insets = new Insets(4, 4, 0, 0);
		gridBagConstraints4.weighty = 0.2D;
		gridBagConstraints4.gridy = 2;
		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.fill = GridBagConstraints.BOTH;
		gridBagConstraints2.insets = new Insets(4, 4, 0, 0);
		gridBagConstraints2.weightx = 0.0D;
		gridBagConstraints2.weighty = 0.2D;
		gridBagConstraints2.gridy = 1;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.insets = new Insets(4, 4, 0, 0);
		gridBagConstraints1.weighty = 0.2D;
		gridBagConstraints1.gridy = 0;
		this.setSize(800, 600);
		this.setLayout(new GridBagLayout());
		this.add(getJPanelWidth(), gridBagConstraints1);
		this.add(getJPanelCap(), gridBagConstraints2);
		this.add(getJPanelJoin(), gridBagConstraints4);
		this.add(getJPanelMiterlimit(), gridBagConstraints7);
		this.add(getJPanelDash_phase(), gridBagConstraints9);
		this.add(getJPanelDash(), gridBagConstraints11);
		this.add(getJPanelSample(), gridBagConstraints12);

	}

	/**
	 * get jPanelWidth, demand initialize
	 * 
	 * @return jPanelWidth
	 */
	private JPanel getJPanelWidth() {
		// Wraps the spinner in a titled panel; horizontal fill with full weight lets the spinner
		// stretch to the panel's width, the same pattern the other single-control panels use.
		if (jPanelWidth == null) {
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 0;
			gridBagConstraints6.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.weightx = 1.0;
			gridBagConstraints6.weighty = 1.0D;
			gridBagConstraints6.gridy = 0;
			jPanelWidth = new JPanel();
			jPanelWidth.setLayout(new GridBagLayout());
			jPanelWidth.setBorder(BorderFactory.createTitledBorder(null,
					"width", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelWidth.add(getJSpinnerWidth(), gridBagConstraints6);
		}
		return jPanelWidth;
	}

	/**
	 * get jPanelCap, demand initialize
	 * 
	 * @return jPanelCap
	 */
	private JPanel getJPanelCap() {
		// No gridx or gridy is set, so the combo box takes the default relative position as the
		// only cell in this panel.
		if (jPanelCap == null) {
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.weighty = 1.0;
			gridBagConstraints5.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints5.weightx = 1.0;
			jPanelCap = new JPanel();
			jPanelCap.setLayout(new GridBagLayout());
			jPanelCap.setBorder(BorderFactory.createTitledBorder(null, "cap",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelCap.add(getJComboBoxCap(), gridBagConstraints5);
		}
		return jPanelCap;
	}

	/**
	 * get jPanelJoin, demand initialize
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelJoin() {
		if (jPanelJoin == null) {
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.weighty = 1.0;
			gridBagConstraints8.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints8.weightx = 1.0;
			jPanelJoin = new JPanel();
			jPanelJoin.setLayout(new GridBagLayout());
			jPanelJoin.setBorder(BorderFactory.createTitledBorder(null, "join",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelJoin.add(getJComboBoxJoin(), gridBagConstraints8);
		}
		return jPanelJoin;
	}

	/**
	 * get jPanelMiterlimit, demand initialize
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelMiterlimit() {
		if (jPanelMiterlimit == null) {
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.weighty = 1.0D;
			gridBagConstraints3.gridy = 0;
			jPanelMiterlimit = new JPanel();
			jPanelMiterlimit.setLayout(new GridBagLayout());
			jPanelMiterlimit.setBorder(BorderFactory.createTitledBorder(null,
					"miterlimit", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelMiterlimit
					.add(getJSpinnerMiterlimit(), gridBagConstraints3);
		}
		return jPanelMiterlimit;
	}

	/**
	 * get jPanelDash_phase, demand initialize
	 * 
	 * @return Jpanel
	 */
	private JPanel getJPanelDash_phase() {
		if (jPanelDash_phase == null) {
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.weightx = 1.0;
			gridBagConstraints10.weighty = 1.0D;
			gridBagConstraints10.gridy = 0;
			jPanelDash_phase = new JPanel();
			jPanelDash_phase.setLayout(new GridBagLayout());
			jPanelDash_phase.setBorder(BorderFactory.createTitledBorder(null,
					"dash_phase", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelDash_phase.add(getJSpinnerDash_phase(),
					gridBagConstraints10);
		}
		return jPanelDash_phase;
	}

	/**
	 * get JPanel for Dash array
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelDash() {
		// Inside the dash panel, the add and remove buttons sit in column 0, rows 0 and 1, at
		// their natural size. The table's scroll pane fills column 1 across three rows and takes
		// all spare space.
		if (jPanelDash == null) {
			GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.fill = GridBagConstraints.BOTH;
			gridBagConstraints16.gridy = 0;
			gridBagConstraints16.weightx = 1.0;
			gridBagConstraints16.weighty = 1.0;
			gridBagConstraints16.gridheight = 3;
			gridBagConstraints16.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints16.gridx = 1;
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.gridx = 0;
			gridBagConstraints15.insets = new Insets(4, 4, 0, 0);
			gridBagConstraints15.gridy = 1;
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 0;
			gridBagConstraints14.insets = new Insets(4, 4, 0, 0);
			gridBagConstraints14.gridy = 0;
			jPanelDash = new JPanel();
			jPanelDash.setLayout(new GridBagLayout());
			jPanelDash.setBorder(BorderFactory.createTitledBorder(null, "dash",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelDash.add(getJButtonDashSizeAdd(), gridBagConstraints14);
			jPanelDash.add(getJButtonDashSizeSub(), gridBagConstraints15);
			jPanelDash.add(getJScrollPaneDashArray(), gridBagConstraints16);
		}
		return jPanelDash;
	}

	/**
	 * get jComboBoxCap, demand initialize
	 * 
	 * @return JComboBox
	 */
	private JComboBox getJComboBoxCap() {
		// Item order must stay CAP_BUTT, CAP_ROUND, CAP_SQUARE because the selected index is used
		// as the BasicStroke cap constant in both directions.
		if (jComboBoxCap == null) {
			jComboBoxCap = new JComboBox(new String[] { "CAP_BUTT",
					"CAP_ROUND", "CAP_SQUARE" });
			jComboBoxCap.setSelectedIndex(0);
			jComboBoxCap.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					getJPanelDrawSample().repaint();
				}
			});
		}
		return jComboBoxCap;
	}

	/**
	 * get jComboBoxJoin, demand initialize
	 * 
	 * @return JComboBox
	 */
	private JComboBox getJComboBoxJoin() {
		if (jComboBoxJoin == null) {
			// Item order must stay JOIN_MITER, JOIN_ROUND, JOIN_BEVEL because the selected index
			// is used as the BasicStroke join constant in both directions.
			jComboBoxJoin = new JComboBox(new String[] { "JOIN_MITER",
					"JOIN_ROUND", "JOIN_BEVEL" });
			jComboBoxJoin.setSelectedIndex(0);
			// The listener fires for both the deselected and the selected item, and each call only
			// requests a repaint of the sample.
			jComboBoxJoin.addItemListener(new ItemListener() {

				@Override
				public void itemStateChanged(ItemEvent e) {
					getJPanelDrawSample().repaint();
				}
			});
		}
		return jComboBoxJoin;
	}

	/**
	 * get jButtonDashSizeAdd, demand initialize
	 * 
	 * @return JButton
	 */
	private JButton getJButtonDashSizeAdd() {
		if (jButtonDashSizeAdd == null) {
			jButtonDashSizeAdd = new JButton();
			jButtonDashSizeAdd.setToolTipText("add");
			jButtonDashSizeAdd.setMargin(new Insets(3, 3, 3, 3));
			jButtonDashSizeAdd.setIcon(Image.getAddGreen());
			jButtonDashSizeAdd.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					if (dash != null) {
						// Appends an entry of length 1.0 at the end; the null check skips clicks
						// made before initialize2 has created the list.
						dash.add(1 * 1.0F);
						// fireTableDataChanged makes the table query the row count again so the
						// new row appears.
						dashArrayModel.fireTableDataChanged();
						getJPanelDrawSample().repaint();
					}
				}

			});
		}
		return jButtonDashSizeAdd;
	}

	/**
	 * get jButtonDashSizeSub, demand initialize
	 * 
	 * @return JButton
	 */
	private JButton getJButtonDashSizeSub() {
		if (jButtonDashSizeSub == null) {
			jButtonDashSizeSub = new JButton();
			jButtonDashSizeSub.setIcon(Image.getRemove());
			jButtonDashSizeSub.setMargin(new Insets(3, 3, 3, 3));
			jButtonDashSizeSub.setToolTipText("remove");
			jButtonDashSizeSub.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// The size check stops a click on an empty list from trying to remove
					// anything.
					if (dash != null && 1 <= dash.size()) {
						// Removes the selected row, or the last row when nothing is selected. With
						// entries 4, 2, 1 and no selection, the index becomes 2 and the list
						// becomes 4, 2.
						int index = getJTableDashArray().getSelectedRow();
						if (index == -1) {
							index = dash.size() - 1;
						}
						dash.remove(index);
						dashArrayModel.fireTableDataChanged();
						getJPanelDrawSample().repaint();
					}
				}
			});
		}
		return jButtonDashSizeSub;
	}

	/**
	 * get jScrollPaneDashArray, demand initialize
	 * 
	 * @return JScrollPane
	 */
	private JScrollPane getJScrollPaneDashArray() {
		if (jScrollPaneDashArray == null) {
			jScrollPaneDashArray = new JScrollPane();
			jScrollPaneDashArray.setViewportView(getJTableDashArray());
		}
		return jScrollPaneDashArray;
	}

	/**
	 * get jTableDashArray, demand initialize
	 * 
	 * @return JTable
	 */
	private JTable getJTableDashArray() {
		if (jTableDashArray == null) {
			jTableDashArray = new JTable();
			// Single selection keeps getSelectedRow pointing at one row for the remove button.
			jTableDashArray.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);
		}
		return jTableDashArray;
	}

	/**
	 * get jPanelSample, demand initialize
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelSample() {
		if (jPanelSample == null) {
			jPanelSample = new JPanel();
			jPanelSample.setLayout(new BorderLayout());
			// A width of 1 leaves the width to the layout's horizontal fill, while 80 sets the
			// strip's height. That height stays fixed because its row has no vertical weight.
			jPanelSample.setPreferredSize(new Dimension(1, 80));
			jPanelSample.setBorder(BorderFactory.createTitledBorder(null,
					"sample", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, new Font("Dialog",
							Font.BOLD, 12), new Color(51, 51, 51)));
			jPanelSample.add(getJPanelDrawSample(), BorderLayout.CENTER);
		}
		return jPanelSample;
	}

	/**
	 * get jPanelDrawSample, demand initialize
	 * 
	 * @return JPanel
	 */
	private JPanel getJPanelDrawSample() {
		if (jPanelDrawSample == null) {
			// Draws the preview with a stroke rebuilt from the controls on each paint, so every
			// repaint reflects the current settings.
			jPanelDrawSample = new JPanel() {
				private static final long serialVersionUID = 1L;

				@Override
				public void paintComponent(Graphics g) {
					Graphics2D g2d = (Graphics2D) g;

					// The superclass call clears the area with the background colour first, so the
					// previous line does not remain under the new one.
					super.paintComponent(g2d);
					g2d.setStroke(getStroke());
					// Draws a horizontal line at mid-height, 16 pixels in from each side, which
					// leaves room for round and square caps that extend past the ends. On a 300 by
					// 50 panel the line runs from (16, 25) to (284, 25).
					g2d.draw(new Line2D.Double(16, getHeight() / 2.0, getWidth() - 16, getHeight() / 2.0));
				}
			};
			jPanelDrawSample.setLayout(new GridBagLayout());
		}
		return jPanelDrawSample;
	}

}
