package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb;

/**
 * Definition for events of one AS.
 */
public interface ASEventType extends EventType
{
	/**
	 * Id of the AS (attribute ASID).
	 */
	int getASID();

	/**
	 * @see #getASID
	 */
	void setASID(int value);

	/**
	 * Checks whether the property is set.
	 * @see #getASID
	 */
	boolean isSetASID();

	/**
	 * Unsets the property.
	 * @see #getASID
	 */
	void unsetASID();
}
