/*
 * Subclass of BaseParseData whose type argument is BalanceResultBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BalanceResultBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseBalanceListBean extends BaseParseData<BalanceResultBean> {
}
