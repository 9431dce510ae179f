/*
 * Lets UnmarshallingContext ask a result object for the handler that fills it.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

/**
 * An object that can be read from XML by a handler of its own.
 */
public interface UnmarshallableObject {

	UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);
}
