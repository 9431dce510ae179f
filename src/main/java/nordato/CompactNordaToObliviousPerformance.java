/*
 * Computes, one arc at a time, the highest utilization that arc can reach over every demand matrix
 * the network can carry within its capacities, using a separate Gurobi linear program per arc. The
 * input gives, for each arc id, the fraction of each (source, destination) demand routed over that
 * arc. These fractions, divided by the arc's capacity, weight the demand variables in the
 * objective, while per-origin arc-flow variables with conservation and capacity constraints keep
 * the demands routable. Each arc's optimum goes into arc2rLoad, and the largest optimum, its arc
 * and a name/value snapshot of its solution are kept for the getters.
 */
package nordato;

import gurobi.GRB;
import gurobi.GRBEnv;
import gurobi.GRBException;
import gurobi.GRBLinExpr;
import gurobi.GRBModel;
import gurobi.GRBVar;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import model.Arc;
import model.Graph;
import model.Vertex;

import util.Pair;

public class CompactNordaToObliviousPerformance {

	/**
	 * Highest optimal objective seen so far; it starts at negative infinity so the first optimal
	 * arc always replaces it. It is not reset by computeObliviousPerformance, so it carries over
	 * between calls unless setMax is used.
	 */
	private double max = Double.NEGATIVE_INFINITY;
	/**
	 * Arc id that produced max; null until some arc solves to optimality.
	 */
	private Integer mostCongestedIdArc = null;
	/**
	 * Demand variables (name, value as text) from the solve that last raised max.
	 */
	private Map<Pair<Integer>, Pair<String>> demand2nameAndValue;

	/**
	 * Every arc-flow variable, keyed by arc id and then origin vertex id, from that same solve, as
	 * name and value text.
	 */
	Map<Integer, Map<Integer, Pair<String>>> arc2idVertex2nameAndValue;
	/**
	 * Optimal objective per arc for the latest call; replaced at the start of each call, and an
	 * arc whose solve is not optimal gets no entry.
	 */
	private Map<Integer, Double> arc2rLoad;

	/**
	 * Same as the three-argument form, with each arc direction analyzed on its own.
	 */
	public void computeObliviousPerformance(Graph g, Map<Integer, Map<Pair<Integer>, Double>> arc2demand2fraction) {

		computeObliviousPerformance(g, arc2demand2fraction, false);
	}

	public void computeObliviousPerformance(Graph g, Map<Integer, Map<Pair<Integer>, Double>> arc2demand2fraction,
			boolean AGGREGATE_CONGESTION) {

		arc2rLoad = new HashMap<>();
		Set<Integer> destinations = new TreeSet<Integer>();
		for (Integer arcId : arc2demand2fraction.keySet())
			for (Pair<Integer> demand : arc2demand2fraction.get(arcId).keySet())
				destinations.add(demand.getSecond());

		GRBEnv env = null;
		GRBModel model = null;
		try {
			Set<Integer> analyzedArcs = new TreeSet<>();
			for (Integer idArc : arc2demand2fraction.keySet()) {

				// with aggregated congestion an arc and its reverse (ids 2k and 2k+1) are analyzed once
				if (AGGREGATE_CONGESTION && analyzedArcs.contains(2 * (idArc / 2)))
					continue;

				// Recorded before the null check below, so an arc with no fractions still blocks
				// its partner; for example, ids 6 and 7 both map to 6. Iteration order of the
				// input keys decides which direction of a pair is solved.
				analyzedArcs.add(2 * (idArc / 2));

				Arc arc = g.getArcById(idArc);

				// create environment and set the parameters; null until made, so that the catch
				// below releases only this arc's
				model = null;
				env = null;
				env = new GRBEnv();
				env.set(GRB.IntParam.OutputFlag, 0);

				// create a new model
				model = new GRBModel(env);

				model.set(GRB.StringAttr.ModelName, new StringBuilder("maximize_edge_(").append(arc.getId())
						.append("-").append(arc.getFirstEndPoint()).append(",").append(arc.getSecondEndPoint())
						.append(")").toString());

				// initialize variables
				Map<Pair<Integer>, GRBVar> demand2var = new HashMap<>();

				// Null here means this arc has no fractions; such an arc gets zero load and no
				// solve.
				Map<Pair<Integer>, Double> demand2fractionB = arc2demand2fraction.get(arc.getId());

				if (demand2fractionB == null) {

					arc2rLoad.put(arc.getId(), 0.0);
					model.dispose();
					env.dispose();
					continue;
				}
				Map<Pair<Integer>, Double> demand2fractionBReversed = null;
				if (AGGREGATE_CONGESTION) {
					// In aggregate mode the reverse direction's fractions join the same model; if
					// it has none, the reverse arc is given zero load now, because it will not be
					// analyzed on its own.
					demand2fractionBReversed = arc2demand2fraction.get(g.getReversedArc(arc.getId()).getId());
					if (demand2fractionBReversed == null) {

						arc2rLoad.put(g.getReversedArc(arc.getId()).getId(), 0.0);
					}

				}
				// Fixed to true, so every trace block below writes the model and its solution
				// status to standard output.
				boolean print = true;
				if (print)
					System.out.print(new StringBuilder().append("Demand variables").append(
							"arc:").append(arc).append(":[").toString());

				// Routed over this arc and, when aggregating, over its reverse; the set holds each
				// demand once.
				Set<Pair<Integer>> demandsOfInterest = new TreeSet<>(demand2fractionB.keySet());
				if (AGGREGATE_CONGESTION && demand2fractionBReversed != null)
					demandsOfInterest.addAll(demand2fractionBReversed.keySet());

				for (Pair<Integer> demand : demandsOfInterest) {

					Double cost = demand2fractionB.get(demand);
					if (cost == null)
						cost = 0D;
					// The reverse arc's fraction is used only when the forward one is missing or
					// zero; the two are not added.
					if (AGGREGATE_CONGESTION && cost == 0D && demand2fractionBReversed != null) {
						cost = demand2fractionBReversed.get(demand);
						if (cost == null)
							cost = 0D;
					}

					if (cost > 0 && print)
						System.out.print(new StringBuilder().append("(").append(getString(demand)).append(",")
								.append(cost / arc.getCapacity()).append(") ").toString());

					// Objective weight is the routed fraction per unit of this arc's capacity, so
					// the objective is the arc's utilization; for example, fraction 0.5 on
					// capacity 10 gives 0.05. Demands are nonnegative and bounded only by the
					// constraints below.
					demand2var.put(demand,
							model.addVar(0.0, GRB.INFINITY, cost / arc.getCapacity(), GRB.CONTINUOUS, getString(demand)));
				}
				if (print)
					System.out.println();

				// initialize variables
				Map<Integer, Map<Integer, GRBVar>> arc2idVertex2var = new HashMap<>();
				// One nonnegative variable per arc and origin vertex: g(a, s) is the flow on arc a
				// of traffic starting at s. Every arc of the graph gets them, not just the
				// analyzed one.
				for (Arc arc2 : g.getArcs()) {

					Map<Integer, GRBVar> idVertex2varB = new HashMap<>();
					arc2idVertex2var.put(arc2.getId(), idVertex2varB);
					for (Vertex vertex : g.getVertices())
						idVertex2varB.put(vertex.getId(),
								model.addVar(0.0, GRB.INFINITY, 0.0, GRB.CONTINUOUS, getString(arc2, vertex.getId())));
				}

				// Set objective: maximize edge load
				model.set(GRB.IntAttr.ModelSense, GRB.MAXIMIZE);

				// Update model to integrate new variables
				model.update();

				// Add flow constraints
				if (print)
					System.out.println("flow constraints:[");
				// For origin s = vertex1 and each other vertex v: outflow of s's traffic at v,
				// minus inflow, plus d(s, v) equals zero, so v absorbs exactly d(s, v). A pair
				// without a demand variable must balance to zero, and no balance is imposed at s
				// itself.
				for (Vertex vertex1 : g.getVertices()) {
					for (Vertex vertex : g.getVertices()) {
						if (vertex.getId() == vertex1.getId())
							continue;
						if (print)
							System.out.print(new StringBuilder().append("\t").append(vertex1.getId()).append(" -> ")
									.append(vertex.getId()).append(" [").toString());
						GRBLinExpr flows = new GRBLinExpr();
						// Explore outgoing arcs
						for (Arc outgoingArc : vertex.getArcs()) {
							flows.addTerm(1.0, arc2idVertex2var.get(outgoingArc.getId()).get(vertex1.getId()));

							// Inflow is read from the reverse of each outgoing arc, so every
							// outgoing arc must have a reverse in the graph.
							Arc reversedArc = g.getReversedArc(outgoingArc.getId());
							flows.addTerm(-1.0, arc2idVertex2var.get(reversedArc.getId()).get(vertex1.getId()));

							if (print)
								System.out
										.print(new StringBuilder().append("+ ")
												.append(arc2idVertex2var.get(outgoingArc.getId()).get(vertex1.getId())
														.get(GRB.StringAttr.VarName))
												.append(" - ")
												.append(arc2idVertex2var.get(reversedArc.getId()).get(vertex1.getId())
														.get(GRB.StringAttr.VarName))
												.append(" ").toString());

						}
						// Pairs are (source, destination), matching the demand keys whose second
						// element was taken as destination.
						if (demand2var.get(new Pair<>(vertex1.getId(), vertex.getId())) != null) {
							flows.addTerm(1D, demand2var.get(new Pair<>(vertex1.getId(), vertex.getId())));
							if (print)
								System.out.print(
										new StringBuilder().append("+").append(demand2var
												.get(new Pair<>(vertex1.getId(), vertex.getId())).get(GRB.StringAttr.VarName))
												.toString());
						}
						model.addConstr(flows, GRB.EQUAL, 0.0, null);
						if (print)
							System.out.println(" = 0");
					}

				}

				// Add capacity constraints
				for (Arc arc2 : g.getArcs()) {

					// When aggregating, odd ids are skipped because the even partner's constraint
					// already sums both directions; otherwise each direction adds its own bound on
					// the same summed flow.
					if (AGGREGATE_CONGESTION && arc2.getId() % 2 == 1)
						continue;

					// Load of an arc is both directions' flow summed over all origins, capped by
					// arc2's own capacity.
					GRBLinExpr flows = new GRBLinExpr();
					for (Vertex vertex : g.getVertices()) {

						flows.addTerm(1.0, arc2idVertex2var.get(arc2.getId()).get(vertex.getId()));
						flows.addTerm(1.0,
								arc2idVertex2var.get(g.getReversedArc(arc2.getId()).getId()).get(vertex.getId()));
					}
					model.addConstr(flows, GRB.LESS_EQUAL, arc2.getCapacity(), null);
				}

				if (print)
					System.out.println("Solving...");

				model.optimize();
				if (print)
					System.out.println(new StringBuilder().append("Solved!").append(
						model.get(GRB.IntAttr.Status) == GRB.Status.OPTIMAL)
						.append(" value:").append(model.get(GRB.DoubleAttr.ObjVal)).toString());

				// Only an optimal status records a load; any other status leaves this arc without
				// an entry.
				if (model.get(GRB.IntAttr.Status) == GRB.Status.OPTIMAL) {

					arc2rLoad.put(idArc, model.get(GRB.DoubleAttr.ObjVal));

				
					// Strict comparison keeps the first arc found when two loads tie.
					if (max < model.get(GRB.DoubleAttr.ObjVal)) {
						max = model.get(GRB.DoubleAttr.ObjVal);
						mostCongestedIdArc = arc.getId();

						// Values are copied to strings here, before the dispose below, because the
						// variables belong to this arc's model.
						demand2nameAndValue = new HashMap<>();
						for (Pair<Integer> demand : demand2var.keySet())
							demand2nameAndValue.put(demand,
									new Pair<String>(demand2var.get(demand).get(GRB.StringAttr.VarName),
											new StringBuilder().append(demand2var.get(demand).get(GRB.DoubleAttr.X))
													.toString()));

						arc2idVertex2nameAndValue = new HashMap<>();
						for (Integer idArc2 : arc2idVertex2var.keySet()) {

							Map<Integer, Pair<String>> idVertex2nameAndValue = new HashMap<>();
							arc2idVertex2nameAndValue.put(idArc2, idVertex2nameAndValue);

							for (Vertex vertex : g.getVertices())
								idVertex2nameAndValue.put(vertex.getId(),
										new Pair<String>(arc2idVertex2var.get(idArc2).get(vertex.getId())
												.get(GRB.StringAttr.VarName),
												new StringBuilder().append(arc2idVertex2var.get(idArc2).get(vertex.getId())
														.get(GRB.DoubleAttr.X)).toString()));

						}
					}

				}

				// free up memory
				model.dispose();
				env.dispose();
			}

		} catch (Exception e) {
			// Any failure stops the remaining arcs and, once the failed arc's model and environment
			// are released, is thrown again; loads gathered so far stay in arc2rLoad.
			System.out.println(new StringBuilder().append("Error code: ").append(e.getMessage()).toString());
			if (model != null)
				model.dispose();
			if (env != null)
				env.dispose();
			throw new RuntimeException(e);
		}

	}

	/**
	 * Arc-flow variable name; for example, endpoints 1 and 2 with origin 3 give g_(1,2)^(3).
	 */
	private String getString(Arc arc, Integer idVertex) {

		return new StringBuilder().append("g_(")
				.append(arc.getFirstEndPoint()).append(",")
				.append(arc.getSecondEndPoint()).append(")^(").append(idVertex).append(")").toString();
	}

	/**
	 * Demand variable name; for example, pair (1, 3) gives d_(1,3).
	 */
	private String getString(Pair<Integer> pair) {

		return new StringBuilder().append("d_(")
				.append(pair.getFirst()).append(",")
				.append(pair.getSecond()).append(")").toString();
	}

	/**
	 * Prints the objective, then buy variables whose value exceeds 0.0001, then every nutrition
	 * variable; a non-optimal status prints only "No solution".
	 */
	public static void printSolution(GRBModel model, GRBVar[] buy, GRBVar[] nutrition) throws GRBException {
		if (model.get(GRB.IntAttr.Status) == GRB.Status.OPTIMAL) {
			System.out.println(new StringBuilder().append("\nCost: ").append(model.get(GRB.DoubleAttr.ObjVal)).toString());
			System.out.println("\nBuy:");
			for (int j = 0; j < buy.length; ++j) {
				if (buy[j].get(GRB.DoubleAttr.X) > 0.0001) {
					System.out.println(new StringBuilder().append(buy[j].get(GRB.StringAttr.VarName)).append(" ")
							.append(buy[j].get(GRB.DoubleAttr.X)).toString());
				}
			}

			System.out.println("\nNutrition:");
			for (int i = 0; i < nutrition.length; ++i) {
				System.out.println(new StringBuilder().append(nutrition[i].get(GRB.StringAttr.VarName)).append(" ")
						.append(nutrition[i].get(GRB.DoubleAttr.X)).toString());
			}
		} else {
			System.out.println("No solution");
		}
	}

	/**
	 * Largest utilization found, or negative infinity while no arc has solved to optimality.
	 */
	public double getOpt() {
		return max;
	}

	public void setMax(double max) {
		this.max = max;
	}

	public Integer getMostCongestedIdArc() {
		return mostCongestedIdArc;
	}

	public void setMostCongestedIdArc(Integer mostCongestedIdArc) {
		this.mostCongestedIdArc = mostCongestedIdArc;
	}

	public Map<Pair<Integer>, Pair<String>> getDemand2nameAndValue() {
		return demand2nameAndValue;
	}

	public void setDemand2nameAndValue(Map<Pair<Integer>, Pair<String>> demand2nameAndValue) {
		this.demand2nameAndValue = demand2nameAndValue;
	}

	public Map<Integer, Map<Integer, Pair<String>>> getArc2idVertex2nameAndValue() {
		return arc2idVertex2nameAndValue;
	}

	public void setArc2idVertex2nameAndValue(Map<Integer, Map<Integer, Pair<String>>> arc2idVertex2nameAndValue) {
		this.arc2idVertex2nameAndValue = arc2idVertex2nameAndValue;
	}

	public Map<Integer, Double> getArc2rLoad() {
		return arc2rLoad;
	}
}
