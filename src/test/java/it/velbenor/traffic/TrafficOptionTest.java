/*
 * Checks the command-line options that the inter-departure-time and packet-size classes render in
 * getCommand, including how setMean changes them.
 */
package it.velbenor.traffic;

import static org.junit.Assert.assertEquals;

import it.velbenor.traffic.interDepartureTime.ConstantIDT;
import it.velbenor.traffic.interDepartureTime.ExponentialIDT;
import it.velbenor.traffic.interDepartureTime.PoissonIDT;
import it.velbenor.traffic.interDepartureTime.UniformIDT;
import it.velbenor.traffic.packetSize.ConstantPacketSize;
import it.velbenor.traffic.packetSize.ExponentialPacketSize;
import it.velbenor.traffic.packetSize.PacketSize;
import it.velbenor.traffic.packetSize.UniformPacketSize;

import org.junit.Test;

public class TrafficOptionTest {

	@Test
	public void interDepartureTimeOptions() {
		assertEquals("-C 0.5", new ConstantIDT(0.5).getCommand());
		assertEquals("-E 2.0", new ExponentialIDT(2.0).getCommand());
		assertEquals("-O 3.0", new PoissonIDT(3.0).getCommand());
		UniformIDT uniform = new UniformIDT(1.0);
		uniform.setMean(10.0);
		// The spread of 1.0 stays around the new mean: 10 - 1 = 9 and 10 + 1 = 11.
		assertEquals("-U 9.0 11.0", uniform.getCommand());
	}

	@Test
	public void packetSizeOptionsTruncateTheMean() {
		PacketSize constant = new ConstantPacketSize();
		assertEquals("-c 512", constant.getCommand());
		constant.setMean(512.9);
		assertEquals("-c 512", constant.getCommand());
		PacketSize exponential = new ExponentialPacketSize();
		exponential.setMean(100.7);
		assertEquals("-e 100", exponential.getCommand());
		// getMean gives 100.0, so the mean is truncated when stored, not only when printed.
		assertEquals(100.0, exponential.getMean(), 0);
		PacketSize uniform = new UniformPacketSize();
		// The default bounds 40 and 984 average 512, the constant default. After setMean(100.9)
		// the lower bound stays 40 and the upper becomes 2 * 100 - 40 = 160.
		assertEquals("-u 40 984", uniform.getCommand());
		uniform.setMean(100.9);
		assertEquals("-u 40 160", uniform.getCommand());
	}
}
