/*
 * Four overloads of one generator operation. They differ only in whether they also take a demand
 * estimate map with weight w and an aggregateCongestion flag.
 */
package nordato.signomial;

import java.util.List;
import java.util.Map;

import model.Graph;

import util.Pair;

/**
 * Writes an AMPL signomial program for MOSEK over the routing DAGs in destination2ht, naming its
 * files after graphName.
 */
public interface IMosekFormulationGeneratorAmpl {

	/**
	 * demand2estimate is keyed by (source, destination) pairs like those in setOfDemands;
	 * destination2ht is keyed by destination vertex id.
	 */
	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht, Map<Pair<Integer>, Double> demand2estimate, double w);

	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht, boolean aggregateCongestion);

	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht);

	public void computeOptimalPerformance(String graphName, Graph g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph> destination2ht, Map<Pair<Integer>, Double> demand2estimate, double w,
			boolean aggregateCongestion);
}
