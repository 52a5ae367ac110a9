/*
 * Lets the user edit a private deep copy of the function packs in two linked tables. Selecting a
 * pack row makes the function table show that pack's functions, and the buttons add, remove and
 * reorder packs and functions. Row 0 is fixed: it cannot be renamed or removed, and its functions
 * cannot be edited. While row 0 is selected, every button except pack add is disabled. Each
 * handler first commits any open cell edit before it changes the vectors under the tables, and the
 * caller reads the result back through get_CalMethodPack().
 */
package pac;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Edits a copy of the function packs: the pack table on the left, the selected pack's functions
 * (name, argument count, body with @1, @2, ... for the arguments) on the right. Pack 0, the
 * built-in math pack, is read-only. get_CalMethodPack() hands the edited copy back.
 */
public final class CalMethodEditPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Deep copy built in the constructor. Both table models and every handler read and change this
	 * vector directly, and get_CalMethodPack() returns this same instance.
	 */
	private Vector<CalMethodPack> packs = null;

	public Vector<CalMethodPack> get_CalMethodPack() {
		// Commits a cell that is still being typed in, so the returned packs include that value.
		stopEditing();
		return packs;
	}

	/* ### イベント ### */

	private void jButtonPackAdd_actionPerformed(ActionEvent e) {
		// Commits an open edit before the pack list grows and the tables are refreshed.
		stopEditing();
		String name = null;
		// Tries pack1, pack2, ... and keeps the first name no pack has. With pack1 and pack2
		// taken, name is reset to null twice and the loop ends on pack3.
		for (int i = 1; name == null; i++) {
			name = "pack" + i;
			for (int j = 0; j <= packs.size() - 1; j++) {
				if (packs.elementAt(j).getPackname().equals(name)) {
					name = null;
					break;
				}
			}
		}
		packs.add(new CalMethodPack(name, new Vector<CalMethod>()));
		getJTablePackModel().fireTableDataChanged();
		// fireTableDataChanged has cleared the selection, so the new last row is selected. That
		// fires the pack listener, which shows its empty function list and enables the user-pack
		// buttons.
		getJTablePack().setRowSelectionInterval(packs.size() - 1, packs.size() - 1);
	}

	private void jButtonPackRemove_actionPerformed(ActionEvent e) {
		stopEditing();
		int i = getJTablePack().getSelectedRow();
		// Index 0 is the built-in pack and -1 means no selection, so both are left alone. After
		// removing row i the row above it is selected, which is row 0 at the lowest.
		if (i >= 1) {
			packs.remove(i);
			getJTablePackModel().fireTableDataChanged();
			getJTablePack().setRowSelectionInterval(i - 1, i - 1);
		}
	}

	private void jButtonMethodAdd_actionPerformed(ActionEvent e) {
		stopEditing();
		// Null for the built-in pack or for no selection, so nothing is added there.
		Vector<CalMethod> methods = getSelectedMethods();
		if (methods != null) {
			// The name comes from the pack's new size, e.g. f3 in a pack of two. The function
			// takes one argument and returns it unchanged as @1.
			methods.add(new CalMethod("f" + (methods.size() + 1), 1, "@1"));
			getJTableMethodModel().fireTableDataChanged();
			getJTableMethod().setRowSelectionInterval(methods.size() - 1, methods.size() - 1);
		}
	}

	private void jButtonMethodRemove_actionPerformed(ActionEvent e) {
		stopEditing();
		Vector<CalMethod> methods = getSelectedMethods();
		int i = getJTableMethod().getSelectedRow();
		// Needs both a user pack and a selected function row; the refresh afterwards leaves the
		// function table with no selection.
		if (methods != null && i >= 0) {
			methods.remove(i);
			getJTableMethodModel().fireTableDataChanged();
		}
	}

	/**
	 * Moves the selected function by step (-1 up, 1 down) in its pack.
	 */
	private void moveMethod(int step) {
		stopEditing();
		Vector<CalMethod> methods = getSelectedMethods();
		int i = getJTableMethod().getSelectedRow();
		// The target i + step must also be a valid row, so the first row cannot move up nor the
		// last down. For example, with 3 functions and row 2 selected, step 1 gives 3 and nothing
		// happens.
		if (methods != null && i >= 0 && i + step >= 0 && i + step <= methods.size() - 1) {
			// Removing first and then inserting at i + step swaps the function with its neighbour.
			// For i = 1 and step -1, the function moves to index 0 and the old index 0 shifts to
			// 1.
			methods.add(i + step, methods.remove(i));
			getJTableMethodModel().fireTableDataChanged();
			// The refresh clears the selection, so the moved row is selected again and repeated
			// presses keep moving the same function.
			getJTableMethod().setRowSelectionInterval(i + step, i + step);
		}
	}

	/**
	 * The functions of the selected user pack, null when none or the math pack is selected.
	 */
	private Vector<CalMethod> getSelectedMethods() {
		int i = getJTablePack().getSelectedRow();
		// Row 0 is treated like -1 here. Any other row returns that pack's live vector, so changes
		// made to it change packs.
		return i >= 1 ? packs.elementAt(i).getMethod() : null;
	}

	private void stopEditing() {
		// stopCellEditing keeps the typed value. The pack selection listener instead cancels the
		// function table's edit.
		if (getJTablePack().isEditing()) {
			getJTablePack().getCellEditor().stopCellEditing();
		}
		if (getJTableMethod().isEditing()) {
			getJTableMethod().getCellEditor().stopCellEditing();
		}
	}

	/* ### Swing 関連 ### */

	private AbstractTableModel jTablePackModel = null;
	private AbstractTableModel getJTablePackModel() {
		if (jTablePackModel == null) {
			jTablePackModel = new AbstractTableModel() {
				private static final long serialVersionUID = 1L;

				@Override
				public String getColumnName(int column) {
					return "パック";
				}

				@Override
				public int getColumnCount() {
					return 1;
				}

				@Override
				public int getRowCount() {
					return packs.size();
				}

				@Override
				public Object getValueAt(int rowIndex, int columnIndex) {
					return packs.elementAt(rowIndex).getPackname();
				}

				@Override
				public boolean isCellEditable(int rowIndex, int columnIndex) {
					// Row 0, the built-in pack, keeps its name.
					return rowIndex >= 1;
				}

				@Override
				public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
					// An empty name is ignored, so a pack renamed here never gets an empty name; a
					// name another pack already has is accepted.
					if (!aValue.toString().equals("")) {
						packs.elementAt(rowIndex).setPackname(aValue.toString());
					}
				}
			};
		}
		return jTablePackModel;
	}

	private AbstractTableModel jTableMethodModel = null;
	private AbstractTableModel getJTableMethodModel() {
		if (jTableMethodModel == null) {
			jTableMethodModel = new AbstractTableModel() {
				private static final long serialVersionUID = 1L;

				private final String[] columnNames = {"関数名", "引数の数", "式"};

				private Vector<CalMethod> getMethods() {
					int i = getJTablePack().getSelectedRow();
					// Unlike getSelectedMethods, this includes row 0, so the built-in pack's
					// functions are shown read-only. With no pack selected the table is empty.
					return i >= 0 ? packs.elementAt(i).getMethod() : new Vector<CalMethod>();
				}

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
					return getMethods().size();
				}

				@Override
				public Object getValueAt(int rowIndex, int columnIndex) {
					CalMethod cm = getMethods().elementAt(rowIndex);
					if (columnIndex == 0) {
						return cm.getName();
					} else if (columnIndex == 1) {
						return cm.getNum();
					} else {
						return cm.getData();
					}
				}

				@Override
				public boolean isCellEditable(int rowIndex, int columnIndex) {
					// Whether a cell is editable depends only on the selected pack: every cell of
					// a user pack is editable, and no cell of the built-in pack is.
					return getSelectedMethods() != null;
				}

				/**
				 * An argument count that is not a whole number of 0 or more is ignored.
				 */
				@Override
				public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
					CalMethod cm = getMethods().elementAt(rowIndex);
					String str = aValue.toString();
					// An empty name is ignored; the body column accepts any text, empty included.
					if (columnIndex == 0 && !str.equals("")) {
						cm.setName(str);
					} else if (columnIndex == 1) {
						try {
							// The text is parsed once to check it and again to store it. "3"
							// stores 3, while "-1" and "x" leave the old count.
							if (Integer.parseInt(str) >= 0) {
								cm.setNum(Integer.parseInt(str));
							}
						} catch (NumberFormatException ex) {
						}
					} else if (columnIndex == 2) {
						cm.setData(str);
					}
				}
			};
		}
		return jTableMethodModel;
	}

	private JTable jTablePack = null;
	private JTable getJTablePack() {
		if (jTablePack == null) {
			jTablePack = new JTable();
			jTablePack.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			// Ends a running edit when the table loses focus, for example when a button is
			// clicked.
			jTablePack.putClientProperty("terminateEditOnFocusLost", true);
			jTablePack.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					// The edit is cancelled, not stopped. setValueAt resolves rows through the
					// current pack selection, so a stopped edit would be written into a function
					// of the newly selected pack.
					if (getJTableMethod().isEditing()) {
						getJTableMethod().getCellEditor().cancelCellEditing();
					}
					// The function model reads the pack selection on every call, so one refresh is
					// enough to show the new pack.
					getJTableMethodModel().fireTableDataChanged();
					// Pack remove and the four function buttons follow this flag; pack add is
					// never disabled.
					boolean user = getSelectedMethods() != null;
					getJButtonPackRemove().setEnabled(user);
					getJButtonMethodAdd().setEnabled(user);
					getJButtonMethodRemove().setEnabled(user);
					getJButtonMethodUp().setEnabled(user);
					getJButtonMethodDown().setEnabled(user);
				}
			});
		}
		return jTablePack;
	}

	private JTable jTableMethod = null;
	private JTable getJTableMethod() {
		if (jTableMethod == null) {
			jTableMethod = new JTable();
			jTableMethod.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jTableMethod.putClientProperty("terminateEditOnFocusLost", true);
		}
		return jTableMethod;
	}

	private JButton createButton(String text, javax.swing.Icon icon, ActionListener l) {
		JButton button = new JButton(text, icon);
		button.setMargin(new Insets(3, 3, 3, 3));
		button.addActionListener(l);
		return button;
	}

	private JButton jButtonPackAdd = null;
	private JButton getJButtonPackAdd() {
		if (jButtonPackAdd == null) {
			jButtonPackAdd = createButton("追加", Image.getAddGreen(), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonPackAdd_actionPerformed(e);
				}
			});
		}
		return jButtonPackAdd;
	}

	private JButton jButtonPackRemove = null;
	private JButton getJButtonPackRemove() {
		if (jButtonPackRemove == null) {
			jButtonPackRemove = createButton("削除", Image.getRemove(), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonPackRemove_actionPerformed(e);
				}
			});
		}
		return jButtonPackRemove;
	}

	private JButton jButtonMethodAdd = null;
	private JButton getJButtonMethodAdd() {
		if (jButtonMethodAdd == null) {
			jButtonMethodAdd = createButton("追加", Image.getAddGreen(), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonMethodAdd_actionPerformed(e);
				}
			});
		}
		return jButtonMethodAdd;
	}

	private JButton jButtonMethodRemove = null;
	private JButton getJButtonMethodRemove() {
		if (jButtonMethodRemove == null) {
			jButtonMethodRemove = createButton("削除", Image.getRemove(), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jButtonMethodRemove_actionPerformed(e);
				}
			});
		}
		return jButtonMethodRemove;
	}

	private JButton jButtonMethodUp = null;
	private JButton getJButtonMethodUp() {
		if (jButtonMethodUp == null) {
			jButtonMethodUp = createButton("上へ", Image.getArrowUp(), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					moveMethod(-1);
				}
			});
		}
		return jButtonMethodUp;
	}

	private JButton jButtonMethodDown = null;
	private JButton getJButtonMethodDown() {
		if (jButtonMethodDown == null) {
			jButtonMethodDown = createButton("下へ", Image.getArrowDown(), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					moveMethod(1);
				}
			});
		}
		return jButtonMethodDown;
	}

	/**
	 * A table over a row of buttons.
	 */
	private JPanel createSide(JTable table, int width, JButton... buttons) {
		JScrollPane scroll = new JScrollPane(table);
		// Only the width differs between the two sides; both start 240 pixels high.
		scroll.setPreferredSize(new Dimension(width, 240));
		JPanel buttonPanel = new JPanel(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		// With the default relative grid position, each button goes to the right of the last one
		// in a single row, 4 pixels apart.
		c.insets = new Insets(4, 4, 0, 0);
		for (int i = 0; i <= buttons.length - 1; i++) {
			buttonPanel.add(buttons[i], c);
		}
		JPanel side = new JPanel(new BorderLayout());
		side.add(scroll, BorderLayout.CENTER);
		side.add(buttonPanel, BorderLayout.SOUTH);
		return side;
	}

	private void initialize() {
		// Packs go on the west side and functions in the centre, 8 pixels apart.
		this.setLayout(new BorderLayout(8, 0));
		this.add(createSide(getJTablePack(), 160, getJButtonPackAdd(), getJButtonPackRemove()), BorderLayout.WEST);
		this.add(createSide(getJTableMethod(), 420, getJButtonMethodAdd(), getJButtonMethodRemove(),
				getJButtonMethodUp(), getJButtonMethodDown()), BorderLayout.CENTER);
	}

	/**
	 * Works on a copy of initialdata, so nothing reaches the caller's packs until it takes
	 * get_CalMethodPack().
	 */
	public CalMethodEditPanel(Vector<CalMethodPack> initialdata) {
		super();
		// Each CalMethod and CalMethodPack is rebuilt from its values, so edits made here change
		// new objects, not the caller's.
		packs = new Vector<CalMethodPack>();
		for (int i = 0; i <= initialdata.size() - 1; i++) {
			Vector<CalMethod> methods = new Vector<CalMethod>();
			for (int j = 0; j <= initialdata.elementAt(i).getMethod().size() - 1; j++) {
				CalMethod cm = initialdata.elementAt(i).getMethod().elementAt(j);
				methods.add(new CalMethod(cm.getName(), cm.getNum(), cm.getData()));
			}
			packs.add(new CalMethodPack(initialdata.elementAt(i).getPackname(), methods));
		}
		initialize();
		getJTablePack().setModel(getJTablePackModel());
		getJTableMethod().setModel(getJTableMethodModel());
		// Selecting row 0 once the models are set fires the pack listener. That fills the function
		// table and disables the buttons meant for user packs.
		getJTablePack().setRowSelectionInterval(0, 0);
	}
}
