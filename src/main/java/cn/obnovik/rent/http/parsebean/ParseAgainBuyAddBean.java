/*
 * Subclass of BaseParseData whose type argument is AgainBuyAddBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.AgainBuyAddBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseAgainBuyAddBean extends BaseParseData<AgainBuyAddBean> {
}
