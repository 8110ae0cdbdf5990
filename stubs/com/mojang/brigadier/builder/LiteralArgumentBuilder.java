// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public record LiteralArgumentBuilder<S>(String literal, Predicate<S> requirement, ToIntFunction<CommandContext<S>> command) {
	/**
	 * Returns a copy, whereas Brigadier updates and returns itself.
	 */
	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) {
		return new LiteralArgumentBuilder<>(literal, requirement, command);
	}

	public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		return new LiteralArgumentBuilder<>(literal, requirement, command);
	}
}
