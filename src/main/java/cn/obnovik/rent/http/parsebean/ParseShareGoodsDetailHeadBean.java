/*
 * Subclass of BaseParseData whose type argument is a single ShareGoodsDetailHeadBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.ShareGoodsDetailHeadBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseShareGoodsDetailHeadBean extends BaseParseData<ShareGoodsDetailHeadBean> {
}
