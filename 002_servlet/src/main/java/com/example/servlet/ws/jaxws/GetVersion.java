/*
 * JAXB-bound request wrapper for the getVersion operation; it has no fields because the operation
 * takes no parameters.
 */
package com.example.servlet.ws.jaxws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getVersion", namespace = "http://ws.example.com/")
@XmlRootElement(name = "getVersion", namespace = "http://ws.example.com/")
public class GetVersion {

}
