/*
 * Builds the JAXB context for this package. A static block fills two maps: one from content
 * interfaces to the names of their implementing classes, and one from qualified XML element names
 * to element interfaces. The constructor hands both maps, wrapped in grammarInfo, to the base
 * context. The create methods build the same implementations directly with new and do not read the
 * maps, so each map entry and its create method must name the same class.
 */
package at.ftw.scenario.model.jaxb;

import at.ftw.scenario.model.jaxb.impl.FTWReoptTypeImpl;
import at.ftw.scenario.model.jaxb.impl.JAXBVersion;
import at.ftw.scenario.model.jaxb.impl.LSPDimensioningTypeImpl;

import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.DefaultJAXBContextImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.GrammarInfo;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * The object creation factory and JAXB context for the model classes of this package.
 */
public class ObjectFactory extends DefaultJAXBContextImpl
{
	/**
	 * Holds the five entries below; a capacity of 16 with load factor 0.75 allows twelve before a
	 * resize.
	 */
	private static HashMap defaultImplementations = new HashMap(16, 0.75f);

	/**
	 * Keys are namespace-qualified element names and values are the element interfaces.
	 */
	private static HashMap rootTagMap = new HashMap();

	/**
	 * Shared by every instance; it refers to both maps, which the static block fills during class
	 * initialization, before any constructor can run.
	 */
	public static final GrammarInfo grammarInfo
			= new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

	public static final Class version = JAXBVersion.class;

	static
	{
		// The value names the implementation nested inside FTWReoptTypeImpl.
		defaultImplementations.put(at.ftw.scenario.model.jaxb.FTWReoptType.LSPGenerationType.class,
				"at.ftw.scenario.model.jaxb.impl.FTWReoptTypeImpl.LSPGenerationTypeImpl");
		// Element interfaces map to classes in the parent model package, the same ones
		// createFTWReopt and createLSPDimensioning return.
		defaultImplementations.put(at.ftw.scenario.model.jaxb.FTWReopt.class, "at.ftw.scenario.model.FTWReopt");
		defaultImplementations.put(at.ftw.scenario.model.jaxb.LSPDimensioning.class, "at.ftw.scenario.model.LSPDimensioning");
		defaultImplementations.put(at.ftw.scenario.model.jaxb.FTWReoptType.class, "at.ftw.scenario.model.jaxb.impl.FTWReoptTypeImpl");
		defaultImplementations.put(at.ftw.scenario.model.jaxb.LSPDimensioningType.class, "at.ftw.scenario.model.jaxb.impl.LSPDimensioningTypeImpl");
		// Both names share one namespace; a QName matches only when namespace and local part are
		// both equal.
		rootTagMap.put(new QName("http://jaxb.model.scenario.ftw.at", "FTWReopt"), FTWReopt.class);
		rootTagMap.put(new QName("http://jaxb.model.scenario.ftw.at", "LSPDimensioning"), LSPDimensioning.class);
	}

	public ObjectFactory()
	{
		super(grammarInfo);
	}

	/**
	 * These three overrides only delegate to DefaultJAXBContextImpl.
	 */
	@Override
	public Object newInstance(Class javaContentInterface) throws JAXBException
	{
		return super.newInstance(javaContentInterface);
	}

	@Override
	public Object getProperty(String name) throws PropertyException
	{
		return super.getProperty(name);
	}

	@Override
	public void setProperty(String name, Object value) throws PropertyException
	{
		super.setProperty(name, value);
	}

	public FTWReoptType.LSPGenerationType createFTWReoptTypeLSPGenerationType() throws JAXBException
	{
		return new FTWReoptTypeImpl.LSPGenerationTypeImpl();
	}

	public FTWReopt createFTWReopt() throws JAXBException
	{
		return new at.ftw.scenario.model.FTWReopt();
	}

	public LSPDimensioning createLSPDimensioning() throws JAXBException
	{
		return new at.ftw.scenario.model.LSPDimensioning();
	}

	public FTWReoptType createFTWReoptType() throws JAXBException
	{
		return new FTWReoptTypeImpl();
	}

	public LSPDimensioningType createLSPDimensioningType() throws JAXBException
	{
		return new LSPDimensioningTypeImpl();
	}
}
