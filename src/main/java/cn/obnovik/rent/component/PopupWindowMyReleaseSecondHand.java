/*
 * Shows a full-screen popup with a narrow, clickable category list placed in the left or right
 * half of the screen. All the work happens in the constructor: it checks its inputs, inflates the
 * layout, sets taps on the background to close the popup, sets item taps to report the type and
 * the chosen bean to the listener, and then shows the popup. type decides whether the list is
 * centred on the screen's first quarter or its third quarter.
 */
package cn.obnovik.rent.component;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.PopMyReleaseSecondHandAdapter;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandCateBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.utils.Constants;

import java.util.List;

/**
 * 我的发布分类选择弹窗
 */
public class PopupWindowMyReleaseSecondHand {

    private Context context;
    private List<MyReleaseSecondHandCateBean> list;
    private int type;
    private PopupWindowMyReleaseSecondHandListener listener;
    private LinearLayout llBg;
    private View view;

    private ListView listView;
    private PopMyReleaseSecondHandAdapter adapter;

    private View mView;
    private PopupWindow pop;

    /**
     * @param context
     * @param view
     * @param list
     * @param type    1 或 2，决定列表的水平位置
     */
    public PopupWindowMyReleaseSecondHand(Context context, View view, List<MyReleaseSecondHandCateBean> list, int type, PopupWindowMyReleaseSecondHandListener listener) {
        // On a null context, view or list, or an empty list, nothing is built or shown and every
        // field stays unset.
        if (context == null || view == null || list == null || list.size() <= 0) {
            return;
        }
        this.context = context;
        this.view = view;
        this.list = list;
        this.type = type;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        mView = LayoutInflater.from(context).inflate(R.layout.pop_my_release_second_hand, null);

        llBg = (LinearLayout) mView.findViewById(R.id.llBg);
        // Taps on the llBg container close the popup without calling the listener.
        llBg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closePop();
            }
        });
        listView = (ListView) mView.findViewById(R.id.listView);
        adapter = new PopMyReleaseSecondHandAdapter(context, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The type given to the constructor is passed back, so one listener can serve both
                // list positions.
                listener.handler(type, list.get(position));
                closePop();
            }
        });

        showPopupWindow();
    }

    private void closePop() {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
        }
    }

    private void showPopupWindow() {
        closePop();
        // Focusable, so the popup takes touches and the back key away from the window beneath it.
        pop = new PopupWindow(mView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        pop.setOutsideTouchable(true);
        // On older Android versions, a PopupWindow closes on outside touch or the back key only
        // when a background drawable is set.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);
        // The list is 100dp wide and sits 90dp below the top of the popup.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.dp2px(context, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = CommonUtils.dp2px(context, 90);
        // With screenW 1080 and 100dp = 300px, left = 270 - 150 = 120, which centres the list at
        // 270; type 2 gives 540 + 120 = 660, centred at 810. Any other type leaves leftMargin at
        // 0.
        int left = Constants.screenW / 4 - CommonUtils.dp2px(context, 100) / 2;
        if (type == 1) {
            params.leftMargin = left;
        } else if (type == 2) {
            params.leftMargin = Constants.screenW / 2 + left;
        }
        listView.setLayoutParams(params);
    }

    public interface PopupWindowMyReleaseSecondHandListener {
        void handler(int type, MyReleaseSecondHandCateBean bean);
    }
}
