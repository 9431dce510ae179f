package util;

/**
 * Generates all k-element combinations of the indices 0..n-1 in lexicographic order.
 * The same array instance is returned by every call to {@link #next()}.
 */
public class CombinationGenerator {
	private int[] elements;
	private int n;
	private int k;
	private int pointerIndex;
	private boolean hasNext;
	private boolean first;
	
	public CombinationGenerator(int n, int k) {
		this.n = n;
		this.k = k;
		this.pointerIndex = k-1;
		this.elements = new int[k];
		this.hasNext = true;
		this.first = true;

		for(int i = 0;i<k;i++) {
			this.elements[i] = i;
		}
	}
	
	public int[] next() {
		if(!this.first) {
			
			// find the rightmost position that has not yet reached its maximum value
			int i = 0;
			// Position j can hold at most n-k+j. Callers must check hasNext first, or this walks
			// past index 0.
			while(this.elements[this.pointerIndex - i] == n-i-1) {
				i++;
			}
			this.pointerIndex -= i;
			this.elements[this.pointerIndex]++;
			for(i = this.pointerIndex+1;i<this.k;i++) {
				// Refill ascending after the pivot, e.g. n=5, k=3: [0,3,4] becomes [1,2,3].
				this.elements[i] = this.elements[this.pointerIndex] + (i-this.pointerIndex); 
			}
			
			// Only [n-k..n-1] ends with pivot 0 and last value n-1.
			if(this.pointerIndex == 0 && this.elements[this.k-1] == this.n-1) {
				this.hasNext = false;
			}
			this.pointerIndex = this.k-1;
			
		} else {
			this.first = false;
			// the initial combination is already the last one when k == n (or k == 0)
			this.hasNext = this.k > 0 && this.k < this.n;
		}
		return this.elements;
	}

	public boolean hasNext() {
		return this.hasNext;
	}
}
