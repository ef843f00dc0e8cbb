/*
 * Shows one forum article with its comments and lets a logged-in user like it or add a comment.
 * The article's title, time, view count, picture and HTML body sit in a header view placed above
 * the comment ListView. getDetail fills that header and getCommentList fills the list, and both
 * are keyed by the article id from the intent. The like state lives in type: it is taken from the
 * detail reply, flipped after each successful like request, and shown by setType as tvUp's colour.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.ForumDetailAdapter;
import cn.obnovik.rent.bean.ForumDetailBean;
import cn.obnovik.rent.bean.ForumDetailListBean;
import cn.obnovik.rent.component.PopupWindowsViewComment;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseForumDetailBean;
import cn.obnovik.rent.http.parsebean.ParseForumDetailListBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivity extends BaseActivity {
    @Bind(R.id.tvTopTitle)
    TextView tvTopTitle;
    @Bind(R.id.forumDetailListView)
    ListView listView;
    private TextView tvContentTitle, tvTime, tvWatch, tvContent, tvCommentNum;
    private ImageView imgView;
    private WebView forumDetailWebView;
    private String articleId;
    private ForumDetailAdapter adapter;
    private List<ForumDetailListBean> list = new ArrayList<ForumDetailListBean>();
    /**
     * Static, so every instance shares it; it is set true after each successful like or comment
     * and is not cleared anywhere in this class.
     */
    public static boolean isSubmit = false;
    @Bind(R.id.tvUp)
    FontTextView tvUp;
    /**
     * up() sends the opposite of this value, and setType colours tvUp red only for "1"; it starts
     * at "0" until the detail reply supplies ishot.
     */
    private String type = "0";
    private ForumDetailBean bean;
    private Drawable drawable;
    @Bind(R.id.layout)
    RelativeLayout layout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_detail);
        ButterKnife.bind(this);
        // initViews must run before both requests, because it reads articleId from the intent and
        // creates the header views and adapter that their callbacks fill.
        initViews();
        getDetail();
        getCommentList();
    }

    private void initViews() {
        tvTopTitle.setText(getString(R.string.detail));
        View headView = LayoutInflater.from(mContext).inflate(R.layout.forum_detail_head, null);
        tvContentTitle = (TextView) headView.findViewById(R.id.tvContentTitle);
        tvTime = (TextView) headView.findViewById(R.id.tvTime);
        tvWatch = (TextView) headView.findViewById(R.id.tvWatch);
        imgView = (ImageView) headView.findViewById(R.id.imgView);
        tvContent = (TextView) headView.findViewById(R.id.tvContent);
        forumDetailWebView = (WebView) headView.findViewById(R.id.forumDetailWebView);
        tvCommentNum = (TextView) headView.findViewById(R.id.tvCommentNum);
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(intent.getStringExtra("id"))) {
            articleId = intent.getStringExtra("id");
        }
        // The header is added before setAdapter, which ListView requires on older Android
        // versions.
        listView.addHeaderView(headView);
        adapter = new ForumDetailAdapter(mContext, list);
        listView.setAdapter(adapter);
        // addHeadData does nothing for a null bean, so the header keeps its layout defaults until
        // the getDetail reply arrives.
        addHeadData(bean);
    }

    @OnClick({R.id.imgTopLeft, R.id.tvInput, R.id.tvUp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft:
                finish();
                break;
            case R.id.tvInput:
                // isLogin is inherited; a logged-out user is sent to LoginActivity instead of
                // seeing the popup.
                if (isLogin) {
                    new PopupWindowsViewComment(mContext, layout, new PopupWindowsViewComment.PopupWindowsViewCommentListener() {
                        @Override
                        public void handler(String text) {
                            comment(text);
                        }
                    });
                } else {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tvUp:
                if (isLogin) {
                    up();
                } else {
                    CommonUtils.changeActivity(mContext, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Checks uid as well as the isLogin test in onClick, because the request sends it as user_id.
     */
    private void up() {
        //点赞
        if (TextUtils.isEmpty(uid)) {
            CommonUtils.showToast(mContext, getString(R.string.please_login));
        } else {
            RequestParams params = new RequestParams();
            params.put("user_id", uid);
            params.put("article_id", articleId);
            // The request asks for the opposite of the current state: with type "0" it sends "1",
            // and with "1" or any other value it sends "0".
            params.put("type", type.equals("0") ? "1" : "0");
            HttpUtils.upGoods(params, new JsonHttpResponseHandler<NormalBean>(ForumDetailActivity.this, true, true) {
                @Override
                public void onSuccess(NormalBean bean, String responseString) {
                    super.onSuccess(bean, responseString);
                    // The flip happens here in onSuccess, not before sending; "1" becomes "0", any
                    // other value becomes "1", and setType then recolours tvUp.
                    if ("1".equals(type)) {
                        type = "0";
                    } else {
                        type = "1";
                    }
                    setType();
                    if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                        CommonUtils.showToast(mContext, bean.getMsg());
                    }
                    isSubmit = true;
                }
            });
        }
    }

    private void getDetail() {
        RequestParams params = new RequestParams();
        params.put("article_id", articleId);
        // uid is always present in the params, as an empty string when no user is signed in.
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        } else {
            params.put("uid", "");
        }
        HttpUtils.articleDetail(params, new JsonHttpResponseHandler<ParseForumDetailBean>(ForumDetailActivity.this, true, true) {
            @Override
            public void onSuccess(ParseForumDetailBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && bean.getResult() != null) {
                    addHeadData(bean.getResult());
                }
            }
        });
    }

    /**
     * Each field is written only when it is non-empty, so a missing value leaves the earlier text
     * in place.
     */
    private void addHeadData(ForumDetailBean bean) {
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getTitle())) {
                tvContentTitle.setText(bean.getTitle());
            }
            if (!TextUtils.isEmpty(bean.getPublish_time())) {
                tvTime.setText(bean.getPublish_time());
            }
            if (!TextUtils.isEmpty(bean.getClick())) {
                tvWatch.setText(bean.getClick());
            }
            if (!TextUtils.isEmpty(bean.getIshot())) {
                // Adopts the server's ishot value as the like state, so the next tap on tvUp flips
                // from it.
                type = bean.getIshot();
                setType();
            }
            if (!TextUtils.isEmpty(bean.getContent())) {
                // The body is treated as HTML in UTF-8 and rendered in the WebView with no base
                // URL.
                forumDetailWebView.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
            }
            // The picture is requested for every non-null bean, after the thumb path passes
            // through CommonUtils.getHttpUrl.
            CommonUtils.showImage(mContext, imgView, CommonUtils.getHttpUrl(bean.getThumb()), null);
        }
    }

    private void getCommentList() {
        RequestParams params = new RequestParams();
        params.put("article_id", articleId);
        if (!TextUtils.isEmpty(uid)) {
            params.put("uid", uid);
        } else {
            params.put("uid", "");
        }
        params.put("comment_id", "");//评论id
        HttpUtils.articleCommentList(params, new JsonHttpResponseHandler<ParseForumDetailListBean>(ForumDetailActivity.this, false, false) {
            @Override
            public void onSuccess(ParseForumDetailListBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                if (bean != null && bean.getResult() != null) {
                    // The whole list is replaced, so calling this again after a new comment
                    // reloads the comments instead of appending duplicates.
                    list.clear();
                    list.addAll(bean.getResult());
                    adapter.notifyDataSetChanged();
                    // The count shown is the number of comments returned: 3 results put "3" into
                    // the all_comment format string.
                    tvCommentNum.setText(String.format(getString(R.string.all_comment), list.size() + ""));
                }
            }
        });
    }

    private void comment(String text) {
        // Empty popup text is ignored without any message.
        if (!TextUtils.isEmpty(text)) {
            if (TextUtils.isEmpty(uid)) {
                CommonUtils.showToast(mContext, getString(R.string.please_login));
            } else {
                RequestParams params = new RequestParams();
                params.put("article_id", articleId);
                params.put("user_id", uid);
                params.put("content", text);
                HttpUtils.forumComment(params, new JsonHttpResponseHandler<NormalBean>(ForumDetailActivity.this, true, true) {
                    @Override
                    public void onSuccess(NormalBean bean, String responseString) {
                        super.onSuccess(bean, responseString);
                        if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                            CommonUtils.showToast(mContext, bean.getMsg());
                        }
                        isSubmit = true;
                        // Reloads the comments so the new one appears and the header count
                        // updates.
                        getCommentList();
                    }
                });
            }
        }

    }

    /**
     * Only "1" turns tvUp red; "0" or any other value gives black_1.
     */
    private void setType() {
        if ("1".equals(type)) {
            tvUp.setTextColor(getResources().getColor(R.color.red));
        } else {
            tvUp.setTextColor(getResources().getColor(R.color.black_1));
        }
    }
}
