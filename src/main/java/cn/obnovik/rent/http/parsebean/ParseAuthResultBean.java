package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.AuthResultBean;
import cn.obnovik.rent.http.bean.BaseParseData;

/**
 * 实名认证支付宝返回之后，从后台得到的对象
 */
public class ParseAuthResultBean extends BaseParseData<AuthResultBean> {
}
