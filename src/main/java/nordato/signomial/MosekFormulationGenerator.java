/*
 * Builds a MOSEK signomial program as AMPL text from graph g, a demand list and one routing DAG
 * per destination. First it uses buildHTS to compute what every source reaches in every
 * destination's DAG. Then it declares the pi, w, f and phi variables, collecting their names into
 * display statements of the run script. After that it writes the flow, dual potential, objective,
 * demand potential and bound constraints, in that order. The three files go to the working
 * directory and are replaced on every call.
 */
package nordato.signomial;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import model.Arc;
import model.Graph;
import model.Vertex;

import util.Pair;

/**
 * Writes the oblivious-performance signomial program for MOSEK: the program of
 * MosekFormulationGeneratorAmplGivenDemand without a demand estimate, so there are no splus and
 * sminus variables and no givendemand constraints.
 */
public class MosekFormulationGenerator {

	private MosekFormulationGeneratorAmplGivenDemand givenDemand = new MosekFormulationGeneratorAmplGivenDemand();

	/**
	 * Writes the AMPL model to formulation2.mod, the run script that loads it to signomial.run and
	 * uniform initial log splitting ratios to splitting-ratio-formulation-data.txt. Any exception
	 * is printed and thrown again as a RuntimeException; the files are closed either way.
	 */
	public void computeOptimalPerformance(Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht) {
		// Declared outside the try so that the finally block can close whichever writers were
		// opened; closing an already closed PrintWriter has no effect.
		PrintWriter writer = null, writerAmpl = null, writerSplittingRatio = null;
		try {
			writer = new PrintWriter("formulation2.mod", "UTF-8");
			writer.println("option auxfiles rc;");

			writerAmpl = new PrintWriter("signomial.run", "UTF-8");
			writerAmpl.println("model formulation2.mod");
			writerAmpl.println("option solver mosek;");
			writerAmpl.println("option mosek_options 'MSK_DPAR_INTPNT_NL_TOL_MU_RED = 0.1  MSK_DPAR_INTPNT_NL_TOL_PFEAS = 0.1 MSK_DPAR_INTPNT_NL_TOL_REL_GAP = 0.1';");
			writerAmpl.println("solve;");

			// Tree sets keep ids in ascending order, so variables and constraints come out in a
			// fixed order, and a vertex that appears in several demands counts once.
			Set<Integer> destinationVertices = new TreeSet<>();
			Set<Integer> sourceVertices = new TreeSet<>();
			for (Pair<Integer> demand : setOfDemands) {
				destinationVertices.add(demand.getSecond());
				sourceVertices.add(demand.getFirst());
			}
			// what each source reaches in each destination's DAG: (source, destination) to hts
			Map<Pair<Integer>, Pair<Set<Integer>>> sourceDest2hts = new HashMap<>();
			for (Integer sourceId : sourceVertices) {
				for (Integer destId : destinationVertices) {
					// Every source is paired with every destination, not just the listed demands,
					// because the dual potential loop later walks all sources for each
					// destination. Each destination needs a DAG in destination2ht.
					sourceDest2hts.put(new Pair<Integer>(sourceId, destId), givenDemand.buildHTS(sourceId, destination2ht.get(destId)));
				}
			}

			// pi and w are bounded below by 0
			List<String> nonNegative = new ArrayList<>();

			// pi: no pi for the destination itself, as in the given-demand program
			StringBuilder display = new StringBuilder();
			for (Arc arc : g.getArcs()) {
				for (Integer destId : destinationVertices) {
					for (Vertex j : destination2ht.get(destId).getVertices()) {
						// destId is unboxed here, so ids are compared by value. With the mocks, 6
						// arcs times 3 destinations times 2 other vertices gives 36 pi variables.
						if (destId != j.getId()) {
							nonNegative.add(declare(writer, display, "pi_" + arc.getId() + "_" + destId + "_" + j.getId()));
						}
					}
				}
			}
			// printDisplay returns an empty builder, so the next group starts its own display
			// statement.
			display = printDisplay(writerAmpl, display);

			// w: one per arc of g and arc of any routing DAG
			Set<Integer> allArcs = new TreeSet<>();
			// The union covers every DAG in destination2ht, even for destinations with no demand.
			// With the mocks it holds arcs 0 to 5, giving 6 times 6 w variables.
			for (Graph ht : destination2ht.values()) {
				for (Arc arc2 : ht.getArcs()) {
					allArcs.add(arc2.getId());
				}
			}
			for (Arc arc : g.getArcs()) {
				for (Integer arcId2 : allArcs) {
					nonNegative.add(declare(writer, display, "w_" + arc.getId() + "_" + arcId2));
				}
			}
			display = printDisplay(writerAmpl, display);
			// Uses print, not println, so the next display shares this line; AMPL accepts this
			// because its statements end with semicolons.
			writerAmpl.print("display alpha;");

			// f: one per demand and vertex reachable from its source
			for (Pair<Integer> demand : setOfDemands) {
				// Looking up with the demand itself works because Pair equality compares values.
				// The first set holds the ids of the vertices that the source reaches.
				for (Integer idVertex : sourceDest2hts.get(demand).getFirst()) {
					declare(writer, display, "f_" + demand.getFirst() + "_" + demand.getSecond() + "_" + idVertex);
				}
			}
			display = printDisplay(writerAmpl, display);

			// phi: one per destination, vertex and arc leaving it in the destination's DAG
			for (Integer destId : destinationVertices) {
				for (Vertex v : destination2ht.get(destId).getVertices()) {
					for (Arc arc : v.getArcs()) {
						declare(writer, display, "phi_" + destId + "_" + v.getId() + "_" + arc.getId());
					}
				}
			}
			printDisplay(writerAmpl, display);
			writerAmpl.close();

			// alpha is not added to nonNegative, so it has no lower bound.
			writer.println("var alpha;");
			writer.println("minimize congestion: alpha;");

			// f_v >= log(sum over the incoming arcs u->v reachable from the source of exp(phi + f_u))
			for (Pair<Integer> demand : setOfDemands) {
				String st = demand.getFirst() + "_" + demand.getSecond();
				Pair<Set<Integer>> hts = sourceDest2hts.get(demand);
				for (Integer vertexId : hts.getFirst()) {
					// The destination gets no flow constraint, and the source's own f is only
					// bounded below by 0.
					if (vertexId.equals(demand.getSecond())) {
						continue;
					}
					writer.print("subject to flow_constraint_" + st + "_" + vertexId + ": f_" + st + "_" + vertexId);
					if (!vertexId.equals(demand.getFirst())) {
						writer.print(" - log ( ");
						// The incoming arcs of v are found as the reverses of its outgoing arcs in
						// g, so each incoming arc needs an opposite arc. Example: for demand (1,0)
						// and destination 0's DAG {1,3,4}, vertex 2's arcs 3 and 5 reverse to arcs
						// 2 and 4. Only arc 4 is in the DAG, which gives exp ( phi_0_1_4+
						// f_1_0_1).
						for (Arc arc : g.getVertexById(vertexId).getArcs()) {
							Arc incomingArcAtV = g.getReversedArc(arc.getId());
							if (hts.getSecond().contains(incomingArcAtV.getId())) {
								int u = incomingArcAtV.getFirstEndPoint().getId();
								writer.print(" + exp ( phi_" + demand.getSecond() + "_" + u + "_" + incomingArcAtV.getId() + "+ f_" + st + "_" + u + ")");
							}
						}
						writer.print(" )");
					}
					writer.println("  >= 0; ");
				}
			}

			// Writes one line per DAG arc: destination, vertex, arc, and the log of one over the
			// vertex's out-degree in that DAG. Vertex 1 in destination 0's DAG has arcs 1 and 4,
			// so each gets log 0.5, about -0.693; a vertex with a single arc gets 0.
			writerSplittingRatio = new PrintWriter("splitting-ratio-formulation-data.txt", "UTF-8");
			for (Integer destId : destinationVertices) {
				for (Vertex v : destination2ht.get(destId).getVertices()) {
					if (v.getId() == destId) {
						continue;
					}
					for (Arc arc : v.getArcs()) {
						writerSplittingRatio.println(destId + " " + v.getId() + " " + arc.getId() + " " + Math.log(1.0 / v.getArcs().size()));
					}
				}
			}
			writerSplittingRatio.close();

			for (Arc arc : g.getArcs()) {
				// w and pi potentials over each arc a DAG routes from some source
				Set<Integer> analyzedArcs = new TreeSet<>();
				for (Integer destId : destinationVertices) {
					// Within one destination, an arc reached from several sources gets only one
					// constraint, since a repeated name would clash in AMPL. analyzedArcs collects
					// every reached arc across all destinations.
					Set<Integer> analyzedArcsOfDemand = new TreeSet<>();
					for (Integer sourceId : sourceVertices) {
						for (Integer arcId2 : sourceDest2hts.get(new Pair<Integer>(sourceId, destId)).getSecond()) {
							analyzedArcs.add(arcId2);
							if (!analyzedArcsOfDemand.add(arcId2)) {
								continue;
							}
							Arc arc2 = g.getArcById(arcId2);
							writer.print("subject to dualpotential_" + arc.getId() + "_" + destId + "_" + arcId2 + ":   + w_" + arc.getId() + "_" + arcId2 + " ");
							// No pi exists for the destination itself, so the head term is dropped
							// when arc2 enters the destination.
							if (arc2.getSecondEndPoint().getId() != destId) {
								writer.print(" + pi_" + arc.getId() + "_" + destId + "_" + arc2.getSecondEndPoint().getId() + " ");
							}
							writer.println(" - pi_" + arc.getId() + "_" + destId + "_" + arc2.getFirstEndPoint().getId() + "  >= 0;");
						}
					}
				}

				// alpha >= sum over those arcs of capacity * w
				writer.print("subject to dualVerticesobjective_" + arc.getId() + ": alpha ");
				// When no arc is reached, the constraint reduces to alpha >= 0.
				for (Integer arcId2 : analyzedArcs) {
					writer.print(" - " + g.getArcById(arcId2).getCapacity() + " * w_" + arc.getId() + "_" + arcId2 + " ");
				}
				writer.println(" >= 0;");
			}

			// exp(f + phi) / c is the share of demand (s,t) on the arc, where the source reaches the arc
			for (Arc arc : g.getArcs()) {
				int tail = arc.getFirstEndPoint().getId();
				for (Pair<Integer> demand : setOfDemands) {
					Integer sourceId = demand.getFirst();
					Integer destId = demand.getSecond();
					writer.print("subject to dualdemandpotential_" + arc.getId() + "_" + destId + "_" + sourceId + ":  ");
					// Capacity is a double, so it prints as, for example, 10.0. The pi on the
					// right uses the source as its vertex, so it is declared only when source and
					// destination differ.
					if (sourceDest2hts.get(demand).getSecond().contains(arc.getId())) {
						writer.print(" exp( f_" + sourceId + "_" + destId + "_" + tail + "  + phi_" + destId + "_" + tail + "_" + arc.getId() + " )/" + arc.getCapacity() + " ");
					} else {
						writer.print(" 0 ");
					}
					writer.println(" <= pi_" + arc.getId() + "_" + destId + "_" + sourceId + ";");
				}
			}

			// Bounds are written at the end as named constraints, since the var lines were already
			// printed without them.
			for (String name : nonNegative) {
				writer.println("subject to variablebound_" + name + ": " + name + " >=0;");
			}
			writer.close();

		} catch (Exception e) {
			System.out.println("Error code: " + e.getMessage());
			throw new RuntimeException(e);
		} finally {
			for (PrintWriter openWriter : new PrintWriter[] { writer, writerAmpl, writerSplittingRatio }) {
				if (openWriter != null) {
					openWriter.close();
				}
			}
		}
	}

	/**
	 * Declares the variable in the model and adds it to the display list of the run script; gives
	 * its name.
	 */
	private String declare(PrintWriter writer, StringBuilder display, String name) {
		// Returning the name lets callers declare a variable and add it to nonNegative in one
		// expression. Two names a and b give the display text " a, b", printed as "display a, b;".
		writer.println("var " + name + ";");
		display.append(display.length() == 0 ? " " : ", ").append(name);
		return name;
	}

	private StringBuilder printDisplay(PrintWriter writerAmpl, StringBuilder display) {
		writerAmpl.println("display" + display + ";");
		return new StringBuilder();
	}
}
