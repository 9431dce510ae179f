package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

import java.math.BigDecimal;
import java.util.List;

/**
 * Definition for xsd:complexType name="Information".
 */

public interface Information
{
	/**
	 * A general comment.
	 */
	String getComment();

	/**
	 * @see #getComment
	 */
	void setComment(String value);

	/**
	 * Units used for the timings in the report.
	 */
	String getTimingUnits();

	/**
	 * @see #getTimingUnits
	 */
	void setTimingUnits(String value);

	/**
	 * A constant systematic error that is present on the values given in the report. If unknown, specify 0.
	 */
	BigDecimal getConstantError();

	/**
	 * @see #getConstantError
	 */
	void setConstantError(BigDecimal value);

	/**
	 * The precision of the measurements given in this report, e.g. 1e-12 means the values have a resolution of one
	 * picosecond.
	 */
	BigDecimal getResolution();

	/**
	 * @see #getResolution
	 */
	void setResolution(BigDecimal value);

	/**
	 * Identifiers of the report. This list contains instances of {@link Object}.
	 */
	List getId();

}
