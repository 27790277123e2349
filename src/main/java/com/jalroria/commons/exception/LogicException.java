/*
 * Checked application error tagged with the logical-error log type; both constructors store msg as
 * the log message and code as the error message, leaving errorNo null.
 */
package com.jalroria.commons.exception;

import com.jalroria.commons.config.ConstantValue;

public class LogicException extends AppException {

  public LogicException(String msg, String code) {
    super.setLogType(ConstantValue.getLogTypeLogicalError());
    super.setLogMessage(msg);
    super.setErrorMessage(code);
  }

  public LogicException(String msg, String code, Exception e) {
    super.setLogType(ConstantValue.getLogTypeLogicalError());
    super.setLogMessage(msg);
    super.setErrorMessage(code);
    super.setException(e);
  }

}
