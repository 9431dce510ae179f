/*
 * Holds a subnet's address and mask as strings, through get and set pairs.
 */
package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

public interface Subnet
{
  String getMask();

  void setMask(String value);

  String getAddress();

  void setAddress(String value);

}
