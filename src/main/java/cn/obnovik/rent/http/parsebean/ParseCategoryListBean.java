/*
 * Subclass of BaseParseData whose type argument is a List of CategoryNameBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.CategoryNameBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseCategoryListBean extends BaseParseData<List<CategoryNameBean>> {
}
