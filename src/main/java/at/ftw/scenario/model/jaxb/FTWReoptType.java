package at.ftw.scenario.model.jaxb;

import be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.ASTMEventType;

/**
 * Definition for event type FTWReoptType.
 */

public interface FTWReoptType extends ASTMEventType
{
	/**
	 * Cost-threshold for reoptimization.
	 */
	int getProfit();

	/**
	 * @see #getProfit
	 */
	void setProfit(int value);

	/**
	 * Checks whether the property is set (used with minOccurs="0").
	 * @see #getProfit
	 */
	boolean isSetProfit();

	/**
	 * Unsets the property (used with minOccurs="0").
	 * @see #getProfit
	 */
	void unsetProfit();

	/**
	 * Estimated cost for changes of configurations that will be made.
	 */
	int getChangeCost();

	/**
	 * @see #getChangeCost
	 */
	void setChangeCost(int value);

	/**
	 * Checks whether the property is set (used with minOccurs="0").
	 * @see #getChangeCost
	 */
	boolean isSetChangeCost();

	/**
	 * Unsets the property (used with minOccurs="0").
	 * @see #getChangeCost
	 */
	void unsetChangeCost();

	/**
	 * Generation of LSP.
	 */
	LSPGenerationType getLSPGeneration();

	/**
	 * @see #getLSPGeneration
	 */
	void setLSPGeneration(LSPGenerationType value);

	/**
	 * Checks whether the property is set (used with minOccurs="0").
	 * @see #getLSPGeneration
	 */
	boolean isSetLSPGeneration();

	/**
	 * Unsets the property (used with minOccurs="0").
	 * @see #getLSPGeneration
	 */
	void unsetLSPGeneration();

	/**
	 * Run solver.
	 */
	boolean isRunSolver();

	/**
	 * @see #isRunSolver
	 */
	void setRunSolver(boolean value);

	/**
	 * Checks whether the property is set (used with minOccurs="0").
	 * @see #isRunSolver
	 */
	boolean isSetRunSolver();

	/**
	 * Unsets the property (used with minOccurs="0").
	 * @see #isRunSolver
	 */
	void unsetRunSolver();

	/**
	 * Apply changes from solver.
	 */
	boolean isApplyChanges();

	/**
	 * @see #isApplyChanges
	 */
	void setApplyChanges(boolean value);

	/**
	 * Checks whether the property is set (used with minOccurs="0").
	 * @see #isApplyChanges
	 */
	boolean isSetApplyChanges();

	/**
	 * Unsets the property (used with minOccurs="0").
	 * @see #isApplyChanges
	 */
	void unsetApplyChanges();

	/**
	 * Complex type LSPGenerationType.
	 */
	interface LSPGenerationType
	{
		/**
		 * Number of shortest allowed parallel paths.
		 */
		int getNbParallelPaths();

		/**
		 * @see #getNbParallelPaths
		 */
		void setNbParallelPaths(int value);

		/**
		 * Checks whether the property is set (used with minOccurs="0").
		 * @see #getNbParallelPaths
		 */
		boolean isSetNbParallelPaths();

		/**
		 * Unsets the property (used with minOccurs="0").
		 * @see #getNbParallelPaths
		 */
		void unsetNbParallelPaths();
	}

}
