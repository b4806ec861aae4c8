/*
 * Shared integer result codes: 200 success, 400 bad parameters, 501 internal error.
 */
package com.redis.code;

public class CommonCode {

    /**
     * 成功
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * 参数错误
     */
    public static final int CODE_PARAMETER_ERROR = 400;

    /**
     * 服务内部错误
     */
    public static final int CODE_SERVICE_INNER_ERROR = 501;

}
