/*
 * Subclass of BaseParseData whose type argument is GoodsListBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.GoodsListBean;

public class ParseGoodsListBean extends BaseParseData<GoodsListBean> {
}
