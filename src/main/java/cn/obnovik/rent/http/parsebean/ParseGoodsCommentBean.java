/*
 * Subclass of BaseParseData whose type argument is a List of GoodsCommentBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.GoodsCommentBean;

import java.util.List;

public class ParseGoodsCommentBean extends BaseParseData<List<GoodsCommentBean>> {

}
