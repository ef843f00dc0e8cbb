/*
 * Screen for entering a rental listing with a title, a category, a description, up to nine photos
 * and one or more rental terms of 1, 3, 6 or 12 months, sent either as a new listing or as an edit
 * of an existing one. The photo grid is backed by list, which holds photo entries plus a
 * placeholder entry marked by isDefault; tapping the placeholder opens the multi-picker, and
 * tapping a photo opens a popup whose result replaces it. When started with an id extra, the
 * screen loads that listing and fills the fields and list. On submit, check validates the form;
 * submit then posts everything at once for a new listing. For an edit, upload first sends only the
 * local photos and passes the returned save paths to edit, which also lists the photos already
 * online.
 */
package cn.obnovik.rent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obnovik.rent.R;
import cn.obnovik.rent.adapter.AlterAddressAdapter;
import cn.obnovik.rent.adapter.ChooseImageAdapter;
import cn.obnovik.rent.bean.ChooseImageBean;
import cn.obnovik.rent.component.CompressImage;
import cn.obnovik.rent.component.PicassoImageLoader;
import cn.obnovik.rent.component.PopupWindowView;
import cn.obnovik.rent.http.HttpUtils;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.httphandler.JsonHttpResponseHandler;
import cn.obnovik.rent.http.parsebean.ParseGoodsDetailBean;
import cn.obnovik.rent.http.parsebean.ParseUploadGoodsImageBean;
import cn.obnovik.rent.utils.CommonUtils;
import cn.obnovik.rent.view.FontTextView;

import com.loopj.android.http.RequestParams;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我想出
 *
 */

public class IWantLeaseActivity extends BaseActivity {

	/**
	 * The binder assigns these fields directly, so they must stay visible within the package.
	 */
	@Bind(R.id.tvTopTitle)
	TextView tvTopTitle;
	@Bind(R.id.etProductTitle)
	EditText etProductTitle;
	@Bind(R.id.tvProductType)
	TextView tvProductType;
	@Bind(R.id.rlProductType)
	RelativeLayout rlProductType;
	@Bind(R.id.etProductDesc)
	EditText etProductDesc;
	@Bind(R.id.tvDescNum)
	TextView tvDescNum;
	@Bind(R.id.gridView)
	GridView gridView;
	@Bind(R.id.tvCheck)
	FontTextView tvCheck;
	@Bind(R.id.layout)
	LinearLayout layout;
	/**
	 * The adapter, list, mPosition and gridViewSize are package-visible because
	 * IWantLeaseCompressListener reaches them from outside this class.
	 */
	ChooseImageAdapter adapter;
	@Bind(R.id.cb1)
	CheckBox cb1;
	@Bind(R.id.cb2)
	CheckBox cb2;
	@Bind(R.id.cb3)
	CheckBox cb3;
	@Bind(R.id.cb4)
	CheckBox cb4;
	/**
	 * Set only from a non-empty id extra; when set, check routes to upload and edit instead of
	 * submit.
	 */
	private String goodsId;
	/**
	 * 选择商品类型
	 */
	private final int PRODUCT_TYPE = 100;
	/**
	 * Request codes that onActivityResult uses to tell the category result from the picker result.
	 */
	private final int IMAGE_PICKER = 101;
	/**
	 * Grid entries; each change in this code is followed by adapter.notifyDataSetChanged and
	 * gridViewSize.
	 */
	List<ChooseImageBean> list = new ArrayList<ChooseImageBean>();
	/**
	 * Kept so onActivityResult can hand every result to the most recently opened photo popup.
	 */
	private PopupWindowView mPopupWindowView;
	/**
	 * Category id from the type screen or the loaded listing; check refuses to go on while it is
	 * empty.
	 */
	private String typeId;
	/**
	 * Set by tapping tvCheck or by loading a listing, and never cleared here; check requires it.
	 */
	private boolean isCheck = false;
	/**
	 * Index of the photo tapped last; IWantLeaseCompressListener replaces the entry at this index.
	 */
	int mPosition;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_i_want_lease);
		// Binding must come before initViews, which uses the bound views at once.
		ButterKnife.bind(this);
		// initViews runs first so the adapter exists before a loaded gallery calls
		// notifyDataSetChanged.
		initViews();
		initData();
	}

	private void initViews() {
		tvTopTitle.setText(getString(R.string.product_input_info));
		etProductDesc.addTextChangedListener(textWatcher);
		// The placeholder is added before the adapter is built, so the grid starts with one entry
		// that opens the picker.
		addDefault();
		adapter = new ChooseImageAdapter(mContext, list, new AlterAddressAdapter.OnAddressItemListener() {
			@Override
			public void handler(int position, int state) {
				// Only the DEL state is handled; other states from the adapter change nothing.
				if (state == ChooseImageAdapter.DEL) {
					list.remove(position);
					// After the removal the last entry is checked, and if it is a photo a
					// placeholder is appended. With nine photos and no placeholder, deleting one
					// leaves eight photos, and the placeholder comes back.
					if (!list.get(list.size() - 1).isDefault()) {
						ChooseImageBean imageBean = new ChooseImageBean();
						imageBean.setDefault(true);
						list.add(list.size(), imageBean);
					}
					adapter.notifyDataSetChanged();
					gridViewSize();
				}
			}
		});

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The placeholder opens the picker. Tapping an image opens the photo popup, whose
				// callback replaces the image at mPosition.
				if (list.get(position).isDefault()) {
					choosePhoto();
				} else {
					mPosition = position;
					// A new popup replaces any earlier one, so onActivityResult forwards results
					// only to the latest.
					mPopupWindowView = new PopupWindowView(IWantLeaseActivity.this, layout, false, new IWantLeaseFetchImageCallback(IWantLeaseActivity.this));
				}
			}
		});
	}

	private void initData() {
		Intent intent = getIntent();
		// With no id extra, or an empty one, nothing is loaded and the form starts blank for a new
		// listing.
		if (null != intent && !TextUtils.isEmpty(intent.getStringExtra("id"))) {
			goodsId = intent.getStringExtra("id");
			getData();
		}
	}

	private void getData() {
		if (TextUtils.isEmpty(goodsId))
			return;
		// With no user id a login prompt is shown and no request is made.
		if (TextUtils.isEmpty(uid)) {
			CommonUtils.showToast(mContext, getString(R.string.please_login));
			return;
		}
		RequestParams params = new RequestParams();
		params.put("user_id", uid);
		params.put("id", goodsId);
		HttpUtils.getMyReleaseRentInfo(params, new JsonHttpResponseHandler<ParseGoodsDetailBean>(this, true, true) {
			@Override
			public void onSuccess(ParseGoodsDetailBean bean, String responseString) {
				super.onSuccess(bean, responseString);
				// A response without a result leaves the form as it is.
				if (null == bean || null == bean.getResult())
					return;
				if (null != bean.getResult().getGallery()
						&& bean.getResult().getGallery().size() > 0) {
					for (int i = 0; i < bean.getResult().getGallery().size(); i++) {
						ChooseImageBean b = new ChooseImageBean();
						b.setImage(bean.getResult().getGallery().get(i).getImage_url());
						// Each gallery image is inserted at its own index, so the placeholder stays
						// last and the gallery keeps its order. Gallery [A,B] becomes
						// [A,B,placeholder].
						list.add(i, b);
					}
					adapter.notifyDataSetChanged();
					gridViewSize();

				}
				// Goods details are applied only when present; the gallery above is applied
				// whether or not they are.
				if (null == bean.getResult().getGoods())
					return;

				if (!TextUtils.isEmpty(bean.getResult().getGoods().getGoods_name()))
					etProductTitle.setText(bean.getResult().getGoods().getGoods_name());
				if (!TextUtils.isEmpty(bean.getResult().getGoods().getGoods_remark()))
					etProductDesc.setText(bean.getResult().getGoods().getGoods_remark());
				if (!TextUtils.isEmpty(bean.getResult().getGoods().getCat_id()))
					typeId = bean.getResult().getGoods().getCat_id();
				if (!TextUtils.isEmpty(bean.getResult().getGoods().getCat_name()))
					tvProductType.setText(bean.getResult().getGoods().getCat_name());

				// A loaded listing counts as already agreed, so check will not stop at the
				// agreement step.
				tvCheck.setSelected(true);
				isCheck = true;

				// month is a comma list of term lengths; "1,6,12" checks cb1, cb3 and cb4. Values
				// other than 1, 3, 6 and 12 are ignored, and no box is unchecked.
				if (!TextUtils.isEmpty(bean.getResult().getGoods().getMonth())) {
					String month = bean.getResult().getGoods().getMonth();
					String[] array;
					if (month.contains(",")) {
						array = month.split(",");
					} else {
						array = new String[]{month};
					}
					if (null != array && array.length > 0) {
						for (int i = 0; i < array.length; i++) {
							if ("1".equals(array[i])) {
								cb1.setChecked(true);
							} else if ("3".equals(array[i])) {
								cb2.setChecked(true);
							} else if ("6".equals(array[i])) {
								cb3.setChecked(true);
							} else if ("12".equals(array[i])) {
								cb4.setChecked(true);
							}
						}
					}

				}



			}
		});
	}

	private void addDefault() {
		ChooseImageBean bean = new ChooseImageBean();
		bean.setDefault(true);
		// The placeholder goes at the end, and tapping it opens the picker.
		list.add(bean);
	}

	private void choosePhoto() {
		// The picker limit is nine minus the photos already held; four photos plus the placeholder
		// leave room for five more.
		int size = 9;
		if (null != list && list.size() > 0) {
			for(int i=0; i< list.size(); i++){
				if(!list.get(i).isDefault()){
					size--;
				}
			}
		}
		//选择图片
		ImagePicker imagePicker = ImagePicker.getInstance();
		// ImagePicker is a shared instance, so all these settings are applied again on each open.
		imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
		imagePicker.setShowCamera(true);                        //显示拍照按钮
		imagePicker.setCrop(true);                              //允许裁剪（单选才有效）
		imagePicker.setSaveRectangle(true);                    //是否按矩形区域保存
		imagePicker.setSelectLimit(size);    //选中数量限制
		imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
		imagePicker.setFocusWidth(800);                        //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
		imagePicker.setFocusHeight(800);                       //裁剪框的高度。单位像素（圆形自动取宽高最小值）
		imagePicker.setOutPutX(1000);                          //保存文件的宽度。单位像素
		imagePicker.setOutPutY(1000);
		Intent intent = new Intent(this, ImageGridActivity.class);
		// The picked items come back to onActivityResult under IMAGE_PICKER with
		// ImagePicker.RESULT_CODE_ITEMS.
		startActivityForResult(intent, IMAGE_PICKER);


	}

	final void gridViewSize() {
		LinearLayout.LayoutParams params;
		// The count includes the placeholder: more than five entries get a 130dp grid, five or
		// fewer get 60dp. Four photos plus the placeholder make five, so the height stays 60dp.
		if (list.size() > 5) {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 130));
		} else {
			params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(mContext, 60));
		}
		params.leftMargin = CommonUtils.dp2px(mContext, 10);
		params.topMargin = CommonUtils.dp2px(mContext, 10);
		gridView.setLayoutParams(params);
	}

	@OnClick({R.id.imgTopLeft, R.id.rlProductType, R.id.btnSubmit, R.id.tvCheck})
	public void onClick(View view) {
		// One handler serves all four views given listeners; any other id has no effect.
		switch (view.getId()) {
			case R.id.tvCheck:
				// Tapping tvCheck only sets agreement; a second tap does not clear it.
				isCheck = true;
				tvCheck.setSelected(true);
				break;
			case R.id.btnSubmit:
				check();
				break;
			case R.id.rlProductType:
				Intent intent = new Intent(mContext, ProductType2Activity.class);
				startActivityForResult(intent, PRODUCT_TYPE);
				break;
			case R.id.imgTopLeft:
				finish();
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result, category and picker results included, is offered to the latest popup
		// before the checks below.
		if (mPopupWindowView != null) {
			mPopupWindowView.onActivityResult(requestCode, resultCode, data);
		}
		// The category id and name are applied separately, each only when non-empty.
		if (requestCode == PRODUCT_TYPE) {
			if (null != data) {
				if (!TextUtils.isEmpty(data.getStringExtra("id")))
					typeId = data.getStringExtra("id");

				if (!TextUtils.isEmpty(data.getStringExtra("name")))
					tvProductType.setText(data.getStringExtra("name"));
			}
		} else {
			// Any request other than PRODUCT_TYPE that returns the picker's result code lands
			// here; the toast shows when data is null or the request code is not IMAGE_PICKER.
			if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
				if (null != data && requestCode == IMAGE_PICKER) {
					ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
					if (null != images && images.size() > 0) {
						List<String> paths = new ArrayList<>();
						for (int i = 0; i < images.size(); i++) {
							paths.add(images.get(i).path);
						}
						// Picked files are compressed before use, and hanlder receives the
						// compressed paths.
						new CompressImage(mContext, paths, true, new CompressImage.CompressImageListener() {
							@Override
							public void hanlder(List<String> imagePath) {
								if (null != imagePath && imagePath.size() > 0) {
									for(int j=0; j<imagePath.size(); j++){
										ChooseImageBean bean = new ChooseImageBean();
										bean.setImage(imagePath.get(j));
										bean.setDefault(false);
										// Each path is inserted at the front, so a batch [a,b]
										// ends as [b,a,...], and the earlier photos and the
										// placeholder shift right.
										list.add(0, bean);
									}

									// At most one entry is removed: with eight photos and the
									// placeholder, adding one gives ten entries, and dropping the
									// last (the placeholder) leaves nine photos.
									if (list.size() > 9) {
										list.remove(list.size()-1);
									}
									adapter.notifyDataSetChanged();
									gridViewSize();
								}
							}
						}).execute();
					}
				} else {
					CommonUtils.showToast(mContext, "没有数据");
				}
			}
		}
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Counts the trimmed text of the whole description, read from etProductDesc rather
			// than s; "  ab " shows 2.
			tvDescNum.setText(String.format(getString(R.string.product_input_text_50), etProductDesc.getText().toString().trim().length() + ""));
		}
	};

	private void check() {
		// Checks run in the order title, category, description, photo count and agreement, and
		// each failure stops with its own toast.
		if (TextUtils.isEmpty(etProductTitle.getText().toString().trim())) {
			CommonUtils.showToast(mContext, getString(R.string.please_input_title));
			return;
		}

		if (TextUtils.isEmpty(typeId)) {
			CommonUtils.showToast(mContext, getString(R.string.please_choose_product_type));
			return;
		}

		if (TextUtils.isEmpty(etProductDesc.getText().toString().trim())) {
			CommonUtils.showToast(mContext, getString(R.string.please_input_product_desc));
			return;
		}

		// The size counts the placeholder, so three photos plus the placeholder already pass.
		if (null == list || list.size() < 4) {
			CommonUtils.showToast(mContext, getString(R.string.product_image_num));
			return;
		}

		if (!isCheck) {
			CommonUtils.showToast(mContext, getString(R.string.please_check_check));
			return;
		}

		// An id from the intent means editing through upload and edit; otherwise submit creates
		// the listing.
		if (!TextUtils.isEmpty(goodsId)) {
			upload();
		} else {
			submit();
		}
	}

	private void submit() {
		if (TextUtils.isEmpty(uid)) {
			CommonUtils.showToast(mContext, getString(R.string.please_login));
			return;
		}
		try {
			// Terms are joined in the order 1, 3, 6, 12 and the trailing comma is dropped, so cb1
			// and cb4 give "1,12"; with no box checked, month is sent empty.
			String month = "";
			if (cb1.isChecked()) {
				month += "1,";
			}
			if (cb2.isChecked()) {
				month += "3,";
			}
			if (cb3.isChecked()) {
				month += "6,";
			}
			if (cb4.isChecked()) {
				month += "12,";
			}
			if (month.contains(","))
				month = month.substring(0, month.lastIndexOf(","));
			RequestParams params = new RequestParams();
			params.put("user_id", uid);
			params.put("goods_name", etProductTitle.getText().toString().trim());
			params.put("cat_id", typeId);
			params.put("content", etProductDesc.getText().toString().trim());
			params.put("month", month);
			params.put("check", "1");
			if (null != list && list.size() > 0) {

				boolean hasDefault = false;
				for (int i = 0; i < list.size(); i++) {
					if (list.get(i).isDefault()) {
						hasDefault = true;
						break;
					}
				}

				// The array leaves out the placeholder's slot.
				File[] files;
				if (hasDefault) {
					files = new File[list.size() - 1];
				} else {
					files = new File[list.size()];
				}
				// files[i] uses the list index, which fits because photos fill the front of list
				// and the placeholder, when present, is last; [a,b,placeholder] fills files[0] and
				// files[1].
				for (int i = 0; i < list.size(); i++) {
					if (!list.get(i).isDefault() && !TextUtils.isEmpty(list.get(i).getImage()))
						files[i] = new File(list.get(i).getImage());
				}
				// All photos go in one multipart field, img_file[], with a jpg content type.
				params.put("img_file[]", files, "image/jpg", "");
			}
			HttpUtils.shareReleaseRent(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
				@Override
				public void onSuccess(NormalBean bean, String responseString) {
					super.onSuccess(bean, responseString);
					if (null != bean && !TextUtils.isEmpty(bean.getMsg())) {
						CommonUtils.showToast(mContext, bean.getMsg());
					}
				}
			});
		} catch (Exception e) {
			// Any exception while building the request, such as a file that cannot be found, shows
			// the unreadable-picture toast.
			CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
		}
	}


	private void upload() {
		if (TextUtils.isEmpty(uid)) {
			CommonUtils.showToast(mContext, getString(R.string.please_login));
			return;
		}
		try {
			RequestParams params = new RequestParams();
			params.put("user_id", uid);
			if (null != list && list.size() > 0) {
				int size = 0;
				for (int i = 0; i < list.size(); i++) {
					if (!list.get(i).isDefault() && !list.get(i).getImage().startsWith("http://")) {
						size++;
					}
				}
				// With no local photos the upload is skipped, and edit gets no new paths.
				if(size <= 0){
					edit("");
					return;
				}
				File[] files = new File[size];
				// n advances only when a file is written, so the array is filled without gaps
				// whatever the photos' positions in list.
				for (int i = 0, n = 0; i < list.size(); i++) {
					if (!list.get(i).isDefault() && !TextUtils.isEmpty(list.get(i).getImage())
							&& !list.get(i).getImage().startsWith("http://"))
						files[n++] = new File(list.get(i).getImage());
				}
				params.put("img_file[]", files, "image/jpg", "");
			}
			HttpUtils.uploadGoodsImage(params, new JsonHttpResponseHandler<ParseUploadGoodsImageBean>(this, true, true) {
				@Override
				public void onSuccess(ParseUploadGoodsImageBean bean, String responseString) {
					super.onSuccess(bean, responseString);
					if (null != bean && null != bean.getResult()
							&& bean.getResult().size() > 0) {
						String s = "";
						// An item counts when its url path is non-empty, but its save path is what
						// gets joined; two such items give "s1,s2".
						for (int i = 0; i < bean.getResult().size(); i++) {
							if (!TextUtils.isEmpty(bean.getResult().get(i).getUrlpath()))
								s += bean.getResult().get(i).getSavepath() + ",";
						}
						if (s.contains(",")) {
							s = s.substring(0, s.lastIndexOf(","));
						}
						// edit runs only when the response holds items; an empty result sends no
						// edit.
						edit(s);
					}
				}
			});
		} catch (Exception e) {
			CommonUtils.showToast(mContext, getString(R.string.picture_unreadable));
		}
	}

	private void edit(String urlPath) {
		if (TextUtils.isEmpty(uid)) {
			CommonUtils.showToast(mContext, getString(R.string.please_login));
			return;
		}

		try {
			// The terms are built the same way as in submit.
			String month = "";
			if (cb1.isChecked()) {
				month += "1,";
			}
			if (cb2.isChecked()) {
				month += "3,";
			}
			if (cb3.isChecked()) {
				month += "6,";
			}
			if (cb4.isChecked()) {
				month += "12,";
			}
			if (month.contains(","))
				month = month.substring(0, month.lastIndexOf(","));
			RequestParams params = new RequestParams();
			params.put("user_id", uid);
			params.put("cat_id", typeId);
			params.put("goods_id", goodsId);
			params.put("goods_name", etProductTitle.getText().toString().trim());
			params.put("content", etProductDesc.getText().toString().trim());
			params.put("check", "1");
			params.put("month", month);
			// imgs combines the new save paths with the server paths of the photos already online.
			params.put("imgs", getEditImage(urlPath));
			HttpUtils.editShareReleaseRent(params, new JsonHttpResponseHandler<NormalBean>(this, true, true) {
				@Override
				public void onSuccess(NormalBean bean, String responseString) {
					super.onSuccess(bean, responseString);
					if (null != bean && !TextUtils.isEmpty(bean.getMsg())) {
						CommonUtils.showToast(mContext, bean.getMsg());
					}
				}
			});
		} catch (Exception e) {
			// Failures here are only printed; no toast is shown.
			e.printStackTrace();
		}

	}

	private String getEditImage(String urlPath) {
		String s = "";
		// A non-empty urlPath comes first and is followed by a comma.
		if(!TextUtils.isEmpty(urlPath))
			s = urlPath+",";
		if (null != list && list.size() > 0) {


			for (int i = 0; i < list.size(); i++) {
				if (null != list.get(i) && !TextUtils.isEmpty(list.get(i).getImage())
						&& list.get(i).getImage().startsWith("http://") ) {
					String url = list.get(i).getImage();
					url = url.substring(url.indexOf("/Public"), url.length());
					s += url + ",";
				}
			}

			// Only the trailing comma is cut; with an empty urlPath and no online photos the
			// result is empty.
			if (s.contains(",")) {
				s = s.substring(0, s.lastIndexOf(","));
			}
		}

		return s;
	}
}
