/*
 * Turns a list of MyReleaseRentListBean into rows showing an order number, status text, goods name
 * and image, plus one action label whose text depends on the pay status. getView reuses recycled
 * rows through a ViewHolder kept in the view tag, so every field is rewritten on each bind. A
 * click on the action label is forwarded to the listener as the row position with the CHECK code.
 * The adapter keeps the caller's list by reference.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter.OnAddressItemListener;
import cn.obnovik.rent.http.bean.MyReleaseRentListBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 我租出的
 */
public class MyReleaseRentListAdapter extends BaseAdapter
{
	private List<MyReleaseRentListBean> list;
	private LayoutInflater inflater;
	private Context context;
	private OnAddressItemListener listener;
	/**
	 * Action codes for listener.handler. getView sends CHECK for the action label in both label
	 * states.
	 */
	public static final int CHECK = 1;
	public static final int EXPRESS = 2;
	
	public MyReleaseRentListAdapter(Context context,List<MyReleaseRentListBean> list,OnAddressItemListener listener)
	{
		this.context = context;
		this.list = list;
		this.listener = listener;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the list shows no rows instead of failing.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the position itself rather than the bean.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder mViewHolder;
		// A new row is inflated and bound only when no recycled view is offered. Otherwise the
		// holder saved in the tag is reused, which is why each branch below sets a value even when
		// the data is empty.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.my_release_rent_list_item, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}
		else
		{
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		
		// An empty or null order number still shows the bare label prefix, replacing any number
		// left over from a recycled row.
		if(!TextUtils.isEmpty(list.get(position).getOrder_sn()))
		{
			mViewHolder.tvSn.setText("编号：" + list.get(position).getOrder_sn());
		}
		else
		{
			mViewHolder.tvSn.setText("编号：");
		}
		
		if (!TextUtils.isEmpty(list.get(position).getStatus_name()))
		{
			mViewHolder.tvStatus.setText(list.get(position).getStatus_name());
		}
		else
		{
			mViewHolder.tvStatus.setText("");
		}
		
		// 状态
		mViewHolder.tvPayCheckMoney.setVisibility(View.VISIBLE);
		// The label is made visible before this check because a recycled row may have hidden it.
		// Pay status "0" shows the pay-inspection-fee text and "1" shows the
		// fill-in-tracking-number text. Any other value, null included, hides the label.
		if("0".equals(list.get(position).getPay_status()))
		{
			mViewHolder.tvPayCheckMoney.setText("支付检测费用");
		}
		else if("1".equals(list.get(position).getPay_status()))
		{
			mViewHolder.tvPayCheckMoney.setText("填写快递单号");
		}
		else
		{
			mViewHolder.tvPayCheckMoney.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(list.get(position).getGoods_name()))
		{
			mViewHolder.tvTitle.setText(list.get(position).getGoods_name());
		}
		else
		{
			mViewHolder.tvTitle.setText("");
		}
		
		// The listener is attached even when the label is hidden. The position is captured on
		// every bind, so a recycled view reports the row it currently shows.
		onClick(mViewHolder.tvPayCheckMoney,position,CHECK);
		// The stored image path is passed through CommonUtils.getHttpUrl before loading.
		CommonUtils.showImage(context, mViewHolder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), null);
		return convertView;
	}
	
	/**
	 * Replaces any earlier listener on the view, so rebinding never stacks handlers. The adapter's
	 * listener must be non-null by the time a click happens.
	 */
	private void onClick(View view,final int position,final int state)
	{
		view.setOnClickListener(new OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				listener.handler(position, state);
			}
		});
	}
	
	/**
	 * Its fields are filled by ButterKnife when the constructor runs and are read back on every
	 * rebind of the row.
	 */
	static class ViewHolder
	{
		@Bind(R.id.tvSn)
		TextView tvSn;
		@Bind(R.id.tvStatus)
		TextView tvStatus;
		@Bind(R.id.tvTitle)
		TextView tvTitle;
		@Bind(R.id.tvBuyWay)
		TextView tvBuyWay;
		@Bind(R.id.tvPayCheckMoney)
		TextView tvPayCheckMoney;
		@Bind(R.id.imgView)
		ImageView imgView;
		
		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}

}
