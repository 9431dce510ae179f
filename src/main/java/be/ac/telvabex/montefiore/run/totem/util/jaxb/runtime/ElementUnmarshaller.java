/*
 * Wraps a content handler that never sees its own element's tags. The element's attributes are
 * pushed on the start tag and popped on the end tag, so the content handler can take them with
 * getAttribute while it runs. State 3 accepts nothing more.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads the start and end tags of the element {uri}local and hands what lies between them to
 * the handler of the element's content. State 0 takes the start tag, 1 spawns the content
 * handler, 2 takes the end tag.
 */
public class ElementUnmarshaller extends AbstractUnmarshallingEventHandlerImpl {

	private final Object owner;
	private final String uri;
	private final String local;
	private final UnmarshallingEventHandler content;

	/**
	 * uri and local must be interned, as the names of the events are.
	 */
	public ElementUnmarshaller(UnmarshallingContext context, Object owner, String uri, String local,
			UnmarshallingEventHandler content) {
		super(context, "----");
		this.owner = owner;
		this.uri = uri;
		this.local = local;
		this.content = content;
	}

	public Object owner() {
		return owner;
	}

	public void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException {
		// A start tag of another name in state 0 is reported as unexpected.
		if (state == 0 && uri == this.uri && local == this.local) {
			context.pushAttributes(atts);
			state = 1;
		} else if (state == 1) {
			// Return state 2: once the content handler pops back, only the matching end tag is
			// accepted.
			spawnHandlerFromEnterElement(content, 2, uri, local, qname, atts);
		} else {
			super.enterElement(uri, local, qname, atts);
		}
	}

	public void leaveElement(String uri, String local, String qname) throws SAXException {
		if (state == 1) {
			spawnHandlerFromLeaveElement(content, 2, uri, local, qname);
		} else if (state == 2 && uri == this.uri && local == this.local) {
			// Popped only on the matching end tag, which keeps the attribute stack in step with
			// element nesting.
			context.popAttributes();
			state = 3;
		} else {
			super.leaveElement(uri, local, qname);
		}
	}

	protected void handleText(String value) throws SAXException {
		if (state == 1) {
			spawnHandlerFromText(content, 2, value);
		} else {
			super.handleText(value);
		}
	}
}
