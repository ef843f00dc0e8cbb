/*
 * Binds the generic BaseParseData payload type to VersionUpdateBean and adds no members.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.VersionUpdateBean;

public class ParseVersionUpdateBean extends BaseParseData<VersionUpdateBean> {
}
