/*
 * Process-wide setup that runs once per process before any screen: onCreate publishes the instance
 * through a static field, makes the main-looper handler and initialises the shared ImageLoader.
 * Later code reaches all three through getInstance and getHandler.
 */
package cn.obnovik.rent;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application named in the manifest. It keeps the single instance, a handler on the main
 * looper (the HTTP handlers post their callbacks through it) and sets up Universal Image Loader,
 * which ImageUtil and ImageCycleView use.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment has run, so nothing may call it before
        // the Application is created.
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // ImageLoader is a process-wide singleton, so the isInited check keeps it from being
        // initialised twice; createDefault keeps the library's default settings.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Handler bound to the main looper.
     */
    public Handler getHandler() {
        return handler;
    }
}
