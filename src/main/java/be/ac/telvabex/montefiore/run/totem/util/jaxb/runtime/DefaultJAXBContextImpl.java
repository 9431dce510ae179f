/*
 * Builds marshallers, unmarshallers and validators that share one GrammarInfo, which maps root
 * tags and content interfaces to classes. Unmarshalling feeds SAX events, from a parser or from a
 * scanned DOM tree, into a fresh UnmarshallingContext and returns the object it built. Marshalling
 * and validation both accept only objects that are Element and XMLSerializable. Both drive
 * serializeBody into a SAX handler: a writer, the caller's handler or a DOM builder when
 * marshalling, and a Verifier when validating.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.Element;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationException;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;
import javax.xml.bind.helpers.DefaultValidationEventHandler;
import javax.xml.bind.helpers.ValidationEventImpl;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;
import javax.xml.transform.Result;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;

import com.sun.msv.verifier.Verifier;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.marshaller.DataWriter;
import com.sun.xml.bind.marshaller.SAX2DOMEx;
import com.sun.xml.bind.unmarshaller.DOMScanner;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * JAXB context over a GrammarInfo: its Marshaller writes Element trees as XML, its Unmarshaller
 * reads them back and its Validator checks them against the grammar of each tree.
 */
public class DefaultJAXBContextImpl extends JAXBContext {

	static {
		// DatatypeConverter's static print and parse methods, which the generated classes call,
		// delegate to the converter installed here when this class loads.
		DatatypeConverter.setDatatypeConverter(DatatypeConverterImpl.theInstance);
	}

	private final GrammarInfo grammarInfo;
	/**
	 * Context properties: setProperty accepts any name, and getProperty throws for a name that was
	 * never set.
	 */
	private final Map properties = new HashMap();

	public DefaultJAXBContextImpl(GrammarInfo grammarInfo) {
		this.grammarInfo = grammarInfo;
	}

	public Marshaller createMarshaller() {
		return new MarshallerImpl();
	}

	public Unmarshaller createUnmarshaller() {
		return new UnmarshallerImpl();
	}

	public Validator createValidator() {
		return new ValidatorImpl();
	}

	/**
	 * A new object of the implementation class of the content interface.
	 */
	public Object newInstance(Class javaContentInterface) throws JAXBException {
		Class impl = grammarInfo.getDefaultImplementation(javaContentInterface);
		if (impl == null) {
			// An interface the grammar has no implementation for is an error, not a null result.
			throw new JAXBException("No implementation of " + javaContentInterface.getName());
		}
		try {
			return impl.newInstance();
		} catch (Exception e) {
			// A class that cannot be created, for example one without a public no-argument
			// constructor, comes out wrapped in a JAXBException.
			throw new JAXBException(e);
		}
	}

	public Object getProperty(String name) throws PropertyException {
		// Uses containsKey, not a null check, so a name set to null returns null instead of
		// throwing.
		if (!properties.containsKey(name)) {
			throw new PropertyException(name);
		}
		return properties.get(name);
	}

	public void setProperty(String name, Object value) throws PropertyException {
		properties.put(name, value);
	}

	private static XMLSerializable serializable(Object obj) throws ValidationException {
		// Both are required: Element marks a root object, and XMLSerializable supplies
		// serializeBody.
		if (!(obj instanceof Element) || !(obj instanceof XMLSerializable)) {
			throw new ValidationException("Not an element of this context: " + obj);
		}
		return (XMLSerializable) obj;
	}

	private class MarshallerImpl extends AbstractMarshallerImpl {

		/**
		 * Writes to a stream or writer as XML text, or to a SAX handler or a DOM node.
		 */
		public void marshal(Object obj, Result result) throws JAXBException {
			XMLSerializable element = serializable(obj);
			Writer writer = null;
			ContentHandler handler;
			try {
				if (result instanceof StreamResult) {
					writer = ((StreamResult) result).getWriter();
					// A StreamResult that holds only an OutputStream is wrapped using the Java
					// name of the marshaller's encoding.
					if (writer == null) {
						writer = new OutputStreamWriter(((StreamResult) result).getOutputStream(), getJavaEncoding(getEncoding()));
					}
					DataWriter dataWriter = new DataWriter(writer, getEncoding());
					// Formatted output indents four spaces a level; otherwise there is no
					// indentation.
					dataWriter.setIndentStep(isFormattedOutput() ? 4 : 0);
					handler = dataWriter;
				} else if (result instanceof SAXResult) {
					handler = ((SAXResult) result).getHandler();
				} else if (result instanceof DOMResult) {
					handler = new SAX2DOMEx(((DOMResult) result).getNode());
				} else {
					throw new MarshalException("Unsupported result " + result);
				}
				handler.startDocument();
				element.serializeBody(new XMLSerializer(handler, getEventHandler()));
				handler.endDocument();
				// Flushed but never closed, so the caller's stream or writer stays open and the
				// bytes buffered in the OutputStreamWriter still reach it.
				if (writer != null) {
					writer.flush();
				}
			} catch (IOException e) {
				throw new MarshalException(e);
			} catch (SAXException e) {
				throw new MarshalException(e);
			}
		}
	}

	private class UnmarshallerImpl extends AbstractUnmarshallerImpl {

		public UnmarshallerHandler getUnmarshallerHandler() {
			// A new context on each call, since one context holds the state of one document.
			return new UnmarshallingContext(grammarInfo, this);
		}

		protected Object unmarshal(XMLReader reader, InputSource source) throws JAXBException {
			UnmarshallingContext context = new UnmarshallingContext(grammarInfo, this);
			reader.setContentHandler(context);
			try {
				// The result is read only after parse returns, once the context has seen the whole
				// document.
				reader.parse(source);
			} catch (IOException e) {
				throw new UnmarshalException(e);
			} catch (SAXException e) {
				throw createUnmarshalException(e);
			}
			return context.getResult();
		}

		public Object unmarshal(Node node) throws JAXBException {
			UnmarshallingContext context = new UnmarshallingContext(grammarInfo, this);
			try {
				// A Document is read from its root element; any other node must be a DOM Element,
				// or the cast throws ClassCastException.
				new DOMScanner().parse(node instanceof Document ? ((Document) node).getDocumentElement()
						: (org.w3c.dom.Element) node, context);
			} catch (SAXException e) {
				throw createUnmarshalException(e);
			}
			return context.getResult();
		}
	}

	private class ValidatorImpl implements Validator {

		private ValidationEventHandler eventHandler = new DefaultValidationEventHandler();

		public void setEventHandler(ValidationEventHandler handler) {
			// Null restores the default handler, so the error callback below never meets a null
			// handler.
			eventHandler = handler == null ? new DefaultValidationEventHandler() : handler;
		}

		public ValidationEventHandler getEventHandler() {
			return eventHandler;
		}

		public boolean validate(Object subrootObj) throws JAXBException {
			return validateRoot(subrootObj);
		}

		/**
		 * Writes the tree into a verifier of the object's grammar; true when it found no error.
		 */
		public boolean validateRoot(Object rootObj) throws JAXBException {
			XMLSerializable element = serializable(rootObj);
			// A one-element array, so the anonymous handler can clear the flag.
			final boolean[] valid = { true };
			// The object must also be a ValidatableObject, whose raw validator holds its grammar;
			// otherwise the cast throws ClassCastException.
			Verifier verifier = new Verifier(((ValidatableObject) rootObj).createRawValidator(), new DefaultHandler() {
				public void error(SAXParseException e) throws SAXException {
					valid[0] = false;
					// If the event handler says stop, the error is rethrown and validateRoot ends
					// with a ValidationException. If it says go on, checking continues and the
					// result is false.
					if (!eventHandler.handleEvent(new ValidationEventImpl(ValidationEvent.ERROR, e.getMessage(),
							new ValidationEventLocatorImpl(e), e))) {
						throw e;
					}
				}

				public void fatalError(SAXParseException e) throws SAXException {
					// Fatal errors take the same path as errors.
					error(e);
				}
			});
			try {
				verifier.startDocument();
				element.serializeBody(new XMLSerializer(verifier, eventHandler));
				verifier.endDocument();
			} catch (SAXException e) {
				throw new ValidationException(e);
			}
			return valid[0];
		}

		public void setProperty(String name, Object value) throws PropertyException {
			// The validator supports no properties, so any name throws.
			throw new PropertyException(name);
		}

		public Object getProperty(String name) throws PropertyException {
			throw new PropertyException(name);
		}
	}
}
