/*
 * Subclass of BaseParseData whose type argument is a List of AlterAddressBean.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.bean.AlterAddressBean;
import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseAddressListBean extends BaseParseData<List<AlterAddressBean>> {
}
