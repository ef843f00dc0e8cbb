/*
 * Subclass of BaseParseData whose type argument is a List of ForumBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.ForumBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseForumListBean extends BaseParseData<List<ForumBean>> {
}
