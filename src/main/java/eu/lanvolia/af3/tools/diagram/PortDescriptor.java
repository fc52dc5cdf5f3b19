/*
 * Holds one port's name, direction, type, range and notes, and copies them into a fresh string map
 * under keys of the same names for templating; unset fields map to null.
 */
package eu.lanvolia.af3.tools.diagram;

import java.util.HashMap;
import java.util.Map;

public class PortDescriptor {
	
	public String name;
	public String direction;
	public String type;
	public String range;
	public String notes;
	
	
	public Map< String, String > serialize () {
		
		Map< String, String > descriptor = new HashMap<>();

		descriptor.put ( "name",      name );
		descriptor.put ( "direction", direction );
		descriptor.put ( "type",      type );
		descriptor.put ( "range",     range );
		descriptor.put ( "notes",     notes );
		
		return descriptor;
		
	}
	
}
