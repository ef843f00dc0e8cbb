/*
 * Subclass of BaseParseData whose type argument is a single MyReleaseSecondHandBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.MyReleaseSecondHandBean;

public class ParseMyReleaseSecondHandBean extends BaseParseData<MyReleaseSecondHandBean> {
}
