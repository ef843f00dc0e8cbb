/*
 * Subclass of BaseParseData whose type argument is IndexBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.IndexBean;

public class ParseIndexBean extends BaseParseData<IndexBean> {

}
