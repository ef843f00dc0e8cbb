/*
 * Subclass of BaseParseData whose type argument is a List of IndexLimitBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.IndexLimitBean;

import java.util.List;

public class ParseLimitBuyBean extends BaseParseData<List<IndexLimitBean>> {
}
