/*
 * Subclass of BaseParseData whose type argument is ShopCarListBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.ShopCarListBean;
import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseShopCarBean extends BaseParseData<ShopCarListBean> {
}
