// Stand-in for Minecraft's HolderSet: a list of holders, such as the contents of a tag.
package net.minecraft.core;

import java.util.List;
import java.util.Optional;

import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface HolderSet<T> {
	List<Holder<T>> contents();

	default Optional<Holder<T>> getRandomElement(RandomSource random) {
		List<Holder<T>> contents = contents();
		return contents.isEmpty() ? Optional.empty() : Optional.of(contents.get(random.nextInt(contents.size())));
	}

	record Named<T>(TagKey<T> key, List<Holder<T>> contents) implements HolderSet<T> {
	}
}
