package com.jalroria.stubs;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

/**
 * Stand-in for an EJB home of the application server, bound by simple-jndi
 * under each name of FACADES (stubs/jndi/default.properties). It holds only its
 * JNDI name; it serves no bean.
 */
public class StubEJBHome implements EJBHome {

  private String name;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void remove(Handle handle) throws RemoteException {
    // Unlike a server's home, every method here throws RemoteException.
    throw new RemoteException("stand-in home " + name + " serves no bean");
  }

  public void remove(Object primaryKey) throws RemoteException {
    throw new RemoteException("stand-in home " + name + " serves no bean");
  }

  public EJBMetaData getEJBMetaData() throws RemoteException {
    throw new RemoteException("stand-in home " + name + " serves no bean");
  }

  public HomeHandle getHomeHandle() throws RemoteException {
    throw new RemoteException("stand-in home " + name + " serves no bean");
  }
}
