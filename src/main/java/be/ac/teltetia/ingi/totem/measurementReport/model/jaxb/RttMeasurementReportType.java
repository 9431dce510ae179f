package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

import java.util.List;

/**
 * Definition for xsd:complexType name="RttMeasurementReportType".
 */

public interface RttMeasurementReportType
{
	/**
	 * A measurement report between one source subnet and one destination subnet.
	 * <p>
	 * This list contains the java objects for the element SubnetMeasures (by default, instances of interface
	 * {@link SubnetMeasures}).
	 */
	List getMeasures();

	/**
	 * Information about the measurement report.
	 */
	Information getInfo();

	/**
	 * @see #getInfo
	 */
	void setInfo(Information value);

}
