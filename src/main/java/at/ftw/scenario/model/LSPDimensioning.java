package at.ftw.scenario.model;

import at.ftw.scenario.model.jaxb.impl.FTWReoptTypeImpl;
import at.ftw.scenario.model.jaxb.impl.LSPDimensioningTypeImpl;

import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.AbstractUnmarshallingEventHandlerImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingContext;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingEventHandler;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.ValidatableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializable;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializer;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The root element LSPDimensioning: writes and reads its own tags around an LSPDimensioningType.
 */
public class LSPDimensioning extends LSPDimensioningTypeImpl implements at.ftw.scenario.model.jaxb.LSPDimensioning, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LSPDimensioning.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        context.startElement(FTWReoptTypeImpl.NS, "LSPDimensioning");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return at.ftw.scenario.model.jaxb.LSPDimensioning.class;
    }

    public DocumentDeclaration createRawValidator() {
        return FTWReopt.createSchemaValidator();
    }

    // State 0 takes the start tag, 1 hands the content to the LSPDimensioningTypeImpl handler, 2 takes
    // the end tag.
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        public Object owner() {
            return LSPDimensioning.this;
        }

        private UnmarshallingEventHandler content() {
            return ((LSPDimensioningTypeImpl) LSPDimensioning.this).new Unmarshaller(context);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException {
            if ((state == 0)&&("LSPDimensioning" == ___local)&&(FTWReoptTypeImpl.NS == ___uri)) {
                context.pushAttributes(attrs);
                state = 1;
            } else if (state == 1) {
                spawnHandlerFromEnterElement(content(), 2, ___uri, ___local, ___qname, attrs);
            } else {
                super.enterElement(___uri, ___local, ___qname, attrs);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            if (state == 1) {
                spawnHandlerFromLeaveElement(content(), 2, ___uri, ___local, ___qname);
            } else if ((state == 2)&&("LSPDimensioning" == ___local)&&(FTWReoptTypeImpl.NS == ___uri)) {
                context.popAttributes();
                state = 3;
            } else {
                super.leaveElement(___uri, ___local, ___qname);
            }
        }

        public void handleText(String value)
                throws SAXException {
            if (state == 1) {
                spawnHandlerFromText(content(), 2, value);
            } else {
                super.handleText(value);
            }
        }

    }

}
