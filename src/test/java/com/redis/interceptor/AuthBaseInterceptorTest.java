/*
 * Calls the interceptor's preHandle with mock requests and compares the result to the JSON bodies
 * BaseInterceptor writes. One test sends incomplete headers and expects a 400 body naming the
 * first bad header. The other test logs in through SessionManager against the local Redis server.
 * It then checks the cases of a passing request, another device, an unknown session and an expired
 * session.
 */
package com.redis.interceptor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.redis.SessionManager;
import com.redis.code.ResponseCode;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import redis.clients.jedis.Jedis;

class AuthBaseInterceptorTest {

    private final AuthBaseInterceptor interceptor = new AuthBaseInterceptor() {
        @Override
        protected String getSessionID() {
            return "sessionId";
        }
    };

    // headers as name, value pairs; answers "passed" or the written body
    private String call(String... headers) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest();
        for (int i = 0; i < headers.length; i += 2) {
            // The loop steps by two, so each header name is followed by its value.
            request.addHeader(headers[i], headers[i + 1]);
        }
        MockHttpServletResponse response = new MockHttpServletResponse();
        // preHandle returns true to let the request through; otherwise the body already holds the
        // error.
        return interceptor.preHandle(request, response, null) ? "passed" : response.getContentAsString();
    }

    private String session(String sessionID, String mac) throws Exception {
        // Platform 1 is a valid type, so only the session id and the mac decide the outcome.
        return call("sessionId", sessionID, "platform", "1", "mac", mac);
    }

    private static String body(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\"}";
    }

    @Test
    void stopsRequestsWithoutValidHeadersAtTheFirstFailure() throws Exception {
        // Checks run in order: sessionId first, then platform, so a bad platform without a
        // sessionId is still reported as a missing sessionId.
        assertEquals(body(400, "must have a sessionId characters in the head"), call("platform", "x"));
        assertEquals(body(400, "must have a platform characters in the head"), call("sessionId", "s"));
        // A non-numeric platform gets the same message as a missing one; 4 fails the range check,
        // while 3 passes and the mac is then required.
        assertEquals(body(400, "must have a platform characters in the head"), call("sessionId", "s", "platform", "x"));
        assertEquals(body(400, "platform characters in the head is wrong"), call("sessionId", "s", "platform", "4"));
        assertEquals(body(400, "must have a mac characters in the head"), call("sessionId", "s", "platform", "3"));
    }

    @Test
    void authenticatesSessionsKeptInRedis() throws Exception {
        SessionManager sessionManager = new SessionManager();
        String first = sessionManager.login("13800000000", "mac-a", 1);
        assertEquals("passed", session(first, "mac-a"));

        // A second login of the same phone on platform 1 with mac-b replaces the device entry, so
        // the first session now fails the mac comparison.
        String second = sessionManager.login("13800000000", "mac-b", 1);
        assertEquals("passed", session(second, "mac-b"));
        assertEquals(body(ResponseCode.CODE_AUTH_PHONE_HAS_LOGIN_ON_OTHER_DEVICE,
                "change phone number has been on other devices login, please log in on the current equipment again"), session(first, "mac-a"));
        assertEquals(body(ResponseCode.CODE_AUTH_UN_LOGIN, "account not login"), session("no-such-session", "mac-b"));

        try (Jedis jedis = new Jedis()) {
            // Writing an expire of 0 puts the expiry before any current time, so auth reports the
            // session as overdue before it reaches the mac check.
            jedis.hset("session:" + second, "expire", "0");
        }
        assertEquals(body(ResponseCode.CODE_AUTH_SESSION_OVERDUE, "session has expired. Please login again"), session(second, "mac-b"));
    }
}
