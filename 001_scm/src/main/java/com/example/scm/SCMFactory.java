/*
 * Loads once per class loader: records the JAR's implementation version, then points Apache XML
 * Security at a config resource unless one is already set, and initializes that library.
 */
package com.example.scm;

import org.apache.log4j.Logger;
import org.apache.xml.security.Init;

public class SCMFactory {

	final private static Logger log = Logger.getLogger(SCMFactory.class);
	public final static String xmlConfigPropertyName = 
			"org.apache.xml.security.resource.config";
	private static final String version;

	static {
		// Read from the JAR manifest; null outside a JAR, so getVersion then returns null.
		String versionString = SCMFactory.class.getPackage().getImplementationVersion();
		if(versionString == null) {
			log.warn("Unable to locate SCM version number.  Not running from JAR file?");
		}
		version = versionString;
		log.info("Loading SCM version " + getVersion());
		
		// A property set beforehand wins. Init.init() must run after this so it reads the chosen
		// file.
		if(System.getProperty(xmlConfigPropertyName) == null) {
			System.setProperty(xmlConfigPropertyName, "/config/scm-xml-sec.xml");
		}
		log.info("Initializing XML-Sec with the following config file: " + Init.class.getResource(System.getProperty(xmlConfigPropertyName)));
		Init.init();
	}
	
	public static String getVersion() {
		return version;
	}
}
