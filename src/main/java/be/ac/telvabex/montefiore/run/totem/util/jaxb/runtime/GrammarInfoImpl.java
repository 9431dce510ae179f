/*
 * Looks up classes for a JAXB context in the two maps it is given, loading implementation names
 * through the class loader of factoryClass.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * GrammarInfo over two maps: QName of a root tag to its class, and content interface to the
 * name of its implementation class. The maps are kept, not copied, so entries added later count.
 */
public class GrammarInfoImpl implements GrammarInfo {

	private final Map rootTagMap;
	private final Map defaultImplementations;
	private final Class factoryClass;

	public GrammarInfoImpl(Map rootTagMap, Map defaultImplementations, Class factoryClass) {
		this.rootTagMap = rootTagMap;
		this.defaultImplementations = defaultImplementations;
		this.factoryClass = factoryClass;
	}

	public Class getRootElement(String uri, String local) {
		// The map value must be a Class; an unknown tag gives null.
		return (Class) rootTagMap.get(new QName(uri, local));
	}

	/**
	 * A nested class may be named with a dot, as in Outer.Inner.
	 */
	public Class getDefaultImplementation(Class javaContentInterface) {
		String name = (String) defaultImplementations.get(javaContentInterface);
		while (name != null) {
			try {
				return Class.forName(name, true, factoryClass.getClassLoader());
			} catch (ClassNotFoundException e) {
				int dot = name.lastIndexOf('.');
				// Example: if a.Outer.Inner is not found, the next try is a.Outer$Inner, then
				// a$Outer$Inner; once no dot is left, the result is null.
				name = dot < 0 ? null : name.substring(0, dot) + '$' + name.substring(dot + 1);
			}
		}
		return null;
	}
}
