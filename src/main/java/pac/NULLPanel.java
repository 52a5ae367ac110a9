/*
 * Paints a red X from corner to corner over the whole panel, drawn after the normal background
 * painting. It repaints whenever any ancestor moves or is resized, so the cross keeps matching the
 * current size.
 */
package pac;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

public final class NULLPanel extends JPanel {
	
	/* ### Swing 関連 ### */
	
	private static final long serialVersionUID = 1L;

	@Override
	public void paintComponent(Graphics g) {
		
		Graphics2D g2d = (Graphics2D)g;
		super.paintComponent(g2d);
		
		double x = getWidth();
		double y = getHeight();
		
		g2d.setPaint(Color.red);
		g2d.draw(new Line2D.Double(0D, 0D, x, y));
		g2d.draw(new Line2D.Double(0D, y, x, 0D));
		
	}
	
	public NULLPanel() {
		
		super();
		
		// Any exception thrown by repaint in either callback is swallowed.
		addHierarchyBoundsListener(new HierarchyBoundsListener() {

			@Override
			public void ancestorMoved(HierarchyEvent e) {
				try {
					repaint();
				} catch (Exception e2) {
				}
			}

			@Override
			public void ancestorResized(HierarchyEvent e) {
				try {
					repaint();
				} catch (Exception e2) {
				}
			}
			
		});

	}

}
