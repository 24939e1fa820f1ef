package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import com.example.scm.SCMFactory;

import org.apache.xml.security.Init;
import org.junit.Test;

/** Runs against the scm JAR; outside its package, so that the JAR defines the package and version. */
public class SCMFactoryIT {

	@Test
	public void initialisesXmlSecFromShippedConfigAndReadsJarVersion() {
		assertEquals(System.getProperty("project.version"), SCMFactory.getVersion());
		String config = System.getProperty(SCMFactory.xmlConfigPropertyName);
		assertEquals("/config/scm-xml-sec.xml", config);
		assertTrue(String.valueOf(Init.class.getResource(config)).startsWith("jar:"));
		assertTrue(Init.isInitialized());
	}

	@Test
	public void callersConfigPropertyWins() throws Exception {
		String[] entries = System.getProperty("java.class.path").split(File.pathSeparator);
		URL[] urls = new URL[entries.length];
		for(int i = 0; i < entries.length; i++) {
			urls[i] = new File(entries[i]).toURI().toURL();
		}
		System.setProperty(SCMFactory.xmlConfigPropertyName, "/caller-xml-sec.xml");
		// A fresh loader runs SCMFactory's static block again, after the caller set the property.
		try(URLClassLoader fresh = new URLClassLoader(urls, ClassLoader.getPlatformClassLoader())) {
			Class.forName(SCMFactory.class.getName(), true, fresh);
			assertEquals("/caller-xml-sec.xml", System.getProperty(SCMFactory.xmlConfigPropertyName));
		} finally {
			System.clearProperty(SCMFactory.xmlConfigPropertyName);
		}
	}
}
