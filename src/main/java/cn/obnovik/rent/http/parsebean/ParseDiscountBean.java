/*
 * Subclass of BaseParseData whose type argument is a List of ConfirmOrderCouponBean items.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.ConfirmOrderCouponBean;

import java.util.List;

public class ParseDiscountBean extends BaseParseData<List<ConfirmOrderCouponBean>> {
}
