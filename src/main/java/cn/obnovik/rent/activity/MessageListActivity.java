/*
 * Shows the user's message screen: two summary rows for system and activity messages, plus one
 * list that switches between second-hand goods comments and forum comments. onCreate binds the
 * views, then fetches the summary texts and the goods comments. Each tab click records the tab in
 * type, flips the selected state of the two labels and starts the matching request. Before each
 * comment request, the list view gets an empty adapter of the other kind, and a reply is applied
 * only if type still names its own tab. All requests are skipped while uid is empty.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.MessageListAdapter;
import cn.obnovik.rent.adapter.MsgForumCommentAdapter;
import cn.obnovik.rent.adapter.MsgSecondGoodsCommentAdapter;
import cn.obnovik.rent.bean.ForumDetailListBean;
import cn.obnovik.rent.bean.MessageListBean;
import cn.obnovik.rent.bean.ShareGoodsDetailBean;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseForumDetailListBean;
import cn.obnovik.rent.http.parsebean.ParseMyMsgBean;
import cn.obnovik.rent.http.parsebean.ParseShareGoodsDetailListBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.tvTopRight)
    FontTextView tvTopRight;

    @Bind(R.id.tvSystemMsg)
    TextView tvSystemMsg;
    @Bind(R.id.tvActivityContent)
    TextView tvActivityContent;
    @Bind(R.id.msgListView)
    ListView listView;


    @Bind(R.id.tvSecondGoodsComment)
    TextView tvSecondGoodsComment;
    @Bind(R.id.tvForumComment)
    TextView tvForumComment;


    private MessageListAdapter adapter;
    private List<MessageListBean> list = new ArrayList<>();
    /**
     * secondsList and forumList are the lists backing the adapters placed on listView; every load
     * clears both, so at most one of them holds rows at a time.
     */
    private List<ShareGoodsDetailBean> secondsList = new ArrayList<>();
    private List<ForumDetailListBean> forumList = new ArrayList<>();

    private MsgSecondGoodsCommentAdapter secondAdapter;
    private MsgForumCommentAdapter forumAdapter;


    /**
     * Values for type, which the asynchronous reply handlers read to learn the current tab; type
     * starts on the goods tab to match the label selected in initViews.
     */
    private final int SECOND_GOODS_COMMENT = 0;
    private final int FORUM_COMMENT = 1;
    private int type = SECOND_GOODS_COMMENT;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        initViews();
        getMsg();
        // Passes false for both handler flags, where a goods tab click passes true.
        getSecondsGoodsComment(false);
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.message));
        tvSecondGoodsComment.setSelected(true);
        // Only a toast is shown; the screen stays open, and each request method below does nothing
        // while uid is empty.
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        }
    }

    @OnClick({R.id.llSystemMsg, R.id.llSystemNotice, R.id.tvSecondGoodsComment, R.id.tvForumComment, R.id.imgTopLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.llSystemMsg:
                CommonUtils.changeActivity(mContext, SystemMsgActivity.class);
                break;
            case R.id.llSystemNotice:
                CommonUtils.changeActivity(mContext, SystemActiveNoticeActivity.class);
                break;
            case R.id.tvSecondGoodsComment:
                // type is set before the request starts, so a forum reply still in flight sees the
                // change and is dropped.
                type = SECOND_GOODS_COMMENT;
                tvSecondGoodsComment.setSelected(true);
                tvForumComment.setSelected(false);
                getSecondsGoodsComment(true);
                break;
            case R.id.tvForumComment:
                type = FORUM_COMMENT;
                tvSecondGoodsComment.setSelected(false);
                tvForumComment.setSelected(true);
                getForumCommentList();
                break;
        }
    }

    private void getMsg() {
        if (!TextUtils.isEmpty(uid)) {
            RequestParams p = new RequestParams();
            p.put("user_id", uid);
            HttpUtils.getMsg(p, new JsonHttpResponseHandler<ParseMyMsgBean>(this, true, true) {

                @Override
                public void onSuccess(ParseMyMsgBean bean, String result) {
                    super.onSuccess(bean, result);
                    // Each summary text is replaced only when non-empty, so a blank field leaves
                    // the text currently shown.
                    if (bean != null && bean.getResult() != null) {
                        if (!TextUtils.isEmpty(bean.getResult().getSystem())) {
                            tvSystemMsg.setText(bean.getResult().getSystem());
                        }
                        if (!TextUtils.isEmpty(bean.getResult().getActive())) {
                            tvActivityContent.setText(bean.getResult().getActive());
                        }
                    }
                }
            });

        }
    }


    private void getSecondsGoodsComment(boolean isShow) {
        if (!TextUtils.isEmpty(uid)) {
            // Empties the list at once with a forum adapter while the goods reply is pending; the
            // goods adapter is attached only in the success handler.
            setForumAdapter();
            RequestParams p = new RequestParams();
            p.put("user_id", uid);
            p.put("p", "");
            HttpUtils.getMsgSecondGoodsComment(p, new JsonHttpResponseHandler<ParseShareGoodsDetailListBean>(this, isShow, isShow) {
                @Override
                public void onSuccess(ParseShareGoodsDetailListBean bean, String result) {
                    super.onSuccess(bean, result);
                    // A reply that comes once the forum tab is chosen is dropped.
                    if (type != SECOND_GOODS_COMMENT) {
                        return;
                    }
                    // Both lists are cleared before filling, so every reply replaces the shown
                    // rows rather than appending; a null or empty result leaves an empty goods
                    // adapter on the list.
                    secondsList.clear();
                    forumList.clear();
                    if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                        secondsList.addAll(bean.getResult());
                    }
                    // A new adapter is built on each reply rather than notifying the old one.
                    secondAdapter = new MsgSecondGoodsCommentAdapter(mContext, secondsList);
                    listView.setAdapter(secondAdapter);
                }
            });
        }
    }

    /**
     * Runs before a forum load: clears both lists and shows an empty goods adapter until the forum
     * reply arrives.
     */
    private void setSecondAdapter() {
        secondsList.clear();
        forumList.clear();
        secondAdapter = new MsgSecondGoodsCommentAdapter(mContext, secondsList);
        listView.setAdapter(secondAdapter);
    }

    private void getForumCommentList() {
        if (!TextUtils.isEmpty(uid)) {
            setSecondAdapter();
            RequestParams p = new RequestParams();
            p.put("user_id", uid);
            p.put("p", "");
            HttpUtils.getMsgForumComment(p, new JsonHttpResponseHandler<ParseForumDetailListBean>(this, true, true) {
                @Override
                public void onSuccess(ParseForumDetailListBean bean, String result) {
                    super.onSuccess(bean, result);
                    // A reply that comes once the goods tab is chosen again is dropped.
                    if (type != FORUM_COMMENT) {
                        return;
                    }
                    forumList.clear();
                    secondsList.clear();
                    // Unlike the goods path there is no size check; an empty result simply adds
                    // nothing.
                    if (bean != null && bean.getResult() != null) {
                        forumList.addAll(bean.getResult());
                    }
                    // As on the goods path, the list gets a fresh adapter over the refilled
                    // forumList.
                    forumAdapter = new MsgForumCommentAdapter(mContext, forumList);
                    listView.setAdapter(forumAdapter);
                }
            });
        }
    }

    /**
     * Counterpart of setSecondAdapter, run before a goods load to blank the list with an empty
     * forum adapter.
     */
    private void setForumAdapter() {
        forumList.clear();
        secondsList.clear();
        forumAdapter = new MsgForumCommentAdapter(mContext, forumList);
        listView.setAdapter(forumAdapter);
    }
}
