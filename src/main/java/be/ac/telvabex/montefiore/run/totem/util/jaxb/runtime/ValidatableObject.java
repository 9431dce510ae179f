/*
 * Supplies the MSV grammar and the primary content interface that a validator needs to check this
 * object.
 */
package be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

/**
 * An object that gives the grammar its XML is checked against.
 */
public interface ValidatableObject {

	DocumentDeclaration createRawValidator();

	/**
	 * The content interface this object implements.
	 */
	Class getPrimaryInterface();
}
