/*
 * Contract for a settable mean size and its rendering as an option string.
 */
package it.velbenor.traffic.packetSize;

public interface PacketSize {
	
	public double getMean();
	public void setMean(double meanPacketSize);
	public String getCommand();

}
