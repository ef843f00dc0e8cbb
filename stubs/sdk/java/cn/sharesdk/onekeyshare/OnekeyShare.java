/*
 * Stand-in for ShareSDK's one-key share panel (no registry serves ShareSDK; sharing is an outside
 * service): show() only records the parameters in ShareSDK.lastShared.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();

    /** Sign-in through the web page rather than the platform's app; there is no sign-in here. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void show(Context context) {
        // The context is ignored: no share panel opens, unlike the real one.
        ShareSDK.lastShared = params;
    }
}
