/*
 * Lists HelpBean articles as help_item rows, each showing only the title. The list is held by
 * reference and read on every getView. Rows are recycled with a ViewHolder kept in the view's tag,
 * so only the title text is rewritten on each bind.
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

import java.util.List;

/**
 * 帮助中心-文章列表
 */
public class HelpAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<HelpBean> list;

    public HelpAdapter(Context context, List<HelpBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, the same as getItemId, not the HelpBean.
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
            convertView = inflater.inflate(R.layout.help_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty title clears the text, so a recycled row does not keep the previous
        // article's title.
        if (!TextUtils.isEmpty(list.get(position).getTitle())) {
            holder.tvTitle.setText(list.get(position).getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
