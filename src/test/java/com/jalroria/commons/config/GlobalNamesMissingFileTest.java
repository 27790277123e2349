/*
 * Checks that asking for a settings file that does not exist raises an AppException with error
 * number 999999 and log type 999, and that the no-argument getInstance still returns an instance
 * afterwards.
 */
package com.jalroria.commons.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.jalroria.commons.exception.AppException;

import org.junit.Test;

public class GlobalNamesMissingFileTest {

  @Test
  public void missingFileGivesFrameErrorAndKeepsAnEmptyInstance() {
    try {
      GlobalNames.getInstance("no-such.config");
      fail("a missing settings file must fail");
    } catch (AppException e) {
      assertEquals("999999", e.getErrorNo());
      assertEquals("999", e.getLogType());
    }
    //the failed instance stays; DEBUGFLAG is then no number and counts as 1
    assertEquals(1, GlobalNames.getInstance().getDebugFlag());
  }
}
