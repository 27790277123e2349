/*
 * Points the shared settings at a temporary file that lists one bound and one unbound facade, then
 * checks that EJBUtil.getInstance fails with error number 999999 on each of two calls.
 */
package com.jalroria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalroria.commons.config.GlobalNames;
import com.jalroria.commons.exception.AppException;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class EJBUtilFailedSetupTest {

  @Test
  public void aFailedSetupIsNotCached() throws Exception {
    File config = File.createTempFile("enviroment", ".config");
    // The file is removed when the JVM exits.
    config.deleteOnExit();
    FileWriter writer = new FileWriter(config);
    // Only three keys are written, so every other setting is absent from this instance.
    writer.write("INITIALCONTEXTFACTORY=org.osjava.sj.SimpleContextFactory\nURL=localhost\n"
        + "FACADES=ejb/UserFacade,ejb/NoSuchFacade\n");
    writer.close();
    // Replaces the shared settings instance that the no-argument getInstance returns for the rest
    // of this JVM.
    GlobalNames.getInstance(config.getPath());

    //a facade that is not bound fails the setup, and so does every later call
    for (int i = 0; i < 2; i++) {
      try {
        EJBUtil.getInstance();
        fail("a setup with an unbound facade must fail");
      } catch (AppException e) {
        assertEquals("999999", e.getErrorNo());
      }
    }
  }
}
