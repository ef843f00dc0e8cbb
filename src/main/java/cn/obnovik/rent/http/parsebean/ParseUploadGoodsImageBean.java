/*
 * Binds the generic BaseParseData payload type to a List of UploadGoodsImageDataBean and adds no
 * members of its own.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.UploadGoodsImageDataBean;

import java.util.List;

public class ParseUploadGoodsImageBean extends BaseParseData<List<UploadGoodsImageDataBean>> {
}
