/*
 * Gives the generated handlers their shared machinery: a current state, the UnmarshallingContext,
 * default event methods that report the event as an error, and helpers that move control down to a
 * child handler or back up to the parent. A subclass overrides the events its states expect and
 * calls the base method for the rest. Each move is paired with a replay of the event that caused
 * it, so the receiving handler sees the event it has to act on.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.helpers.ParseConversionEventImpl;
import javax.xml.bind.helpers.ValidationEventImpl;

import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Base of the generated handlers: a state machine over the events of one object. Each event a
 * state does not expect is reported to the Unmarshaller's event handler.
 */
public abstract class AbstractUnmarshallingEventHandlerImpl implements UnmarshallingEventHandler {

	public final UnmarshallingContext context;

	/**
	 * One character a state: '-' where text is not expected, so whitespace between elements is
	 * dropped there.
	 */
	private final String stateTextTypes;

	/**
	 * Starts at 0; subclasses set it directly, and leaveChild sets it when a child hands control
	 * back.
	 */
	public int state;

	public AbstractUnmarshallingEventHandlerImpl(UnmarshallingContext context, String stateTextTypes) {
		this.context = context;
		this.stateTextTypes = stateTextTypes;
	}

	public void enterElement(String uri, String local, String qname, Attributes atts) throws SAXException {
		unexpected("start tag " + qname, null);
	}

	public void leaveElement(String uri, String local, String qname) throws SAXException {
		unexpected("end tag " + qname, null);
	}

	public void enterAttribute(String uri, String local, String qname) throws SAXException {
		unexpected("attribute " + qname, null);
	}

	public void leaveAttribute(String uri, String local, String qname) throws SAXException {
		unexpected("end of attribute " + qname, null);
	}

	public final void text(String text) throws SAXException {
		// stateTextTypes is indexed by state, so it needs one character for every state a subclass
		// uses; a higher state throws StringIndexOutOfBoundsException. Text with anything other
		// than whitespace always reaches handleText.
		if (stateTextTypes.charAt(state) == '-' && WhiteSpaceProcessor.collapse(text).length() == 0) {
			return;
		}
		handleText(text);
	}

	protected void handleText(String text) throws SAXException {
		unexpected("text \"" + text + "\"", null);
	}

	public void leaveChild(int nextState) throws SAXException {
		state = nextState;
	}

	protected void spawnHandlerFromEnterElement(UnmarshallingEventHandler handler, int nextState, String uri,
			String local, String qname, Attributes atts) throws SAXException {
		// Pushing before replaying makes the child current, so an event it later reverts to its
		// parent arrives here with state already set to nextState.
		context.pushContentHandler(handler, nextState);
		handler.enterElement(uri, local, qname, atts);
	}

	protected void spawnHandlerFromLeaveElement(UnmarshallingEventHandler handler, int nextState, String uri,
			String local, String qname) throws SAXException {
		context.pushContentHandler(handler, nextState);
		handler.leaveElement(uri, local, qname);
	}

	protected void spawnHandlerFromEnterAttribute(UnmarshallingEventHandler handler, int nextState, String uri,
			String local, String qname) throws SAXException {
		context.pushContentHandler(handler, nextState);
		handler.enterAttribute(uri, local, qname);
	}

	protected void spawnHandlerFromLeaveAttribute(UnmarshallingEventHandler handler, int nextState, String uri,
			String local, String qname) throws SAXException {
		context.pushContentHandler(handler, nextState);
		handler.leaveAttribute(uri, local, qname);
	}

	protected void spawnHandlerFromText(UnmarshallingEventHandler handler, int nextState, String text)
			throws SAXException {
		context.pushContentHandler(handler, nextState);
		handler.text(text);
	}

	protected void revertToParentFromEnterElement(String uri, String local, String qname, Attributes atts)
			throws SAXException {
		// Popping first sets the parent's state through leaveChild, so the replayed event is
		// handled in the parent's return state.
		context.popContentHandler();
		context.getCurrentHandler().enterElement(uri, local, qname, atts);
	}

	protected void revertToParentFromLeaveElement(String uri, String local, String qname) throws SAXException {
		context.popContentHandler();
		context.getCurrentHandler().leaveElement(uri, local, qname);
	}

	protected void revertToParentFromEnterAttribute(String uri, String local, String qname) throws SAXException {
		context.popContentHandler();
		context.getCurrentHandler().enterAttribute(uri, local, qname);
	}

	protected void revertToParentFromLeaveAttribute(String uri, String local, String qname) throws SAXException {
		context.popContentHandler();
		context.getCurrentHandler().leaveAttribute(uri, local, qname);
	}

	protected void revertToParentFromText(String text) throws SAXException {
		context.popContentHandler();
		context.getCurrentHandler().text(text);
	}

	/**
	 * A value that could not be parsed.
	 */
	protected void handleParseConversionException(Exception e) throws SAXException {
		// Reported through handleEvent, so parsing goes on unless the event handler asks to stop.
		context.handleEvent(new ParseConversionEventImpl(ValidationEvent.ERROR, e.toString(), context.getLocator(), e));
	}

	protected void handleUnexpectedTextException(String text, RuntimeException e) throws SAXException {
		unexpected("text \"" + text + "\"", e);
	}

	private void unexpected(String what, Exception e) throws SAXException {
		// When the event handler lets parsing go on, the event is ignored and state stays
		// unchanged.
		context.handleEvent(new ValidationEventImpl(ValidationEvent.ERROR, "Unexpected " + what + " in state " + state,
				context.getLocator(), e));
	}
}
