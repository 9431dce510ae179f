/*
 * Holds a DNS server's name and address as strings, through get and set pairs.
 */
package be.ac.teltetia.ingi.totem.measurementReport.model.jaxb;

public interface DnsServer
{
  String getDnsName();

  void setDnsName(String value);

  String getDnsAddress();

  void setDnsAddress(String value);

}
