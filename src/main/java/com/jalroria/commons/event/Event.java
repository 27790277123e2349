package com.jalroria.commons.event;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * 定义业务处理类和逻辑处理类之间的操作数据类,
 * Control - 操作控制信息,如UserID,Session,RET
 * Parameters - 操作的数据
 * Resultsets - 数据结果集
 */
public class Event implements Serializable
{
	/**
	 * 实现操作控制信息,如UserID,Session,RET - Contorl
	 */
	private Hashtable control;
	
	/**
	 * 实现操作的数据 - parameters
	 */
    private Hashtable parameters;
    
    /**
     * 实现数据结果集 - resultsets (结构-多个(多个ROW的集合)) 
     */
    private Hashtable resultsets;
    
    

    /**
     * 构造方法
     */
    public Event()
    {
    	// All three tables start empty rather than null, so the getters and add methods work on a
    	// new Event. The setters store whatever table they are given.
    	control    = new Hashtable();
   	    parameters = new Hashtable();
   	    resultsets = new Hashtable();	
    }
 
    /**
     * 从 parameter 根据传入的 name - 获得指定字段的数据
     * @param inName
     */
    public String getUserInfo(String inName)
    {
    	// User fields are stored under a User_ prefix: getUserInfo("ID") reads the "User_ID"
    	// parameter.
    	return (String) this.parameters.get("User_"+inName);
    }
    
    /**
     * 取得业务处理的跳转地址,取得Parameters中 last
     */
    public String getForwardLast()
    {
    	// Only this getter maps a missing value to an empty string. getDataForward, getDataActName
    	// and getRunFirst return null instead.
    	String last = (String) this.parameters.get("last");
    	if(last==null)
    		return "";
    	else
    		return last;
    }

    /**
     * 取得业务处理的跳转地址,取得Parameters中 forward
     */
    public String getDataForward()
    {
    	return (String) this.parameters.get("forward");
    }
   
    /**
     * 取得业务处理的EVENT的主要处理方法 ActName
     */	
    public String getDataActName()
    {
    	return (String) this.parameters.get("ActName");
    }
    
    /**
     * 取得业务处理的EVENT的主要处理方法 RunFirst
     */	
    public String getRunFirst()
    {
    	return (String) this.parameters.get("RunFirst");
    }

    /**
     * 取得参数，是否需要将结果集的大小算出来 
     * Parameters 中的 needtotalsize
     */
    public long getPageNeedtotalsize()
    {
    	// A missing or non-numeric value gives 0. For example, "25" gives 25 and "abc" gives 0.
    	// The same holds for offset and count.
    	try{
    		return (new Long((String) this.parameters.get("needtotalsize"))).longValue();
    	}catch(Exception e){return 0;}
    }

    /**
     * 取得FrameWork所传来的页面参数 
     * Offset - 结果集合的偏移量 [当前页的开始行号]
     */
    public long getPageOffset()
    {
    	try{
    		return (new Long((String) this.parameters.get("offset"))).longValue();
    	}catch(Exception e){return 0;}
    }
    
    /**
     * 取得FrameWork所传来的页面参数 
     * TotalCount - 结果集合的总行数
     */
    public long getPageTotalCount()
    {
    	try{
    		// Unlike the other page getters this falls back to -1, so a missing total differs from
    		// a total of zero.
    		return (new Long((String) this.parameters.get("totalcount"))).longValue();
    	}catch(Exception e){return -1;}
    }    
    
    /**
     * 取得FrameWork所传来的页面参数 
     * Count - 结果集合的一次性最大处理行数
     */
    public long getPageCount()
    {
    	try{
    		return (new Long((String) this.parameters.get("count"))).longValue();
    	}catch(Exception e){ return 0;}
    }
    
    /**
     * control 设置方法
     * @param control
     */
    public void setControl(Hashtable control){
        this.control = control;
    }
    
    /**
     * control 获得方法
     */
    public java.util.Hashtable getControl()
    {
        return this.control;
    }
    
    /**
     * parameters 设置方法
     * @param parameters
     */
    public void setParameters(Hashtable parameters){
        this.parameters = parameters;
    }
    
    /**
     * parameters 获得方法
     */
    public java.util.Hashtable getParameters()
    {
        return this.parameters;
    }
    
    /**
     * resultsets 设置方法
     * @param resultsets
     */
    public void setResultsets(Hashtable resultsets){
        this.resultsets = resultsets;
    }
    
    /**
     * resultsets 获得方法
     */
    public java.util.Hashtable getResultsets()
    {
        return this.resultsets;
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
     * 将 SrcHashMap(源Hash)  REPLACE 到 DestHashMap(目的Hash)中
     * @param theDestHashMap
     * @param theSrcHashMap
     */
    private void addHashMap(HashMap theDestHashMap,HashMap theSrcHashMap,String theMode)
    {
    	//THEMODE = event 时用源中的值覆盖目标
    	//THEMODE = bpo   时只添加目标中没有的值
    	Iterator iter = theSrcHashMap.keySet().iterator();
    	String name = "";
    	// Only the modes "event" and "bpo" copy anything; any other mode leaves the destination
    	// unchanged. In bpo mode a key mapped to null in the destination counts as absent and gets
    	// filled in.
    	while(iter.hasNext())
    	{
    		name = (String)iter.next();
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
     * 重载方法
     * @param theDestHashTable
     * @param theSrcHashtable
     */
    private void addHashTable(Hashtable theDestHashTable,Hashtable theSrcHashtable)
    {
    	addHashTable(theDestHashTable,theSrcHashtable,"bpo");
    }
    
    /**
     * 将 SrcHashTable(源) REPLACE 到 DestHashTable(去向)中
     * 如果是 THEMODE ="event" 则将所有HASH的NODE都 REPLACE
     * @param theDestHashTable
     * @param theSrcHashtable
     */
    private void addHashTable(Hashtable theDestHashTable,Hashtable theSrcHashtable,String theMode)
    {
    	//THEMODE = event 时用源中的值覆盖目标
    	//THEMODE = bpo   时只添加目标中没有的值
    	Iterator iter = theSrcHashtable.keySet().iterator();
    	String name = "";
    	
    	// Hashtable holds no null values, so in bpo mode get()==null means the key is absent.
    	// Existing entries are never overwritten in that mode.
    	while(iter.hasNext())
    	{
    		name = (String)iter.next();
        	//event 模式无条件copy
        	if(theMode.compareTo("event")==0)
        	{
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
     * 将传入的HASH添加到 parameters中
     * @param theHashtable
     */
    public void addParameters(Hashtable theHashtable)
    {
    	// The default is bpo mode, so values already in parameters win over incoming ones.
    	addHashTable(this.parameters,theHashtable);
    }
    
    /**
     * 将传入的HASH添加到 parameters中
     * THEMODE 为 EVENT可以将整个传入参数COPY添加到PARAMETERS,并REPLACE之前的值
     * @param theHashtable
     */
    public void addParameters(Hashtable theHashtable,String theMode)
    {
    	addHashTable(this.parameters,theHashtable,theMode);    	
    }
    
    /**
     * 重载方法
     * @param theHashtable
     */
    public void addResultsets(Hashtable theHashtable)
    {
    	addResultsets(theHashtable,"bpo");
    }
    
    /**
     * 将新的结果集合添加到 resultSets中已有的同名结果集
     * @param theHashtable
     */
    public void addResultsets(Hashtable theHashtable,String theMode)
    {
    	//THEMODE = event 时行内字段被覆盖
    	//THEMODE = bpo   时行内只添加没有的字段
    	Iterator iter = theHashtable.keySet().iterator();
    	String name = "";
    	int i = 0;
    	int size = 0;
    	int size2 = 0;
    	HashMap addHashMap;
    	HashMap otherHashMap;
    	ArrayList addResult = null;
    	
    	while(iter.hasNext())
    	{
    		//取得resulsets 中的结果集合    		
    		name = (String) iter.next();
        	//取得传入的RESULTS的ROW加到对应表中
    		addResult = (ArrayList) theHashtable.get(name);
    		ArrayList result = (ArrayList) this.resultsets.get(name);
    	
    		if(result!=null) size2 = result.size();
    		i  = 0;
    		size=0;
    		//取得大小
    		if(addResult!=null)
    			size = addResult.size();

    		// Rows are matched by position. With 2 existing rows and 3 incoming, rows 0 and 1 are
    		// merged with theMode and row 2 is appended. Appended rows are the incoming HashMap
    		// objects themselves.
    		for(i=0;i<size;i++)
    		{
    			//取出需要处理的一行结果
	    		addHashMap = (HashMap)addResult.get(i);
	    		
	    		//如果原结果集不为空，依次各个点处理(放回 result List中)
	    		if(result!=null)
	    		{
	    			//如果原result集合还有行 需要被当前值FILL覆盖，否则直接添加
	    			if(i<size2)
	    			{
	    				//取出原结果当前行
	    				otherHashMap = (HashMap)result.get(i);
	    				//覆盖行 并放回
	    				addHashMap(otherHashMap,addHashMap,theMode);
	    				result.set(i,otherHashMap);
	    			}
	    			else
	    				//如果result 大小短于传入的，直接添加
	    		    	result.add(addHashMap);
	    		}
	    	}    		
    	}
    }
    
    /**
     * 将传入的HASH添加到 control中
     * @param theHashtable
     */
    public void addControl(Hashtable theHashtable)
    {
        // The default is bpo mode, so existing control entries are kept.
        addHashTable(this.control,theHashtable);
    }
    
    
}
