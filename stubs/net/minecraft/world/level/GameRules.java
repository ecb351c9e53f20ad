// Stand-in for Minecraft's GameRules: rules registered by name with a default, and a world's
// values for them.
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	/**
	 * Kept in registration order; Minecraft sorts its rule types by name in a tree map, so a
	 * world's rules come out in another order there.
	 */
	private static final Map<Key<?>, Type<?>> GAME_RULE_TYPES = new LinkedHashMap<>();
	private final Map<Key<?>, Value<?>> rules = new LinkedHashMap<>();

	public static <T extends Value<T>> Key<T> register(String name, Category category, Type<T> type) {
		Key<T> key = new Key<>(name);
		for (Key<?> existing : GAME_RULE_TYPES.keySet())
			if (existing.getId().equals(name))
				throw new IllegalStateException("Duplicate game rule registration for " + name);
		GAME_RULE_TYPES.put(key, type);
		return key;
	}

	/** A world's rules, each at its default. */
	public GameRules() {
		GAME_RULE_TYPES.forEach((key, type) -> rules.put(key, type.createRule()));
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		return (T) rules.get(key);
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	/** The world's rules by key, in registration order. */
	public Map<Key<?>, Value<?>> getRules() {
		return rules;
	}

	public enum Category {
		PLAYER, UPDATES, CHAT, MISC
	}

	/**
	 * Compared by identity in this stub, while Minecraft's keys are equal when their names are.
	 */
	public static final class Key<T extends Value<T>> {
		private final String id;
		private Key(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}
	}

	public static class Type<T extends Value<T>> {
		private final Supplier<T> constructor;

		Type(Supplier<T> constructor) {
			this.constructor = constructor;
		}

		T createRule() {
			return constructor.get();
		}
	}

	public abstract static class Value<T extends Value<T>> {
		/** Sets the rule from its text form, as /gamerule does; false when the text is not valid. */
		public abstract boolean setFromString(String text);

		public abstract boolean isDefault();

		public abstract String serialize();
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private final boolean defaultValue;
		private boolean value;

		private BooleanValue(boolean defaultValue) {
			this.defaultValue = defaultValue;
			this.value = defaultValue;
		}

		public static Type<BooleanValue> create(boolean defaultValue) {
			return new Type<>(() -> new BooleanValue(defaultValue));
		}

		public boolean get() {
			return value;
		}

		@Override
		public boolean setFromString(String text) {
			if (!text.equals("true") && !text.equals("false"))
				return false;
			value = Boolean.parseBoolean(text);
			return true;
		}

		@Override
		public boolean isDefault() {
			return value == defaultValue;
		}

		@Override
		public String serialize() {
			return Boolean.toString(value);
		}
	}
}
