/*
 * Stand-in for ShareSDK's WeChat platform (no registry serves ShareSDK; WeChat sign-in is an
 * outside service). Sign-in reports a cancel, unless a test has given a profile with
 * setTestProfile.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    private static volatile String[] testProfile;

    /**
     * Test-only: the WeChat user the next sign-ins return (id, nickname, head picture address);
     * null id signs nobody in again.
     */
    public static void setTestProfile(String userId, String userName, String userIcon) {
        testProfile = userId == null ? null : new String[] {userId, userName, userIcon};
    }

    @Override
    protected HashMap<String, Object> signIn(PlatformDb db) {
        String[] profile = testProfile;
        if (profile == null) {
            return null;
        }
        db.put("userID", profile[0]);
        db.put("nickname", profile[1]);
        db.put("icon", profile[2]);
        HashMap<String, Object> res = new HashMap<>();
        // Only openid, nickname and headimgurl are given, where the real platform's result carries
        // the rest of WeChat's user info.
        res.put("openid", profile[0]);
        res.put("nickname", profile[1]);
        res.put("headimgurl", profile[2]);
        return res;
    }
}
