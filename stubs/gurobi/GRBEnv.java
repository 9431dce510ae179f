/*
 * Stand-in for the Gurobi solver: the served Gurobi library does not start without a licence, so
 * this file gives the few members the project calls, and continuous LPs are solved by Commons Math.
 */
package gurobi;

public class GRBEnv {
	int outputFlag = 1;

	/**
	 * Only OutputFlag is kept; the stand-in prints nothing in either case.
	 */
	public void set(GRB.IntParam param, int value) throws GRBException {
		if (param != GRB.IntParam.OutputFlag) {
			throw new GRBException("Unknown parameter " + param, GRB.ERROR_UNKNOWN_PARAMETER);
		}
		outputFlag = value;
	}

	public void dispose() {
	}
}
