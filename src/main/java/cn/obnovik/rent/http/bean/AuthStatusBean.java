package cn.obnovik.rent.http.bean;

/**
 * result is plain text: "2" once the credit authorisation is done, or the authorisation URL.
 */

public class AuthStatusBean extends BaseParseData<String> {
}
