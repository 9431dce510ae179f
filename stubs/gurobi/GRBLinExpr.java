/*
 * Stand-in for the Gurobi solver: the served Gurobi library does not start without a licence, so
 * this file gives the few members the project calls, and continuous LPs are solved by Commons Math.
 */
package gurobi;

import java.util.ArrayList;
import java.util.List;

public class GRBLinExpr {
	List<Double> coeffs = new ArrayList<Double>();
	List<GRBVar> vars = new ArrayList<GRBVar>();

	public void addTerm(double coeff, GRBVar var) {
		coeffs.add(coeff);
		vars.add(var);
	}
}
