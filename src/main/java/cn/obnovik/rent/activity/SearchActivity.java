/*
 * Search screen offering typed search, a history of past keywords and server-recommended keywords,
 * each of which opens GoodsListActivity with the keyword under "keywords". History is kept in
 * shared preferences as one comma-joined string. onStart re-reads that string into the array field
 * and rebuilds the history entries, while addHistoryKeyWords appends a new keyword to it using
 * array. Recommendations are fetched once in onCreate into keyList and drawn into the second
 * container. Since array is refreshed only in onStart, a keyword saved during this visit reaches
 * array only when the screen starts again.
 */
package cn.obnovik.rent.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseKeyWordsBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.AutoLineFeedLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.llHistory)
    AutoLineFeedLayout llHistory; // 历史搜索
    @Bind(R.id.llRecommend)
    AutoLineFeedLayout llRecommend; // 推荐搜索

    /**
     * Split form of the stored history string; null when nothing has been loaded or after the
     * history is deleted.
     */
    private String[] array;
    private List<String> keyList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        initViews();
        getRecommendSearch();
    }

    private void initViews() {
    }

    @OnClick({R.id.imgTopLeft, R.id.tvSearch, R.id.tvDel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgTopLeft: // 返回
                finish();
                break;

            case R.id.tvSearch: // 搜索
                // Input that is empty after trimming does nothing: nothing is saved and no page
                // opens.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    // Saving comes before navigation, so the new keyword is already stored when
                    // onStart reloads the history on return.
                    addHistoryKeyWords(); // 保存搜索历史
                    changeActivity(etSearch.getText().toString().trim());
                }
                break;

            case R.id.tvDel: // 删除搜索历史
                // The stored value becomes empty, which getHistory treats as no history. array is
                // nulled so the next save takes the first-save branch and overwrites rather than
                // re-joining the old entries.
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_key_words), "");
                array = null;
                llHistory.removeAllViews();
                break;

        }
    }

    // 每次进入界面重新获取历史搜索
    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on first entry and again on return from GoodsListActivity, so the history
        // shown includes keywords saved just before leaving.
        getHistory();
    }

    // 添加搜索关键词缓存
    private void addHistoryKeyWords() {
        String keyWord = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            // A keyword already in array is not saved again, and the order is unchanged; with
            // array {"a","b"} and keyword "b", the stored string stays "a,b".
            if (array != null && array.length > 0) {
                boolean found = false;// 记录本次搜索关键在历史纪录中是否存在
                for (int i = 0; i < array.length; i++) {
                    if (!TextUtils.isEmpty(array[i])) {
                        if (keyWord.equals(array[i])) {
                            found = true;
                            break;
                        }
                    }
                }

                // 纪录中不存在,添加数据
                if (!found) {
                    // The string is rebuilt from array, skipping empty entries, and the new
                    // keyword is appended; array {"a","b"} plus "c" stores "a,b,c". A keyword that
                    // itself contains a comma comes back as separate entries on the next load.
                    String join = "";
                    for (int i = 0; i < array.length; i++) {
                        if (!TextUtils.isEmpty(array[i])) {
                            join += array[i] + ",";
                        }
                    }
                    join += keyWord;
                    CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_key_words), join);
                }

            } else { // 第一次保存
                // array being null or empty means no history was loaded, so the keyword replaces
                // whatever is stored.
                CommonUtils.saveSharedPreferences(mContext, getString(R.string.sp_key_words), keyWord);
            }
        }
    }

    /*
     * 获取历史搜索*/
    private void getHistory() {
        String keyWords = CommonUtils.getSharedPreferences(mContext, getString(R.string.sp_key_words));

        // With no stored history, array and the history container keep their current state.
        if (!TextUtils.isEmpty(keyWords)) {
            if (keyWords.contains(",")) {
                // split drops trailing empty strings but keeps inner ones, so "a,,b" gives
                // {"a","","b"}; addHistory skips the empty entry.
                array = keyWords.split(",");
            } else {
                array = new String[]{keyWords};
            }
            addHistory();
        }
    }

    // 添加历史搜索记录
    private void addHistory() {
        if (llHistory != null && array != null && array.length > 0) {
            // Cleared first so that every onStart rebuilds the entries instead of adding
            // duplicates.
            llHistory.removeAllViews();
            for (int i = 0; i < array.length; i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.key_words_item, null);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                // Empty entries are inflated but never added, so the tags of the shown entries
                // still match their positions in array.
                if (!TextUtils.isEmpty(array[i])) {
                    tvTitle.setText(array[i]);
                    // The index is read back on click and looked up in array at that moment. This
                    // stays consistent because array is replaced only in getHistory, which
                    // rebuilds these views, and nulled only by the delete button, which removes
                    // them.
                    v.setTag(i);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = (int) v.getTag();
                            changeActivity(array[i]);
                        }
                    });

                    llHistory.addView(v);
                }

            }
        }
    }

    /*
     * 获取推荐搜索*/
    private void getRecommendSearch() {
        // Runs once per onCreate, unlike the history, which reloads on every onStart.
        HttpUtils.get(HttpUtils.KEY_WORDS, new JsonHttpResponseHandler<ParseKeyWordsBean>(this, true, true) {
            @Override
            public void onSuccess(ParseKeyWordsBean bean, String responseString) {
                super.onSuccess(bean, responseString);
                // A missing or empty result keeps the recommendations already shown, which is none
                // on the first load.
                if (bean != null && bean.getResult() != null && bean.getResult().size() > 0) {
                    keyList.clear();
                    keyList.addAll(bean.getResult());
                    addRecommendSearch();
                }

            }
        });
    }

    // 添加推荐搜索
    private void addRecommendSearch() {
        if (llRecommend != null && keyList != null && keyList.size() > 0) {
            // Cleared before rebuilding so that a second successful response replaces the entries
            // rather than doubling them.
            llRecommend.removeAllViews();
            for (int i = 0; i < keyList.size(); i++) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.key_words_item, null);
                TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                if (!TextUtils.isEmpty(keyList.get(i))) {
                    tvTitle.setText(keyList.get(i));
                    // Same index scheme as the history: keyList changes only in onSuccess, which
                    // rebuilds these views straight away.
                    v.setTag(i);
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = (int) v.getTag();
                            changeActivity(keyList.get(i));
                        }
                    });
                    llRecommend.addView(v);
                }

            }
        }
    }

    // 跳转到搜索页面
    private void changeActivity(String keyWords) {
        // An empty keyword opens nothing.
        if (!TextUtils.isEmpty(keyWords)) {
            CommonUtils.changeActivity(mContext, GoodsListActivity.class, "keywords", keyWords);
        }

    }

}
