package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

/**
 * Definition for xsd:complexType name="SubnetMeasures".
 */

public interface SubnetMeasures
{
	/**
	 * The destination subnet.
	 */
	Subnet getSubnet();

	/**
	 * @see #getSubnet
	 */
	void setSubnet(Subnet value);

	/**
	 * A measurement report between the source subnet and one of the destination's subnets.
	 * <p>
	 * This list contains the java objects for the element DnsServerMeasuresType (by default, instances of
	 * interface {@link DnsServerMeasuresType}).
	 */
	List getDnsServerMeasures();

	/**
	 * Measurements toward one DNS server of the destination subnet; one entry of
	 * getDnsServerMeasures.
	 */
	interface DnsServerMeasuresType
	{
		/**
		 * Untyped list with no setter, so entries are added through the returned list and cast
		 * when read.
		 */
		List getMeasure();

		/**
		 * The destination's DNS server.
		 */
		DnsServer getDnsServer();

		/**
		 * @see #getDnsServer
		 */
		void setDnsServer(DnsServer value);

		/**
		 * One measurement run: its method, its completion time and its aggregated result.
		 */
		interface MeasureType
		{
			ResultType getResult();

			void setResult(ResultType value);

			/**
			 * The measurement method used to calculate the observations ("ICMP" or "trusted agents").
			 */
			String getMeasurementMethod();

			/**
			 * @see #getMeasurementMethod
			 */
			void setMeasurementMethod(String value);

			/**
			 * The time of complete measurement (end of all observations).
			 */
			Calendar getTimeOfMeasurement();

			/**
			 * @see #getTimeOfMeasurement
			 */
			void setTimeOfMeasurement(Calendar value);

			/**
			 * Times are in the report's timing units. Counts are BigDecimal too: for example, 10
			 * observations sent and 8 successful means 2 failed.
			 */
			interface ResultType
			{
				/**
				 * The minimum RTT over all successful measurements.
				 */
				BigDecimal getMinimum();

				/**
				 * @see #getMinimum
				 */
				void setMinimum(BigDecimal value);

				/**
				 * The mean absolute deviation from the average rtt.
				 */
				BigDecimal getMeanAbsoluteDeviation();

				/**
				 * @see #getMeanAbsoluteDeviation
				 */
				void setMeanAbsoluteDeviation(BigDecimal value);

				/**
				 * The maximum RTT.
				 */
				BigDecimal getMaximum();

				/**
				 * @see #getMaximum
				 */
				void setMaximum(BigDecimal value);

				/**
				 * The average RTT.
				 */
				BigDecimal getAverage();

				/**
				 * @see #getAverage
				 */
				void setAverage(BigDecimal value);

				/**
				 * The number of sent observations.
				 */
				BigDecimal getNumberOfObservations();

				/**
				 * @see #getNumberOfObservations
				 */
				void setNumberOfObservations(BigDecimal value);

				/**
				 * The number of successful observations.
				 */
				BigDecimal getSuccessfulObservations();

				/**
				 * @see #getSuccessfulObservations
				 */
				void setSuccessfulObservations(BigDecimal value);

				/**
				 * The standard deviation of the RTT samples.
				 */
				BigDecimal getStandardDeviation();

				/**
				 * @see #getStandardDeviation
				 */
				void setStandardDeviation(BigDecimal value);

			}
		}
	}
}
