/*
 * Stores and checks login sessions in Redis. login creates a random session id, stores the phone
 * and an absolute expiry time under it, and records the mac as the current device for that phone
 * and platform. auth reads that data back and checks that the session exists, has not expired, and
 * that the given mac is still the current device. A session therefore only authenticates after a
 * login, and only until a newer login of the same phone on the same platform.
 */
package com.redis;

import java.util.Map;
import java.util.UUID;

import com.redis.code.CommonCode;
import com.redis.code.ResponseCode;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Keeps sessions in the Redis server on localhost:6379: a hash "session:<id>" with the phone and
 * its expiry time, and "device:<phone>:<platform>" with the mac that logged in last.
 */
public class SessionManager {

    /**
     * session 有效期: 7 天
     */
    public static final long SESSION_LIFETIME_MILLIS = 7L * 24 * 60 * 60 * 1000;

    /**
     * One pool is shared by every call; each method borrows a connection in try-with-resources,
     * which hands it back.
     */
    private final JedisPool pool = new JedisPool();

    public String login(String phone, String mac, int platformType) {
        String sessionID = UUID.randomUUID().toString();
        try (Jedis jedis = pool.getResource()) {
            jedis.hset("session:" + sessionID, "phone", phone);
            jedis.hset("session:" + sessionID, "expire",
                    String.valueOf(System.currentTimeMillis() + SESSION_LIFETIME_MILLIS));
            // This overwrites any earlier mac, so older sessions of this phone on this platform
            // stay in Redis but later fail auth.
            jedis.set("device:" + phone + ":" + platformType, mac);
        }
        return sessionID;
    }

    public int auth(String sessionID, String mac, int platformType) {
        try (Jedis jedis = pool.getResource()) {
            Map<String, String> session = jedis.hgetAll("session:" + sessionID);
            // hgetAll on an absent key gives an empty map, so an unknown id means not logged in.
            if (session.isEmpty()) {
                return ResponseCode.CODE_AUTH_UN_LOGIN;
            }
            if (Long.parseLong(session.get("expire")) < System.currentTimeMillis()) {
                return ResponseCode.CODE_AUTH_SESSION_OVERDUE;
            }
            // A missing device key reads as null, which equals no mac, so it also reports another
            // device.
            if (!mac.equals(jedis.get("device:" + session.get("phone") + ":" + platformType))) {
                return ResponseCode.CODE_AUTH_PHONE_HAS_LOGIN_ON_OTHER_DEVICE;
            }
            return CommonCode.CODE_SUCCESS;
        }
    }
}
