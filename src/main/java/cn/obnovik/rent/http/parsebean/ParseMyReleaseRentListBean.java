/*
 * Subclass of BaseParseData whose type argument is a List of MyReleaseRentListBean items.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.MyReleaseRentListBean;

import java.util.List;

public class ParseMyReleaseRentListBean extends BaseParseData<List<MyReleaseRentListBean>> {
}
