package com.example.surcer.utils;

/** 
 * @ClassName: ActivityForResultCode 
 * @Description: 用于startActivityForResult返回 
 */
public interface ActivityForResultCode {

    /** 
     * @ClassName: Register_Code 
     * @Description: 注册 
     */
    interface Register_Code {
        /**
         * Request codes must differ from each other so onActivityResult can tell the callers
         * apart.
         */
        int REQUEST_CODE = 0x1000;
    }

    /** 
     * @ClassName: Area_Code 
     * @Description: 区域 
     */
    interface Area_Code {
        /**
         * Same value as Constant.Scan_Code.REQUEST_CODE, so both cannot be told apart in one
         * activity.
         */
        int REQUEST_CODE = 0x1001;
    }
    
    /** 
     * @ClassName: Hospital_Code 
     * @Description: 医院
     */
    interface Hospital_Code {
        int REQUEST_CODE = 0x1002;
    }

    /** 
     * @ClassName: Cert_Code 
     * @Description: 证件 
     */
    interface Cert_Code {
        int REQUEST_CODE = 0x1003;
    }
    
}
