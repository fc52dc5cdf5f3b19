/*
 * Draws a component as a white rounded rectangle with a bold label centred inside it.
 */
package eu.lanvolia.af3.tools.diagram.svg;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SVGComponent extends SVGBasicObject {
	
	private final int x;
	private final int y;
	private final int width;
	private final int height;


	/**
	 * The label sits at the rectangle's centre using integer division: x=10, y=20, width=101,
	 * height=40 gives label position 60,40.
	 */
	public SVGComponent ( Document doc, String label, int x, int y, int width, int height ) {
		
		super ( doc, label );
		
		this.element = doc.createElementNS ( "http://www.w3.org/2000/svg", "rect" );
		
		this.x      = x;
		this.y      = y;
		this.width  = width;
		this.height = height;
		
		setLabelX        ( x + width / 2 );
		setLabelY        ( y + height / 2 );
		setLabelFontWeight ( "bold" );
		setLabelFontSize   ( "16px" );
		
		fillColor = "white";
		
	}

	
	/**
	 * Writes geometry and style on each call, with corner radii fixed at 8, so fill or stroke
	 * changes take effect on the next call.
	 */
	@Override
	public Element getElement () {
		
		element.setAttributeNS ( null, "x",            String.valueOf( x ) );
		element.setAttributeNS ( null, "y",            String.valueOf( y ) );
		element.setAttributeNS ( null, "width",        String.valueOf( width ) );
		element.setAttributeNS ( null, "height",       String.valueOf( height ) );
		element.setAttributeNS ( null, "rx",           "8" );
		element.setAttributeNS ( null, "ry",           "8" );
		element.setAttributeNS ( null, "stroke",       strokeColor );
		element.setAttributeNS ( null, "stroke-width", String.valueOf( strokeWidth ) );
		element.setAttributeNS ( null, "fill",         fillColor );
		
		return element;
		
	}
	
	
	/**
	 * Forces the text anchor back to middle after the base writes it, so setLabelAlignement has no
	 * effect for components.
	 */
	@Override
	public Element getLabelElement () {
		
		super.getLabelElement();
		
		labelElement.setAttributeNS ( null, "text-anchor",       "middle" );
		labelElement.setAttributeNS ( null, "alignment-baseline","middle" );
		
		return labelElement;
		
	}

	
}
