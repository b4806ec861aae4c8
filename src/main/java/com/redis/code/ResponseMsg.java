package com.redis.code;

public class ResponseMsg {

    /**
     * Cases 3000 to 3002 repeat the ResponseCode values as literals. A clash between two case
     * values would fail to compile.
     */
    public static String getMsg(int code) {
        switch (code) {
            case 3000:
                return "account not login";
            case 3001:
                return "change phone number has been on other devices login, please log in on the current equipment again";
            case 3002:
                return "session has expired. Please login again";
            case ResponseCode.CODE_AUTH_SYSTEM_HAS_LOGIN:
                return "a system already exists on the current device login test";
            case ResponseCode.CODE_AUTH_PHONE_HAS_LOGIN:
                return "this account has logined";
            case 200:
                return "success";
            case 400:
                return "parameter error";
            case 501:
                return "service inner error";
            // A code with no case here, including a new ResponseCode entry, gets this generic
            // text.
            default:
                return "other code";
        }
    }
}
