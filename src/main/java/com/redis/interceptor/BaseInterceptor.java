/*
 * Helpers shared by Spring MVC interceptors: a blank-string test and a writer that puts a JSON
 * object with a code and a message into the response.
 */
package com.redis.interceptor;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.HandlerInterceptor;

public abstract class BaseInterceptor implements HandlerInterceptor {

    protected boolean isEmpty(String value) {
        // Whitespace-only values count as empty, so a header of spaces is handled as if absent.
        return value == null || value.trim().isEmpty();
    }

    // The code goes in the body; the HTTP status stays 200.
    protected void writeResult(HttpServletResponse response, int code, String msg) {
        response.setContentType("application/json;charset=UTF-8");
        try {
            response.getWriter().write("{\"code\":" + code + ",\"msg\":\"" + msg + "\"}");
        } catch (IOException e) {
            // Wrapped so subclasses need not declare IOException.
            throw new UncheckedIOException(e);
        }
    }
}
