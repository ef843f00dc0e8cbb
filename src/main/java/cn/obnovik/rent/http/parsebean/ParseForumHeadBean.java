/*
 * Subclass of BaseParseData whose type argument is ForumHeadBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.ForumHeadBean;

public class ParseForumHeadBean extends BaseParseData<ForumHeadBean> {
}
