/*
 * Binds GoodsCommentBean reviews into goods_comment_item rows: reviewer name, time, text, avatar,
 * and a strip with one thumbnail per attached picture. Rows are recycled through a ViewHolder on
 * the view's tag. Each bind rewrites every field and rebuilds the strip. Taps on the strip go to
 * the listener as (position, IMAGE), and the screen decides how to react.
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
import cn.obnovik.rent.http.bean.GoodsCommentBean;
import cn.obnovik.rent.utils.CommonUtils;

import java.util.List;

/**
 * 商品评价列表
 */
public class GoodsCommentAdapter extends BaseAdapter {
    /**
     * Code sent to the listener when the row's pictures are tapped.
     */
    public static final int IMAGE = 1;
    private Context context;
    private LayoutInflater inflater;
    private List<GoodsCommentBean> list;
    /**
     * Receives handler(position, code) calls, and this adapter only ever sends IMAGE. The
     * interface belongs to AlterAddressAdapter and is shared by several adapters here.
     */
    private AlterAddressAdapter.OnAddressItemListener listener;

    public GoodsCommentAdapter(Context context, List<GoodsCommentBean> list, AlterAddressAdapter.OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, as getItemId does, not the review.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.goods_comment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsCommentBean bean = list.get(position);
        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.tvName.setText(bean.getNickname());
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getAdd_time())) {
            holder.tvTime.setText(bean.getAdd_time());
        } else {
            holder.tvTime.setText("");
        }
        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.tvContent.setText(bean.getContent());
        } else {
            holder.tvContent.setText("");
        }
        // Loads the avatar on every bind, with the head_pic path passed through
        // CommonUtils.getHttpUrl and the launcher icon as the last argument.
        CommonUtils.showImage(context, holder.imgHead, CommonUtils.getHttpUrl(bean.getHead_pic()), R.mipmap.ic_launcher);
        // The strip is rebuilt on every bind, and hidden for a comment without pictures, so a
        // recycled row never shows another comment's pictures.
        holder.llImage.removeAllViews();
        // A null or empty picture list hides the strip. Otherwise one share_list_item_image view
        // is added per URL, in list order; for example, three URLs give three thumbnails, with
        // index 0 first.
        if (bean.getImg() != null && bean.getImg().size() > 0) {
            holder.llImage.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getImg().size(); i++) {
                // Thumbnails are inflated anew on each bind, never recycled, so a row with many
                // pictures inflates them all again whenever it is rebound.
                View view = inflater.inflate(R.layout.share_list_item_image, null);
                ImageView imgView = (ImageView) view.findViewById(R.id.imgView);
                CommonUtils.showImage(context, imgView, CommonUtils.getHttpUrl(bean.getImg().get(i)), null);
                holder.llImage.addView(view);
            }
        } else {
            holder.llImage.setVisibility(View.GONE);
        }
        // A new listener is set on every bind so that it captures this bind's position. Without
        // that, a recycled row would report the position it was first bound for. The listener is
        // set even when the strip is GONE, where it cannot be tapped.
        holder.llImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.handler(position, IMAGE);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views. llImage must be a LinearLayout in goods_comment_item, because
     * ButterKnife casts it to that type.
     */
    static class ViewHolder {
        @Bind(R.id.imgHead)
        ImageView imgHead;
        @Bind(R.id.tvName)
        TextView tvName;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.tvContent)
        TextView tvContent;
        @Bind(R.id.llImage)
        LinearLayout llImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
