package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;
import cn.obnovik.rent.http.bean.RentFlowBean;

/**
 * 租购流程解析类
 */
public class ParseRentFlowBean extends BaseParseData<RentFlowBean> {
}
