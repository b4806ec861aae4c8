/*
 * Integer codes for authentication failures, added to the codes inherited from CommonCode and
 * turned into text by ResponseMsg.
 */
package com.redis.code;

/**
 * Each value must differ from the others that ResponseMsg switches on, or its switch will not
 * compile.
 */
public final class ResponseCode extends CommonCode {

    /**
     * 未登录
     */
    public static final int CODE_AUTH_UN_LOGIN = 3000;

    /**
     * 登录期间手机被其他设备登陆
     */
    public static final int CODE_AUTH_PHONE_HAS_LOGIN_ON_OTHER_DEVICE = 3001;

    /**
     * session 已经过期
     */
    public static final int CODE_AUTH_SESSION_OVERDUE=3002;

    /**
     * 当前设备存在系统登陆测试
     */
    public static final int CODE_AUTH_SYSTEM_HAS_LOGIN = 3003;


    /**
     * 存在当前账号存在登录
     */
    public static final int CODE_AUTH_PHONE_HAS_LOGIN = 3004;

}
