/*
 * Checks the DOM elements the SVG shape classes build, on a Document created afresh for each test
 * instance. Several attributes are joined into one string so that one assertion shows them all.
 */
package eu.lanvolia.af3.tools.diagram.svg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SVGShapesTest {
	
	private final Document doc;
	
	
	public SVGShapesTest () throws Exception {
		
		doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		
	}
	
	
	@Test
	public void componentIsARoundedRectWithABoldCentredLabel () {
		
		SVGComponent component = new SVGComponent ( doc, "Ctrl", 10, 20, 100, 60 );
		Element rect = component.getElement();
		assertEquals ( "rect", rect.getLocalName() );
		assertEquals ( "10 20 100 60 8 8 white", rect.getAttribute ( "x" ) + " " + rect.getAttribute ( "y" ) + " "
			+ rect.getAttribute ( "width" ) + " " + rect.getAttribute ( "height" ) + " "
			+ rect.getAttribute ( "rx" ) + " " + rect.getAttribute ( "ry" ) + " " + rect.getAttribute ( "fill" ) );
		Element label = component.getLabelElement();
		// The label is centred in the box: x is 10 + 100 / 2 = 60 and y is 20 + 60 / 2 = 50.
		assertEquals ( "60 50 bold middle Ctrl", label.getAttribute ( "x" ) + " " + label.getAttribute ( "y" ) + " "
			+ label.getAttribute ( "font-weight" ) + " " + label.getAttribute ( "text-anchor" ) + " " + label.getTextContent() );
		
	}
	
	
	@Test
	public void connectorsAreCircles () {
		
		// The base connector has radius 5 and no fill; input and output connectors use radius 6,
		// filled white and black, at the same centre.
		assertCircle ( new SVGConnector ( doc, "p", 1, 2 ), "5", "none" );
		assertCircle ( new SVGInputConnector ( doc, "in", 1, 2 ), "6", "white" );
		assertCircle ( new SVGOutputConnector ( doc, "out", 1, 2 ), "6", "black" );
		
	}
	
	
	private void assertCircle ( SVGConnector connector, String r, String fill ) {
		
		Element circle = connector.getElement();
		assertEquals ( "circle 1 2 " + r + " " + fill, circle.getLocalName() + " " + circle.getAttribute ( "cx" ) + " "
			+ circle.getAttribute ( "cy" ) + " " + circle.getAttribute ( "r" ) + " " + circle.getAttribute ( "fill" ) );
		assertEquals ( "10px", connector.getLabelElement().getAttribute ( "font-size" ) );
		
	}
	
	
	@Test
	public void labelStyleAndTransformOnlyWhenSet () {
		
		SVGConnector connector = new SVGConnector ( doc, "p", 1, 2 );
		Element label = connector.getLabelElement();
		assertFalse ( label.hasAttribute ( "style" ) || label.hasAttribute ( "transform" ) );
		connector.setLabelStyle ( "fill:red" );
		connector.setLabelTransform ( "rotate(90)" );
		// The result is ignored: the call applies the settings, and the assertion reads the
		// element fetched earlier, so the same element is updated, not replaced.
		connector.getLabelElement();
		assertEquals ( "fill:red rotate(90)", label.getAttribute ( "style" ) + " " + label.getAttribute ( "transform" ) );
		
	}
	
}
