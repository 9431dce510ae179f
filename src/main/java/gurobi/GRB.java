/*
 * Holds the integer, char and double codes and the enum names used when working with the Gurobi
 * solver from Java: status, basis, sense, variable type, objective sense, callback, error and
 * parameter values. Most codes appear twice, as flat GRB fields and again under the nested Status,
 * Callback and Error classes. The one method, checkattrsize, asks GurobiJni.getattrinfo about a
 * named attribute of a model and turns a size mismatch into ERROR_INVALID_ARGUMENT. The debug flag
 * only gates trace prints inside that method.
 */
package gurobi;

/**
 * All members are static or nested, so nothing needs a GRB instance; constants are read as
 * GRB.OPTIMAL or GRB.Status.OPTIMAL.
 */
public class GRB { 
    // for debugging, constant params
    static final boolean debug = false; 
    
    // Status codes
    public final static int LOADED          = 1;
    /**
     * Status codes run 1 through 14 without gaps, and the nested Status class repeats the same
     * values, so a change here has to be made there too for the two to agree.
     */
    public final static int OPTIMAL         = 2;
    public final static int INFEASIBLE      = 3;
    public final static int INF_OR_UNBD     = 4;
    public final static int UNBOUNDED       = 5;
    public final static int CUTOFF		= 6;
    public final static int ITERATION_LIMIT = 7;
    public final static int NODE_LIMIT      = 8;
    public final static int TIME_LIMIT      = 9;
    public final static int SOLUTION_LIMIT  = 10;
    public final static int INTERRUPTED     = 11;
    public final static int NUMERIC         = 12;
    public final static int SUBOPTIMAL      = 13;
    public final static int INPROGRESS	= 14;
    
    // Basis constants
    public final static int BASIC           = 0;
    /**
     * BASIC is 0 and every other basis state is negative, so a sign test separates basic entries
     * from the rest.
     */
    public final static int NONBASIC_LOWER  = -1;
    public final static int NONBASIC_UPPER  = -2;
    public final static int SUPERBASIC      = -3;
    
    // Constraint senses
    public final static char LESS_EQUAL     = '<';
    /**
     * Senses are chars, compared with == against a caller's char: '<' for at most, '>' for at
     * least, '=' for exactly.
     */
    public final static char GREATER_EQUAL  = '>';
    public final static char EQUAL          = '=';
    
    // Variable types
    public final static char CONTINUOUS       = 'C';
    /**
     * Each variable type has its own letter; 'S' belongs to SEMICONT, so SEMIINT takes 'N'.
     */
    public final static char BINARY           = 'B';
    public final static char INTEGER          = 'I';
    public final static char SEMICONT         = 'S';
    public final static char SEMIINT          = 'N';
    
    // Objective sense
    public final static int MINIMIZE        = 1;
    /**
     * The two objective senses are +1 and -1, opposite in sign.
     */
    public final static int MAXIMIZE        = -1;
    
    // Special Ordered Set (SOS) types
    public final static int SOS_TYPE1       = 1;
    public final static int SOS_TYPE2       = 2;
    
    // Special values
    public final static double INFINITY     = 1.0e100;   
    /**
     * UNDEFINED is ten times INFINITY, so the two stay distinct and UNDEFINED compares greater
     * than any value equal to INFINITY.
     */
    public final static double UNDEFINED    = 1.0e101;
    public final static int DEFAULT_CS_PORT = 61000;
    
    // Callback where field
    public final static int CB_POLLING = 0;
    /**
     * Callback where values run 0 to 7, and each detail code shares its thousands digit with the
     * where value it belongs to; e.g. SPX codes are 2000-2004 under SIMPLEX = 2, and MIPSOL codes
     * are 4001-4006 under MIPSOL = 4.
     */
    public final static int CB_PRESOLVE = 1;
    public final static int CB_SIMPLEX = 2;
    public final static int CB_MIP = 3;
    public final static int CB_MIPSOL = 4;
    public final static int CB_MIPNODE = 5;
    public final static int CB_MESSAGE = 6;
    public final static int CB_BARRIER = 7;

    public final static int CB_PRE_COLDEL = 1000;
    public final static int CB_PRE_ROWDEL = 1001;
    public final static int CB_PRE_SENCHG = 1002;
    public final static int CB_PRE_BNDCHG = 1003;
    public final static int CB_PRE_COECHG = 1004;

    public final static int CB_SPX_ITRCNT = 2000;
    public final static int CB_SPX_OBJVAL = 2001;
    public final static int CB_SPX_PRIMINF = 2002;
    public final static int CB_SPX_DUALINF = 2003;
    public final static int CB_SPX_ISPERT = 2004;

    /**
     * MIP codes start at 3000, while the MIPSOL and MIPNODE blocks start at 4001 and 5001.
     */
    public final static int CB_MIP_OBJBST = 3000;
    public final static int CB_MIP_OBJBND = 3001;
    public final static int CB_MIP_NODCNT = 3002;
    public final static int CB_MIP_SOLCNT = 3003;
    public final static int CB_MIP_CUTCNT = 3004;
    public final static int CB_MIP_NODLFT = 3005;
    public final static int CB_MIP_ITRCNT = 3006;

    public final static int CB_MIPSOL_SOL = 4001;
    public final static int CB_MIPSOL_OBJ = 4002;
    public final static int CB_MIPSOL_OBJBST = 4003;
    public final static int CB_MIPSOL_OBJBND = 4004;
    public final static int CB_MIPSOL_NODCNT = 4005;
    public final static int CB_MIPSOL_SOLCNT = 4006;

    public final static int CB_MIPNODE_STATUS = 5001;
    public final static int CB_MIPNODE_REL = 5002;
    public final static int CB_MIPNODE_OBJBST = 5003;
    public final static int CB_MIPNODE_OBJBND = 5004;
    public final static int CB_MIPNODE_NODCNT = 5005;
    public final static int CB_MIPNODE_SOLCNT = 5006;
    public final static int CB_MIPNODE_BRVAR = 5007;

    public final static int CB_MSG_STRING = 6001;
    /**
     * RUNTIME shares the 6000 block with MSG_STRING rather than having a where value of its own.
     */
    public final static int CB_RUNTIME = 6002;

    public final static int CB_BARRIER_ITRCNT = 7001;
    public final static int CB_BARRIER_PRIMOBJ = 7002;
    public final static int CB_BARRIER_DUALOBJ = 7003;
    public final static int CB_BARRIER_PRIMINF = 7004;
    public final static int CB_BARRIER_DUALINF = 7005;
    public final static int CB_BARRIER_COMPL = 7006;

    // Error codes
    public final static int ERROR_OUT_OF_MEMORY  = 10001;
    /**
     * Error codes form two blocks, 10001-10026 and 20001-20003, so none overlaps a status code
     * (1-14) or a callback code (0-7006).
     */
    public final static int ERROR_NULL_ARGUMENT  = 10002;
    public final static int ERROR_INVALID_ARGUMENT  = 10003;
    public final static int ERROR_UNKNOWN_ATTRIBUTE  = 10004;
    public final static int ERROR_DATA_NOT_AVAILABLE  = 10005;
    public final static int ERROR_INDEX_OUT_OF_RANGE  = 10006;
    public final static int ERROR_UNKNOWN_PARAMETER  = 10007;
    public final static int ERROR_VALUE_OUT_OF_RANGE   = 10008;
    public final static int ERROR_NO_LICENSE  = 10009;
    public final static int ERROR_SIZE_LIMIT_EXCEEDED   = 10010;
    public final static int ERROR_CALLBACK  = 10011;
    public final static int ERROR_FILE_READ  = 10012;
    public final static int ERROR_FILE_WRITE  = 10013;
    public final static int ERROR_NUMERIC   = 10014;
    public final static int ERROR_IIS_NOT_INFEASIBLE  = 10015;
    public final static int ERROR_NOT_FOR_MIP   = 10016;
    public final static int ERROR_OPTIMIZATION_IN_PROGRESS  = 10017;
    public final static int ERROR_DUPLICATES  = 10018;
    public final static int ERROR_NODEFILE  = 10019;
    public final static int ERROR_Q_NOT_PSD  = 10020;
    public final static int ERROR_QCP_EQUALITY_CONSTRAINT = 10021;
    public final static int ERROR_NETWORK  = 10022;
    public final static int ERROR_JOB_REJECTED  = 10023;
    public final static int ERROR_NOT_SUPPORTED  = 10024;
    public final static int ERROR_EXCEED_2B_NONZEROS = 10025;
    public final static int ERROR_INVALID_PIECEWISE_OBJ = 10026;
    public final static int ERROR_NOT_IN_MODEL = 20001;
    public final static int ERROR_FAILED_TO_CREATE_MODEL = 20002;
    public final static int ERROR_INTERNAL = 20003;

    // Parameter values
    public final static int CUTS_AUTO = -1;
    /**
     * In the cuts, method and barrier-order groups, -1 is the automatic choice and concrete
     * choices count up from 0; the feasibility-relaxation group starts at 0 with no automatic
     * value.
     */
    public final static int CUTS_OFF = 0;
    public final static int CUTS_CONSERVATIVE = 1;
    public final static int CUTS_AGGRESSIVE = 2;
    public final static int CUTS_VERYAGGRESSIVE = 3;

    public final static int METHOD_AUTO = -1;
    public final static int METHOD_PRIMAL = 0;
    public final static int METHOD_DUAL = 1;
    public final static int METHOD_BARRIER = 2;
    public final static int METHOD_CONCURRENT = 3;
    public final static int METHOD_DETERMINISTIC_CONCURRENT = 4;

    public final static int BARORDER_AUTOMATIC = -1;
    public final static int BARORDER_AMD = 0;
    public final static int BARORDER_NESTEDDISSECTION = 1;

    public final static int FEASRELAX_LINEAR = 0;
    public final static int FEASRELAX_QUADRATIC = 1;
    public final static int FEASRELAX_CARDINALITY = 2;

    // Parameter and attribute enums

    public static enum DoubleParam { Cutoff, IterationLimit, NodeLimit, TimeLimit, FeasibilityTol, IntFeasTol, MarkowitzTol, MIPGap, MIPGapAbs, OptimalityTol, PerturbValue, Heuristics, ObjScale, NodefileStart, BarConvTol, BarQCPConvTol, PSDTol, ImproveStartGap, ImproveStartNodes, ImproveStartTime, FeasRelaxBigM, TuneTimeLimit, PreSOS1BigM, PreSOS2BigM };

    /**
     * Parameters are split into enums by value type (Double, Int, String), and attributes likewise
     * (Int, Char, Double, String); a name may appear in more than one enum, such as MIPGap in both
     * DoubleParam and DoubleAttr, since each enum is its own namespace.
     */
    public static enum IntParam { SolutionLimit, Method, LPMethod, ScaleFlag, SimplexPricing, Quad, NormAdjust, Sifting, SiftMethod, SubMIPNodes, VarBranch, Cuts, CliqueCuts, CoverCuts, FlowCoverCuts, FlowPathCuts, GUBCoverCuts, ImpliedCuts, MIPSepCuts, MIRCuts, ModKCuts, ZeroHalfCuts, NetworkCuts, SubMIPCuts, CutAggPasses, CutPasses, GomoryPasses, NodeMethod, Presolve, Aggregate, IISMethod, DisplayInterval, OutputFlag, PreCrush, PreDepRow, PreMIQPMethod, PrePasses, Threads, BarIterLimit, Crossover, CrossoverBasis, BarCorrectors, BarOrder, PumpPasses, RINS, Symmetry, MIPFocus, NumericFocus, AggFill, PreDual, SolutionNumber, MinRelNodes, ZeroObjNodes, BranchDir, InfUnbdInfo, DualReductions, BarHomogeneous, PreQLinearize, MIQCPMethod, QCPDual, LogToConsole, PreSparsify, Seed, ConcurrentMIP, ConcurrentJobs, LazyConstraints, TuneResults, TuneTrials, TuneOutput, TuneJobs, Disconnected };

    public static enum StringParam { LogFile, NodefileDir, ResultFile, WorkerPool, WorkerPassword, Dummy };

    /**
     * Declared order sets each constant's ordinal(), so inserting a name mid-list shifts the
     * ordinals of every constant after it.
     */
    public static enum IntAttr { NumConstrs, NumVars, NumSOS, NumQConstrs, NumNZs, NumQNZs, NumQCNZs, NumIntVars, NumBinVars, NumPWLObjVars, ModelSense, IsMIP, IsQP, IsQCP, Status, SolCount, BarIterCount, VBasis, CBasis, PWLObjCvx, BranchPriority, BoundVioIndex, BoundSVioIndex, ConstrVioIndex, ConstrSVioIndex, ConstrResidualIndex, ConstrSResidualIndex, DualVioIndex, DualSVioIndex, DualResidualIndex, DualSResidualIndex, ComplVioIndex, IntVioIndex, IISMinimal, IISLB, IISUB, IISConstr, IISSOS, IISQConstr, TuneResultCount, Lazy };

    public static enum CharAttr { VType, Sense, QCSense };

    public static enum DoubleAttr { Runtime, ObjCon, LB, UB, Obj, Start, RHS, QCRHS, MaxCoeff, MinCoeff, MaxBound, MinBound, MaxObjCoeff, MinObjCoeff, MaxRHS, MinRHS, ObjVal, ObjBound, MIPGap, IterCount, NodeCount, X, RC, Pi, QCPi, Slack, QCSlack, BoundVio, BoundSVio, BoundVioSum, BoundSVioSum, ConstrVio, ConstrSVio, ConstrVioSum, ConstrSVioSum, ConstrResidual, ConstrSResidual, ConstrResidualSum, ConstrSResidualSum, DualVio, DualSVio, DualVioSum, DualSVioSum, DualResidual, DualSResidual, DualResidualSum, DualSResidualSum, ComplVio, ComplVioSum, IntVio, IntVioSum, Kappa, KappaExact, SAObjLow, SAObjUp, SALBLow, SALBUp, SARHSLow, SAUBLow, SAUBUp, SARHSUp, Xn, FarkasProof, FarkasDual, UnbdRay, PStart, DStart };

    public static enum StringAttr { ModelName, VarName, ConstrName, QCName };

    // Status code constants

    public class Status {
	/**
	 * Status repeats the top-level status codes under the same names; it is a non-static inner
	 * class, but its members are compile-time constants, so GRB.Status.OPTIMAL is read without any
	 * instance.
	 */
	public final static int LOADED          = 1;
	public final static int OPTIMAL         = 2;
	public final static int INFEASIBLE      = 3;
	public final static int INF_OR_UNBD     = 4;
	public final static int UNBOUNDED       = 5;
	public final static int CUTOFF          = 6;
	public final static int ITERATION_LIMIT = 7;
	public final static int NODE_LIMIT      = 8;
	public final static int TIME_LIMIT      = 9;
	public final static int SOLUTION_LIMIT  = 10;
	public final static int INTERRUPTED     = 11;
	public final static int NUMERIC         = 12;
	public final static int SUBOPTIMAL      = 13;
	public final static int INPROGRESS      = 14;
    };

    // Callback constants

    public class Callback {
	/**
	 * Callback repeats every CB_ constant with the CB_ prefix dropped, value for value.
	 */
	public final static int POLLING = 0;
	public final static int PRESOLVE = 1;
	public final static int SIMPLEX = 2;
	public final static int MIP = 3;
	public final static int MIPSOL = 4;
	public final static int MIPNODE = 5;
	public final static int MESSAGE = 6;
	public final static int BARRIER = 7;

	public final static int PRE_COLDEL = 1000;
	public final static int PRE_ROWDEL = 1001;
	public final static int PRE_SENCHG = 1002;
	public final static int PRE_BNDCHG = 1003;
	public final static int PRE_COECHG = 1004;

	public final static int SPX_ITRCNT = 2000;
	public final static int SPX_OBJVAL = 2001;
	public final static int SPX_PRIMINF = 2002;
	public final static int SPX_DUALINF = 2003;
	public final static int SPX_ISPERT = 2004;

	public final static int MIP_OBJBST = 3000;
	public final static int MIP_OBJBND = 3001;
	public final static int MIP_NODCNT = 3002;
	public final static int MIP_SOLCNT = 3003;
	public final static int MIP_CUTCNT = 3004;
	public final static int MIP_NODLFT = 3005;
	public final static int MIP_ITRCNT = 3006;

	public final static int MIPSOL_SOL = 4001;
	public final static int MIPSOL_OBJ = 4002;
	public final static int MIPSOL_OBJBST = 4003;
	public final static int MIPSOL_OBJBND = 4004;
	public final static int MIPSOL_NODCNT = 4005;
	public final static int MIPSOL_SOLCNT = 4006;

	public final static int MIPNODE_STATUS = 5001;
	public final static int MIPNODE_REL = 5002;
	public final static int MIPNODE_OBJBST = 5003;
	public final static int MIPNODE_OBJBND = 5004;
	public final static int MIPNODE_NODCNT = 5005;
	public final static int MIPNODE_SOLCNT = 5006;
	public final static int MIPNODE_BRVAR = 5007;

	public final static int MSG_STRING = 6001;
	public final static int RUNTIME = 6002;

	public final static int BARRIER_ITRCNT = 7001;
	public final static int BARRIER_PRIMOBJ = 7002;
	public final static int BARRIER_DUALOBJ = 7003;
	public final static int BARRIER_PRIMINF = 7004;
	public final static int BARRIER_DUALINF = 7005;
	public final static int BARRIER_COMPL = 7006;
    };

    // Error code constants

    public class Error {
	/**
	 * Error repeats the ERROR_ codes, mostly with the prefix dropped (ERROR_Q_NOT_PSD keeps it),
	 * and lists 10001-10024 and 20001-20003, so a code added to the flat list is not picked up
	 * here on its own.
	 */
	public final static int OUT_OF_MEMORY  = 10001;
	public final static int NULL_ARGUMENT  = 10002;
	public final static int INVALID_ARGUMENT  = 10003;
	public final static int UNKNOWN_ATTRIBUTE  = 10004;
	public final static int DATA_NOT_AVAILABLE  = 10005;
	public final static int INDEX_OUT_OF_RANGE  = 10006;
	public final static int UNKNOWN_PARAMETER  = 10007;
	public final static int VALUE_OUT_OF_RANGE   = 10008;
	public final static int NO_LICENSE  = 10009;
	public final static int SIZE_LIMIT_EXCEEDED   = 10010;
	public final static int CALLBACK  = 10011;
	public final static int FILE_READ  = 10012;
	public final static int FILE_WRITE  = 10013;
	public final static int NUMERIC   = 10014;
	public final static int IIS_NOT_INFEASIBLE  = 10015;
	public final static int NOT_FOR_MIP   = 10016;
	public final static int OPTIMIZATION_IN_PROGRESS  = 10017;
	public final static int DUPLICATES  = 10018;
	public final static int NODEFILE  = 10019;
	public final static int ERROR_Q_NOT_PSD  = 10020;
	public final static int QCP_EQUALITY_CONSTRAINT = 10021;
	public final static int NETWORK  = 10022;
	public final static int JOB_REJECTED  = 10023;
	public final static int NOT_SUPPORTED  = 10024;
	public final static int NOT_IN_MODEL = 20001;
	public final static int FAILED_TO_CREATE_MODEL = 20002;
	public final static int INTERNAL = 20003;
    };

    // Checks that the attribute's size matches the expected size
    static int checkattrsize(long model, String attrname, int size) {
	// Returns 0 when the attribute lookup succeeds and its reported size equals size, and
	// otherwise a nonzero code, either the one from getattrinfo or ERROR_INVALID_ARGUMENT; model
	// is a handle passed straight through as a long.
	int error = 0;

	// debug is a compile-time constant false, so these trace prints run only if it is changed and
	// the class recompiled.
	if (debug)
	    System.out.println("In checkattrsize()");
	
	// getattrinfo gets three slots to fill; only attrinfo[1] is read here, as the value compared
	// with size.
	int[] attrinfo = new int[3];
	
	error = GurobiJni.getattrinfo(model, attrname, attrinfo);
	// The size test runs only when the lookup returned 0, so a lookup error is returned unchanged;
	// e.g. a result of 0 with attrinfo[1] = 1 and size 3 yields ERROR_INVALID_ARGUMENT (10003).
	if (error==0 && size != attrinfo[1])
                error = ERROR_INVALID_ARGUMENT;
	
	if (debug)
	    System.out.println("Out checkattrsize(), error="+error);
	
	return error;
    }
}
