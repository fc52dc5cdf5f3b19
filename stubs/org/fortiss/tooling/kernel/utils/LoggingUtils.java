// Stand-in for AF3's logging (org.fortiss.tooling.kernel.utils.LoggingUtils of the AF3 tooling kernel,
// which no registry serves): writes the message, marked as an error, to standard error.
package org.fortiss.tooling.kernel.utils;

import org.eclipse.core.runtime.Plugin;

public class LoggingUtils {
	
	public static void error ( Plugin plugin, String message ) {
		
		String id = plugin == null ? "" : plugin.getBundle().getSymbolicName() + ": ";
		System.err.println ( "ERROR: " + id + message );
		
	}
	
}
