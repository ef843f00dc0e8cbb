/*
 * Subclass of BaseParseData whose type argument is a List of SystemMsgListBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.SystemMsgListBean;

import java.util.List;

public class ParseSystemMsgListBean extends BaseParseData<List<SystemMsgListBean>> {}
