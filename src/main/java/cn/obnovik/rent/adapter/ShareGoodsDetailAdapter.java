/*
 * Lists goods detail shares, one row per ShareGoodsDetailBean with avatar, nickname, time and
 * content, plus a nested list built from that bean's getRefund entries. getView binds the row
 * through a ViewHolder cached in the view tag. It then calls addItem, passing the entries together
 * with the parent's head_pic and nickname. addItem rebuilds the nested LinearLayout on each call,
 * so the parent's identity appears in the first slot of every nested entry.
 */
package cn.obnovik.rent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.ShareGoodsDetailBean;
import cn.obnovik.rent.http.bean.ShareGoodsDetailListRefundBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

public class ShareGoodsDetailAdapter extends BaseAdapter {
    private Context context;
    private List<ShareGoodsDetailBean> list;
    private LayoutInflater inflater;

    public ShareGoodsDetailAdapter(Context context, List<ShareGoodsDetailBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list means zero rows, so the list.get calls in getView are not reached.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and bound once. Recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_goods_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each text is set on every call, blank when empty, because a recycled row may still show
        // another bean's values.
        if (!TextUtils.isEmpty(list.get(position).getNickname())){
            holder.tvName.setText(list.get(position).getNickname());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getAdd_time())){
            holder.tvTime.setText(list.get(position).getAdd_time());
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getContent())){
            holder.tvContent.setText(list.get(position).getContent());
        } else {
            holder.tvContent.setText("");
        }
        // The avatar URL goes through CommonUtils.getHttpUrl and is shown via
        // CommonUtils.showImage with R.mipmap.ic_launcher as the last argument.
        CommonUtils.showImage(context, holder.imgHead, CommonUtils.getHttpUrl(list.get(position).getHead_pic()), R.mipmap.ic_launcher);
        // The raw head_pic and nickname are handed down so addItem can repeat them in every nested
        // entry. With 3 entries, the parent's avatar appears 3 times, each time beside a different
        // entry's own avatar.
        addItem(holder.llItem, list.get(position).getRefund(),list.get(position).getHead_pic(),list.get(position).getNickname());
        return convertView;
    }

    /**
     * Inflates one share_goods_detail_item_item per bean. The first avatar and name come from
     * imageHead and name; the second pair, the time and the content come from the bean. When
     * layout is null it is left untouched; a null or empty list leaves it empty.
     */
    private void addItem(LinearLayout layout, List<ShareGoodsDetailListRefundBean> itemList, String imageHead, String name) {
        if (layout != null) {
            // Clearing first drops nested entries from the recycled row's previous item, also when
            // this one has none. With 3 beans the layout ends up with exactly 3 children.
            layout.removeAllViews();
        }
        if (layout != null && itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                // Each nested entry is a separate inflation, and its six views are looked up
                // inside that child. Ids such as tvTime and tvContent therefore refer to the
                // child, not to the row's own fields of the same names.
                View view = LayoutInflater.from(context).inflate(R.layout.share_goods_detail_item_item, null);
                ImageView imgHead1 = (ImageView) view.findViewById(R.id.imgHead1);
                TextView tvName1 = (TextView) view.findViewById(R.id.tvName1);
                ImageView imgHead2 = (ImageView) view.findViewById(R.id.imgHead2);
                TextView tvName2 = (TextView) view.findViewById(R.id.tvName2);
                TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                TextView tvContent = (TextView) view.findViewById(R.id.tvContent);
                // imageHead arrives raw, like the bean fields, so it goes through
                // CommonUtils.getHttpUrl here just as in getView.
                CommonUtils.showImage(context, imgHead1, CommonUtils.getHttpUrl(imageHead), R.mipmap.ic_launcher);
                if (!TextUtils.isEmpty(name)){
                    tvName1.setText(name);
                } else {
                    tvName1.setText("");
                }
                CommonUtils.showImage(context, imgHead2, CommonUtils.getHttpUrl(itemList.get(i).getHead_pic()), R.mipmap.ic_launcher);
                // The nested texts follow the same rule as the row: shown when not empty,
                // otherwise set to "".
                if (!TextUtils.isEmpty(itemList.get(i).getNickname())){
                    tvName2.setText(itemList.get(i).getNickname());
                } else {
                    tvName2.setText("");
                }
                if (!TextUtils.isEmpty(itemList.get(i).getAdd_time())){
                    tvTime.setText(itemList.get(i).getAdd_time());
                } else {
                    tvTime.setText("");
                }
                if (!TextUtils.isEmpty(itemList.get(i).getContent())){
                    tvContent.setText(itemList.get(i).getContent());
                } else {
                    tvContent.setText("");
                }
                // Children are appended in list order, so the first bean becomes the layout's
                // first child.
                layout.addView(view);
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.imgHead)
        ImageView imgHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.llItem)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
