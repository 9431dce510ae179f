/*
 * A directed arc from firstEndPoint to secondEndPoint with a capacity; identity, hashing and
 * ordering use only the id.
 */
package model;

/**
 * A directed arc with a capacity. Arcs are equal and ordered by id, so copies of one arc in
 * several graphs stand for the same arc.
 */
public class Arc implements Comparable<Arc> {
	private int id;
	private Vertex firstEndPoint;
	private Vertex secondEndPoint;
	private double capacity;

	public Arc(int id, Vertex firstEndPoint, Vertex secondEndPoint, double capacity) {
		this.id = id;
		this.firstEndPoint = firstEndPoint;
		this.secondEndPoint = secondEndPoint;
		this.capacity = capacity;
	}

	public int getId() {
		return id;
	}

	public Vertex getFirstEndPoint() {
		return firstEndPoint;
	}

	public Vertex getSecondEndPoint() {
		return secondEndPoint;
	}

	public double getCapacity() {
		return capacity;
	}

	/**
	 * Integer.compare avoids the overflow that subtracting extreme ids could cause.
	 */
	public int compareTo(Arc other) {
		return Integer.compare(id, other.id);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Arc && ((Arc) o).id == id;
	}

	@Override
	public int hashCode() {
		// Returning the id keeps hashCode consistent with equals, which compares ids only.
		return id;
	}
}
