/*
 * Subclass of BaseParseData whose type argument is ForumDetailBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.ForumDetailBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseForumDetailBean extends BaseParseData<ForumDetailBean> {
}
