/*
 * Builds one list cell per IndexLimitBean, showing its title, old and new prices, image and the
 * time left until its end time. getItemView either inflates a cell and stores a ViewHolder in its
 * tag, or takes the holder back from a recycled convertView, then fills the views from the bean at
 * that position. The constructor keeps the caller's list by reference rather than copying it.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.IndexLimitBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.ListAsGridBaseAdapter;

import java.math.BigDecimal;
import java.util.List;

public class IndexLimitBuyAdapter extends ListAsGridBaseAdapter {

	private LayoutInflater inflater;
	private Context context;
	private List<IndexLimitBean> list;

	public IndexLimitBuyAdapter(Context context, List<IndexLimitBean> list) {
		super(context);
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getItemView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new cell is inflated without a parent and tagged with its holder, so a recycled
		// convertView skips the view lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.index_limit_buy_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each text is set only when the bean's value is non-empty; otherwise the view keeps
		// whatever text it already had.
		if(!TextUtils.isEmpty(list.get(position).getTitle()))
		{
			holder.tvTitle.setText(list.get(position).getTitle());
		}
		if(!TextUtils.isEmpty(list.get(position).getShop_price()))
		{
			holder.tvOldPrice.setText(String.format(context.getString(R.string.old_price_f),list.get(position).getShop_price()));
		}
		if(!TextUtils.isEmpty(list.get(position).getPrice()))
		{
			holder.tvNewPrice.setText(String.format(context.getString(R.string.new_price_f),list.get(position).getPrice()));
		}
		
		// Missing times fall back to "0" so the BigDecimal constructors below get a number; a
		// non-numeric string would still make them throw NumberFormatException.
		String curTime="0";
		if(!TextUtils.isEmpty(list.get(position).getNow_time()))
		{
			curTime=list.get(position).getNow_time();
		}
		String 	startTime="0";
		if(!TextUtils.isEmpty(list.get(position).getStart_time()))
		{
			startTime=list.get(position).getStart_time();
		}
		
		String endTime="0";
		if(!TextUtils.isEmpty(list.get(position).getEnd_time()))
		{
			endTime=list.get(position).getEnd_time();
		}
		BigDecimal sTime=new BigDecimal(startTime);
		BigDecimal eTime=new BigDecimal(endTime);
		BigDecimal cTime=new BigDecimal(curTime);
		// Once the current time is past the end time, the countdown shows 0 days and 00:00:00.
		if(cTime.compareTo(eTime)>0){
			holder.tvDay.setText(String.format(context.getString(R.string.day_f), "0"));
			holder.tvHour.setText("00");
			holder.tvMinute.setText("00");
			holder.tvSeconds.setText("00");
		}else{
			// The remaining span is read as seconds and truncated to an int; e.g. 93784 gives day
			// 1, hour (93784-86400)/3600 = 2, minute (7384-7200)/60 = 3 and seconds 184-180 = 4.
			int time=new BigDecimal(endTime).subtract(cTime).intValue();
			long day=time/(60*60*24);//天
			long hour=(time-day*24*60*60)/3600;//小时
			long minute=((time-day*24*60*60)-hour*3600)/60;//分
			long seconds=(time-day*24*60*60)-hour*3600-minute*60;
			// Pads single-digit values with a leading zero, so 2 becomes "02" while 12 stays "12".
			String mHours=String.valueOf(hour).length()<2 ? "0"+String.valueOf(hour) : String.valueOf(hour);
			String mMinutes=String.valueOf(minute).length()<2 ? "0"+String.valueOf(minute) : String.valueOf(minute);
			String mSeconds=String.valueOf(seconds).length()<2 ? "0"+String.valueOf(seconds) : String.valueOf(seconds);
			holder.tvDay.setText(String.format(context.getString(R.string.day_f), day+""));
			holder.tvHour.setText(mHours);
			holder.tvMinute.setText(mMinutes);
			holder.tvSeconds.setText(mSeconds);
		}
		
		CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), null);
		return convertView;
	}

	/**
	 * Holds the cell's views, filled by ButterKnife.bind through the generated ViewBinder when the
	 * cell is first inflated.
	 */
	static class ViewHolder {
		@Bind(R.id.imgView)
		ImageView imgView;
		@Bind(R.id.tvTitle)
		TextView tvTitle;
		@Bind(R.id.tvOldPrice)
		TextView tvOldPrice;
		@Bind(R.id.tvNewPrice)
		TextView tvNewPrice;
		@Bind(R.id.tvDay)
		TextView tvDay;
		@Bind(R.id.tvHour)
		TextView tvHour;
		@Bind(R.id.tvMinute)
		TextView tvMinute;
		@Bind(R.id.tvSeconds)
		TextView tvSeconds;
		@Bind(R.id.llItem)
		LinearLayout llItem;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
