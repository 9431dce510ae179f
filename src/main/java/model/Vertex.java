/*
 * A vertex identified by id; its outgoing-arc list is filled by Graph.addArc.
 */
package model;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertex of one graph, with the arcs that leave it in that graph.
 */
public class Vertex {
	private int id;
	private List<Arc> arcs = new ArrayList<Arc>();

	public Vertex(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The outgoing arcs, in the order they were added to the graph.
	 */
	public List<Arc> getArcs() {
		// The live list is returned, so changes made through it change the vertex.
		return arcs;
	}

	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
