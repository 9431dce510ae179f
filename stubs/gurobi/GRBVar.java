/*
 * Stand-in for the Gurobi solver: the served Gurobi library does not start without a licence, so
 * this file gives the few members the project calls, and continuous LPs are solved by Commons Math.
 */
package gurobi;

public class GRBVar {
	GRBModel model;
	int index;
	double lb;
	double ub;
	double obj;
	String name;

	GRBVar(GRBModel model, int index, double lb, double ub, double obj, String name) {
		this.model = model;
		this.index = index;
		this.lb = lb;
		this.ub = ub;
		this.obj = obj;
		this.name = name;
	}

	public String get(GRB.StringAttr attr) throws GRBException {
		model.check(attr.name(), 1);
		// A null name stays null here, whereas Gurobi gives C plus the index.
		return name;
	}

	/**
	 * X: the value in the solution; ERROR_DATA_NOT_AVAILABLE when there is none.
	 */
	public double get(GRB.DoubleAttr attr) throws GRBException {
		model.check(attr.name(), 1);
		return model.solution().getPoint()[index];
	}
}
