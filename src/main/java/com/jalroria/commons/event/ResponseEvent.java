/*
 * Carries a logic call's result back to its caller in three Hashtables. Control holds the function
 * ID, error number and message, log type and message, and session ID. Parameters holds data, and
 * result sets map a name to an ArrayList of HashMap rows. The constructor seeds control so that
 * hasError reports success until setErrorNo or setErrorInfo writes another number. The add methods
 * merge incoming tables in one of two modes: "event" overwrites existing keys, while "bpo" only
 * fills keys the target lacks. setErrorInfo builds the error and log entries from an exception.
 */
package com.jalroria.commons.event;

import com.jalroria.commons.config.ConstantValue;
import com.jalroria.commons.config.GlobalNames;
import com.jalroria.commons.exception.AppException;
import com.jalroria.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * 实现逻辑处理后回传到业务处理类,无状态
 *
 */
public class ResponseEvent implements Serializable
{
   /**
     * 实现操作控制信息 - Contorl
     */
    private Hashtable control;
    
    /**
     * 实现操作的数据 - parameters
     */
    private Hashtable parameters;
    
    /**
     * 实现数据结果集合 - resultsets
     */
    private Hashtable resultsets;
    
    
    /**
     *构造方法 
     */
    public ResponseEvent()
    {
        // Each table starts empty and non-null, so the add methods and WriteObjectInfor can
        // iterate it straight away.
        this.control = new Hashtable();
        this.parameters = new Hashtable();
        this.resultsets = new Hashtable();
        
        //初始化Control
        control.put(ConstantValue.getXMLControlFunction(),"");
        control.put(ConstantValue.getXMLOutControlLogType(),"");
        control.put(ConstantValue.getXMLOutControlLogmessage(),"");
        
        // ERRNO starts at 000 so a new response reports no error. The other five control keys
        // start as empty strings, so their getters return "" rather than null.
        control.put(ConstantValue.getXMLOutControlErrNO(),ConstantValue.getReturnTypeSucceed());
        control.put(ConstantValue.getXMLOutControlErrMessage(),"");
        control.put(ConstantValue.getXMLOutControlSessionId(),"");
    }
    
    /**
     * 设置方法 control
     */
    public void setControl(Hashtable control)
    {
        // Replaces the whole table, which drops the six preset control entries unless the new
        // table has them. getErrorNo can then return null, which hasError treats as no error.
        this.control = control;
    }
    
    /**
     * 访问方法 control
     */
    public Hashtable getControl()
    {
        return control;
    }
    
    /**
     * 设置方法 parameters
     * @param parameters
     */
    public void setParameters(Hashtable parameters)
    {
        this.parameters = parameters;
    }

    /**
     * 访问方法 parameters
     */
    public Hashtable getParameters()
    {
        return parameters;
    }
    
    /**
     * 设置方法 resultsets
     * @param resultsets
     */
    public void setResultsets(Hashtable resultsets)
    {
        this.resultsets = resultsets;
    }
    
    /**
     * 访问方法 resultsets
     */
    public Hashtable getResultsets()
    {
        return resultsets;
    }
    
    /**
     * 错误判断 - 根据control中的错误号与SUCCEED号比较是否有误
     */
    public boolean hasError()
    {
    	//RETURN SUCCEED FOR NON error
    	String errno=null;
        // The cast fails if ERRNO holds a non-String; that exception is swallowed and errno stays
        // null, which counts as no error.
        try{errno = (String) this.control.get(ConstantValue.getXMLOutControlErrNO());}
        catch(Exception e){}

    	// Reports no error when ERRNO is 000, empty or absent; any other value, such as 999999, is
    	// an error.
    	if(errno==null)
    		errno="";
        //errno not defined
        if(errno.compareTo(ConstantValue.getReturnTypeSucceed())==0)
        	return false;
        else if(errno.compareTo("")==0)
        	return false;
       
       	return true;
    }    
    
    /**
     * set FunctionID as parmaeter
     */
    public void setFunctionID(String FunctionID)
    {
        // Overwrites the preset entry; addControl cannot change this key because it never replaces
        // an existing one. A null FunctionID makes Hashtable.put throw NullPointerException.
        control.put(ConstantValue.getXMLControlFunction(),FunctionID);
    }
    
    /**
     * set ErrorNo as parmaeter
     */
    public void setErrorNo(String errorNo)
    {
        control.put(ConstantValue.getXMLOutControlErrNO(),errorNo);
    }    
    
    /**
     * get ErrorNo as parmaeter
     */
    public String getErrorNo()
    {
    	return (String)control.get(ConstantValue.getXMLOutControlErrNO());
    }     
    
    /** 
     * set ErrorMessage as parmaeter
     */
    public void setErrorMessage(String errorMessage)
    {
        control.put(ConstantValue.getXMLOutControlErrMessage(),errorMessage);
    }
    
    /** 
     * get ErrorMessage as parameter
     */
    public String getErrorMessage()
    {
    	return (String) control.get(ConstantValue.getXMLOutControlErrMessage());
    }
    
    /** 
     * set LogType as parmaeter
     */
    public void setLogType(String logType)
    {
        control.put(ConstantValue.getXMLOutControlLogType(),logType);
    }
    
    /** 
     * get LogType as parmaeter
     */    
    public String getLogType()
    {
    	return(String)control.get(ConstantValue.getXMLOutControlLogType());
    }
    
    /**
     * set LogMessage as parmaeter
     */
    public void setLogMessage(String logMessage)
    {
        control.put(ConstantValue.getXMLOutControlLogmessage(),logMessage);
    }
    
    /**
     * get LogMessage as parmaeter
     */
    public String getLogMessage()
    {
    	return(String) control.get(ConstantValue.getXMLOutControlLogmessage());
    }
 
    /**
     *get FunctionID as parameter 
     */
    public String getFunctionID()
    {
       return (String) control.get(ConstantValue.getXMLControlFunction());
    }

    /**
     * 重载方法,利用ADDHASHTABLE(THEDESTHASHTABLE,THESRCHASHTABLE,THEMODE)
     * @param theDestHashTable
     * @param theSrcHashtable
     */
    private void addHashTable(Hashtable theDestHashTable,Hashtable theSrcHashtable)
    {
    	// Defaults to "bpo", so keys that already exist in the target are kept.
    	addHashTable(theDestHashTable,theSrcHashtable,"bpo");
    }
    
    /**
     * 将SRCHASHTABLE添加到DESTHASHTABLE里面,如果THEMODE=event则整体COPY,REPLACE THEDESTHASHTABLE现有的
     * @param theDestHashTable
     * @param theSrcHashtable
     * @param theMode
     */
    private void addHashTable(Hashtable theDestHashTable,Hashtable theSrcHashtable,String theMode)
    {
    	//THEMODE = event 时用传入参数REPLACE DEST
    	//THEMODE = bpo   时只添加DEST中没有的值
    	Iterator iter = theSrcHashtable.keySet().iterator();
    	String name = "";
    	
    	while(iter.hasNext())
    	{
    		name = (String)iter.next();
        	//event 模式无条件copy
        	if(theMode.compareTo("event")==0)
        	{
        		// In "event" mode every source key replaces the target's value. A mode that is
        		// neither "event" nor "bpo" copies nothing.
        		theDestHashTable.put(name,theSrcHashtable.get(name));
        	}else if(theMode.compareTo("bpo")==0)
        	{
        		//如果目标没有该NODE,就进行ADD
        		if(theDestHashTable.get(name)==null)
        			theDestHashTable.put(name,theSrcHashtable.get(name));
        	}
    	}
    }
        
    /**
     * 重载方法
     * @param theDestHashMap
     * @param theSrcHashMap
     */
    private void addHashMap(HashMap theDestHashMap,HashMap theSrcHashMap)
    {
    	addHashMap(theDestHashMap,theSrcHashMap,"bpo");
    }
    
    /**
     * 将theSrcHashMap添加到theDestHashMap中,如果THEMODE =event,覆盖THEDESTHASHMAP中的同名字段
     * @param theDestHashMap
     * @param theSrcHashMap
     */
    private void addHashMap(HashMap theDestHashMap,HashMap theSrcHashMap,String theMode)
    {
    	//THEMODE = event 直接覆盖
    	//THEMODE = bpo   只添加目标中没有的值
    	Iterator iter = theSrcHashMap.keySet().iterator();
    	String name = "";
    	while(iter.hasNext())
    	{
    		name = (String)iter.next();
        	// Uses the same two modes as addHashTable, but a HashMap allows null values, so in
        	// "bpo" mode a target field mapped to null counts as missing and is overwritten.
        	if(theMode.compareTo("event")==0)
        	{
        		theDestHashMap.put(name,theSrcHashMap.get(name));        		
        	}else if(theMode.compareTo("bpo")==0)
        	{
    	        //如果目标没有该NODE,就进行ADD
        		if(theDestHashMap.get(name)==null)
    	            theDestHashMap.put(name,theSrcHashMap.get(name));
        	}
    	}
    }

    /**
     * 重载方法,调用addHashTable
     * @param theHashtable
     */
    public void addParameters(Hashtable theHashtable)
    {
    	// Uses "bpo", so an incoming parameter whose name already exists is ignored.
    	addHashTable(this.parameters,theHashtable);
    }
    
    /**
     * 重载方法,调用addHashTable(DESTPARAMETERS,theHashtable,theMode)
     * @param theHashtable
     * @param theMode
     */
    public void addParameters(Hashtable theHashtable,String theMode)
    {
    	addHashTable(this.parameters,theHashtable,theMode);    	
    }
    
    /**
     * 重载方法,调用addResultsets((Hashtable theHashtable,String theMode)
     * @param theHashtable
     */
    public void addResultsets(Hashtable theHashtable)
    {
    	addResultsets(theHashtable,"bpo");
    }    

    /**
     * 将 theHashtable添加到this.resultset中,如果原来没有同名集合则整体放入
     * THEMODE = event 直接覆盖 原有结构的,对应ROW的字段覆盖
     * @param theHashtable
     * @param theMode
     */
    public void addResultsets(Hashtable theHashtable,String theMode)
    {
    	Iterator iter = theHashtable.keySet().iterator();
    	String name = "";
    	int i = 0;
    	int size = 0;
    	HashMap addHashMap;
    	HashMap otherHashMap;
    	ArrayList addResult = null;
    	int size2 = 0;
    	
    	while(iter.hasNext())
    	{
    		//取得resulsets 中的结果集合
    		name = (String) iter.next();
    		addResult = (ArrayList) theHashtable.get(name);
    		// Example in "bpo" mode: existing rows [{A=1},{A=2}] and incoming
    		// [{A=9,B=3},{A=8},{A=7}] give [{A=1,B=3},{A=2},{A=7}]. Rows 0 and 1 merge field by
    		// field, and row 2 is appended.
    		ArrayList otherResult = (ArrayList) this.resultsets.get(name);
    		// size2 is taken before any row is appended, so rows appended by this loop are never
    		// merged into.
    		if(otherResult!=null) size2 = otherResult.size();    		

    		//如果本来就为空,就 = 
    		if(otherResult==null)
    		{
    			// For a name with no existing set, the incoming ArrayList object itself is stored.
    			// otherResult stays null, so the row loop below does nothing for this name.
    			this.resultsets.put(name,addResult);    			
    		}
    		
    		i  = 0;
    		size=0;
    		if(addResult!=null)
    			size = addResult.size();

    		for(i=0;i<size;i++)
    		{
	    		addHashMap = (HashMap) addResult.get(i);
    			if(otherResult!=null)
    			{
    				//如果原OTHER集合还有多的行 需要被当前值FILL覆盖，否则直接添加
    				if(i<size2)
    				{
    					otherHashMap = (HashMap)otherResult.get(i);
    					addHashMap(otherHashMap,addHashMap,theMode);
    					// The merge has already changed the row map in place; set stores the same
    					// map back at its index.
    					otherResult.set(i,otherHashMap);
    				}
    				else
    					//如果OTHER 过短，直接添加
    			    	otherResult.add(addHashMap);
    			}
	    	}    		
    	}
    }
        
    /** 
     * 重载方法,调用this.addHashTable(THIS.CONTROL,theHashtable)
     * @param theHashtable
     */
    public void addControl(Hashtable theHashtable)
    {
    	// Uses "bpo", so the keys the constructor preset (FUNCTIONID, ERRNO, ERRMESSAGE, LOGTYPE,
    	// LOGMESSAGE, SESSIONID) are never changed here; only new keys are added.
    	addHashTable(this.control,theHashtable);
    }    
 
    /**
     * 设置逻辑处理错误时的提示信息
     * @param inErrorNO
     * @param CONTEXT
     * @param theException
     */
    public void setErrorInfo(String inErrorNO,String CONTEXT,Exception theException)
    {
    	//如果DEBUGFLAG参数 1 输出异常
    	if(GlobalNames.getInstance().getDebugFlag()==1)
    	{
        	// Runs when DEBUGFLAG is 1, missing or unparsable, because getDebugFlag falls back to
        	// 1. GlobalNames must already be loaded, since getInstance() returns null before then.
        	Logger log = Logger.getLogger("DEBUGER");
        	log.debug("ERR: "+theException.toString());
        	theException.printStackTrace();
    	}
    	
    	String message ="";
    	// An AppException supplies its own message text; any other exception contributes its
    	// toString.
    	if(theException instanceof AppException)
    	{
			message = ((AppException)theException).getErrMessage();    		
    	}else{
			message = theException.toString();
    	}

    	//WRITE ERRMSG INTO ERRMESSAGE
    	String errorMessage =CONTEXT+"出现异常 :"+message; 
    		
        //1、set the ERRNO 		
        setErrorNo(inErrorNO);
		//2、set the ERRMESSGE
        //将回车换行符替换为空格
		errorMessage = StringUtil.replace(errorMessage,"\r"," ");
		// Line breaks become spaces so the message stays on one line. It is then cut to its first
		// 90 characters, so a 120-character message keeps only characters 0 to 89.
		errorMessage = StringUtil.replace(errorMessage,"\n"," ");		
		
		//MAX length as 90
		if(errorMessage.length()>90)
			errorMessage = errorMessage.substring(0,90);
		
		setErrorMessage(errorMessage);

		//3、set the log info
		String logType = ConstantValue.getLogTypeSystemError();
		
        // The log message always uses the exception's toString, even for an AppException. It gets
        // the same line-break replacement and is cut to 70 characters. The log type is always 999,
        // whatever inErrorNO is.
        String logMessage =CONTEXT+"出现异常 ："+theException.toString();
        
        logMessage = StringUtil.replace(logMessage,"\r"," ");
        logMessage = StringUtil.replace(logMessage,"\n"," ");        
        
        //MAX length as 70
        if(logMessage.length()>70)
        	logMessage = logMessage.substring(0,70);
        
		setLogType(logType);
		setLogMessage(logMessage);
    }    
}
