/*
 * Checks that DBUtil hands out working JDBC connections with autocommit off, and that the
 * UserTransaction it looks up is the StubUserTransaction bound under TRANSACTION.
 */
package com.jalroria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalroria.commons.config.GlobalNames;
import com.jalroria.stubs.StubUserTransaction;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class DBUtilTest {

  @BeforeClass
  public static void readSettings() throws Exception {
    GlobalNames.getInstance("enviroment.config");
  }

  @Test
  public void connectionHasAutocommitOffAndRunsSql() throws Exception {
    Connection conn = DBUtil.getConnection();
    assertFalse(conn.getAutoCommit());
    conn.createStatement().execute("CREATE TABLE T (ID INT)");
    conn.createStatement().execute("INSERT INTO T VALUES (7)");
    ResultSet rs = conn.createStatement().executeQuery("SELECT ID FROM T");
    rs.next();
    assertEquals(7, rs.getInt(1));
    // Rolls back the uncommitted work before closing.
    conn.rollback();
    conn.close();
  }

  @Test
  public void userTransactionIsTheOneBoundUnderTransaction() throws Exception {
    assertTrue(DBUtil.getUserTransaction() instanceof StubUserTransaction);
  }
}
