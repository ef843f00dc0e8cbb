/*
 * Subclass of BaseParseData whose type argument is a List of HelpBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.adapter.HelpBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseHelpListBean extends BaseParseData<List<HelpBean>> {
}
