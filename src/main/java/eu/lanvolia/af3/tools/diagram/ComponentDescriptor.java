/*
 * Holds a component's name, type, refinement type, notes and three lists of port descriptors, and
 * turns them into nested maps and lists for a template to read. serialize puts the four strings
 * under keys of the same name and maps each port list to a list of PortDescriptor.serialize
 * results, keeping list order.
 */
package eu.lanvolia.af3.tools.diagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComponentDescriptor {
	
	public String name = "";
	public String type = "";
	public String refinementType = "";
	public String notes = "";
	public List< PortDescriptor > inputPortDescriptors = new ArrayList<>();
	public List< PortDescriptor > outputPortDescriptors = new ArrayList<>();
	public List< PortDescriptor > parameterDescriptors = new ArrayList<>();
	
	/**
	 * Each call builds a fresh map, so field changes show up only in later calls; an empty port
	 * list still yields an empty list under its key, never a missing key.
	 */
	public Map< String, Object > serialize () {
		
		Map< String, Object > componentDescriptorMap = new HashMap<>();
		
		componentDescriptorMap.put ( "name",            name );
		componentDescriptorMap.put ( "type",            type );
		componentDescriptorMap.put ( "refinementType",  refinementType );
		componentDescriptorMap.put ( "notes",           notes );
		
		List< Object > inputPorts = new ArrayList<>();
		componentDescriptorMap.put ( "inputPorts",  inputPorts );
		for ( PortDescriptor inputPortDescriptor : inputPortDescriptors ) {
			inputPorts.add ( inputPortDescriptor.serialize() );
		}
		
		List< Object > outputPorts = new ArrayList<>();
		componentDescriptorMap.put ( "outputPorts",  outputPorts );
		for ( PortDescriptor outputPortDescriptor : outputPortDescriptors ) {
			outputPorts.add ( outputPortDescriptor.serialize() );
		}
		
		List< Object > parameters = new ArrayList<>();
		componentDescriptorMap.put ( "parameters",  parameters );
		for ( PortDescriptor parameterDescriptor : parameterDescriptors ) {
			parameters.add ( parameterDescriptor.serialize() );
		}
		
		return componentDescriptorMap;
		
	}
	
}
