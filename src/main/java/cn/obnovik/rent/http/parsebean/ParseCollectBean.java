/*
 * Subclass of BaseParseData whose type argument is a List of CollectBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.CollectBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseCollectBean extends BaseParseData<List<CollectBean>> {
}
