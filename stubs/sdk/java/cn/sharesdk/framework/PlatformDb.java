/*
 * Stand-in for ShareSDK's PlatformDb (no registry serves ShareSDK): the profile a platform keeps
 * after a sign-in.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class PlatformDb {

    /**
     * Values live only in this map; the real PlatformDb also keeps them on the device.
     */
    private final HashMap<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }
}
