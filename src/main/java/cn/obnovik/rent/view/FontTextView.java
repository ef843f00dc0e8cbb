/*
 * Forwards each standard TextView constructor unchanged and adds no behaviour of its own, so it
 * measures, draws and styles exactly as a plain TextView does.
 */
package cn.obnovik.rent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used for the small icon-like labels (back, check marks, arrows). The project ships no
 * icon font, so it shows its text with the normal typeface.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
