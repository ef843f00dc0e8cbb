package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;

/**
 * 调用支付宝支付接口后返回的对象
 */
public class ParseAlipayBean extends BaseParseData<String> {
}
