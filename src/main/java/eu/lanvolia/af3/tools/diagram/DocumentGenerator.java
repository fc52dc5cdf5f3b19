/*
 * Renders a diagram tree into one HTML or LaTeX file with a FreeMarker template. Calls must go
 * init, then setDiagramDescriptor, then generate: init picks the type and loads its template, and
 * generate builds the data model from the descriptor tree and writes it out. Failures are logged
 * through LoggingUtils rather than thrown; init signals them by returning false.
 */
package eu.lanvolia.af3.tools.diagram;

import freemarker.cache.ClassTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateExceptionHandler;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fortiss.tooling.kernel.utils.LoggingUtils;

public class DocumentGenerator {
	
	public static enum DocumentType {
		html, tex;
		/**
		 * Gives the constant names in declaration order, here "html" then "tex".
		 */
		public static String[] getValuesAsStringArray() {
			String[] names = new String [ values().length ];
			int index = 0;
			
			for ( DocumentType documentType : values() ) {
				names[ index++ ] = documentType.name();
			}
			return names;
		}
	}
	
	private String name;
	private String type;
	private DiagramDescriptor diagramDescriptor;
	private Template template;
	
	
	public DocumentGenerator () {}

	
	public boolean init ( String name, String type ) {
		
		try {
			
			// Used only as a check on the type; valueOf is case-sensitive, so "HTML" is rejected.
			DocumentType.valueOf ( type );
			
		} catch ( IllegalArgumentException e ) {
		
			LoggingUtils.error ( Activator.getDefault(), "Unsupported document type: " + type );
			return false;
			
		}
		
		this.name = name;
		this.type = type;
		
	    Configuration cfg = new Configuration ( Configuration.VERSION_2_3_22 );
	    cfg.setDefaultEncoding ( "UTF-8" );
	    try {
	    	
			ClassTemplateLoader classTemplateLoader = new ClassTemplateLoader ( getClass(), "templates" ) ;
			
			cfg.setTemplateLoader ( classTemplateLoader );
			// Templates are looked up in a "templates" folder relative to this class's package;
			// for type "tex" the file is "tex_model.ftl".
			template = cfg.getTemplate ( type + "_model.ftl" );
	    	
		} catch (IOException e) {
			
			LoggingUtils.error ( Activator.getDefault(), e.toString() );
			return false;
			
		}
	    cfg.setTemplateExceptionHandler( TemplateExceptionHandler.RETHROW_HANDLER );
	    
	    return true;
	    
	}
	
	
	public void setDiagramDescriptor ( DiagramDescriptor diagramDescriptor ) {
		
		this.diagramDescriptor = diagramDescriptor;
		
	}
	
	/**
	 * The model holds the root tree under "descriptors" (one entry, with children nested inside
	 * it) and every node as its own entry under "diagrams"; output goes to
	 * directoryName/document.<type>, such as "out/document.html", replacing any existing file.
	 */
	public void generate ( String directoryName ) {
		
		Map< String, Object > documentMap = new HashMap< String, Object >();
		
		documentMap.put ( "title", "Project: " + name );
		
		documentMap.put ( "descriptors", getDiagramDescriptors ( diagramDescriptor ) );

		List< Object > diagrams = new ArrayList<>();
		documentMap.put ( "diagrams", diagrams );
		
		List< DiagramDescriptor > flatDescriptorList = diagramDescriptor.getFlatDescriptorList();
		
		for ( DiagramDescriptor diagramDescriptor : flatDescriptorList ) {
			
			diagrams.add ( diagramDescriptor.serialize() );
			
		}
		
	    try ( Writer out = new FileWriter ( directoryName + File.separator + "document." + this.type, StandardCharsets.UTF_8 ) ) {
	    	
			template.process ( documentMap,  out );
			
		} catch ( Exception e ) {
			
			LoggingUtils.error ( Activator.getDefault(), e.toString() );
			
		}
		
	}


	private List< Object > getDiagramDescriptors ( final DiagramDescriptor descriptor ) {
	
		List< Object > descriptors = new ArrayList<>();
		descriptors.add ( descriptor.serialize() );
		
		return descriptors;
		
	}
	
}
