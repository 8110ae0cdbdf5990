// Stand-in for Minecraft's dropped item.
package net.minecraft;

public record class_1542(class_3218 world, double x, double y, double z) {
	public class_1542 {
		world.items.add(this);
	}

	public void method_31472() {
		world.items.remove(this);
	}
}
