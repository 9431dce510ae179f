/*
 * Checks that CombinationGenerator lists every k-element combination of 0..n-1, as sorted index
 * arrays, in lexicographic order.
 */
package util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CombinationGeneratorTest {

	private static List<String> all(int n, int k) {
		List<String> combinations = new ArrayList<String>();
		CombinationGenerator generator = new CombinationGenerator(n, k);
		// The first next() comes before any hasNext(), so at least one combination is always
		// collected; when k equals n, hasNext must then be false.
		combinations.add(Arrays.toString(generator.next()));
		while (generator.hasNext()) {
			combinations.add(Arrays.toString(generator.next()));
		}
		return combinations;
	}

	@Test
	public void listsAllCombinationsInLexicographicOrder() {
		assertEquals(Arrays.asList("[0, 1, 2]", "[0, 1, 3]", "[0, 2, 3]", "[1, 2, 3]"), all(4, 3));
		List<String> fiveThree = all(5, 3);
		// 5 choose 3 is 10, and the last of them is [2, 3, 4].
		assertEquals(10, fiveThree.size());
		// the refill after the pivot: [0, 3, 4] is followed by [1, 2, 3]
		assertEquals("[1, 2, 3]", fiveThree.get(fiveThree.indexOf("[0, 3, 4]") + 1));
		assertEquals("[2, 3, 4]", fiveThree.get(9));
	}

	@Test
	public void kEqualToNGivesOneCombination() {
		assertEquals(Arrays.asList("[0, 1, 2]"), all(3, 3));
		assertEquals(Arrays.asList("[0]", "[1]", "[2]"), all(3, 1));
	}
}
