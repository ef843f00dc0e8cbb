/*
 * Subclass of BaseParseData whose type argument is a plain String.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;

public class ParseStringBean extends BaseParseData<String> {
}
