/*
 * Same shape as the logical error type but tagged with the system-error log type; code goes into
 * the error message and errorNo stays null unless set later.
 */
package com.jalroria.commons.exception;

import com.jalroria.commons.config.ConstantValue;

public class SystemException extends AppException {
  public SystemException(String msg, String code) {
    super.setLogType(ConstantValue.getLogTypeSystemError());
    super.setLogMessage(msg);
    super.setErrorMessage(code);
  }

  public SystemException(String msg, String code, Exception e) {
    super.setLogType(ConstantValue.getLogTypeSystemError());
    super.setLogMessage(msg);
    super.setErrorMessage(code);
    super.setException(e);

  }
}
