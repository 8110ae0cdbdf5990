// Stand-in for Minecraft's command source.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer method_9211, int level) {
	public boolean method_9259(int level) {
		return this.level >= level;
	}

	/**
	 * Ignores broadcastToOps and just prints.
	 */
	public void method_9226(java.util.function.Supplier<class_2561> feedback, boolean broadcastToOps) {
		System.out.println(feedback.get().text());
	}
}
