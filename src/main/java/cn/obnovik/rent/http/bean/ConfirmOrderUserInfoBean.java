package cn.obnovik.rent.http.bean;

/**
 * From: cn.obnovik.rent.http.bean
 */

public class ConfirmOrderUserInfoBean {
}
