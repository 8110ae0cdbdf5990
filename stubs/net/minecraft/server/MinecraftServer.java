// Stand-in for Minecraft with Fabric Loader: it loads the entrypoints; mode "client", "datagen" or "".
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.*;
import java.util.List;
import java.util.function.Consumer;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.*;

public class MinecraftServer {
	public final List<class_3218> worlds = List.of(new class_3218(), new class_3218(), new class_3218());
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	public final FabricDataGenerator generator = new FabricDataGenerator();
	private final JsonObject entrypoints;

	public MinecraftServer(String mode) throws Exception {
		ServerTickEvents.START_SERVER_TICK.listeners.clear();
		CommandRegistrationCallback.EVENT.listeners.clear();
		entrypoints = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		create("main", e -> ((ModInitializer) e).onInitialize());
		if (!mode.isEmpty()) {
			create("client", e -> ((ClientModInitializer) e).onInitializeClient());
		}
		if (mode.equals("datagen")) {
			create("fabric-datagen", e -> ((DataGeneratorEntrypoint) e).onInitializeDataGenerator(generator));
		} else {
			CommandRegistrationCallback.EVENT.listeners.forEach(c -> c.register(dispatcher, null, null));
		}
	}

	private void create(String kind, Consumer<Object> start) throws Exception {
		for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
			// Takes plain class names only; Fabric also accepts Class::member entries.
			start.accept(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance());
		}
	}

	public Iterable<class_3218> method_3738() {
		return worlds;
	}

	public class_3324 method_3760() {
		// A new player manager on each call, whereas Minecraft keeps one.
		return new class_3324();
	}

	/**
	 * Only runs start-tick listeners; the worlds themselves never advance.
	 */
	public synchronized void tick() {
		ServerTickEvents.START_SERVER_TICK.listeners.forEach(l -> l.onStartTick(this));
	}

	/** "drop N": players drop N items in each world. */
	public synchronized void console(String line) {
		try {
			if (line.startsWith("drop ")) {
				for (int i = Integer.parseInt(line.substring(5)) * worlds.size(); i > 0; i--) {
					new class_1542(worlds.get(i % worlds.size()), i * 100, 64, 0);
				}
			} else {
				dispatcher.execute(line, new class_2168(this, 4));
			}
		} catch (IllegalArgumentException e) {
			System.out.println("Unknown or incomplete command");
		}
	}

	public static void main(String[] args) throws Exception {
		String mode = String.join(" ", args);
		MinecraftServer server = new MinecraftServer(mode);
		if (mode.equals("datagen")) {
			System.out.println(server.generator.packs + " pack(s) created");
			return;
		}
		Thread console = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(server::console));
		console.start();
		while (console.isAlive()) {
			server.tick();
			Thread.sleep(50);
		}
	}
}
