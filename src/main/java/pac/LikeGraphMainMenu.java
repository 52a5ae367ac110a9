/*
 * Builds a menu bar with a File menu and an Edit menu, and lets outside code reach its items only
 * through forwarding methods that register action listeners or read labels. The constructor runs
 * initialize, which calls the File and Edit menu getters, and those getters call every item getter
 * in turn, so all components exist before any public method can run. Each private getter creates
 * its component on the first call, caches it in a field and returns that same instance afterwards,
 * so the forwarding methods always reach the items already shown in the menus.
 */
package pac;

import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Extending JMenuBar lets an instance be installed directly as a frame's menu bar, and final keeps
 * subclasses from overriding the getters that build it.
 */
public final class LikeGraphMainMenu extends JMenuBar {
	private static final long serialVersionUID = 1L;

	//各要素に対するmethod
	public void jMenuItemFileNew_addActionListener(ActionListener l){
		// The menu bar performs no action of its own, so every behaviour comes from listeners
		// registered here; listeners are appended, so adding the same one twice makes it run twice
		// per activation, and this class offers no way to remove them.
		this.getJMenuItemFileNew().addActionListener(l);
	}
	/**
	 * Fires on a click and on the Ctrl+O accelerator set in getJMenuItemFileOpen.
	 */
	public void jMenuItemFileOpen_addActionListener(ActionListener l){
		this.getJMenuItemFileOpen().addActionListener(l);
	}
	/**
	 * Fires on a click and on Ctrl+S, which is bound only to this overwrite-save item.
	 */
	public void jMenuItemFileSave_addActionListener(ActionListener l){
		this.getJMenuItemFileSave().addActionListener(l);
	}
	/**
	 * This item has no accelerator, so only a click or keyboard menu navigation triggers it.
	 */
	public void jMenuItemFileSave2_addActionListener(ActionListener l){
		this.getJMenuItemFileSave2().addActionListener(l);
	}
	/**
	 * The export items sit inside the Export submenu; listeners go on these leaf items, and no
	 * listener method exists for the submenu itself.
	 */
	public void jMenuItemFileExportMETAPOST_addActionListener(ActionListener l){
		this.getJMenuItemFileExportMETAPOST().addActionListener(l);
	}
	public void jMenuItemFileExportEXCEL_addActionListener(ActionListener l){
		this.getJMenuItemFileExportEXCEL().addActionListener(l);
	}
	/**
	 * Also fires on the Alt+F4 accelerator; nothing here closes the window, so the registered
	 * listener has to do it.
	 */
	public void jMenuItemFileExit_addActionListener(ActionListener l){
		this.getJMenuItemFileExit().addActionListener(l);
	}

	/**
	 * Fires on a click and on Ctrl+X.
	 */
	public void jMenuItemEditCut_addActionListener(ActionListener l){
		//+edit cut(select)
		this.getJMenuItemEditCut().addActionListener(l);
	}
	public void jMenuItemEditCopy_addActionListener(ActionListener l){
		//+edit copy(select)
		this.getJMenuItemEditCopy().addActionListener(l);
	}
	/**
	 * Fires on a click and on Ctrl+V.
	 */
	public void jMenuItemEditPaste_addActionListener(ActionListener l){
		// +edit paste(data)
		this.getJMenuItemEditPaste().addActionListener(l);
	}
	/**
	 * No accelerator is set for this item, so the Delete key is not bound by this menu.
	 */
	public void jMenuItemEditDelete_addActionListener(ActionListener l){
		//*edit delete(select,data)
		this.getJMenuItemEditDelete().addActionListener(l);
	}
	public void jMenuItemEditTransformShape_addActionListener(ActionListener l){
		//*edit convert(select,data)
		this.getJMenuItemEditTransformShape().addActionListener(l);
	}
	/**
	 * None of the four stacking-order items has an accelerator.
	 */
	public void jMenuItemEditBringToFront_addActionListener(ActionListener l){
		// +edit sendtofront(select)
		this.getJMenuItemEditBringToFront().addActionListener(l);
	}
	public void jMenuItemEditSendToBack_addActionListener(ActionListener l){
		// +edit sendtoback(select)
		this.getJMenuItemEditSendToBack().addActionListener(l);
	}
	public void jMenuItemEditBringForward_addActionListener(ActionListener l){
		// +edit send(bring)forward(select)
		this.getJMenuItemEditBringForward().addActionListener(l);
	}
	public void jMenuItemEditSendBackward_addActionListener(ActionListener l){
		// +edit send(bring)backward(select)
		this.getJMenuItemEditSendBackward().addActionListener(l);
	}
	/**
	 * The function item sits alone in the last group of the Edit menu, after the final separator.
	 */
	public void jMenuItemEditFunction_addActionListener(ActionListener l){
		this.getJMenuItemEditFunction().addActionListener(l);
	}
	
	/**
	 * Labels are set once in the getters and nothing in this class changes them, so each of these
	 * methods returns the same text on every call; for example this one returns "ファイル(F)".
	 */
	public String jMenuFile_getText(){
		return this.getJMenuFile().getText();
	}
	public String jMenuItemFileNew_getText(){
		return this.getJMenuItemFileNew().getText();
	}
	public String jMenuItemFileOpen_getText(){
		return this.getJMenuItemFileOpen().getText();
	}
	public String jMenuItemFileSave_getText(){
		return this.getJMenuItemFileSave().getText();
	}
	public String jMenuItemFileSave2_getText(){
		return this.getJMenuItemFileSave2().getText();
	}
	/**
	 * Returns the label of the Export submenu, the only nested menu in the bar.
	 */
	public String jMenuFileExport_getText(){
		return this.getJMenuFileExport().getText();
	}
	/**
	 * The label includes its file pattern, so this returns "METAPOST (*.mp)".
	 */
	public String jMenuItemFileExportMETAPOST_getText(){
		return this.getJMenuItemFileExportMETAPOST().getText();
	}
	public String jMenuItemFileExportEXCEL_getText(){
		return this.getJMenuItemFileExportEXCEL().getText();
	}
	public String jMenuItemFileExit_getText(){
		return this.getJMenuItemFileExit().getText();
	}

	public String jMenuEdit_getText(){
		return this.getJMenuEdit().getText();
	}
	public String jMenuItemEditCut_getText(){
		return this.getJMenuItemEditCut().getText();
	}
	public String jMenuItemEditCopy_getText(){
		return this.getJMenuItemEditCopy().getText();
	}
	public String jMenuItemEditPaste_getText(){
		return this.getJMenuItemEditPaste().getText();
	}
	public String jMenuItemEditDelete_getText(){
		return this.getJMenuItemEditDelete().getText();
	}
	public String jMenuItemEditTransformShape_getText(){
		return this.getJMenuItemEditTransformShape().getText();
	}
	public String jMenuItemEditBringToFront_getText(){
		return this.getJMenuItemEditBringToFront().getText();
	}
	public String jMenuItemEditSendToBack_getText(){
		return this.getJMenuItemEditSendToBack().getText();
	}
	public String jMenuItemEditBringForward_getText(){
		return this.getJMenuItemEditBringForward().getText();
	}
	public String jMenuItemEditSendBackward_getText(){
		return this.getJMenuItemEditSendBackward().getText();
	}
	public String jMenuItemEditFunction_getText(){
		return this.getJMenuItemEditFunction().getText();
	}
	
	
	
	/**
	 * Every component field starts null and is filled by its getter; code in this class should go
	 * through the getters, because a field read before its getter has run would still be null.
	 */
	private JMenu jMenuFile = null;
	private JMenuItem jMenuItemFileNew = null;
	private JMenuItem jMenuItemFileOpen = null;
	private JMenuItem jMenuItemFileSave = null;
	private JMenuItem jMenuItemFileSave2 = null;
	/**
	 * Holds both export items as a submenu nested inside the File menu.
	 */
	private JMenu jMenuFileExport = null;
	private JMenuItem jMenuItemFileExportMETAPOST = null;
	private JMenuItem jMenuItemFileExit = null;
	private JMenu jMenuEdit = null;
	private JMenuItem jMenuItemEditCut = null;
	private JMenuItem jMenuItemEditCopy = null;
	private JMenuItem jMenuItemEditPaste = null;
	private JMenuItem jMenuItemEditFunction = null;
	private JMenuItem jMenuItemEditBringForward = null;
	private JMenuItem jMenuItemEditBringToFront = null;
	private JMenuItem jMenuItemEditSendToBack = null;
	private JMenuItem jMenuItemEditSendBackward = null;
	private JMenuItem jMenuItemEditDelete = null;
	private JMenuItem jMenuItemEditTransformShape = null;
	/**
	 * Declared last, but built while the Export submenu is built, together with the METAPOST item.
	 */
	private JMenuItem jMenuItemFileExportEXCEL = null;
	
	/**
	 * This is the default constructor
	 */
	public LikeGraphMainMenu() {
		super();
		// Building everything here means every field is non-null once the constructor returns.
		initialize();
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Menus appear left to right in the order they are added: File, then Edit.
		this.add(getJMenuFile());
		this.add(getJMenuEdit());
	}
	/**
	 * This method initializes jMenuFile	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getJMenuFile() {
		// The null check makes construction happen once, so calling this getter again returns the
		// cached menu and does not add its items a second time.
		if (jMenuFile == null) {
			jMenuFile = new JMenu();
			jMenuFile.setText("ファイル(F)");
			// The mnemonic F matches the "(F)" in the label and lets the keyboard open this menu.
			jMenuFile.setMnemonic(java.awt.event.KeyEvent.VK_F);
			jMenuFile.add(getJMenuItemFileNew());
			jMenuFile.add(getJMenuItemFileOpen());
			jMenuFile.add(getJMenuItemFileSave());
			jMenuFile.add(getJMenuItemFileSave2());
			// Separators split the File menu into three groups: new/open/save items, the Export
			// submenu, and Exit.
			jMenuFile.addSeparator();
			jMenuFile.add(getJMenuFileExport());
			jMenuFile.addSeparator();
			jMenuFile.add(getJMenuItemFileExit());
		}
		return jMenuFile;
	}
	/**
	 * This method initializes jMenuItemFileNew	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemFileNew() {
		if (jMenuItemFileNew == null) {
			jMenuItemFileNew = new JMenuItem();
			jMenuItemFileNew.setText("新規作成");
			jMenuItemFileNew.setIcon(Image.getNewDocumentHS());
			// The accelerator is Ctrl+N, and it fires on key press because the last argument is
			// false.
			jMenuItemFileNew.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, 
				java.awt.event.InputEvent.CTRL_MASK,
				false));
		}
		return jMenuItemFileNew;
	}
	/**
	 * This method initializes jMenuItemFileOpen	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemFileOpen() {
		if (jMenuItemFileOpen == null) {
			jMenuItemFileOpen = new JMenuItem();
			// The setters run in a different order than in the New item, which has no effect
			// because each one sets an independent property.
			jMenuItemFileOpen.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_O, 
				java.awt.event.InputEvent.CTRL_MASK, 
				false));
			jMenuItemFileOpen.setIcon(Image.getOpenHS());
			jMenuItemFileOpen.setText("開く");
		}
		return jMenuItemFileOpen;
	}
	/**
	 * This method initializes jMenuItemFileSave	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemFileSave() {
		if (jMenuItemFileSave == null) {
			jMenuItemFileSave = new JMenuItem();
			jMenuItemFileSave.setText("上書き保存");
			jMenuItemFileSave.setIcon(Image.getSaveHS());
			jMenuItemFileSave.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, 
				java.awt.event.InputEvent.CTRL_MASK, 
				false));
		}
		return jMenuItemFileSave;
	}
	/**
	 * This method initializes jMenuItemFileSave2	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemFileSave2() {
		if (jMenuItemFileSave2 == null) {
			jMenuItemFileSave2 = new JMenuItem();
			jMenuItemFileSave2.setText("名前をつけて保存");
			// Reuses the overwrite-save icon, but no accelerator is set, so Ctrl+S stays with the
			// overwrite-save item alone.
			jMenuItemFileSave2.setIcon(Image.getSaveHS());
		}
		return jMenuItemFileSave2;
	}
	/**
	 * This method initializes jMenuFileExport	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getJMenuFileExport() {
		if (jMenuFileExport == null) {
			jMenuFileExport = new JMenu();
			jMenuFileExport.setText("エクスポート");
			jMenuFileExport.setIcon(Image.getExport());
			// Adding the items here calls both export getters, so both export items are created
			// when the File menu is built.
			jMenuFileExport.add(getJMenuItemFileExportMETAPOST());
			jMenuFileExport.add(getJMenuItemFileExportEXCEL());
		}
		return jMenuFileExport;
	}
	/**
	 * This method initializes jMenuItemFileExportMETAPOST	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemFileExportMETAPOST() {
		if (jMenuItemFileExportMETAPOST == null) {
			jMenuItemFileExportMETAPOST = new JMenuItem();
			jMenuItemFileExportMETAPOST.setText("METAPOST (*.mp)");
			jMenuItemFileExportMETAPOST.setIcon(Image.getmetapost());
		}
		return jMenuItemFileExportMETAPOST;
	}
	/**
	 * This method initializes jMenuItemFileExit	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemFileExit() {
		if (jMenuItemFileExit == null) {
			jMenuItemFileExit = new JMenuItem();
			// Alt+F4 is the accelerator; unlike most items, Exit gets no icon.
			jMenuItemFileExit.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, 
				java.awt.event.InputEvent.ALT_MASK, 
				false));
			jMenuItemFileExit.setText("終了");
		}
		return jMenuItemFileExit;
	}
	/**
	 * This method initializes jMenuEdit	
	 * 	
	 * @return javax.swing.JMenu	
	 */
	private JMenu getJMenuEdit() {
		if (jMenuEdit == null) {
			jMenuEdit = new JMenu();
			jMenuEdit.setText("編集(E)");
			// The mnemonic E matches the "(E)" in the label.
			jMenuEdit.setMnemonic(java.awt.event.KeyEvent.VK_E);
			// Separators split the Edit menu into five groups: clipboard items, delete, shape
			// transform, four stacking-order items, and function.
			jMenuEdit.add(getJMenuItemEditCut());
			jMenuEdit.add(getJMenuItemEditCopy());
			jMenuEdit.add(getJMenuItemEditPaste());
			jMenuEdit.addSeparator();
			jMenuEdit.add(getJMenuItemEditDelete());
			jMenuEdit.addSeparator();
			jMenuEdit.add(getJMenuItemEditTransformShape());
			jMenuEdit.addSeparator();
			// The menu order (to front, to back, forward, backward) follows these add calls, not
			// the order the fields are declared in.
			jMenuEdit.add(getJMenuItemEditBringToFront());
			jMenuEdit.add(getJMenuItemEditSendToBack());
			jMenuEdit.add(getJMenuItemEditBringForward());
			jMenuEdit.add(getJMenuItemEditSendBackward());
			jMenuEdit.addSeparator();
			jMenuEdit.add(getJMenuItemEditFunction());
		}
		return jMenuEdit;
	}
	/**
	 * This method initializes jMenuItemEditCut	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditCut() {
		if (jMenuItemEditCut == null) {
			jMenuItemEditCut = new JMenuItem();
			jMenuItemEditCut.setText("切り取り");
			jMenuItemEditCut.setIcon(Image.getCutHS());
			jMenuItemEditCut.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X, 
				java.awt.event.InputEvent.CTRL_MASK, 
				false));
		}
		return jMenuItemEditCut;
	}
	/**
	 * This method initializes jMenuItemEditCopy	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditCopy() {
		if (jMenuItemEditCopy == null) {
			jMenuItemEditCopy = new JMenuItem();
			// The accelerator is Ctrl+C, set before the icon and text; the order of these setters
			// does not matter.
			jMenuItemEditCopy.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, 
				java.awt.event.InputEvent.CTRL_MASK, 
				false));
			jMenuItemEditCopy.setIcon(Image.getCopyHS());
			jMenuItemEditCopy.setText("コピー");
		}
		return jMenuItemEditCopy;
	}
	/**
	 * This method initializes jMenuItemEditPaste	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditPaste() {
		if (jMenuItemEditPaste == null) {
			jMenuItemEditPaste = new JMenuItem();
			jMenuItemEditPaste.setText("貼り付け");
			jMenuItemEditPaste.setIcon(Image.getPasteHS());
			jMenuItemEditPaste.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V, 
				java.awt.event.InputEvent.CTRL_MASK, 
				false));
		}
		return jMenuItemEditPaste;
	}
	/**
	 * This method initializes jMenuItemEditFunction	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditFunction() {
		if (jMenuItemEditFunction == null) {
			jMenuItemEditFunction = new JMenuItem();
			// No accelerator is set, so this item is reached only through the menu.
			jMenuItemEditFunction.setText("関数");
			jMenuItemEditFunction.setIcon(Image.getFunctionHS());
		}
		return jMenuItemEditFunction;
	}
	/**
	 * This method initializes jMenuItemEditBringForward	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditBringForward() {
		if (jMenuItemEditBringForward == null) {
			jMenuItemEditBringForward = new JMenuItem();
			// Its label differs from the bring-to-front item only by the missing 最 prefix, and the
			// two items get separate icons.
			jMenuItemEditBringForward.setText("前面へ移動");
			jMenuItemEditBringForward.setIcon(Image.getBringForwardHS());
		}
		return jMenuItemEditBringForward;
	}
	/**
	 * This method initializes jMenuItemEditBringToFront	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditBringToFront() {
		if (jMenuItemEditBringToFront == null) {
			jMenuItemEditBringToFront = new JMenuItem();
			jMenuItemEditBringToFront.setText("最前面へ移動");
			jMenuItemEditBringToFront.setIcon(Image.getBringToFrontHS());
		}
		return jMenuItemEditBringToFront;
	}
	/**
	 * This method initializes jMenuItemEditSendToBack	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditSendToBack() {
		if (jMenuItemEditSendToBack == null) {
			jMenuItemEditSendToBack = new JMenuItem();
			jMenuItemEditSendToBack.setText("最背面へ移動");
			jMenuItemEditSendToBack.setIcon(Image.getSendToBackHS());
		}
		return jMenuItemEditSendToBack;
	}
	/**
	 * This method initializes jMenuItemEditSendBackward	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditSendBackward() {
		if (jMenuItemEditSendBackward == null) {
			jMenuItemEditSendBackward = new JMenuItem();
			jMenuItemEditSendBackward.setText("背面へ移動");
			jMenuItemEditSendBackward.setIcon(Image.getSendBackwardHS());
		}
		return jMenuItemEditSendBackward;
	}
	/**
	 * This method initializes jMenuItemEditDelete	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditDelete() {
		if (jMenuItemEditDelete == null) {
			jMenuItemEditDelete = new JMenuItem();
			// Unlike the clipboard items above it, Delete has no accelerator.
			jMenuItemEditDelete.setText("削除");
			jMenuItemEditDelete.setIcon(Image.getDeleteHS());
		}
		return jMenuItemEditDelete;
	}
	/**
	 * This method initializes jMenuItemEditTransformShape	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemEditTransformShape() {
		if (jMenuItemEditTransformShape == null) {
			jMenuItemEditTransformShape = new JMenuItem();
			jMenuItemEditTransformShape.setText("図形の分割、変換");
			jMenuItemEditTransformShape.setIcon(Image.gettransformshape());
		}
		return jMenuItemEditTransformShape;
	}
	/**
	 * This method initializes jMenuItemFileExportEXCEL	
	 * 	
	 * @return javax.swing.JMenuItem	
	 */
	private JMenuItem getJMenuItemFileExportEXCEL() {
		if (jMenuItemFileExportEXCEL == null) {
			jMenuItemFileExportEXCEL = new JMenuItem();
			// Created while the Export submenu is built, even though its getter comes last in the
			// class.
			jMenuItemFileExportEXCEL.setText("EXCEL (*.js)");
			jMenuItemFileExportEXCEL.setIcon(Image.getexcel());
		}
		return jMenuItemFileExportEXCEL;
	}
}
