/*
 * Holds the string constants the framework shares: tag and key names for the request and response
 * XML (the control block's tag is HEAD), session and context keys, the login and init function
 * IDs, log-type and return codes, startup file names and the mapping file's field names.
 * ConstantValue implements this interface and exposes each value through a static getter, which is
 * how ResponseEvent and GlobalNames read them.
 */
package com.jalroria.commons.config;

/**
 *程序常量
 */
public interface ConstantItf {
    /**XML特别常量*/
	//BUSSINESSEVENT常量
    public static final String XML_PROGRAM = "PROGRAM";
    //CONTROL节点
    public static final String XML_CONTROL = "HEAD";
    //CONTROL下参数
    public static final String XML_CONTROL_USERID = "USERID";
    public static final String XML_CONTROL_USERPWD = "USERPWD";
    public static final String XML_CONTROL_FUNCTIONID = "FUNCTIONID";
     //PARAMETERS节点
    public static final String XML_PARAMETERS = "PARAMETERS";   
     //RESULTSETS 结果集合与结果节点常量
    public static final String XML_RESULTSETS = "RESULTSETS";
    /**
     * Lower case, unlike every other tag here; XML element names are case-sensitive.
     */
    public static final String XML_RESULTSETS_ROW = "row";
     //CONTROL下参数定义    
    public static final String XML_OUT_CONTROL_ERRNO = "ERRNO";
    public static final String XML_OUT_CONTROL_ERRMESSAGE = "ERRMESSAGE";
    public static final String XML_OUT_CONTROL_LOGTYPE = "LOGTYPE";
    public static final String XML_OUT_CONTROL_LOGMESSAGE = "LOGMESSAGE";
    public static final String XML_OUT_CONTROL_SESSIONID = "SESSIONID";
    
    
    /**SESSION中常量*/
    public static final String SESSION_USERID = "USERID";
    public static final String SESSION_USERPASSWORD = "USERPASSWORD";
    public static final String SESSION_CLIENT_IP = "CLIENTIP";
    public static final String SESSION_FUNCTIONID = "FUNCTIONID";
    
    /**Context中常量*/
    public static final String CONTEXT_REQUESTPROCESS ="REQUEST_PROCESSOR";
    
    //登入的FunctionID常量
    public static final String LOGIN_FUNCTIONID = "SM001001";
    public static final String INIT_FUNCTIONID = "INIT";
    
    //Log日志类型 [9++ = 系统运行状态]
    public static final String LOG_TYPE_LOGIN = "998";
    public static final String LOG_TYPE_OPERATE = "100";
    public static final String LOG_TYPE_LOGICAL_ERROR = "001";
    public static final String LOG_TYPE_SYSTEM_ERROR = "999";

    //错误编号 - 成功
    public static final String RETURN_TYPE_SUCCEED = "000";
    public static final String RETURN_TYPE_SESSION = "900";
    /**
     * GlobalNames puts this error number in the AppException it throws when its file cannot be
     * read.
     */
    public static final String FRAME_ERRORNO = "999999";
    
    //程序启动时的配置的常量
    public static final String FILE_MAPPINGS = "mappings.xml";
    public static final String FILE_ENVIROMENT = "enviroment.config";
    public static final String FILE_LOG4J_CONFIG = "log4j.properties";
    
    //映射配置文件的字段名称
    public static final String MAPPING_ID = "ID";
    public static final String MAPPING_ACTION = "ACTION";
    public static final String MAPPING_DESC = "DESC";
}
