/*
 * Loads the settings, captures System.out while EJBUtil.getInstance runs, then checks that a
 * "cache ejb:" line was printed for each FACADES name, that each cached home carries its own JNDI
 * name, and that an unknown name raises AppException.
 */
package com.jalroria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jalroria.commons.config.GlobalNames;
import com.jalroria.commons.exception.AppException;
import com.jalroria.stubs.StubEJBHome;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EJBUtilTest {

  @Test
  public void cachesEveryFacadeAndFailsOnAnUnboundName() throws Exception {
    String[] facades = GlobalNames.getInstance("enviroment.config").getFacades().split(",");
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Output is captured only around getInstance, where the cache lines are printed.
    System.setOut(new PrintStream(buffer, true));
    EJBUtil util;
    try {
      util = EJBUtil.getInstance();
    } finally {
      System.setOut(out);
    }
    for (String facade : facades) {
      assertTrue(buffer.toString().contains("cache ejb: " + facade));
      // Each home is the StubEJBHome bound under that name, so its name must equal the facade.
      assertEquals(facade, ((StubEJBHome) util.getEjbHome(facade)).getName());
    }

    try {
      // This name is not in FACADES and so is not in the cache.
      util.getEjbHome("ejb/NoSuchFacade");
      fail("an unbound name must fail");
    } catch (AppException e) {
      assertEquals("999999", e.getErrorNo());
    }
  }
}
