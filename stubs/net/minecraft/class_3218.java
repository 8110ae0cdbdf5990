// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_3218 {
	public final List<class_1542> items = new ArrayList<>();

	public List<class_1542> method_8390(Class<class_1542> type, class_238 b, Predicate<class_1542> predicate) {
		// Checks only the position, not the entity's bounding box.
		return items.stream().filter(e -> e.x() >= b.x1() && e.x() < b.x2() && e.y() >= b.y1() && e.y() < b.y2()
				&& e.z() >= b.z1() && e.z() < b.z2() && predicate.test(e)).toList();
	}
}
