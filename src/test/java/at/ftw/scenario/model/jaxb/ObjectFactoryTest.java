/*
 * JUnit tests for ObjectFactory. They create scenario objects, marshal them to XML and read them
 * back, and check conversion errors, root tag handling and schema validation. write and read wrap
 * the factory's marshaller and unmarshaller. Both read and the validator send every event to
 * collector, which records it in events.
 */
package at.ftw.scenario.model.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.ParseConversionEvent;
import javax.xml.bind.PropertyException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.Validator;

import org.junit.Test;
import org.xml.sax.InputSource;

public class ObjectFactoryTest {

	private final ObjectFactory factory = new ObjectFactory();
	/**
	 * JUnit makes a new instance for each test, so every test starts with an empty event list.
	 */
	private final List events = new ArrayList();
	private final ValidationEventHandler collector = new ValidationEventHandler() {
		public boolean handleEvent(ValidationEvent event) {
			// Returning true lets reading and validation go on after an error, so a test can count
			// the events and still get the object.
			events.add(event);
			return true;
		}
	};

	private String write(Object element) throws Exception {
		StringWriter out = new StringWriter();
		factory.createMarshaller().marshal(element, out);
		return out.toString();
	}

	private Object read(String xml) throws Exception {
		Unmarshaller unmarshaller = factory.createUnmarshaller();
		unmarshaller.setEventHandler(collector);
		return unmarshaller.unmarshal(new InputSource(new StringReader(xml)));
	}

	/**
	 * Sets every property, so it serves both the round trip and the validator check.
	 */
	private FTWReopt completeFTWReopt() throws Exception {
		FTWReopt reopt = factory.createFTWReopt();
		reopt.setASID(3);
		reopt.setTime(12.5f);
		reopt.setProfit(100);
		reopt.setChangeCost(40);
		FTWReoptType.LSPGenerationType generation = factory.createFTWReoptTypeLSPGenerationType();
		generation.setNbParallelPaths(2);
		reopt.setLSPGeneration(generation);
		reopt.setRunSolver(true);
		reopt.setApplyChanges(false);
		return reopt;
	}

	@Test
	public void createsInstancesAndKeepsProperties() throws Exception {
		assertTrue(factory.createFTWReoptType() instanceof FTWReoptType);
		assertTrue(factory.createLSPDimensioningType() instanceof LSPDimensioningType);
		assertTrue(factory.createLSPDimensioning() instanceof LSPDimensioning);
		// The test expects newInstance of the content interface to yield exactly this
		// implementation class from another package.
		assertEquals(at.ftw.scenario.model.FTWReopt.class, factory.newInstance(FTWReopt.class).getClass());
		assertTrue(factory.newInstance(FTWReoptType.LSPGenerationType.class) instanceof FTWReoptType.LSPGenerationType);
		factory.setProperty("scenario", "reopt");
		assertEquals("reopt", factory.getProperty("scenario"));
		// An unknown property name must throw PropertyException.
		try {
			factory.getProperty("unknown");
			fail();
		} catch (PropertyException expected) {
		}
	}

	@Test
	public void ftwReoptWritesAndReadsBack() throws Exception {
		String xml = write(completeFTWReopt());
		// The expected string fixes the attribute order and places the namespace declaration after
		// the attributes, so any change in writing order fails here.
		assertTrue(xml, xml.contains("<FTWReopt ASID=\"3\" time=\"12.5\" xmlns=\"http://jaxb.model.scenario.ftw.at\">"));
		FTWReopt reopt = (FTWReopt) read(xml);
		assertEquals(3, reopt.getASID());
		assertEquals(12.5f, reopt.getTime(), 0);
		assertEquals(100, reopt.getProfit());
		assertEquals(40, reopt.getChangeCost());
		assertEquals(2, reopt.getLSPGeneration().getNbParallelPaths());
		assertTrue(reopt.isSetRunSolver() && reopt.isRunSolver());
		// isSet separates a value set to false from an unset one.
		assertTrue(reopt.isSetApplyChanges() && !reopt.isApplyChanges());
		assertTrue(events.isEmpty());

		// unset properties are not written and read back unset
		reopt.unsetProfit();
		reopt.unsetLSPGeneration();
		reopt.unsetASID();
		xml = write(reopt);
		assertFalse(xml, xml.contains("profit") || xml.contains("LSPGeneration") || xml.contains("ASID"));
		reopt = (FTWReopt) read(xml);
		assertFalse(reopt.isSetProfit() || reopt.isSetLSPGeneration() || reopt.isSetASID());
		assertEquals(40, reopt.getChangeCost());
		assertTrue(reopt.isSetTime() && reopt.isSetApplyChanges());
	}

	@Test
	public void lspDimensioningWritesAndReadsBack() throws Exception {
		LSPDimensioning dimensioning = factory.createLSPDimensioning();
		dimensioning.setTime(1);
		dimensioning.getLoadSample().add(Float.valueOf(0.5f));
		dimensioning.getLoadSample().add(Float.valueOf(1.5f));
		dimensioning.getLoadSample().add(Float.valueOf(4f));
		LSPDimensioning read = (LSPDimensioning) read(write(dimensioning));
		// List equality compares each Float in order.
		assertEquals(dimensioning.getLoadSample(), read.getLoadSample());
		assertEquals(1f, read.getTime(), 0);

		// An empty sample list is not written, so it reads back unset, like the missing time.
		read = (LSPDimensioning) read(write(factory.createLSPDimensioning()));
		assertFalse(read.isSetLoadSample() || read.isSetTime());
	}

	@Test
	public void malformedValueAndUnknownRootTag() throws Exception {
		FTWReopt reopt = (FTWReopt) read("<FTWReopt xmlns=\"http://jaxb.model.scenario.ftw.at\"><profit>abc</profit>"
				+ "<runSolver>true</runSolver></FTWReopt>");
		// profit "abc" gives exactly one ParseConversionEvent. Since collector returns true,
		// reading goes on: profit stays unset and runSolver is still read.
		assertEquals(1, events.size());
		assertTrue(events.get(0) instanceof ParseConversionEvent);
		assertFalse(reopt.isSetProfit());
		assertTrue(reopt.isRunSolver());
		try {
			// Without the namespace the root tag is not recognised, and unmarshal throws.
			read("<FTWReopt/>");
			fail();
		} catch (UnmarshalException expected) {
		}
	}

	@Test
	public void validatorChecksAgainstTheSchema() throws Exception {
		Validator validator = factory.createValidator();
		validator.setEventHandler(collector);
		assertTrue(validator.validate(completeFTWReopt()));
		assertTrue(events.isEmpty());

		LSPDimensioning dimensioning = factory.createLSPDimensioning();
		for (int i = 0; i < 4; i++) {
			dimensioning.getLoadSample().add(Float.valueOf(i));
		}
		// The same schema check rejects a list of four samples, and the reasons arrive in events.
		assertFalse(validator.validate(dimensioning));
		assertFalse(events.isEmpty());
	}
}
