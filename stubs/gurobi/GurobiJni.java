/*
 * Stand-in for the Gurobi solver: the served Gurobi library does not start without a licence, so
 * this file gives the few members the project calls, and continuous LPs are solved by Commons Math.
 */
package gurobi;

class GurobiJni {

	/**
	 * Fills attrinfo with the data type (1 int, 2 double, 3 string), the size (0 for a model
	 * attribute, 1 for one per variable) and whether it can be set (1) of the attributes the
	 * stand-in models; gives 0, or ERROR_UNKNOWN_ATTRIBUTE for any other name.
	 */
	static int getattrinfo(long model, String attrname, int[] attrinfo) {
		String[] names = { "ModelSense", "Status", "ObjVal", "X", "ModelName", "VarName" };
		int[][] infos = { { 1, 0, 1 }, { 1, 0, 0 }, { 2, 0, 0 }, { 2, 1, 0 }, { 3, 0, 1 }, { 3, 1, 0 } };
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(attrname)) {
				System.arraycopy(infos[i], 0, attrinfo, 0, 3);
				return 0;
			}
		}
		return GRB.ERROR_UNKNOWN_ATTRIBUTE;
	}
}
