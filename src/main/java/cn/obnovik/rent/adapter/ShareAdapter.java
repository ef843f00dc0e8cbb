/*
 * Renders a feed of shared posts, one row per ShareBean: author avatar, nickname, time, city, a
 * formatted label, the goods name, and a strip of the post's images. getView reuses rows through a
 * ViewHolder kept in the view tag and fills the text views. It then calls addItem to rebuild the
 * strip from the bean's image list. Strip images load directly through Glide, while the avatar
 * goes through CommonUtils.showImage.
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
import cn.obnovik.rent.bean.ShareBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ShareAdapter extends BaseAdapter {
    private Context context;
    private List<ShareBean> list;
    private LayoutInflater inflater;

    public ShareAdapter(Context context, List<ShareBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView is not asked for any position.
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
        // Inflation and binding happen once per new row. Recycled rows take their holder from the
        // tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.share_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each text is reset on every call, to "" when empty, since the row may have shown another
        // post before.
        if (!TextUtils.isEmpty(list.get(position).getNickname())){
            holder.tvName.setText(list.get(position).getNickname());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getOn_time())){
            holder.tvTime.setText(list.get(position).getOn_time());
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getCityname())){
            holder.tvCity.setText(list.get(position).getCityname());
        } else {
            holder.tvCity.setText("");
        }
        // The label always goes through label_f, with "" when it is missing, so every row is
        // formatted alike.
        if (!TextUtils.isEmpty(list.get(position).getLabel())){
            holder.tvLabel.setText(String.format(context.getString(R.string.label_f),list.get(position).getLabel()));
        } else {
            holder.tvLabel.setText(String.format(context.getString(R.string.label_f),""));
        }
        if (!TextUtils.isEmpty(list.get(position).getGoods_name())){
            holder.tvContent.setText(list.get(position).getGoods_name());
        } else {
            holder.tvContent.setText("");
        }
        // The avatar URL comes from CommonUtils.getHttpUrl and is passed to CommonUtils.showImage
        // with R.mipmap.ic_launcher as the last argument.
        CommonUtils.showImage(context, holder.imgHead, CommonUtils.getHttpUrl(list.get(position).getHead_pic()), R.mipmap.ic_launcher);
        // The strip is rebuilt on every getView call. A bean with N image URLs therefore ends up
        // with exactly N child views, each an inflated share_list_item_image.
        addItem(holder.itemLayout, list.get(position).getImgs());
        return convertView;
    }

    /**
     * Adds one image view per URL to layout, after clearing it. When layout is null nothing
     * happens; a null or empty list leaves the strip empty.
     */
    private void addItem(LinearLayout layout, List<String> imgList) {
        if (layout != null) {
            // Clearing first keeps images from the recycled row's previous post out of the strip,
            // also when this post has none.
            layout.removeAllViews();
        }
        if (layout != null && imgList != null && imgList.size() > 0) {
            // Each URL gets its own inflated share_list_item_image. Its ImageView is found by
            // R.id.imgView inside that child, not in the row.
            for (int i = 0; i < imgList.size(); i++) {
                View view = inflater.inflate(R.layout.share_list_item_image, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
                // Glide loads the URL from CommonUtils.getHttpUrl and crops it to fill the view.
                // With DiskCacheStrategy.SOURCE, it keeps the downloaded source data in its disk
                // cache.
                Glide.with(context).load(CommonUtils.getHttpUrl(imgList.get(i))).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgView);
                layout.addView(view);
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.imgHead)
        ImageView imgHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvAuth)
        TextView tvAuth;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvCity)
        TextView tvCity;
        @Bind(R.id.tvLabel)
        TextView tvLabel;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.itemLayout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
