/*
 * Subclass of BaseParseData whose type argument is a single MyOrderBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.MyOrderBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseOrderDetailBean extends BaseParseData<MyOrderBean> {

}
