/*
 * Base for SVG shapes that each pair a shape element with a text label in one DOM document. The
 * label element is made once in the constructor, but its attributes are written only when
 * getLabelElement is called, so each call writes the label settings current at that moment.
 * Subclasses create element and fill in its attributes in their own getElement.
 */
package eu.lanvolia.af3.tools.diagram.svg;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class SVGBasicObject {

	/**
	 * Not set by this class; the shown subclasses create it in their constructors.
	 */
	protected       Element element;
	protected final Element labelElement;
	protected final Document doc;
	
	protected final String label;
	
	protected String fillColor     = "none";
	protected String strokeColor   = "black";
	protected int    strokeWidth   = 1;
	
	/**
	 * -1 means no position has been set; it is written out as is.
	 */
	private int labelX = -1;
	private int labelY = -1;
	private String labelAlignement = "middle";
	private String labelFontWeight = "normal";
	private String labelFontSize   = "16px";
	private String labelStyle      = "";
	private String labelTransform  = "";
	

	public SVGBasicObject ( Document doc, String label ) {
		
		// Created in the SVG namespace so renderers treat it as SVG text.
		this.labelElement = doc.createElementNS ( "http://www.w3.org/2000/svg", "text" );
		this.doc          = doc;
		this.label        = label;
		
	}
	
	
	public Element getElement () {
		
		return element;
		
	}
	
	
	/**
	 * Rewrites all label attributes from the current fields on each call and returns the same
	 * element; style and transform are written only when non-empty, and the baseline is always
	 * centred vertically.
	 */
	public Element getLabelElement () {
		
		labelElement.setAttributeNS ( null, "x", String.valueOf( labelX ) );
		labelElement.setAttributeNS ( null, "y", String.valueOf( labelY ) );
		labelElement.setAttributeNS ( null, "text-anchor",       labelAlignement );
		labelElement.setAttributeNS ( null, "alignment-baseline","middle" );
		labelElement.setAttributeNS ( null, "font-weight",       labelFontWeight );
		labelElement.setAttributeNS ( null, "font-size",         labelFontSize );
		if ( ! labelStyle.isEmpty() ) {
			labelElement.setAttributeNS ( null, "style",       labelStyle );
		}
		if ( ! labelTransform.isEmpty() ) {
			labelElement.setAttributeNS ( null, "transform",       labelTransform );
		}
		labelElement.setTextContent ( label );
		
		return labelElement;
		
	}

	
	public int getLabelX () {
		
		return labelX;
		
	}


	public void setLabelX ( int labelX ) {
		
		this.labelX = labelX;
		
	}


	public int getLabelY () {
		
		return labelY;
		
	}


	public void setLabelY ( int labelY ) {
		
		this.labelY = labelY;
		
	}


	public String getLabelAlignement () {
		
		return labelAlignement;
		
	}


	public void setLabelAlignement ( String labelAlignement ) {
		
		this.labelAlignement = labelAlignement;
		
	}


	public String getLabelFontWeight () {
		
		return labelFontWeight;
		
	}


	public void setLabelFontWeight ( String labelFontWeight ) {
		
		this.labelFontWeight = labelFontWeight;
		
	}


	public String getLabelFontSize () {
		
		return labelFontSize;
		
	}


	public void setLabelFontSize ( String labelFontSize ) {
		
		this.labelFontSize = labelFontSize;
		
	}


	public String getLabelStyle() {

		return labelStyle;

	}


	public void setLabelStyle( String labelStyle ) {

		this.labelStyle = labelStyle;

	}


	public String getLabelTransform() {

		return labelTransform;

	}


	public void setLabelTransform( String labelTransform ) {

		this.labelTransform = labelTransform;

	}
	
}
