/*
 * Stand-in for the Gurobi solver: the served Gurobi library does not start without a licence, so
 * this file gives the few members the project calls, and continuous LPs are solved by Commons Math.
 */
package gurobi;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.optim.PointValuePair;
import org.apache.commons.math3.optim.linear.LinearConstraint;
import org.apache.commons.math3.optim.linear.LinearConstraintSet;
import org.apache.commons.math3.optim.linear.LinearObjectiveFunction;
import org.apache.commons.math3.optim.linear.NoFeasibleSolutionException;
import org.apache.commons.math3.optim.linear.NonNegativeConstraint;
import org.apache.commons.math3.optim.linear.Relationship;
import org.apache.commons.math3.optim.linear.SimplexSolver;
import org.apache.commons.math3.optim.linear.UnboundedSolutionException;
import org.apache.commons.math3.optim.nonlinear.scalar.GoalType;

public class GRBModel {
	private int modelSense = GRB.MINIMIZE;
	private int status = GRB.LOADED;
	private PointValuePair solution;
	private List<GRBVar> vars = new ArrayList<GRBVar>();
	private List<GRBLinExpr> exprs = new ArrayList<GRBLinExpr>();
	private List<Character> senses = new ArrayList<Character>();
	private List<Double> rhss = new ArrayList<Double>();

	/**
	 * The environment is ignored here, whereas a Gurobi model takes its parameters from a copy of
	 * the environment it is built in.
	 */
	public GRBModel(GRBEnv env) {
	}

	/**
	 * Throws the error GRB.checkattrsize finds for an attribute of that size.
	 */
	void check(String attrname, int size) throws GRBException {
		int error = GRB.checkattrsize(0, attrname, size);
		if (error != 0) {
			throw new GRBException("Unknown attribute '" + attrname + "'", error);
		}
	}

	PointValuePair solution() throws GRBException {
		if (solution == null) {
			throw new GRBException("Unable to retrieve attribute", GRB.ERROR_DATA_NOT_AVAILABLE);
		}
		return solution;
	}

	public GRBVar addVar(double lb, double ub, double obj, char type, String name) throws GRBException {
		// Gurobi also accepts integer and binary variables, but this stub rejects every type
		// except CONTINUOUS.
		if (type != GRB.CONTINUOUS) {
			throw new GRBException("Only continuous variables", GRB.ERROR_NOT_SUPPORTED);
		}
		GRBVar var = new GRBVar(this, vars.size(), lb, ub, obj, name);
		vars.add(var);
		return var;
	}

	/**
	 * The name is dropped here, whereas Gurobi stores it as the constraint's ConstrName.
	 */
	public void addConstr(GRBLinExpr expr, char sense, double rhs, String name) throws GRBException {
		exprs.add(expr);
		senses.add(sense);
		rhss.add(rhs);
	}

	/**
	 * The model name is not kept: nothing reads it back.
	 */
	public void set(GRB.StringAttr attr, String value) throws GRBException {
		check(attr.name(), 0);
	}

	public void set(GRB.IntAttr attr, int value) throws GRBException {
		check(attr.name(), 0);
		modelSense = value;
	}

	/**
	 * Empty here, whereas Gurobi uses update to apply pending additions; in this stub, variables
	 * and constraints join the model as soon as they are added.
	 */
	public void update() {
	}

	/**
	 * Solves the LP with the simplex method and sets Status to OPTIMAL, INFEASIBLE or UNBOUNDED.
	 */
	public void optimize() throws GRBException {
		int n = vars.size();
		double[] objective = new double[n];
		List<LinearConstraint> constraints = new ArrayList<LinearConstraint>();
		for (GRBVar var : vars) {
			objective[var.index] = var.obj;
			if (var.lb > -GRB.INFINITY) {
				constraints.add(new LinearConstraint(unit(n, var.index), Relationship.GEQ, var.lb));
			}
			if (var.ub < GRB.INFINITY) {
				constraints.add(new LinearConstraint(unit(n, var.index), Relationship.LEQ, var.ub));
			}
		}
		for (int i = 0; i < exprs.size(); i++) {
			double[] row = new double[n];
			for (int t = 0; t < exprs.get(i).vars.size(); t++) {
				row[exprs.get(i).vars.get(t).index] += exprs.get(i).coeffs.get(t);
			}
			char sense = senses.get(i);
			Relationship r = sense == GRB.EQUAL ? Relationship.EQ : sense == GRB.LESS_EQUAL ? Relationship.LEQ : Relationship.GEQ;
			constraints.add(new LinearConstraint(row, r, rhss.get(i)));
		}
		solution = null;
		try {
			solution = new SimplexSolver().optimize(new LinearObjectiveFunction(objective, 0),
					new LinearConstraintSet(constraints), new NonNegativeConstraint(false),
					modelSense == GRB.MAXIMIZE ? GoalType.MAXIMIZE : GoalType.MINIMIZE);
			status = GRB.OPTIMAL;
		} catch (NoFeasibleSolutionException e) {
			status = GRB.INFEASIBLE;
		} catch (UnboundedSolutionException e) {
			status = GRB.UNBOUNDED;
		}
	}

	private static double[] unit(int n, int index) {
		double[] row = new double[n];
		row[index] = 1;
		return row;
	}

	public int get(GRB.IntAttr attr) throws GRBException {
		check(attr.name(), 0);
		return attr == GRB.IntAttr.Status ? status : modelSense;
	}

	/**
	 * ObjVal: the objective of the solution; ERROR_DATA_NOT_AVAILABLE when there is none.
	 */
	public double get(GRB.DoubleAttr attr) throws GRBException {
		check(attr.name(), 0);
		return solution().getValue();
	}

	public void dispose() {
	}
}
