/*
 * Checks how DiagramDescriptor flattens its tree and serializes it into nested maps; the diagram
 * helper is shared with DocumentGeneratorTest.
 */
package eu.lanvolia.af3.tools.diagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DiagramDescriptorTest {
	
	static DiagramDescriptor diagram ( String name ) {
		
		DiagramDescriptor diagram = new DiagramDescriptor();
		diagram.name = name;
		// The url carries a percent-encoded space and an extension, so the tests can show how each
		// is rendered: serialize gives url_no_extension as root pic.
		diagram.url  = name + "%20pic.svg";
		return diagram;
		
	}
	
	
	@Test
	public void flatListIsRootFirstThenDepthFirst () {
		
		DiagramDescriptor root = diagram ( "root" ), a = diagram ( "a" ), b = diagram ( "b" );
		root.children.add ( a );
		root.children.add ( b );
		a.children.add ( diagram ( "a1" ) );
		
		List< String > names = new ArrayList<>();
		for ( DiagramDescriptor descriptor : root.getFlatDescriptorList() ) {
			names.add ( descriptor.name );
		}
		// a1 comes before b: each descriptor is followed by all of its descendants before its next
		// sibling.
		assertEquals ( List.of ( "root", "a", "a1", "b" ), names );
		
	}
	
	
	@Test
	@SuppressWarnings ( "unchecked" )
	public void serializeNestsChildrenComponentAndSpecifications () {
		
		DiagramDescriptor root = diagram ( "root" ), a = diagram ( "a" );
		root.children.add ( a );
		a.children.add ( diagram ( "a1" ) );
		PortDescriptor port = new PortDescriptor();
		port.name = "in";
		root.componentDescriptor = new ComponentDescriptor();
		root.componentDescriptor.name = "C";
		root.componentDescriptor.inputPortDescriptors.add ( port );
		root.createNewSpecification ( "key", "Requirement" );
		root.specifications.put ( "key", "text" );
		
		Map< String, Object > map = root.serialize();
		assertEquals ( "root pic", map.get ( "url_no_extension" ) );
		assertEquals ( "text", map.get ( "Requirement" ) );
		// The specification text is stored under its title, Requirement, and its key does not
		// appear.
		assertFalse ( map.containsKey ( "key" ) );
		Map< String, Object > component = ( Map< String, Object > ) map.get ( "component" );
		assertEquals ( "C", component.get ( "name" ) );
		assertEquals ( "in", ( ( List< Map< String, String > > ) component.get ( "inputPorts" ) ).get ( 0 ).get ( "name" ) );
		Map< String, Object > child = ( ( List< Map< String, Object > > ) map.get ( "children" ) ).get ( 0 );
		assertEquals ( "a", child.get ( "name" ) );
		// A descriptor with no component gets no component entry at all, not a null one.
		assertFalse ( child.containsKey ( "component" ) );
		assertEquals ( "a1", ( ( List< Map< String, Object > > ) child.get ( "children" ) ).get ( 0 ).get ( "name" ) );
		
	}
	
}
