/*
 * Holds a settable mean and renders it after the -C flag; for example, mean 2.5 gives "-C 2.5".
 */
package it.velbenor.traffic.interDepartureTime;

public class ConstantIDT implements InterDepartureTime {

	 double mean;

	
	public ConstantIDT(double mean) {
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
		 
	return "-C "+mean;
	}

}
