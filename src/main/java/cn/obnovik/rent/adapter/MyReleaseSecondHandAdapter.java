/*
 * Shows one card per MyReleaseSecondHandGoodsBean: the nickname, time, remark and avatar, a strip
 * of goods images, and two buttons that appear only when the certificate or deliver flag is "1".
 * Cards are supplied to ListAsGridBaseAdapter through getItemCount and getItemView, which reuse a
 * ViewHolder kept in the view tag. Clicks on the card, the report button and the send button go to
 * the listener as the position with ITEM, CHECK or SEND_GOODS.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter.OnAddressItemListener;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandGoodsBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.ListAsGridBaseAdapter;

import java.util.List;

/**
 * 我回收的
 */
public class MyReleaseSecondHandAdapter extends ListAsGridBaseAdapter
{
	private List<MyReleaseSecondHandGoodsBean> list;
	private LayoutInflater inflater;
	private Context context;
	private OnAddressItemListener mOnAddressItemListener;

	/**
	 * Action codes passed to mOnAddressItemListener.handler, one per clickable view of a card.
	 */
	public static final int CHECK = 0;
	public static final int ITEM = 1;
	public static final int SEND_GOODS = 2;

	public MyReleaseSecondHandAdapter(Context context, List<MyReleaseSecondHandGoodsBean> list,
			OnAddressItemListener mOnAddressItemListener)
	{
		super(context);
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
		this.mOnAddressItemListener = mOnAddressItemListener;
	}

	@Override
	public int getItemCount()
	{
		// A null list yields zero cards.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder mViewHolder;
		// Reuses the holder from a recycled card when one is offered, so each field below is reset
		// on every bind.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.my_release_second_hand_item, null);
			mViewHolder = new ViewHolder(convertView);
			convertView.setTag(mViewHolder);
		}
		else
		{
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		if (!TextUtils.isEmpty(list.get(position).getNickname()))
		{
			mViewHolder.tvTitle.setText(list.get(position).getNickname());
		}
		else
		{
			mViewHolder.tvTitle.setText("");
		}

		if (!TextUtils.isEmpty(list.get(position).getOn_time()))
		{
			mViewHolder.tvTime.setText(list.get(position).getOn_time());
		}
		else
		{
			mViewHolder.tvTime.setText("");
		}

		if (!TextUtils.isEmpty(list.get(position).getGoods_remark()))
		{
			mViewHolder.tvContent.setText(list.get(position).getGoods_remark());
		}
		else
		{
			mViewHolder.tvContent.setText("");
		}

		// Only the exact string "1" shows the check-report button. Null, empty or any other value
		// hides it, which also hides a button left visible by a recycled card.
		if (!TextUtils.isEmpty(list.get(position).getCertificate()) && "1".equals(list.get(position).getCertificate()))
		{
			mViewHolder.tvCheckReport.setVisibility(View.VISIBLE);
		}
		else
		{
			mViewHolder.tvCheckReport.setVisibility(View.GONE);
		}

		// Follows the same rule as the report button: only "1" shows the send-goods button.
		if (!TextUtils.isEmpty(list.get(position).getDeliver()) && "1".equals(list.get(position).getDeliver()))
		{
			mViewHolder.tvSendGoods.setVisibility(View.VISIBLE);
		}
		else
		{
			mViewHolder.tvSendGoods.setVisibility(View.GONE);
		}

		// The strip is rebuilt on every bind. Strip image paths go through getHttpUrl, while the
		// avatar URL on the next line is used as given.
		addItem(mViewHolder.llItem, list.get(position).getImgs());
		CommonUtils.showImage(context, mViewHolder.imageView, list.get(position).getHead_pic(), null);
		// Each call replaces the view's previous listener, so a recycled card reports its current
		// position with the matching action code.
		click(mViewHolder.llLayout, position, ITEM);
		click(mViewHolder.tvCheckReport, position, CHECK);
		click(mViewHolder.tvSendGoods, position, SEND_GOODS);
		return convertView;
	}

	/**
	 * The captured position and state are passed unchanged to the listener when the view is
	 * clicked.
	 */
	private void click(View v, final int position, final int state)
	{
		v.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				mOnAddressItemListener.handler(position, state);
			}
		});
	}

	/**
	 * Fills the image strip with one inflated cell per URL, after removing the cells of the row
	 * this view showed before. It does nothing when the layout is null; a null or empty list
	 * leaves the strip empty.
	 */
	private void addItem(LinearLayout layout, List<String> imgList)
	{
		if (layout != null)
		{
			layout.removeAllViews();
		}
		if (layout != null && imgList != null && imgList.size() > 0)
		{
			ImageView imgView;
			View view;
			for (int i = 0; i < imgList.size(); i++)
			{
				// Each cell is inflated with no parent, so the root layout params from its XML are
				// not applied. addView then gives it the container's default params.
				view = inflater.inflate(R.layout.my_release_second_hand_item_item, null);
				imgView = (ImageView) view.findViewById(R.id.imgView);
				CommonUtils.showImage(context, imgView, CommonUtils.getHttpUrl(imgList.get(i)), null);
				layout.addView(view);
			}
		}
	}

	/**
	 * ButterKnife fills these fields when the constructor runs. getItemView reads them on each
	 * bind of a reused card.
	 */
	static class ViewHolder
	{
		@Bind(R.id.llLayout)
		LinearLayout llLayout;
		@Bind(R.id.imageView)
		ImageView imageView;
		@Bind(R.id.tvTitle)
		TextView tvTitle;
		@Bind(R.id.tvTime)
		TextView tvTime;
		@Bind(R.id.tvContent)
		TextView tvContent;
		@Bind(R.id.llItem)
		LinearLayout llItem;
		@Bind(R.id.tvCheckReport)
		TextView tvCheckReport;
		@Bind(R.id.tvSendGoods)
		TextView tvSendGoods;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
