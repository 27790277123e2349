/*
 * Reads enviroment.config a second time with java.util.Properties and compares every GlobalNames
 * getter with the raw property, so each key must come through unchanged; DEBUGFLAG is compared as
 * an int.
 */
package com.jalroria.commons.config;

import static org.junit.Assert.assertEquals;

import java.io.FileInputStream;
import java.util.Properties;

import org.junit.Test;

public class GlobalNamesTest {

  @Test
  public void readsEveryKeyOfTheSettingsFile() throws Exception {
    Properties expected = new Properties();
    // The relative path is resolved against the working directory, so the test has to run from the
    // folder that holds enviroment.config.
    FileInputStream in = new FileInputStream("enviroment.config");
    expected.load(in);
    in.close();

    GlobalNames names = GlobalNames.getInstance("enviroment.config");
    assertEquals(expected.getProperty("DATASOURCE"), names.getDataSource());
    // Integer.parseInt throws NumberFormatException when DEBUGFLAG is missing or not a number,
    // which fails the test before the comparison.
    assertEquals(Integer.parseInt(expected.getProperty("DEBUGFLAG")), names.getDebugFlag());
    assertEquals(expected.getProperty("INITIALCONTEXTFACTORY"), names.getInitialContextFactory());
    assertEquals(expected.getProperty("JMSCONNECTIONFACTORY"), names.getJmsConnectionFactory());
    assertEquals(expected.getProperty("JMSQUEUE"), names.getJmsQueue());
    assertEquals(expected.getProperty("SERVLETENCODING"), names.getServletEncoding());
    assertEquals(expected.getProperty("TRANSACTION"), names.getTransaction());
    assertEquals(expected.getProperty("TRANSFORMXMLANDOBJECT"), names.getTransformXmlAndObject());
    assertEquals(expected.getProperty("URL"), names.getUrl());
    assertEquals(expected.getProperty("FACADES"), names.getFacades());
    // The call with a path also sets the instance that the no-argument getInstance returns.
    assertEquals(names, GlobalNames.getInstance());
  }
}
