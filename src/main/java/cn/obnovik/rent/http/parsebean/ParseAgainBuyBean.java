/*
 * Subclass of BaseParseData whose type argument is AgainBuyBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.AgainBuyBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseAgainBuyBean extends BaseParseData<AgainBuyBean> {
}
