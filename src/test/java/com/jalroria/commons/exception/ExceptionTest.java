/*
 * Checks the log type that each exception subclass sets and the layout of AppException.toString.
 */
package com.jalroria.commons.exception;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExceptionTest {

  @Test
  public void logicAndSystemExceptionsCarryTheirLogTypes() {
    // LogicException gets log type 001 and SystemException gets 999.
    assertEquals("001", new LogicException("log", "code").getLogType());
    assertEquals("999", new SystemException("log", "code", new Exception()).getLogType());
  }

  @Test
  public void toStringNamesTheWrappedException() {
    // The field order is logType, logMessage, errorNo, errorMessage; "Exception=" followed by the
    // wrapped exception's message appears only when one is wrapped.
    assertEquals("logType=999 logMessage=log errorNo=999999 errorMessage=msg",
        new AppException("999", "log", null, "999999", "msg").toString());
    assertEquals("logType=999 logMessage=log Exception=cause errorNo=999999 errorMessage=msg",
        new AppException("999", "log", new Exception("cause"), "999999", "msg").toString());
  }
}
