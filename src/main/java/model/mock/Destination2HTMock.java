/*
 * Builds one routing DAG for each destination 0 to 2 by copying the listed arcs of a fresh
 * GraphMock into a new Graph with fresh vertices 0 to 2.
 */
package model.mock;

import java.util.Map;
import java.util.TreeMap;

import model.Arc;
import model.Graph;

/**
 * For each vertex t of GraphMock, a DAG of GraphMock's arcs (same ids) over all vertices that
 * reaches t, with no arc leaving t. The vertex farthest from t splits over its direct arc and
 * the path through the third vertex.
 */
public class Destination2HTMock {

	// for destination t: the arc ids of its DAG
	private static final int[][] DAG_ARCS = { { 1, 3, 4 }, { 0, 2, 5 }, { 0, 2, 4 } };

	private Map<Integer, Graph> destination2ht = new TreeMap<Integer, Graph>();

	public Destination2HTMock() {
		Graph g = new GraphMock();
		// For t = 2 the arcs are 0 (0 to 1), 2 (0 to 2) and 4 (1 to 2), so vertex 0 splits over
		// arcs 2 and 0.
		for (int t = 0; t < DAG_ARCS.length; t++) {
			Graph ht = new Graph();
			for (int i = 0; i < 3; i++) {
				ht.addVertex(i);
			}
			for (int arcId : DAG_ARCS[t]) {
				Arc arc = g.getArcById(arcId);
				// Endpoints are copied by id, so the arcs of ht point at ht's own vertices, not at
				// g's.
				ht.addArc(arcId, arc.getFirstEndPoint().getId(), arc.getSecondEndPoint().getId(), arc.getCapacity());
			}
			destination2ht.put(t, ht);
		}
	}

	public Map<Integer, Graph> getDestination2ht() {
		return destination2ht;
	}
}
