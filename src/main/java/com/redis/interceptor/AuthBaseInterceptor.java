/*
 * Rejects a request before its handler runs unless the headers carry a session id, a valid
 * platform number and a mac, and SessionManager.auth accepts them. Subclasses supply only the
 * header name for the session id. preHandle delegates to checkSession, which writes an error
 * result and returns false at the first failing check; postHandle and afterCompletion do nothing.
 */
package com.redis.interceptor;

import com.redis.SessionManager;
import com.redis.code.CommonCode;
import com.redis.code.ResponseMsg;
import com.redis.constants.PlatformType;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public abstract class AuthBaseInterceptor extends BaseInterceptor {

    private SessionManager sessionManager = new SessionManager();

    // name of the request header that carries the session id
    protected abstract String getSessionID();

    @Override
    public boolean preHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler) throws Exception {
        // Returning false stops Spring's handler chain, so the result written by checkSession is
        // what the client receives.
        if (!checkSession(httpServletRequest, httpServletResponse)) {
            return false;
        }
        return true;
    }

    @Override
    public void postHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler, ModelAndView modelAndView) throws Exception {

    }

    @Override
    public void afterCompletion(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler, Exception e) throws Exception {

    }


    /**
     * Checks run in a fixed order (session id, platform present, platform numeric and valid, then
     * mac), and only the first failure is reported.
     */
    private boolean checkSession(HttpServletRequest request, HttpServletResponse response) {
        int platformType;
        String mac = request.getHeader("mac");
        String sessionID = request.getHeader(getSessionID());

        if (isEmpty(sessionID)) {
            writeResult(response, 400, "must have a "+getSessionID()+" characters in the head");
            return false;
        }
        String platform = request.getHeader("platform");
        if (isEmpty(platform)) {
            writeResult(response, 400, "must have a platform characters in the head");
            return false;
        }

        try {
            // Non-numeric text such as "abc" throws here and lands in the catch, which reuses the
            // missing-platform message.
            platformType = Integer.valueOf(platform);
            if (!PlatformType.isValid(platformType)) {
                writeResult(response, 400, "platform characters in the head is wrong");
                return false;
            }
            if (isEmpty(mac)) {
                writeResult(response, 400, "must have a mac characters in the head");
                return false;
            }
        } catch (Exception e) {
            writeResult(response, 400, "must have a platform characters in the head");
            return false;
        }
        // A non-success code, for example 3002, is passed to writeResult where the checks above
        // pass 400.
        int code = sessionManager.auth(sessionID, mac, platformType);
        if (code == CommonCode.CODE_SUCCESS) {
            return true;
        } else {
            writeResult(response, code, ResponseMsg.getMsg(code));
            return false;
        }

    }


}
