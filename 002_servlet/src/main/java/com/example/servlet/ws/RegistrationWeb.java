/*
 * Exposes a JAX-WS service whose single operation, getVersion, returns the constant string Version
 * 1.0.
 */
package com.example.servlet.ws;

import javax.jws.WebMethod;
import javax.jws.WebService;

import org.apache.log4j.Logger;

@WebService(targetNamespace = "http://ws.example.com/")
public class RegistrationWeb {

  private static final Logger log = Logger.getLogger(RegistrationWeb.class);

  @WebMethod
  public String getVersion() {
    return "Version 1.0";
  }
}
