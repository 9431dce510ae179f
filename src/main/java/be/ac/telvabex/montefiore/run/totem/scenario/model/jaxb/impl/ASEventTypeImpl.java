/*
 * Adds the optional integer ASID attribute, with its has_ flag, to the base event type and handles
 * it in both directions. serializeAttributes writes ASID ahead of the attributes written by
 * EventTypeImpl, and the body is left wholly to the superclass. The Unmarshaller takes ASID either
 * as a replayed attribute event or by pulling it from the context's current attributes at the
 * first other event. It then spawns an EventTypeImpl handler for the rest and finally returns
 * control to whichever handler spawned it.
 */
package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl;

import be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.ASEventType;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.AbstractUnmarshallingEventHandlerImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingContext;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingEventHandler;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.Util;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializable;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializer;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ASEventTypeImpl extends EventTypeImpl implements ASEventType, JAXBObject, UnmarshallableObject, XMLSerializable {

    protected boolean has_ASID;
    protected int _ASID;
    public final static Class version = be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl.JAXBVersion.class;

    public int getASID() {
        return _ASID;
    }

    public void setASID(int value) {
        _ASID = value;
        has_ASID = true;
    }

    public boolean isSetASID() {
        return has_ASID;
    }

    /**
     * Clears only the flag: getASID keeps the old value, but the attribute is no longer written.
     */
    public void unsetASID() {
        has_ASID = false;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ASEventTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        super.serializeBody(context);
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        // Written with an empty namespace and only when set, so no default ASID appears in the
        // output.
        if (has_ASID) {
            context.startAttribute("", "ASID");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(this._ASID), "ASID");
            } catch (Exception e) {
                // A print failure is reported, and endAttribute still runs, so the attribute is
                // closed.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // ASID comes before the superclass's attributes in the written tag.
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        super.serializeURIs(context);
    }

    // State 0 takes the attribute ASID, 1 and 2 read it when it is replayed, 3 hands time and
    // the rest over to the EventTypeImpl handler, which takes time itself (state 4).
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-+---");
        }

        public Object owner() {
            return ASEventTypeImpl.this;
        }

        private UnmarshallingEventHandler parent() {
            // Builds a superclass handler bound to this same object, so time lands in the
            // inherited fields of this instance.
            return ((EventTypeImpl) ASEventTypeImpl.this).new Unmarshaller(context);
        }

        private void eatASID()
                throws SAXException {
            // Looks up ASID among the attributes the context holds for the current element. When
            // it is found, the value returned by eatAttribute is parsed; either way the state
            // becomes 3.
            int idx = context.getAttribute("", "ASID");
            if (idx >= 0) {
                eatText1(context.eatAttribute(idx));
            }
            state = 3;
        }

        private void eatText1(String value)
                throws SAXException {
            try {
                // Whitespace is collapsed first, so " 12 " gives 12. A parse failure is reported
                // and leaves has_ASID false.
                _ASID = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_ASID = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        // When ASID has not been taken yet, the first element event fetches it
                        // from the context; the loop then passes the event on in state 3.
                        eatASID();
                        continue;
                    case 3:
                        // The EventTypeImpl handler takes this event, and control comes back in
                        // state 4.
                        spawnHandlerFromEnterElement(parent(), 4, ___uri, ___local, ___qname, attrs);
                        return;
                    case 4:
                        // State 4 means the inherited part is done, so the event goes back to the
                        // spawning handler, for example FTWReoptTypeImpl's, which resumes in state
                        // 1.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                    default:
                        super.enterElement(___uri, ___local, ___qname, attrs);
                        return;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        eatASID();
                        continue;
                    case 3:
                        spawnHandlerFromLeaveElement(parent(), 4, ___uri, ___local, ___qname);
                        return;
                    case 4:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        // Identity comparison: the incoming names must be the same instances as
                        // the literals.
                        if (("ASID" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        // Another attribute came first. ASID is not read on this path, and that
                        // attribute goes on to the EventTypeImpl handler in state 3.
                        state = 3;
                        continue;
                    case 3:
                        spawnHandlerFromEnterAttribute(parent(), 4, ___uri, ___local, ___qname);
                        return;
                    case 4:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        eatASID();
                        continue;
                    case 2:
                        if (("ASID" == ___local)&&("" == ___uri)) {
                            // End of the ASID attribute whose text was read in state 1.
                            state = 3;
                            return;
                        }
                        break;
                    case 3:
                        spawnHandlerFromLeaveAttribute(parent(), 4, ___uri, ___local, ___qname);
                        return;
                    case 4:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
                throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case 0:
                            eatASID();
                            continue;
                        case 1:
                            // The ASID value delivered as text of a replayed attribute event.
                            eatText1(value);
                            state = 2;
                            return;
                        case 3:
                            spawnHandlerFromText(parent(), 4, value);
                            return;
                        case 4:
                            revertToParentFromText(value);
                            return;
                        default:
                            // Text in state 2, between ASID's value and its end, is dropped.
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
