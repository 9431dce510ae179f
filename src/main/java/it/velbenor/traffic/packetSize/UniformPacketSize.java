/*
 * Renders a range from minPacketSize to 2·mean − minPacketSize, so its midpoint is the mean; the
 * defaults give "-u 40 984". setMean truncates to int.
 */
package it.velbenor.traffic.packetSize;

public class UniformPacketSize implements PacketSize {

	public int minPacketSize=40;
	private int mean=512;
	@Override
	public double getMean() {
		return mean;
	}
	@Override
	public void setMean(double meanPacketSize) {
		mean = (int)meanPacketSize;
		
	}
	@Override
	public String getCommand() {
		int max=mean + mean - minPacketSize;
		return "-u "+minPacketSize + " "+max;
	}
	
	
}
