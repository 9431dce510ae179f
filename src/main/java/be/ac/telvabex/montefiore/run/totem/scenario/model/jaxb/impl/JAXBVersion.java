package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl;

/**
 * This class contains the XJC version number that has been used to compile the JAXB model. This package/class is used
 * to check if the JAXB model and JAXB runtime have the same version number or not.
 */
public class JAXBVersion
{
	/**
	 * Checked against the JAXB runtime version; change it only together with the runtime.
	 */
	public static final String version = "1.0.4";
}
