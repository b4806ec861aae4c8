/*
 * Turns a numeric response code into the English message sent back to clients, covering the auth
 * codes and three CommonCode codes.
 */
package com.redis.code;

public class ResponseMsg {

    /**
     * Matches against compile-time constants, so a new code that is not added here falls to the
     * default; for example, getMsg(3002) returns the expired-session text.
     */
    public static String getMsg(int code) {
        switch (code) {
            case ResponseCode.CODE_AUTH_UN_LOGIN:
                return "account not login";
            case ResponseCode.CODE_AUTH_PHONE_HAS_LOGIN_ON_OTHER_DEVICE:
                return "change phone number has been on other devices login, please log in on the current equipment again";
            case ResponseCode.CODE_AUTH_SESSION_OVERDUE:
                return "session has expired. Please login again";
            case ResponseCode.CODE_AUTH_SYSTEM_HAS_LOGIN:
                return "a system already exists on the current device login test";
            case ResponseCode.CODE_AUTH_PHONE_HAS_LOGIN:
                return "this account has logined";
            case CommonCode.CODE_SUCCESS:
                return "success";
            case CommonCode.CODE_PARAMETER_ERROR:
                return "parameter error";
            case CommonCode.CODE_SERVICE_INNER_ERROR:
                return "service inner error";
            // Every path returns a literal, so callers always get a non-null message.
            default:
                return "other code";
        }
    }
}
