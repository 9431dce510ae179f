package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb;

/**
 * Definition for the base type of scenario events.
 */
public interface EventType
{
	/**
	 * Time of the event (attribute time).
	 */
	float getTime();

	/**
	 * @see #getTime
	 */
	void setTime(float value);

	/**
	 * Checks whether the property is set.
	 * @see #getTime
	 */
	boolean isSetTime();

	/**
	 * Unsets the property.
	 * @see #getTime
	 */
	void unsetTime();
}
