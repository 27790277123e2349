package com.jalroria.stubs;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

/**
 * Stand-in for the application server's UserTransaction, bound by simple-jndi
 * under TRANSACTION (stubs/jndi/default.properties). It only keeps the status;
 * it coordinates no resource.
 */
public class StubUserTransaction implements UserTransaction {

  private int status = Status.STATUS_NO_TRANSACTION;

  public void begin() {
    status = Status.STATUS_ACTIVE;
  }

  public void commit() {
    status = Status.STATUS_NO_TRANSACTION;
  }

  public void rollback() {
    status = Status.STATUS_NO_TRANSACTION;
  }

  public void setRollbackOnly() {
    status = Status.STATUS_MARKED_ROLLBACK;
  }

  public int getStatus() {
    return status;
  }

  /**
   * Ignored here, unlike a real timeout.
   */
  public void setTransactionTimeout(int seconds) {
  }
}
