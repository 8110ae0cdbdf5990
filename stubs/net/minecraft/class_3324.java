// Stand-in for Minecraft's player manager.
package net.minecraft;

public class class_3324 {
	public void method_43514(class_2561 message, boolean overlay) {
		System.out.println(message.text());
	}
}
