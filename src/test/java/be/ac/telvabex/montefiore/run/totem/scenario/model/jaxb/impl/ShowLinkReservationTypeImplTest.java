/*
 * JUnit tests for ShowLinkReservationTypeImpl against this package's JAXB runtime. write drives
 * XMLSerializer by hand into a DataWriter, and read unmarshals through a context that knows a
 * single root tag. The tests cover attribute output, round trips, missing optional attributes, bad
 * values and an unknown root.
 */
package be.ac.telvabex.montefiore.run.totem.scenario.model.jaxb.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.ParseConversionEvent;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.namespace.QName;

import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.DefaultJAXBContextImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.GrammarInfoImpl;
import be.ac.telvabex.montefiore.run.totem.util.jaxb.runtime.XMLSerializer;

import com.sun.xml.bind.marshaller.DataWriter;

import org.junit.Test;
import org.xml.sax.InputSource;

public class ShowLinkReservationTypeImplTest {

	private static final DefaultJAXBContextImpl CONTEXT;

	static {
		// Only showLinkReservation in no namespace maps to the implementation class; the second
		// map is empty and the third argument is this test class.
		Map rootTagMap = new HashMap();
		rootTagMap.put(new QName("", "showLinkReservation"), ShowLinkReservationTypeImpl.class);
		CONTEXT = new DefaultJAXBContextImpl(new GrammarInfoImpl(rootTagMap, new HashMap(), ShowLinkReservationTypeImplTest.class));
	}

	private static String write(ShowLinkReservationTypeImpl reservation) throws Exception {
		StringWriter out = new StringWriter();
		DataWriter writer = new DataWriter(out, "UTF-8");
		// There is no event handler, so any error passed to reportError aborts writing.
		XMLSerializer serializer = new XMLSerializer(writer, null);
		writer.startDocument();
		// An empty uri declares no default namespace. The calls below follow the order that
		// XMLSerializer needs: URIs, endNamespaceDecls, attributes, endAttributes, body,
		// endElement.
		serializer.startElement("", "showLinkReservation");
		reservation.serializeURIs(serializer);
		serializer.endNamespaceDecls();
		reservation.serializeAttributes(serializer);
		serializer.endAttributes();
		reservation.serializeBody(serializer);
		serializer.endElement();
		writer.endDocument();
		return out.toString();
	}

	private static ShowLinkReservationTypeImpl read(String xml, ValidationEventHandler handler) throws Exception {
		Unmarshaller unmarshaller = CONTEXT.createUnmarshaller();
		// A null handler keeps the unmarshaller's default one.
		if (handler != null) {
			unmarshaller.setEventHandler(handler);
		}
		return (ShowLinkReservationTypeImpl) unmarshaller.unmarshal(new InputSource(new StringReader(xml)));
	}

	private static ShowLinkReservationTypeImpl full() {
		ShowLinkReservationTypeImpl reservation = new ShowLinkReservationTypeImpl();
		reservation.setLinkId("link-3");
		reservation.setClassType(2);
		reservation.setPerCT(true);
		reservation.setPerPrio(false);
		reservation.setPreemptionLevel(5);
		reservation.setASID(7);
		reservation.setTime(1.5f);
		return reservation;
	}

	@Test
	public void writesTheAttributesThatAreSet() throws Exception {
		ShowLinkReservationTypeImpl reservation = full();
		// perLink reads true although it was never set, and an unset value is not written.
		assertTrue(reservation.isPerLink());
		String xml = write(reservation);
		// Attribute order comes from serializeAttributes, not from the names. With no body, the
		// element is self-closing.
		assertTrue(xml, xml.contains("<showLinkReservation classType=\"2\" linkId=\"link-3\" perCT=\"true\" perPrio=\"false\""
				+ " preemptionLevel=\"5\" ASID=\"7\" time=\"1.5\"/>"));
		assertFalse(xml.contains("perLink"));
		reservation.setPerLink(false);
		// Once set, perLink is written.
		assertTrue(write(reservation).contains("perLink=\"false\""));
	}

	@Test
	public void readsBackTheSameValues() throws Exception {
		ShowLinkReservationTypeImpl reservation = read(write(full()), null);
		assertEquals("link-3", reservation.getLinkId());
		assertEquals(2, reservation.getClassType());
		assertTrue(reservation.isPerCT() && reservation.isSetPerPrio() && !reservation.isPerPrio());
		assertEquals(5, reservation.getPreemptionLevel());
		assertEquals(7, reservation.getASID());
		assertEquals(1.5f, reservation.getTime(), 0);
		// perLink was unset when written, so it is unset after reading.
		assertFalse(reservation.isSetPerLink());

		// neither ASID nor time
		reservation = read("<showLinkReservation linkId=\"l\" perLink=\"false\">\n</showLinkReservation>", null);
		assertEquals("l", reservation.getLinkId());
		assertTrue(reservation.isSetPerLink() && !reservation.isPerLink());
		assertFalse(reservation.isSetASID() || reservation.isSetTime() || reservation.isSetClassType());

		// time alone
		reservation = read("<showLinkReservation time=\"3\"/>", null);
		// time can be read without ASID.
		assertTrue(reservation.isSetTime() && !reservation.isSetASID());
	}

	@Test
	public void badValueIsAParseConversionEvent() throws Exception {
		final List events = new ArrayList();
		// The handler records and accepts each event, so reading goes on past the bad classType:
		// there is one ParseConversionEvent, classType stays unset, and ASID is still 4.
		ShowLinkReservationTypeImpl reservation = read("<showLinkReservation classType=\"x\" ASID=\"4\"/>", new ValidationEventHandler() {
			public boolean handleEvent(ValidationEvent event) {
				events.add(event);
				return true;
			}
		});
		assertEquals(1, events.size());
		assertTrue(events.get(0) instanceof ParseConversionEvent);
		assertFalse(reservation.isSetClassType());
		assertEquals(4, reservation.getASID());

		// the default event handler stops at the first error
		try {
			read("<showLinkReservation ASID=\"y\"/>", null);
			fail();
		} catch (UnmarshalException expected) {
		}
	}

	@Test(expected = UnmarshalException.class)
	public void unknownRootTagIsRefused() throws Exception {
		// The root tag is not in the context's map.
		read("<hideLinkReservation/>", null);
	}
}
