/*
 * Subclass of BaseParseData whose type argument is GoodsDetailBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.GoodsDetailBean;

public class ParseGoodsDetailBean extends BaseParseData<GoodsDetailBean> {

}
