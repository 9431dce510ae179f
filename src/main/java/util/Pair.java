/*
 * A value pair used as a hash key and a tree key, for example for (source, destination) demands.
 */
package util;

/**
 * Two values of one type; equal when both are equal, ordered by the first value, then the second.
 */
public class Pair<T> implements Comparable<Pair<T>> {
	private T first;
	private T second;

	public Pair(T first, T second) {
		this.first = first;
		this.second = second;
	}

	public T getFirst() {
		return first;
	}

	public T getSecond() {
		return second;
	}

	@SuppressWarnings("unchecked")
	public int compareTo(Pair<T> other) {
		// Both values must be Comparable, or the cast fails at run time.
		int c = ((Comparable<T>) first).compareTo(other.first);
		return c != 0 ? c : ((Comparable<T>) second).compareTo(other.second);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Pair)) {
			return false;
		}
		Pair<?> other = (Pair<?>) o;
		return first.equals(other.first) && second.equals(other.second);
	}

	@Override
	public int hashCode() {
		// Consistent with equals: (1, 2) hashes to 31 * 1 + 2 = 33. Null values throw here and in
		// equals.
		return 31 * first.hashCode() + second.hashCode();
	}
}
