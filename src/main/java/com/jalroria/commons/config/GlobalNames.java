/*
 * Loads a properties file once into a process-wide singleton and hands out its values as strings,
 * with the debug flag parsed to an int. The first call to getInstance(fileName) creates the
 * instance and reads the file. Every later call, with or without a name, returns that same
 * instance and never rereads the file. ResponseEvent gets the debug flag through getInstance(), so
 * the file must be loaded before that is used.
 */
package com.jalroria.commons.config;

import com.jalroria.commons.exception.AppException;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 *项目全局变量,存放一些配置信息和变量，在启动时读取存放
 *
 */
public final class GlobalNames
{
   /**
    * Stays null until getInstance(fileName) runs, so getInstance() returns null before that.
    */
   private static GlobalNames me;
   private String transformXmlAndObject;
   private String servletEncoding;
   private String url;
   private String initialContextFactory;
   private String dataSource;
   private String transaction;
   private String debugFlag;
   private String jmsConnectionFactory;
   private String jmsQueue;
   private String facades;
   
   private File file = null;
   private long lastTime = 0L;

   private GlobalNames(){
   }

   public static GlobalNames getInstance(String fileName) throws AppException
   {
     if (me == null) {
       me = new GlobalNames();
       me.readToValue(fileName);
     }
     return me;
   }

   
   /**
    * 返回已初始化的实例，不再读取文件
    */
   public static GlobalNames getInstance()
   {
	   return me;
   }
   
   /**
    * Reads ten keys from the file, and a key that is absent leaves its field null. Any failure to
    * open, read or parse the file is printed and rethrown as an AppException with the system-error
    * log type and error number 999999.
    */
   private void readToValue(String fileName)
      throws AppException
   {
     InputStream inputStream = null;
     try {
       inputStream = new FileInputStream(fileName);
       Properties properties = new Properties();
       properties.load(inputStream);
       this.dataSource = properties.getProperty("DATASOURCE");
       this.debugFlag = properties.getProperty("DEBUGFLAG");
       this.initialContextFactory = properties.getProperty("INITIALCONTEXTFACTORY");
       this.jmsConnectionFactory = properties.getProperty("JMSCONNECTIONFACTORY");
       this.jmsQueue = properties.getProperty("JMSQUEUE");
       this.servletEncoding = properties.getProperty("SERVLETENCODING");
       this.transaction = properties.getProperty("TRANSACTION");
       this.transformXmlAndObject = properties.getProperty("TRANSFORMXMLANDOBJECT");
       this.url = properties.getProperty("URL");
       this.facades = properties.getProperty("FACADES");
     } catch (Exception e1)
     {
       e1.printStackTrace();
       throw new AppException(ConstantValue.getLogTypeSystemError(), "GlobalNames 配置文件读取错误", 
         e1, ConstantValue.getFrameErrorNo(), "GlobalNames 配置文件读取错误" + ConstantValue.getFileEnvironment());
     } finally {
       // Closes the stream on every path and ignores a failing close, so the close cannot replace
       // the exception from the try block.
       try {
         if (inputStream != null)
           inputStream.close();
       } catch (Exception ignored) {
       }
       inputStream = null;
     }
   }

   public String getTransformXmlAndObject()
     throws AppException
   {
     return this.transformXmlAndObject;
   }

   public String getServletEncoding()
     throws AppException
   {
     return this.servletEncoding;
   }

   public String getUrl()
     throws AppException
   {
     return this.url;
   }

   public String getInitialContextFactory()
     throws AppException
   {
     return this.initialContextFactory;
   }

   public String getDataSource()
     throws AppException
   {
     return this.dataSource;
   }

   public String getTransaction()
     throws AppException
   {
     return this.transaction;
   }

   /**
    * Parses DEBUGFLAG as an int; a missing or non-numeric value prints the stack trace and yields
    * 1. For example, "0" gives 0, while an absent key or "abc" gives 1.
    */
   public int getDebugFlag() {
     try {
       return new Integer(this.debugFlag).intValue();
     } catch (Exception e) {
       e.printStackTrace(); }
     return 1;
   }

   public String getJmsConnectionFactory()
   throws AppException
   {
   	return jmsConnectionFactory;
   }

   public String getJmsQueue()
   throws AppException
   {
   	return jmsQueue;
   }

   public String getFacades()
   throws AppException
   {
   	return facades;
   }
   
   /**
    * Loads enviroment.config from the working directory, then prints the two JMS values.
    */
   public static void main(String[] args)
   {
   	try {
		GlobalNames.getInstance("enviroment.config");
		System.out.println(GlobalNames.getInstance().getJmsConnectionFactory());  	
		System.out.println(GlobalNames.getInstance().getJmsQueue());
	} catch (Exception e) {
		e.printStackTrace();
	}
   	
   }   
}
