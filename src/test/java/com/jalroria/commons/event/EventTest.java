/*
 * Covers how Event reads paging and navigation values out of its parameter table, what defaults it
 * returns for missing or non-numeric values, and how the add methods merge new data: by default
 * existing keys are kept, with "event" they are overwritten.
 */
package com.jalroria.commons.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.junit.Test;

public class EventTest {

  /**
   * Package-level helper that builds the one-entry Hashtable the add methods take;
   * ResponseEventTest uses it too.
   */
  static Hashtable table(String name, Object value) {
    Hashtable table = new Hashtable();
    table.put(name, value);
    return table;
  }

  /**
   * Builds a one-column row; the caller can add more columns to the returned map.
   */
  static HashMap row(String name, String value) {
    HashMap row = new HashMap();
    row.put(name, value);
    return row;
  }

  /**
   * offset, count, totalcount and needtotalsize are parsed to ints, while last, forward, ActName
   * and RunFirst come back as strings.
   */
  @Test
  public void readsPagingAndNavigationParameters() {
    Event event = new Event();
    Hashtable parameters = new Hashtable();
    parameters.put("offset", "20");
    parameters.put("count", "10");
    parameters.put("totalcount", "95");
    parameters.put("needtotalsize", "1");
    parameters.put("last", "list.jsp");
    parameters.put("forward", "detail.jsp");
    parameters.put("ActName", "query");
    parameters.put("RunFirst", "init");
    parameters.put("User_NAME", "tom");
    event.addParameters(parameters);

    assertEquals(20, event.getPageOffset());
    assertEquals(10, event.getPageCount());
    assertEquals(95, event.getPageTotalCount());
    assertEquals(1, event.getPageNeedtotalsize());
    assertEquals("list.jsp", event.getForwardLast());
    assertEquals("detail.jsp", event.getDataForward());
    assertEquals("query", event.getDataActName());
    assertEquals("init", event.getRunFirst());
    // getUserInfo adds the prefix "User_" to the name, so "NAME" reads the parameter User_NAME.
    assertEquals("tom", event.getUserInfo("NAME"));
  }

  @Test
  public void pagingDefaultsOnMissingOrNonNumericValues() {
    Event event = new Event();
    // A missing last gives an empty string and a missing totalcount gives -1, not 0.
    assertEquals("", event.getForwardLast());
    assertEquals(-1, event.getPageTotalCount());
    for (String name : new String[] {"offset", "count", "totalcount", "needtotalsize"})
      event.getParameters().put(name, "x");
    // Non-numeric values fall back to 0 for offset, count and needtotalsize but to -1 for
    // totalcount.
    assertEquals(0, event.getPageOffset());
    assertEquals(0, event.getPageCount());
    assertEquals(-1, event.getPageTotalCount());
    assertEquals(0, event.getPageNeedtotalsize());
    // A missing forward gives null, unlike last, which gives "".
    assertNull(event.getDataForward());
  }

  /**
   * With no mode, a second A=2 leaves A=1; with "event" A becomes 3. addControl with one argument
   * also keeps the first USERID.
   */
  @Test
  public void bpoModeAddsOnlyMissingKeysAndEventModeOverwrites() {
    Event event = new Event();
    event.addParameters(table("A", "1"));
    event.addParameters(table("A", "2"));
    assertEquals("1", event.getParameters().get("A"));
    event.addParameters(table("A", "3"), "event");
    assertEquals("3", event.getParameters().get("A"));

    event.addControl(table("USERID", "u1"));
    event.addControl(table("USERID", "u2"));
    assertEquals("u1", event.getControl().get("USERID"));
  }

  /**
   * Rows merge by position: added row 0 {NAME:b, AGE:3} goes into existing row 0 {ID:1, NAME:a},
   * which keeps NAME=a and gains AGE=3; added row 1 {ID:2} has no partner and is appended.
   */
  @Test
  public void addResultsetsMergesRowsAndAppendsExtraRows() {
    Event event = new Event();
    ArrayList existing = new ArrayList();
    HashMap first = row("ID", "1");
    first.put("NAME", "a");
    existing.add(first);
    event.getResultsets().put("T", existing);

    ArrayList added = new ArrayList();
    HashMap merged = row("NAME", "b");
    merged.put("AGE", "3");
    added.add(merged);
    added.add(row("ID", "2"));
    event.addResultsets(table("T", added));

    // The existing list is changed in place and not replaced.
    assertEquals(2, existing.size());
    assertEquals("a", first.get("NAME"));
    assertEquals("3", first.get("AGE"));
    assertEquals("2", ((HashMap) existing.get(1)).get("ID"));

    ArrayList replacing = new ArrayList();
    replacing.add(row("NAME", "c"));
    event.addResultsets(table("T", replacing), "event");
    // In "event" mode NAME is overwritten with c, and supplying fewer rows does not remove the
    // second row.
    assertEquals("c", first.get("NAME"));
    assertEquals(2, existing.size());
  }
}
