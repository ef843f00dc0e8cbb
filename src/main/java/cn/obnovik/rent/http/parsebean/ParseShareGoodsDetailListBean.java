/*
 * Subclass of BaseParseData whose type argument is a List of ShareGoodsDetailBean items.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.ShareGoodsDetailBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseShareGoodsDetailListBean extends BaseParseData<List<ShareGoodsDetailBean>> {
}
