/*
 * Holds the attribute values of one show-link-reservation scenario event, reads them from XML and
 * writes them back to XML. Each optional primitive attribute pairs a value field with a has_ flag,
 * while linkId uses null as its unset marker. Writing emits the six local attributes that are set
 * and then delegates to ASEventTypeImpl for the attributes it inherits. Reading is done by the
 * inner Unmarshaller state machine, which fills this object's fields one attribute at a time and
 * then spawns the superclass's handler on the same object for the inherited ASID and time
 * attributes. A static grammar, built lazily, backs the raw validator.
 */
package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl;

import be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.ShowLinkReservationType;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.AbstractUnmarshallingEventHandlerImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingContext;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingEventHandler;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.Util;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.ValidatableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializable;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializer;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ShowLinkReservationTypeImpl extends ASEventTypeImpl implements ShowLinkReservationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Tells whether perPrio was set explicitly or parsed; the getter ignores it and returns
     * _PerPrio whatever its value.
     */
    protected boolean has_PerPrio;
    /**
     * Meaningful only while has_PerPrio is true; unsetPerPrio clears the flag but leaves this
     * value in place.
     */
    protected boolean _PerPrio;
    protected boolean has_PreemptionLevel;
    /**
     * Read by getPreemptionLevel even when has_PreemptionLevel is false, in which case it returns
     * whatever was last stored, 0 for a fresh object.
     */
    protected int _PreemptionLevel;
    /**
     * Null means unset, so setLinkId(null) has the same effect as unsetLinkId and the attribute is
     * left out when serializing.
     */
    protected String _LinkId;
    /**
     * Presence flag for _PerCT, set by setPerCT and by a successful parse in eatText6.
     */
    protected boolean has_PerCT;
    protected boolean _PerCT;
    /**
     * Presence flag for _PerLink; when it is false, isPerLink reports a default instead of the
     * stored field.
     */
    protected boolean has_PerLink;
    protected boolean _PerLink;
    /**
     * Presence flag for _ClassType, used by serializeAttributes to decide whether classType is
     * written.
     */
    protected boolean has_ClassType;
    protected int _ClassType;
    /**
     * Static reference to the JAXBVersion class of this package, exposed as a public constant.
     */
    public final static Class version = be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl.JAXBVersion.class;
    /**
     * Shared by every instance and filled on the first createRawValidator call, then reused by
     * later calls.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, but as a private static helper that
     * needs no instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ShowLinkReservationType.class;
    }

    public boolean isPerPrio() {
        return _PerPrio;
    }

    /**
     * Stores the value and marks it present, so the next serializeAttributes call writes perPrio.
     */
    public void setPerPrio(boolean value) {
        _PerPrio = value;
        has_PerPrio = true;
    }

    public boolean isSetPerPrio() {
        return has_PerPrio;
    }

    /**
     * Only lowers the flag; isPerPrio keeps returning the old _PerPrio value afterwards.
     */
    public void unsetPerPrio() {
        has_PerPrio = false;
    }

    public int getPreemptionLevel() {
        return _PreemptionLevel;
    }

    /**
     * Marks preemptionLevel present as well, so even a value of 0 is written out on serialization.
     */
    public void setPreemptionLevel(int value) {
        _PreemptionLevel = value;
        has_PreemptionLevel = true;
    }

    public boolean isSetPreemptionLevel() {
        return has_PreemptionLevel;
    }

    /**
     * Clears the flag only, so getPreemptionLevel still returns the previous number.
     */
    public void unsetPreemptionLevel() {
        has_PreemptionLevel = false;
    }

    public String getLinkId() {
        return _LinkId;
    }

    public void setLinkId(String value) {
        _LinkId = value;
    }

    /**
     * Presence is derived from the field itself rather than from a separate flag.
     */
    public boolean isSetLinkId() {
        return (_LinkId) != null;
    }

    public void unsetLinkId() {
        _LinkId = null;
    }

    public boolean isPerCT() {
        return _PerCT;
    }

    /**
     * Records perCT and flags it present for serialization.
     */
    public void setPerCT(boolean value) {
        _PerCT = value;
        has_PerCT = true;
    }

    public boolean isSetPerCT() {
        return has_PerCT;
    }

    /**
     * Clears the presence flag only; the stored boolean survives.
     */
    public void unsetPerCT() {
        has_PerCT = false;
    }

    /**
     * Unlike the other getters, this one substitutes a default when the attribute is unset: the
     * literal "true" is parsed, so a fresh object or one after unsetPerLink reads as true, while a
     * stored false is returned only once has_PerLink is true.
     */
    public boolean isPerLink() {
        if (!has_PerLink) {
            // installHook passes its text argument on to parseBoolean, which turns the literal
            // into the boolean default.
            return javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.DatatypeConverterImpl.installHook("true"));
        } else {
            return _PerLink;
        }
    }

    /**
     * Setting false here overrides the true default that isPerLink reports while the attribute is
     * unset.
     */
    public void setPerLink(boolean value) {
        _PerLink = value;
        has_PerLink = true;
    }

    /**
     * Reports only explicit or parsed presence; it returns false even though isPerLink returns
     * true in that case.
     */
    public boolean isSetPerLink() {
        return has_PerLink;
    }

    /**
     * After this, isPerLink falls back to true, even if _PerLink still holds false.
     */
    public void unsetPerLink() {
        has_PerLink = false;
    }

    public int getClassType() {
        return _ClassType;
    }

    /**
     * Marks classType present so serializeAttributes will print it as an integer.
     */
    public void setClassType(int value) {
        _ClassType = value;
        has_ClassType = true;
    }

    public boolean isSetClassType() {
        return has_ClassType;
    }

    /**
     * Leaves _ClassType unchanged; getClassType still returns it.
     */
    public void unsetClassType() {
        has_ClassType = false;
    }

    /**
     * Each call builds a new handler bound to this object, so parsed values land in this
     * instance's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ShowLinkReservationTypeImpl.Unmarshaller(context);
    }

    /**
     * This type adds no body content of its own and writes only what ASEventTypeImpl writes.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        super.serializeBody(context);
    }

    /**
     * Writes the attributes in a fixed order (classType, linkId, perCT, perLink, perPrio,
     * preemptionLevel), skipping those not set, and then lets the superclass add its own. An unset
     * perLink is omitted even though isPerLink reports true for it.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        // Example: after setClassType(3) the serializer opens classType, prints "3" through
        // printInt and closes it; without the set call nothing is emitted.
        if (has_ClassType) {
            context.startAttribute("", "classType");
            try {
                // A failed conversion is passed to Util.handlePrintConversionException instead of
                // propagating, and endAttribute below still runs.
                context.text(javax.xml.bind.DatatypeConverter.printInt(this._ClassType), "ClassType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Null test instead of a flag, matching isSetLinkId.
        if ((_LinkId) != null) {
            context.startAttribute("", "linkId");
            try {
                // The string goes out unchanged, with no conversion step.
                context.text(((String) this._LinkId), "LinkId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_PerCT) {
            context.startAttribute("", "perCT");
            try {
                // printBoolean renders the stored flag value as its XML boolean text.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(this._PerCT), "PerCT");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Only an explicit or parsed perLink is written; the getter's true default never reaches
        // the output.
        if (has_PerLink) {
            context.startAttribute("", "perLink");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(this._PerLink), "PerLink");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_PerPrio) {
            context.startAttribute("", "perPrio");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(this._PerPrio), "PerPrio");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // A preemption level of 0 is still written when flagged, because the test is on
        // has_PreemptionLevel and not on the value.
        if (has_PreemptionLevel) {
            context.startAttribute("", "preemptionLevel");
            try {
                context.text(javax.xml.bind.DatatypeConverter.printInt(this._PreemptionLevel), "PreemptionLevel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Inherited attributes are added only after all six local ones.
        super.serializeAttributes(context);
    }

    /**
     * No namespace declarations are added at this level; the superclass decides them.
     */
    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return ShowLinkReservationType.class;
    }

    /**
     * The first call deserializes the schema fragment into the static field, and each call then
     * wraps that shared grammar in a fresh REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // The states walk through the attributes classType, linkId, perCT, perLink,
    // perPrio and preemptionLevel in turn, then hand over to the superclass handler (state 19).
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        /**
         * The string argument is handed to AbstractUnmarshallingEventHandlerImpl unchanged, and
         * the handler begins in state 0.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------------");
        }

        /**
         * Chains to the public constructor, then overrides the start state so a caller can resume
         * the machine at any point.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object the eatText methods fill.
         */
        public Object owner() {
            return ShowLinkReservationTypeImpl.this;
        }

        /**
         * In states 0 to 15, each step looks up its attribute in the context's current attribute
         * list, parses and consumes it if present, and moves on either way, so missing optional
         * attributes cost nothing. Example: an element carrying only linkId and time passes 0 to
         * 3, eats linkId and goes to 6, passes 9, 12 and 15, and at 18 finds time.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException {
            while (true) {
                int idx;
                switch (state) {
                    // Before classType is looked up, nothing has been read from the element.
                    case 0:
                        idx = context.getAttribute("", "classType");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            // Example: classType=" 7 " is collapsed to "7" and stored as 7 with
                            // has_ClassType set.
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        // An absent classType leaves both the flag and the value untouched.
                        state = 3;
                        continue;
                    case 3:
                        idx = context.getAttribute("", "linkId");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case 6:
                        idx = context.getAttribute("", "perCT");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText6(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 9:
                        idx = context.getAttribute("", "perLink");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case 12:
                        idx = context.getAttribute("", "perPrio");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 15:
                        idx = context.getAttribute("", "preemptionLevel");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText5(v);
                            state = 18;
                            continue;
                        }
                        state = 18;
                        continue;
                    // The local attributes are exhausted here; an inherited attribute still
                    // pending is consumed and the same event is sent again to whichever handler is
                    // current.
                    case 18:
                        idx = context.getAttribute("", "ASID");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return;
                        }
                        idx = context.getAttribute("", "time");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return;
                        }
                        // The superclass handler is created through the enclosing object cast to
                        // ASEventTypeImpl, so it fills inherited fields of this same instance; 19
                        // is the state this handler returns to when it finishes.
                        spawnHandlerFromEnterElement(((ASEventTypeImpl) ShowLinkReservationTypeImpl.this).new Unmarshaller(context), 19, ___uri, ___local, ___qname, attrs);
                        return;
                    // Control is back from the superclass handler, so the event goes up to the
                    // parent handler.
                    case 19:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                    default:
                        // Any other state is left to the base class's handling.
                        super.enterElement(___uri, ___local, ___qname, attrs);
                        return;
                }
            }
        }

        /**
         * Whitespace is collapsed before parsing, so " true " is accepted. If parsing throws, the
         * flag stays as it was and the exception goes to handleParseConversionException.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _PerPrio = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                // Set only after the assignment above succeeds, so a failed parse never marks
                // perPrio present.
                has_PerPrio = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * linkId is stored exactly as received, without the whitespace collapse the other
         * attributes get, and no presence flag is needed because non-null already means set.
         */
        private void eatText2(String value)
                throws SAXException {
            try {
                _LinkId = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Example: "abc" makes parseInt throw; _ClassType and has_ClassType keep their earlier
         * values and the error is reported through handleParseConversionException.
         */
        private void eatText3(String value)
                throws SAXException {
            try {
                _ClassType = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_ClassType = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parsing an explicit "false" sets has_PerLink, which switches isPerLink off its true
         * default.
         */
        private void eatText4(String value)
                throws SAXException {
            try {
                _PerLink = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_PerLink = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse-then-parseInt path as classType, but it fills _PreemptionLevel and its
         * flag.
         */
        private void eatText5(String value)
                throws SAXException {
            try {
                _PreemptionLevel = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_PreemptionLevel = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Fills perCT; a parse failure leaves has_PerCT as it was before.
         */
        private void eatText6(String value)
                throws SAXException {
            try {
                _PerCT = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_PerCT = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute sweep as enterElement, so an element that ends straight after
         * its start tag still gets its attributes read before control moves on.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                int idx;
                switch (state) {
                    case 0:
                        idx = context.getAttribute("", "classType");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case 3:
                        idx = context.getAttribute("", "linkId");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case 6:
                        idx = context.getAttribute("", "perCT");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText6(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 9:
                        idx = context.getAttribute("", "perLink");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case 12:
                        idx = context.getAttribute("", "perPrio");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 15:
                        idx = context.getAttribute("", "preemptionLevel");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText5(v);
                            state = 18;
                            continue;
                        }
                        state = 18;
                        continue;
                    // At end of element the pending inherited attributes are handled the same way
                    // as in enterElement, with the leave event forwarded instead.
                    case 18:
                        idx = context.getAttribute("", "ASID");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        idx = context.getAttribute("", "time");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        // Without ASID or time, the superclass handler still gets a chance to
                        // finish before this handler resumes in state 19.
                        spawnHandlerFromLeaveElement(((ASEventTypeImpl) ShowLinkReservationTypeImpl.this).new Unmarshaller(context), 19, ___uri, ___local, ___qname);
                        return;
                    case 19:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Handles attributes delivered as separate events: a matching name moves the machine to
         * that attribute's in-attribute state (1, 4, 7, 10, 13 or 16), where handleText parses its
         * value. A name that does not match skips on to the next attribute's state, so attributes
         * must arrive in the same fixed order as the sweep.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        // Example: classType arriving in state 0 gives state 1; any other name
                        // falls through to the linkId check in state 3.
                        if (("classType" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case 3:
                        if (("linkId" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case 6:
                        if (("perCT" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue;
                    case 9:
                        if (("perLink" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue;
                    case 12:
                        if (("perPrio" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return;
                        }
                        state = 15;
                        continue;
                    case 15:
                        if (("preemptionLevel" == ___local)&&("" == ___uri)) {
                            state = 16;
                            return;
                        }
                        state = 18;
                        continue;
                    // From here every attribute, whether ASID, time or any other, goes to a newly
                    // spawned superclass handler returning to state 19.
                    case 18:
                        if (("ASID" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute(((ASEventTypeImpl) ShowLinkReservationTypeImpl.this).new Unmarshaller(context), 19, ___uri, ___local, ___qname);
                            return;
                        }
                        if (("time" == ___local)&&("" == ___uri)) {
                            spawnHandlerFromEnterAttribute(((ASEventTypeImpl) ShowLinkReservationTypeImpl.this).new Unmarshaller(context), 19, ___uri, ___local, ___qname);
                            return;
                        }
                        spawnHandlerFromEnterAttribute(((ASEventTypeImpl) ShowLinkReservationTypeImpl.this).new Unmarshaller(context), 19, ___uri, ___local, ___qname);
                        return;
                    case 19:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // States other than those listed, such as 1 or 2, go to the base class's
                    // handling.
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * States 2, 5, 8, 11, 14 and 17 mean a value has just been parsed and the matching end
         * event is expected; the right name advances to the next attribute's check state. A wrong
         * name breaks out of the switch and falls to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                int idx;
                switch (state) {
                    case 0:
                        idx = context.getAttribute("", "classType");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText3(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Reached only after handleText parsed a classType value in state 1.
                    case 2:
                        if (("classType" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        // Name mismatch: leave the switch so super.leaveAttribute below deals with
                        // the event.
                        break;
                    case 3:
                        idx = context.getAttribute("", "linkId");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case 5:
                        if (("linkId" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case 6:
                        idx = context.getAttribute("", "perCT");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText6(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 8:
                        if (("perCT" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case 9:
                        idx = context.getAttribute("", "perLink");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case 11:
                        if (("perLink" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case 12:
                        idx = context.getAttribute("", "perPrio");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText1(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                    case 14:
                        if (("perPrio" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return;
                        }
                        break;
                    case 15:
                        idx = context.getAttribute("", "preemptionLevel");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText5(v);
                            state = 18;
                            continue;
                        }
                        state = 18;
                        continue;
                    case 17:
                        if (("preemptionLevel" == ___local)&&("" == ___uri)) {
                            state = 18;
                            return;
                        }
                        break;
                    // Local attributes are done; inherited ones are consumed and the end event is
                    // forwarded to the current handler.
                    case 18:
                        idx = context.getAttribute("", "ASID");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        idx = context.getAttribute("", "time");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        spawnHandlerFromLeaveAttribute(((ASEventTypeImpl) ShowLinkReservationTypeImpl.this).new Unmarshaller(context), 19, ___uri, ___local, ___qname);
                        return;
                    case 19:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    // Unlisted states, including the in-attribute states 1, 4 and so on, also fall
                    // through to the base class.
                    default:
                        break;
                }
                // Reached only by a break, that is, a mismatched end of attribute or an unlisted
                // state; every handled path returns earlier.
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is the value of an attribute opened through enterAttribute. The in-attribute states
         * parse it and step to the matching after-text state, which leaveAttribute then expects.
         * Any RuntimeException thrown while dispatching is reported through
         * handleUnexpectedTextException instead of escaping.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                while (true) {
                    int idx;
                    switch (state) {
                        case 0:
                            idx = context.getAttribute("", "classType");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText3(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Example: enterAttribute for classType set state 1, so the text "5" is
                        // parsed here and state 2 waits for leaveAttribute.
                        case 1:
                            eatText3(value);
                            state = 2;
                            return;
                        case 3:
                            idx = context.getAttribute("", "linkId");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // The linkId value is stored raw, and state 5 then awaits the end of the
                        // attribute.
                        case 4:
                            eatText2(value);
                            state = 5;
                            return;
                        case 6:
                            idx = context.getAttribute("", "perCT");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText6(v);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case 7:
                            eatText6(value);
                            state = 8;
                            return;
                        case 9:
                            idx = context.getAttribute("", "perLink");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText4(v);
                                state = 12;
                                continue;
                            }
                            state = 12;
                            continue;
                        case 10:
                            eatText4(value);
                            state = 11;
                            return;
                        case 12:
                            idx = context.getAttribute("", "perPrio");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 15;
                                continue;
                            }
                            state = 15;
                            continue;
                        case 13:
                            eatText1(value);
                            state = 14;
                            return;
                        case 15:
                            idx = context.getAttribute("", "preemptionLevel");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText5(v);
                                state = 18;
                                continue;
                            }
                            state = 18;
                            continue;
                        case 16:
                            eatText5(value);
                            state = 17;
                            return;
                        // Text arriving after every local attribute is checked goes to the current
                        // handler once a pending inherited attribute is consumed, or else to a new
                        // superclass handler.
                        case 18:
                            idx = context.getAttribute("", "ASID");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            idx = context.getAttribute("", "time");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            spawnHandlerFromText(((ASEventTypeImpl) ShowLinkReservationTypeImpl.this).new Unmarshaller(context), 19, value);
                            return;
                        // The superclass handler has finished, so the text goes to the parent
                        // handler.
                        case 19:
                            revertToParentFromText(value);
                            return;
                        // Text in any other state, such as the after-text states, is dropped
                        // without error.
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                // Turns unchecked failures into the reporting path that
                // handleUnexpectedTextException provides, together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
