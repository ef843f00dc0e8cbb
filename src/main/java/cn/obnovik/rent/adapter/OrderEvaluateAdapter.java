/*
 * Builds one evaluation row per MyOrderItemBean, showing the goods image, name and price, a text
 * box whose contents are written back into the bean, a grid of chosen images, and a submit button.
 * Row events go to OrderEvaluateAdapterListener as (row, position, action): submit sends (row, 0,
 * EVALUATE), tapping a grid image sends IMAGE with that image's index, and ChooseImageAdapter's
 * delete callback sends DEL with the index it reports. Typed text is kept in the beans rather than
 * the views, so it survives row recycling.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter.OnAddressItemListener;
import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

public class OrderEvaluateAdapter extends BaseAdapter
{
	/**
	 * row is the adapter position, position is an image index within that row (0 for submit), and
	 * action is one of EVALUATE, IMAGE or DEL.
	 */
	public interface OrderEvaluateAdapterListener
	{
		public void handler(int row, int position, int action);
	}

	private Context context;
	private List<MyOrderItemBean> list;
	private LayoutInflater inflater;
	private OrderEvaluateAdapterListener listener;

	/**
	 * Action codes passed as the third argument of OrderEvaluateAdapterListener.handler.
	 */
	public static final int EVALUATE = 0;
	public static final int IMAGE = 1;
	public static final int DEL = 2;

	public OrderEvaluateAdapter(Context context, List<MyOrderItemBean> list, OrderEvaluateAdapterListener listener)
	{
		this.context = context;
		this.list = list;
		this.listener = listener;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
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
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.order_evaluate_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// Captured as final for the text watcher, which writes into the bean of the row bound on
		// this call. A reused view drops the watcher of the row it showed before and shows this
		// row's own text.
		final MyOrderItemBean bean = list.get(position);

		if (!TextUtils.isEmpty(list.get(position).getGoods_name()))
		{
			holder.tvTitle.setText(list.get(position).getGoods_name());
		}
		else
		{
			holder.tvTitle.setText("");
		}

		if (!TextUtils.isEmpty(list.get(position).getGoods_price()))
		{
			// Fills the rent_money_f format string with the price. An empty price is formatted
			// with "" so a recycled row does not keep the previous price.
			holder.tvMoney.setText(String.format(context.getString(R.string.rent_money_f), list.get(position).getGoods_price()));
		}
		else
		{
			holder.tvMoney.setText(String.format(context.getString(R.string.rent_money_f), ""));
		}

		// Rebinds the image grid of this row and ties its callbacks to this row index.
		addItem(holder.gridView, list.get(position).getImgList(), position);

		onClickView(holder.tvSubmit, position, EVALUATE);

		CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), null);

		// The old watcher must be removed before setText. Otherwise setting this row's text would
		// fire the previous row's watcher and copy the text into that other bean.
		holder.etContent.removeTextChangedListener(holder.watcher);
		holder.etContent.setText(bean.getEvaluateText());
		holder.watcher = new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
		
			}
			
			@Override
			public void afterTextChanged(Editable s)
			{
				// Empty text is not stored. Clearing the box therefore leaves the last non-empty
				// text in the bean, and that text comes back when the row is rebound.
				if (!TextUtils.isEmpty(s.toString()))
				{
					bean.setEvaluateText(s.toString());
				}
			}
		};
		holder.etContent.addTextChangedListener(holder.watcher);
		
		return convertView;
	}

	/**
	 * Does nothing when the grid is null or the list is null or empty, so in that case the grid
	 * keeps whatever adapter and size it had before.
	 */
	private void addItem(GridView gridView, List<ChooseImageBean> itemList, final int row)
	{
		if (gridView != null && itemList != null && itemList.size() > 0)
		{
			LayoutParams params;

			// Grid height depends on the image count: six or more images give a 130dp grid, and
			// five or fewer give 60dp. For example, 6 images give 130dp and 5 give 60dp.
			if (itemList.size() > 5)
			{
				params = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dp2px(context, 130));
			}
			else
			{
				params = new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dp2px(context, 60));
			}
			// Both margins are 10dp converted to pixels for the current screen.
			params.leftMargin = CommonUtils.dp2px(context, 10);
			params.topMargin = CommonUtils.dp2px(context, 10);
			gridView.setLayoutParams(params);
			// A new ChooseImageAdapter is created on every bind. The state it reports is dropped
			// and replaced by DEL, with this row and the index it passes.
			ChooseImageAdapter adapter = new ChooseImageAdapter(context, itemList, new OnAddressItemListener() {

				@Override
				public void handler(int position, int state)
				{
					listener.handler(row, position, DEL);
				}
			});

			gridView.setAdapter(adapter);

			// The tapped image's index in the grid is reported with IMAGE and this row.
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					listener.handler(row, position, IMAGE);
				}
			});
		}
	}

	/**
	 * The row position is sent as the row argument, and 0 fills the image-index slot.
	 */
	private void onClickView(View view, final int position, final int state)
	{
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v)
			{
				listener.handler(position, 0, state);
			}
		});
	}

	/**
	 * ButterKnife binds the view fields in the constructor. watcher holds the TextWatcher
	 * currently attached to etContent so getView can detach it before rebinding. It is null until
	 * the first bind.
	 */
	static class ViewHolder
	{
		@Bind(R.id.imgView)
		ImageView imgView;
		@Bind(R.id.tvTitle)
		TextView tvTitle;
		@Bind(R.id.tvMoney)
		TextView tvMoney;
		@Bind(R.id.etContent)
		EditText etContent;
		@Bind(R.id.gridView)
		GridView gridView;
		@Bind(R.id.tvSubmit)
		TextView tvSubmit;
		TextWatcher watcher;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}
}
