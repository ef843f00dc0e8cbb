/*
 * Subclass of BaseParseData whose type argument is RenewRentBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.RenewRentBean;

public class ParseRenewRentBean extends BaseParseData<RenewRentBean> {
}
