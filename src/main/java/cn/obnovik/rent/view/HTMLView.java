/*
 * Parses HTML into styled text and hands each image source to loadImage. loadImage returns an
 * empty placeholder at once and fills it later from a background load, then sets the text again so
 * the layout makes room for the image. The html field records the current text, so late loads for
 * replaced text are dropped.
 */
package cn.obnovik.rent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.obnovik.rent.component.AsyncShowImage;
import cn.obnovik.rent.utils.CommonUtils;

/**
 * TextView that shows an HTML fragment. Images are fetched in the background with AsyncShowImage
 * (relative addresses are resolved against the server) and appear once loaded, scaled down to the
 * view's width.
 */
public class HTMLView extends TextView {

    private String html;

    public HTMLView(Context context) {
        super(context);
    }

    public HTMLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HTMLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRichText(String html) {
        // Stored before parsing, so the image callbacks started below can compare against it.
        this.html = html;
        if (TextUtils.isEmpty(html)) {
            setText("");
            return;
        }
        // Makes links in the text respond to taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null));
    }

    private Drawable loadImage(String source) {
        final ImageHolder holder = new ImageHolder();
        // Captured per call; the callback compares it with the field to see whether the text has
        // changed.
        final String shown = html;
        new AsyncShowImage(CommonUtils.getHttpUrl(source), new AsyncShowImage.OnShowImageListener() {
            @Override
            public void handler(Drawable result) {
                // Ignored when another text was set meanwhile.
                if (result == null || shown != html) {
                    return;
                }
                int width = result.getIntrinsicWidth();
                int height = result.getIntrinsicHeight();
                // This is the available width; it is 0 before the view is laid out, and then the
                // image keeps its own size.
                int max = getWidth() - getPaddingLeft() - getPaddingRight();
                if (max > 0 && width > max) {
                    // Scaling keeps the aspect ratio: 800x600 into 400 px becomes 400x300.
                    height = height * max / width;
                    width = max;
                }
                result.setBounds(0, 0, width, height);
                holder.drawable = result;
                // The placeholder starts with empty bounds and takes no space; giving it the
                // image's bounds reserves room for it.
                holder.setBounds(0, 0, width, height);
                // Lays the text out again with the image's size.
                setText(getText());
            }
        }).execute();
        return holder;
    }

    /**
     * Empty placeholder that draws the loaded image once it has arrived.
     */
    private static class ImageHolder extends Drawable {
        /**
         * Null until the image arrives, so draw paints nothing before then.
         */
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
