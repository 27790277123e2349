/*
 * The seven constructor arguments map in order to LogType, LogDateTime, IP, UserID, SessionID,
 * FunctionID and LogDesc; toString prints them in that order, with no spaces around the first "="
 * and spaces around the others.
 */
package com.jalroria.commons.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogMessageTest {

  @Test
  public void toStringListsEveryField() {
    LogMessage message = new LogMessage("100", "2026-12-11 08:00", "127.0.0.1", "u1", "s1", "SM001001", "login");
    assertEquals("LogType=100 LogDateTime = 2026-12-11 08:00 IP = 127.0.0.1 UserID = u1 "
        + "SessionID = s1 FunctionID = SM001001 LogDesc = login", message.toString());
  }
}
