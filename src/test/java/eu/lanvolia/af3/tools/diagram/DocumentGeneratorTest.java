/*
 * Generates each document type from a two-diagram tree into a temporary folder and checks
 * fragments of the written text, mostly how free text is escaped. Other tests check the list of
 * types, the refusal of an unknown type and generation into a folder that does not exist. The
 * logged helper captures what is written to standard error meanwhile.
 */
package eu.lanvolia.af3.tools.diagram;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import eu.lanvolia.af3.tools.diagram.DocumentGenerator.DocumentType;

public class DocumentGeneratorTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private String generate ( String type ) throws Exception {
		
		DiagramDescriptor root = DiagramDescriptorTest.diagram ( "System" );
		root.children.add ( DiagramDescriptorTest.diagram ( "Sensors" ) );
		ComponentDescriptor component = new ComponentDescriptor();
		component.name = "Speed_Sensor";
		component.inputPortDescriptors.add ( port ( "In_Port", "50% & more" ) );
		// Null and empty notes must not stop generation.
		component.outputPortDescriptors.add ( port ( "Out_Port", null ) );
		component.parameterDescriptors.add ( port ( "Gain", "" ) );
		root.componentDescriptor = component;
		root.createNewSpecification ( "r", "Requirement" );
		// Markup characters, an ampersand, a hash and non-ASCII letters: HTML escapes the first
		// two kinds, LaTeX only the ampersand and hash, and both keep the letters.
		root.specifications.put ( "r", "A <b> & #1 Größe" );
		
		DocumentGenerator generator = new DocumentGenerator();
		assertTrue ( generator.init ( "P", type ) );
		generator.setDiagramDescriptor ( root );
		generator.generate ( folder.getRoot().getPath() );
		// Files.readString decodes as UTF-8 and throws on malformed bytes, so this also requires
		// the document to be written in UTF-8.
		return Files.readString ( new File ( folder.getRoot(), "document." + type ).toPath() );
		
	}
	
	
	private static PortDescriptor port ( String name, String notes ) {
		
		PortDescriptor port = new PortDescriptor();
		port.name  = name;
		port.notes = notes;
		return port;
		
	}
	
	
	private static void assertContainsAll ( String document, String... parts ) {
		
		for ( String part : parts ) {
			assertTrue ( part, document.contains ( part ) );
		}
		
	}
	
	
	private String logged ( Runnable run ) {
		
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream err = System.err;
		System.setErr ( new PrintStream ( log, true ) );
		try {
			run.run();
		} finally {
			// Restored in finally, so an assertion failing inside run still leaves System.err as
			// it was for later tests.
			System.setErr ( err );
		}
		return log.toString();
		
	}
	
	
	@Test
	public void generatesHtml () throws Exception {
		
		assertContainsAll ( generate ( "html" ), "<title>Project: P</title>", "<a href=\"#Sensors\">Sensors</a>",
			"<h2 id=\"System\">System</h2>", "<img src=\"System%20pic.svg\"", "<img src=\"Sensors%20pic.svg\"",
			"Speed_Sensor", "<td>In_Port</td>", "<td>Out_Port</td>", "<td>Gain</td>", "50% &amp; more",
			"<h3>Requirement</h3>", "A &lt;b&gt; &amp; #1 Größe", "</html>" );
		
	}
	
	
	@Test
	public void generatesLatex () throws Exception {
		
		assertContainsAll ( generate ( "tex" ), "\\documentclass{article}", "\\title{Project: P}",
			"\\section{System}", "\\section{Sensors}", "{System pic}", "{Sensors pic}", "Speed\\_Sensor",
			"In\\_Port", "Out\\_Port", "Gain", "50\\% \\& more", "\\subsection*{Requirement}", "A <b> \\& \\#1 Größe",
			"\\end{document}" );
		
	}
	
	
	@Test
	public void acceptsEverySupportedTypeAndRefusesOthers () {
		
		// The order of the types is part of what is checked.
		assertArrayEquals ( new String[] { "html", "tex" }, DocumentType.getValuesAsStringArray() );
		for ( String type : DocumentType.getValuesAsStringArray() ) {
			assertTrue ( type, new DocumentGenerator().init ( "P", type ) );
		}
		// The logged error message must name the rejected type.
		assertTrue ( logged ( () -> assertFalse ( new DocumentGenerator().init ( "P", "pdf" ) ) )
			.contains ( "Unsupported document type: pdf" ) );
		
	}
	
	
	@Test
	public void generateIntoMissingFolderWritesNothingAndLogs () throws Exception {
		
		File missing = new File ( folder.getRoot(), "missing" );
		DocumentGenerator generator = new DocumentGenerator();
		generator.init ( "P", "html" );
		generator.setDiagramDescriptor ( DiagramDescriptorTest.diagram ( "System" ) );
		// generate runs inside a Runnable, so it throws no checked exception. It must log
		// something and, unlike the example, must not create the folder.
		assertFalse ( logged ( () -> generator.generate ( missing.getPath() ) ).isEmpty() );
		assertFalse ( missing.exists() );
		
	}
	
}
