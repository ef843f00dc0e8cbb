/*
 * Subclass of BaseParseData whose type argument is a List of MyOrderBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.MyOrderBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseOrderListBean extends BaseParseData<List<MyOrderBean>> {

}
