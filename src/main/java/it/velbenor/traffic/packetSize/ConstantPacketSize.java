package it.velbenor.traffic.packetSize;

/**
 * simulate a CBR traffic with constant packet size 
 */
public class ConstantPacketSize implements PacketSize {

	int packetSize =512; 
	
	@Override
	public double getMean() {
		return packetSize;
	}

	@Override
	public void setMean(double meanPacketSize) {
		// Truncates toward zero, so 512.9 becomes 512; the size stays 512 until this is called.
		packetSize = (int)meanPacketSize;

	}

	@Override
	public String getCommand() {
		
		return "-c "+packetSize;
	}

}
