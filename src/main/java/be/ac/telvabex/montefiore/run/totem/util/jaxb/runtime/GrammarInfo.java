package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

/**
 * What a JAXB context knows of its classes.
 */
public interface GrammarInfo {

	/**
	 * The class read for the root tag {uri}local, or null when the tag is unknown.
	 */
	Class getRootElement(String uri, String local);

	/**
	 * The implementation class of a content interface, or null when there is none.
	 */
	Class getDefaultImplementation(Class javaContentInterface);
}
