/*
 * Subclass of BaseParseData whose type argument is MyMsgBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.MyMsgBean;

public class ParseMyMsgBean extends BaseParseData<MyMsgBean> {
}
