/*
 * Binds the generic BaseParseData payload type to WechatBean and adds no members.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.WechatBean;

public class ParseWechatBean extends BaseParseData<WechatBean> {
}
