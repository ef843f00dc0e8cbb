/*
 * Subclass of BaseParseData whose type argument is a single PrivilegeGoodsDetailBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.PrivilegeGoodsDetailBean;

public class ParsePrivilegeGoodsDetailBean extends BaseParseData<PrivilegeGoodsDetailBean> {
}
