/*
 * Shared contract: a settable mean plus getCommand, which renders that mean as an option string.
 */
package it.velbenor.traffic.interDepartureTime;

public interface InterDepartureTime {
	public double getMean();
	public void setMean(double meanIDT);
	public String getCommand();
}
