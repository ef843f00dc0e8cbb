/*
 * Subclass of BaseParseData whose type argument is a List of ShareBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.ShareBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseShareListBean extends BaseParseData<List<ShareBean>> {
}
