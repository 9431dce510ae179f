/*
 * Receives the SAX events of one document and routes each to the handler on top of a handler
 * stack. The first start tag creates the result object from the GrammarInfo and pushes its
 * handler. After that, handlers push children and pop back through pushContentHandler and
 * popContentHandler, and each push stores the state its parent resumes in. A second stack keeps
 * the attributes of each element being read, with a taken flag per attribute, so a handler can
 * take an attribute once or replay it with consumeAttribute. Errors go to the Unmarshaller's event
 * handler, which decides whether reading stops.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.Element;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads one document: hands each SAX event to the current handler of a stack of handlers, and
 * keeps the attributes of the elements being read. The root tag gives the object to fill, by
 * the GrammarInfo.
 */
public class UnmarshallingContext extends DefaultHandler implements UnmarshallerHandler {

	private final GrammarInfo grammarInfo;
	private final Unmarshaller unmarshaller;
	private Locator locator;
	private Object result;

	/**
	 * handlers and returnStates always have the same length, as do attributes and eaten.
	 */
	private final List handlers = new ArrayList();
	private final List returnStates = new ArrayList();
	private final List attributes = new ArrayList();
	private final List eaten = new ArrayList();
	/**
	 * Characters collect here until the next tag, since SAX may split one run of text over several
	 * calls.
	 */
	private final StringBuffer text = new StringBuffer();

	public UnmarshallingContext(GrammarInfo grammarInfo, Unmarshaller unmarshaller) {
		this.grammarInfo = grammarInfo;
		this.unmarshaller = unmarshaller;
	}

	public Object getResult() {
		return result;
	}

	public void setDocumentLocator(Locator locator) {
		this.locator = locator;
	}

	public void startElement(String uri, String local, String qname, Attributes atts) throws SAXException {
		// Text before a tag goes to the handler that was current before the tag, not to a handler
		// the tag creates.
		flushText();
		// Interned names let handlers compare them with ==.
		uri = uri.intern();
		local = local.intern();
		if (handlers.isEmpty()) {
			startRoot(uri, local);
		}
		getCurrentHandler().enterElement(uri, local, qname, atts);
	}

	public void endElement(String uri, String local, String qname) throws SAXException {
		flushText();
		getCurrentHandler().leaveElement(uri.intern(), local.intern(), qname);
	}

	public void characters(char[] ch, int start, int length) {
		text.append(ch, start, length);
	}

	private void flushText() throws SAXException {
		// Empty runs are not passed on, so handlers never receive empty text.
		if (text.length() > 0) {
			String s = text.toString();
			text.setLength(0);
			getCurrentHandler().text(s);
		}
	}

	/**
	 * Creates the object registered for the root tag. An Element object handles its own tags;
	 * for any other object an ElementUnmarshaller does them and hands the rest to the object's
	 * handler.
	 */
	private void startRoot(String uri, String local) throws SAXException {
		Class type = grammarInfo.getRootElement(uri, local);
		if (type == null) {
			// An unknown root tag ends the parse with a SAXParseException at the current location.
			throw new SAXParseException("Unexpected root element {" + uri + "}" + local, locator);
		}
		Class impl = grammarInfo.getDefaultImplementation(type);
		try {
			// Without an implementation class, the registered class itself is created, so it must
			// be concrete with a public no-argument constructor.
			result = (impl == null ? type : impl).newInstance();
		} catch (Exception e) {
			throw new SAXException(e);
		}
		// The object must be an UnmarshallableObject, or the cast throws ClassCastException.
		UnmarshallingEventHandler handler = ((UnmarshallableObject) result).createUnmarshaller(this);
		pushContentHandler(result instanceof Element ? handler : new ElementUnmarshaller(this, result, uri, local, handler), 0);
	}

	public UnmarshallingEventHandler getCurrentHandler() {
		return (UnmarshallingEventHandler) handlers.get(handlers.size() - 1);
	}

	public void pushContentHandler(UnmarshallingEventHandler handler, int returnState) {
		handlers.add(handler);
		returnStates.add(Integer.valueOf(returnState));
	}

	/**
	 * Pops the current handler and tells its parent leaveChild with the state the parent gave.
	 */
	public void popContentHandler() throws SAXException {
		handlers.remove(handlers.size() - 1);
		// Example: ElementUnmarshaller spawns its content handler with 2, so when that handler
		// pops, leaveChild(2) puts the ElementUnmarshaller in the state that takes the end tag.
		int returnState = ((Integer) returnStates.remove(returnStates.size() - 1)).intValue();
		getCurrentHandler().leaveChild(returnState);
	}

	public void pushAttributes(Attributes atts) {
		// Copied, because a SAX parser may reuse the Attributes object once startElement returns.
		attributes.add(new AttributesImpl(atts));
		// One taken flag per attribute, all false at first.
		eaten.add(new boolean[atts.getLength()]);
	}

	public void popAttributes() {
		attributes.remove(attributes.size() - 1);
		eaten.remove(eaten.size() - 1);
	}

	/**
	 * The index of the attribute {uri}local of the element being read that nothing has taken
	 * yet, or -1.
	 */
	public int getAttribute(String uri, String local) {
		AttributesImpl atts = (AttributesImpl) attributes.get(attributes.size() - 1);
		int i = atts.getIndex(uri, local);
		// Only the innermost pushed element is searched; a taken attribute gives -1, as an absent
		// one does.
		return i >= 0 && !((boolean[]) eaten.get(eaten.size() - 1))[i] ? i : -1;
	}

	/**
	 * Takes the attribute and gives its value.
	 */
	public String eatAttribute(int i) {
		((boolean[]) eaten.get(eaten.size() - 1))[i] = true;
		return ((AttributesImpl) attributes.get(attributes.size() - 1)).getValue(i);
	}

	/**
	 * Takes the attribute and replays it to the current handler.
	 */
	public void consumeAttribute(int i) throws SAXException {
		AttributesImpl atts = (AttributesImpl) attributes.get(attributes.size() - 1);
		String uri = atts.getURI(i).intern();
		String local = atts.getLocalName(i).intern();
		String value = eatAttribute(i);
		// The current handler is looked up again for each call, since enterAttribute may pop or
		// push a handler and the text and end must go to whichever handler is then current.
		getCurrentHandler().enterAttribute(uri, local, atts.getQName(i));
		getCurrentHandler().text(value);
		getCurrentHandler().leaveAttribute(uri, local, atts.getQName(i));
	}

	public ValidationEventLocator getLocator() {
		// Without a SAX locator, the event carries an empty location.
		return locator == null ? new ValidationEventLocatorImpl() : new ValidationEventLocatorImpl(locator);
	}

	/**
	 * Reports the event to the Unmarshaller's event handler, and stops reading when it says so.
	 */
	public void handleEvent(ValidationEvent event) throws SAXException {
		boolean goOn;
		try {
			goOn = unmarshaller.getEventHandler().handleEvent(event);
		} catch (JAXBException e) {
			// Failing to reach the event handler also ends the parse.
			throw new SAXException(e);
		}
		if (!goOn) {
			// Throwing stops the SAX parse; DefaultJAXBContextImpl's unmarshal turns this into an
			// UnmarshalException.
			throw new SAXException(event.getMessage());
		}
	}
}
