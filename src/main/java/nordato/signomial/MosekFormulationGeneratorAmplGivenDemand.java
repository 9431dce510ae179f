/*
 * Generates an AMPL model that minimises a congestion variable alpha over the demand list. It
 * writes variable declarations, the objective and the constraints to graphName-formulation.mod, a
 * run script with display commands to signomial.run, and uniform log splitting ratios to a data
 * file. The long computeOptimalPerformance makes several passes over the arcs of g, the
 * destination graphs and the demands. buildHTS supplies the vertices and arcs reachable from a
 * source, and these decide which f, phi, w and dual rows exist. The index maps filled while
 * declaring variables are fields that later constraint passes test for presence, so declaration
 * must come first. When aggregateCongestion is set, odd arc ids are skipped and folded onto the
 * even id below them.
 */
package nordato.signomial;

import gurobi.GRBVar;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import model.Arc;
import model.Graph;
import model.Vertex;

import util.Pair;
import util.Triplet;

public class MosekFormulationGeneratorAmplGivenDemand implements IMosekFormulationGeneratorAmpl {

	/**
	 * Double.MIN_VALUE is the smallest positive double, not the most negative one, so getOpt
	 * returns that tiny positive value until setMax is called.
	 */
	private double max = Double.MIN_VALUE;
	private Integer mostCongestedIdArc = null;
	Map<Integer, Map<Pair<Integer>, Pair<String>>> arc2demand2nameAndValue;
	Map<Integer, Map<Pair<Integer>, Double>> arc2demand2fraction;

	/**
	 * Holds one index per arc, destination and non-destination vertex of the optimal destination
	 * graph, one for each declared pi variable; its key sets drive the pi bound rows.
	 */
	private Map<Integer, Map<Integer, Map<Integer, Integer>>> pi_edge2vertex2vertex2index;
	private Map<Integer, Map<Integer, Map<Integer, GRBVar>>> splus_edge2vertex2vertex2var;
	private Map<Integer, Map<Integer, Map<Integer, GRBVar>>> sminus_edge2vertex2vertex2var;

	/**
	 * Holds one index per kept arc paired with each arc of any optimal destination graph; its keys
	 * drive the w bound rows.
	 */
	private Map<Integer, Map<Integer, Integer>> w_edge2edge2index;
	/**
	 * Holds one index per demand and per vertex reachable from its source; dualdemandpotential
	 * writes an exp term only when the arc's tail has an entry here.
	 */
	private Map<Pair<Integer>, Map<Integer, Integer>> f_demand2vertex2index;
	private Map<Pair<Integer>, Map<Integer, Integer>> y_demand2vertex2index;
	private Map<Pair<Integer>, Map<Integer, Integer>> g_demand2edge2index;

	/**
	 * Holds one index per destination, vertex of its graph and outgoing arc; it is also checked
	 * for presence in dualdemandpotential.
	 */
	private Map<Integer, Map<Integer, Map<Integer, Integer>>> phi_destination2vertex2edge2index;

	private SignomialSolution currentSolution = new SignomialSolution();
	private Integer alphaIndex;

	@Override
	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht, Map<Pair<Integer>, Double> demand2estimate, double w) {
		// Uses destination2ht as the optimal graphs too, with aggregation turned off.
		computeOptimalPerformance(graphName, g, setOfDemands, destination2ht, demand2estimate, destination2ht, w,
				false);
	}

	@Override
	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht, boolean aggregateCongestion) {
	}

	@Override
	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht) {
	}

	/**
	 * Writes the AMPL model to graphName-formulation.mod, a run script to signomial.run and
	 * initial log splitting ratios to a data file. Any exception is printed and thrown again as a
	 * RuntimeException; the files are closed either way.
	 */
	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht, Map<Pair<Integer>, Double> demand2estimate,
			Map<Integer, Graph> destination2htOptimal, double w, boolean aggregateCongestion) {
		// The writers are declared outside the try so that finally can close whichever ones were
		// opened before a failure.
		PrintWriter writer = null, writerAmpl = null, writerSplittingRatio = null;
		try {
			writer = new PrintWriter(graphName + "-formulation.mod", "UTF-8");

			writer.println("option auxfiles rc;");
			
			writerAmpl = new PrintWriter("signomial.run", "UTF-8");
			writerAmpl.println("model " + graphName + "-formulation.mod");
			writerAmpl.println("option solver mosek;");
			
			// Passes three MOSEK interior-point tolerances, each 0.1, through AMPL's
			// mosek_options.
			writerAmpl.println("option mosek_options 'MSK_DPAR_INTPNT_NL_TOL_MU_RED = 0.1  MSK_DPAR_INTPNT_NL_TOL_PFEAS = 0.1 MSK_DPAR_INTPNT_NL_TOL_REL_GAP = 0.1';");
			writerAmpl.println("solve;");

			// The TreeSets keep destinations and sources sorted and unique, so declarations and
			// rows come out in the same order for a given demand list.
			Set<Integer> destinationVertices = new TreeSet<>();
			Set<Integer> sourceVertices = new TreeSet<>();
			for (Pair<Integer> demand : setOfDemands) {
				destinationVertices.add(demand.getSecond());
				sourceVertices.add(demand.getFirst());
			}

			// A single counter numbers the pi, w, f and phi variables in declaration order,
			// starting at 1; alpha takes the value after them.
			int indexCounter = 1;

			List<Integer> blx = new LinkedList<>();

			//pi
			pi_edge2vertex2vertex2index = new HashMap<>();
			writerAmpl.print("display ");
			boolean first = true;
			for (Arc arc : g.getArcs()) {
				// With aggregation, only even arc ids get pi, w, splus, sminus and rows. Each odd
				// id is paired with the even id below it, as the 2*(arcId2/2) rounding further
				// down shows.
				if (aggregateCongestion && arc.getId() % 2 == 1) {
					continue;
				}
				Map<Integer, Map<Integer, Integer>> vertex2vertex2index = new HashMap<>();
				pi_edge2vertex2vertex2index.put(arc.getId(), vertex2vertex2index);
				for (Integer destId : destinationVertices) {
					Map<Integer, Integer> vertex2index = new HashMap<>();
					vertex2vertex2index.put(destId, vertex2index);
					// Every vertex of the optimal graph except the destination gets a pi. The
					// destination's potential is never declared, so dualpotential drops that term.
					for (Vertex j : destination2htOptimal.get(destId).getVertices()) {
						if (destId == j.getId()) {
							continue;
						}
						
						vertex2index.put(j.getId(), indexCounter++);
						blx.add(Integer.MIN_VALUE);
						writer.println("var pi_" + arc.getId() + "_" + destId + "_" + j.getId()+";");
						// The first flag keeps a leading comma out of the list that follows
						// "display".
						if (!first) {
							writerAmpl.print(",");
						} else {
							first = false;
						}
						writerAmpl.print(" pi_" + arc.getId() + "_" + destId + "_" + j.getId());
					}
				}
			}
			writerAmpl.println(";");
			
			
			w_edge2edge2index = new HashMap<>();
			writerAmpl.print("display ");
			first = true;
			for (Arc arc : g.getArcs()) {
				if (aggregateCongestion && arc.getId() % 2 == 1) {
					continue;
				}
				Map<Integer, Integer> edge2index = new HashMap<>();
				w_edge2edge2index.put(arc.getId(), edge2index);
				// getAllArcs merges arcs shared by several destination graphs, so each (arc, arc2)
				// pair is declared once.
				for (Arc arc2 : getAllArcs(destination2htOptimal)) {
					if (aggregateCongestion && arc2.getId() % 2 == 1) {
						continue;
					}
					edge2index.put(arc2.getId(), indexCounter++);
					blx.add(Integer.MIN_VALUE);
					writer.println("var w_" + arc.getId() + "_" + arc2.getId()+";");
					if (!first) {
						writerAmpl.print(",");
					} else {
						first = false;
					}
					writerAmpl.print(" w_" + arc.getId() + "_" + arc2.getId());
				}
			}
			writerAmpl.println(";");		
			writerAmpl.print("display alpha;");
			writerAmpl.print("display ");

			f_demand2vertex2index = new HashMap<>();
			y_demand2vertex2index = new HashMap<>();
			g_demand2edge2index = new HashMap<>();
			first = true;
			for (Pair<Integer> demand : setOfDemands) {
				Map<Integer, Integer> vertex2index = new HashMap<>();
				f_demand2vertex2index.put(demand, vertex2index);
				// Only vertices reachable from the source in its destination's graph get an f
				// variable. These include the source and the destination whenever it is reached.
				Pair<Set<Integer>> hts = buildHTS(demand.getFirst(), destination2ht.get(demand.getSecond()));
				for (Integer idVertex : hts.getFirst()) {
						vertex2index.put(idVertex, indexCounter++);
						blx.add(Integer.MIN_VALUE);
						blx.add(Integer.MIN_VALUE);
						writer.println("var f_" + demand.getFirst() + "_" + demand.getSecond() + "_" + idVertex+";");
						if (!first) {
							writerAmpl.print(",");
						} else {
							first = false;
						}
						writerAmpl.print(" f_" + demand.getFirst() + "_" + demand.getSecond() + "_" + idVertex);
				}
			}
			writerAmpl.println(";");
			writerAmpl.print("display ");
			first = true;
			
			phi_destination2vertex2edge2index = new HashMap<>();
			for (Integer destId : destinationVertices) {
				Map<Integer, Map<Integer, Integer>> vertex2edge2index = new HashMap<>();
				phi_destination2vertex2edge2index.put(destId, vertex2edge2index);
				// Every vertex of the destination graph gets one phi per outgoing arc.
				for (Vertex v : destination2ht.get(destId).getVertices()) {
					Map<Integer, Integer> edge2index = new HashMap<>();
					vertex2edge2index.put(v.getId(), edge2index);
					for (Arc arc : v.getArcs()) {
						edge2index.put(arc.getId(), indexCounter++);
						blx.add(Integer.MIN_VALUE);
						writer.println("var phi_" + destId + "_" + v.getId() + "_" + arc.getId() +";");
						if (!first) {
							writerAmpl.print(",");
						} else {
							first = false;
						}
						writerAmpl.print(" phi_" + destId + "_" + v.getId() + "_" + arc.getId());
					}
				}
			}
			writerAmpl.println(";");

			splus_edge2vertex2vertex2var = new HashMap<>();
			sminus_edge2vertex2vertex2var = new HashMap<>();
			first = true;
			for (Arc arc : g.getArcs()) {
				if (aggregateCongestion && arc.getId() % 2 == 1) {
					continue;
				}
				Map<Integer, Map<Integer, GRBVar>> vertex2vertex2var = new HashMap<>();
				splus_edge2vertex2vertex2var.put(arc.getId(), vertex2vertex2var);
				Map<Integer, Map<Integer, GRBVar>> sminusVertex2vertex2var = new HashMap<>();
				sminus_edge2vertex2vertex2var.put(arc.getId(), sminusVertex2vertex2var);

				for (Pair<Integer> demand : setOfDemands) {
					// The inner maps are keyed by source and created once per source; later
					// demands with the same source reuse them.
					Map<Integer, GRBVar> vertex2var = vertex2vertex2var.get(demand.getFirst());
					Map<Integer, GRBVar> sminusVertex2var = sminusVertex2vertex2var.get(demand.getFirst());
					if (vertex2var == null) {
						vertex2var = new HashMap<>();
						vertex2vertex2var.put(demand.getFirst(), vertex2var);

						sminusVertex2var = new HashMap<>();
						sminusVertex2vertex2var.put(demand.getFirst(), sminusVertex2var);
					}

					writer.println("var splus_" + arc.getId() + "_" + demand.getFirst() + "_" + demand.getSecond()+";");
					writer.println("var sminus_" + arc.getId() + "_" + demand.getFirst() + "_" + demand.getSecond()+";");
				}
			}
			// The run script ends here; everything after this line goes only to the model file.
			writerAmpl.close();

			alphaIndex = indexCounter++;
			writer.println("var alpha;");
			blx.add(0);

			writer.println("minimize congestion: alpha;");

			int indexConstraint = 1;
			for (Pair<Integer> demand : setOfDemands) {
				
				Pair<Set<Integer>> hts = buildHTS(demand.getFirst(), destination2ht.get(demand.getSecond()));
				for (Integer vertexId : hts.getFirst()) {

					// The destination gets no row. The source row reduces to f >= 0. Any other
					// vertex gets f >= log of the sum of exp(phi + f of the tail), so exp(f_v) is
					// at least the sum of exp(f_u)·exp(phi) over its in-arcs.
					if (!vertexId.equals(demand.getSecond())) { // non-negative constraints (i,t not in T)
						writer.print("subject to flow_constraint_" + demand.getFirst() + "_" + demand.getSecond() + "_"
								+ vertexId + ": " + "f_" + demand.getFirst() + "_" + demand.getSecond() + "_"
								+ vertexId);

						if (!vertexId.equals(demand.getFirst())) { // non-source vertices
							writer.print(" - log ( ");
							// Incoming arcs are taken as the reversed counterparts of v's arcs in
							// g. A term is kept only when that arc is among the arcs reachable
							// from the source, so arcs outside the destination graph drop out.
							for (Arc arc :g.getVertexById(vertexId).getArcs()){
								Arc incomingArcAtV = g.getReversedArc(arc.getId());
							
								if (hts.getSecond().contains(incomingArcAtV.getId())) {
									writer.print(" + exp ( ");
									// For demand (1,5) and an in-arc 7 whose tail is vertex 2,
									// this prints exp ( phi_5_2_7+ f_1_5_2).
									writer.print(
											"phi_" + demand.getSecond() + "_" + incomingArcAtV.getFirstEndPoint().getId() + "_"
													+ incomingArcAtV.getId() + "+" + " f_" + demand.getFirst() + "_" + demand.getSecond() + "_"
													+ incomingArcAtV.getFirstEndPoint().getId() + ")");
								}
							}
							
							writer.print(" )");
						}
					
						writer.println("  >= 0; ");
						indexConstraint++;
					}

				}
			}
			
			// Each line reads "destination vertex arc log(1/outdegree)". A vertex with 4 outgoing
			// arcs gets log(0.25) ≈ -1.386 on each, so the exp of its phi values sums to 1. The
			// destination is skipped.
			writerSplittingRatio = new PrintWriter(graphName + "-splitting-ratio-formulation-data.txt", "UTF-8");
			 for (Integer destId : destinationVertices) {
				 for (Vertex v : destination2ht.get(destId).getVertices()) {
						if (v.getId() == destId) { // no need to route traffic out of destination vertex
							continue;
						}
						 for (Arc arc : v.getArcs()) {
							 writerSplittingRatio.println(destId+ " " + v.getId() + " " + arc.getId() + " " + Math.log(1.0/v.getArcs().size()));
						 }
						 indexConstraint++;
				 }
			 }
			 writerSplittingRatio.close();
			
			// Maps each kept arc to every arc reachable from any source in any optimal destination
			// graph; the alpha rows below read these sets.
			Map<Integer, Set<Integer>> arcId2arcId = new HashMap<>();
			
			for (Arc arc : g.getArcs()) {
				if (aggregateCongestion && arc.getId() % 2 == 1) {
					continue;
				}

				Map<Integer, Set<Integer>> destinationId2ArcId = new HashMap<>();
				Set<Integer> analyzedArcs = new TreeSet<>();
				arcId2arcId.put(arc.getId(), analyzedArcs);
				for (Integer destId : destinationVertices) {
					Set<Integer> analyzedArcsOfDemand = new TreeSet<>();
					// Every source is paired with every destination here, not only the sources
					// whose demands end at that destination.
					for (Integer sourceId : sourceVertices) {
						
						for (Integer arcId2 : buildHTS(sourceId, destination2htOptimal.get(destId)).getSecond()) {
							analyzedArcs.add(arcId2);	
							
							// analyzedArcsOfDemand is reset per destination, so one dualpotential
							// row exists per (arc, destination, arc2) even when several sources
							// reach arc2.
							if (analyzedArcsOfDemand.contains(arcId2)) {
								continue;
							}
							analyzedArcsOfDemand.add(arcId2);
							
							writer.print("subject to dualpotential_" + arc.getId() + "_" + destId + "_" + arcId2 + ":  ");
							
							if (aggregateCongestion) {
								// The aggregated w uses the even id: arcId2 7 and arcId2 6 both
								// map to w_arc_6.
								writer.print(" + w_" + arc.getId() + "_" + 2*(arcId2/2)+ " ");
							} else {
								writer.print(" + w_" + arc.getId() + "_" + arcId2 + " ");
							}
							Arc arc2 = g.getArcById(arcId2);
							// The head term is left out when the head is the destination, since no
							// pi exists for it. The row reads w + pi(head) - pi(tail) >= 0.
							if (arc2.getSecondEndPoint().getId() != destId) {
								writer.print(" + pi_" + arc.getId() + "_" + destId + "_" + arc2.getSecondEndPoint().getId()+ " ");
							}							
							
							writer.print(" - pi_" + arc.getId() + "_" + destId + "_" + arc2.getFirstEndPoint().getId()+ " ");
				
							
							writer.println(" >= 0;");
						
						}
						
						
					}

				}

			}
			
			
			
			for (Arc arc : g.getArcs()) {
				if (aggregateCongestion && arc.getId() % 2 == 1) {
					continue;
				}

				// The row is alpha >= sum of capacity(arc2) * w_arc_arc2 over the collected arcs.
				// For example, capacities 10 and 20 give alpha - 10.0 * w_e_a - 20.0 * w_e_b >= 0.
				writer.print("subject to dualVerticesobjective_" + arc.getId() + ": alpha ");
			
				for (Integer arcId2 : arcId2arcId.get(arc.getId())) {
					// Odd arc2 ids are skipped under aggregation because w was declared only for
					// even ids.
					if (aggregateCongestion && arcId2 % 2 == 1) {
						continue;
					}
					
					Arc arc2 = g.getArcById(arcId2);
					writer.print(" - " + arc2.getCapacity() + " * w_" + arc.getId() + "_" + arc2.getId()+  " ");
					indexConstraint++;
				}
				writer.println(" >= 0;");
			}
	
			
			// A triplet (arc, destination, source) is recorded for each kept arc and every demand,
			// so the later contains checks hold for exactly those pairs.
			Set<Triplet<Integer, Integer>> setOfTriplet = new TreeSet<Triplet<Integer,Integer>>();
			
			for (Arc arc : g.getArcs()) {
				if (aggregateCongestion && arc.getId() % 2 == 1) {
					continue;
				}

				Map<Integer, Map<Integer, Integer>> destination2source2index = new HashMap<>();
				for (Pair<Integer> demand : setOfDemands) {
					Map<Integer, Integer> source2index = new HashMap<>();
					
					Integer destId = demand.getSecond();
					Integer sourceId = demand.getFirst();
					destination2source2index.put(destId, source2index);
					
					writer.print("subject to dualdemandpotential_" + arc.getId() + "_" + destId + "_" + sourceId + ":  ");
					// The exp term is written only if the arc's tail has an f for this demand and
					// a phi for this destination and arc; otherwise a literal 0 keeps the row well
					// formed. The term is divided by the arc's capacity.
					if (!(f_demand2vertex2index.get(demand).get(arc.getFirstEndPoint().getId())==null) && !(phi_destination2vertex2edge2index.get(destId).get(arc.getFirstEndPoint().getId())==null) && !(phi_destination2vertex2edge2index.get(destId).get(arc.getFirstEndPoint().getId()).get(arc.getId())==null)) {
						writer.print(" exp( f_" + sourceId + "_" + destId + "_" + arc.getFirstEndPoint().getId()+ " ");
						writer.print(" + phi_" + destId + "_" + arc.getFirstEndPoint().getId() + "_" + arc.getId() + " )");
						writer.print("/" + arc.getCapacity() + " ");
					} else {
						writer.print(" 0 ");
					}
					if (aggregateCongestion) {
						
						// Under aggregation, the opposite direction's term is added from the head
						// through the reversed arc. It is divided by this arc's capacity, so both
						// directions share the even arc's row.
						Arc reversedArc = g.getReversedArc(arc.getId());
						if (!(f_demand2vertex2index.get(demand).get(arc.getSecondEndPoint().getId())==null) && !(phi_destination2vertex2edge2index.get(destId).get(arc.getSecondEndPoint().getId())==null) && !(phi_destination2vertex2edge2index.get(destId).get(arc.getSecondEndPoint().getId()).get(reversedArc.getId())==null)) {
							writer.print(" + exp( f_" + sourceId + "_" + destId + "_" + arc.getSecondEndPoint().getId()+ " ");
							writer.print(" + phi_" + destId + "_" + arc.getSecondEndPoint().getId() + "_" + reversedArc.getId() + " )");
							writer.print("/" + arc.getCapacity() + " ");
						} else {
							writer.print(" + 0 ");
						}
					}
					
					// The right side is the pi indexed by the source vertex, plus splus minus
					// sminus.
					writer.print(" <= pi_" + arc.getId() + "_" + destId + "_" + sourceId+ " ");
					writer.print(" + splus_" + arc.getId() + "_" + sourceId + "_" + destId+ " ");
					writer.println(" - sminus_" + arc.getId() + "_" + sourceId + "_" + destId + ";");
					
					setOfTriplet.add(new Triplet<Integer,Integer>(arc.getId(),destId,sourceId));
					
					indexConstraint++;
				}
			}
			
			for (Arc arcE : g.getArcs()) {
				if (aggregateCongestion && arcE.getId() % 2 == 1) {
					continue;
				}

				writer.print("subject to givendemand" + arcE.getId() + ":  ");
				
				for (Pair<Integer> demand : setOfDemands) {
					Integer sourceId = demand.getFirst();
					Integer destId = demand.getSecond();
					
					if (setOfTriplet.contains(new Triplet<>(arcE.getId(), destId, sourceId))) {
						// Each demand contributes sminus·estimate/w - splus·estimate·w. With
						// estimate 10 and w 2 this gives sminus*5.0 and splus*20.0. A missing
						// estimate unboxes null and throws NullPointerException, and w = 0 prints
						// Infinity.
						writer.print(" + sminus_" + arcE.getId() + "_" + sourceId + "_" + destId + "*" + (demand2estimate.get(demand)/w) + " ");
						 writer.print(" - splus_" + arcE.getId() + "_" + sourceId + "_" + destId + "*" + (demand2estimate.get(demand)*w) + " ");
					}
				}


				writer.println(" >= 0;");
		}
		
			
			// Bounds are read from the pi key sets, which hold no odd arcs under aggregation
			// because declaration skipped them.
			for (Integer arcId : pi_edge2vertex2vertex2index.keySet()) {
				if (aggregateCongestion && arcId % 2 == 1) {
					continue;
				}
				for (Integer destId : pi_edge2vertex2vertex2index.get(arcId).keySet()) {
				for (Integer vertexId : pi_edge2vertex2vertex2index.get(arcId).get(destId).keySet()) {
						writer.println(
								"subject to variablebound_pi_" + arcId + "_" + destId + "_" + vertexId + ": " + "pi_"	+ arcId + "_" + destId+ "_" + vertexId + " >=0;");
				}
				}
			}
			
			for (Integer arcId : w_edge2edge2index.keySet()) {
				if (aggregateCongestion && arcId % 2 == 1) {
					continue;
				}
				// Odd inner keys are skipped under aggregation, matching the rows that use w.
				for (Integer arcId2 : w_edge2edge2index.get(arcId).keySet()) {
					if (aggregateCongestion && arcId2 % 2 == 1) {
						continue;
					}
					writer.println(
							"subject to variablebound_w_" + arcId + "_" + arcId2 + ": " + "w_"	+ arcId + "_" + arcId2 + " >=0;");
				}
					
		}
			
			for (Arc arc : g.getArcs()) {
				if (aggregateCongestion && arc.getId() % 2 == 1) {
					continue;
				}
				
				for (Pair<Integer> demand : setOfDemands) {
					
					// splus and sminus bounds are written only for recorded triplets.
					if (setOfTriplet.contains(new Triplet<Integer, Integer>(arc.getId(), demand.getSecond(), demand.getFirst()))) {
					writer.println(
							"subject to variablebound_splus_" + arc.getId() + "_" + demand.getFirst() + "_" + demand.getSecond() + ": " + "splus_"	+ arc.getId() + "_" + demand.getFirst() + "_" + demand.getSecond() + " >=0;");
					writer.println(
							"subject to variablebound_sminus_" + arc.getId() + "_" + demand.getFirst() + "_" + demand.getSecond() + ": " + "sminus_"	+ arc.getId() + "_" + demand.getFirst() + "_" + demand.getSecond() + " >=0;");
				}
			}
		}

			writer.close();

		} catch (Exception e) {
			// The message is printed and the exception is wrapped, so callers see an unchecked
			// exception.
			System.out.println("Error code: " + e.getMessage());
			throw new RuntimeException(e);
		} finally {
			// Closing an already closed PrintWriter has no effect, so the earlier close calls do
			// no harm here.
			for (PrintWriter openWriter : new PrintWriter[] { writer, writerAmpl, writerSplittingRatio }) {
				if (openWriter != null) {
					openWriter.close();
				}
			}
		}
		
	}

	/**
	 * Returns the sorted, duplicate-free sources of the demands that end at destId; the set is
	 * empty if none do.
	 */
	private Set<Integer> getSourcesToDestination(List<Pair<Integer>> setOfDemands, Integer destId) {
		Set<Integer> sources = new TreeSet<>();
		for (Pair<Integer> demand : setOfDemands) {
			if (demand.getSecond().equals(destId)) {
				sources.add(demand.getFirst());
			}
		}
		return sources;
	}

	/**
	 * A TreeSet needs Arc to be comparable. Arcs equal under compareTo collapse into one, and
	 * iteration follows their natural order.
	 */
	private Set<Arc> getAllArcs(Map<Integer, Graph> destination2ht) {
		Set<Arc> arcs = new TreeSet<>();
		for (Integer destination : destination2ht.keySet()) {
			for (Arc arc : destination2ht.get(destination).getArcs()) {
				arcs.add(arc);
			}
		}
		return arcs;
	}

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

	public Map<Integer, Map<Pair<Integer>, Double>> getArc2demand2fraction() {
		return arc2demand2fraction;
	}

	public void setArc2demand2fraction(Map<Integer, Map<Pair<Integer>, Double>> arc2demand2fraction) {
		this.arc2demand2fraction = arc2demand2fraction;
	}

	public Map<Integer, Map<Pair<Integer>, Pair<String>>> getArc2demand2nameAndValue() {
		return arc2demand2nameAndValue;
	}

	public void setArc2demand2nameAndValue(Map<Integer, Map<Pair<Integer>, Pair<String>>> arc2demand2nameAndValue) {
		this.arc2demand2nameAndValue = arc2demand2nameAndValue;
	}

	/**
	 * Walks upstream from arcId through ht breadth-first and returns each given source that is the
	 * tail of a visited arc; an arc not in ht yields an empty set. With ht arcs s→u and u→t,
	 * sources {s} and a start at u→t, the walk reaches s→u and returns {s}.
	 */
	public Set<Integer> buildSE(Integer arcId, Graph ht, Set<Integer> sources, Graph g) {
		Set<Integer> selectedSources = new TreeSet<>();
		Arc arc = ht.getArcById(arcId);
		if (arc == null) {
			return selectedSources;
		}
		Set<Integer> analyzed = new TreeSet<>();
		List<Arc> queue = new LinkedList<>();
		Set<Integer> queued = new TreeSet<>();
		queue.add(arc);
		queued.add(arc.getId());

		while (!queue.isEmpty()) {
			Arc next = queue.remove(0);
			if (analyzed.contains(next.getId())) {
				continue;
			}
			analyzed.add(next.getId());
			if (sources.contains(next.getFirstEndPoint().getId())) {
				selectedSources.add(next.getFirstEndPoint().getId());
			}
			Vertex from = next.getFirstEndPoint();
			// The tail's arcs are read from g; each reversed arc, taken as entering the tail, is
			// queued only if ht contains it.
			Vertex fromTemp = g.getVertexById(from.getId());
			for (Arc fromArc : fromTemp.getArcs()) {
				Arc incomingFromArc = g.getReversedArc(fromArc.getId());
				// The queued set stops an arc from being queued twice, and analyzed guards against
				// reprocessing.
				if (ht.getArcs().contains(incomingFromArc) && !queued.contains(incomingFromArc.getId())) {
					queue.add(incomingFromArc);
					queued.add(incomingFromArc.getId());
				}
			}
		}
		return selectedSources;
	}

	/**
	 * Does a breadth-first walk over outgoing arcs of ht from sourceId. It returns the ids of the
	 * reached vertices, including the source, and of every arc leaving them; arcs 1→2, 2→3 and 4→3
	 * from 1 give ({1,2,3}, the arcs 1→2 and 2→3).
	 */
	public Pair<Set<Integer>> buildHTS(Integer sourceId, Graph ht) {
		Vertex v = ht.getVertexById(sourceId);
		Set<Integer> analyzed = new TreeSet<>();
		Set<Integer> arcs = new TreeSet<>();
		List<Vertex> queue = new LinkedList<>();
			Set<Integer> queued = new TreeSet<>();
			queue.add(v);
			queued.add(v.getId());
			while (!queue.isEmpty()) {
				Vertex next = queue.remove(0);
			if (analyzed.contains(next.getId())) {
				continue;
			}
			analyzed.add(next.getId());
			for (Arc toArc : next.getArcs()) {
				arcs.add(toArc.getId());
				// Vertices are queued by id, so each is queued once, while arcs into already
				// queued vertices are still recorded above.
				if (!queued.contains(toArc.getSecondEndPoint().getId())) {
					queue.add(toArc.getSecondEndPoint());
					queued.add(toArc.getSecondEndPoint().getId());
				}
			}
		}
		
		return new Pair<>(analyzed, arcs);
	}

	@Override
	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht, Map<Pair<Integer>, Double> demand2estimate, double w,
			boolean aggregateCongestion) {
		// Forwards with destination2ht doubling as the optimal graphs and keeps the given
		// aggregation flag.
		computeOptimalPerformance(graphName, g, setOfDemands, destination2ht, demand2estimate, destination2ht, w,
				aggregateCongestion);
	}

}
