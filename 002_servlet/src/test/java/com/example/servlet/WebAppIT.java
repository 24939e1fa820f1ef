/*
 * Deploys the web app once in an embedded Jetty server with annotation scanning, capturing what it
 * prints to standard output while starting. One test checks that captured text for the startup
 * diagnostics and SCM version; the other posts a SOAP getVersion request to the endpoint and
 * fetches its WSDL. Both tests share the static server and buffer, which deploy fills and undeploy
 * stops.
 */
package com.example.servlet;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse.BodyHandlers;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Deploys src/main/webapp, with its web.xml and sun-jaxws.xml, in Jetty on a free port. */
public class WebAppIT {

  /**
   * Port 0 lets the operating system choose a free port; the SOAP test reads the actual port back
   * from this server's connector.
   */
  private static final Server server = new Server(0);
  private static final ByteArrayOutputStream startupOutput = new ByteArrayOutputStream();

  @BeforeClass
  public static void deploy() throws Exception {
    // Runs jaxws-rt's ServletContainerInitializer, as the Jetty Maven plugin does.
    Configuration.ClassList.setServerDefault(server).addBefore(
        "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
        "org.eclipse.jetty.annotations.AnnotationConfiguration");
    WebAppContext app = new WebAppContext("src/main/webapp", "/");
    app.setExtraClasspath("target/classes"); // stands for WEB-INF/classes
    server.setHandler(app);
    PrintStream out = System.out;
    // Autoflush pushes each println into the buffer at once, and the finally block restores the
    // real System.out even if start fails.
    System.setOut(new PrintStream(startupOutput, true));
    try {
      server.start();
    } finally {
      System.setOut(out);
    }
  }

  @AfterClass
  public static void undeploy() throws Exception {
    server.stop();
  }

  @Test
  public void startupServletPrintsDiagnosticsAndScmVersionAtDeploy() {
    String output = startupOutput.toString();
    assertTrue(output, output.contains("SCMFactory class's ClassLoader resource: jar:"));
    assertTrue(output, output.contains("SCM version: " + System.getProperty("project.version")));
  }

  @Test
  public void getVersionAnswersOverSoapAndWsdlIsServed() throws Exception {
    // Reads the port actually bound by the connector that new Server(0) created.
    URI endpoint = URI.create("http://localhost:"
        + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/RegistrationWeb");
    // A SOAP 1.1 request needs the text/xml content type and a SOAPAction header, here the empty
    // quoted string.
    String answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(endpoint)
        .header("Content-Type", "text/xml; charset=utf-8").header("SOAPAction", "\"\"")
        .POST(HttpRequest.BodyPublishers.ofString("<S:Envelope xmlns:S=\"http://schemas.xmlsoap.org/soap/"
            + "envelope/\"><S:Body><ns:getVersion xmlns:ns=\"http://ws.example.com/\"/></S:Body></S:Envelope>"))
        .build(), BodyHandlers.ofString()).body();
    assertTrue(answer, answer.contains("<return>Version 1.0</return>"));

    // Appending ?wsdl to the same endpoint address asks the endpoint for its WSDL document.
    String wsdl = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(endpoint + "?wsdl"))
        .build(), BodyHandlers.ofString()).body();
    assertTrue(wsdl, wsdl.contains("<operation name=\"getVersion\">"));
  }
}
