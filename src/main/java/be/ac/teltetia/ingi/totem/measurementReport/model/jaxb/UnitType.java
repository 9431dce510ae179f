package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

/**
 * Definition for complex type UnitType.
 */

public interface UnitType
{
	/**
	 * Type of the corresponding measurement.
	 */
	String getType();

	/**
	 * @see #getType
	 */
	void setType(String value);

	/**
	 * The unit.
	 */
	String getValue();

	/**
	 * @see #getValue
	 */
	void setValue(String value);

}
