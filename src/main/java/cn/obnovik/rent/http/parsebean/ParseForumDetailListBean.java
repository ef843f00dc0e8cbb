/*
 * Subclass of BaseParseData whose type argument is a List of ForumDetailListBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.ForumDetailListBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseForumDetailListBean extends BaseParseData<List<ForumDetailListBean>> {
}
