/*
 * Runs once when the servlet container initialises this servlet and prints diagnostics about where
 * the xml-security config resource can be found. It takes the path from the
 * org.apache.xml.security.resource.config system property, prints how three classes and their
 * class loaders resolve that path, then prints the SCMFactory version. Nothing is configured here;
 * the output only goes to stdout and the log.
 */
package com.example.servlet;

import com.example.scm.SCMFactory;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.apache.log4j.Logger;
import org.apache.xml.security.Init;

public class StartupServlet extends HttpServlet {
  private static final long serialVersionUID = -6846802773905683443L;

  private static final Logger log = Logger.getLogger(StartupServlet.class);

  @Override
  public void init() throws ServletException {
    super.init();

    log.info("initial startup");

    System.out.println("\n\n-------------------\n\n");
    
    // When the system property is unset, a relative default path is used, and nothing checks that
    // the resource exists.
    String resourceConfig = System.getProperty("org.apache.xml.security.resource.config");
    if (resourceConfig == null) {
      resourceConfig = "config/scm-xml-sec.xml";
    }
    System.out.println("Attempting to configure xml-security using config: " + resourceConfig);
    // Report how each class loader resolves the xml-security config resource
    {
      ClassLoader cl = SCMFactory.class.getClassLoader();
      System.out.println("SCMFactory ClassLoader: " + cl.toString());
      // Class.getResource resolves a path without a leading slash relative to the class's package,
      // while ClassLoader.getResource resolves it from the classpath root, so each pair can print
      // different URLs or null.
      System.out.println("SCMFactory class's resource: " + SCMFactory.class.getResource(resourceConfig));
      System.out.println("SCMFactory class's ClassLoader resource: " + SCMFactory.class.getClassLoader().getResource(resourceConfig));
    }
    {
      ClassLoader cl = Init.class.getClassLoader();
      System.out.println("Init ClassLoader: " + cl.toString());
      System.out.println("Init class's resource: " + Init.class.getResource(resourceConfig));
      System.out.println("Init class's classloader's resource: " + Init.class.getClassLoader().getResource(resourceConfig));
    }
    {
      ClassLoader cl = StartupServlet.class.getClassLoader();
      System.out.println("StartupServlet ClassLoader: " + cl.toString());
      System.out.println("StartupServlet class's resource: " + StartupServlet.class.getResource(resourceConfig));
      System.out.println("StartupServlet class's classloader's resource: " + StartupServlet.class.getClassLoader().getResource(resourceConfig));
    }

    System.out.println("\n\n-------------------\n\n");

    // The version is only printed, and init completes whatever string comes back.
    String version = SCMFactory.getVersion();

    System.out.println("SCM version: " + version);

    log.info("startup finished");
  }
}
