/*
 * Grid adapter for category cells: each cell shows a name and an image, and cells are recycled
 * through a ViewHolder kept in the view tag. The image goes through CommonUtils.showImage with the
 * context and a URL built by CommonUtils.getHttpUrl from the bean's image value.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.CategoryNameBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 分类-右侧二级分类网格
 */
public class CategoryGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CategoryNameBean> list;

    public CategoryGridViewAdapter(Context context, List<CategoryNameBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the bean, so click handlers must look the bean up in their own
        // list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Cells are inflated only when none can be recycled; the holder goes into the tag, so
        // reused cells skip the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.category_grid_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An empty name clears the text, so a recycled cell never keeps the previous category's
        // name.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvName.setText(list.get(position).getName());
        } else {
            holder.tvName.setText("");
        }
        // Called on every getView, recycled or new, so a reused cell is always given the current
        // bean's image URL.
        CommonUtils.showImage(context, holder.imgView, CommonUtils.getHttpUrl(list.get(position).getImage()), null);
        return convertView;
    }

    /**
     * Static, one per cell view, found again through getTag.
     */
    static class ViewHolder {
        @Bind(R.id.imgView)
        ImageView imgView;
        @Bind(R.id.tvName)
        TextView tvName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
