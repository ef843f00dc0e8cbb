/*
 * Feeds a list view of two-level categories. getView inflates or reuses a row, writes the
 * category's name and selected state, then calls addItem to rebuild the row's child entries from
 * scratch. The adapter only reads the beans, so whoever owns the list sets status and itemList and
 * then calls notifyDataSetChanged to redraw. Taps on child entries go back through the
 * OnListItemLister passed to the constructor.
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
import cn.obnovik.rent.bean.CategoryNameBean;

import java.util.List;

/**
 * 选择分类（两级）。Each row is a top-level category; the selected one (status true) opens its
 * loaded children below it, and tapping a child reports the child and parent indexes.
 */
public class ProductType2Adapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CategoryNameBean> list;
    /**
     * Receives every child tap set up in addItem.
     */
    private OnListItemLister lister;

    public ProductType2Adapter(Context context, List<CategoryNameBean> list, OnListItemLister lister) {
        this.context = context;
        this.list = list;
        this.lister = lister;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the bean at that position.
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
            // A new row view gets its holder once and keeps it as its tag, so a recycled view
            // skips the view lookups.
            convertView = inflater.inflate(R.layout.product_type_2_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryNameBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getName())) {
            holder.tvName.setText(bean.getName());
        } else {
            // Clears the text a recycled row would otherwise keep from an earlier category.
            holder.tvName.setText("");
        }
        // Marks the name as selected, for any selected-state styling the layout defines, only
        // while this category is the open one.
        holder.tvName.setSelected(bean.isStatus());
        // Runs for every row, so unselected rows also have their child block cleared and hidden.
        addItem(holder.llItem, bean.getItemList(), bean.isStatus(), position);
        return convertView;
    }

    /**
     * Rebuilds the children of the row: shown only for the selected row once its children are
     * loaded, hidden otherwise.
     */
    private void addItem(LinearLayout layout, List<CategoryNameBean> itemList, boolean open, final int parentPosition) {
        // Clearing comes first because this container may belong to a recycled row and would
        // otherwise keep that row's children.
        layout.removeAllViews();
        // Example: with status true and three children, three entries are shown. With status
        // false, or with a null or empty itemList, the block is hidden.
        if (open && itemList != null && itemList.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < itemList.size(); i++) {
                // Each child entry is inflated new on every getView, with no recycling of child
                // views.
                View view = inflater.inflate(R.layout.text_list_item, null);
                TextView tvName = (TextView) view.findViewById(R.id.tvName);
                if (!TextUtils.isEmpty(itemList.get(i).getName())) {
                    tvName.setText(itemList.get(i).getName());
                }
                // Copied into a final local so that each listener keeps its own index. The parent
                // index comes from the final parameter.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping the second child under row 4 calls handler(1, 4).
                        lister.handler(position, parentPosition);
                    }
                });
                layout.addView(view);
            }
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    static class ViewHolder {
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.llItem)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is the child's index in the parent's item list, parentPosition the parent row.
     */
    public interface OnListItemLister {
        void handler(int position, int parentPosition);
    }
}
