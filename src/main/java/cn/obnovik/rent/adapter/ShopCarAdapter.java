/*
 * A list adapter that draws one shopping-cart row for each ShopCarBean. It fills the title, price,
 * rent, service fee and day texts, with fallbacks for empty values. Every row action goes to a
 * single listener as a (position, code) pair: tapping the check, plus or minus views reports
 * CHECK, PLUS or MINUS. Typing a non-empty quantity writes it straight into the bean and reports
 * EDIT. The adapter keeps the list reference it was given without copying it, so changes the
 * caller makes to that list show on the next redraw.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.ShopCarBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import java.util.List;

public class ShopCarAdapter extends BaseAdapter {
    /**
     * These are the codes passed to mListener.handler, so the listener can tell which control
     * acted on the row at the given position.
     */
    public static final int CHECK = 1;
    public static final int PLUS = 2;
    public static final int MINUS = 3;
    public static final int EDIT = 4;
    private Context context;
    private List<ShopCarBean> list;
    private LayoutInflater inflater;
    private AlterAddressAdapter.OnAddressItemListener mListener;

    public ShopCarAdapter(Context context, List<ShopCarBean> list, AlterAddressAdapter.OnAddressItemListener mListener) {
        super();
        this.context = context;
        this.list = list;
        this.mListener = mListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * This returns the position as an Integer, not the bean. Callers must use that number to index
     * their own list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row keeps its ViewHolder in the view tag, so only new rows are inflated and
     * bound. Every field is then set again for this position, so nothing from the row's previous
     * item stays visible.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.sho_car_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ShopCarBean bean = list.get(position);
        // Only the exact string "1" marks the row as selected. null or any other value leaves the
        // check unselected.
        if ("1".equals(bean.getSelected())) {
            holder.tvCheck.setSelected(true);
        } else {
            holder.tvCheck.setSelected(false);
        }
        if (!TextUtils.isEmpty(bean.getGoods_name())) {
            holder.tvTitle.setText(bean.getGoods_name());
        } else {
            holder.tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(bean.getGoods_fee())) {
            holder.tvMoney.setText(bean.getGoods_fee());
        } else {
            holder.tvMoney.setText("0.00");
        }
        if (!TextUtils.isEmpty(bean.getGoods_price())) {
            // A price such as "12.00" shows as "12.00/天". An empty price shows "0.00" with no
            // per-day suffix.
            holder.tvRentMoney.setText(bean.getGoods_price() + "/天");
        } else {
            holder.tvRentMoney.setText("0.00");
        }
        if (!TextUtils.isEmpty(bean.getServer_price())) {
            holder.tvServiceMoney.setText(bean.getServer_price());
        } else {
            holder.tvServiceMoney.setText("0.00");
        }
        if (!TextUtils.isEmpty(bean.getMonth_num())) {
            // A value of "30" shows as "30天". An empty value clears the text, so a recycled row
            // does not keep the old duration.
            holder.tvTime.setText(bean.getMonth_num() + "天");
        } else {
            holder.tvTime.setText("");
        }
        // a recycled row still carries the watcher of its previous item
        if (holder.numWatcher != null) {
            holder.etNum.removeTextChangedListener(holder.numWatcher);
        }
        // The watcher captures this row's bean and position. Each time the row is bound it must be
        // replaced, so that edits go to the item now on screen.
        holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field writes nothing back and fires no EDIT, so the bean keeps its
                // last quantity.
                if (!TextUtils.isEmpty(s.toString())) {
                    bean.setGoods_num("" + s.toString());
                    mListener.handler(position, EDIT);
                }
            }
        };
        if (!TextUtils.isEmpty(bean.getGoods_num())) {
            holder.etNum.setText(bean.getGoods_num());
        } else {
            // A missing quantity shows "1". The watcher is not attached yet, so the bean's own
            // value stays empty until the user types.
            holder.etNum.setText("1");
        }
        // added once the row shows its number, so only a change the user makes reports an EDIT
        holder.etNum.addTextChangedListener(holder.numWatcher);
        // The click listeners are set again on every bind, so a recycled row reports its current
        // position and not the one it had before.
        onClickView(holder.tvCheck, position, CHECK);
        onClickView(holder.tvPlus, position, PLUS);
        onClickView(holder.tvMinus, position, MINUS);
        // The image is loaded from the bean's original_img turned into a URL by
        // CommonUtils.getHttpUrl. R.drawable.img_default is passed as the default image.
        CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(list.get(position).getOriginal_img()), R.drawable.img_default);
        return convertView;
    }

    /**
     * Each click forwards the position and code that were fixed when the row was bound. The
     * listener decides what happens next.
     */
    private void onClickView(View v, final int position, final int state) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.handler(position, state);
            }
        });
    }

    /**
     * ButterKnife.bind fills the annotated fields when the holder is built. The holder is stored
     * as the row's tag and reused with it.
     */
    static class ViewHolder {
        @Bind(R.id.tvCheck)
        FontTextView tvCheck;
        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvMoney)
        TextView tvMoney;
        @Bind(R.id.tvRentMoney)
        TextView tvRentMoney;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvServiceMoney)
        TextView tvServiceMoney;
        @Bind(R.id.tvPlus)
        TextView tvPlus;
        @Bind(R.id.etNum)
        TextView etNum;
        @Bind(R.id.tvMinus)
        TextView tvMinus;
        /**
         * Holds the watcher currently attached to etNum, so the next bind can remove it before
         * adding a new one.
         */
        TextWatcher numWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
