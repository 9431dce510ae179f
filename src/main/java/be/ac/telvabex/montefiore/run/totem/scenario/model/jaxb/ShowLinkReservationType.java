/*
 * Declares the properties of a scenario event on one AS that shows the reservation on a link. They
 * are the link id plus flags and numbers choosing a view per class type, per priority, per
 * preemption level or per link. Each property has a getter, setter, isSet and unset.
 */
package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb;

/**
 * Definition for event type ShowLinkReservationType: shows the reservation of a link, per
 * class type, per priority or per preemption level.
 */
public interface ShowLinkReservationType extends ASEventType
{
	boolean isPerPrio();

	void setPerPrio(boolean value);

	boolean isSetPerPrio();

	void unsetPerPrio();

	int getPreemptionLevel();

	void setPreemptionLevel(int value);

	boolean isSetPreemptionLevel();

	void unsetPreemptionLevel();

	String getLinkId();

	void setLinkId(String value);

	boolean isSetLinkId();

	void unsetLinkId();

	boolean isPerCT();

	void setPerCT(boolean value);

	boolean isSetPerCT();

	void unsetPerCT();

	/**
	 * True while unset.
	 */
	boolean isPerLink();

	void setPerLink(boolean value);

	boolean isSetPerLink();

	void unsetPerLink();

	int getClassType();

	void setClassType(int value);

	boolean isSetClassType();

	void unsetClassType();
}
