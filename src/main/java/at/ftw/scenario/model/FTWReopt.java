/*
 * Binds the FTWReopt element of the scenario namespace to the FTWReoptTypeImpl content. Writing
 * emits the element's own start and end tags around what the inherited type writes. Reading wraps
 * the type's state machine in an ElementUnmarshaller that matches those tags. The class also owns
 * the single lazily loaded schema grammar, which LSPDimensioning reuses for its validator, so both
 * elements are checked against the same loaded scenario.xsd.
 */
package at.ftw.scenario.model;

import at.ftw.scenario.model.jaxb.ObjectFactory;
import at.ftw.scenario.model.jaxb.impl.FTWReoptTypeImpl;

import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.ElementUnmarshaller;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingContext;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.UnmarshallingEventHandler;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.ValidatableObject;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializable;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializer;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.reader.util.GrammarLoader;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * The root element FTWReopt: writes and reads its own tags around an FTWReoptType.
 */
public class FTWReopt extends FTWReoptTypeImpl implements at.ftw.scenario.model.jaxb.FTWReopt, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Filled by the first successful load and then shared by every validator; it stays null after
     * a failed load, so the next call tries again.
     */
    private static Grammar schemaFragment;

    /**
     * The grammar of scenario.xsd, the schema shipped beside ObjectFactory.
     */
    static synchronized DocumentDeclaration createSchemaValidator() {
        if (schemaFragment == null) {
            try {
                // A missing resource also ends in the IllegalStateException below: getResource
                // returns null, toExternalForm then throws, and the catch wraps it, so callers
                // never get a validator over a null grammar.
                schemaFragment = GrammarLoader.loadSchema(ObjectFactory.class.getResource("scenario.xsd").toExternalForm());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Each call gets a fresh declaration built over the one shared grammar.
        return new REDocumentDeclaration(schemaFragment);
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ElementUnmarshaller(context, this, NS, "FTWReopt", super.createUnmarshaller(context));
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // The order matters: namespace declarations, then attributes, then body. The superclass
        // attributes, such as ASID, therefore land inside this element's start tag.
        context.startElement(NS, "FTWReopt");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty, so a parent asking this object for attributes adds nothing to its own tag; the
     * inherited attributes are written from serializeBody instead.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
    }

    public Class getPrimaryInterface() {
        return at.ftw.scenario.model.jaxb.FTWReopt.class;
    }

    public DocumentDeclaration createRawValidator() {
        return createSchemaValidator();
    }

}
