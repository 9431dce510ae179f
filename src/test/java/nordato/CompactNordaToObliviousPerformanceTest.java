/*
 * Builds a three-vertex triangle with unit capacities in which every demand takes its direct arc.
 * It then checks the oblivious performance computed from it, the per-arc loads, and the names and
 * values reported for the worst demand. triangle fills the fraction map as an out-parameter, so a
 * test can change the map and compute again on the same object. printSolution solves a
 * two-variable LP through the gurobi classes and captures what is printed.
 */
package nordato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import gurobi.GRB;
import gurobi.GRBEnv;
import gurobi.GRBLinExpr;
import gurobi.GRBModel;
import gurobi.GRBVar;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;

import model.Arc;
import model.Graph;

import org.junit.Test;

import util.Pair;

public class CompactNordaToObliviousPerformanceTest {

	/**
	 * The triangle 0, 1, 2 with capacity 1 on every link; arcs 2k and 2k+1 are link k's two
	 * directions. Every demand is sent on its direct arc.
	 */
	private static Graph triangle(Map<Integer, Map<Pair<Integer>, Double>> arc2demand2fraction) {
		Graph g = new Graph();
		for (int i = 0; i < 3; i++) {
			g.addVertex(i);
		}
		// Link k joins its two listed vertices, with arc 2k going forward and arc 2k+1 going back.
		// So arc 4 is 1->2 and arc 5 is 2->1.
		int[][] links = { { 0, 1 }, { 0, 2 }, { 1, 2 } };
		for (int k = 0; k < links.length; k++) {
			g.addArc(2 * k, links[k][0], links[k][1], 1);
			g.addArc(2 * k + 1, links[k][1], links[k][0], 1);
		}
		for (Arc arc : g.getArcs()) {
			Map<Pair<Integer>, Double> demand2fraction = new HashMap<Pair<Integer>, Double>();
			// Each arc carries all of the demand between its own endpoints and nothing else; for
			// example, arc 3 (2->0) carries demand (2,0).
			demand2fraction.put(new Pair<Integer>(arc.getFirstEndPoint().getId(), arc.getSecondEndPoint().getId()), 1.0);
			arc2demand2fraction.put(arc.getId(), demand2fraction);
		}
		return g;
	}

	@Test
	public void directRoutingOnTriangleHasLoadTwo() {
		Map<Integer, Map<Pair<Integer>, Double>> arc2demand2fraction = new HashMap<>();
		Graph g = triangle(arc2demand2fraction);
		CompactNordaToObliviousPerformance performance = new CompactNordaToObliviousPerformance();
		performance.computeObliviousPerformance(g, arc2demand2fraction);

		// the direct arc plus the two-hop path, each of capacity 1
		assertEquals(2.0, performance.getOpt(), 1e-6);
		assertNotNull(performance.getMostCongestedIdArc());
		// Without aggregation each of the six arcs is analyzed, and the triangle's symmetry makes
		// every load 2.
		assertEquals(6, performance.getArc2rLoad().size());
		for (Double load : performance.getArc2rLoad().values()) {
			assertEquals(2.0, load, 1e-6);
		}
		int mostCongested = performance.getMostCongestedIdArc();
		Arc arc = g.getArcById(mostCongested);
		Pair<Integer> demand = new Pair<Integer>(arc.getFirstEndPoint().getId(), arc.getSecondEndPoint().getId());
		// Whichever arc comes out most congested, its worst demand is the one between its own
		// endpoints, and the value is reported as a string.
		assertEquals("d_(" + demand.getFirst() + "," + demand.getSecond() + ")", performance.getDemand2nameAndValue().get(demand).getFirst());
		assertEquals(2.0, Double.parseDouble(performance.getDemand2nameAndValue().get(demand).getSecond()), 1e-6);
		// Names follow g_(tail,head)^(vertex); arc 0 is 0->1.
		assertEquals("g_(0,1)^(2)", performance.getArc2idVertex2nameAndValue().get(0).get(2).getFirst());
	}

	@Test
	public void aggregateCongestionAndArcWithoutFractions() {
		Map<Integer, Map<Pair<Integer>, Double>> arc2demand2fraction = new HashMap<>();
		Graph g = triangle(arc2demand2fraction);
		CompactNordaToObliviousPerformance performance = new CompactNordaToObliviousPerformance();
		performance.computeObliviousPerformance(g, arc2demand2fraction, true);
		// each link is analyzed once, through its even arc
		assertEquals(3, performance.getArc2rLoad().size());
		assertEquals(2.0, performance.getArc2rLoad().get(4), 1e-6);

		// arc 5, the reverse of arc 4, has no fraction map
		arc2demand2fraction.remove(5);
		performance.computeObliviousPerformance(g, arc2demand2fraction, true);
		// This reads an exact zero with get, so arc 5 must still be in the result: a missing entry
		// would unbox null and throw.
		assertEquals(0.0, performance.getArc2rLoad().get(5), 0);
		assertEquals(2.0, performance.getArc2rLoad().get(4), 1e-6);
	}

	private static String printSolution(double minimumOfX) throws Exception {
		GRBModel model = new GRBModel(new GRBEnv());
		GRBVar x = model.addVar(minimumOfX, 3, 2, GRB.CONTINUOUS, "x");
		GRBVar y = model.addVar(0, GRB.INFINITY, 3, GRB.CONTINUOUS, "y");
		GRBLinExpr sum = new GRBLinExpr();
		sum.addTerm(1, x);
		sum.addTerm(1, y);
		model.addConstr(sum, GRB.GREATER_EQUAL, 4, null);
		model.optimize();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is captured while printSolution runs. The finally puts the console back even if
		// it throws, so later tests still print normally.
		System.setOut(new PrintStream(printed));
		try {
			CompactNordaToObliviousPerformance.printSolution(model, new GRBVar[] { x, y }, new GRBVar[] { y });
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void printSolutionPrintsSolvedValuesOrNoSolution() throws Exception {
		// minimize 2x + 3y with x + y >= 4 and x <= 3: x = 3, y = 1
		String printed = printSolution(0);
		// The cost is 2 * 3 + 3 * 1 = 9.
		assertTrue(printed, printed.contains("Cost: 9.0") && printed.contains("x 3.0") && printed.contains("y 1.0"));
		// With x at least 5 but at most 3 the model is infeasible, so there is no solution to
		// print.
		assertTrue(printSolution(5).contains("No solution"));
	}
}
