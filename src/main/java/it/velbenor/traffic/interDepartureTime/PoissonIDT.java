/*
 * Holds a settable mean and renders it after the -O flag; for example, mean 4.0 gives "-O 4.0".
 */
package it.velbenor.traffic.interDepartureTime;

public class PoissonIDT implements InterDepartureTime {

	private double mean;

	
	public PoissonIDT(double mean) {
		this.mean= mean;
	}


	@Override
	public double getMean() {
		return mean;
	}


	@Override
	public void setMean(double meanIDT) {
		mean = meanIDT;

	}


	@Override
	public String getCommand() {
		 
	return "-O "+mean;
	}

}
