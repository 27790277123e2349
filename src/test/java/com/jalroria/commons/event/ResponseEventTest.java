/*
 * Checks ResponseEvent's error state and how setErrorInfo builds the error and log messages from
 * an AppException or from any other exception; also checks how result sets are added.
 */
package com.jalroria.commons.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalroria.commons.config.GlobalNames;
import com.jalroria.commons.exception.AppException;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResponseEventTest {

  /**
   * Reads enviroment.config once before any test in the class, so each test runs with the shared
   * settings instance in place.
   */
  @BeforeClass
  public static void readSettings() throws Exception {
    GlobalNames.getInstance("enviroment.config");
  }

  @Test
  public void errorNumberDecidesHasError() {
    ResponseEvent response = new ResponseEvent();
    assertEquals("000", response.getErrorNo());
    assertFalse(response.hasError());
    response.setErrorNo("100001");
    assertTrue(response.hasError());
  }

  @Test
  public void setErrorInfoWithAnAppExceptionTakesItsErrorMessage() {
    ResponseEvent response = new ResponseEvent();
    AppException e = new AppException("001", "log", null, "100001", "bad\r\ninput");
    // AppException arguments, in order: log type, log message, wrapped exception, error number,
    // error message.
    response.setErrorInfo("100001", "Order ", e);

    assertEquals("100001", response.getErrorNo());
    // The AppException's own error message is used, with each \r and \n turned into a space, so
    // "bad\r\ninput" becomes "bad  input" with two spaces.
    assertEquals("Order 出现异常 :bad  input", response.getErrorMessage());
    // The log type becomes 999 even though the exception was built with 001.
    assertEquals("999", response.getLogType());
  }

  @Test
  public void setErrorInfoWithAnotherExceptionCutsTheMessages() {
    // For other exceptions e.toString() is used, with each \n turned into a space; the 100
    // appended digits make it longer than both limits.
    ResponseEvent response = new ResponseEvent();
    StringBuffer text = new StringBuffer("line\n");
    for (int i = 0; i < 10; i++)
      text.append("0123456789");
    RuntimeException e = new RuntimeException(text.toString());
    response.setErrorInfo("999999", "Order ", e);

    // The error message uses an ASCII colon and is cut to its first 90 characters.
    String errorMessage = "Order 出现异常 :" + e.toString().replace('\n', ' ');
    assertEquals(errorMessage.substring(0, 90), response.getErrorMessage());
    // The log message uses a full-width colon and is cut to its first 70 characters.
    String logMessage = "Order 出现异常 ：" + e.toString().replace('\n', ' ');
    assertEquals(logMessage.substring(0, 70), response.getLogMessage());
  }

  @Test
  public void addResultsetsPutsNewSetsAndMergesExistingOnes() {
    ResponseEvent response = new ResponseEvent();
    ArrayList rows = new ArrayList();
    rows.add(EventTest.row("ID", "1"));
    response.addResultsets(EventTest.table("T", rows));
    assertSame(rows, response.getResultsets().get("T"));

    ArrayList more = new ArrayList();
    more.add(EventTest.row("NAME", "a"));
    more.add(EventTest.row("ID", "2"));
    response.addResultsets(EventTest.table("T", more));
    assertEquals(2, rows.size());
    assertEquals("a", ((HashMap) rows.get(0)).get("NAME"));
    assertEquals("2", ((HashMap) rows.get(1)).get("ID"));
  }
}
