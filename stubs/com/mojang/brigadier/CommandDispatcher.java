// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.HashMap;

public class CommandDispatcher<S> {
	private final HashMap<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.literal(), command);
	}

	public int execute(String input, S source) {
		LiteralArgumentBuilder<S> c = literals.get(input);
		// Brigadier would throw CommandSyntaxException, not IllegalArgumentException.
		if (c == null || !c.requirement().test(source)) {
			throw new IllegalArgumentException("Unknown or incomplete command");
		}
		return c.command().applyAsInt(new CommandContext<>(source));
	}
}
