package nordato.signomial;

import java.util.List;
import java.util.Map;

import model.Graph_2;

import util.Pair;

/**
 * Writes an AMPL signomial program for MOSEK over the routing DAGs in destination2ht, naming its
 * files after graphName.
 */
public interface IMosekFormulationGeneratorAmpl {

	public void computeOptimalPerformance(String graphName, Graph_2 g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph_2> destination2ht, Map<Pair<Integer>, Double> demand2estimate, double w);

	public void computeOptimalPerformance(String graphName, Graph_2 g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph_2> destination2ht, boolean aggregateCongestion);

	public void computeOptimalPerformance(String graphName, Graph_2 g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph_2> destination2ht);

	public void computeOptimalPerformance(String graphName, Graph_2 g, List<Pair<Integer>> setOfDemands,
			Map<Integer, Graph_2> destination2ht, Map<Pair<Integer>, Double> demand2estimate, double w,
			boolean aggregateCongestion);
}
