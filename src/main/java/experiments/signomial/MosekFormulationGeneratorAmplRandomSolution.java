/*
 * For each destination in the map, gives each arc of every other vertex in that destination's
 * graph a random positive weight, scales the weights to sum to one, and writes the natural log of
 * each ratio as one text line.
 */
package experiments.signomial;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import model.Arc;
import model.Graph;
import model.Vertex;

public class MosekFormulationGeneratorAmplRandomSolution {
	
	public void writeRandomSolution(Map<Integer, Graph> destination2ht) throws FileNotFoundException, UnsupportedEncodingException {
		List<Integer> destinationVertices = new LinkedList<Integer>(destination2ht.keySet());
		PrintWriter writerSplittingRatio = new PrintWriter("splitting-ratio-formulation-data.txt", "UTF-8");
		for (Integer destId : destinationVertices) {
			for (Vertex v : destination2ht.get(destId).getVertices()) {
				if (v.getId() != destId) {
					double sum = 0;
					Map<Integer, Double> arcId2splittingRatio = new HashMap<Integer, Double>();
					for (Arc arc : v.getArcs()) {
						// 1 - Math.random() lies in (0, 1], so no weight is zero and the log stays
						// finite; e.g. weights 0.2 and 0.6 sum to 0.8, giving ratios 0.25 and 0.75
						// and logs of about -1.386 and -0.288.
						arcId2splittingRatio.put(arc.getId(), 1 - Math.random());
						sum += arcId2splittingRatio.get(arc.getId());
					}
					
					// write the log of each normalized splitting ratio
					for (Arc arc : v.getArcs()) {
						// Line format is destination, vertex, arc, log-ratio, separated by single
						// spaces; the file is opened by name, so each run replaces its contents.
						writerSplittingRatio.println(destId + " " + v.getId() + " " + arc.getId() + " " + Math.log(arcId2splittingRatio.get(arc.getId()) / sum));
					}
				}
			}
		}
		writerSplittingRatio.close();
	}
}
