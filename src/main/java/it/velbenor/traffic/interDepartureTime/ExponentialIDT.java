/*
 * Holds a settable mean and renders it after the -E flag; for example, mean 0.5 gives "-E 0.5".
 */
package it.velbenor.traffic.interDepartureTime;

public class ExponentialIDT implements InterDepartureTime {

	private double mean;

	
	public ExponentialIDT(double mean) {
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
		 
	return "-E "+mean;
	}

}
