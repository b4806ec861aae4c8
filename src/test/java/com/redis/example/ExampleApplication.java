/*
 * Runs a Spring Boot app in which /login creates a Redis session and returns its id, and /hello
 * answers only once the interceptor lets the request pass.
 */
package com.redis.example;

import com.redis.SessionManager;
import com.redis.interceptor.AuthBaseInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Example web app: registers the interceptor on every path but /login.
 */
@SpringBootApplication
@RestController
public class ExampleApplication implements WebMvcConfigurer {

    /**
     * One SessionManager, and so one Redis connection pool, serves all requests.
     */
    private final SessionManager sessionManager = new SessionManager();

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new AuthBaseInterceptor() {
            @Override
            protected String getSessionID() {
                return "sessionId";
            }
        }).excludePathPatterns("/login");
    }

    @GetMapping("/login")
    public String login(@RequestParam String phone, @RequestHeader String mac, @RequestHeader int platform) {
        return sessionManager.login(phone, mac, platform);
    }

    @GetMapping("/hello")
    public String hello() {
        return "hello";
    }
}
