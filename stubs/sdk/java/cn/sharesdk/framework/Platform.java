/*
 * Stand-in for ShareSDK's Platform (no registry serves ShareSDK; sign-in and share are outside
 * services). authorize() reports what the platform's sign-in gives: a profile (onComplete) or
 * nothing (onCancel). share() only records its parameters in ShareSDK.lastShared.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    /** The action code of a sign-in in the listener's calls. */
    public static final int ACTION_AUTHORIZING = 1;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        // The listener is called on the caller's thread before authorize returns; the real
        // ShareSDK reports from a background thread.
        HashMap<String, Object> res = signIn(db);
        if (listener == null) {
            return;
        }
        if (res == null) {
            listener.onCancel(this, ACTION_AUTHORIZING);
        } else {
            listener.onComplete(this, ACTION_AUTHORIZING, res);
        }
    }

    /**
     * Signs the user in: fills db and returns the profile, or returns null when no sign-in took
     * place.
     */
    protected abstract HashMap<String, Object> signIn(PlatformDb db);

    public void share(ShareParams params) {
        ShareSDK.lastShared = params;
    }

    /** What is shared. */
    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
