/*
 * Fills an Event and a ResponseEvent with control, parameter and result-set entries, sends
 * System.out into a buffer while WriteObjectInfor prints both, then looks for expected fragments
 * in the captured text.
 */
package com.jalroria.commons.debug;

import static org.junit.Assert.assertTrue;

import com.jalroria.commons.event.Event;
import com.jalroria.commons.event.ResponseEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

public class WriteObjectInforTest {

  /**
   * Builds a one-row list with NAME=tom, used for both objects so the row's value appears in both
   * dumps.
   */
  private static ArrayList rows() {
    HashMap row = new HashMap();
    row.put("NAME", "tom");
    ArrayList rows = new ArrayList();
    rows.add(row);
    return rows;
  }

  @Test
  public void writesControlParametersAndRows() {
    Event event = new Event();
    event.getControl().put("USERID", "u1");
    event.getParameters().put("ActName", "query");
    event.getResultsets().put("USERS", rows());
    ResponseEvent response = new ResponseEvent();
    response.getParameters().put("offset", "0");
    response.getResultsets().put("ORDERS", rows());

    // Keeps the real stream so the finally block can restore it even if a writer throws; otherwise
    // later output would go into the buffer.
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Autoflush makes each println reach the buffer before it is read.
    System.setOut(new PrintStream(buffer, true));
    try {
      WriteObjectInfor.writeEvent(event);
      WriteObjectInfor.writeResponseEvent(response);
    } finally {
      System.setOut(out);
    }
    String text = buffer.toString();
    assertTrue(text.contains("NAME: USERID VALUE: u1"));
    assertTrue(text.contains("NAME: ActName VALUE: query"));
    assertTrue(text.contains("------TABLENAME: USERS"));
    assertTrue(text.contains("NAME: NAME VALUE: tom"));
    // No line here sets ERRNO; the expected 000 is the error number a new ResponseEvent starts
    // with.
    assertTrue(text.contains("NAME: ERRNO VALUE: 000"));
    assertTrue(text.contains("NAME: offset VALUE: 0"));
    assertTrue(text.contains("------ResultName: ORDERS"));
    // Expects a row value followed by ", ", a different layout from the NAME:/VALUE: lines checked
    // above.
    assertTrue(text.contains("tom, "));
  }
}
