/*
 * Obtains JDBC connections and JTA user transactions by JNDI lookup, using data-source and
 * transaction names from GlobalNames. Both public methods share one lazily built naming context
 * held in a static field, and every failure surfaces as an AppException with the system-error log
 * type and the frame error number.
 */
package com.jalroria.util;

import com.jalroria.commons.config.ConstantValue;
import com.jalroria.commons.config.GlobalNames;
import com.jalroria.commons.exception.AppException;

import java.sql.Connection;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

public class DBUtil {

  /**
   * Created on first use by getInitialContext and reused for every later lookup.
   */
  private static Context context;

  public static Connection getConnection() throws AppException {
	  
    Connection conn = null;
    try {
      DataSource DS = (DataSource) getInitialContext().lookup(GlobalNames.getInstance().getDataSource());
      conn = DS.getConnection();
      // Auto-commit is off, so the caller must commit or roll back and close the connection.
      conn.setAutoCommit(false);
    }
    catch (AppException e) {
      throw e;
    }
    catch (Exception e) {
      throw new AppException(
          ConstantValue.getLogTypeSystemError(),
          "DBUtil 获取数据源错" + e.toString(),
          e,
          ConstantValue.getFrameErrorNo(),
          "DBUtil 获取数据源错"
          );
    }
    // Guards against a data source that returns null rather than throwing.
    if (conn == null) {
      throw new AppException(
          ConstantValue.getLogTypeSystemError(),
          "DBUtil 获取数据源错",
          null,
          ConstantValue.getFrameErrorNo(),
          "DBUtil 获取数据源错"
          );

    }
    return conn;

  }

  public static UserTransaction getUserTransaction() throws AppException {
    UserTransaction tx = null;
    try {
      tx = (UserTransaction) getInitialContext().lookup(GlobalNames.getInstance().getTransaction());
    }
    catch (AppException e) {
      throw e;
    }
    catch (Exception e) {
      throw new AppException(
          ConstantValue.getLogTypeSystemError(),
          "DBUtil 获取事务错",
          e,
          ConstantValue.getFrameErrorNo(),
          "DBUtil 获取事务错"
          );
    }
    if (tx == null) {
      throw new AppException(ConstantValue.getLogTypeSystemError(),
          "DBUtil 获取事务为空",
          null,
          ConstantValue.getFrameErrorNo(),
          "DBUtil 获取事务为空"
          );
    }
    return tx;
  }

  /**
   * Builds the context from the configured factory class and provider URL; if construction fails
   * the field stays null, so the next call retries.
   */
  private static Context getInitialContext() throws AppException {

    if (context != null) {
      return context;
    }
    try {
      Properties p = new java.util.Properties();
      p.put(Context.INITIAL_CONTEXT_FACTORY, GlobalNames.getInstance().getInitialContextFactory());
      p.put(Context.PROVIDER_URL, GlobalNames.getInstance().getUrl());
      context = new javax.naming.InitialContext(p);
      return context;
    }
    catch (Exception ue) {

      if (GlobalNames.getInstance().getDebugFlag() == 1) {
        ue.printStackTrace();
      }

      throw new AppException(
          ConstantValue.getLogTypeSystemError(),
          "DBUtil 获取初始上下文错",
          ue,
          ConstantValue.getFrameErrorNo(),
          "DBUtil 获取初始上下文错"
          );
    }

  }
}
