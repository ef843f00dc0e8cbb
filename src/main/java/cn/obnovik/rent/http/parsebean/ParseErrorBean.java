package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseBean;

/**
 * A failed reply (status neither 1 nor 200), or one made locally when a reply could not be read.
 * Only msg is shown.
 */
public class ParseErrorBean extends BaseBean {
}
