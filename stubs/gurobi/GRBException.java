/*
 * Stand-in for the Gurobi solver: the served Gurobi library does not start without a licence, so
 * this file gives the few members the project calls, and continuous LPs are solved by Commons Math.
 */
package gurobi;

public class GRBException extends Exception {
	private int errorCode;

	public GRBException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
