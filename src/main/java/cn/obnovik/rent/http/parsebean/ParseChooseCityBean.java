/*
 * Subclass of BaseParseData whose type argument is a List of ChooseCityBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.ChooseCityBean;

import java.util.List;

public class ParseChooseCityBean extends BaseParseData<List<ChooseCityBean>> {
}
