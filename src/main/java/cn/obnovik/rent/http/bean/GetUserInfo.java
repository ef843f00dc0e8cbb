package cn.obnovik.rent.http.bean;

/**
 * The user-info reply has the same fields as the login reply.
 */

public class GetUserInfo extends LoginBean {
}
