/*
 * Builds the descriptor tree of a small cruise-control model and draws every diagram in it as an
 * SVG file with the JDK's DOM and transformer APIs. It then writes one document per supported type
 * into the folder named by the first argument. Drawing walks the flattened tree and sets each
 * descriptor's width and height. It writes each file under the descriptor's url, so the documents'
 * image links point at files in the same folder. A generator receives the tree and generates only
 * after init has accepted its type.
 */
package eu.lanvolia.af3.tools.diagram.example;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import eu.lanvolia.af3.tools.diagram.ComponentDescriptor;
import eu.lanvolia.af3.tools.diagram.DiagramDescriptor;
import eu.lanvolia.af3.tools.diagram.DocumentGenerator;
import eu.lanvolia.af3.tools.diagram.DocumentGenerator.DocumentType;
import eu.lanvolia.af3.tools.diagram.PortDescriptor;
import eu.lanvolia.af3.tools.diagram.svg.SVGBasicObject;
import eu.lanvolia.af3.tools.diagram.svg.SVGComponent;
import eu.lanvolia.af3.tools.diagram.svg.SVGConnector;
import eu.lanvolia.af3.tools.diagram.svg.SVGInputConnector;
import eu.lanvolia.af3.tools.diagram.svg.SVGOutputConnector;

/**
 * Does AF3's part, which is not here: builds a small model's descriptors, draws each diagram
 * as an SVG file and generates every supported document into the folder given as argument.
 */
public class Example {
	
	public static void main ( String[] args ) throws Exception {
		
		// The first argument is required; without it this throws ArrayIndexOutOfBoundsException.
		// The folder and its parents are created here because generate writes nothing into a
		// folder that does not exist.
		File directory = new File ( args[ 0 ] );
		directory.mkdirs();
		
		ComponentDescriptor controller = component ( "Cruise_Control", "Composite", "Automaton" );
		controller.inputPortDescriptors.add ( port ( "Speed", "Input", "double", "0..250", "km/h" ) );
		controller.inputPortDescriptors.add ( port ( "Set_Speed", "Input", "double", "0..250", "" ) );
		controller.outputPortDescriptors.add ( port ( "Throttle", "Output", "double", "0..100", "50% & more is rare" ) );
		// A parameter with null range and notes, so generation meets absent values as well as
		// empty ones.
		controller.parameterDescriptors.add ( port ( "Gain", "Parameter", "double", null, null ) );
		DiagramDescriptor system = diagram ( "System", controller );
		// This registers the key under the heading Requirement. The text put under the same key is
		// then serialized under that heading, not under the key.
		system.createNewSpecification ( "req1", "Requirement" );
		system.specifications.put ( "req1", "The throttle follows the difference of Set_Speed & Speed." );
		
		ComponentDescriptor sensor = component ( "Speed_Sensor", "Atomic", "" );
		sensor.outputPortDescriptors.add ( port ( "Speed", "Output", "double", "0..250", "" ) );
		system.children.add ( diagram ( "Sensors", sensor ) );
		// A diagram without a component: draw gives it an empty 400 by 80 canvas.
		system.children.add ( diagram ( "Overview", null ) );
		
		// Flattening lists the root first, then goes depth first, so the files are written as
		// System.svg, Sensors.svg and Overview.svg, in that order.
		for ( DiagramDescriptor descriptor : system.getFlatDescriptorList() ) {
			draw ( descriptor, directory );
		}
		
		for ( String type : DocumentType.getValuesAsStringArray() ) {
			
			DocumentGenerator generator = new DocumentGenerator();
			// init returns false and logs an error for a type it does not support, which skips
			// that type.
			if ( generator.init ( "Cruise Control", type ) ) {
				generator.setDiagramDescriptor ( system );
				generator.generate ( directory.getPath() );
				System.out.println ( new File ( directory, "document." + type ) );
			}
			
		}
		
	}
	
	
	private static ComponentDescriptor component ( String name, String type, String refinementType ) {
		
		ComponentDescriptor component = new ComponentDescriptor();
		component.name           = name;
		component.type           = type;
		component.refinementType = refinementType;
		component.notes          = "Notes on " + name + ".";
		return component;
		
	}
	
	
	private static PortDescriptor port ( String name, String direction, String type, String range, String notes ) {
		
		PortDescriptor port = new PortDescriptor();
		port.name      = name;
		port.direction = direction;
		port.type      = type;
		port.range     = range;
		port.notes     = notes;
		return port;
		
	}
	
	
	private static DiagramDescriptor diagram ( String name, ComponentDescriptor component ) {
		
		DiagramDescriptor diagram = new DiagramDescriptor();
		diagram.name                = name;
		diagram.url                 = name + ".svg";
		diagram.componentDescriptor = component;
		return diagram;
		
	}
	
	
	/** Draws the diagram's component with its input ports on the left edge and its output ports on the right. */
	private static void draw ( DiagramDescriptor diagram, File directory ) throws Exception {
		
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element svg = doc.createElementNS ( "http://www.w3.org/2000/svg", "svg" );
		doc.appendChild ( svg );
		
		ComponentDescriptor component = diagram.componentDescriptor;
		int ports = component == null ? 0
			: Math.max ( component.inputPortDescriptors.size(), component.outputPortDescriptors.size() );
		diagram.width  = 400;
		// Ports sit 40 apart, with 40 between the box edge and the first and last port.
		// Cruise_Control has two inputs and one output, so ports is 2 and the height is 160;
		// without a component the height is 80.
		diagram.height = 40 * ports + 80;
		svg.setAttribute ( "width",  String.valueOf ( diagram.width ) );
		svg.setAttribute ( "height", String.valueOf ( diagram.height ) );
		
		if ( component != null ) {
			
			// The box spans x 100 to 300 with a 20 margin above and below, so its side edges are
			// where the connectors are centred.
			add ( svg, new SVGComponent ( doc, component.name, 100, 20, 200, diagram.height - 40 ) );
			for ( int i = 0, y = 60; i < component.inputPortDescriptors.size(); i++, y += 40 ) {
				// Input n is centred on the left edge at y 60 + 40n; its label ends 6 left of the
				// edge and 10 above the port.
				add ( svg, new SVGInputConnector ( doc, component.inputPortDescriptors.get ( i ).name, 100, y ), 94, y - 10, "end" );
			}
			for ( int i = 0, y = 60; i < component.outputPortDescriptors.size(); i++, y += 40 ) {
				// Outputs mirror the inputs on the right edge, with labels starting 6 past it.
				add ( svg, new SVGOutputConnector ( doc, component.outputPortDescriptors.get ( i ).name, 300, y ), 306, y - 10, "start" );
			}
			
		}
		
		File file = new File ( directory, diagram.url );
		TransformerFactory.newInstance().newTransformer().transform ( new DOMSource ( doc ), new StreamResult ( file ) );
		System.out.println ( file );
		
	}
	
	
	/** Places a port's label just above it, beside the component's edge. */
	private static void add ( Element svg, SVGConnector port, int labelX, int labelY, String alignment ) {
		
		// The label settings must come before the shape is appended, since they reach the label
		// element only when getLabelElement is called.
		port.setLabelX ( labelX );
		port.setLabelY ( labelY );
		port.setLabelAlignement ( alignment );
		add ( svg, port );
		
	}
	
	
	private static void add ( Element svg, SVGBasicObject shape ) {
		
		// SVG paints later elements on top, so the label is drawn over its shape.
		svg.appendChild ( shape.getElement() );
		svg.appendChild ( shape.getLabelElement() );
		
	}
	
}
