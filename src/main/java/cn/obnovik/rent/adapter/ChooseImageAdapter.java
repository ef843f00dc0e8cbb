package cn.obnovik.rent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.obnovik.rent.R;
import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * 选择图片
 */
public class ChooseImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ChooseImageBean> list;
    private Context context;
    /**
     * The caller's callback. It receives the row position and DEL when a delete button is tapped.
     */
    private AlterAddressAdapter.OnAddressItemListener mOnAddressItemListener;
    /**
     * Codes for this adapter's listener calls. They are separate from AlterAddressAdapter's codes
     * even though the listener type is shared.
     */
    public static final int DEL = 1, CHOOSE = 2;//1，删除

    public ChooseImageAdapter(Context context, List<ChooseImageBean> list, AlterAddressAdapter.OnAddressItemListener listener) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        mOnAddressItemListener = listener;
    }

    @Override
    public int getCount() {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_image_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A default bean shows the camera drawable instead of a picture, so its image path is
        // never read.
        if (list.get(position).isDefault()) {
            Glide.with(context).load(R.drawable.img_camera).into(viewHolder.imageView);
        } else {
            if (list.get(position).getImage().startsWith("http://")) {
                Glide.with(context).load(CommonUtils.getHttpUrl(list.get(position).getImage())).centerCrop().into(viewHolder.imageView);
            } else {
                File picture = new File(list.get(position).getImage());
                Glide.with(context).load(picture).centerCrop().into(viewHolder.imageView);
            }
        }
        // The placeholder hides its delete button, so it cannot be removed. Every other cell shows
        // the button again in case a recycled row had it hidden.
        if (list.get(position).isDefault()) {
            viewHolder.tvDel.setVisibility(View.GONE);
        } else {
            viewHolder.tvDel.setVisibility(View.VISIBLE);
        }

        // Only the delete view gets a listener, so taps elsewhere in the cell are not reported by
        // this adapter.
        onClickView(viewHolder.tvDel, position, DEL);
        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tvDel)
        FontTextView tvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards the fixed position and code to the callback, which is called without a null check.
     */
    private void onClickView(View view, final int position, final int code) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAddressItemListener.handler(position, code);
            }
        });
    }
}
