/*
 * Joins JAXB's Element marker with LSPDimensioningType, so this event can stand as an XML element.
 */
package at.ftw.scenario.model.jaxb;

import javax.xml.bind.Element;

public interface LSPDimensioning extends Element, LSPDimensioningType {}
