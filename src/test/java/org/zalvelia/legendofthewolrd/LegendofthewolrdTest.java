/*
 * Tests the mod through MinecraftServer, which loads the entrypoints named in fabric.mod.json and
 * runs their tick listeners and commands. start sends stdout into OUT, writes or deletes the
 * config and drops two items in each world; ticks then runs n ticks and returns only what they
 * printed.
 */
package org.zalvelia.legendofthewolrd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** The mod as the stand-in server loads it, in target/. */
class LegendofthewolrdTest {
	static final Path CONFIG = Path.of("config/autoclearitems.properties");
	static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

	static MinecraftServer start(String config) throws Exception {
		System.setOut(new PrintStream(OUT, true));
		new File("config").mkdir();
		// Deleting first means a null config leaves no file, so the mod writes and uses its
		// defaults.
		Files.deleteIfExists(CONFIG);
		if (config != null) {
			Files.writeString(CONFIG, config);
		}
		MinecraftServer server = new MinecraftServer("");
		// Two items in each of three worlds gives six.
		server.console("drop 2");
		return server;
	}

	static String ticks(MinecraftServer server, int n) {
		OUT.reset();
		for (int i = 0; i < n; i++) {
			server.tick();
		}
		return OUT.toString();
	}

	@Test
	void scheduledClearWarnsThenRemovesTheItemsInEveryWorld() throws Exception {
		MinecraftServer server = start("clear-interval-minutes=1");
		new class_1542(server.worlds.get(0), 0, 400, 0);
		// One minute is 1200 ticks; the clear must come on the next tick, after one warning each
		// at 30, 10 and 5 seconds.
		String warnings = ticks(server, 1200);
		assertFalse(warnings.contains(" item r"));
		for (String s : new String[] {"30", "10", "5"}) {
			assertEquals(1, warnings.split("sau " + s + " gi").length - 1, s);
		}
		// Six counts only the items from start, not the one placed at height 400.
		assertTrue(ticks(server, 1).contains(" 6 item r"));
	}

	@Test
	void clearNowIsForOperatorsAndReportsTheCount() throws Exception {
		MinecraftServer server = start(null);
		assertTrue(new String(Files.readAllBytes(CONFIG)).contains("clear-interval-minutes=15"));
		// Level 1 is refused and level 2 allowed.
		assertThrows(IllegalArgumentException.class, () -> server.dispatcher.execute("clearnow", new class_2168(server, 1)));
		OUT.reset();
		server.dispatcher.execute("clearnow", new class_2168(server, 2));
		assertTrue(OUT.toString().contains(" 6 item r"));
	}

	@Test
	void missingOrEmptyIntervalGivesFifteenMinutes() throws Exception {
		for (String config : new String[] {"", "clear-interval-minutes="}) {
			MinecraftServer server = start(config);
			// Fifteen minutes is 18000 ticks, so the 30-second warning falls on tick 17401.
			assertFalse(ticks(server, 17400).contains("sau 30"));
			assertTrue(ticks(server, 1).contains("sau 30"), config);
		}
	}

	@Test
	void dataGenerationCreatesOnePack() throws Exception {
		assertEquals(1, new MinecraftServer("datagen").generator.packs);
	}
}
