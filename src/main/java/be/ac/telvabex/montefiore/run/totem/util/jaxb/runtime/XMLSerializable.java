/*
 * Three-pass writing contract: callers run serializeURIs, then serializeAttributes, then
 * serializeBody, with the matching XMLSerializer end calls between the passes.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import org.xml.sax.SAXException;

/**
 * An object that writes itself to an XMLSerializer: the namespaces it uses, its attributes and
 * its content, each in its own pass.
 */
public interface XMLSerializable {

	void serializeBody(XMLSerializer context) throws SAXException;

	void serializeAttributes(XMLSerializer context) throws SAXException;

	void serializeURIs(XMLSerializer context) throws SAXException;
}
