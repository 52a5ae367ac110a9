/*
 * Combo-box editor that shows the current color as a label with a ColorIcon and the color's text,
 * and keeps the value in that icon. getItem reads the icon's color back. setItem recolors the icon
 * and updates the label text. Action listeners are stored in an EventListenerList.
 */
package pac;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;
import javax.swing.JLabel;
import javax.swing.event.EventListenerList;

public final class ColorComboBoxEditor implements ComboBoxEditor {

	private static final long serialVersionUID = 1L;
	private JLabel label = null;
	private EventListenerList eventListenerList = null;

    public void addActionListener(ActionListener l) {
    	eventListenerList.add(ActionListener.class, l);
    }

    public Component getEditorComponent() {
    	return label;
    }

    public Object getItem() {
    	return ((ColorIcon)label.getIcon()).getIconColor();
    }

    public void removeActionListener(ActionListener l) {
    	eventListenerList.remove(ActionListener.class, l);
    }

    /**
     * A label has no text to select.
     */
    public void selectAll() {
    }

    /**
     * anObject must be a Color; any other type throws ClassCastException.
     */
    public void setItem(Object anObject) {
    	((ColorIcon)label.getIcon()).setIconColor((Color)anObject);
    	label.setText(((Color)anObject).toString());
    }

    protected void fireActionPerformed(ActionEvent e) {
    	Object[] listeners = eventListenerList.getListenerList();
    	// EventListenerList keeps class and listener pairs in one flat array, with each listener
    	// right after its class at i+1. Walking from the end notifies later-added listeners first.
    	for (int i = listeners.length - 1; i>=0; i--) {
    		if (listeners[i] == ActionListener.class) {
    			((ActionListener)listeners[i+1]).actionPerformed(e);
    		}
    	}
    }

	public ColorComboBoxEditor(ColorIcon icon, int listVisibleRowCount) {
    	eventListenerList = new EventListenerList();
    	label = new JLabel();
    	label.setIcon(icon);
    	label.setText(icon.getIconColor().toString());
	}
	
}
