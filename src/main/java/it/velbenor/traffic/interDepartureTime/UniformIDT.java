/*
 * Renders a range centred on the mean, reaching deviation times the mean on each side; for
 * example, mean 10 with the default 0.1 gives "-U 9.0 11.0". Changing deviation alters only the
 * range, never getMean.
 */
package it.velbenor.traffic.interDepartureTime;

public class UniformIDT implements InterDepartureTime {

	private double mean;
	//frazione della media che definisce l'intervallo [-x, +x]
	public double deviation = 0.1;
	
	public UniformIDT(double mean) {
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
		 
		
		double val = mean * deviation;
		double min = mean - val;
		double max = mean + val;

		return "-U "+min+ " " + max;
	}

}
