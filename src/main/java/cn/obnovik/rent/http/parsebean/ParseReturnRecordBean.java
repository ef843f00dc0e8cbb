/*
 * Subclass of BaseParseData whose type argument is a List of ReturnRecordBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.ReturnRecordBean;

import java.util.List;

public class ParseReturnRecordBean extends BaseParseData<List<ReturnRecordBean>> {
}
