/*
 * Adapter that shows one text per ChooseCityBean. Each row shows the bean's name, and rows are
 * recycled through a ViewHolder kept in the tag. The list is held by reference, so changing its
 * contents and notifying the adapter redraws the rows.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.http.bean.ChooseCityBean;

import java.util.List;

/**
 * 选择城市-省、市、区列表
 */
public class ChooseCityAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ChooseCityBean> list;

    public ChooseCityAdapter(Context context, List<ChooseCityBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list yields no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, so callers read the bean from their own list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Uses the shared text_list_item layout, which must carry tvName or the holder's
            // binding throws.
            convertView = inflater.inflate(R.layout.text_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty or null name clears the row's text, so a recycled row never shows another
        // entry's name.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvName.setText(list.get(position).getName());
        } else {
            holder.tvName.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
