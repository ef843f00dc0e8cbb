/*
 * Subclass of BaseParseData whose type argument is GetUserInfo.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.GetUserInfo;

public class ParseGetUserInfo extends BaseParseData<GetUserInfo> {
}
