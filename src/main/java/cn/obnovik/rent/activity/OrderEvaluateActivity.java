/*
 * Shows the goods of one order as evaluation rows and posts one row's text and photos as a goods
 * comment. Each row has a photo list that normally ends in a placeholder slot. onCreate binds the
 * views and builds the adapter, whose callback dispatches the submit, pick and delete actions.
 * getData then loads the order's goods, using the id extra. Photos from ImagePicker come back in
 * onActivityResult, are compressed and go into the row saved in mParentPosition, so choosePhoto
 * must have set that row first. A successful submit sets the static isAlter flag and closes the
 * screen.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.OrderEvaluateAdapter;
import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.bean.MyOrderItemBean;
import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PicassoImageLoader;
import cn.obnovik.rent.component.PopupWindowView;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseOrderDetailBean;
import cn.obnovik.rent.utils.CommonUtils;

import com.loopj.android.http.RequestParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价
 */

public class OrderEvaluateActivity extends BaseActivity {

	@Bind(R.id.layout)LinearLayout layout;
	@Bind(R.id.tvTopTitle)TextView tvTopTitle;
	@Bind(R.id.orderEvaluateListView)ListView listView;


	OrderEvaluateAdapter adapter;
	List<MyOrderItemBean> list = new ArrayList<>();
	/**
	 * Request code given to startActivityForResult in choosePhoto and matched in onActivityResult.
	 */
	private final int IMAGE_PICKER = 101;
	/**
	 * Row that receives the next picker result; it is set on every IMAGE tap, before the popup or
	 * the picker opens.
	 */
	private int mParentPosition;

	private String id;

	private PopupWindowView mPopupWindowView;

	/**
	 * Set to true only after a successful submit; being static, it outlives this activity and
	 * nothing here resets it.
	 */
	public static boolean isAlter = false;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_evaluate);

		// Binding must come before initViews, which writes to tvTopTitle and hands the adapter to
		// listView.
		ButterKnife.bind(this);

		initViews();

		// getData runs after initViews because its success handler calls notifyDataSetChanged on
		// the adapter.
		getData();

	}

	@OnClick(R.id.imgTopLeft)
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.imgTopLeft:
			this.finish();
			break;
		}
	}


	/**
	 * 初始化
	 */
	private void initViews(){
		tvTopTitle.setText(getString(R.string.evaluate));

		Intent intent = getIntent();
		// A missing or empty extra leaves id null, and then getData and submit both return without
		// a request.
		if(intent != null && !TextUtils.isEmpty(intent.getStringExtra("id"))){
			id = intent.getStringExtra("id");
		}

		// The state values are EVALUATE to submit the item, IMAGE to pick photos and DEL to delete an
		// image.
		adapter = new OrderEvaluateAdapter(mContext, list, new OrderEvaluateAdapter.OrderEvaluateAdapterListener() {
			@Override
			public void handler(int parentPosition, int position, int state) {
				if(state == OrderEvaluateAdapter.EVALUATE){
					check(parentPosition);
				}else if(state == OrderEvaluateAdapter.IMAGE){
					mParentPosition=parentPosition;
					// A tap on a photo opens the photo popup, whose callback replaces that photo.
					if(!list.get(parentPosition).getImgList().get(position).isDefault()){
						mPopupWindowView = new PopupWindowView(OrderEvaluateActivity.this, layout, false, new ImageFetchCallback(OrderEvaluateActivity.this, parentPosition, position));
					}else{
						// The placeholder slot opens the multi-select picker instead of the popup.
						choosePhoto(parentPosition,position);
					}
				}else if(state == OrderEvaluateAdapter.DEL){
					// 删除图片
					MyOrderItemBean bean = list.get(parentPosition);
					List<ChooseImageBean> imgList = bean.getImgList();
					imgList.remove(position);
					// If the list was full, at nine photos with no placeholder, deleting one
					// leaves a photo last, so a placeholder is appended. For example, 9 photos
					// minus 1 gives 8 photos plus a placeholder. With 3 photos and a placeholder,
					// the placeholder is still last and nothing is added.
					if(!imgList.get(imgList.size() - 1).isDefault()){
						ChooseImageBean imageBean = new ChooseImageBean();
						imageBean.setDefault(true);
						imgList.add(imgList.size(), imageBean);
					}
					bean.setImgList(imgList);
					list.set(parentPosition, bean);
					adapter.notifyDataSetChanged();
				}
			}
		});
		listView.setAdapter(adapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The popup sees every result first, so its own camera or gallery requests are handled
		// there before the picker check below.
		if(mPopupWindowView != null){
			mPopupWindowView.onActivityResult(requestCode, resultCode, data);
		}

		// Only ImagePicker.RESULT_CODE_ITEMS is handled. Any other result code is ignored silently.
		if(resultCode== ImagePicker.RESULT_CODE_ITEMS) {
			if(data!=null&&requestCode==IMAGE_PICKER){
				ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
				if(images!=null&&images.size()>0){
					List<String> paths = new ArrayList<>();
					for (int i=0;i<images.size();i++){
						paths.add(images.get(i).path);
					}
					new CompressImage(mContext,paths, true, new CompressImage.CompressImageListener() {
						@Override
						public void hanlder(List<String> imagePath) {
							MyOrderItemBean bean = list.get(mParentPosition);
							List<ChooseImageBean> imgList = bean.getImgList();

							for (int i=0;i<imagePath.size();i++){
								ChooseImageBean imgBean = new ChooseImageBean();
								imgBean.setImage(imagePath.get(i));
								imgBean.setDefault(false);
								// Inserting at index 0 keeps the placeholder last but reverses the
								// new photos: picking A then B gives B, A, old photos,
								// placeholder.
								imgList.add(0, imgBean);
							}
							// Only one entry is dropped, the last one, which is the placeholder.
							// For example, 8 photos plus a placeholder, then 1 picked (the limit
							// choosePhoto gives), makes 10 entries; removing the placeholder
							// leaves 9 photos.
							if (imgList.size()>9){
								imgList.remove(imgList.size()-1);
							}

							bean.setImgList(imgList);
							list.set(mParentPosition, bean);
							adapter.notifyDataSetChanged();
						}
					}).execute();
				}

			}else {
				// Reached when the result carries the items code but has no data or a request code
				// other than IMAGE_PICKER.
				CommonUtils.showToast(mContext, "没有数据");
			}
		}
	}




	/**
	 * 获取数据
	 */
	private void getData(){
		if(TextUtils.isEmpty(id)){
			return;
		}
		// A missing login stops loading with a prompt and leaves the list empty.
		if(TextUtils.isEmpty(uid)){
			CommonUtils.showToast(mContext, getString(R.string.please_login));
			return;
		}
		RequestParams params = new RequestParams();
		params.put("user_id", uid);
		params.put("id", id);
		HttpUtils.getOrderDetail(params, new JsonHttpResponseHandler<ParseOrderDetailBean>(this,true,true){
			@Override
			public void onSuccess(ParseOrderDetailBean bean, String responseString) {
				super.onSuccess(bean, responseString);
				// Clearing first means a missing or empty goods list shows no rows rather than
				// stale ones.
				list.clear();
				if(bean != null && bean.getResult() != null && bean.getResult().getGoods_list() != null && bean.getResult().getGoods_list().size() > 0){
					list.addAll(bean.getResult().getGoods_list());

					// Every row gets a fresh photo list holding only the placeholder, whatever the
					// response carried.
					for(int i=0; i< list.size(); i++){
						MyOrderItemBean itemBean = list.get(i);
						List<ChooseImageBean> imgList = new ArrayList<>();
						ChooseImageBean imageBean = new ChooseImageBean();
						imageBean.setDefault(true);
						imgList.add(imageBean);
						itemBean.setImgList(imgList);
						list.set(i, itemBean);
					}

				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * 选择图片
	 *
	 * @param position
	 */
	private void choosePhoto(int parentPosition, final int position) {
		// The picker limit is nine minus the photos already chosen for this row, so 3 photos plus
		// a placeholder give a limit of 6.
		int size = 9;
		if(list != null && list.size() > 0 && list.get(parentPosition).getImgList() != null && list.get(parentPosition).getImgList().size() > 0){
			List<ChooseImageBean> imgList = list.get(parentPosition).getImgList();
			for(int i=0; i< imgList.size(); i++){
				if(!imgList.get(i).isDefault()){
					size--;
				}
			}
		}
		// ImagePicker is a shared instance, so its settings are applied again before each launch.
		ImagePicker imagePicker = ImagePicker.getInstance();
		imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
		imagePicker.setShowCamera(true);                        //显示拍照按钮
		imagePicker.setCrop(true);                              //允许裁剪（单选才有效）
		imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
		imagePicker.setSelectLimit(size);              //选中数量限制
		imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
		imagePicker.setFocusWidth(800);                         //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
		imagePicker.setFocusHeight(800);                        //裁剪框的高度。单位像素（圆形自动取宽高最小值）
		imagePicker.setOutPutX(1000);                           //保存文件的宽度。单位像素
		imagePicker.setOutPutY(1000);                           //保存文件的高度。单位像素

		Intent intent = new Intent(this, ImageGridActivity.class);
		startActivityForResult(intent , IMAGE_PICKER);
	}

	/**
	 * 判断
	 * @param position
	 */
	private void check(int position){
		// Empty text shows a prompt and sends nothing.
		if(TextUtils.isEmpty(list.get(position).getEvaluateText())){
			CommonUtils.showToast(mContext, getString(R.string.evaluate_content));
			return;
		}


		submit(
				list.get(position).getEvaluateText(),
				list.get(position).getGoods_id(),
				list.get(position).getImgList());
	}




	/**
	 * 提交
	 * @param content
	 * @param goods_id
	 * @param imgPathList
	 */
	private void submit(String content,String goods_id,List<ChooseImageBean> imgPathList){
		// Without an order id or goods id the method returns with no message.
		if(TextUtils.isEmpty(id) || TextUtils.isEmpty(goods_id)){
			return;
		}
		if(TextUtils.isEmpty(uid)){
			CommonUtils.showToast(mContext, getString(R.string.please_login));
			return;
		}
		try {
			RequestParams params = new RequestParams();
			params.put("user_id", uid);
			params.put("content", content);
			params.put("goods_id", goods_id);
			params.put("order_id", id);
			if(imgPathList != null && imgPathList.size() > 0){
				boolean hasDefault = false;
				for(int i=0; i< imgPathList.size(); i++){
					if(imgPathList.get(i).isDefault()){
						hasDefault = true;
						break;
					}
				}
				// One array slot is left out for the placeholder. With 3 photos and a trailing
				// placeholder, the array has length 3, indices 0 to 2 are filled and index 3 is
				// skipped. This lines up only while the placeholder is last; photo entries with an
				// empty path leave their slot null.
				File[] files;
				if(hasDefault){
					files = new File[imgPathList.size() - 1];
				}else{
					files = new File[imgPathList.size()];
				}
				for(int i=0; i< imgPathList.size(); i++){
					if(!imgPathList.get(i).isDefault() && !TextUtils.isEmpty(imgPathList.get(i).getImage())){
						files[i] = new File(imgPathList.get(i).getImage());
					}
				}
				// All files go under one repeated field with a JPEG content type; a row with only
				// its placeholder sends an empty array. A file that cannot be found throws here
				// and ends in the catch below.
				params.put("img_file[]", files, "image/jpg", "");
			}
			HttpUtils.addGoodsComment(params, new JsonHttpResponseHandler<NormalBean>(this, true, true){
				@Override
				public void onSuccess(NormalBean bean, String responseString) {
					super.onSuccess(bean, responseString);
					if(bean != null && !TextUtils.isEmpty(bean.getMsg())){
						CommonUtils.showToast(mContext, bean.getMsg());
					}
					// The flag is set before finish, so it is already true when this activity
					// closes.
					isAlter=true;
					finish();
				}
			});

		} catch (Exception e) {
			// Failures while building the request, such as an image file that cannot be found, send
			// nothing; the user is told to pick the pictures again.
			e.printStackTrace();
			CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
		}
	}


}
