/*
 * Adapts generated serialize calls to a SAX ContentHandler. Each element's name and attributes are
 * held back until endAttributes, so that namespace mappings declared while the attributes are
 * written can be announced first. A NamespaceSupport context is pushed for each element and popped
 * in endElement, and the elements list works as a stack of open uri and local pairs. Attribute
 * text collects in attributeValue between startAttribute and endAttribute; any other text goes
 * straight to the handler.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.helpers.ValidationEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import com.sun.xml.bind.serializer.AbortSerializationException;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.NamespaceSupport;

/**
 * Turns the serialize calls of XMLSerializable objects into SAX events. An element is written as
 * startElement, its namespaces, endNamespaceDecls, its attributes, endAttributes, its content and
 * endElement. Element namespaces become the default namespace; an attribute namespace gets a
 * prefix of its own.
 */
public class XMLSerializer {

	private final ContentHandler handler;
	private final ValidationEventHandler eventHandler;
	private final NamespaceSupport namespaces = new NamespaceSupport();
	private final List elements = new ArrayList();
	/**
	 * One attribute list is reused for every element, and startElement clears it, so the handler
	 * must read it during its own startElement call.
	 */
	private final AttributesImpl attributes = new AttributesImpl();
	private String attributeUri;
	private String attributeLocal;
	/**
	 * Non-null only between startAttribute and endAttribute; text uses this to decide where a
	 * value goes.
	 */
	private StringBuffer attributeValue;
	/**
	 * Counts generated prefixes over the whole document and is never reset, so the first prefix is
	 * ns1 and the next is ns2, even in separate elements.
	 */
	private int prefixCount;

	public XMLSerializer(ContentHandler handler, ValidationEventHandler eventHandler) {
		this.handler = handler;
		this.eventHandler = eventHandler;
	}

	public void startElement(String uri, String local) {
		namespaces.pushContext();
		String defaultUri = namespaces.getURI("");
		// A missing default namespace reads as "", so an empty uri under no default declares
		// nothing. A new uri becomes the default for this element and its children.
		if (!uri.equals(defaultUri == null ? "" : defaultUri)) {
			namespaces.declarePrefix("", uri);
		}
		elements.add(new String[] { uri, local });
		attributes.clear();
	}

	/**
	 * Namespaces are declared as they are met, so there is nothing left to do here.
	 */
	public void endNamespaceDecls() {
	}

	public void endAttributes() throws SAXException {
		// Only prefixes declared in this element's context are announced: the default from
		// startElement and any ns prefixes made by endAttribute. The qname passed is the bare
		// local name.
		for (Enumeration e = namespaces.getDeclaredPrefixes(); e.hasMoreElements();) {
			String prefix = (String) e.nextElement();
			handler.startPrefixMapping(prefix, namespaces.getURI(prefix));
		}
		String[] element = (String[]) elements.get(elements.size() - 1);
		handler.startElement(element[0], element[1], element[1], attributes);
	}

	public void endElement() throws SAXException {
		String[] element = (String[]) elements.remove(elements.size() - 1);
		handler.endElement(element[0], element[1], element[1]);
		for (Enumeration e = namespaces.getDeclaredPrefixes(); e.hasMoreElements();) {
			handler.endPrefixMapping((String) e.nextElement());
		}
		namespaces.popContext();
	}

	public void startAttribute(String uri, String local) {
		attributeUri = uri;
		attributeLocal = local;
		attributeValue = new StringBuffer();
	}

	public void endAttribute() {
		String qname = attributeLocal;
		// NamespaceSupport.getPrefix never returns the default prefix, so a namespaced attribute
		// always gets a real prefix, even when its uri is the element's default namespace.
		if (attributeUri.length() > 0) {
			String prefix = namespaces.getPrefix(attributeUri);
			if (prefix == null) {
				prefix = "ns" + ++prefixCount;
				namespaces.declarePrefix(prefix, attributeUri);
			}
			qname = prefix + ":" + attributeLocal;
		}
		attributes.addAttribute(attributeUri, attributeLocal, qname, "CDATA", attributeValue.toString());
		attributeValue = null;
	}

	/**
	 * Text of the attribute being written, or else of the element; fieldName names the property
	 * in the error for a missing value.
	 */
	public void text(String value, String fieldName) throws SAXException {
		if (value == null) {
			reportError(new ValidationEventImpl(ValidationEvent.ERROR, "Missing value of " + fieldName,
					new ValidationEventLocatorImpl()));
		} else if (attributeValue != null) {
			// Several text calls within one attribute are joined by single spaces: "a" then "b"
			// gives "a b".
			attributeValue.append(attributeValue.length() > 0 ? " " : "").append(value);
		} else {
			handler.characters(value.toCharArray(), 0, value.length());
		}
	}

	public void childAsURIs(Object child, String fieldName) throws SAXException {
		((XMLSerializable) child).serializeURIs(this);
	}

	public void childAsAttributes(Object child, String fieldName) throws SAXException {
		((XMLSerializable) child).serializeAttributes(this);
	}

	public void childAsBody(Object child, String fieldName) throws SAXException {
		((XMLSerializable) child).serializeBody(this);
	}

	/**
	 * Reports the event to the event handler, and stops writing when it says so.
	 */
	public void reportError(ValidationEvent event) throws AbortSerializationException {
		if (eventHandler == null || !eventHandler.handleEvent(event)) {
			throw new AbortSerializationException(event.getMessage());
		}
	}
}
