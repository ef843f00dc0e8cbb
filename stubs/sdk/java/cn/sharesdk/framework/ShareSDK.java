/*
 * Stand-in for ShareSDK's entry point (no registry serves ShareSDK): hands out the platforms by
 * name and keeps what the last share was given.
 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    /** Test-only reading: what the last share (OnekeyShare.show or Platform.share) was given; null before any. */
    public static volatile Platform.ShareParams lastShared;

    /** The platform of that name, or null for one this stand-in doesn't know. */
    public static Platform getPlatform(String name) {
        return Wechat.NAME.equals(name) ? new Wechat() : null;
    }
}
