/*
 * Callback contract for reading XML. The handler currently installed in an UnmarshallingContext
 * receives each element, attribute and text event, and hands control back to its parent through
 * leaveChild with the state number saved when it was pushed.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Receives the events of the XML being read, while it is the current handler of its
 * UnmarshallingContext. Names are interned, so they can be compared with ==.
 */
public interface UnmarshallingEventHandler {

	/**
	 * The object this handler fills.
	 */
	Object owner();

	void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException;

	void leaveElement(String uri, String local, String qname) throws SAXException;

	void enterAttribute(String uri, String local, String qname) throws SAXException;

	void leaveAttribute(String uri, String local, String qname) throws SAXException;

	/**
	 * Receives the character data that falls between the surrounding enter and leave calls.
	 */
	void text(String text) throws SAXException;

	/**
	 * Called when a child handler that this handler pushed is popped, with the state given when
	 * it was pushed.
	 */
	void leaveChild(int nextState) throws SAXException;
}
