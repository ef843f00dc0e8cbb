/*
 * Subclass of BaseParseData whose type argument is a List of MyPostBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.MyPostBean;

import java.util.List;

public class ParseMyPostBean extends BaseParseData<List<MyPostBean>> {
}
