/*
 * Holds an optional float time for an event, writes it as the unqualified attribute time, and
 * reads it back through the inner state-machine handler. Whether time is present is kept in
 * has_Time, not in the value: setTime and a successful parse set it, and unsetTime clears it.
 * Reading runs inside an enclosing handler that has already pushed the element's attributes on the
 * UnmarshallingContext. The first event the handler sees makes it take time from there, then hand
 * control and that same event back to its parent.
 */
package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl;

import be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.EventType;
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

public class EventTypeImpl implements EventType, JAXBObject, UnmarshallableObject, XMLSerializable {

    /**
     * True once a value has been set or parsed; serializeAttributes writes time only when it is
     * true.
     */
    protected boolean has_Time;
    protected float _Time;
    public final static Class version = be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl.JAXBVersion.class;

    /**
     * The value is 0.0 before any set and keeps its last value after unsetTime, so isSetTime, not
     * this value, tells whether time is present.
     */
    public float getTime() {
        return _Time;
    }

    public void setTime(float value) {
        _Time = value;
        has_Time = true;
    }

    public boolean isSetTime() {
        return has_Time;
    }

    /**
     * Clears only the flag; _Time is left as it was.
     */
    public void unsetTime() {
        has_Time = false;
    }

    /**
     * Each call gives a new handler starting in state 0, bound to this object, so the parsed value
     * lands here.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EventTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        if (has_Time) {
            context.startAttribute("", "time");
            try {
                // Printed in the XML Schema float form; a conversion failure goes to
                // Util.handlePrintConversionException, and endAttribute runs after that call
                // returns.
                context.text(javax.xml.bind.DatatypeConverter.printFloat(this._Time), "Time");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    // State 0 takes the attribute time, 1 and 2 read it when it is replayed, 3 hands on to the
    // parent.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            // One type character per state, 0 to 3. Only state 1, the value of a replayed time
            // attribute, is '+', so even whitespace-only text reaches handleText there.
            super(context, "-+--");
        }

        public Object owner() {
            return EventTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        eatTime();
                        continue;
                    case 3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                    default:
                        super.enterElement(___uri, ___local, ___qname, attrs);
                        return;
                }
            }
        }

        private void eatTime()
                throws SAXException {
            // Only the attributes of the innermost pushed element that are not yet taken are
            // searched; eating marks this one taken, so a second look returns -1.
            int idx = context.getAttribute("", "time");
            if (idx >= 0) {
                eatText1(context.eatAttribute(idx));
            }
            // State 3 follows whether or not time was there, so a missing attribute leaves
            // has_Time as it was.
            state = 3;
        }

        private void eatText1(String value)
                throws SAXException {
            try {
                // Whitespace is collapsed first, so " 1.5 " gives 1.5. If parsing throws, neither
                // field changes and the failure is reported as a parse conversion event.
                _Time = javax.xml.bind.DatatypeConverter.parseFloat(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_Time = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            // Example: for <event time="2"/>, the enclosing ElementUnmarshaller in state 1 spawns
            // this handler on the end tag. State 0 eats time=2, state 3 pops back, and the parent
            // resumes in its return state and takes the end tag itself.
            while (true) {
                switch (state) {
                    case 0:
                        eatTime();
                        continue;
                    case 3:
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
                        // Identity comparison works because UnmarshallingContext interns names
                        // before replaying them; any other attribute ends this object's part and
                        // is passed to the parent.
                        if (("time" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case 3:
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
                        eatTime();
                        continue;
                    case 2:
                        // Only the end of the time attribute completes it; every other case falls
                        // through to the base class and is reported as unexpected.
                        if (("time" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case 3:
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
                            eatTime();
                            continue;
                        case 1:
                            eatText1(value);
                            // State 2 waits for the end of the attribute; any further text in
                            // state 2 is dropped by the default branch.
                            state = 2;
                            return;
                        case 3:
                            revertToParentFromText(value);
                            return;
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text is reported as unexpected text instead of
                // being thrown.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
