/*
 * Shows a list of delivery addresses, one row per bean, and reports taps to a single listener.
 * getView reuses a recycled row together with the holder kept in its tag, then fills in the name,
 * phone, joined address and default marker. It attaches new click listeners on every call. Each
 * listener passes the row position and one of the codes CHECK, EDIT, ITEM or DEL to
 * OnAddressItemListener.handler, so the caller decides what each tap does. The list is held by
 * reference, so the caller's changes appear once the adapter redraws.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.AlterAddressBean;
import cn.obnovik.rent.view.FontTextView;

import java.util.List;

/**
 * 收货地址
 */
public class AlterAddressAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<AlterAddressBean> list;
    private Context context;
    private OnAddressItemListener listener;
    /**
     * Codes passed to handler to tell the caller which part of a row was tapped.
     */
    public static final int CHECK = 1, EDIT = 2, ITEM = 3, DEL = 4;

    public AlterAddressAdapter(Context context, List<AlterAddressBean> list, OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView, which reads the list directly, is never asked
        // for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the bean, so callers index the list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The row is inflated with no parent, so it is not attached to the list here.
            convertView = inflater.inflate(R.layout.alter_address_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Empty values are written as "" so a recycled row does not keep the previous address's
        // text.
        if (!TextUtils.isEmpty(list.get(position).getConsignee())) {
            viewHolder.tvName.setText(list.get(position).getConsignee());
        } else {
            viewHolder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getMobile())) {
            viewHolder.tvPhone.setText(list.get(position).getMobile());
        } else {
            viewHolder.tvPhone.setText("");
        }
        // The parts are joined with no separator and empty parts are skipped. For example,
        // province "A", city "B", empty district and address "C" give "ABC".
        String address = "";

        if (!TextUtils.isEmpty(list.get(position).getProvincename())) {
            address += list.get(position).getProvincename();
        }
        if (!TextUtils.isEmpty(list.get(position).getCityname())) {
            address += list.get(position).getCityname();
        }
        if (!TextUtils.isEmpty(list.get(position).getDistrictname())) {
            address += list.get(position).getDistrictname();
        }
        if (!TextUtils.isEmpty(list.get(position).getAddress())) {
            address += list.get(position).getAddress();
        }
        if (!TextUtils.isEmpty(address)) {
            viewHolder.tvAddress.setText(address);
        } else {
            viewHolder.tvAddress.setText("");
        }

        // Only the exact string "1" marks the default address. Any other value, including null,
        // clears the selected state left on a recycled row.
        if (!TextUtils.isEmpty(list.get(position).getIs_default()) && "1".equals(list.get(position).getIs_default())) {//默认地址
            viewHolder.tvCheck.setSelected(true);
        } else {
            viewHolder.tvCheck.setSelected(false);
        }
        // Listeners are replaced on every bind so that the captured position matches the row's
        // current position.
        onClick(viewHolder.tvCheck, position, CHECK);
        onClick(viewHolder.llModify, position, EDIT);
        onClick(viewHolder.llItem, position, ITEM);
        onClick(viewHolder.llDelete, position, DEL);
        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.tvCheck)
        FontTextView tvCheck;
        @Bind(R.id.tvDel)
        TextView tvDel;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvPhone)
        TextView tvPhone;
        @Bind(R.id.tvEdit)
        FontTextView tvEdit;
        @Bind(R.id.tvAddress)
        TextView tvAddress;
        @Bind(R.id.llItem)
        LinearLayout llItem;
        @Bind(R.id.ll_modify)
        View llModify;
        @Bind(R.id.ll_delete)
        View llDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets a click listener that forwards the fixed position and code. The adapter calls the
     * listener without a null check, so it expects a non-null listener.
     */
    private void onClick(View view, final int position, final int code) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handler(position, code);
            }
        });
    }

    /**
     * Callback shared with ChooseImageAdapter and CollectAdapter. Each adapter gives its own
     * meaning to the code values.
     */
    public interface OnAddressItemListener {
        void handler(int position, int code);
    }
}
