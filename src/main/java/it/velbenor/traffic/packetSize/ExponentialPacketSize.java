/*
 * Keeps an integer mean (default 512) and renders it after -e; setMean truncates, so 512.9 becomes
 * 512.
 */
package it.velbenor.traffic.packetSize;

public class ExponentialPacketSize implements PacketSize {

	private int mean=512;
	
	@Override
	public double getMean() {
		return mean;
	}

	@Override
	public void setMean(double meanPacketSize) {
		mean=(int) meanPacketSize;
	}

	@Override
	public String getCommand() {
		return "-e "+mean;
	}

}
