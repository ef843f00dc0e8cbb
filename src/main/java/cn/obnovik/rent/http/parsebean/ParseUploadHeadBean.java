/*
 * Binds the generic BaseParseData payload type to UploadHeadBean and adds no members.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.UploadHeadBean;

public class ParseUploadHeadBean extends BaseParseData<UploadHeadBean> {
}
