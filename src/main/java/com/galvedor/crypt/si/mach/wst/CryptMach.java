/*
 * Holds one native device handle and signs through it, turning each nonzero native return code
 * into a RuntimeException carrying the text from errorMessage. create obtains the handle from
 * CryptMachJni, which writes it into a Parameter's intValue; sign needs that handle and returns
 * the Parameter's btValue; close releases it. Calls must run create, then any number of sign
 * calls, then close.
 */
package com.galvedor.crypt.si.mach.wst;

public class CryptMach {
	/**
	 * 0 means no handle is open; create, sign and close all test for it.
	 */
	int handle = 0;
	/**
	 * Values for sign's alg argument; Test passes HSM_SHA1_RSA_PKCS. The values 10 and 11 equal
	 * the return codes HSM_CONNECT_HSM and HSM_SEND_TIMEOUT, so one number reads differently as an
	 * alg and as a result.
	 */
	public static final int HSM_MD5_RSA_PKCS = 5 ;
	public static final int HSM_SHA1_RSA_PKCS = 6 ;
	public static final int HSM_MD5_RSA_NORMAL = 10 ;
	public static final int HSM_SHA1_RSA_NORMAL = 11 ;
	/**
	 * Native return codes, where 0 means success; HSM_LEN is an alias of HSM_KEY_LEN.
	 */
	public static final int HSM_BAD_HANDLE = 2 ;
	public static final int HSM_BAD_PARAM = 3 ;
	public static final int HSM_MEM_EXCEPT = 4 ;
	public static final int HSM_CONFILE_OPEN = 8 ;
	public static final int HSM_SOCK_HANDLE = 9 ;
	public static final int HSM_CONNECT_HSM = 10 ;
	public static final int HSM_SEND_TIMEOUT = 11 ;
	public static final int HSM_SEND_DATA = 12 ;
	public static final int HSM_RECV_TIMEOUT = 13 ;
	public static final int HSM_RECV_DATA = 15 ;
	public static final int HSM_KEY_LEN = 16 ;
	public static final int HSM_LEN =HSM_KEY_LEN ;
	public static final int HSM_KEY_TYPE = 17 ;
	public static final int HSM_ALGO_NOSUPPORTED = 18 ;
	public static final int HSM_ERR_DECRYPT = 19 ;
	public static final int HSM_DATA_LEN = 20 ;
	public static final int HSM_UNKNOWN_ERROR = 255 ;
	/**
	 * SCM codes reuse HSM numbers, so errorMessage reports them with the HSM text. SCM_NO_SUPPORT
	 * (16) reads as a key length error and SCM_INDEX_LIMIT (17) as a key type error, while
	 * SCM_ERR_MALLOC (5) has no case and falls to the default.
	 */
	public static final int SCM_BAD_HANDLE = 2 ;
	public static final int SCM_BAD_PARAM = 3 ;
	public static final int SCM_MEM_EXCEPT = 4 ;
	public static final int SCM_ERR_MALLOC = 5 ;
	public static final int SCM_CONFILE_OPEN = 8 ;
	public static final int SCM_SOCK_HANDLE = 9 ;
	public static final int SCM_CONNECT_HSM = 10 ;
	public static final int SCM_SEND_TIMEOUT = 11 ;
	public static final int SCM_SEND_DATA = 12 ;
	public static final int SCM_RECV_TIMEOUT = 13 ;
	public static final int SCM_RECV_DATA = 15 ;
	public static final int SCM_NO_SUPPORT = 16 ;
	public static final int SCM_INDEX_LIMIT = 17 ;
	/**
	 * Apart from WST_KEY_LEN, WST_LEN, WST_KEY_TYPE and WST_EXPORT_CHOICEERR, each WST code is the
	 * same-named HSM or SCM code plus 32, for example 2 becomes 34. The two codes equal to 32 have
	 * no case in errorMessage.
	 */
	public static final int WST_BAD_HANDLE = 34 ;
	public static final int WST_BAD_PARAM = 35 ;
	public static final int WST_MEM_EXCEPT = 36 ;
	public static final int WST_ERR_MALLOC = 37 ;
	public static final int WST_CONFILE_OPEN = 40 ;
	public static final int WST_SOCK_HANDLE = 41 ;
	public static final int WST_CONNECT_HSM = 42 ;
	public static final int WST_SEND_TIMEOUT = 43 ;
	public static final int WST_SEND_DATA = 44 ;
	public static final int WST_RECV_TIMEOUT = 45 ;
	public static final int WST_RECV_DATA = 47 ;
	public static final int WST_KEY_LEN = 32 ;
	public static final int WST_LEN = 32 ;
	public static final int WST_KEY_TYPE = 33 ;
	public static final int WST_ALGO_NOSUPPORTED = 50 ;
	public static final int WST_ERR_DECRYPT = 51 ;
	public static final int WST_DATA_LEN = 52 ;
	public static final int WST_EXPORT_CHOICEERR = 53 ;
	
    public void create(){
        // Closing first means a second create does not leave the earlier handle open.
        if(handle!=0){
            close();
        }
        Parameter p = new Parameter();
        // On success the native side stores the new handle in p.intValue. On failure handle stays
        // 0, because it was either never set or zeroed by close.
        int ret = CryptMachJni.createHandle(p);
        if(ret==0){
            handle = p.intValue;
        }else{
            throw new RuntimeException(errorMessage(ret));
        }
    }
    
    public void close(){
        if(handle!=0){
            try{
                CryptMachJni.closeHandle(handle);
            }finally{
                handle = 0;
            }
        }
    }
    
    public byte[] sign(byte[] input,int alg,int key){
        if(this.handle==0){
            throw new RuntimeException("请初始化 加密句柄！");
        }
        Parameter p = new Parameter();
        // The argument order changes here: this method takes (input, alg, key), but the native
        // call takes (handle, key, alg, input, out).
        int ret = CryptMachJni.sign(this.handle, key, alg, input, p);
        if(ret==0){
            // The signature is whatever the native call placed in btValue.
            return  p.btValue;
        }else{
            throw new RuntimeException(errorMessage(ret));
        }
    }
    
    public static String errorMessage(int e){
        // Only HSM and WST labels appear, because SCM values duplicate HSM ones and Java forbids
        // repeated case labels. Any unlisted code, 0 included, gets the default text with the
        // number appended.
        switch (e) {
            case HSM_BAD_HANDLE:
                return "错误的句柄";
            case HSM_BAD_PARAM:
                return "错误的参数";
            case HSM_MEM_EXCEPT:
                return "错误的参数";
            case HSM_CONFILE_OPEN:
                return "不能打开配置文件";
            case HSM_SOCK_HANDLE:
                return "建立socket失败";
            case HSM_CONNECT_HSM:
                return "连接HSM失败";
            case HSM_SEND_TIMEOUT:
                return "发送数据超时";
            case HSM_SEND_DATA:
                return "发送数据失败";
            case HSM_RECV_TIMEOUT:
                return "接收数据超时";
            case HSM_RECV_DATA:
                return "接收数据失败";
            case HSM_KEY_LEN:
                return "密钥长度错误";
            case HSM_KEY_TYPE:
                return "密钥类型错误";
            case HSM_ALGO_NOSUPPORTED:
                return "不支持的模式";
            case HSM_ERR_DECRYPT:
                return "解密错误";
            case HSM_DATA_LEN:
                return "数据长度错误";
            case WST_KEY_TYPE:
                return "密钥类型不正确";
            case WST_BAD_HANDLE:
                return "与密码机的连接句柄不正确";
            case WST_BAD_PARAM:
                return "参数输入不正确（不能为NULL）";
            case WST_MEM_EXCEPT:
                return "内存分配失败";
            case WST_ERR_MALLOC:
                return "内存分配失败";
            case WST_CONFILE_OPEN:
                return "打开配置文件失败";
            case WST_SOCK_HANDLE:
                return "建立连接句柄失败";
            case WST_CONNECT_HSM:
                return "与密码机连接失败";
            case WST_SEND_TIMEOUT:
                return "与密码机连接超时";
            case WST_SEND_DATA:
                return "与密码机数据传输失败";
            case WST_RECV_TIMEOUT:
                return "与密码机连接超时";
            case WST_RECV_DATA:
                return "与密码机数据传输失败";
            case WST_ALGO_NOSUPPORTED:
                return "输入参数不支持";
            case WST_ERR_DECRYPT:
                return "数据加解密失败";
            case WST_DATA_LEN:
                return "数据长度限制";
            case WST_EXPORT_CHOICEERR:
                return "参数选择错误";
            case HSM_UNKNOWN_ERROR:
                return "未知错误";
            default:
                return "未知的错误数据 "+e;
        }
    }
}
