/*
 * Builds an icon-only Swing toolbar of fifteen buttons for file, clipboard, delete, shape editing,
 * layering and function actions. The constructor calls initialize, which places each button in a
 * fixed order with separators between groups. Each button is created lazily by its private getter,
 * which also sets its icon from a static getter on Image. Callers never see the buttons
 * themselves: the public wrapper methods forward action listeners and tooltip text to the same
 * instances the getters return, so whatever they attach applies to the buttons shown on the bar.
 */
package pac;

import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * 工具栏
 */
public final class LikeGraphDefaultToolBar extends JToolBar
{
    /**
     * Fixed serial version id for the Serializable type inherited through JToolBar, so the id does
     * not change when the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    //AA button listener
    public void jButtonFileNew_addActionListener(ActionListener l)   { getJButtonFileNew().addActionListener(l);}
    public void jButtonFileOpen_addActionListener(ActionListener l)  {getJButtonFileOpen().addActionListener(l);}
    public void jButtonFileSave_addActionListener(ActionListener l)  {getJButtonFileSave().addActionListener(l);}
    public void jButtonFileExportMETAPOST_addActionListener(ActionListener l)  {getJButtonFileExportMETAPOST().addActionListener(l);}
    public void jButtonFileExportEXCEL_addActionListener(ActionListener l)  {getJButtonFileExportEXCEL().addActionListener(l);}
    public void jButtonEditCut_addActionListener(ActionListener l)   {getJButtonEditCut().addActionListener(l);}
    public void jButtonEditCopy_addActionListener(ActionListener l)  {getJButtonEditCopy().addActionListener(l);}
    public void jButtonEditPaste_addActionListener(ActionListener l) {getJButtonEditPaste().addActionListener(l);}
    public void jButtonEditDelete_addActionListener(ActionListener l){getJButtonEditDelete().addActionListener(l);}
    public void jButtonEditTransformShape_addActionListener(ActionListener l){getJButtonEditTransformShape().addActionListener(l);}
    public void jButtonEditBringToFront_addActionListener(ActionListener l){getJButtonEditBringToFront().addActionListener(l);}
    public void jButtonEditSendToBack_addActionListener(ActionListener l){getJButtonEditSendToBack().addActionListener(l);}
    public void jButtonEditBringForward_addActionListener(ActionListener l){getJButtonEditBringForward().addActionListener(l);}
    public void jButtonEditSendBackward_addActionListener(ActionListener l){getJButtonEditSendBackward().addActionListener(l);}
    public void jButtonEditFunction_addActionListener(ActionListener l){getJButtonEditFunction().addActionListener(l);}
    //AA button tooltip text
    public void jButtonFileNew_setToolTipText(String text)  {getJButtonFileNew().setToolTipText(text);}
    public void jButtonFileOpen_setToolTipText(String text) {getJButtonFileOpen().setToolTipText(text);}
    public void jButtonFileSave_setToolTipText(String text) {getJButtonFileSave().setToolTipText(text);}
    public void jButtonFileExportMETAPOST_setToolTipText(String text) {getJButtonFileExportMETAPOST().setToolTipText(text);}
    public void jButtonFileExportEXCEL_setToolTipText(String text) {getJButtonFileExportEXCEL().setToolTipText(text);}
    public void jButtonEditCut_setToolTipText(String text)  {getJButtonEditCut().setToolTipText(text);}
    public void jButtonEditCopy_setToolTipText(String text) {getJButtonEditCopy().setToolTipText(text);}
    public void jButtonEditPaste_setToolTipText(String text){getJButtonEditPaste().setToolTipText(text);}
    public void jButtonEditDelete_setToolTipText(String text){getJButtonEditDelete().setToolTipText(text);}
    public void jButtonEditTransformShape_setToolTipText(String text){getJButtonEditTransformShape().setToolTipText(text);}
    public void jButtonEditBringToFront_setToolTipText(String text){getJButtonEditBringToFront().setToolTipText(text);}
    public void jButtonEditSendToBack_setToolTipText(String text){getJButtonEditSendToBack().setToolTipText(text);}
    public void jButtonEditBringForward_setToolTipText(String text){getJButtonEditBringForward().setToolTipText(text);}
    public void jButtonEditSendBackward_setToolTipText(String text){getJButtonEditSendBackward().setToolTipText(text);}
    public void jButtonEditFunction_setToolTipText(String text){getJButtonEditFunction().setToolTipText(text);}

    /** 组装器 */
    public LikeGraphDefaultToolBar() { initialize();}

    /**
     * This method initializes this
     */
    private void initialize()
    {
        // The order of the add calls sets the order of the buttons on the bar. This method is the
        // first caller of every getter, so it is where all fifteen buttons are actually created.
        add(getJButtonFileNew());
        add(getJButtonFileOpen());
        add(getJButtonFileSave());
        // The separators split the bar into six groups: file (new, open, save), export, clipboard,
        // delete, shape and layering, with the function button on its own at the end.
        addSeparator();
        add(getJButtonFileExportMETAPOST());
        add(getJButtonFileExportEXCEL());
        addSeparator();
        add(getJButtonEditCut());
        add(getJButtonEditCopy());
        add(getJButtonEditPaste());
        addSeparator();
        add(getJButtonEditDelete());
        addSeparator();
        add(getJButtonEditTransformShape());
        addSeparator();
        // These four layering buttons form one group: the two that move to an extreme come first,
        // then the two that move one step.
        add(getJButtonEditBringToFront());
        add(getJButtonEditSendToBack());
        add(getJButtonEditBringForward());
        add(getJButtonEditSendBackward());
        addSeparator();
        add(getJButtonEditFunction());
    }

    //AA BUTTON1 新建
    private JButton jButtonFileNew = null;
    /**
     * Lazy getter: the first call creates the button and later calls return the same instance.
     * Both initialize and the wrappers depend on getting that one instance back.
     */
    private JButton getJButtonFileNew()
    {
        // The field's null initializer runs before the constructor body. The field is therefore
        // still null when initialize calls this getter, and creation happens exactly once.
        if (jButtonFileNew == null)
        {
            jButtonFileNew = new JButton();
            // Only an icon is set here. The button text stays empty, which is why the tooltip
            // wrappers matter.
            jButtonFileNew.setIcon(Image.getNewDocumentHS());
        }
        return jButtonFileNew;
    }

    //AA BUTTON2 打开
    private JButton jButtonFileOpen = null;
    private JButton getJButtonFileOpen()
    {
        if (jButtonFileOpen == null)
        {
            jButtonFileOpen = new JButton();
            jButtonFileOpen.setIcon(Image.getOpenHS());
        }
        return jButtonFileOpen;
    }

    //AA BUTTON3 保存
    private JButton jButtonFileSave = null;
    private JButton getJButtonFileSave()
    {
        if (jButtonFileSave == null)
        {
            jButtonFileSave = new JButton();
            jButtonFileSave.setIcon(Image.getSaveHS());
        }
        return jButtonFileSave;
    }

    //AA BUTTON4 导出
    private JButton jButtonFileExportMETAPOST = null;
    /**
     * This export button is placed fourth, just after the first separator. Its icon getter uses a
     * lower-case name, unlike most of the other icon getters.
     */
    private JButton getJButtonFileExportMETAPOST()
    {
        if (jButtonFileExportMETAPOST == null)
        {
            jButtonFileExportMETAPOST = new JButton();
            jButtonFileExportMETAPOST.setIcon(Image.getmetapost());
        }
        return jButtonFileExportMETAPOST;
    }
    
    //AA BUTTON11 剪切 
    private JButton jButtonEditCut = null;
    /**
     * The three clipboard getters (cut, copy, paste) follow the same pattern. They are placed
     * together between separators in initialize.
     */
    private JButton getJButtonEditCut()
    {
        if (jButtonEditCut == null)
        {
            jButtonEditCut = new JButton();
            jButtonEditCut.setIcon(Image.getCutHS());
        }
        return jButtonEditCut;
    }
    
    //AA BUTTON12 复制 
    private JButton jButtonEditCopy = null;
    private JButton getJButtonEditCopy()
    {
        if (jButtonEditCopy == null)
        {
            jButtonEditCopy = new JButton();
            jButtonEditCopy.setIcon(Image.getCopyHS());
        }
        return jButtonEditCopy;
    }
    
    //AA BUTTON13 粘贴 
    private JButton jButtonEditPaste = null;
    private JButton getJButtonEditPaste()
    {
        if (jButtonEditPaste == null)
        {
            jButtonEditPaste = new JButton();
            jButtonEditPaste.setIcon(Image.getPasteHS());
        }
        return jButtonEditPaste;
    }
    
    //AA BUTTON14 函数 
    private JButton jButtonEditFunction = null;
    /**
     * Although this getter is declared among the edit buttons, initialize adds the function button
     * last, after the final separator. Declaration order in this class does not decide position on
     * the bar.
     */
    private JButton getJButtonEditFunction()
    {
        if (jButtonEditFunction == null)
        {
            jButtonEditFunction = new JButton();
            jButtonEditFunction.setIcon(Image.getFunctionHS());
        }
        return jButtonEditFunction;
    }
    
    //AA BUTTON15 删除
    private JButton jButtonEditDelete = null;
    /**
     * The delete button is added alone between two separators, which keeps it apart from the
     * clipboard group.
     */
    private JButton getJButtonEditDelete()
    {
        if (jButtonEditDelete == null)
        {
            jButtonEditDelete = new JButton();
            jButtonEditDelete.setIcon(Image.getDeleteHS());
        }
        return jButtonEditDelete;
    }

    //AA BUTTON16 更改顶点位置
    private JButton jButtonEditTransformShape = null;
    /**
     * The shape-transform button also sits alone between separators. Its icon comes from a
     * lower-case Image getter.
     */
    private JButton getJButtonEditTransformShape()
    {
        if (jButtonEditTransformShape == null)
        {
            jButtonEditTransformShape = new JButton();
            jButtonEditTransformShape.setIcon(Image.gettransformshape());
        }
        return jButtonEditTransformShape;
    }

    //AA BUTTON17 置于顶层
    private JButton jButtonEditBringToFront = null;
    /**
     * This is the first of the four layering getters. They are declared in the same order that
     * initialize adds them.
     */
    private JButton getJButtonEditBringToFront()
    {
        if (jButtonEditBringToFront == null)
        {
            jButtonEditBringToFront = new JButton();
            jButtonEditBringToFront.setIcon(Image.getBringToFrontHS());
        }
        return jButtonEditBringToFront;
    }

    //AA BUTTON18 置于底层
    private JButton jButtonEditSendToBack = null;
    private JButton getJButtonEditSendToBack()
    {
        if (jButtonEditSendToBack == null)
        {
            jButtonEditSendToBack = new JButton();
            jButtonEditSendToBack.setIcon(Image.getSendToBackHS());
        }
        return jButtonEditSendToBack;
    }

    //AA BUTTON19 上移一层
    private JButton jButtonEditBringForward = null;
    private JButton getJButtonEditBringForward()
    {
        if (jButtonEditBringForward == null)
        {
            jButtonEditBringForward = new JButton();
            jButtonEditBringForward.setIcon(Image.getBringForwardHS());
        }
        return jButtonEditBringForward;
    }

    //AA BUTTON20 下移一层
    private JButton jButtonEditSendBackward = null;
    /**
     * This is the last layering button added before the separator that leads to the function
     * button.
     */
    private JButton getJButtonEditSendBackward()
    {
        if (jButtonEditSendBackward == null)
        {
            jButtonEditSendBackward = new JButton();
            jButtonEditSendBackward.setIcon(Image.getSendBackwardHS());
        }
        return jButtonEditSendBackward;
    }
    
    //AA BUTTON5 EXCEL导出
    private JButton jButtonFileExportEXCEL = null;
    /**
     * The Excel export getter is declared last in the class, yet initialize adds it fifth, right
     * after the METAPOST export button and before the clipboard group. Toolbar position comes only
     * from the add sequence.
     */
    private JButton getJButtonFileExportEXCEL()
    {
        if (jButtonFileExportEXCEL == null)
        {
            jButtonFileExportEXCEL = new JButton();
            // The Excel icon also comes from a lower-case static getter on Image. As with every
            // other button, no text is set, only the icon.
            jButtonFileExportEXCEL.setIcon(Image.getexcel());
        }
        return jButtonFileExportEXCEL;
    }
    
   }
