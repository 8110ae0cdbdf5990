/*
 * Main initializer whose empty body registers nothing.
 */
package org.zalvelia.legendofthewolrd;

import net.fabricmc.api.ModInitializer;

public class Legendofthewolrd implements ModInitializer {

	@Override
	public void onInitialize() {
	}
}
