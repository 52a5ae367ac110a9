/*
 * Builds a Swing panel for composing a calculator expression in one text field, with a button grid
 * on the left, a package combo box and function list in the centre, and the field across the top.
 * Every component is created lazily by its getter. The constructor first assembles the component
 * tree through initialize, and only then fills it through initialize2, which loads package names
 * from CalData and lets the combo handler fill the list. Buttons and list double-clicks edit the
 * field by replacing its current selection. The evaluate-selection button hands the selected text
 * to Cal and writes the result back in its place.
 */
package pac;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The child components are all private, so outside the class only the constructor, getText and the
 * inherited JPanel methods are reachable.
 */
public final class CalPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * 入力されている数式文字列を返す。
	 * @return 数式文字列。
	 */
	public String getText(){
		// Returns the raw field contents without evaluating or checking them; before any edit this
		// is the initialStr given to the constructor.
		return getJTextFieldInput().getText();
	}
	// ↓ここから JButtonCalSelectedText のイベント処理
	private void jButtonCalSelectedText_actionPerformed(ActionEvent e) {
		// getSelectedText gives null when start and end coincide, and the check below then skips
		// evaluation, so an empty selection never reaches Cal.
		String s = getJTextFieldInput().getSelectedText();
		// 選択範囲文字列計算
		if(s!=null && !s.equals("")){
			// Only the selected substring is evaluated. For 2*(3+4) with 3+4 selected, the field
			// keeps 2*( and ) and gets the String.valueOf text of the result in between.
			Cal c = new Cal(s,false,0.0);
			// When the calculation does not succeed the field is left untouched, so the user can
			// adjust the selection and retry; no message is shown here.
			if(c.getsucceeded())	// 計算に成功
				getJTextFieldInput().replaceSelection(String.valueOf(c.getresult()));
		}
		// Focus goes back to the field after every button so the caret and selection stay live for
		// the next key or button; each handler below ends the same way.
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで
	// ↓ここから JButtonAddZero のイベント処理
	private void jButtonAddZero_actionPerformed(ActionEvent e) {
		// Appends to the end of the whole text, ignoring the caret and selection, and setText
		// discards any selection; for 1/3 the field becomes 1/3+0.0.
		getJTextFieldInput().setText(getJTextFieldInput().getText()+"+0.0");
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで
	// ↓ここから JButtonBack のイベント処理
	private void jButtonBack_actionPerformed(ActionEvent e) {
		// With no selection, start and end both equal the caret position.
		int n = getJTextFieldInput().getSelectionStart(),
		m = getJTextFieldInput().getSelectionEnd();
		// Without a selection, the character before the caret is selected so that the shared
		// replaceSelection call deletes it. For 12+3 with the caret at 4, this selects 3..4 and
		// leaves 12+. At position 0 nothing is selected and nothing is removed.
		if(n==m && n!=0)	// もし範囲選択されていなかったら範囲選択される
			getJTextFieldInput().select(n-1,m);
		// An existing selection is deleted whole, however long, not one character at a time.
		getJTextFieldInput().replaceSelection("");
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで
	// ↓ここから JButtonClear のイベント処理
	private void jButtonClear_actionPerformed(ActionEvent e) {
		getJTextFieldInput().setText("");
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで
	// ↓ここから JButtonE のイベント処理
	private void jButtonE_actionPerformed(ActionEvent e) {
		// Inserts the constant as a zero-argument call, the same shape as a list entry for a
		// method with no parameters, replacing any selection.
		getJTextFieldInput().replaceSelection("math.e()");
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで
	// ↓ここから JButtonPI のイベント処理
	private void jButtonPI_actionPerformed(ActionEvent e) {
		getJTextFieldInput().replaceSelection("math.pi()");
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで
	// ↓ここから 数字・演算子ボタン共通のイベント処理
	private void jButton_actionPerformed(ActionEvent e) {
		// Shared by the digit, dot, parenthesis, operator and x buttons. The label itself is the
		// inserted text, so changing a button's label changes what it types.
		JButton b = (JButton) e.getSource();
		getJTextFieldInput().replaceSelection(b.getText());
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで
	// ↓ここから JListMethod のイベント処理
	private void jListMethod_mouseDoubleClicked(MouseEvent e) {
		// A double click where no row is selected, as on an empty list, inserts nothing.
		if(getJListMethod().getSelectedIndex()==-1){
			return;
		}
		// Inserts the package name, a dot and the list entry with its ? placeholders. With package
		// pk selected and entry fn(?,?), the field gains pk.fn(?,?) and the caret ends just after
		// the closing parenthesis.
		getJTextFieldInput().replaceSelection(getJComboBoxPack().getSelectedItem()+"."+getJListMethod().getSelectedValue());
		// Looks up the argument count with the same two indexes used for display. This relies on
		// the combo holding packs, and the list holding methods, in CalData order, as built by
		// getpackname and getlistdata.
		int num = CalData.getMethodpack().elementAt(getJComboBoxPack().getSelectedIndex()).getMethod().elementAt(getJListMethod().getSelectedIndex()).getNum();
		// ↓ここから選択場所の調整
		if(num!=0){
			// Each argument takes two characters counted back from the end, ?, per argument, with
			// the last ? followed by ), so stepping back num*2 reaches the first ?. For num 2 and
			// caret p, the text ends ?,?) and start becomes p-4 while end is still p.
			getJTextFieldInput().setSelectionStart(getJTextFieldInput().getSelectionStart()-num*2);
			// End becomes p-4+1 = p-3, so exactly the first ? is selected and the next key or
			// button replaces it; for num 1 the pair is p-2..p-1. With num 0 nothing is selected
			// and the caret stays after ().
			getJTextFieldInput().setSelectionEnd(getJTextFieldInput().getSelectionEnd()-(num*2)+1);
		}
		// ↑ここまで
		getJTextFieldInput().requestFocusInWindow();
	}
	// ↑ここまで

	/* メソッドリストの生成 */
	private String[] getlistdata(int index){
		// Builds one display string per method of the pack at index, in stored order. An index the
		// pack collection rejects, such as -1 with nothing selected, surfaces as an exception that
		// jComboBoxPack_itemStateChanged catches.
		CalMethodPack cmp = CalData.getMethodpack().elementAt(index);
		String[] s = new String[cmp.getMethod().size()];
		for(int i=0; i<=s.length-1; i++){
			CalMethod cm = cmp.getMethod().elementAt(i);
			String methodname = cm.getName();
			int methodnum = cm.getNum();
			// The placeholder count equals the argument count: num 3 yields name(?,?,?) through
			// two ?, from the loop plus a final ?, and num 0 yields name(). The double-click
			// handler counts on exactly these ? and comma characters when it selects the first
			// argument.
			if(methodnum!=0){
				s[i] = methodname;
				s[i] = s[i]+"(";
				for(int j=1; j<=methodnum-1; j++)
					s[i] = s[i]+"?,";
				s[i] = s[i]+"?";
				s[i] = s[i]+")";
			}else
				s[i] = methodname+"()";
		}
		return s;
	}
	/* クラスリストの生成 */
	private String[] getpackname(){
		// Lists pack names in CalData order, so a combo index is also a pack index.
		String[] s = new String[CalData.getMethodpack().size()];
		for(int i=0; i<=s.length-1; i++)
			s[i] = CalData.getMethodpack().elementAt(i).getPackname();
		return s;
	}
	/* JComboBoxPackのデータモデルを生成・設定 */
	private void JComboBoxPack_setModel(){
		// A fresh model replaces any earlier one. setSelectedIndex(0) needs at least one pack,
		// since JComboBox rejects index 0 on an empty model.
		getJComboBoxPack().setModel(new DefaultComboBoxModel<>(getpackname()));
		getJComboBoxPack().setSelectedIndex(0);
		// Called directly so the method list is filled here even if no item event fires for index
		// 0; the handler never reads its event argument, so null is accepted.
		jComboBoxPack_itemStateChanged(null);
	}
	// ↓ここから JComboBoxPack のイベント処理
	private void jComboBoxPack_itemStateChanged(ItemEvent e) {
		// Runs for every item event, including both the deselect and the select event Swing sends
		// on one change. Each run rebuilds from the current index, so the repeat gives the same
		// list.
		DefaultListModel<String> m = new DefaultListModel<>();
		String[] s;
		try{
			s = getlistdata(getJComboBoxPack().getSelectedIndex());
		}catch(Exception ex){
			// Any failure, such as index -1 when nothing is selected, yields an empty list rather
			// than leaving the previous pack's methods in place.
			s = new String[0];
		}
		for(int i=0; i<=s.length-1; i++)
			m.addElement(s[i]);
		// JList clears its selection when the model is replaced, so an index from the old pack
		// cannot reach the double-click handler.
		getJListMethod().setModel(m);
	}
	// ↑ここまで

	/**
	 * 初期化2
	 * @param initialStr 計算式初期文字列。
	 * @param useX （true）「x」ボタンを表示／（false）「x」ボタンを非表示。
	 */
	private void initialize2(String initialStr, boolean useX){
		// Runs after initialize, so every getter here returns a component already placed in the
		// layout; setText also clears any selection.
		getJTextFieldInput().setText(initialStr);
		// Hiding x also frees its grid cell, since GridBagLayout lays out only visible components.
		getJButtonX().setVisible(useX);
		// Comes after the getters have created the combo, its listener and the list, all of which
		// it needs.
		JComboBoxPack_setModel();
	}

	// ↓ここから フィールド
	// ↓ここから 基準パネル
	private JPanel jPanel1 = null;
	// ↓ここから ボタンパネル
	private JPanel jPanel2 = null;
	// ↓ここから 各種ボタン
	private JButton jButtonBack = null;
	private JButton jButtonClear = null;
	private JButton jButtonE = null;
	private JButton jButtonPI = null;
	private JButton jButtonX = null;
	private JButton jButton7 = null;
	private JButton jButton8 = null;
	private JButton jButton9 = null;
	private JButton jButton4 = null;
	private JButton jButton5 = null;
	private JButton jButton6 = null;
	private JButton jButton1 = null;
	private JButton jButton2 = null;
	private JButton jButton3 = null;
	private JButton jButton0 = null;
	private JButton jButtonDot = null;
	private JButton jButtonBegin = null;
	private JButton jButtonEnd = null;
	private JButton jButtonAdd = null;
	private JButton jButtonSub = null;
	private JButton jButtonMul = null;
	private JButton jButtonDiv = null;
	private JButton jButtonPow = null;
	private JButton jButtonMod = null;
	// ↑ここまで
	// ↑ここまで
	// ↓ここから リストパネル
	private JPanel jPanel3 = null;
	// ↓ここから その他
	private JPanel jPanel4 = null;
	/**
	 * Each component field stays null until its getter first runs, and after that the getter
	 * returns the same object.
	 */
	private JButton jButtonCalSelectedText = null;
	private JButton jButtonAddZero = null;
	/**
	 * Raw JComboBox and JList types; their entries are the Strings from getpackname and
	 * getlistdata.
	 */
	private JComboBox jComboBoxPack = null;
	private JScrollPane jScrollPaneMethod = null;
	private JList jListMethod = null;
	// ↑ここまで
	// ↑ここまで
	// ↓ここから 入力パネル
	private JPanel jPanel5 = null;
	/**
	 * The single text field that every handler edits.
	 */
	private JTextField jTextFieldInput = null;
	// ↑ここまで
	// ↑ここまで

	/**
	 * コンストラクタ。
	 * @param initialStr 計算式初期文字列。
	 * @param useX （true）「x」ボタンを表示／（false）「x」ボタンを非表示。
	 */
	public CalPanel(String initialStr, boolean useX){
		super();
		// Keep this order: initialize creates and places the components, and initialize2 then
		// fills them with data.
		initialize();
		initialize2(initialStr, useX);
	}

	// ↓ここから 初期化
	// ↓ここから パネル生成
	private void initialize(){
		// ↓ここから Thisパネル
		setSize(300,300);
		setLayout(new BorderLayout());
		// ↑ここまで
		add(getJPanel1(), BorderLayout.WEST);
		// The function list takes the centre and so gets the spare width and height. The button
		// column keeps its preferred width on the west, and the input field its preferred height
		// on the north.
		add(getJPanel3(), BorderLayout.CENTER);
		add(getJPanel5(), BorderLayout.NORTH);
	}
	// ↑ここまで
	// ↓ここから JPanel1 初期化
	private JPanel getJPanel1(){
		// Lazy creation means repeated calls, such as those from the event handlers, never build a
		// second component.
		if(jPanel1 == null){
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			// The button grid sits at the north at its preferred height; the panel with the two
			// extra buttons fills the rest below it.
			jPanel1.add(getJPanel2(), BorderLayout.NORTH);
			jPanel1.add(getJPanel4(), BorderLayout.CENTER);
		}
		return jPanel1;
	}
	// ↑ここまで
	// ↓ここから JPanel2 初期化
	private JPanel getJPanel2(){
		if(jPanel2 == null){

			// ↓ここから JButtonBack
			GridBagConstraints gridBagConstraintsBack = new GridBagConstraints();
			gridBagConstraintsBack.fill = GridBagConstraints.BOTH;
			// Back and C each span two columns of the four-column grid, so together they fill row
			// 0.
			gridBagConstraintsBack.gridwidth = 2;
			gridBagConstraintsBack.gridx = 0;
			gridBagConstraintsBack.gridy = 0;
			// Top and left insets only, so neighbouring buttons end up 4 pixels apart without the
			// gap doubling; every cell uses the same insets.
			gridBagConstraintsBack.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonClear
			GridBagConstraints gridBagConstraintsClear = new GridBagConstraints();
			gridBagConstraintsClear.fill = GridBagConstraints.BOTH;
			gridBagConstraintsClear.gridwidth = 2;
			gridBagConstraintsClear.gridx = 2;
			gridBagConstraintsClear.gridy = 0;
			gridBagConstraintsClear.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonE
			GridBagConstraints gridBagConstraintsE = new GridBagConstraints();
			gridBagConstraintsE.fill = GridBagConstraints.BOTH;
			gridBagConstraintsE.gridx = 0;
			gridBagConstraintsE.gridy = 1;
			gridBagConstraintsE.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonPI
			GridBagConstraints gridBagConstraintsPI = new GridBagConstraints();
			gridBagConstraintsPI.fill = GridBagConstraints.BOTH;
			gridBagConstraintsPI.gridx = 1;
			gridBagConstraintsPI.gridy = 1;
			gridBagConstraintsPI.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonX
			GridBagConstraints gridBagConstraintsX = new GridBagConstraints();
			gridBagConstraintsX.fill = GridBagConstraints.BOTH;
			gridBagConstraintsX.gridx = 2;
			gridBagConstraintsX.gridy = 1;
			gridBagConstraintsX.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton7
			GridBagConstraints gridBagConstraintsSeven = new GridBagConstraints();
			gridBagConstraintsSeven.fill = GridBagConstraints.BOTH;
			gridBagConstraintsSeven.gridx = 0;
			gridBagConstraintsSeven.gridy = 2;
			gridBagConstraintsSeven.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton8
			GridBagConstraints gridBagConstraintsEight = new GridBagConstraints();
			gridBagConstraintsEight.fill = GridBagConstraints.BOTH;
			gridBagConstraintsEight.gridx = 1;
			gridBagConstraintsEight.gridy = 2;
			gridBagConstraintsEight.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton9
			GridBagConstraints gridBagConstraintsNine = new GridBagConstraints();
			gridBagConstraintsNine.fill = GridBagConstraints.BOTH;
			gridBagConstraintsNine.gridx = 2;
			gridBagConstraintsNine.gridy = 2;
			gridBagConstraintsNine.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton4
			GridBagConstraints gridBagConstraintsFour = new GridBagConstraints();
			gridBagConstraintsFour.fill = GridBagConstraints.BOTH;
			gridBagConstraintsFour.gridx = 0;
			gridBagConstraintsFour.gridy = 3;
			gridBagConstraintsFour.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton5
			GridBagConstraints gridBagConstraintsFive = new GridBagConstraints();
			gridBagConstraintsFive.fill = GridBagConstraints.BOTH;
			gridBagConstraintsFive.gridx = 1;
			gridBagConstraintsFive.gridy = 3;
			gridBagConstraintsFive.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton6
			GridBagConstraints gridBagConstraintsSix = new GridBagConstraints();
			gridBagConstraintsSix.fill = GridBagConstraints.BOTH;
			gridBagConstraintsSix.gridx = 2;
			gridBagConstraintsSix.gridy = 3;
			gridBagConstraintsSix.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton1
			GridBagConstraints gridBagConstraintsOne = new GridBagConstraints();
			gridBagConstraintsOne.fill = GridBagConstraints.BOTH;
			gridBagConstraintsOne.gridx = 0;
			gridBagConstraintsOne.gridy = 4;
			gridBagConstraintsOne.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton2
			GridBagConstraints gridBagConstraintsTwo = new GridBagConstraints();
			gridBagConstraintsTwo.fill = GridBagConstraints.BOTH;
			gridBagConstraintsTwo.gridx = 1;
			gridBagConstraintsTwo.gridy = 4;
			gridBagConstraintsTwo.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton3
			GridBagConstraints gridBagConstraintsThree = new GridBagConstraints();
			gridBagConstraintsThree.fill = GridBagConstraints.BOTH;
			gridBagConstraintsThree.gridx = 2;
			gridBagConstraintsThree.gridy = 4;
			gridBagConstraintsThree.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButton0
			GridBagConstraints gridBagConstraintsZero = new GridBagConstraints();
			gridBagConstraintsZero.fill = GridBagConstraints.BOTH;
			gridBagConstraintsZero.gridx = 0;
			gridBagConstraintsZero.gridy = 5;
			gridBagConstraintsZero.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonDot
			GridBagConstraints gridBagConstraintsDot = new GridBagConstraints();
			gridBagConstraintsDot.fill = GridBagConstraints.BOTH;
			gridBagConstraintsDot.gridx = 1;
			gridBagConstraintsDot.gridy = 5;
			gridBagConstraintsDot.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonBegin
			GridBagConstraints gridBagConstraintsBegin = new GridBagConstraints();
			gridBagConstraintsBegin.fill = GridBagConstraints.BOTH;
			gridBagConstraintsBegin.gridx = 0;
			gridBagConstraintsBegin.gridy = 6;
			gridBagConstraintsBegin.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonEnd
			GridBagConstraints gridBagConstraintsEnd = new GridBagConstraints();
			gridBagConstraintsEnd.fill = GridBagConstraints.BOTH;
			gridBagConstraintsEnd.gridx = 1;
			gridBagConstraintsEnd.gridy = 6;
			gridBagConstraintsEnd.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonAdd
			GridBagConstraints gridBagConstraintsAdd = new GridBagConstraints();
			gridBagConstraintsAdd.fill = GridBagConstraints.BOTH;
			// Column 3 holds the operators from the bottom up: + at row 6, - at 5, * at 4, / at 3,
			// % at 2 and ^ at 1.
			gridBagConstraintsAdd.gridx = 3;
			gridBagConstraintsAdd.gridy = 6;
			gridBagConstraintsAdd.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonSub
			GridBagConstraints gridBagConstraintsSub = new GridBagConstraints();
			gridBagConstraintsSub.fill = GridBagConstraints.BOTH;
			gridBagConstraintsSub.gridx = 3;
			gridBagConstraintsSub.gridy = 5;
			gridBagConstraintsSub.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonMul
			GridBagConstraints gridBagConstraintsMul = new GridBagConstraints();
			gridBagConstraintsMul.fill = GridBagConstraints.BOTH;
			gridBagConstraintsMul.gridx = 3;
			gridBagConstraintsMul.gridy = 4;
			gridBagConstraintsMul.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonDiv
			GridBagConstraints gridBagConstraintsDiv = new GridBagConstraints();
			gridBagConstraintsDiv.fill = GridBagConstraints.BOTH;
			gridBagConstraintsDiv.gridx = 3;
			gridBagConstraintsDiv.gridy = 3;
			gridBagConstraintsDiv.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonPow
			GridBagConstraints gridBagConstraintsPow = new GridBagConstraints();
			gridBagConstraintsPow.fill = GridBagConstraints.BOTH;
			gridBagConstraintsPow.gridx = 3;
			gridBagConstraintsPow.gridy = 1;
			gridBagConstraintsPow.insets = new Insets(4,4,0,0);
			// ↑ここまで
			// ↓ここから JButtonMod
			GridBagConstraints gridBagConstraintsMod = new GridBagConstraints();
			gridBagConstraintsMod.fill = GridBagConstraints.BOTH;
			gridBagConstraintsMod.gridx = 3;
			gridBagConstraintsMod.gridy = 2;
			gridBagConstraintsMod.insets = new Insets(4,4,0,0);
			// ↑ここまで
			jPanel2 = new JPanel();
			jPanel2.setLayout(new GridBagLayout());
			jPanel2.add(getJButtonBack(), gridBagConstraintsBack);
			jPanel2.add(getJButtonClear(), gridBagConstraintsClear);
			jPanel2.add(getJButtonE(), gridBagConstraintsE);
			jPanel2.add(getJButtonPI(), gridBagConstraintsPI);
			jPanel2.add(getJButtonX(), gridBagConstraintsX);
			jPanel2.add(getJButton7(), gridBagConstraintsSeven);
			jPanel2.add(getJButton8(), gridBagConstraintsEight);
			jPanel2.add(getJButton9(), gridBagConstraintsNine);
			jPanel2.add(getJButton4(), gridBagConstraintsFour);
			jPanel2.add(getJButton5(), gridBagConstraintsFive);
			jPanel2.add(getJButton6(), gridBagConstraintsSix);
			jPanel2.add(getJButton1(), gridBagConstraintsOne);
			jPanel2.add(getJButton2(), gridBagConstraintsTwo);
			jPanel2.add(getJButton3(), gridBagConstraintsThree);
			jPanel2.add(getJButton0(), gridBagConstraintsZero);
			jPanel2.add(getJButtonDot(), gridBagConstraintsDot);
			jPanel2.add(getJButtonBegin(), gridBagConstraintsBegin);
			jPanel2.add(getJButtonEnd(), gridBagConstraintsEnd);
			jPanel2.add(getJButtonAdd(), gridBagConstraintsAdd);
			jPanel2.add(getJButtonSub(), gridBagConstraintsSub);
			jPanel2.add(getJButtonMul(), gridBagConstraintsMul);
			jPanel2.add(getJButtonDiv(), gridBagConstraintsDiv);
			jPanel2.add(getJButtonPow(), gridBagConstraintsPow);
			jPanel2.add(getJButtonMod(), gridBagConstraintsMod);
		}
		return jPanel2;
	}
	// ↑ここまで
	// ↓ここから 各種ボタン 初期化
	private JButton getJButtonBack(){
		if(jButtonBack == null){
			jButtonBack = new JButton();
			// Red marks Back, C and the operators; blue marks the digits, dot, parentheses,
			// constants and x.
			jButtonBack.setForeground(Color.red);
			jButtonBack.setText("Back");
			// Back, C, E and PI each forward to their own handler; every other grid button
			// forwards to jButton_actionPerformed.
			jButtonBack.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButtonBack_actionPerformed(e);}});
		}
		return jButtonBack;
	}
	private JButton getJButtonClear(){
		if(jButtonClear == null){
			jButtonClear = new JButton();
			jButtonClear.setForeground(Color.red);
			jButtonClear.setText("C");
			jButtonClear.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButtonClear_actionPerformed(e);}});
		}
		return jButtonClear;
	}
	private JButton getJButtonE(){
		if(jButtonE == null){
			jButtonE = new JButton();
			jButtonE.setForeground(Color.blue);
			jButtonE.setText("E");
			jButtonE.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButtonE_actionPerformed(e);}});
		}
		return jButtonE;
	}
	private JButton getJButtonPI(){
		if(jButtonPI == null){
			jButtonPI = new JButton();
			jButtonPI.setForeground(Color.blue);
			jButtonPI.setText("PI");
			jButtonPI.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButtonPI_actionPerformed(e);}});
		}
		return jButtonPI;
	}
	private JButton getJButtonX(){
		if(jButtonX == null){
			jButtonX = new JButton();
			jButtonX.setForeground(Color.blue);
			jButtonX.setText("x");
			// x goes through the shared handler, so it inserts its label, the single letter x.
			jButtonX.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonX;
	}
	private JButton getJButton7(){
		if(jButton7 == null){
			jButton7 = new JButton();
			jButton7.setForeground(Color.blue);
			jButton7.setText("7");
			jButton7.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton7;
	}
	private JButton getJButton8(){
		if(jButton8 == null){
			jButton8 = new JButton();
			jButton8.setForeground(Color.blue);
			jButton8.setText("8");
			jButton8.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton8;
	}
	private JButton getJButton9(){
		if(jButton9 == null){
			jButton9 = new JButton();
			jButton9.setForeground(Color.blue);
			jButton9.setText("9");
			jButton9.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton9;
	}
	private JButton getJButton4(){
		if(jButton4 == null){
			jButton4 = new JButton();
			jButton4.setForeground(Color.blue);
			jButton4.setText("4");
			jButton4.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton4;
	}
	private JButton getJButton5(){
		if(jButton5 == null){
			jButton5 = new JButton();
			jButton5.setForeground(Color.blue);
			jButton5.setText("5");
			jButton5.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton5;
	}
	private JButton getJButton6(){
		if(jButton6 == null){
			jButton6 = new JButton();
			jButton6.setForeground(Color.blue);
			jButton6.setText("6");
			jButton6.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton6;
	}
	private JButton getJButton1(){
		if(jButton1 == null){
			jButton1 = new JButton();
			jButton1.setForeground(Color.blue);
			jButton1.setText("1");
			jButton1.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton1;
	}
	private JButton getJButton2(){
		if(jButton2 == null){
			jButton2 = new JButton();
			jButton2.setForeground(Color.blue);
			jButton2.setText("2");
			jButton2.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton2;
	}
	private JButton getJButton3(){
		if(jButton3 == null){
			jButton3 = new JButton();
			jButton3.setForeground(Color.blue);
			jButton3.setText("3");
			jButton3.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton3;
	}
	private JButton getJButton0(){
		if(jButton0 == null){
			jButton0 = new JButton();
			jButton0.setForeground(Color.blue);
			jButton0.setText("0");
			jButton0.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButton0;
	}
	private JButton getJButtonDot(){
		if(jButtonDot == null){
			jButtonDot = new JButton();
			jButtonDot.setForeground(Color.blue);
			jButtonDot.setText(".");
			jButtonDot.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonDot;
	}
	private JButton getJButtonBegin(){
		if(jButtonBegin == null){
			jButtonBegin = new JButton();
			jButtonBegin.setForeground(Color.blue);
			jButtonBegin.setText("(");
			jButtonBegin.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonBegin;
	}
	private JButton getJButtonEnd(){
		if(jButtonEnd == null){
			jButtonEnd = new JButton();
			jButtonEnd.setForeground(Color.blue);
			jButtonEnd.setText(")");
			jButtonEnd.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonEnd;
	}
	private JButton getJButtonAdd(){
		if(jButtonAdd == null){
			jButtonAdd = new JButton();
			jButtonAdd.setForeground(Color.red);
			jButtonAdd.setText("+");
			jButtonAdd.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonAdd;
	}
	private JButton getJButtonSub(){
		if(jButtonSub == null){
			jButtonSub = new JButton();
			jButtonSub.setForeground(Color.red);
			jButtonSub.setText("-");
			jButtonSub.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonSub;
	}
	private JButton getJButtonMul(){
		if(jButtonMul == null){
			jButtonMul = new JButton();
			jButtonMul.setForeground(Color.red);
			jButtonMul.setText("*");
			jButtonMul.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonMul;
	}
	private JButton getJButtonDiv(){
		if(jButtonDiv == null){
			jButtonDiv = new JButton();
			jButtonDiv.setForeground(Color.red);
			jButtonDiv.setText("/");
			jButtonDiv.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonDiv;
	}
	private JButton getJButtonPow(){
		if(jButtonPow == null){
			jButtonPow = new JButton();
			jButtonPow.setForeground(Color.red);
			jButtonPow.setText("^");
			// Created hidden, so the layout gives it no space and its cell in row 1, column 3
			// stays empty.
			jButtonPow.setVisible(false);
			jButtonPow.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonPow;
	}
	private JButton getJButtonMod(){
		if(jButtonMod == null){
			jButtonMod = new JButton();
			jButtonMod.setForeground(Color.red);
			jButtonMod.setText("%");
			// Created hidden, so its cell in row 2, column 3 likewise stays empty.
			jButtonMod.setVisible(false);
			jButtonMod.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButton_actionPerformed(e);}});
		}
		return jButtonMod;
	}
	// ↑ここまで
	// ↑ここまで
	// ↓ここから JPanel3 初期化
	private JPanel getJPanel3(){
		if(jPanel3 == null){
			// ↓ここから JComboBoxPack
			GridBagConstraints gridBagConstraintsPack = new GridBagConstraints();
			gridBagConstraintsPack.fill = GridBagConstraints.BOTH;
			gridBagConstraintsPack.insets = new Insets(4,4,0,4);
			// The default gridx and gridy of RELATIVE put the combo in the first cell, above the
			// list at row 1, and weightx 1.0 stretches it across the width.
			gridBagConstraintsPack.weightx = 1.0;
			// ↑ここまで
			// ↓ここから JScrollPaneMethod
			GridBagConstraints gridBagConstraintsMethod = new GridBagConstraints();
			gridBagConstraintsMethod.fill = GridBagConstraints.BOTH;
			gridBagConstraintsMethod.gridx = 0;
			gridBagConstraintsMethod.gridy = 1;
			gridBagConstraintsMethod.insets = new Insets(4,4,4,4);
			gridBagConstraintsMethod.weightx = 1.0;
			// weighty 1.0 hands all extra height to the scrolled list while the combo keeps its
			// preferred height.
			gridBagConstraintsMethod.weighty = 1.0;
			// ↑ここまで
			jPanel3 = new JPanel();
			jPanel3.setLayout(new GridBagLayout());
			jPanel3.add(getJComboBoxPack(), gridBagConstraintsPack);
			jPanel3.add(getJScrollPaneMethod(), gridBagConstraintsMethod);
		}
		return jPanel3;
	}
	// ↑ここまで
	// ↓ここから JPanel4 初期化
	private JPanel getJPanel4(){
		if(jPanel4 == null){
			// ↓ここから JButtonCalSelectedText
			GridBagConstraints gridBagConstraintsCalSelectedText = new GridBagConstraints();
			gridBagConstraintsCalSelectedText.anchor = GridBagConstraints.WEST;
			gridBagConstraintsCalSelectedText.gridx = 0;
			gridBagConstraintsCalSelectedText.gridy = 0;
			gridBagConstraintsCalSelectedText.insets = new Insets(4,4,0,0);
			gridBagConstraintsCalSelectedText.weightx = 1.0;
			// ↑ここまで
			// ↓ここから JButtonAddZero
			GridBagConstraints gridBagConstraintsAddZero = new GridBagConstraints();
			gridBagConstraintsAddZero.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraintsAddZero.gridx = 0;
			gridBagConstraintsAddZero.gridy = 1;
			gridBagConstraintsAddZero.insets = new Insets(4,4,4,0);
			gridBagConstraintsAddZero.weightx = 1.0;
			// weighty 1.0 with NORTHWEST anchoring lets this cell absorb all extra height while
			// both buttons stay pinned just under the button grid.
			gridBagConstraintsAddZero.weighty = 1.0;
			// ↑ここまで
			jPanel4 = new JPanel();
			jPanel4.setLayout(new GridBagLayout());
			jPanel4.add(getJButtonCalSelectedText(), gridBagConstraintsCalSelectedText);
			jPanel4.add(getJButtonAddZero(), gridBagConstraintsAddZero);
		}
		return jPanel4;
	}
	private JButton getJButtonCalSelectedText(){
		if(jButtonCalSelectedText == null){
			jButtonCalSelectedText = new JButton();
			jButtonCalSelectedText.setText("選択範囲を計算");
			jButtonCalSelectedText.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButtonCalSelectedText_actionPerformed(e);}});
		}
		return jButtonCalSelectedText;
	}
	private JButton getJButtonAddZero(){
		if(jButtonAddZero == null){
			jButtonAddZero = new JButton();
			jButtonAddZero.setText("末尾に +0.0 を追加");
			jButtonAddZero.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){jButtonAddZero_actionPerformed(e);}});
		}
		return jButtonAddZero;
	}
	private JComboBox getJComboBoxPack(){
		if(jComboBoxPack == null){
			jComboBoxPack = new JComboBox<>();
			// The item listener is attached before initialize2 installs a model, so the model
			// changes made there may already reach jComboBoxPack_itemStateChanged.
			jComboBoxPack.addItemListener(new ItemListener(){public void itemStateChanged(ItemEvent e){jComboBoxPack_itemStateChanged(e);}});
		}
		return jComboBoxPack;
	}
	private JScrollPane getJScrollPaneMethod(){
		if(jScrollPaneMethod == null){
			jScrollPaneMethod = new JScrollPane();
			// The list sits in a scroll pane so packs with more methods than fit can still be
			// browsed.
			jScrollPaneMethod.setViewportView(getJListMethod());
		}
		return jScrollPaneMethod;
	}
	private JList getJListMethod(){
		if(jListMethod == null){
			jListMethod = new JList<>();
			jListMethod.addMouseListener(new MouseListener(){
				public void mouseClicked(MouseEvent e){
					// Only a click count of exactly 2 inserts, so a third rapid click does not
					// insert the method again; a single click just selects.
					if(e.getClickCount()==2)
						jListMethod_mouseDoubleClicked(e);
				}
				// The remaining MouseListener methods are required by the interface and do
				// nothing.
				public void mouseEntered(MouseEvent e){}
				public void mouseExited(MouseEvent e){}
				public void mousePressed(MouseEvent e){}
				public void mouseReleased(MouseEvent e){}
			});
		}
		return jListMethod;
	}
	// ↑ここまで
	// ↑ここまで
	// ↓ここから JPanel5 初期化
	private JPanel getJPanel5(){
		if(jPanel5 == null){
			// ↓ここから JTextFieldInput
			GridBagConstraints gridBagConstraintsInput = new GridBagConstraints();
			gridBagConstraintsInput.fill = GridBagConstraints.BOTH;
			gridBagConstraintsInput.insets = new Insets(4,4,0,4);
			gridBagConstraintsInput.weightx = 1.0;
			// ↑ここまで
			jPanel5 = new JPanel();
			jPanel5.setLayout(new GridBagLayout());
			jPanel5.add(getJTextFieldInput(), gridBagConstraintsInput);
		}
		return jPanel5;
	}
	// ↓ここから JTextFieldInput 初期化
	private JTextField getJTextFieldInput(){
		// Every handler reaches the field through this getter, which creates it on first use.
		if(jTextFieldInput == null)
			jTextFieldInput = new JTextField();
		return jTextFieldInput;
	}
	// ↑ここまで
	// ↑ここまで

}
