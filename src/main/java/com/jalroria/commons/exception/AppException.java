/*
 * Checked exception carrying five pieces of diagnostic data: a log type, a log message, an
 * optional wrapped exception, an error number and a user-facing error message. Values come in
 * through the full constructor or through the setters, which the subclasses below use, and
 * toString joins them into one line for logging.
 */
package com.jalroria.commons.exception;

public class AppException extends java.lang.Exception {
  private String logType;
  private String logMessage;
  private java.lang.Exception exception;
  private String errorNo;
  private String errorMessage;

  /**
   * Leaves every field null; callers fill them through the setters.
   */
  public AppException() {
  }

  public AppException(String logType, String logMessage, java.lang.Exception exception, String errorNo, String errorMessage) {
    this.logType = logType;
    this.logMessage = logMessage;
    this.exception = exception;
    this.errorNo = errorNo;
    this.errorMessage = errorMessage;
  }

  public String getLogType() {
    return logType;
  }

  public String getLogMessage() {
    return logMessage;
  }

  public Exception getException() {
    return exception;
  }

  public String getErrorNo() {
    return errorNo;
  }

  /**
   * Returns the value stored as errorMessage, despite the shorter getter name.
   */
  public String getErrMessage() {
    return errorMessage;
  }

  public void setErrorNo(String errNo) {
    errorNo = errNo;
  }

  public void setException(java.lang.Exception e) {
    exception = e;
  }

  public void setLogMessage(String m) {
    logMessage = m;
  }

  public void setLogType(String t) {
    logType = t;
  }

  public void setErrorMessage(String m) {
    errorMessage = m;
  }

  /**
   * Adds the wrapped exception's message only when one is set. Example: main below yields
   * logType=null logMessage=null errorNo=null errorMessage=aeeeee.
   */
  public String toString() {
    if (exception == null) {
      return (new StringBuffer()).
          append("logType=").append(logType).append(" ").
          append("logMessage=").append(logMessage).append(" ").
          append("errorNo=").append(errorNo).append(" ").
          append("errorMessage=").append(errorMessage).
          toString();
    }
    else {
      return (new StringBuffer()).
          append("logType=").append(logType).append(" ").
          append("logMessage=").append(logMessage).append(" ").
          append("Exception=").append(exception.getMessage()).append(" ").
          append("errorNo=").append(errorNo).append(" ").
          append("errorMessage=").append(errorMessage).
          toString();
    }
  }

  public static void main(String[] args) {
    AppException ae = new AppException();
    ae.setErrorMessage("aeeeee");
    System.out.println(ae.toString());
    System.out.println(ae.getErrMessage());
  }

}
