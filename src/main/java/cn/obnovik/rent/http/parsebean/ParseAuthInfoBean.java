package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.AuthInfoBean;
import cn.obnovik.rent.http.bean.BaseParseData;

/**
 * 拼接好的用于调用支付宝实名认证接口的信息
 */
public class ParseAuthInfoBean extends BaseParseData<AuthInfoBean> {
}
