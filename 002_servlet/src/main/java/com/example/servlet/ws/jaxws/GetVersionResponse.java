/*
 * JAXB-bound response wrapper for getVersion, carrying the operation's result in one field that is
 * bound by field access.
 */
package com.example.servlet.ws.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVersionResponse", namespace = "http://ws.example.com/")
@XmlRootElement(name = "getVersionResponse", namespace = "http://ws.example.com/")
public class GetVersionResponse {

  /**
   * The XML element is named return, which is a Java keyword, so the field uses an underscore
   * name.
   */
  @XmlElement(name = "return")
  private String _return;

  public String getReturn() {
    return this._return;
  }

  public void setReturn(String _return) {
    this._return = _return;
  }

}
