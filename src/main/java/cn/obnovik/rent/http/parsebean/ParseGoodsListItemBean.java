/*
 * Subclass of BaseParseData whose type argument is a List of GoodsListItemBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.GoodsListItemBean;

import java.util.List;

public class ParseGoodsListItemBean extends BaseParseData<List<GoodsListItemBean>> {
}
