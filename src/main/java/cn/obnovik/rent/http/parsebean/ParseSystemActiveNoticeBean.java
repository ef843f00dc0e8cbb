/*
 * Subclass of BaseParseData whose type argument is a List of SystemActiveNoticeListBean items.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.SystemActiveNoticeListBean;

import java.util.List;

public class ParseSystemActiveNoticeBean extends BaseParseData<List<SystemActiveNoticeListBean>> {
}
