/*
 * Subclass of BaseParseData whose type argument is ConfirmOrderBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.ConfirmOrderBean;

public class ParseConfirmOrderBean extends BaseParseData<ConfirmOrderBean> {
}
