/*
 * Runs the signomial formulation generators and checks the AMPL files they leave in the working
 * directory. Several tests reuse the unprefixed names signomial.run and
 * splitting-ratio-formulation-data.txt, so each test reads back only what its own generator call
 * has just written. checkDeclared is the shared model check. It reads a model file top to bottom
 * and fails when a constraint or the objective uses a variable that no earlier var line declared.
 * Every call gets the same GraphMock, the same Destination2HTMock graphs, demands (0,1) and (0,2),
 * and estimates of 10.
 */
package experiments.signomial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.Graph;
import model.mock.Destination2HTMock;
import model.mock.GraphMock;
import nordato.signomial.MosekFormulationGenerator;
import nordato.signomial.MosekFormulationGeneratorAmplGivenDemand;

import org.junit.Test;

import util.Pair;

public class SignomialFormulationTest {

	/**
	 * Matches a generated variable: a listed prefix at a word start, then an underscore, then
	 * digits and underscores ending in a digit. So "f_0_1_0  + phi_1_0_0" yields both names, and
	 * the lone word alpha also counts.
	 */
	private static final Pattern VARIABLE = Pattern.compile("\\b(pi|w|f|phi|splus|sminus)_[0-9_]*[0-9]|\\balpha\\b");

	private static List<String> lines(String file) throws Exception {
		return Files.readAllLines(Paths.get(file));
	}

	/**
	 * Checks that every variable a constraint or the objective uses is declared, and gives the
	 * declared names.
	 */
	private static Set<String> checkDeclared(String file) throws Exception {
		Set<String> declared = new TreeSet<String>();
		for (String line : lines(file)) {
			// A declaration must read exactly "var name;", because the name is whatever lies
			// between the four-character prefix and the last character.
			if (line.startsWith("var ")) {
				declared.add(line.substring(4, line.length() - 1));
			} else if (line.contains(":")) {
				// Searching from the first colon skips the constraint's own label, such as
				// givendemand0. Because lines are read in order, a variable used before its var
				// line fails even if it is declared later.
				Matcher m = VARIABLE.matcher(line.substring(line.indexOf(':')));
				while (m.find()) {
					assertTrue(m.group() + " in " + line, declared.contains(m.group()));
				}
			}
		}
		return declared;
	}

	@Test
	public void mainWritesModelRunScriptAndRatios() throws Exception {
		MainMosekFormulationGenerator.main(new String[0]);
		Set<String> declared = checkDeclared("formulation2.mod");
		assertTrue(declared.contains("alpha") && declared.contains("phi_0_1_4"));
		assertEquals("model formulation2.mod", lines("signomial.run").get(0));
		// vertex 1 splits over two arcs towards 0, vertex 2 has one
		List<String> ratios = lines("splitting-ratio-formulation-data.txt");
		// Rows are destination, vertex, arc and the log of that arc's share. An even split gives
		// log(0.5), a single arc gives 0.0, and there are three rows per destination.
		assertTrue(ratios.contains("0 1 4 " + Math.log(0.5)));
		assertTrue(ratios.contains("0 2 3 0.0"));
		assertEquals(9, ratios.size());
	}

	private static List<Pair<Integer>> demands() {
		return Arrays.asList(new Pair<Integer>(0, 1), new Pair<Integer>(0, 2));
	}

	private static Map<Pair<Integer>, Double> estimates() {
		Map<Pair<Integer>, Double> estimates = new HashMap<Pair<Integer>, Double>();
		for (Pair<Integer> demand : demands()) {
			estimates.put(demand, 10.0);
		}
		return estimates;
	}

	@Test
	public void givenDemandWritesItsOwnFiles() throws Exception {
		// The prefix names this call's files, tri-formulation.mod and
		// tri-splitting-ratio-formulation-data.txt. The estimate 10 and the final 2 show up below
		// as the coefficients 5.0 and 20.0, that is 10/2 and 10*2.
		new MosekFormulationGeneratorAmplGivenDemand().computeOptimalPerformance("tri", new GraphMock(), demands(),
				new Destination2HTMock().getDestination2ht(), estimates(), 2);
		Set<String> declared = checkDeclared("tri-formulation.mod");
		assertTrue(declared.contains("splus_0_0_1"));
		// The run script keeps its unprefixed name, but its first line loads the prefixed model.
		assertEquals("model tri-formulation.mod", lines("signomial.run").get(0));
		assertTrue(lines("tri-formulation.mod").contains(
				"subject to givendemand0:   + sminus_0_0_1*5.0  - splus_0_0_1*20.0  + sminus_0_0_2*5.0  - splus_0_0_2*20.0  >= 0;"));
		assertTrue(new File("tri-splitting-ratio-formulation-data.txt").exists());
	}

	@Test
	public void failedGenerationIsThrown() {
		try {
			// no folder to write into
			new MosekFormulationGeneratorAmplGivenDemand().computeOptimalPerformance("no-such-folder/tri", new GraphMock(),
					demands(), new Destination2HTMock().getDestination2ht(), estimates(), 2);
			// fail() throws AssertionError, an Error rather than a RuntimeException, so it escapes
			// the catch below and a call that returns normally fails the test.
			fail();
		} catch (RuntimeException e) {
		}
		try {
			// no routing DAG towards vertex 3
			new MosekFormulationGenerator().computeOptimalPerformance(new GraphMock(),
					Arrays.asList(new Pair<Integer>(0, 3)), new Destination2HTMock().getDestination2ht());
			fail();
		} catch (RuntimeException e) {
		}
	}

	@Test
	public void aggregateCongestionKeepsEvenArcsOnly() throws Exception {
		// The extra true turns on aggregated congestion, which the loop below expects to keep only
		// even-numbered arcs.
		new MosekFormulationGeneratorAmplGivenDemand().computeOptimalPerformance("agg", new GraphMock(), demands(),
				new Destination2HTMock().getDestination2ht(), estimates(), 2, true);
		Set<String> declared = checkDeclared("agg-formulation.mod");
		assertFalse(declared.isEmpty());
		for (String name : declared) {
			String[] ids = name.split("_");
			// the arc of pi, w, splus and sminus, and w's second arc
			if (!ids[0].equals("f") && !ids[0].equals("phi") && !ids[0].equals("alpha")) {
				assertEquals(name, 0, Integer.parseInt(ids[1]) % 2);
			}
			if (ids[0].equals("w")) {
				assertEquals(name, 0, Integer.parseInt(ids[2]) % 2);
			}
		}
		// the reversed arc 1 (1->0) of arc 0 carries demand (0,1)'s flow back into arc 0's share
		assertTrue(lines("agg-formulation.mod").contains(
				"subject to dualdemandpotential_0_1_0:   exp( f_0_1_0  + phi_1_0_0 )/10.0  + 0  <= pi_0_1_0  + splus_0_0_1  - sminus_0_0_1;"));
	}

	@Test
	public void buildHTSAndBuildSEOnDestinationGraph() {
		MosekFormulationGeneratorAmplGivenDemand generator = new MosekFormulationGeneratorAmplGivenDemand();
		Graph g = new GraphMock();
		Graph ht0 = new Destination2HTMock().getDestination2ht().get(0);
		Pair<Set<Integer>> hts = generator.buildHTS(1, ht0);
		// assertEquals compares through Set.equals, so any Set implementation with the same
		// members passes.
		assertEquals(new TreeSet<Integer>(Arrays.asList(0, 1, 2)), hts.getFirst());
		assertEquals(new TreeSet<Integer>(Arrays.asList(1, 3, 4)), hts.getSecond());
		assertEquals(new TreeSet<Integer>(Arrays.asList(0, 2)), generator.buildHTS(2, ht0).getFirst());

		Set<Integer> sources = new TreeSet<Integer>(Arrays.asList(1, 2));
		assertEquals(sources, generator.buildSE(3, ht0, sources, g));
		assertEquals(new TreeSet<Integer>(Arrays.asList(1)), generator.buildSE(4, ht0, sources, g));
		// arc 0 (0->1) is not in the DAG towards 0
		assertTrue(generator.buildSE(0, ht0, sources, g).isEmpty());
	}

	@Test
	public void randomSolutionNormalizesEachVertex() throws Exception {
		new MosekFormulationGeneratorAmplRandomSolution().writeRandomSolution(new Destination2HTMock().getDestination2ht());
		Map<String, Double> vertex2sum = new HashMap<String, Double>();
		List<String> rows = new ArrayList<String>();
		for (String line : lines("splitting-ratio-formulation-data.txt")) {
			String[] fields = line.split(" ");
			rows.add(fields[0] + " " + fields[1] + " " + fields[2]);
			String vertex = fields[0] + " " + fields[1];
			Double sum = vertex2sum.get(vertex);
			// The file holds log shares, so exp turns them back into shares before they are summed
			// per destination and vertex; each sum must be 1 within 1e-9.
			vertex2sum.put(vertex, (sum == null ? 0 : sum) + Math.exp(Double.parseDouble(fields[3])));
		}
		// This is compared as a list, so row order is checked too: by destination, then vertex,
		// then arc.
		assertEquals(Arrays.asList("0 1 1", "0 1 4", "0 2 3", "1 0 0", "1 0 2", "1 2 5", "2 0 0", "2 0 2", "2 1 4"), rows);
		for (Double sum : vertex2sum.values()) {
			assertEquals(1.0, sum, 1e-9);
		}
	}
}
