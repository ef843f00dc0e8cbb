/*
 * Subclass of BaseParseData whose type argument is PrivilegeShopBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.PrivilegeShopBean;

public class ParsePrivilegeShopBean extends BaseParseData<PrivilegeShopBean> {
}
