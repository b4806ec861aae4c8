/*
 * Numeric platform ids carried in the platform header, plus a check accepting exactly 1, 2 or 3.
 */
package com.redis.constants;

public class PlatformType {

    /**
     * 安卓
     */
    public static final int ANDROID = 1;

    /**
     * 苹果
     */
    public static final int IOS = 2;

    /**
     * 电脑
     */
    public static final int PC = 3;

    public static boolean isValid(int platformType) {
        return platformType == ANDROID || platformType == IOS || platformType == PC;
    }
}
