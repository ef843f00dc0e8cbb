/*
 * Subclass of BaseParseData whose type argument is MyWalletBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.MyWalletBean;

public class ParseMyWalletBean extends BaseParseData<MyWalletBean> {
}
