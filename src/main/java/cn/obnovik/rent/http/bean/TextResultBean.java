package cn.obnovik.rent.http.bean;

/**
 * result is an HTML text.
 */

public class TextResultBean extends BaseParseData<String> {
}
