/*
 * Binds the LSPDimensioning element, in the same namespace as FTWReopt, to the
 * LSPDimensioningTypeImpl content. It writes its own start and end tags around the inherited
 * attributes and the LoadSample list, and reads through an ElementUnmarshaller that matches that
 * tag. Validation uses the schema grammar that FTWReopt loads and caches.
 */
package at.ftw.scenario.model;

import at.ftw.scenario.model.jaxb.impl.FTWReoptTypeImpl;
import at.ftw.scenario.model.jaxb.impl.LSPDimensioningTypeImpl;

import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.ElementUnmarshaller;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingContext;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingEventHandler;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.ValidatableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializable;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializer;

import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * The root element LSPDimensioning: writes and reads its own tags around an LSPDimensioningType.
 */
public class LSPDimensioning extends LSPDimensioningTypeImpl implements at.ftw.scenario.model.jaxb.LSPDimensioning, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ElementUnmarshaller(context, this, FTWReoptTypeImpl.NS, "LSPDimensioning", super.createUnmarshaller(context));
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // Same order as in FTWReopt: the superclass attributes come between endNamespaceDecls and
        // endAttributes, so they sit in this element's start tag.
        context.startElement(FTWReoptTypeImpl.NS, "LSPDimensioning");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty, so nothing of this type is written into an enclosing element's tag.
     */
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
        // Shares FTWReopt's cached grammar; the first call from either class loads it.
        return FTWReopt.createSchemaValidator();
    }

}
