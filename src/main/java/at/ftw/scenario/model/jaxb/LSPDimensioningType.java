package at.ftw.scenario.model.jaxb;

import be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.EventType;

import java.util.List;

/**
 * Definition for event type LSPDimensioningType.
 */

public interface LSPDimensioningType extends EventType
{
	/**
	 * Set of values corresponding to min, average and max loads.
	 * <p>
	 * This list contains the java objects for the element LoadSample.
	 */
	List getLoadSample();

	/**
	 * Checks whether the list LoadSample is set (used with minOccurs="0").
	 */
	boolean isSetLoadSample();

	/**
	 * Unsets the list LoadSample.
	 */
	void unsetLoadSample();

}
