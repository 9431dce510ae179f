/*
 * Holds the content of the FTWReopt event on top of the AS event fields: optional profit,
 * changeCost, an LSPGeneration block, runSolver and applyChanges. It converts this content to and
 * from XML in the scenario namespace. Ints and booleans carry a has_ flag, while LSPGeneration
 * uses null for unset. serializeBody writes the superclass content first and then each set child
 * in a fixed order. The Unmarshaller reads that same order as a forward-only state machine, first
 * handing ASID and time to the ASEventTypeImpl handler; the nested LSPGenerationTypeImpl does the
 * same for its one nbParallelPaths child. serializeValue is the shared writer for simple text
 * elements.
 */
package at.ftw.scenario.model.jaxb.impl;

import at.ftw.scenario.model.jaxb.FTWReoptType;

import be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl.ASEventTypeImpl;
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

public class FTWReoptTypeImpl extends ASEventTypeImpl implements FTWReoptType, JAXBObject, UnmarshallableObject, XMLSerializable {

    /**
     * The namespace URI of every element this package writes or matches. The unmarshallers compare
     * incoming URIs to this constant with ==, which holds only for the same String instance.
     */
    public final static String NS = "http://jaxb.model.scenario.ftw.at";

    /**
     * Each has_ flag records whether its value was set or read; the value itself counts only while
     * the flag is true.
     */
    protected boolean has_Profit;
    protected int _Profit;
    protected boolean has_ChangeCost;
    protected int _ChangeCost;
    /**
     * Null means unset; this property has no separate flag.
     */
    protected FTWReoptType.LSPGenerationType _LSPGeneration;
    protected boolean has_RunSolver;
    protected boolean _RunSolver;
    protected boolean has_ApplyChanges;
    protected boolean _ApplyChanges;
    public final static Class version = at.ftw.scenario.model.jaxb.impl.JAXBVersion.class;

    public int getProfit() {
        return _Profit;
    }

    public void setProfit(int value) {
        _Profit = value;
        has_Profit = true;
    }

    public boolean isSetProfit() {
        return has_Profit;
    }

    /**
     * Clears only the flag: getProfit keeps returning the last value, but serializeBody no longer
     * writes it.
     */
    public void unsetProfit() {
        has_Profit = false;
    }

    public int getChangeCost() {
        return _ChangeCost;
    }

    public void setChangeCost(int value) {
        _ChangeCost = value;
        has_ChangeCost = true;
    }

    public boolean isSetChangeCost() {
        return has_ChangeCost;
    }

    public void unsetChangeCost() {
        has_ChangeCost = false;
    }

    public FTWReoptType.LSPGenerationType getLSPGeneration() {
        return _LSPGeneration;
    }

    /**
     * Passing null unsets the property, because isSetLSPGeneration tests for null.
     */
    public void setLSPGeneration(FTWReoptType.LSPGenerationType value) {
        _LSPGeneration = value;
    }

    public boolean isSetLSPGeneration() {
        return (_LSPGeneration) != null;
    }

    public void unsetLSPGeneration() {
        _LSPGeneration = null;
    }

    public boolean isRunSolver() {
        return _RunSolver;
    }

    public void setRunSolver(boolean value) {
        _RunSolver = value;
        has_RunSolver = true;
    }

    public boolean isSetRunSolver() {
        return has_RunSolver;
    }

    public void unsetRunSolver() {
        has_RunSolver = false;
    }

    public boolean isApplyChanges() {
        return _ApplyChanges;
    }

    public void setApplyChanges(boolean value) {
        _ApplyChanges = value;
        has_ApplyChanges = true;
    }

    public boolean isSetApplyChanges() {
        return has_ApplyChanges;
    }

    public void unsetApplyChanges() {
        has_ApplyChanges = false;
    }

    /**
     * Returns a new handler per call, bound to this object, so parsed values go straight into
     * these fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FTWReoptTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the element {NS}local holding the printed value; also used by the other types of
     * this package.
     */
    static void serializeValue(Object owner, XMLSerializer context, String local, String value, String fieldName)
            throws SAXException {
        // No namespace declarations or attributes: the element carries only text.
        context.startElement(NS, local);
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A print failure goes to Util.handlePrintConversionException and the end tag is still
            // written, so start and end tags stay paired whenever that handler returns.
            context.text(value, fieldName);
        } catch (Exception e) {
            Util.handlePrintConversionException(owner, e, context);
        }
        context.endElement();
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // Superclass content goes first because the Unmarshaller reads the inherited part before
        // state 1. The children follow in exactly the order below; a child written out of this
        // order would be skipped past by the forward-only reader and not read back into this
        // object.
        super.serializeBody(context);
        if (has_Profit) {
            // Example: with only profit set to 5, a single profit element with the text 5 is
            // written; unset ints are left out rather than written as 0.
            serializeValue(this, context, "profit", javax.xml.bind.DatatypeConverter.printInt(this._Profit), "Profit");
        }
        if (has_ChangeCost) {
            serializeValue(this, context, "changeCost", javax.xml.bind.DatatypeConverter.printInt(this._ChangeCost), "ChangeCost");
        }
        if (_LSPGeneration != null) {
            context.startElement(NS, "LSPGeneration");
            // childAsURIs, childAsAttributes and childAsBody hand each phase of the tag to the
            // LSPGenerationTypeImpl. Its URI and attribute writers are empty, so only its body,
            // the nbParallelPaths element, adds output.
            context.childAsURIs(_LSPGeneration, "LSPGeneration");
            context.endNamespaceDecls();
            context.childAsAttributes(_LSPGeneration, "LSPGeneration");
            context.endAttributes();
            context.childAsBody(_LSPGeneration, "LSPGeneration");
            context.endElement();
        }
        if (has_RunSolver) {
            serializeValue(this, context, "runSolver", javax.xml.bind.DatatypeConverter.printBoolean(this._RunSolver), "RunSolver");
        }
        if (has_ApplyChanges) {
            serializeValue(this, context, "applyChanges", javax.xml.bind.DatatypeConverter.printBoolean(this._ApplyChanges), "ApplyChanges");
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

    /**
     * Content of the LSPGeneration child: one optional nbParallelPaths int with its has_ flag,
     * written and read in the scenario namespace.
     */
    public static class LSPGenerationTypeImpl implements FTWReoptType.LSPGenerationType, JAXBObject, UnmarshallableObject, XMLSerializable {

        protected boolean has_NbParallelPaths;
        protected int _NbParallelPaths;
        public final static Class version = at.ftw.scenario.model.jaxb.impl.JAXBVersion.class;

        public int getNbParallelPaths() {
            return _NbParallelPaths;
        }

        public void setNbParallelPaths(int value) {
            _NbParallelPaths = value;
            has_NbParallelPaths = true;
        }

        public boolean isSetNbParallelPaths() {
            return has_NbParallelPaths;
        }

        /**
         * Clears only the flag, as with the outer properties.
         */
        public void unsetNbParallelPaths() {
            has_NbParallelPaths = false;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new FTWReoptTypeImpl.LSPGenerationTypeImpl.Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
                throws SAXException {
            // With the flag unset, the LSPGeneration element is written empty.
            if (has_NbParallelPaths) {
                serializeValue(this, context, "nbParallelPaths", javax.xml.bind.DatatypeConverter.printInt(this._NbParallelPaths), "NbParallelPaths");
            }
        }

        public void serializeAttributes(XMLSerializer context)
                throws SAXException {
        }

        public void serializeURIs(XMLSerializer context)
                throws SAXException {
        }

        // State 0 expects nbParallelPaths, 1 its text and 2 its end tag; 3 hands on to the parent.
        public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-+--");
            }

            public Object owner() {
                // The object that receives parsed values: the enclosing LSPGenerationTypeImpl
                // instance.
                return FTWReoptTypeImpl.LSPGenerationTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                    throws SAXException {
                switch (state) {
                    case 0:
                        // Names are compared by identity, so a match needs the incoming local name
                        // and URI to be the same String instances as the literal and NS.
                        if (("nbParallelPaths" == ___local)&&(NS == ___uri)) {
                            context.pushAttributes(attrs);
                            state = 1;
                            return;
                        }
                        break;
                    case 3:
                        // Any element after nbParallelPaths belongs to the enclosing content, so
                        // the event is passed back to the handler that spawned this one.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException {
                switch (state) {
                    // State 0 here means the LSPGeneration end tag arrived with no nbParallelPaths
                    // inside; state 3 is the same tag after it. Both give control back.
                    case 0:
                    case 3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case 2:
                        if (("nbParallelPaths" == ___local)&&(NS == ___uri)) {
                            // Pops the attributes pushed at the start tag, keeping the context's
                            // attribute stack balanced.
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                    throws SAXException {
                if (state == 1) {
                    try {
                        // Whitespace is collapsed before parsing, so " 3 " reads as 3. On a parse
                        // failure the flag stays false, because parseInt throws before either
                        // assignment.
                        _NbParallelPaths = javax.xml.bind.DatatypeConverter.parseInt(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                        has_NbParallelPaths = true;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                    // Advances even after a failed parse, so the end tag still meets state 2 once
                    // the error handler returns.
                    state = 2;
                    return;
                }
                super.handleText(value);
            }

        }

    }

    // State 0 hands ASID and time to the superclass handler, which comes back to state 1. Then
    // each optional child element takes three states: its start tag, its text (or the
    // LSPGeneration handler) and its end tag. State 16 hands on to the parent.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--+--+-----+--+--");
        }

        public Object owner() {
            // Parsed values go into the enclosing FTWReoptTypeImpl instance.
            return FTWReoptTypeImpl.this;
        }

        private UnmarshallingEventHandler parent() {
            // Builds a new ASEventTypeImpl handler bound to this same object, so ASID and time are
            // stored in the inherited fields. The qualified new selects the superclass's inner
            // class, not this one.
            return ((ASEventTypeImpl) FTWReoptTypeImpl.this).new Unmarshaller(context);
        }

        private UnmarshallingEventHandler lspGeneration() {
            // Assigns the field before any content is read, so even an empty LSPGeneration element
            // leaves a non-null value.
            _LSPGeneration = new FTWReoptTypeImpl.LSPGenerationTypeImpl();
            return ((UnmarshallableObject) _LSPGeneration).createUnmarshaller(context);
        }

        /**
         * Tries one optional child. On a match it pushes the attributes and moves to that child's
         * text state (state + 1). Otherwise it skips the child's three states. Example: in state 1
         * an incoming runSolver fails at 1, 4 and 7, moving to 4, 7 and 10, matches at 10 and
         * leaves state 11.
         */
        private boolean enterChild(String local, String ___uri, String ___local, Attributes attrs) {
            if ((local == ___local)&&(NS == ___uri)) {
                context.pushAttributes(attrs);
                state++;
                return true;
            }
            state += 3;
            return false;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException {
            // The loop lets a skipped optional child fall through to the next candidate within the
            // same event.
            while (true) {
                switch (state) {
                    case 0:
                        // The first event of the content goes to the superclass handler, which
                        // reads ASID and time and hands control back here in state 1.
                        spawnHandlerFromEnterElement(parent(), 1, ___uri, ___local, ___qname, attrs);
                        return;
                    case 1:
                        if (enterChild("profit", ___uri, ___local, attrs)) return;
                        continue;
                    case 4:
                        if (enterChild("changeCost", ___uri, ___local, attrs)) return;
                        continue;
                    case 7:
                        if (enterChild("LSPGeneration", ___uri, ___local, attrs)) return;
                        continue;
                    case 8:
                        // State 8 follows the LSPGeneration start tag. Its first child event goes
                        // to a new LSPGenerationTypeImpl handler, and control returns in state 9
                        // when that handler gives back the LSPGeneration end tag.
                        spawnHandlerFromEnterElement(lspGeneration(), 9, ___uri, ___local, ___qname, attrs);
                        return;
                    case 10:
                        if (enterChild("runSolver", ___uri, ___local, attrs)) return;
                        continue;
                    case 13:
                        if (enterChild("applyChanges", ___uri, ___local, attrs)) return;
                        continue;
                    case 16:
                        // No candidate children remain, so the element belongs to the enclosing
                        // content.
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
                        spawnHandlerFromLeaveElement(parent(), 1, ___uri, ___local, ___qname);
                        return;
                    case 1:
                    case 4:
                    case 7:
                    case 10:
                    case 13:
                        // An end tag while waiting for an optional child means the remaining
                        // children are absent, so each is skipped in turn. Example: an element
                        // with no children ends in state 1, walks through 4, 7, 10 and 13 to 16,
                        // and the end tag then goes back to the parent.
                        state += 3;
                        continue;
                    case 8:
                        // An LSPGeneration with no content delivers its end tag in state 8, so a
                        // handler and a new LSPGenerationTypeImpl are still created and given the
                        // tag.
                        spawnHandlerFromLeaveElement(lspGeneration(), 9, ___uri, ___local, ___qname);
                        return;
                    case 3:
                    case 6:
                    case 9:
                    case 12:
                    case 15:
                        // the end tag of the child element that state - 2 started
                        context.popAttributes();
                        // The next state is the start state of the following optional child, or 16
                        // after applyChanges.
                        state++;
                        return;
                    case 16:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Parses a simple child's text according to the current state; applyChanges (state 14) is
         * the default branch. Parse errors go to handleParseConversionException and leave the flag
         * false, because the parse throws before any assignment.
         */
        private void eatText(String value)
                throws SAXException {
            try {
                String v = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
                switch (state) {
                    case 2:
                        _Profit = javax.xml.bind.DatatypeConverter.parseInt(v);
                        has_Profit = true;
                        return;
                    case 5:
                        _ChangeCost = javax.xml.bind.DatatypeConverter.parseInt(v);
                        has_ChangeCost = true;
                        return;
                    case 11:
                        _RunSolver = javax.xml.bind.DatatypeConverter.parseBoolean(v);
                        has_RunSolver = true;
                        return;
                    default:
                        _ApplyChanges = javax.xml.bind.DatatypeConverter.parseBoolean(v);
                        has_ApplyChanges = true;
                }
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void handleText(String value)
                throws SAXException {
            try {
                switch (state) {
                    case 0:
                        // Text before the first element still belongs to the inherited part and is
                        // handed to the superclass handler.
                        spawnHandlerFromText(parent(), 1, value);
                        return;
                    case 2:
                    case 5:
                    case 11:
                    case 14:
                        eatText(value);
                        // Moves to the end-tag state even when eatText has reported a parse error.
                        state++;
                        return;
                    case 8:
                        spawnHandlerFromText(lspGeneration(), 9, value);
                        return;
                    case 16:
                        revertToParentFromText(value);
                        return;
                    default:
                        super.handleText(value);
                }
            } catch (RuntimeException e) {
                // RuntimeExceptions from spawning or reverting are reported as unexpected text.
                // Parse errors never reach this point, because eatText catches them.
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
