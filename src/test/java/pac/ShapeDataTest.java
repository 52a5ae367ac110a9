/*
 * Checks that an unevaluable rotation centre y gives a message naming the shape and that field,
 * and that exportMetaPost returns that same message.
 */
package pac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Messages of ShapeData.getShapeDoubleData. */
public class ShapeDataTest {

	@Test
	public void aBadRotationCentreYIsNamedInTheMessage() {
		ShapeData line = DefaultShapeData.getLine("0", "0", "1", "1");
		line.getRotate().setY("1+");
		String message = ShapeData.getShapeDoubleData(line).message;
		assertTrue(message, message.startsWith("line1の中心 yで"));
		ShapeDataList d = new ShapeDataList(null);
		d.add(line, true);
		assertEquals(message, d.exportMetaPost(Ui.temp("rotate.mp")));
	}
}
