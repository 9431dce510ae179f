/*
 * Joins JAXB's Element marker with RttMeasurementReportType so the report can stand as an XML
 * element.
 */
package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

import javax.xml.bind.Element;

public interface RttMeasurementReport extends Element, RttMeasurementReportType
{
}
