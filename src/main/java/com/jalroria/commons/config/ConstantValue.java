/*
 * Exposes each constant of ConstantItf through a static getter of its own. Implementing the
 * interface lets the class name the constants unqualified. Each getter returns its constant
 * unchanged, so a caller gets the same string as reading the field directly.
 */
package com.jalroria.commons.config;

/**
 *程序常量
 */
public class ConstantValue implements ConstantItf{
	public static String getXMLProgram(){ return  XML_PROGRAM; }
    public static String getXMLControl(){ return  XML_CONTROL; }
    public static String getXMLControlUserID(){ return  XML_CONTROL_USERID; }
    public static String getXMLControlFunction(){return XML_CONTROL_FUNCTIONID;}
    public static String getXMLControlUserPWD(){ return  XML_CONTROL_USERPWD; }
    
    public static String getXMLOutControlSessionId(){return  XML_OUT_CONTROL_SESSIONID;}
    public static String getXMLOutControlErrMessage(){return  XML_OUT_CONTROL_ERRMESSAGE;}
    /**
     * Returns ERRNO, the control key that ResponseEvent uses for the error number and that
     * hasError reads.
     */
    public static String getXMLOutControlErrNO(){return  XML_OUT_CONTROL_ERRNO;}
    public static String getXMLOutControlLogType(){return  XML_OUT_CONTROL_LOGTYPE;}
    public static String getXMLOutControlLogmessage(){return  XML_OUT_CONTROL_LOGMESSAGE;}
    
    public static String getXMLParameters(){return XML_PARAMETERS;}
    public static String getXMLResultSets(){return  XML_RESULTSETS;}
    public static String getXMLResultSetsRow(){return XML_RESULTSETS_ROW;}
    
    public static String getContextRequestProcess(){return CONTEXT_REQUESTPROCESS;}
    
    public static String getLoginFunctionID(){return LOGIN_FUNCTIONID;}
    public static String getInitialFunctionID(){return INIT_FUNCTIONID;}
    
    //程序启动时的配置的常量
    public static String getFileEnvironment() {return FILE_ENVIROMENT;}
    public static String getFileLog4jConfig() {return FILE_LOG4J_CONFIG;}
    public static String getFileMappings() {return FILE_MAPPINGS;}    
    
    //Log日志类型常量 [9++ = 系统状态]
    public static String getLogTypeLogin(){return LOG_TYPE_LOGIN;}
    public static String getLogTypeLogicalError(){return LOG_TYPE_LOGICAL_ERROR;}
    public static String getLogTypeOperate(){return LOG_TYPE_OPERATE;}
    /**
     * Returns 999, the log type that ResponseEvent.setErrorInfo always writes.
     */
    public static String getLogTypeSystemError(){return LOG_TYPE_SYSTEM_ERROR;}
    
    //映射配置文件的字段名称
    public static String getMappingID(){return MAPPING_ID;}
    public static String getMappingAction(){return MAPPING_ACTION;}
    public static String getMappingDesc(){return MAPPING_DESC;}
    
    //错误编号
    public static String getReturnTypeSucceed(){return RETURN_TYPE_SUCCEED;}
    public static String getReturnTypeSession(){return RETURN_TYPE_SESSION;}
    /**
     * Returns 999999, the error number of the AppException that GlobalNames throws when its file
     * cannot be read.
     */
    public static String getFrameErrorNo() {return FRAME_ERRORNO;}
    
    //SESSION的KEY值
    public static String getSessionUserid(){return SESSION_USERID;}
    public static String getSessionUserPassword(){return SESSION_USERPASSWORD;}
    public static String getSessionClientIP(){return SESSION_CLIENT_IP;}
    public static String getSessionFunctionID(){return SESSION_FUNCTIONID;}
    
    /**
     * Prints the mapping file name with no trailing newline; it exercises only this one getter.
     */
    public static void main(String[] args)
    {
    	System.out.print(ConstantValue.getFileMappings());    	
    }
}
