/*
 * Describes one diagram and its child diagrams as a tree, and turns that tree into maps for
 * templating. serialize nests each child's own serialize result under "children", so one call on
 * the root covers the whole tree, while getFlatDescriptorList walks the same tree into a list.
 * Specifications join two maps by key: specificationTag gives the output key, specifications gives
 * the text.
 */
package eu.lanvolia.af3.tools.diagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public class DiagramDescriptor {
	
	public String name;
	
	public int width  = 0;
	public int height = 0;
	
	public String url;
	public String format;
	
	public String description;
	
	public ComponentDescriptor componentDescriptor;
	
	/**
	 * Hashtable rejects null keys and values, so both the key and the tag passed in must be
	 * non-null.
	 */
	public Map< String, String > specificationTag = new Hashtable<>();
	public Map< String, String > specifications   = new Hashtable<>();
	
	public List< DiagramDescriptor > children = new ArrayList<>();
	
	
	public void createNewSpecification ( String key, String tag ) {
		
		specificationTag.put ( key, tag );
		
	}
	
	
	/**
	 * Returns the descriptors in depth-first pre-order, root first: a root with children A (which
	 * has child A1) and B gives root, A, A1, B.
	 */
	public List< DiagramDescriptor > getFlatDescriptorList () {
		
		List< DiagramDescriptor > descriptors = new ArrayList<>();
		descriptors.add ( this );
		
		return getFlatDescriptorList ( this, descriptors );
		
	}
	
	
	private List< DiagramDescriptor > getFlatDescriptorList (
		DiagramDescriptor parentDescriptor,
		List< DiagramDescriptor > descriptors
	) {
		
		for ( DiagramDescriptor descriptor : parentDescriptor.children ) {
			
			descriptors.add ( descriptor );
			getFlatDescriptorList ( descriptor, descriptors );
			
		}
		
		return descriptors;
		
	}
	
	
	public Map< String, Object > serialize () {

		Map< String, Object > diagramDescriptorMap = new HashMap<>();

		// Drops the file extension and turns encoded spaces back into spaces, so
		// "out/My%20Model.svg" becomes "out/My Model".
		final String urlNoExtension = FilenameUtils.removeExtension( url ).replace ( "%20", " " );
		
		diagramDescriptorMap.put ( "url_no_extension",  urlNoExtension );
		diagramDescriptorMap.put ( "url",               url );
		diagramDescriptorMap.put ( "name",              name );
		diagramDescriptorMap.put ( "children", getRecursivelyDiagramDescriptors ( this ) );

		if ( componentDescriptor != null ) {
			diagramDescriptorMap.put ( "component", componentDescriptor.serialize() );
		}

		// Only keys with stored text are emitted, each under the tag registered for that key by
		// createNewSpecification.
		for ( String specificationKey : specifications.keySet() ) {

			final String tag = specificationTag.get( specificationKey );
			final String specification = specifications.get( specificationKey );
			
			diagramDescriptorMap.put( tag, specification );

		}

		return diagramDescriptorMap;

	}

	private List< Object > getRecursivelyDiagramDescriptors ( final DiagramDescriptor parentDescriptor ) {
	
		List< Object > descriptors = new ArrayList<>();
		for ( DiagramDescriptor descriptor : parentDescriptor.children ) {
		
			descriptors.add ( descriptor.serialize() );
			
		}
		
		return descriptors;
		
	}
	
}
