/*
 * Builds a Swing panel that shows and edits the properties of one shape picked from a shared
 * ShapeDataList: a combo box chooses the shape and a two-column table lists its fields as label
 * and value rows. The table model, the value renderer and PropertyEditor each rebuild the same row
 * layout from the selected shape on every call: one type row, one name row, two rows per
 * coordinate, one per num, fx, text and option entry, three per line, two per paint and three for
 * rotation. An edit flows from an editor component through getCellEditorValue into the model's
 * setValueAt, which writes into the ShapeData and then calls the registered AbstractAction with
 * the shape's index. Changing the combo selection only refreshes the table, since every model call
 * reads the selection afresh.
 */
package pac;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.geom.Arc2D;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;

public final class GraphEditPanelProperty extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Lets other code react to shape selection changes; the listener added here runs in addition
	 * to the internal one that refreshes the table.
	 */
	public void jComboBoxShape_addItemListener(ItemListener listener){
		jComboBoxShape.addItemListener(listener);
	}

	/**
	 * Registers the callback that setValueAt invokes with the selected shape's index after each
	 * committed edit; passing null turns notification off, because every call site checks for null
	 * first.
	 */
	public void setAbstractAction(AbstractAction abstractAction){
		this.abstractAction = abstractAction;
	}
	
	public void jComboBoxShape_setSelectedIndex(int index){
		// Out-of-range indexes are ignored instead of reaching JComboBox; with three shapes, 0 to
		// 2 are accepted while 3 or -1 do nothing.
		if(index >= 0 && index <= jComboBoxShape.getItemCount() - 1){
			jComboBoxShape.setSelectedIndex(index);
		}
	}

	/**
	 * Replaces the list read by the combo box model, table model, renderer and editor; this method
	 * fires no event, so the views show the new list only when they next query their models.
	 */
	public void setNewData(ShapeDataList data){
		this.data = data;
	}

	public void jTableProperty_Refresh(){
		// The model is created in initialize2 only after the combo box already has its listener,
		// and the selection made there can trigger this method while the model is still null; the
		// check skips that early call.
		if(jTablePropertyModel != null){
			jTablePropertyModel.fireTableDataChanged();
		}
	}
	

	/**
	 * Callback notified after each edit; stays null until setAbstractAction is called.
	 */
	private AbstractAction abstractAction = null;
	/**
	 * Shape list shared by the combo box model, table model, renderer and editor; each of them
	 * reads the element at the combo box's selected index.
	 */
	private ShapeDataList data = null;
	
	/**
	 * A selection change needs no data copy: the table model reads the selected shape on every
	 * call, so a data-changed event is enough for it to rebuild all rows.
	 */
	private void jComboBoxShape_itemStateChanged(ItemEvent e) {
		//jTableをリフレッシュ
		jTableProperty_Refresh();
	}
	
	/**
	 * Built once and shared by every cell of the value column.
	 */
	private DefaultTableCellRenderer renderer = null;
	private DefaultTableCellRenderer getRenderer(){
		if(renderer == null){
			// Turns raw values into readable text for option, visibility, color and stroke rows,
			// and leaves the other rows with the text the superclass sets from the value.
			renderer = new DefaultTableCellRenderer(){
				private static final long serialVersionUID = 1L;
				
				@Override
				public Component getTableCellRendererComponent(JTable table,
						Object value, boolean isSelected, boolean hasFocus,
						int row, int column) {
					
					// The block sizes below repeat the layout in getRowCount, setValueAt,
					// getValueAt and PropertyEditor; a new property group has to be added at the
					// same position in all five places, or rows will map to the wrong fields.
					ShapeData sd = data.elementAt(getJComboBoxShape().getSelectedIndex());
					
					//種類を表す分
					int sizeType = 1;
					
					//名前を表す分
					int sizeName = 1;
					
					//座標を表す分
					int sizeCoordinate = 0;
					if(sd.getCoordinate() != null){
						// Each coordinate point takes two rows, x then y, so three points give six
						// rows.
						sizeCoordinate = sd.getCoordinate().size() * 2;
					}
					
					//数値の配列の長さ分
					int sizeNum = 0;
					if(sd.getNum() != null){
						sizeNum = sd.getNum().length;
					}
					
					//関数の配列の長さ分
					int sizeFx = 0;
					if(sd.getFx() != null){
						sizeFx = sd.getFx().length;
					}
					
					//テキストの配列の長さ分
					int sizeText= 0;
					if(sd.getText() != null){
						sizeText = sd.getText().length;
					}
					
					//オプションの配列の長さ分
					int sizeOption = 0;
					if(sd.getOption() != null){
						sizeOption = sd.getOption().length;
					}
					
					//線を表す分
					int sizeLine = 0;
					if(sd.getLine() != null){
						// Each line takes three rows: visibility, color and stroke style.
						sizeLine = sd.getLine().size() * 3;
					}
					//ペイントを表す分
					int sizePaint = 0;
					if(sd.getPaint() != null){
						// Each paint takes two rows: visibility and color.
						sizePaint = sd.getPaint().size() * 2;
					}
					//回転を表す分
					int sizeRotate = 0;
					if(sd.getRotate() != null){
						// Rotation is a fixed block of three rows, angle then x then y, whenever a
						// rotate object exists.
						sizeRotate = 3;
					}
					
					//種類の場合
					JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
					// DefaultTableCellRenderer hands back one shared label for every cell, so an
					// icon set for a color row must be cleared here or it would appear on the next
					// row drawn.
					label.setIcon(null);//前回のアイコンを消す
					// Rows are matched against running totals of the block sizes; type, name,
					// coordinate, num, fx and text rows keep the text the superclass set from the
					// value.
					if(row <= sizeType - 1){
						return label;
					//名前の場合
					}else if(row <= sizeType + sizeName - 1){
						return label;
					//座標の場合
					}else if(sd.getCoordinate() != null && row <= sizeType + sizeName + sizeCoordinate - 1){
						return label;
					//数値の場合
					}else if(sd.getNum() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum - 1){
						return label;
					//関数の場合
					}else if(sd.getFx() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx - 1){
						return label;
					//テキストの場合
					}else if(sd.getText() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText - 1){
						return label;
					//オプションの場合
					}else if(sd.getOption() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption - 1){
						// Rebases the table row to an index into the option array; with one type
						// row, one name row, four coordinate rows and no num, fx or text, table
						// row 6 becomes option 0.
						row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText);
						// Option labels depend on the shape type. For an arc, OPEN and CHORD show
						// their names and any other value shows PIE. For a label, 1 to 7 map to
						// directions and any other value falls to the last label. Other types keep
						// the default text.
						if(sd.getType() == DefaultShapeData.TYPE_ARC){
							// Arc2D.OPEN and Arc2D.CHORD are 0 and 1 and Arc2D.PIE is 2, the same
							// order as the editor's arc combo box, whose selected index is stored
							// directly.
							if(sd.getOption()[row] == Arc2D.OPEN){
								label.setText("OPEN");
							}else if(sd.getOption()[row] == Arc2D.CHORD){
								label.setText("CHORD");
							}else{
								label.setText("PIE");
							}
						}else if(sd.getType() == DefaultShapeData.TYPE_LABEL){
							if(sd.getOption()[row] == 1){
								label.setText("上");
							}else if(sd.getOption()[row] == 2){
								label.setText("右上");
							}else if(sd.getOption()[row] == 3){
								label.setText("右");
							}else if(sd.getOption()[row] == 4){
								label.setText("右下");
							}else if(sd.getOption()[row] == 5){
								label.setText("下");
							}else if(sd.getOption()[row] == 6){
								label.setText("左下");
							}else if(sd.getOption()[row] == 7){
								label.setText("左");
							}else{
								// Value 8 lands here, matching the editor's direction list, whose
								// eighth entry is this same label.
								label.setText("左上");
							}
						}
						return label;
					//線の場合
					}else if(sd.getLine() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine - 1){
						row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption);
						int index1 = row / 3;
						int index2 = row % 3;
						if(index2 == 0){
							if(sd.getLine().getVisible()[index1]){
								label.setText("表示");
							}else{
								label.setText("非表示");
							}
							return label;
						}else if(index2 == 1){
							// A color row shows an 18 by 9 swatch beside the text of the Color's
							// toString.
							Color c = sd.getLine().getColor()[index1];
							label.setIcon(new ColorIcon(c, 18, 9));
							label.setText(c.toString());
							return label;
						}else{
							
							// MyStroke.getString supplies the text shown for the stroke stored for
							// this line.
							label.setText(MyStroke.getString(sd.getLine().getStyle()[index1]));
							return label;
						}
					//ペイントの場合
					}else if(sd.getPaint() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint - 1){
						// Paint rows pair up as visibility then color, so block row 3 is the color
						// of paint 1.
						row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine);
						int index1 = row / 2;
						int index2 = row % 2;
						if(index2 == 0){
							if(sd.getPaint().getVisible()[index1]){
								label.setText("表示");
							}else{
								label.setText("非表示");
							}
							return label;
						}else{
							Color c = sd.getPaint().getColor()[index1];
							label.setIcon(new ColorIcon(c, 18, 9));
							label.setText(c.toString());
							return label;
						}
					//回転の場合
					}else if(sd.getRotate() != null){
						return label;
					}else{
						// Reached only for a row past every block of a shape that has no rotate
						// object.
						return null;
					}
				}
			};
		}
		return renderer;
	}
	
	
	/**
	 * One instance serves every row of the value column, handing out a different lazily built
	 * component per row type and remembering which one so that getCellEditorValue reads from it.
	 */
	private class PropertyEditor extends AbstractCellEditor implements TableCellEditor{

		private static final long serialVersionUID = 1L;
		
		/**
		 * Codes for usingComponent; each getter below stores its own code when it hands out its
		 * component.
		 */
		private final int unused  = -1;
		private final int usingBasicStrokeEditor = 0;
		private final int usingColorEditor = 1;
		private final int usingCalEditor = 2;
		private final int usingVisibleComboBox = 3;
		private final int usingCompassDirectionComboBox = 4;
		private final int usingArcOptionComboBox = 5;
		private final int usingJTextField = 6;
		private final int usingMultiTextEditor = 7;
		
		/**
		 * Set by whichever getter ran last in getTableCellEditorComponent and put back to unused
		 * once getCellEditorValue has read it.
		 */
		private int usingComponent = unused;

		
		private BasicStrokeEditor basicStrokeEditor = null;
		/**
		 * Each getter creates its component on first use and reuses it afterwards; callers load
		 * the current value into it before returning it, overwriting what an earlier edit left
		 * behind.
		 */
		private BasicStrokeEditor getBasicStrokeEditor(){
			if(basicStrokeEditor == null){
				basicStrokeEditor = new BasicStrokeEditor(new BasicStroke());
			}
			usingComponent = usingBasicStrokeEditor;
			return basicStrokeEditor;
		}
	
		
		private ColorEditor colorEditor = null;
		private ColorEditor getColorEditor(){
			if(colorEditor == null){
				colorEditor = new ColorEditor(Color.black);
			}
			usingComponent = usingColorEditor;
			return colorEditor;
		}
		
		private CalEditor calEditor = null;
		private CalEditor getCalEditor(){
			if(calEditor == null){
				calEditor = new CalEditor("", false);
			}
			usingComponent = usingCalEditor;
			return calEditor;
		}
		
		private JComboBox visibleComboBox = null;
		private JComboBox getVisibleComboBox(){
			if(visibleComboBox == null){
				visibleComboBox = new JComboBox(new String[]{"表示","非表示"});
			}
			usingComponent = usingVisibleComboBox;
			return visibleComboBox;
		}
		
		private JComboBox compassDirectionComboBox = null;
		private JComboBox getCompassDirectionComboBox(){
			if(compassDirectionComboBox == null){
				compassDirectionComboBox = new JComboBox(new String[]{"上","右上","右","右下","下","左下","左","左上"});
			}
			usingComponent = usingCompassDirectionComboBox;
			return compassDirectionComboBox;
		}
		
		private JComboBox arcOptionComboBox = null;
		private JComboBox getArcOptionComboBox(){
			if(arcOptionComboBox == null){
				arcOptionComboBox = new JComboBox(new String[]{"OPEN","CHORD","PIE"});
			}
			usingComponent = usingArcOptionComboBox;
			return arcOptionComboBox;
		}
		
		private JTextField textField = null;
		private JTextField getTextField(){
			if(textField == null){
				textField = new JTextField();
			}
			usingComponent = usingJTextField;
			return textField;
		}
		
		private MultiTextEditor multiTextEditor = null;
		private MultiTextEditor getMultiTextEditor(){
			if(multiTextEditor == null){
				multiTextEditor = new MultiTextEditor("");
			}
			usingComponent = usingMultiTextEditor;
			return multiTextEditor;
		}
		
		/**
		 * Picks the component by the same row layout as the model and loads it with the stored
		 * value; what getCellEditorValue later returns from this component is what setValueAt
		 * receives for the same row.
		 */
		@Override
		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected, int row, int column) {

			ShapeData sd = data.elementAt(getJComboBoxShape().getSelectedIndex());
			
			//種類を表す分
			int sizeType = 1;
			
			//名前を表す分
			int sizeName = 1;
			
			//座標を表す分
			int sizeCoordinate = 0;
			if(sd.getCoordinate() != null){
				sizeCoordinate = sd.getCoordinate().size() * 2;
			}
			
			//数値の配列の長さ分
			int sizeNum = 0;
			if(sd.getNum() != null){
				sizeNum = sd.getNum().length;
			}
			
			//関数の配列の長さ分
			int sizeFx = 0;
			if(sd.getFx() != null){
				sizeFx = sd.getFx().length;
			}
			
			//テキストの配列の長さ分
			int sizeText= 0;
			if(sd.getText() != null){
				sizeText = sd.getText().length;
			}
			
			//オプションの配列の長さ分
			int sizeOption = 0;
			if(sd.getOption() != null){
				sizeOption = sd.getOption().length;
			}
			
			//線を表す分
			int sizeLine = 0;
			if(sd.getLine() != null){
				sizeLine = sd.getLine().size() * 3;
			}
			//ペイントを表す分
			int sizePaint = 0;
			if(sd.getPaint() != null){
				sizePaint = sd.getPaint().size() * 2;
			}
			//回転を表す分
			int sizeRotate = 0;
			if(sd.getRotate() != null){
				sizeRotate = 3;
			}
			
			//種類の場合
			if(row <= sizeType - 1){
				// The type row has no editor; isCellEditable already rejects row 0.
				return null;
			//名前の場合
			}else if(row <= sizeType + sizeName - 1){
				// The name is edited in a plain text field, and its text comes back through
				// getCellEditorValue.
				getTextField().setText(sd.getName());
				return getTextField();
			//座標の場合
			}else if(sd.getCoordinate() != null && row <= sizeType + sizeName + sizeCoordinate - 1){
				// Coordinate rows alternate x and y, so block row 3 is the y of point 1.
				row = row - (sizeType + sizeName);
				int index1 = row / 2;
				int index2 = row % 2;
				if(index2 == 0){
					getCalEditor().setText(sd.getCoordinate().getX(index1));
					// Coordinate values are edited with setUseX(false); only the function rows
					// below pass true.
					getCalEditor().setUseX(false);
					return getCalEditor();
				}else{
					getCalEditor().setText(sd.getCoordinate().getY(index1));
					getCalEditor().setUseX(false);
					return getCalEditor();
				}
				//数値の場合
			}else if(sd.getNum() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum - 1){
				row = row - (sizeType + sizeName + sizeCoordinate);
				getCalEditor().setText(sd.getNum()[row]);
				getCalEditor().setUseX(false);
				return getCalEditor();
			//関数の場合
			}else if(sd.getFx() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx - 1){
				row = row - (sizeType + sizeName + sizeCoordinate + sizeNum);
				getCalEditor().setText(sd.getFx()[row]);
				getCalEditor().setUseX(true);
				return getCalEditor();
			//テキストの場合
			}else if(sd.getText() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText - 1){
				row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx);
				// Text rows use the multi-line editor; its getText result reaches setValueAt,
				// which stores its toString.
				getMultiTextEditor().setText(sd.getText()[row]);
				return getMultiTextEditor();
			//オプションの場合
			}else if(sd.getOption() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption - 1){
				row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText);
				if(sd.getType() == DefaultShapeData.TYPE_ARC){
					// The stored arc option is used directly as the combo index, so option 2
					// selects the third entry.
					getArcOptionComboBox().setSelectedIndex(sd.getOption()[row]);
					return getArcOptionComboBox();
				}else if(sd.getType() == DefaultShapeData.TYPE_LABEL){
					// A label stores directions as 1 to 8, while the combo indexes run 0 to 7. The
					// minus one here is undone by the plus one in getCellEditorValue.
					getCompassDirectionComboBox().setSelectedIndex(sd.getOption()[row] - 1);
					return getCompassDirectionComboBox();
				}else{
					// Option rows of shape types other than arc and label get no editor.
					return null;
				}
			//線の場合
			}else if(sd.getLine() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine - 1){
				row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption);
				int index1 = row / 3;
				int index2 = row % 3;
				// True selects index 0 and false index 1; getCellEditorValue maps index 0 back to
				// true.
				if(index2 == 0){
					if(sd.getLine().getVisible()[index1]){
						getVisibleComboBox().setSelectedIndex(0);
					}else{
						getVisibleComboBox().setSelectedIndex(1);
					}
					return getVisibleComboBox();
				}else if(index2 == 1){
					// The color editor is loaded with this line's current color.
					getColorEditor().setColor(sd.getLine().getColor()[index1]);
					return getColorEditor();
				}else{
					// The stroke editor is loaded with this line's current stroke.
					getBasicStrokeEditor().setStroke(sd.getLine().getStyle()[index1]);
					return getBasicStrokeEditor();
				}
			//ペイントの場合
			}else if(sd.getPaint() != null && row <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint - 1){
				row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine);
				int index1 = row / 2;
				int index2 = row % 2;
				if(index2 == 0){
					if(sd.getPaint().getVisible()[index1]){
						getVisibleComboBox().setSelectedIndex(0);
					}else{
						getVisibleComboBox().setSelectedIndex(1);
					}
					return getVisibleComboBox();
				}else{
					getColorEditor().setColor(sd.getPaint().getColor()[index1]);
					return getColorEditor();
				}
			//回転の場合
			}else if(sd.getRotate() != null){
				// Rows 0, 1 and 2 of the rotation block are the angle, x and y; with thirteen rows
				// before the block, table row 14 edits x.
				row = row - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint);
				if(row == 0){
					getCalEditor().setText(sd.getRotate().getAngle());
					getCalEditor().setUseX(false);
					return getCalEditor();
				}else if(row == 1){
					getCalEditor().setText(sd.getRotate().getX());
					getCalEditor().setUseX(false);
					return getCalEditor();
				}else{
					getCalEditor().setText(sd.getRotate().getY());
					getCalEditor().setUseX(false);
					return getCalEditor();
				}
			}else{
				// Reached only when a shape with no rotate object is asked for a row past its last
				// block.
				return null;
			}
		}

		/**
		 * Returns the value of the component last handed out and resets the marker, so a second
		 * call with no new edit in between returns null.
		 */
		@Override
		public Object getCellEditorValue() {
			if(usingComponent == usingBasicStrokeEditor){
				usingComponent = unused;
				return basicStrokeEditor.getStroke();
			}else if(usingComponent == usingColorEditor){
				usingComponent = unused;
				return colorEditor.getColor();
			}else if(usingComponent == usingCalEditor){
				usingComponent = unused;
				return calEditor.getText();
			}else if(usingComponent == usingVisibleComboBox){
				usingComponent = unused;
				// Index 0 is the first entry, the visible label, so it becomes true; setValueAt
				// then parses the Boolean's text back.
				int index = visibleComboBox.getSelectedIndex();
				if(index == 0){
					return true;
				}else{
					return false;
				}
			}else if(usingComponent == usingCompassDirectionComboBox){
				usingComponent = unused;
				// Adds back the one taken off when the combo box was loaded, returning label
				// options in the 1 to 8 range.
				return compassDirectionComboBox.getSelectedIndex() + 1;
			}else if(usingComponent == usingArcOptionComboBox){
				usingComponent = unused;
				// Arc options come back as the raw index, which equals the Arc2D constant for that
				// entry.
				return arcOptionComboBox.getSelectedIndex();
			}else if(usingComponent == usingJTextField){
				usingComponent = unused;
				return textField.getText();
			}else if(usingComponent == usingMultiTextEditor){
				usingComponent = unused;
				return multiTextEditor.getText();
			}else{
				return null;
			}
		}
	}
	
	

	/**
	 * Created once; rows are recomputed from the selected shape on every call, so the model keeps
	 * no per-shape state.
	 */
	private AbstractTableModel jTablePropertyModel = null;
	private  AbstractTableModel getJTablePropertyModel() {
		if (jTablePropertyModel == null) {
			jTablePropertyModel = new AbstractTableModel() {
				
				private static final long serialVersionUID = 1L;
				
			    // Column 0 holds property labels and column 1 their values; only column 1 gets the
			    // custom renderer and editor.
			    private final String[] columnNames = {"プロパティ", "値"};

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
					
					// Reads the shape afresh from the combo selection, so the count follows
					// whichever shape is currently selected.
					ShapeData sd = data.elementAt(getJComboBoxShape().getSelectedIndex());
					
					//種類を表す分
					int sizeType = 1;
					
					//名前を表す分
					int sizeName = 1;
					
					//座標を表す分
					int sizeCoordinate = 0;
					if(sd.getCoordinate() != null){
						sizeCoordinate = sd.getCoordinate().size() * 2;
					}
					
					//数値の配列の長さ分
					int sizeNum = 0;
					if(sd.getNum() != null){
						sizeNum = sd.getNum().length;
					}
					
					//関数の配列の長さ分
					int sizeFx = 0;
					if(sd.getFx() != null){
						sizeFx = sd.getFx().length;
					}
					
					//テキストの配列の長さ分
					int sizeText= 0;
					if(sd.getText() != null){
						sizeText = sd.getText().length;
					}
					
					//オプションの配列の長さ分
					int sizeOption = 0;
					if(sd.getOption() != null){
						sizeOption = sd.getOption().length;
					}
					
					//線を表す分
					int sizeLine = 0;
					if(sd.getLine() != null){
						sizeLine = sd.getLine().size() * 3;
					}
					
					//ペイントを表す分
					int sizePaint = 0;
					if(sd.getPaint() != null){
						sizePaint = sd.getPaint().size() * 2;
					}
					
					//回転を表す分
					int sizeRotate = 0;
					if(sd.getRotate() != null){
						sizeRotate = 3;
					}
					
					// For a shape with two points, one num, one line, one paint and a rotate
					// object, this gives 1 + 1 + 4 + 1 + 3 + 2 + 3 = 15 rows.
					return sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint + sizeRotate;
				}

				@Override
				public void setValueAt(Object aValue, int rowIndex,
						int columnIndex) {
					
					// Routes a committed value to the matching field of the selected shape, then
					// notifies the callback; an edit in column 0 changes nothing.
					ShapeData sd = data.elementAt(getJComboBoxShape().getSelectedIndex());
					
					//種類を表す分
					int sizeType = 1;
					
					//名前を表す分
					int sizeName = 1;
					
					//座標を表す分
					int sizeCoordinate = 0;
					if(sd.getCoordinate() != null){
						sizeCoordinate = sd.getCoordinate().size() * 2;
					}
					
					//数値の配列の長さ分
					int sizeNum = 0;
					if(sd.getNum() != null){
						sizeNum = sd.getNum().length;
					}
					
					//関数の配列の長さ分
					int sizeFx = 0;
					if(sd.getFx() != null){
						sizeFx = sd.getFx().length;
					}
					
					//テキストの配列の長さ分
					int sizeText= 0;
					if(sd.getText() != null){
						sizeText = sd.getText().length;
					}
					
					//オプションの配列の長さ分
					int sizeOption = 0;
					if(sd.getOption() != null){
						sizeOption = sd.getOption().length;
					}
					
					//線を表す分
					int sizeLine = 0;
					if(sd.getLine() != null){
						sizeLine = sd.getLine().size() * 3;
					}
					//ペイントを表す分
					int sizePaint = 0;
					if(sd.getPaint() != null){
						sizePaint = sd.getPaint().size() * 2;
					}
					//回転を表す分
					int sizeRotate = 0;
					if(sd.getRotate() != null){
						sizeRotate = 3;
					}
					
					//種類の場合
					if(rowIndex <= sizeType - 1){
						//種類は変更しない
					//名前の場合
					}else if(rowIndex <= sizeType + sizeName - 1){
						if(columnIndex == 1){
							// The name takes the value's text, and after the change the callback
							// gets the selected shape's index.
							sd.setName(aValue.toString());
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//座標の場合
					}else if(sd.getCoordinate() != null && rowIndex <= sizeType + sizeName + sizeCoordinate - 1){
						// Same split as the editor: even block rows set x and odd rows set y of
						// point rowIndex / 2.
						rowIndex = rowIndex - (sizeType + sizeName);
						int index1 = rowIndex / 2;
						int index2 = rowIndex % 2;
						if(columnIndex == 1){
							if(index2 == 0){
								sd.getCoordinate().setX(aValue.toString(), index1);
							}else{
								sd.getCoordinate().setY(aValue.toString(), index1);
							}
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//数値の場合
					}else if(sd.getNum() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate);
						if(columnIndex == 1){
							// The slot is written in the array getNum returned, and that array is
							// then passed to setNum, so the setter sees the change whichever way
							// the shape stores it.
							String [] num = sd.getNum();
							num[rowIndex] = aValue.toString();
							sd.setNum(num);
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//関数の場合
					}else if(sd.getFx() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum);
						if(columnIndex == 1){
							String [] fx = sd.getFx();
							fx[rowIndex] = aValue.toString();
							sd.setFx(fx);
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//テキストの場合
					}else if(sd.getText() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx);
						if(columnIndex == 1){
							String [] text = sd.getText();
							text[rowIndex] = aValue.toString();
							sd.setText(text);
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//オプションの場合
					}else if(sd.getOption() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText);
						if(columnIndex == 1){
							int[] option = sd.getOption();
							// Option values arrive from the editor as Integers, so their text
							// parses back; a value that is not an integer string makes parseInt
							// throw NumberFormatException.
							option[rowIndex] = Integer.parseInt(aValue.toString());
							sd.setOption(option);
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//線の場合
					}else if(sd.getLine() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption);
						int index1 = rowIndex / 3;
						int index2 = rowIndex % 3;
						if(columnIndex == 1){
							if(index2 == 0){
								// Visibility arrives from the editor as a Boolean; parseBoolean of
								// its text yields true only for the text true, ignoring case.
								sd.getLine().setVisible(Boolean.parseBoolean(aValue.toString()), index1);
							}else if(index2 == 1){
								// These casts depend on the color and stroke editors handing back
								// a Color and a BasicStroke for these rows.
								sd.getLine().setColor((Color)aValue, index1);
							}else{
								sd.getLine().setStyle((BasicStroke)aValue, index1);
							}
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//ペイントの場合
					}else if(sd.getPaint() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine);
						int index1 = rowIndex / 2;
						int index2 = rowIndex % 2;
						if(columnIndex == 1){
							if(index2 == 0){
								sd.getPaint().setVisible(Boolean.parseBoolean(aValue.toString()), index1);
							}else{
								sd.getPaint().setColor((Color)aValue, index1);
							}
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					//回転の場合
					}else if(sd.getRotate() != null){
						// In the rotation block, row 0 sets the angle, row 1 the x and any later
						// row the y.
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint);
						if(columnIndex == 1){
							if(rowIndex == 0){
								sd.getRotate().setAngle(aValue.toString());
							}else if(rowIndex == 1){
								sd.getRotate().setX(aValue.toString());
							}else{
								sd.getRotate().setY(aValue.toString());
							}
							if(abstractAction != null){
								abstractAction.action(getJComboBoxShape().getSelectedIndex());
							}
						}
					}
				}
				
				@Override
				public Object getValueAt(int rowIndex, int columnIndex) {
					// Column 0 returns a label and column 1 the stored value for the same row
					// layout; the label tables in DefaultShapeData are indexed first by shape type
					// and then by position within the block.
					ShapeData sd = data.elementAt(getJComboBoxShape().getSelectedIndex());
					
					//種類を表す分
					int sizeType = 1;
					
					//名前を表す分
					int sizeName = 1;
					
					//座標を表す分
					int sizeCoordinate = 0;
					if(sd.getCoordinate() != null){
						sizeCoordinate = sd.getCoordinate().size() * 2;
					}
					
					//数値の配列の長さ分
					int sizeNum = 0;
					if(sd.getNum() != null){
						sizeNum = sd.getNum().length;
					}
					
					//関数の配列の長さ分
					int sizeFx = 0;
					if(sd.getFx() != null){
						sizeFx = sd.getFx().length;
					}
					
					//テキストの配列の長さ分
					int sizeText= 0;
					if(sd.getText() != null){
						sizeText = sd.getText().length;
					}
					
					//オプションの配列の長さ分
					int sizeOption = 0;
					if(sd.getOption() != null){
						sizeOption = sd.getOption().length;
					}
					
					//線を表す分
					int sizeLine = 0;
					if(sd.getLine() != null){
						sizeLine = sd.getLine().size() * 3;
					}
					//ペイントを表す分
					int sizePaint = 0;
					if(sd.getPaint() != null){
						sizePaint = sd.getPaint().size() * 2;
					}
					//回転を表す分
					int sizeRotate = 0;
					if(sd.getRotate() != null){
						sizeRotate = 3;
					}
					
					//種類の場合
					if(rowIndex <= sizeType - 1){
						if(columnIndex == 0){
							return "種類";
						}else{
							// The type row shows the entry of DefaultShapeData.STR for the shape's
							// type number.
							return DefaultShapeData.STR[sd.getType()];
						}
					//名前の場合
					}else if(rowIndex <= sizeType + sizeName - 1){
						if(columnIndex == 0){
							return "名前";
						}else{
							return sd.getName();
						}
					//座標の場合
					}else if(sd.getCoordinate() != null && rowIndex <= sizeType + sizeName + sizeCoordinate - 1){
						rowIndex = rowIndex - (sizeType + sizeName);
						int index1 = rowIndex / 2;
						int index2 = rowIndex % 2;
						if(columnIndex == 0){
							// Coordinate labels are per point and get an x or y suffix, so two
							// label rows share one point name.
							String str = DefaultShapeData.getStrCoordinate(sd.getType(), index1);
							if(index2 == 0){
								str = str + " x";
							}else{
								str = str + " y";
							}
							return str;
						}else{
							if(index2 == 0){
								return sd.getCoordinate().getX(index1);
							}else{
								return sd.getCoordinate().getY(index1);
							}
						}
						//数値の場合
					}else if(sd.getNum() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate);
						if(columnIndex == 0){
							return DefaultShapeData.STR_NUM[sd.getType()][rowIndex];
						}else if(columnIndex == 1){
							return sd.getNum()[rowIndex];
						}
					//関数の場合
					}else if(sd.getFx() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum);
						if(columnIndex == 0){
							return DefaultShapeData.STR_FX[sd.getType()][rowIndex];
						}else if(columnIndex == 1){
							return sd.getFx()[rowIndex];
						}
					//テキストの場合
					}else if(sd.getText() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx);
						if(columnIndex == 0){
							return DefaultShapeData.STR_TEXT[sd.getType()][rowIndex];
						}else if(columnIndex == 1){
							return sd.getText()[rowIndex];
						}
					//オプションの場合
					}else if(sd.getOption() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText);
						if(columnIndex == 0){
							return DefaultShapeData.STR_OPTION[sd.getType()][rowIndex];
						}else if(columnIndex == 1){
							// Option values are returned as raw ints; the renderer turns them into
							// names for arcs and labels.
							return sd.getOption()[rowIndex];
						}
					//線の場合
					}else if(sd.getLine() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption);
						int index1 = rowIndex / 3;
						int index2 = rowIndex % 3;
						if(columnIndex == 0){
							// Line labels get a suffix naming the visibility, color or style row.
							String str = DefaultShapeData.STR_LINE[sd.getType()][index1];
							if(index2 == 0){
								str = str + "の表示";
							}else if(index2 == 1){
								str = str + "の色";
							}else{
								str = str + "のスタイル";
							}
							return str;
						}else{
							if(index2 == 0){
								return sd.getLine().getVisible()[index1];
							}else if(index2 == 1){
								return sd.getLine().getColor()[index1];
							}else{
								return sd.getLine().getStyle()[index1];
							}
						}
					//ペイントの場合
					}else if(sd.getPaint() != null && rowIndex <= sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint - 1){
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine);
						int index1 = rowIndex / 2;
						int index2 = rowIndex % 2;
						if(columnIndex == 0){
							String str = DefaultShapeData.STR_PAINT[sd.getType()][index1];
							if(index2 == 0){
								str = str + "の表示";
							}else{
								str = str + "の色";
							}
							return str;
						}else{
							if(index2 == 0){
								return sd.getPaint().getVisible()[index1];
							}else{
								return sd.getPaint().getColor()[index1];
							}
						}
					//回転の場合
					}else if(sd.getRotate() != null){
						// The first rotation label is used for the angle, and the second, with x
						// or y appended, for the two rows after it.
						rowIndex = rowIndex - (sizeType + sizeName + sizeCoordinate + sizeNum + sizeFx + sizeText + sizeOption + sizeLine + sizePaint);
						if(columnIndex == 0){
							if(rowIndex == 0){
								return DefaultShapeData.STR_ROTATE[0];
							}else if(rowIndex == 1){
								return DefaultShapeData.STR_ROTATE[1] + " x";
							}else{
								return DefaultShapeData.STR_ROTATE[1] + " y";
							}
						}else{
							if(rowIndex == 0){
								return sd.getRotate().getAngle();
							}else if(rowIndex == 1){
								return sd.getRotate().getX();
							}else{
								return sd.getRotate().getY();
							}
						}
					}
					// Reached for a column other than 0 or 1 inside the num, fx, text or option
					// blocks, and for rows past every block.
					return null;
				}
				
				// Only row 0, the type, is locked; every later row in column 1 opens
				// PropertyEditor.
				@Override
			    public boolean isCellEditable(int rowIndex, int columnIndex){
					//値の列で、種類以外の行のみ編集可
					if(columnIndex == 1 && rowIndex != 0){
						return true;
					}else{
						return false;
					}
				}
			};
		}
		return jTablePropertyModel;
	}

	/**
	 * Reads straight through to data instead of holding its own copy of the shapes, so the combo
	 * box sees the current list on every query; only the selected item is kept by
	 * DefaultComboBoxModel itself.
	 */
	private DefaultComboBoxModel jComboBoxShapeModel = null;
	private DefaultComboBoxModel getJComboBoxShapeModel(){
		if(jComboBoxShapeModel == null){
			jComboBoxShapeModel = new DefaultComboBoxModel() {
				private static final long serialVersionUID = 1L;
				
				@Override
				public Object getElementAt(int index) {
					return data.elementAt(index);
				}
				
				@Override
				public int getSize() {
					return data.size();
				}
			};
		}
		return jComboBoxShapeModel;
	}

	/**
	 * The order matters: the combo model comes first so the last shape can be selected, and the
	 * table model must be set before column 1 is looked up by its header name.
	 */
	private void initialize2(ShapeDataList data){
		this.data = data;
		getJComboBoxShape().setModel(getJComboBoxShapeModel());
		// Selects the last shape in the list; with an empty list this passes -1, which clears the
		// selection.
		getJComboBoxShape().setSelectedIndex(this.data.size() - 1);
		getJTableProperty().setModel(getJTablePropertyModel());
		// getColumn looks a column up by its identifier, which defaults to the header text from
		// getColumnName(1), so this works only once the model is set.
		getJTableProperty().getColumn(getJTableProperty().getColumnName(1)).setCellRenderer(getRenderer());
		getJTableProperty().getColumn(getJTableProperty().getColumnName(1)).setCellEditor(new PropertyEditor());
		
        // Standard Swing client property that makes the table stop editing when it loses focus, so
        // a value typed into an editor is committed instead of left open.
        getJTableProperty().putClientProperty("terminateEditOnFocusLost", true);
	}
	
	private JPanel jPanelName = null;
	private JLabel jLabelName = null;
	private JPanel jPanelProperty = null;
	private JComboBox jComboBoxShape = null;
	private JScrollPane jScrollPaneProperty = null;
	private JTable jTableProperty = null;

	/**
	 * Builds the components first and then connects them to the data; initialize2 relies on the
	 * combo box and table that initialize creates.
	 */
	public GraphEditPanelProperty(ShapeDataList data)	{
		super();
		initialize();
		initialize2(data);
	}
	private void initialize() {
		// This size only holds until a parent layout sizes the panel.
		this.setSize(300, 300);
		
		this.setLayout(new BorderLayout());
		this.add(getJPanelName(), BorderLayout.NORTH);
		this.add(getJPanelProperty(), BorderLayout.CENTER);
	}

	/**
	 * This method initializes jPanelName
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelName() {
		if (jPanelName == null) {
			// Anchored west with full horizontal weight, so the title label stays at the left edge
			// as the panel widens.
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.insets = new Insets(4, 4, 0, 4);
			gridBagConstraints5.weightx = 1.0D;
			jLabelName = new JLabel();
			jLabelName.setText("プロパティ");
			jLabelName.setIcon(Image.getPropertiesHS());
			jPanelName = new JPanel();
			jPanelName.setLayout(new GridBagLayout());
			jPanelName.add(jLabelName, gridBagConstraints5);
		}
		return jPanelName;
	}

	/**
	 * This method initializes jPanelProperty
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelProperty() {
		if (jPanelProperty == null) {
			// Scroll pane constraints: row 1, filling both ways and taking all vertical weight, so
			// the table gets the remaining height.
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.fill = GridBagConstraints.BOTH;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.weightx = 1.0;
			gridBagConstraints6.weighty = 1.0;
			gridBagConstraints6.insets = new Insets(4, 4, 4, 4);
			gridBagConstraints6.gridx = 0;
			// Combo box constraints: row 0, stretched horizontally only and with no vertical
			// weight, so it keeps its preferred height.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new Insets(4, 4, 0, 4);
			gridBagConstraints.weighty = 0.0D;
			gridBagConstraints.ipadx = 0;
			gridBagConstraints.ipady = 0;
			gridBagConstraints.anchor = GridBagConstraints.CENTER;
			gridBagConstraints.gridx = 0;
			jPanelProperty = new JPanel();
			jPanelProperty.setLayout(new GridBagLayout());
			jPanelProperty.add(getJComboBoxShape(), gridBagConstraints);
			jPanelProperty.add(getJScrollPaneProperty(), gridBagConstraints6);
		}
		return jPanelProperty;
	}

	/**
	 * This method initializes jComboBoxShape
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBoxShape() {
		if (jComboBoxShape == null) {
			jComboBoxShape = new JComboBox();
			// The internal listener that refreshes the table on a selection change is attached as
			// soon as the combo box exists, before any model is set.
			jComboBoxShape.addItemListener(new java.awt.event.ItemListener() {
				@Override
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					jComboBoxShape_itemStateChanged(e);
				}
			});
		}
		return jComboBoxShape;
	}

	/**
	 * This method initializes jScrollPaneProperty
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneProperty() {
		if (jScrollPaneProperty == null) {
			jScrollPaneProperty = new JScrollPane();
			// The table sits inside the scroll pane so its header is shown and a long property
			// list scrolls.
			jScrollPaneProperty.setViewportView(getJTableProperty());
		}
		return jScrollPaneProperty;
	}
	
	/**
	 * This method initializes jTableProperty
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getJTableProperty() {
		// Created empty; initialize2 later installs its model, renderer and editor.
		if (jTableProperty == null) {
			jTableProperty = new JTable();
		}
		return jTableProperty;
	}
}
