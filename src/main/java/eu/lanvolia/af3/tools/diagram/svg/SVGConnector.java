/*
 * Draws a port as a small circle centred on a point, with a label whose font size is given in
 * pixels.
 */
package eu.lanvolia.af3.tools.diagram.svg;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SVGConnector extends SVGBasicObject {
	
	private final int cx;
	private final int cy;
	private final int r;


	/**
	 * Uses radius 5 and a 10px font.
	 */
	public SVGConnector ( Document doc, String label, int cx, int cy ) {
		
		this ( doc, label, cx, cy, 5, 10 );
		
	}
	
	
	/**
	 * Label position is not set here, so it stays -1,-1 until the caller sets it; the fill stays
	 * "none" unless a subclass changes it.
	 */
	public SVGConnector ( Document doc, String label, int cx, int cy, int r, int fontSize ) {
		
		super ( doc, label );
		
		this.element = doc.createElementNS ( "http://www.w3.org/2000/svg", "circle" );
		
		this.cx = cx;
		this.cy = cy;
		this.r  = r;
		
		setLabelFontWeight ( "normal" );
		setLabelFontSize   ( fontSize + "px" );
		
	}

	
	@Override
	public Element getElement () {
		
		element.setAttributeNS ( null, "cx", String.valueOf( cx ) );
		element.setAttributeNS ( null, "cy", String.valueOf( cy ) );
		element.setAttributeNS ( null, "r",  String.valueOf( r ) );

		element.setAttributeNS ( null, "stroke",       strokeColor );
		element.setAttributeNS ( null, "stroke-width", String.valueOf( strokeWidth ) );
		element.setAttributeNS ( null, "fill",         fillColor );
		
		return element;
		
	}
	
}
