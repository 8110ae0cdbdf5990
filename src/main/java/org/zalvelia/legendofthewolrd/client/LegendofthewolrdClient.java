/*
 * Client-only initializer, restricted by @Environment, whose empty body registers nothing.
 */
package org.zalvelia.legendofthewolrd.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class LegendofthewolrdClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
	}
}
