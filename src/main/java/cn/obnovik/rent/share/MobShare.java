/*
 * Opens a ShareSDK one-key share panel as soon as the object is built with a non-null Context and
 * MobShareBean. The panel is filled from the bean's title, text, image path and URL. Title and
 * text fall back to the app_name string when they are empty, while image and URL are set only when
 * present. A separate private path, share1, sends fixed parameters straight to the WeChat platform
 * and only logs the outcome.
 */
package cn.obnovik.rent.share;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.MobShareBean;

import java.util.HashMap;

public class MobShare {

    private Context context;
    private MobShareBean bean;

    /**
     * Sharing starts inside the constructor, so building the object is the whole call. With a null
     * context or bean, the object is still built but shows nothing and reports no error.
     */
    public MobShare(Context context, MobShareBean bean) {
        this.context = context;
        this.bean = bean;
        if(context != null && bean != null){
            share();
        }
    }


    private void share(){
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();

        // 标题，为空时使用应用名
        if (!TextUtils.isEmpty(bean.getTitle())){
            oks.setTitle(bean.getTitle());
        } else {
            // For example, a bean whose title is null or "" gets the app_name string as its title,
            // because TextUtils.isEmpty treats null and empty alike.
            oks.setTitle(context.getResources().getString(R.string.app_name));
        }
        // 分享文本，为空时使用应用名
        if (!TextUtils.isEmpty(bean.getText())){
            oks.setText(bean.getText());
        } else {
            oks.setText(context.getResources().getString(R.string.app_name));
        }

        // 图片地址
        if (!TextUtils.isEmpty(bean.getImagePath())){
            oks.setImageUrl(bean.getImagePath());
        }

        // 链接地址
        if (!TextUtils.isEmpty(bean.getUrl())){
            oks.setUrl(bean.getUrl());
        }

        // No PlatformActionListener is set on this path, so this class never hears whether the
        // share succeeded, failed or was cancelled.
        oks.show(context);
    }

    /**
     * Ignores the bean and context fields and shares a fixed title, text, link and image directly
     * to WeChat, with no selection panel.
     */
    private void share1(){
        //1、设置分享参数
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle("标题");
        sp.setText("我是共用的参数，这几个平台都有text参数要求，提取出来啦");
        sp.setUrl("http://sharesdk.cn");
        sp.setImageUrl("https://hmls.hfbank.com.cn/hfapp-api/9.png");
        // 2.设置分享类型
        sp.setShareType(4);

        //获取微信平台
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        //监听操作（成功/失败/取消），日志输出
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  " + "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  " + "分享失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  " + "分享失败" + throwable.getMessage());
                throwable.getMessage();
                throwable.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  " + "分享取消");
            }
        });
        // 执行分享
        weChat.share(sp);
    }

}
