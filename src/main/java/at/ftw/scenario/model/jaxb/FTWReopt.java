/*
 * Joins JAXB's Element marker with FTWReoptType, so this content can stand as an XML element.
 */
package at.ftw.scenario.model.jaxb;

import javax.xml.bind.Element;

public interface FTWReopt extends Element, FTWReoptType
{
}
