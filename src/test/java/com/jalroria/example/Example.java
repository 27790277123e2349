/*
 * Runs a full request cycle with the library: loads the settings, puts two rows into an Event as
 * flat parameters, inserts them through a DBUtil connection, reads them back into a ResponseEvent
 * result set, looks up each EJB home listed in FACADES, records a failing query as the response's
 * error, and prints both objects.
 */
package com.jalroria.example;

import com.jalroria.commons.config.ConstantValue;
import com.jalroria.commons.config.GlobalNames;
import com.jalroria.commons.debug.WriteObjectInfor;
import com.jalroria.commons.event.Event;
import com.jalroria.commons.event.ResponseEvent;
import com.jalroria.util.DBUtil;
import com.jalroria.util.EJBUtil;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * 示例: 如同J2EE应用的逻辑处理类一样使用本库,运行于应用服务器替身(stubs/)之上
 */
public class Example {

  public static void main(String[] args) throws Exception {
    // Settings come first; the FACADES list used below is read from this instance.
    GlobalNames names = GlobalNames.getInstance("enviroment.config");

    //业务处理类传来的两行数据
    Event event = new Event();
    // The suffixes _0 and _1 mark the row index, so two rows fit in one flat parameter table; the
    // loop below reads i = 0 and 1.
    Hashtable parameters = new Hashtable();
    parameters.put("ActName", "addUsers");
    parameters.put("ID_0", "1");
    parameters.put("NAME_0", "tom");
    parameters.put("ID_1", "2");
    parameters.put("NAME_1", "ann");
    event.addParameters(parameters);

    ResponseEvent response = new ResponseEvent();
    // DBUtilTest shows these connections start with autocommit off, so the inserts last only
    // through the commit below.
    Connection conn = DBUtil.getConnection();
    try {
      conn.createStatement().execute("CREATE TABLE USERS (ID INT PRIMARY KEY, NAME VARCHAR(20))");
      PreparedStatement insert = conn.prepareStatement("INSERT INTO USERS VALUES (?, ?)");
      for (int i = 0; i < 2; i++) {
        // Parameters are strings; a missing ID_i gives parseInt a null and throws
        // NumberFormatException.
        insert.setInt(1, Integer.parseInt((String) event.getParameters().get("ID_" + i)));
        insert.setString(2, (String) event.getParameters().get("NAME_" + i));
        insert.executeUpdate();
      }
      conn.commit();

      ArrayList rows = new ArrayList();
      // ORDER BY ID puts the rows in the list as ID 1 then 2.
      ResultSet rs = conn.createStatement().executeQuery("SELECT ID, NAME FROM USERS ORDER BY ID");
      while (rs.next()) {
        HashMap row = new HashMap();
        row.put("ID", rs.getString("ID"));
        row.put("NAME", rs.getString("NAME"));
        rows.add(row);
      }
      Hashtable resultsets = new Hashtable();
      resultsets.put("USERS", rows);
      // USERS is new to the response, so the list itself is stored rather than merged.
      response.addResultsets(resultsets);

      System.out.println("UserTransaction: " + DBUtil.getUserTransaction());
      // FACADES is a comma-separated list of names; EJBUtilTest shows getEjbHome throws
      // AppException for a name that is not bound.
      StringTokenizer facades = new StringTokenizer(names.getFacades(), ",");
      while (facades.hasMoreTokens()) {
        String facade = facades.nextToken();
        System.out.println(facade + ": " + EJBUtil.getInstance().getEjbHome(facade));
      }

      try {
        // The query fails because the table does not exist; the catch turns the exception into the
        // response's error number and messages instead of ending main.
        conn.createStatement().execute("SELECT * FROM NO_SUCH_TABLE");
      } catch (Exception e) {
        response.setErrorInfo(ConstantValue.getFrameErrorNo(), "Example ", e);
      }
    } finally {
      // The connection is closed even when a statement above throws.
      conn.close();
    }

    WriteObjectInfor.writeEvent(event);
    WriteObjectInfor.writeResponseEvent(response);
  }
}
