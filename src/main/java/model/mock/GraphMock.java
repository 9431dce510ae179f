/*
 * A triangle test graph with six arcs, built from LINKS.
 */
package model.mock;

import model.Graph;

/**
 * Fixed triangle: vertices 0, 1 and 2 linked both ways. Link k has arcs 2k and 2k+1, one per
 * direction, and both share the link's capacity.
 */
public class GraphMock extends Graph {

	// from, to and capacity of each link's arc 2k; arc 2k+1 goes back
	static final int[][] LINKS = { { 0, 1, 10 }, { 0, 2, 20 }, { 1, 2, 15 } };

	public GraphMock() {
		for (int i = 0; i < 3; i++) {
			addVertex(i);
		}
		for (int k = 0; k < LINKS.length; k++) {
			// For k = 2 this adds arc 4 from 1 to 2 and arc 5 from 2 to 1, both with capacity 15.
			addArc(2 * k, LINKS[k][0], LINKS[k][1], LINKS[k][2]);
			addArc(2 * k + 1, LINKS[k][1], LINKS[k][0], LINKS[k][2]);
		}
	}
}
