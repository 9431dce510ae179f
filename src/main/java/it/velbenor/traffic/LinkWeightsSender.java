/*
 * Declares two no-argument operations: sending link weights and stopping.
 */
package it.velbenor.traffic;

public interface LinkWeightsSender{
	public void sendLinkWeights();
	public void stop();
}
