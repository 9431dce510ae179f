/*
 * Declares output of a request or response by id, source and destination, plus error text.
 */
package it.velbenor.traffic;

public interface Writer {
	public void writeRequest(String id, String source, String destination);
	public void writeResponse(String id, String source, String destination);
	public void writeError(String error);
}
