/*
 * Collects the parameters of a regular polygon in a two-column property table and turns them into
 * vertex coordinates written as expression strings. A combo box picks one of two input patterns,
 * two adjacent points or a circumscribed circle. Its index selects both the row labels and the row
 * of the data array that the table shows and edits. A spinner supplies the vertex count n, and
 * getShapeData reads the pattern, n and strings to return shape data with one x and one y formula
 * per vertex.
 */
package pac;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

public final class RegularPolygonPanel extends JPanel {

	/**
	 * No number is computed here: each input string is spliced into text formulas built from
	 * math.* calls.
	 */
	public ShapeData getShapeData() {
		ShapeData sd = DefaultShapeData.getPolygon(null, null, null, null);
		int pattern = getJComboBoxInputPattern().getSelectedIndex();
		int n = (Integer)getJSpinnerInputN().getValue();
		CoordinateData cd = new CoordinateData();
		Vector<String> x = new Vector<String>();
		Vector<String> y = new Vector<String>();
		if (pattern == 0) {		// 2 点から
			x.add(data[pattern][0]);
			y.add(data[pattern][1]);
			x.add(data[pattern][2]);
			y.add(data[pattern][3]);
			String BasicAngle
				= "math.atan2((" + data[pattern][3] + ")-(" + data[pattern][1] + ")," +
				"(" + data[pattern][2] + ")-(" + data[pattern][0] + "))";
			String BasicDistance
				= "math.sqrt(" +
				"math.pow((" + data[pattern][2] + ")-(" + data[pattern][0] + "),2)+" +
				"math.pow((" + data[pattern][3] + ")-(" + data[pattern][1] + "),2)" +
				")";
			// Vertex i lies from the first point at the side's angle plus pi*i/n, at distance
			// side*sin(pi*(n-1-i)/n)/sin(pi/n). For n=4 with points (0,0) and (1,0), i=1 gives
			// angle pi/4 and distance sqrt(2), so (1,1), and i=2 gives angle pi/2 and distance 1,
			// so (0,1).
			for (int i = 1; i <= n - 2; i++) {
				String angle
					= BasicAngle + "+" + "math.pi()*" + i + "/" + n;
				String distance
					= BasicDistance + "*" + "math.sin(math.pi()*" + (n - 1 - i) + "/" + n + ")/" +
					"math.sin(math.pi()/" + n + ")";
				x.add(data[pattern][0] + "+" + distance + "*" + "math.cos(" + angle + ")");
				y.add(data[pattern][1] + "+" + distance + "*" + "math.sin(" + angle + ")");
			}
		} else {		// 外接円から
			// Vertex i sits at the start angle plus 360*i/n degrees, turned into radians. With
			// center (0,0), radius 2, start 0 and n=4 this gives about (2,0), (0,2), (-2,0),
			// (0,-2).
			for (int i = 0; i <= n - 1; i++) {
				x.add("(" + data[pattern][0] + ")+" + "(" + data[pattern][2] + ")*" + "math.cos(" +
						"((" + data[pattern][3] + ")+" + "360*" + i + "/" + n + ")" + "*math.pi()/180" + ")");
				y.add("(" + data[pattern][1] + ")+" + "(" + data[pattern][2] + ")*" + "math.sin(" +
						"((" + data[pattern][3] + ")+" + "360*" + i + "/" + n + ")" + "*math.pi()/180" + ")");
			}
		}
		cd.setX(x);
		cd.setY(y);
		sd.setCoordinate(cd);
		return sd;
	}
	
	public void jButtonPreview_addActionListener(ActionListener obj) {
		jButtonPreview.addActionListener(obj);
	}
	
	/* ### イベントリスナ等 ### */

	private void jComboBoxInputPattern_itemStateChanged(ItemEvent e) {
		// The model is made only in initialize2, so before then there is nothing to refresh;
		// afterwards the table must reload because both its labels and its values depend on the
		// selected index.
		if (jTableRegularPolygonModel != null) {
			jTableRegularPolygonModel.fireTableDataChanged();
		}
	}
	
	/**
	 * Input strings indexed as data[pattern][row]: pattern 0 holds x1, y1, x2, y2, and pattern 1
	 * holds center x, center y, radius and start angle in degrees. Each pattern keeps its own
	 * values, so switching back restores earlier input.
	 */
	private String[][] data = {{"0", "0", "2", "2"}, {"0", "0", "2", "0"}};

	/**
	 * Edits the value column with one lazily made CalEditor, reused for every row.
	 */
	private class jTableRegularPolygonEditor extends AbstractCellEditor implements TableCellEditor {

		private static final long serialVersionUID = 1L;
	
		private CalEditor calEditor= null;

		private CalEditor getCalEditor() {
			if (calEditor == null) {
				calEditor = new CalEditor("", false);
			}
			return calEditor;
		}

		@Override
		public Component getTableCellEditorComponent(
				JTable table, Object value, boolean isSelected, int row, int column) {
			// 選択中の入力パターンのデータを編集対象にする
			getCalEditor().setText(data[getJComboBoxInputPattern().getSelectedIndex()][row]);
			getCalEditor().setUseX(false);
			return getCalEditor();
		}

		/**
		 * Returns the editor's text, which JTable passes to the model's setValueAt when editing
		 * stops; the editor is created earlier in getTableCellEditorComponent.
		 */
		@Override
		public Object getCellEditorValue() {
			return calEditor.getText();
		}

	}

	/* ### Swing 関連 ### */
	
	private AbstractTableModel jTableRegularPolygonModel = null;
	
	private AbstractTableModel getJTableRegularPolygonModel() {
		
		if (jTableRegularPolygonModel == null) {

			jTableRegularPolygonModel = new AbstractTableModel() {
			
				private static final long serialVersionUID = 1L;

				private final String columnNames[] = {"プロパティ", "値"};

				private final String rowPropertyName[][] = {
						{"座標 1 x", "座標 1 y", "座標 2 x", "座標 2 y"},
						{"外接円の中心 x", "外接円の中心 y", "外接円の半径", "開始点の角度 (度)"}};
			
				@Override
				public String getColumnName(int column) {
					return columnNames[column];
				}
			
				@Override
				public int getColumnCount() {
					return columnNames.length;
				}
			
				@Override
				public int getRowCount() {
					return rowPropertyName[getJComboBoxInputPattern().getSelectedIndex()].length;
				}
			
				@Override
				public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
					// Only the value column is written, into the selected pattern's row.
					if (columnIndex == 1) {
						data[getJComboBoxInputPattern().getSelectedIndex()][rowIndex] = (String)aValue;
					}
				}
			
				@Override
				public Object getValueAt(int rowIndex, int columnIndex) {
					if (columnIndex == 0) {
						return rowPropertyName[getJComboBoxInputPattern().getSelectedIndex()][rowIndex];
					} else if (columnIndex == 1) {
						return data[getJComboBoxInputPattern().getSelectedIndex()][rowIndex];
					}
					return null;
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
		return jTableRegularPolygonModel;
	
	}

	private JSpinner jSpinnerInputN = null;
	private static final long serialVersionUID = 1L;

	private JSpinner getJSpinnerInputN() {
		if (jSpinnerInputN == null) {
			jSpinnerInputN = new JSpinner();
			jSpinnerInputN.setPreferredSize(new Dimension(120, jSpinnerInputN.getPreferredSize().height));
			// Initial value 3, minimum 3, step 1, so getShapeData sees n of at least 3 and the
			// two-point loop runs at least once.
			jSpinnerInputN.setModel(new SpinnerNumberModel(3, 3, Integer.MAX_VALUE, 1));
		}
		return jSpinnerInputN;
	}
	
	/**
	 * The model is set first so that column 1 exists and can be looked up by its header name to
	 * receive the custom editor.
	 */
	private void initialize2() {

		getJTableRegularPolygon().setModel(getJTableRegularPolygonModel());

		getJTableRegularPolygon().getColumn(
				getJTableRegularPolygon().getColumnName(1)).setCellEditor(new jTableRegularPolygonEditor());
		
	}

	private JLabel jLabelInputPattern = null;
	private JComboBox jComboBoxInputPattern = null;
	private JLabel jLabelInputN = null;
	private JScrollPane jScrollPaneRegularPolygon = null;
	private JTable jTableRegularPolygon = null;
	private JButton jButtonPreview = null;

	public RegularPolygonPanel() {
		super();
		initialize();
		initialize2();
	}

	/**
	 * Row 0 holds the pattern label and combo box, row 1 the n label and spinner, row 2 the table
	 * spanning both columns and taking all extra height, and row 3 the preview button at the
	 * right.
	 */
	private void initialize() {

		GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
		gridBagConstraints8.gridx = 1;
		gridBagConstraints8.insets = new Insets(4, 4, 0, 4);
		gridBagConstraints8.weightx = 1.0D;
		gridBagConstraints8.fill = GridBagConstraints.BOTH;
		gridBagConstraints8.gridy = 1;
		GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
		gridBagConstraints7.gridx = 1;
		gridBagConstraints7.insets = new Insets(4, 0, 4, 4);
		gridBagConstraints7.anchor = GridBagConstraints.EAST;
		gridBagConstraints7.gridy = 3;
		GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
		gridBagConstraints6.fill = GridBagConstraints.BOTH;
		gridBagConstraints6.gridy = 2;
		gridBagConstraints6.weightx = 1.0D;
		gridBagConstraints6.weighty = 1.0D;
		gridBagConstraints6.gridwidth = 2;
		gridBagConstraints6.insets = new Insets(4, 4, 0, 4);
		gridBagConstraints6.gridx = 0;
		GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.insets = new Insets(4, 4, 0, 0);
		gridBagConstraints5.gridy = 1;
		jLabelInputN = new JLabel();
		jLabelInputN.setText("n (3 以上)");
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.weightx = 1.0D;
		gridBagConstraints1.insets = new Insets(4, 4, 0, 4);
		gridBagConstraints1.gridx = 1;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.insets = new Insets(4, 4, 0, 0);
		gridBagConstraints.gridy = 0;
		jLabelInputPattern = new JLabel();
		jLabelInputPattern.setText("入力パターン");
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
		this.add(jLabelInputPattern, gridBagConstraints);
		this.add(getJComboBoxInputPattern(), gridBagConstraints1);
		this.add(jLabelInputN, gridBagConstraints5);
		this.add(getJScrollPaneRegularPolygon(), gridBagConstraints6);
		this.add(getJButtonPreview(), gridBagConstraints7);
		this.add(getJSpinnerInputN(), gridBagConstraints8);
		
	}

	private JComboBox getJComboBoxInputPattern() {
		if (jComboBoxInputPattern == null) {
			// Index 0 is the two-point pattern and 1 the circle pattern, matching the first index
			// of data and of the row labels. The selection is set before the listener is added, so
			// it triggers no refresh.
			jComboBoxInputPattern = new JComboBox<String>(new String[]{"２点から", "外接円から"});
			jComboBoxInputPattern.setSelectedIndex(0);
			jComboBoxInputPattern.addItemListener(new ItemListener() { 
				@Override
				public void itemStateChanged(ItemEvent e) {
					jComboBoxInputPattern_itemStateChanged(e);
				}
			});
		}
		return jComboBoxInputPattern;
	}

	private JScrollPane getJScrollPaneRegularPolygon() {
		if (jScrollPaneRegularPolygon == null) {
			jScrollPaneRegularPolygon = new JScrollPane();
			jScrollPaneRegularPolygon.setViewportView(getJTableRegularPolygon());
		}
		return jScrollPaneRegularPolygon;
	}

	private JTable getJTableRegularPolygon() {
		if (jTableRegularPolygon == null) {
			jTableRegularPolygon = new JTable();
		}
		return jTableRegularPolygon;
	}

	private JButton getJButtonPreview() {
		if (jButtonPreview == null) {
			jButtonPreview = new JButton();
			jButtonPreview.setText("プレビュー");
		}
		return jButtonPreview;
	}

}
