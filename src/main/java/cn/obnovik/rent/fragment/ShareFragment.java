/*
 * Shows a paged, pull-to-refresh list of shared goods loaded from the server, and opens the
 * detail, search, login or release screens. After the activity is created, init wires the list
 * view and an adapter over the shared list, then getData(true) loads page 1. Refresh and load-more
 * callbacks reuse getData, which appends results and advances page p only when a page comes back
 * non-empty. onResume reloads from page 1 when the sell screen has raised its submit flag.
 */
package cn.obnovik.rent.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.activity.IWantSellActivity;
import cn.obnovik.rent.activity.LoginActivity;
import cn.obnovik.rent.activity.MainActivity;
import cn.obnovik.rent.activity.SearchActivity;
import cn.obnovik.rent.activity.ShareGoodsDetailActivity;
import cn.obnovik.rent.adapter.ShareAdapter;
import cn.obnovik.rent.bean.ShareBean;
import cn.obnovik.rent.component.OnFragmentListener;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseShareListBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.xlistview.XListView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends BaseFragment implements
		XListView.IXListViewListener {

	@Bind(R.id.shareListView)
	XListView listView;
	@Bind(R.id.rlShareSearch)
	RelativeLayout rlShareSearch;
	@Bind(R.id.llShareRelease)
	LinearLayout llShareRelease;

	private OnFragmentListener listener;
	private ShareAdapter adapter;
	private List<ShareBean> list = new ArrayList<ShareBean>();
	/**
	 * Next page number to request; reset to 1 on refresh and incremented after each non-empty
	 * page.
	 */
	private int p = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_share, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A failed cast is only logged, so listener stays null when the activity is not an
		// OnFragmentListener.
		try {
			listener = (OnFragmentListener) activity;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
		getData(true);
	}

	private void init() {
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setRefreshTime();
		listView.setXListViewListener(this, 0);
		// The adapter is given this same list instance, so changes to list show up after
		// notifyDataSetChanged.
		adapter = new ShareAdapter(mContext, list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// the list view's header takes position 0
				CommonUtils.changeActivity(mContext,
						ShareGoodsDetailActivity.class, "id", list.get(
								position - 1).getGoods_id());
			}
		});
	}

	@OnClick({ R.id.rlShareSearch, R.id.llShareRelease })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlShareSearch:
			CommonUtils.changeActivity(mContext, SearchActivity.class);
			break;
		case R.id.llShareRelease:
			// An empty uid opens the login screen instead of asking the host activity to show the
			// release screen.
			if (TextUtils.isEmpty(uid)) {
				CommonUtils.changeActivity(mContext, LoginActivity.class);
			} else {
				listener.handler(MainActivity.RELEASE);
			}
			break;
		default:
			break;
		}

	}

	private void getData(final boolean isRefresh) {
		// For example, after pages 1 and 2 have loaded p is 3, and a pull-to-refresh sets it back
		// to 1.
		if (isRefresh)
			p = 1;
		RequestParams params = new RequestParams();
		params.put("keyword", "");
		params.put("p", p + "");
		HttpUtils.shareList(params, new JsonHttpResponseHandler<ParseShareListBean>(
				this, true, true) {

			@Override
			public void onSuccess(ParseShareListBean data,
					String responseString) {
				super.onSuccess(data, responseString);
				// Clearing here, not before the request, keeps the old items on screen until the
				// new page arrives.
				if (isRefresh) {
					list.clear();
				}
				// An empty or missing result leaves p unchanged, so the next load-more asks for
				// the same page again.
				if (data != null && data.getResult() != null
						&& data.getResult().size() > 0) {
					list.addAll(data.getResult());
					p++;
				}

				adapter.notifyDataSetChanged();
				// Both indicators are stopped whatever started the load, since this handler serves
				// refresh and load-more alike.
				listView.setRefreshTime();
				listView.stopLoadMore();
				listView.stopRefresh();
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound views, matching unbind in the generated binder.
		ButterKnife.unbind(this);
	}

	@Override
	public void onRefresh(int id) {
		getData(true);
	}

	@Override
	public void onLoadMore(int id) {
		getData(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The static flag is reset before reloading, so each submit triggers only one refresh.
		if (IWantSellActivity.isSubmit) {
			IWantSellActivity.isSubmit = false;
			getData(true);
		}
	}

}
