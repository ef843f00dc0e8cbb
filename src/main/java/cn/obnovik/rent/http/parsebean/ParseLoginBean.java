/*
 * Subclass of BaseParseData whose type argument is LoginBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.LoginBean;

public class ParseLoginBean extends BaseParseData<LoginBean> {

}
