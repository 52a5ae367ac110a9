/*
 * Builds a Swing panel with a header label on top, a scrollable list filling the middle and a
 * column of two icon buttons at the bottom. The constructor calls initialize, which gets each
 * region from a lazy getter. Each getter creates its component on the first call, stores it in a
 * field and returns that same instance afterwards, so the nested getters (scroll pane to list,
 * button panel to buttons) build every child only once. Button icons come from the shared cached
 * icons in Image.
 */
package pac;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class GraphEditPanelFavorite extends JPanel {
  private static final long serialVersionUID = 1L;
  private JPanel jPanelName = null;
  private JLabel jLabelName = null;
  /**
   * This is the default constructor
   */
  public GraphEditPanelFavorite() {
    super();
    initialize();
  }
  /**
   * This method initializes this
   * 
   */
  private void initialize() {
    // Sets only an initial size; once the panel sits in a container with a layout manager, that
    // manager decides the real bounds.
    this.setSize(300, 200);
    this.setLayout(new BorderLayout());
    this.add(getJPanelName(), BorderLayout.NORTH);
    this.add(getJScrollPaneFavorite(), BorderLayout.CENTER);
    this.add(getJPanel1(), BorderLayout.SOUTH);
  }
  /**
   * This method initializes jPanelName	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getJPanelName() {
    if (jPanelName == null) {
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      // A weightx of 1 lets the cell take the spare width, and with the WEST anchor the label
      // stays at the left edge instead of being centred.
      gridBagConstraints.weightx = 1;
      gridBagConstraints.insets = new Insets(4, 4, 4, 0);
      gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
      // The label field is created here, so it stays null until getJPanelName has run.
      jLabelName = new JLabel();
      jLabelName.setText("お気に入り");
      jPanelName = new JPanel();
      jPanelName.setLayout(new GridBagLayout());
      jPanelName.add(jLabelName, gridBagConstraints);
    }
    return jPanelName;
  }
  /**
   * This method initializes jScrollPaneFavorite	
   * 	
   * @return javax.swing.JScrollPane	
   */
  private JScrollPane jScrollPaneFavorite = null;
  private JScrollPane getJScrollPaneFavorite() {
    if (jScrollPaneFavorite == null) {
      jScrollPaneFavorite = new JScrollPane();
      // The list is set as the viewport view, so it scrolls once its items exceed the visible
      // area.
      jScrollPaneFavorite.setViewportView(getJListFavorite());
    }
    return jScrollPaneFavorite;
  }
  /**
   * This method initializes jListFavorite	
   * 	
   * @return javax.swing.JList	
   */
  private JList jListFavorite = null;
  private JList getJListFavorite() {
    if (jListFavorite == null) {
      jListFavorite = new JList();
    }
    return jListFavorite;
  }
  /**
   * This method initializes jPanel1	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel jPanel1 = null;
  private JButton jButtonAdd = null;
  private JButton jButtonRemove = null;
  private JPanel getJPanel1() {
    if (jPanel1 == null) {
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.weightx = 1;
      // The add button keeps RELATIVE gridx and gridy; as the first component added it lands in
      // cell (0,0). Its zero bottom inset leaves the 4-pixel top inset of the button below as the
      // only gap between them.
      gridBagConstraints2.insets = new Insets(4, 4, 0, 0);
      gridBagConstraints2.anchor = java.awt.GridBagConstraints.WEST;
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.gridx = 0;
      gridBagConstraints1.weightx = 1;
      gridBagConstraints1.anchor = java.awt.GridBagConstraints.WEST;
      gridBagConstraints1.insets = new Insets(4, 4, 4, 0);
      // gridx 0 with gridy 1 puts the remove button under the add button in the same column,
      // giving a vertical stack rather than a row.
      gridBagConstraints1.gridy = 1;
      jPanel1 = new JPanel();
      jPanel1.setLayout(new GridBagLayout());
      jPanel1.add(getJButtonAdd(), gridBagConstraints2);
      jPanel1.add(getJButtonRemove(), gridBagConstraints1);
    }
    return jPanel1;
  }
  /**
   * This method initializes jButtonAdd	
   * 	
   * @return javax.swing.JButton	
   */
  private JButton getJButtonAdd() {
    if (jButtonAdd == null) {
      jButtonAdd = new JButton();
      jButtonAdd.setText("追加");
      // The icon is the single cached instance from Image, shared with every other caller of the
      // same getter.
      jButtonAdd.setIcon(pac.Image.getAddGreen());
      jButtonAdd.setMargin(new Insets(3, 3, 3, 3));
    }
    return jButtonAdd;
  }
  /**
   * This method initializes jButtonRemove	
   * 	
   * @return javax.swing.JButton	
   */
  private JButton getJButtonRemove() {
    if (jButtonRemove == null) {
      jButtonRemove = new JButton();
      jButtonRemove.setText("削除");
      jButtonRemove.setIcon(pac.Image.getRemove());
      jButtonRemove.setMargin(new Insets(3, 3, 3, 3));
    }
    return jButtonRemove;
  }

}
