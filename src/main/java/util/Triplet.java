/*
 * A triple of values whose equality is defined through compareTo.
 */
package util;

/**
 * A first value of type T and two of type U; equal when all three are equal, ordered by the
 * first value, then the second, then the third.
 */
public class Triplet<T, U> implements Comparable<Triplet<T, U>> {
	private T first;
	private U second;
	private U third;

	public Triplet(T first, U second, U third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@SuppressWarnings("unchecked")
	public int compareTo(Triplet<T, U> other) {
		// The components must be Comparable, or the casts fail with ClassCastException.
		int c = ((Comparable<T>) first).compareTo(other.first);
		if (c == 0) {
			c = ((Comparable<U>) second).compareTo(other.second);
		}
		return c != 0 ? c : ((Comparable<U>) third).compareTo(other.third);
	}

	@Override
	public boolean equals(Object o) {
		// Equality follows compareTo, so it agrees with the ordering used by sorted collections.
		return o instanceof Triplet && compareTo((Triplet<T, U>) o) == 0;
	}

	@Override
	public int hashCode() {
		// For example, (1, 2, 3) hashes to (31 + 2) * 31 + 3 = 1026.
		return (31 * first.hashCode() + second.hashCode()) * 31 + third.hashCode();
	}
}
