/*
 * Serializable holder for one log record: type, timestamp text, client IP, user, session, function
 * and free-text description. It is filled through either constructor or the setters and rendered
 * by toString as space-separated name/value pairs.
 */
package com.jalroria.commons.log;

import java.io.Serializable;

public class LogMessage implements Serializable {

  private String logType;
  private String logDateTime;

  private String ip;
  private String userId;

  private String sessionId;
  private String functionId;
  private String logDesc;

  /**
   * Starts every field as an empty string, so toString prints blanks rather than null for fields
   * never set.
   */
  public LogMessage() {
    logType = "";
    logDateTime = "";
    ip = "";
    userId = "";
    sessionId = "";
    functionId = "";
    logDesc = "";
  }

  public LogMessage(
    String _logType,
    String _logDateTime,
    String _ip,
    String _userId,
    String _sessionId,
    String _functionId,
    String _logDesc) {
    logType = _logType;
    logDateTime = _logDateTime;
    ip = _ip;
    userId = _userId;
    sessionId = _sessionId;
    functionId = _functionId;
    logDesc = _logDesc;
  }

  public String getLogType() {
    return logType;
  }
  public void setLogType(String newLogType) {
    logType = newLogType;
  }
  public String getLogDateTime() {
    return logDateTime;
  }
  public void setLogDateTime(String newDateTime) {
    logDateTime = newDateTime;
  }
  public String getIP() {
    return ip;
  }
  public void setIP(String newIp) {
    ip = newIp;
  }
  public String getUserId() {
    return userId;
  }
  public void setUserId(String newUserId) {
    userId = newUserId;
  }
  public String getSessionId() {
    return sessionId;
  }
  public void setSessionId(String newSessionId) {
    sessionId = newSessionId;
  }
  public String getFunctionId() {
    return functionId;
  }
  /**
   * Sets functionId, although this setter's name is shorter than the getter's.
   */
  public void setFuncId(String newFuncId) {
    functionId = newFuncId;
  }
  public String getLogDesc() {
    return logDesc;
  }
  public void setLogDesc(String newLogDesc) {
    logDesc = newLogDesc;
  }

  /**
   * Reads logType straight from the field and the rest through the getters, so a subclass
   * overriding a getter changes the output. Example: a default instance gives LogType= followed by
   * each other label with an empty value.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append("LogType=" + logType + " ");

    buffer.append("LogDateTime = " + getLogDateTime() + " ");

    buffer.append("IP = " + getIP() + " ");

    buffer.append("UserID = " + getUserId() + " ");

    buffer.append("SessionID = " + getSessionId() + " ");

    buffer.append("FunctionID = " + getFunctionId() + " ");

    buffer.append("LogDesc = " +
                  getLogDesc()
      );
    return buffer.toString();
  }
}
