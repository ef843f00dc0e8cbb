/*
 * Subclass of BaseParseData whose type argument is a List of String.
 */
package cn.obnovik.rent.http.parsebean;

import cn.obnovik.rent.http.bean.BaseParseData;

import java.util.List;

public class ParseKeyWordsBean extends BaseParseData<List<String>> {
}
