/*
 * Stores vertices and arcs in id-keyed maps and adds each arc to its tail vertex's outgoing list.
 * getReversedArc walks those lists to find the opposite arc.
 */
package model;

import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * A directed graph with its own vertex objects. Vertices and arcs are kept by id, so they are
 * always iterated in ascending id order.
 */
public class Graph {
	private Map<Integer, Vertex> vertices = new TreeMap<Integer, Vertex>();
	private Map<Integer, Arc> arcs = new TreeMap<Integer, Arc>();

	/**
	 * An id that is already present is replaced by a fresh vertex that has no arcs.
	 */
	public Vertex addVertex(int id) {
		Vertex v = new Vertex(id);
		vertices.put(id, v);
		return v;
	}

	/**
	 * Adds the arc from vertex "from" to vertex "to"; both must already be in this graph.
	 */
	public Arc addArc(int id, int from, int to, double capacity) {
		// A missing endpoint id leaves a null endpoint and makes the next line throw
		// NullPointerException. The arc goes only into its tail's list, never into the head's.
		Arc arc = new Arc(id, vertices.get(from), vertices.get(to), capacity);
		arcs.put(id, arc);
		arc.getFirstEndPoint().getArcs().add(arc);
		return arc;
	}

	public Vertex getVertexById(int id) {
		return vertices.get(id);
	}

	/**
	 * Null when this graph has no arc with that id.
	 */
	public Arc getArcById(int id) {
		return arcs.get(id);
	}

	public Collection<Vertex> getVertices() {
		return vertices.values();
	}

	public Collection<Arc> getArcs() {
		return arcs.values();
	}

	/**
	 * The arc of this graph that joins the same endpoints the other way, or null.
	 */
	public Arc getReversedArc(int id) {
		// Example in GraphMock: arc 0 goes from 0 to 1. Vertex 1's outgoing arcs are 1 (to 0) and
		// 4 (to 2), and arc 1 ends at 0, so arc 1 is returned.
		Arc arc = arcs.get(id);
		for (Arc reversed : arc.getSecondEndPoint().getArcs()) {
			if (reversed.getSecondEndPoint() == arc.getFirstEndPoint()) {
				return reversed;
			}
		}
		return null;
	}
}
