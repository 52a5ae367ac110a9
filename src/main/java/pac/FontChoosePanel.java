/*
 * Shows a font picker made of a caption, a 16x16 icon panel whose own font holds the current
 * choice, and a read-only text field beside an arrow button. A FontChooseWindow popup is created
 * lazily below the field and disposed on hide. The field gaining focus, the Down key, an icon
 * click or the arrow button open it; losing focus, the Up key, or an ancestor moving or resizing
 * close it. Each selection change in the popup's three lists copies the popup's font into the icon
 * panel and writes its toString() into the field, so the icon panel's font is the single stored
 * value that getFont and later popups read.
 */
package pac;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.plaf.basic.BasicArrowButton;

public final class FontChoosePanel extends JPanel {

	// ---------------------------------- 主な機能 ------------------------------------
	
	public Font getFont(){
		// Overrides JPanel.getFont, so callers get the chosen font held by the icon panel rather
		// than this panel's own font.
		return getJPanelIcon().getFont();
	}
	
	/**
	 * Builds its message from the icon panel's font, the same value the field shows after each
	 * selection.
	 */
	public String jTextFieldInput_getMessage() {
		return "変更されたテキスト：" + getJPanelIcon().getFont().toString ();
	}

	/**
	 * The field is read-only, so its document changes only through setText calls in initialize2
	 * and in the list-selection handlers. A listener registered here therefore fires on each font
	 * change.
	 */
	public void jTextFieldInput_getDocument_addDocumentListener(DocumentListener listener) {
		getJTextFieldInput().getDocument().addDocumentListener(listener);
	}

	/**
	 * Does nothing if a window already exists. Otherwise getFontChooseWindow1 builds a new one
	 * seeded with the current font, and it is shown directly below the editor panel at the
	 * editor's width.
	 */
	private void showFontChooseWindow1() {
		if (fontChooseWindow1 == null) {
			try {
				System.out.println("showCalEditWindow1()");
				// getLocationOnScreen throws if the editor is not showing on screen. The catch
				// below then disposes the half-built window so the next show can start over.
				getFontChooseWindow1().setLocation(getJPanelEditor().getLocationOnScreen().x,
						getJPanelEditor().getLocationOnScreen().y + getJPanelEditor().getSize().height);
				getFontChooseWindow1().setSize(getJPanelEditor().getSize().width,
						getFontChooseWindow1().getPreferredSize().height);
				getJTextFieldInput().selectAll();
				getFontChooseWindow1().setVisible(true);
			}catch(Exception e){
				hideFontChooseWindow1();
				return;
			}
			// The window is already visible at this point, so if always-on-top fails the failure
			// is ignored rather than closing it.
			try{
				// 常に最前面
				getFontChooseWindow1().setAlwaysOnTop(true);
			}catch(Exception e){
				;
			}
		}
	}

	/**
	 * Nulling the field after dispose lets the next show build a new window seeded from the icon
	 * panel's current font.
	 */
	private void hideFontChooseWindow1() {
		if (fontChooseWindow1 != null) {
			System.out.println("hideCalEditWindow1()");
			getFontChooseWindow1().dispose();
			fontChooseWindow1 = null;
		}
	}

	// ---------------------------------- イベント ------------------------------------

	private void jPanelIcon_mouseClicked(MouseEvent e) {
		// The first click only moves focus to the field, and its focusGained handler opens the
		// popup. Later clicks while the field has focus toggle the popup.
		if (!jTextFieldInput.hasFocus()) {
			jTextFieldInput.requestFocusInWindow();
		} else if (fontChooseWindow1 == null) {
			showFontChooseWindow1();
		} else {
			hideFontChooseWindow1();
		}
	}

	/**
	 * Closing on focus loss keeps the popup from staying open after the user moves to another
	 * component.
	 */
	private void jTextFieldInput_focusLost(FocusEvent e) {
		hideFontChooseWindow1();
	}

	private void jTextFieldInput_focusGained(FocusEvent e) {
		showFontChooseWindow1();
	}

	/**
	 * The popup is placed once, in screen coordinates, so moving or resizing any ancestor closes
	 * it instead of leaving it misaligned.
	 */
	private void jTextFieldInput_ancestorMoved(HierarchyEvent e) {
		hideFontChooseWindow1();
	}

	private void jTextFieldInput_ancestorResized(HierarchyEvent e) {
		hideFontChooseWindow1();
	}

	private void jTextFieldInput_keyPressed(KeyEvent e) {
		// 編集ウインドウ表示（カーソルキーの下）
		int key = e.getKeyCode();
		if (key == KeyEvent.VK_DOWN) {
			showFontChooseWindow1();
		}
		// 編集ウインドウを隠す（カーソルキーの上）
		else if (key == KeyEvent.VK_UP) {
			hideFontChooseWindow1();
		}
	}

	private void basicArrowButtonInput_actionPerformed(ActionEvent e) {
		// Passing null is acceptable because jPanelIcon_mouseClicked never reads its event.
		jPanelIcon_mouseClicked(null);
	}

	/**
	 * All three list handlers do the same thing: take the popup's combined font and push it into
	 * both the icon panel and the field text.
	 */
	private void fontChooseWindow1_jListFontName_valueChanged(ListSelectionEvent e) {
		Font fnt = getFontChooseWindow1().getFont();
		getJPanelIcon().setFont(fnt);
		getJTextFieldInput().setText(fnt.toString());
	}

	private void fontChooseWindow1_jListFontStyle_valueChanged(ListSelectionEvent e) {
		Font fnt = getFontChooseWindow1().getFont();
		getJPanelIcon().setFont(fnt);
		getJTextFieldInput().setText(fnt.toString());
	}

	private void fontChooseWindow1_jListFontSize_valueChanged(ListSelectionEvent e) {
		Font fnt = getFontChooseWindow1().getFont();
		getJPanelIcon().setFont(fnt);
		getJTextFieldInput().setText(fnt.toString());
	}

	private Frame owner = null;

	private FontChooseWindow fontChooseWindow1 = null;

	private FontChooseWindow getFontChooseWindow1() {
		if (fontChooseWindow1 == null) {
			// The popup is seeded with the icon panel's font, so a reopened window starts from the
			// last chosen font.
			fontChooseWindow1 = new FontChooseWindow(owner, jPanelIcon
					.getFont());
			fontChooseWindow1
					.jListFontName_addListSelectionListener(new javax.swing.event.ListSelectionListener() {
						
						public void valueChanged(javax.swing.event.ListSelectionEvent e) {
							fontChooseWindow1_jListFontName_valueChanged(e);
						}
					});
			fontChooseWindow1
			.jListFontStyle_addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					fontChooseWindow1_jListFontStyle_valueChanged(e);
				}
			});					
			fontChooseWindow1
			.jListFontSize_addListSelectionListener(new javax.swing.event.ListSelectionListener() {
				public void valueChanged(javax.swing.event.ListSelectionEvent e) {
					fontChooseWindow1_jListFontSize_valueChanged(e);
				}
			});					
		}
		return fontChooseWindow1;
	}

	private BasicArrowButton basicArrowButtonInput = null;

	private BasicArrowButton getBasicArrowButtonInput() {
		if (basicArrowButtonInput == null) {
			basicArrowButtonInput = new BasicArrowButton(BasicArrowButton.SOUTH);
			basicArrowButtonInput
					.addActionListener(new java.awt.event.ActionListener() {
						public void actionPerformed(ActionEvent e) {
							basicArrowButtonInput_actionPerformed(e);
						}
					});
		}
		return basicArrowButtonInput;
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Must run after initialize, which creates jLabelAbout. A null initialFont would fail at
	 * toString(). The owner is only read later, when the popup is first created.
	 */
	private void initialize2(final String about, final Font initialFont, final Frame owner) {
		jLabelAbout.setText(about);
		getJPanelIcon().setFont(initialFont);
		getJTextFieldInput().setText(initialFont.toString());
		this.owner = owner;
	}

	private JLabel jLabelAbout = null;

	private JPanel jPanelIcon = null;

	private JPanel jPanelEditor = null;

	private JTextField jTextFieldInput = null;

	/**
	 * initialize builds the components and initialize2 then fills them, so the two calls cannot be
	 * swapped.
	 */
	public FontChoosePanel(final String about, final Font initialFont, final Frame owner) {
		super();
		initialize();
		initialize2(about, initialFont, owner);
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Three cells in one row: the caption in column 0, the icon in column 1, and the editor in
		// column 2, which takes all extra width (weightx 1, horizontal fill).
		GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
		gridBagConstraints4.gridx = 2;
		gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints4.weightx = 1.0D;
		gridBagConstraints4.insets = new Insets(4, 4, 4, 4);
		gridBagConstraints4.gridy = 0;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.insets = new Insets(4, 4, 4, 0);
		gridBagConstraints1.gridy = 0;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.insets = new Insets(4, 4, 4, 0);
		gridBagConstraints.gridy = 0;
		jLabelAbout = new JLabel();
		jLabelAbout.setText("jLabelAbout");
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
		this.add(jLabelAbout, gridBagConstraints);
		this.add(getJPanelIcon(), gridBagConstraints1);
		this.add(getJPanelEditor(), gridBagConstraints4);
	}

	/**
	 * This method initializes jPanelIcon
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelIcon() {
		if (jPanelIcon == null) {
			jPanelIcon = new JPanel();
			jPanelIcon.setLayout(new GridBagLayout());
			jPanelIcon.setPreferredSize(new Dimension(16, 16));
			jPanelIcon.setMinimumSize(new Dimension(16, 16));
			jPanelIcon.setBorder(BorderFactory.createEtchedBorder(
					EtchedBorder.LOWERED));
			jPanelIcon.setMaximumSize(new Dimension(16, 16));
			jPanelIcon.addMouseListener(new java.awt.event.MouseListener() {
				public void mouseClicked(MouseEvent e) {
					jPanelIcon_mouseClicked(e);
				}

				public void mousePressed(MouseEvent e) {
				}

				public void mouseReleased(MouseEvent e) {
				}

				public void mouseEntered(MouseEvent e) {
				}

				public void mouseExited(MouseEvent e) {
				}
			});
		}
		return jPanelIcon;
	}

	/**
	 * This method initializes jPanelEditor
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelEditor() {
		// The panel is assigned before getJTextFieldInput runs. That method calls back into
		// getJPanelEditor, which then returns this same panel instead of recursing.
		if (jPanelEditor == null) {
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.VERTICAL;
			gridBagConstraints3.insets = new Insets(1, 1, 1, 1);
			gridBagConstraints3.weighty = 1.0D;
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.insets = new Insets(1, 1, 1, 0);
			gridBagConstraints2.weighty = 1.0D;
			gridBagConstraints2.weightx = 1.0D;
			jPanelEditor = new JPanel();
			jPanelEditor.setLayout(new GridBagLayout());
			jPanelEditor.add(getJTextFieldInput(), gridBagConstraints2);
			jPanelEditor.add(getBasicArrowButtonInput(), gridBagConstraints3);
		}
		return jPanelEditor;
	}

	/**
	 * This method initializes jTextFieldInput
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldInput() {
		if (jTextFieldInput == null) {
			jTextFieldInput = new JTextField();
			// The editor panel takes the field's background and border and the field's own border
			// is removed, so the field and arrow button look like one box.
			getJPanelEditor().setBackground(jTextFieldInput.getBackground());
			getJPanelEditor().setBorder(jTextFieldInput.getBorder());
			jTextFieldInput.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jTextFieldInput.setEditable(false);// ★直接入力停止
			jTextFieldInput.addFocusListener(
					new java.awt.event.FocusListener() {
						public void focusLost(FocusEvent e) {
							jTextFieldInput_focusLost(e);
						}

						public void focusGained(FocusEvent e) {
							jTextFieldInput_focusGained(e);
						}
					});
			jTextFieldInput.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					jTextFieldInput_keyPressed(e);
				}
			});
			jTextFieldInput
					.addHierarchyBoundsListener(new HierarchyBoundsListener() {
						public void ancestorMoved(HierarchyEvent e) {
							jTextFieldInput_ancestorMoved(e);
						}

						public void ancestorResized(HierarchyEvent e) {
							jTextFieldInput_ancestorResized(e);
						}
					});
		}
		return jTextFieldInput;
	}

}
