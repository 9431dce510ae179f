/*
 * Holds the content of the LSPDimensioning event, a list of LoadSample floats after the inherited
 * event fields, and converts it to and from XML in the namespace defined by FTWReoptTypeImpl.
 * serializeBody writes the inherited body and then one LoadSample element per list entry through
 * FTWReoptTypeImpl.serializeValue. The Unmarshaller hands the inherited part to the EventTypeImpl
 * handler and then appends one Float for each LoadSample element, in document order.
 */
package at.ftw.scenario.model.jaxb.impl;

import java.util.ArrayList;
import java.util.List;

import at.ftw.scenario.model.jaxb.LSPDimensioningType;

import be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl.EventTypeImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.AbstractUnmarshallingEventHandlerImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingContext;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingEventHandler;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializable;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializer;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class LSPDimensioningTypeImpl extends EventTypeImpl implements LSPDimensioningType, JAXBObject, UnmarshallableObject, XMLSerializable {

    /**
     * The LoadSample values, as Float objects.
     */
    protected List _LoadSample = new ArrayList();
    public final static Class version = at.ftw.scenario.model.jaxb.impl.JAXBVersion.class;

    /**
     * Returns the field itself, not a copy, so changes made through it are exactly what
     * serializeBody writes; every entry must be a Float because serializeBody casts each one.
     */
    public List getLoadSample() {
        return _LoadSample;
    }

    /**
     * Set means non-empty: an empty list and an unset property are the same thing.
     */
    public boolean isSetLoadSample() {
        return !_LoadSample.isEmpty();
    }

    public void unsetLoadSample() {
        // Empties the live list, which also affects any reference obtained earlier from
        // getLoadSample.
        _LoadSample.clear();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LSPDimensioningTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        super.serializeBody(context);
        // Entries are written in list order. A non-Float entry throws ClassCastException at the
        // cast, and a null entry throws NullPointerException at floatValue.
        for (int i = 0; i < _LoadSample.size(); i++) {
            FTWReoptTypeImpl.serializeValue(this, context, "LoadSample", javax.xml.bind.DatatypeConverter.printFloat(((Float) _LoadSample.get(i)).floatValue()), "LoadSample");
        }
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        super.serializeURIs(context);
    }

    // State 0 hands time to the superclass handler, which comes back to state 1. State 1 takes a
    // LoadSample start tag, 2 its text and 3 its end tag; any other event in state 1 hands on to
    // the parent.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--+-");
        }

        public Object owner() {
            return LSPDimensioningTypeImpl.this;
        }

        private UnmarshallingEventHandler parent() {
            // Builds an EventTypeImpl handler bound to this object, which reads time into the
            // inherited fields. There is no ASID step, because this type extends EventTypeImpl
            // directly.
            return ((EventTypeImpl) LSPDimensioningTypeImpl.this).new Unmarshaller(context);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException {
            switch (state) {
                case 0:
                    spawnHandlerFromEnterElement(parent(), 1, ___uri, ___local, ___qname, attrs);
                    return;
                case 1:
                    // Identity test, as elsewhere: the name and URI must be the very instances of
                    // the literal and FTWReoptTypeImpl.NS.
                    if (("LoadSample" == ___local)&&(FTWReoptTypeImpl.NS == ___uri)) {
                        context.pushAttributes(attrs);
                        state = 2;
                        return;
                    }
                    // Any other element ends the list and is passed back to the enclosing handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                    return;
                default:
                    super.enterElement(___uri, ___local, ___qname, attrs);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            switch (state) {
                case 0:
                    spawnHandlerFromLeaveElement(parent(), 1, ___uri, ___local, ___qname);
                    return;
                case 1:
                    // The LSPDimensioning end tag, reached after zero or more samples.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case 3:
                    context.popAttributes();
                    // Returns to state 1 so another LoadSample can follow. Three samples loop
                    // through states 1, 2 and 3 three times and add three entries.
                    state = 1;
                    return;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
            }
        }

        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                    case 0:
                        spawnHandlerFromText(parent(), 1, value);
                        return;
                    case 2:
                        try {
                            // Collapsed text such as " 2.5 " becomes a Float 2.5 appended at the
                            // end of the list; on a parse failure nothing is added.
                            _LoadSample.add(Float.valueOf(javax.xml.bind.DatatypeConverter.parseFloat(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value))));
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                        // Moves on regardless, so the end tag still meets state 3.
                        state = 3;
                        return;
                    default:
                        super.handleText(value);
                }
            } catch (RuntimeException e) {
                // Parse errors are caught above; only RuntimeExceptions from spawning the
                // superclass handler or from super.handleText reach here.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
