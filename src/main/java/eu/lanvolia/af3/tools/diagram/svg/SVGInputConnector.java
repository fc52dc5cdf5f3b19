/*
 * An input port: a circle of radius 6 with a 10px label, filled white.
 */
package eu.lanvolia.af3.tools.diagram.svg;

import org.w3c.dom.Document;

public class SVGInputConnector extends SVGConnector {

	public SVGInputConnector ( Document doc, String label, int horizontalPosition, int verticalPosition ) {

		super ( doc, label, horizontalPosition, verticalPosition, 6, 10 );

		fillColor = "white";

	}

}
