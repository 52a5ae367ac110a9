/*
 * Builds the main editor window: a menu bar and a toolbar stacked above a graph-editing panel. It
 * routes every menu and toolbar action to that panel, and keeps the window title in step with the
 * current file. Each sub-component is built lazily by its own getter and cached in a field. The
 * whole tree is created in one pass when the constructor calls initialize. The file field is
 * shared state: handlers overwrite it with whatever the panel returns, and the title is recomputed
 * from it right after.
 */
package pac;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public final class LikeGraph extends JFrame {
  
  private static final long serialVersionUID = 1L;

  /**
   * This no-argument overload builds the title from the file field rather than taking a string. A
   * null file gives the fixed prefix followed by the untitled marker; otherwise the prefix is
   * followed by the file's absolute path. It must be called again after any handler changes the
   * file, or the title goes stale.
   */
  private void setTitle() {
    if(file==null){
      super.setTitle("グラフ系不思議アプリケーション〔ベータ版のベータ版〕　　無題");
    }else{
      super.setTitle("グラフ系不思議アプリケーション〔ベータ版のベータ版〕　　"+file.getAbsolutePath());
    }
  }

  /**
   * Holds the file the editor currently refers to, or null when there is none. The handlers for
   * New, Open, Save and Save2 replace it with the panel's return value, so the panel decides which
   * file is current afterwards.
   */
  private File file = null;

  /**
   * The panel's return value becomes the current file, which may be null; the title is refreshed
   * immediately so it reflects that value.
   */
  private void mainmenu_jMenuItemFileNew_actionPerformed(ActionEvent e) {
    file = getGraphEditPanel().mainmenu_jMenuItemFileNew();
    setTitle();
  }

  private void mainmenu_jMenuItemFileOpen_actionPerformed(ActionEvent e) {
    // The content pane is passed to the panel here. It is already set, because getCnt assigns it
    // before building the menus that can trigger this handler.
    file = getGraphEditPanel().mainmenu_jMenuItemFileOpen(cnt);
    setTitle();
  }

  private void mainmenu_jMenuItemFileSave_actionPerformed(ActionEvent e) {
    file = getGraphEditPanel().mainmenu_jMenuItemFileSave(cnt);
    setTitle();
  }

  /**
   * Save2 follows the same pattern as Save: the panel chooses the resulting file and the title is
   * updated from it.
   */
  private void mainmenu_jMenuItemFileSave2_actionPerformed(ActionEvent e) {
    file = getGraphEditPanel().mainmenu_jMenuItemFileSave2(cnt);
    setTitle();
  }

  /**
   * Export handlers leave the file field and title untouched, so exporting never changes which
   * file the window reports as current.
   */
  private void mainmenu_jMenuItemFileExportMETAPOST_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemFileExportMETAPOST(cnt);
  }

  private void mainmenu_jMenuItemFileExportEXCEL_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemFileExportEXCEL(cnt);
  }

  /**
   * Terminates the JVM with status 0 at once; nothing is saved first.
   */
  private void mainmenu_jMenuItemFileExit_actionPerformed(ActionEvent e) {
      System.exit(0);
  }

  private void mainmenu_jMenuItemEditCut_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditCut();
  }

  private void mainmenu_jMenuItemEditCopy_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditCopy();
  }

  private void mainmenu_jMenuItemEditPaste_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditPaste();
  }

  private void mainmenu_jMenuItemEditDelete_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditDelete();
  }

  private void mainmenu_jMenuItemEditTransformShape_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditTransformShape();
  }

  private void mainmenu_jMenuItemEditBringToFront_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditBringToFront();
  }

  private void mainmenu_jMenuItemEditSendToBack_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditSendToBack();
  }

  private void mainmenu_jMenuItemEditBringForward_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditBringForward();
  }

  private void mainmenu_jMenuItemEditSendBackward_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditSendBackward();
  }

  private void mainmenu_jMenuItemEditFunction_actionPerformed(ActionEvent e) {
    getGraphEditPanel().mainmenu_jMenuItemEditFunction();
  }
  
  /**
   * Cached sub-components, each filled on first use by its getter and reused afterwards. Because
   * of the caching, listeners are registered only once however often a getter is called.
   */
  private GraphEditPanel graphEditPanel = null;
  private LikeGraphDefaultToolBar defaultToolBar = null;
  private LikeGraphMainMenu mainmenu = null;
  
  private JPanel panel1 = null;
  private JPanel toppn = null;
  /**
   * The frame's content pane, recorded by getCnt; the file handlers pass it to the panel.
   */
  private Container cnt = null;

  /**
   * The panel receives the file value at the moment of its first call, and later calls return the
   * same instance. In the no-argument constructor that value is null.
   */
  private GraphEditPanel getGraphEditPanel(){
    if(graphEditPanel==null){
      graphEditPanel = new GraphEditPanel(file);
    }
    return graphEditPanel;
  }

  /**
   * Wires fifteen toolbar buttons to the same private handlers the menu items use, so a button and
   * its matching menu item behave identically. The toolbar has no Save2 or Exit button.
   */
  private LikeGraphDefaultToolBar getDefaultToolBar(){
    if(defaultToolBar==null){
      defaultToolBar = new LikeGraphDefaultToolBar();
      defaultToolBar.jButtonFileNew_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileNew_actionPerformed(e);          
        }
      });
      // Each tooltip is copied from the matching menu item's text. This calls getMainmenu, which
      // returns the cached menu or builds it if this getter runs first.
      defaultToolBar.jButtonFileNew_setToolTipText(getMainmenu().jMenuItemFileNew_getText());
      defaultToolBar.jButtonFileOpen_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileOpen_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonFileOpen_setToolTipText(getMainmenu().jMenuItemFileOpen_getText());
      defaultToolBar.jButtonFileSave_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileSave_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonFileSave_setToolTipText(getMainmenu().jMenuItemFileSave_getText());
      defaultToolBar.jButtonFileExportMETAPOST_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileExportMETAPOST_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonFileExportMETAPOST_setToolTipText(getMainmenu().jMenuItemFileExportMETAPOST_getText());
      defaultToolBar.jButtonFileExportEXCEL_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileExportEXCEL_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonFileExportEXCEL_setToolTipText(getMainmenu().jMenuItemFileExportEXCEL_getText());
      defaultToolBar.jButtonEditCut_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditCut_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditCut_setToolTipText(getMainmenu().jMenuItemEditCut_getText());
      defaultToolBar.jButtonEditCopy_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditCopy_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditCopy_setToolTipText(getMainmenu().jMenuItemEditCopy_getText());
      defaultToolBar.jButtonEditPaste_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditPaste_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditPaste_setToolTipText(getMainmenu().jMenuItemEditPaste_getText());
      defaultToolBar.jButtonEditDelete_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditDelete_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditDelete_setToolTipText(getMainmenu().jMenuItemEditDelete_getText());
      defaultToolBar.jButtonEditTransformShape_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditTransformShape_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditTransformShape_setToolTipText(getMainmenu().jMenuItemEditTransformShape_getText());
      defaultToolBar.jButtonEditBringToFront_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditBringToFront_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditBringToFront_setToolTipText(getMainmenu().jMenuItemEditBringToFront_getText());
      defaultToolBar.jButtonEditSendToBack_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditSendToBack_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditSendToBack_setToolTipText(getMainmenu().jMenuItemEditSendToBack_getText());
      defaultToolBar.jButtonEditBringForward_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditBringForward_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditBringForward_setToolTipText(getMainmenu().jMenuItemEditBringForward_getText());
      defaultToolBar.jButtonEditSendBackward_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditSendBackward_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditSendBackward_setToolTipText(getMainmenu().jMenuItemEditSendBackward_getText());
      defaultToolBar.jButtonEditFunction_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditFunction_actionPerformed(e);          
        }
      });
      defaultToolBar.jButtonEditFunction_setToolTipText(getMainmenu().jMenuItemEditFunction_getText());
    }
    return defaultToolBar;
  }

  /**
   * Registers seventeen menu items, each forwarding its event to the matching private handler.
   * These are the toolbar's fifteen actions plus Save2 and Exit.
   */
  private LikeGraphMainMenu getMainmenu(){
    if(mainmenu==null){
      mainmenu = new LikeGraphMainMenu();
      mainmenu.jMenuItemFileNew_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileNew_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemFileOpen_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileOpen_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemFileSave_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileSave_actionPerformed(e);          
        }
      });
      // Save2 is wired only here, so it can be reached through the menu alone.
      mainmenu.jMenuItemFileSave2_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileSave2_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemFileExportMETAPOST_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileExportMETAPOST_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemFileExportEXCEL_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileExportEXCEL_actionPerformed(e);          
        }
      });
      // Exit is also menu-only, and it ends the process directly through its handler.
      mainmenu.jMenuItemFileExit_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemFileExit_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditCut_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditCut_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditCopy_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditCopy_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditPaste_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditPaste_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditDelete_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditDelete_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditTransformShape_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditTransformShape_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditBringToFront_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditBringToFront_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditSendToBack_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditSendToBack_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditBringForward_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditBringForward_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditSendBackward_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditSendBackward_actionPerformed(e);          
        }
      });
      mainmenu.jMenuItemEditFunction_addActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e) {
          mainmenu_jMenuItemEditFunction_actionPerformed(e);          
        }
      });
    }
    return mainmenu;
  }

  /**
   * Lays out the toolbar at the top and the graph panel filling the rest. During the normal build
   * the menu already exists by this point, so the toolbar reuses its labels for tooltips.
   */
  private JPanel getPanel1(){
    if(panel1==null){
      panel1 = new JPanel();
      panel1.setLayout(new BorderLayout());
      panel1.add(getDefaultToolBar(),BorderLayout.NORTH);
      panel1.add(getGraphEditPanel(),BorderLayout.CENTER);
    }
    return panel1;
  }

  /**
   * The menu component is placed in the NORTH region of a panel rather than installed as the
   * frame's menu bar, and it sits above the toolbar-and-editor panel.
   */
  private JPanel getToppn(){
    if(toppn==null){
      toppn = new JPanel();
      toppn.setLayout(new BorderLayout());
      toppn.add(getMainmenu(),BorderLayout.NORTH);
      toppn.add(getPanel1(),BorderLayout.CENTER);
    }
    return toppn;
  }

  /**
   * Runs the whole build. Order on first call: content pane, then top panel, then menu, then
   * toolbar, then graph panel.
   */
  private Container getCnt(){
    if(cnt==null){
      // Assigned before getToppn runs, so cnt is already non-null when the menus and toolbar that
      // use it in handlers come into existence.
      cnt = getContentPane();
      cnt.add(getToppn());
    }
    return cnt;
  }

  /**
   * <div class="ja">
   * 初期化処理。
   * </div>
   */
  private void initialize() {
    // All component construction happens inside this single call; later getter calls only return
    // cached instances.
    getCnt();
  }

  /**
   * With no argument the file stays null, so the panel is created without a file and the title
   * shows the untitled form.
   */
  private LikeGraph(){
    super();
    this.initialize();
    // The window opens at a fixed 1000 by 800 size. The title is set after initialize, and closing
    // the window exits the JVM.
    this.setSize(1000,800);
    this.setTitle();
    this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    this.setVisible(true);
  }

  /**
   * Only main calls either private constructor. Here the file is stored before initialize so that
   * getGraphEditPanel passes it on.
   */
  private LikeGraph(File file){
    // the file must be set before the panels are built
    this.file = file;
    this.initialize();
    this.setSize(1000,800);
    this.setTitle();
    this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    this.setVisible(true);
  }

  /**
   * @param args <span class="ja">実行時に引数として与えることができる。</span>
   */
  public static void main(String[] args) {
    // The file constructor is chosen only when there is exactly one argument and it is non-empty.
    // Zero arguments, two or more arguments, or a single empty string all start the untitled
    // window; for example, two file names also give the untitled window. The File object is
    // created from the raw string without any check here that the file exists.
    if(args!=null&&args.length==1&&args[0]!=null&&!(args[0].equals(""))){
      new LikeGraph(new File(args[0]));
    }else{
      new LikeGraph();
    }
  }
}
