/*
 * Caches EJB home interfaces looked up by JNDI name behind a lazily created singleton. Creating
 * the instance eagerly looks up every name in the comma-separated facade list from GlobalNames;
 * names not in that cache are looked up on demand through getEjbHome and stored. A static naming
 * context, built from the configured factory and URL, serves all lookups, and destroy drops the
 * singleton so the next getInstance reloads the cache.
 */
package com.jalroria.util;

import com.jalroria.commons.config.ConstantValue;
import com.jalroria.commons.config.GlobalNames;
import com.jalroria.commons.exception.AppException;

import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;

public class EJBUtil {
  private static Context context;
  /**
   * Maps JNDI name to home interface; filled by setEjbHomeName and extended by getEjbHome.
   */
  private Hashtable htEjbHome;
  private static EJBUtil me = null;
  private EJBUtil() {

  }

  public static synchronized EJBUtil getInstance() throws AppException {
    if (me != null)
      return me;
   // The instance is published to me only after its cache loads, so a failed load leaves me null
   // and the next call tries again.
   EJBUtil util=new EJBUtil();
   util.setEjbHomeName();
   me=util;
    return me;
  }

  public EJBHome getEjbHome(String ejbName) throws AppException {
    EJBHome ejbHome=(EJBHome)htEjbHome.get(ejbName);
    if (ejbHome==null)
      try {
        Context ctx =  getInitialContext();
        if (htEjbHome==null)
          htEjbHome=new Hashtable();
        ejbHome=(EJBHome) ctx.lookup(ejbName);
        htEjbHome.put(ejbName,ejbHome);
        return ejbHome;
      }  catch (Exception e) {
       e.printStackTrace();
       throw new AppException(
        ConstantValue.getLogTypeSystemError(),
        "加载ejb类 " +ejbName+" 失败",
        e,
        ConstantValue.getFrameErrorNo(),
        "EJBUtil 加载ejb类 "+ejbName+" 失败");
     }
     return ejbHome;
  }

  private void setEjbHomeName() throws AppException {
     String facadeNames= GlobalNames.getInstance().getFacades();
      // Example: facades "A,B" yields lookups of A then B; the first failing name ends the loop
      // and is named in the exception.
      StringTokenizer st=new StringTokenizer(facadeNames,",");
      htEjbHome = new Hashtable();
      String facadeName="";
      EJBHome ejbhome=null;
      Context context=getInitialContext();
      try {
        while (st.hasMoreTokens()) {
          facadeName=st.nextToken();
          ejbhome=(EJBHome)context.lookup(facadeName);
          System.out.println("cache ejb: "+facadeName);
          htEjbHome.put(facadeName,ejbhome);
        }
      }  catch (Exception e) {
       throw new AppException(
        ConstantValue.getLogTypeSystemError(),
        "加载ejb类 " +facadeName+" 失败",
        e,
        ConstantValue.getFrameErrorNo(),
        "EJBUtil 加载ejb类 "+facadeName+" 失败");
     }

  }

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
      throw new AppException(
          ConstantValue.getLogTypeSystemError(),
          "EJBUtil 获取初始上下文错",
          ue,
          ConstantValue.getFrameErrorNo(),
          "EJBUtil 获取初始上下文错"
          );
    }

  }

  public static void destroy() {
    me=null;
  }

  public static void main(String[] args) {
  }
}
