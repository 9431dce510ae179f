package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

import javax.xml.bind.Element;

/**
 * Element Unit of type {@link UnitType}.
 */

public interface Unit extends Element, UnitType {}
