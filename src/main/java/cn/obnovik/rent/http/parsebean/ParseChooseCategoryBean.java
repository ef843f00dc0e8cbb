/*
 * Subclass of BaseParseData whose type argument is a List of ChooseCategoryBean items.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.ChooseCategoryBean;

import java.util.List;

public class ParseChooseCategoryBean extends BaseParseData<List<ChooseCategoryBean>> {
}
