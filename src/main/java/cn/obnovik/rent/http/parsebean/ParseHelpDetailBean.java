/*
 * Subclass of BaseParseData whose type argument is HelpDetailBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.HelpDetailBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseHelpDetailBean extends BaseParseData<HelpDetailBean> {
}
