/*
 * One helper for generated serialize code: it turns a failed value conversion into a print
 * conversion error and sends it through the serializer's reportError.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.PrintConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;

/**
 * Helpers of the generated serialize code.
 */
public class Util {

	/**
	 * Reports a value of caller that could not be printed as a print conversion event. An error
	 * of the output itself is passed on as it is.
	 */
	public static void handlePrintConversionException(Object caller, Exception e, XMLSerializer serializer)
			throws SAXException {
		if (e instanceof SAXException) {
			throw (SAXException) e;
		}
		// The locator points at caller. Whether writing goes on afterwards is up to reportError,
		// which throws unless the event handler accepts the event.
		serializer.reportError(new PrintConversionEventImpl(ValidationEvent.ERROR, e.toString(),
				new ValidationEventLocatorImpl(caller), e));
	}
}
