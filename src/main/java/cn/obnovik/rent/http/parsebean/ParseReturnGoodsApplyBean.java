/*
 * Subclass of BaseParseData whose type argument is a single ReturnGoodsApplyBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.ReturnGoodsApplyBean;

public class ParseReturnGoodsApplyBean extends BaseParseData<ReturnGoodsApplyBean> {

}
