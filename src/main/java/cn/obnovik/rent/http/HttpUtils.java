/*
 * Sends the app's server operations as asynchronous HTTP POST requests through one shared
 * AsyncHttpClient. Each public wrapper method pairs a fixed relative endpoint path constant with
 * the parameters and response handler its caller supplies, then forwards them to post. post
 * resolves the path against HOST_ADDRESS in getAbsoluteUrl and hands the request to the client. No
 * method waits for or inspects a response: results and failures reach the caller only through the
 * handler's callbacks. The only shared state is the static client and the base address, and both
 * are fixed when the class is initialized.
 */
package cn.obnovik.rent.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and the class keeps nothing from one call to the next, so it imposes no
 * call order: any sequence between related requests is left to the callers.
 */
public class HttpUtils {

    /**
     * Read once, at class initialization, from the system property "rent.host", with the built-in
     * default as the fallback; because the field is final, setting the property after the class
     * has loaded has no effect. getAbsoluteUrl prefixes this value verbatim to relative paths, so
     * it must end with a slash. The default does, and "api/user/login" becomes the default
     * followed directly by "api/user/login".
     */
    public static final String HOST_ADDRESS = System.getProperty("rent.host", "https://www.shop-server.example/");
    /**
     * Every endpoint path here is relative and has no leading slash, and getAbsoluteUrl joins it
     * to HOST_ADDRESS. Paths with no wrapper method below, such as ARTICLE_HOME or VERSION, can be
     * passed directly to get or to the public post.
     */
    public static final String LOGIN = "api/user/login";
    public static final String THIRD_LOGIN = "api/user/thirdLogin";
    public static final String SEND_SMS = "api/user/send_sms_reg_code";
    public static final String CHECK_SMS_CODE = "api/user/mobilecode";
    public static final String REGISTER = "api/user/reg";
    public static final String USER_INFO = "api/user/userInfo";
    public static final String UPDATE_USER_INFO = "api/user/updateUserInfo";
    public static final String ADDRESS_LIST = "api/user/getAddressList";
    public static final String ADD_ADDRESS = "api/user/addAddress";
    public static final String DEL_ADDRESS = "api/user/del_address";
    public static final String SET_DEFAULT_ADDRESS = "api/user/setDefaultAddress";
    public static final String CHOOSE_CITY = "api/user/region";
    public static final String CATEGORY = "api/goods/goodsCategoryList";
    public static final String GOODS_LIST = "api/goods/goodsList";
    public static final String GOODS_DETAIL = "api/goods/goodsInfo";
    public static final String HELP_DETAIL = "api/Article/helpDetail";
    public static final String MY_WALLET = "api/user/wallet";
    public static final String WITH_DRAWALS = "api/user/withdrawals";
    public static final String WITH_DRAWALS_LIST = "api/user/drawalslist";
    public static final String MY_MONEY_LIST = "api/changce/mymonylist";
    public static final String FORGET_PASSWROD = "api/user/forgetpassword";
    public static final String UPLOAD_IMAGE = "api/user/uploadimage";
    public static final String GOODS_UPLOAD_IMAGE = "api/goods/uploadimage";
    public static final String BINDING_MOBILE = "api/user/binding_mobile";
    public static final String IDENTITY_USER = "api/user/identity_user";
    public static final String ARTICLE_HOME = "api/Article/home";
    public static final String ARTICLE_LIST = "api/Article/articleNewsList";
    public static final String ARTICLE_DETAIL = "api/Article/articleDetail";
    public static final String ARTICLE_COMMENT_LIST = "api/Article/messagelist";
    public static final String SHARE_LIST = "api/goods/oldgoodslist";
    public static final String SHARE_DETAIL = "api/goods/oldgoodsInfo";
    public static final String SHARE_DETAIL_List = "api/goods/getoldComment";
    public static final String SHARE_DETAIL_COLLECT = "api/goods/collectGoods";
    public static final String MY_COLLECT = "api/user/getGoodsCollect";
    public static final String MY_COLLECT_CANCEL_MANY = "api/goods/collect_allcancle";
    public static final String INDEX = "api/index/home";
    public static final String ADD_SHOP_CAR = "api/cart/addCart";
    public static final String GET_BUY_INFO = "api/cart/cart2";
    public static final String FORUM_RELEASE = "api/Article/publish";
    public static final String RENT_FLOW = "api/user/rent_process";
    public static final String SHARE_RELEASE_SELL = "api/goods/publishgoods";
    public static final String SHARE_RELEASE_RENT = "api/goods/publishlease";
    public static final String EDIT_SHARE_RELEASE_SELL = "api/goods/edit_publishgoods";
    public static final String EDIT_SHARE_RELEASE_RENT = "api/goods/edit_publishlease";
    public static final String AUTH_STATAUS = "api/zhima/config";
    public static final String GET_AUTH_INFO = "api/zhima/userprower";
    public static final String SUBMIT_AUTH_INFO = "api/zhima/initialize";
    public static final String PRIVILEGE_SHOP = "api/goods/privilegelist";
    public static final String PRIVILEGE_SHOP_DETAIL = "api/goods/tgoodsInfo";
    public static final String GOODS_COMMENT = "api/goods/getGoodsComment";
    public static final String RETURN_RECORD = "api/user/return_product_list";
    public static final String MY_RELEASE_SECOND_HAND = "api/goods/myoldlist";
    public static final String ORDER_LIST = "api/user/getorderlist";
    public static final String ORDER_DETAIL = "api/user/getorderdetail";
    public static final String ADD_COMMENT = "api/goods/addoldcomment";
    public static final String UP_GOODS = "api/Article/hot_article";
    public static final String FORUM_COMMENT = "api/Article/article_comment";
    public static final String SHOP_CAR = "api/cart/cartList";
    public static final String DEL_SHOP_CAR = "api/cart/delCart";
    /**
     * ADD_SHOP_CAR_2, GET_BUY_INFO_2 and ADD_SHOP_CAR_3_1 are distinct server paths next to
     * ADD_SHOP_CAR, GET_BUY_INFO and ADD_SHOP_CAR_3, not aliases for them; a change to one does
     * not carry over to its counterpart.
     */
    public static final String ADD_SHOP_CAR_2 = "api/cart/addnewCart";
    public static final String GET_BUY_INFO_2 = "api/cart/newcart2";
    public static final String ADD_SHOP_CAR_3 = "api/cart/cart3";
    public static final String ADD_SHOP_CAR_3_1 = "api/cart/newcart3";
    public static final String RENT_WARM = "api/index/rent";
    public static final String MY_POST_LIST = "api/Article/mypublist";
    public static final String DEL_MY_POST_LIST = "api/article/delarticle";
    public static final String MY_RELEASE_RENT_LIST = "api/goods/myrentlist";
    public static final String GET_MY_RELEASE_RENT_INFO = "api/goods/goodsInfo_edit";
    public static final String CONFIRM_GOODS = "api/user/orderConfirm";
    public static final String LIMIT_BUY_RENT = "api/changce/flashgoods";
    public static final String MSG_FORUM_COMMENT = "api/article/mypubmess";
    public static final String MSG_SECOND_GOODS_COMMENT = "api/goods/myoldmessage";
    public static final String GET_MSG = "api/user/mynews";
    public static final String GET_SYSTEM_MSG = "api/user/mymessage";
    public static final String GET_ACTIVE_MSG = "api/Article/systemList";
    public static final String CANCEL_ORDER = "api/user/cancelorder";
    public static final String AGAIN_BUY_STEP_1 = "api/user/rent_buy_view";
    public static final String AGAIN_BUY_STEP_2 = "api/user/rent_buy";
    public static final String RETURN_GOODS_INFO = "api/user/return_remark";
    public static final String RETURN_GOODS_APPLY = "api/user/return_product";
    public static final String ADD_GOODS_COMMENT = "api/user/add_comment";
    public static final String RENEW_RENT = "api/user/renew_view";
    public static final String RENEW_RENT_CONFIRM = "api/user/renew";
    public static final String CANCEL_BUY = "api/user/cancelold";
    public static final String CONFIRM_BUY = "api/user/cofire_buy";
    public static final String AUTH_SUCCESS = "api/zhima/zm_success";
    public static final String INPUT_EXPRESS_SN_SEND_HAND = "api/goods/myold_deliver";
    public static final String INPUT_EXPRESS_SN = "api/goods/leasecode";
    public static final String AUTH_DESC = "api/index/crmsg";
    public static final String HOME_LIST = "api/goods/homelist";
    public static final String FORUM_RELEASE_CATEGORY = "api/Article/articlecategory";
    public static final String REPORT = "api/index/report";
    public static final String KEY_WORDS = "api/index/recomend_keyword";
    public static final String VERSION = "api/index/version";
    public static final String ALIPAY = "api/payment/alipay_good";
    public static final String WECHAT = "api/pay/wpp";
    public static final String HELP_LIST = "api/Article/helpList";
    public static final String USER_PROTOCOL = "api/index/disclaimer";
    /**
     * One AsyncHttpClient instance carries every request sent from this class, so its settings
     * (timeouts, headers, cookies) apply to all of them. It is created at class initialization and
     * nothing in this class reassigns it.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Returns the shared instance itself, not a new client, so a header or timeout a caller sets
     * on it affects every later request made through these wrappers.
     */
    public static AsyncHttpClient getClient() {
        return client;
    }

    /**
     * 登录
     *
     * @param params
     * @param handler
     */
    public static void login(RequestParams params, AsyncHttpResponseHandler handler) {
        // Like every wrapper here, this returns as soon as the client has taken the request; the
        // login result, whether success or failure, arrives later and only through handler. params
        // is passed on unchanged and unchecked, so missing fields are reported only by the
        // server's response.
        post(LOGIN, params, handler);
    }

    /**
     * 第三方登录
     *
     * @param params
     * @param handler
     */
    public static void thirdLogin(RequestParams params, AsyncHttpResponseHandler handler) {
        // Posts to its own path, separate from LOGIN. Nothing here stores a session or token from
        // either response, so anything the handler needs to keep must be saved by the handler
        // itself.
        post(THIRD_LOGIN, params, handler);
    }

    /**
     * 验证码
     *
     * @param params
     * @param handler
     */
    public static void sendSMS(RequestParams params, AsyncHttpResponseHandler handler) {
        // Sending a code and checking it (checkSMSCode) are two independent requests. This class
        // keeps nothing from the first, so the second depends only on the params the caller passes
        // to it.
        post(SEND_SMS, params, handler);
    }

    /**
     * Works with whatever params it is given, regardless of whether sendSMS was called first.
     */
    public static void checkSMSCode(RequestParams params, AsyncHttpResponseHandler handler) {
        post(CHECK_SMS_CODE, params, handler);
    }

    /**
     * 注册
     *
     * @param params
     * @param handler
     */
    public static void register(RequestParams params, AsyncHttpResponseHandler handler) {
        // Registration is a single POST; whether an SMS check has to come before it is decided by
        // the server, not by this class.
        post(REGISTER, params, handler);
    }

    /**
     * 用户信息
     *
     * @param params
     * @param handler
     */
    public static void getUserInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        // Uses POST even though it only reads data, as do all the list and detail wrappers, so any
        // lookup values belong in params rather than in the path.
        post(USER_INFO, params, handler);
    }

    /**
     * 修改用户信息
     *
     * @param params
     * @param handler
     */
    public static void updateUserInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        post(UPDATE_USER_INFO, params, handler);
    }

    /**
     * 头像
     *
     * @param params
     * @param handler
     */
    public static void uploadHead(RequestParams params, AsyncHttpResponseHandler handler) {
        // Sends to UPLOAD_IMAGE, the user image path, while uploadGoodsImage uses
        // GOODS_UPLOAD_IMAGE; when params holds a file, the client sends the request as a
        // multipart body.
        post(UPLOAD_IMAGE, params, handler);
    }

    /**
     * 地址列表
     *
     * @param params
     * @param handler
     */
    public static void getAddressList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ADDRESS_LIST, params, handler);
    }

    /**
     * 添加地址
     *
     * @param params
     * @param handler
     */
    public static void addAddress(RequestParams params, AsyncHttpResponseHandler handler) {
        // The address wrappers (list, add, delete, set default) each send one independent request,
        // and nothing is cached here, so seeing an updated list takes another getAddressList call.
        post(ADD_ADDRESS, params, handler);
    }

    /**
     * 删除地址
     *
     * @param params
     * @param handler
     */
    public static void delAddress(RequestParams params, AsyncHttpResponseHandler handler) {
        post(DEL_ADDRESS, params, handler);
    }

    /**
     * 设置默认地址
     *
     * @param params
     * @param handler
     */
    public static void setDefaultAddress(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SET_DEFAULT_ADDRESS, params, handler);
    }

    /**
     * 选择城市
     *
     * @param params
     * @param handler
     */
    public static void chooseCity(RequestParams params, AsyncHttpResponseHandler handler) {
        post(CHOOSE_CITY, params, handler);
    }

    /**
     * 类目
     *
     * @param params
     * @param handler
     */
    public static void getCategory(RequestParams params, AsyncHttpResponseHandler handler) {
        post(CATEGORY, params, handler);
    }

    /**
     * 租赁商品列表
     *
     * @param params
     * @param handler
     */
    public static void getGoodsList(RequestParams params, AsyncHttpResponseHandler handler) {
        // Any paging or filtering values for the list travel in params; the wrapper adds none of
        // its own.
        post(GOODS_LIST, params, handler);
    }

    /**
     * 租赁商品详情
     *
     * @param params
     * @param handler
     */
    public static void getGoodsDetail(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GOODS_DETAIL, params, handler);
    }

    /**
     * 帮助中心详情
     *
     * @param params
     * @param handler
     */
    public static void getHelpDetail(RequestParams params, AsyncHttpResponseHandler handler) {
        post(HELP_DETAIL, params, handler);
    }

    /**
     * 我的钱包
     *
     * @param params
     * @param handler
     */
    public static void getMyWallet(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MY_WALLET, params, handler);
    }

    /**
     * 提现
     *
     * @param params
     * @param handler
     */
    public static void getWithDrawals(RequestParams params, AsyncHttpResponseHandler handler) {
        // Posts to WITH_DRAWALS; the related WITH_DRAWALS_LIST path has no wrapper and must be
        // reached through post directly.
        post(WITH_DRAWALS, params, handler);
    }

    /**
     * 余额明细
     *
     * @param params
     * @param handler
     */
    public static void getBalanceList(RequestParams params, AsyncHttpResponseHandler handler) {
        // The method name and the constant differ: getBalanceList sends to MY_MONEY_LIST.
        post(MY_MONEY_LIST, params, handler);
    }

    /**
     * 忘记密码
     *
     * @param params
     * @param handler
     */
    public static void forgetPassword(RequestParams params, AsyncHttpResponseHandler handler) {
        post(FORGET_PASSWROD, params, handler);
    }

    /**
     * Sends the phone binding request exactly as given; any code check the server expects must
     * already be in params.
     */
    public static void bindingMobeil(RequestParams params, AsyncHttpResponseHandler handler) {
        post(BINDING_MOBILE, params, handler);
    }

    public static void identityUser(RequestParams params, AsyncHttpResponseHandler handler) {
        post(IDENTITY_USER, params, handler);
    }

    public static void articleList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ARTICLE_LIST, params, handler);
    }

    public static void articleDetail(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ARTICLE_DETAIL, params, handler);
    }

    /**
     * Posts to ARTICLE_COMMENT_LIST; forumComment further down uses the separate FORUM_COMMENT
     * path.
     */
    public static void articleCommentList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ARTICLE_COMMENT_LIST, params, handler);
    }

    public static void shareList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SHARE_LIST, params, handler);
    }

    public static void shareDetail(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SHARE_DETAIL, params, handler);
    }

    /**
     * SHARE_DETAIL_List is the comment path for the items that shareList and shareDetail return;
     * all three are separate requests that the caller sequences.
     */
    public static void shareDetailList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SHARE_DETAIL_List, params, handler);
    }

    public static void shareDetailCollect(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SHARE_DETAIL_COLLECT, params, handler);
    }

    public static void myCollect(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MY_COLLECT, params, handler);
    }

    /**
     * Posts to MY_COLLECT_CANCEL_MANY, a different path from the SHARE_DETAIL_COLLECT used by
     * shareDetailCollect.
     */
    public static void myCollectCancel(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MY_COLLECT_CANCEL_MANY, params, handler);
    }

    public static void getIndex(RequestParams params, AsyncHttpResponseHandler handler) {
        post(INDEX, params, handler);
    }

    /**
     * Posts the same params to the same ADD_SHOP_CAR path as addShopCar below, so the two methods
     * behave identically, and changing that constant changes both.
     */
    public static void setAddShopCar(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ADD_SHOP_CAR, params, handler);
    }

    public static void forumRelease(RequestParams params, AsyncHttpResponseHandler handler) {
        post(FORUM_RELEASE, params, handler);
    }

    public static void getRentFlow(RequestParams params, AsyncHttpResponseHandler handler) {
        post(RENT_FLOW, params, handler);
    }

    public static void shareRelease(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SHARE_RELEASE_SELL, params, handler);
    }

    /**
     * New and edited listings go to different paths: shareRelease and editShareRelease use the
     * sell paths, and shareReleaseRent and editShareReleaseRent use the rent paths.
     */
    public static void editShareRelease(RequestParams params, AsyncHttpResponseHandler handler) {
        post(EDIT_SHARE_RELEASE_SELL, params, handler);
    }

    public static void shareReleaseRent(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SHARE_RELEASE_RENT, params, handler);
    }

    public static void editShareReleaseRent(RequestParams params, AsyncHttpResponseHandler handler) {
        post(EDIT_SHARE_RELEASE_RENT, params, handler);
    }

    /**
     * getAuthStatus, getAuthInfo and submitAuthInfo post to three different paths that share a
     * prefix with AUTH_SUCCESS, used by authSuccess; this class imposes no order among them.
     */
    public static void getAuthStatus(RequestParams params, AsyncHttpResponseHandler handler) {
        post(AUTH_STATAUS, params, handler);
    }

    public static void getAuthInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GET_AUTH_INFO, params, handler);
    }

    public static void submitAuthInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SUBMIT_AUTH_INFO, params, handler);
    }

    public static void getPrivilegeShop(RequestParams params, AsyncHttpResponseHandler handler) {
        post(PRIVILEGE_SHOP, params, handler);
    }

    public static void getGoodsComment(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GOODS_COMMENT, params, handler);
    }

    public static void getReturnRecord(RequestParams params, AsyncHttpResponseHandler handler) {
        post(RETURN_RECORD, params, handler);
    }

    public static void getMyReleaseSecondHand(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MY_RELEASE_SECOND_HAND, params, handler);
    }

    /**
     * Orders are read through two separate requests, list and detail; the detail call relies
     * entirely on whatever identifier the caller puts in params.
     */
    public static void getOrderList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ORDER_LIST, params, handler);
    }

    public static void getOrderDetail(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ORDER_DETAIL, params, handler);
    }

    public static void addComment(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ADD_COMMENT, params, handler);
    }

    /**
     * The method name and the constant differ: upGoods sends to UP_GOODS, whose path lies under
     * the Article api rather than the goods api.
     */
    public static void upGoods(RequestParams params, AsyncHttpResponseHandler handler) {
        post(UP_GOODS, params, handler);
    }

    public static void forumComment(RequestParams params, AsyncHttpResponseHandler handler) {
        post(FORUM_COMMENT, params, handler);
    }

    public static void getShopCar(RequestParams params, AsyncHttpResponseHandler handler) {
        post(SHOP_CAR, params, handler);
    }

    public static void delShopCar(RequestParams params, AsyncHttpResponseHandler handler) {
        post(DEL_SHOP_CAR, params, handler);
    }

    /**
     * addShopCar2 and getBuyInfo2 use the _2 paths, separate from the ADD_SHOP_CAR and
     * GET_BUY_INFO paths used by addShopCar and getBuyInfo. Mixing one call from each pair sends
     * the two requests to unrelated server paths.
     */
    public static void addShopCar2(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ADD_SHOP_CAR_2, params, handler);
    }

    public static void getBuyInfo2(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GET_BUY_INFO_2, params, handler);
    }

    public static void addShopCar(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ADD_SHOP_CAR, params, handler);
    }

    public static void getRentWarming(RequestParams params, AsyncHttpResponseHandler handler) {
        post(RENT_WARM, params, handler);
    }

    public static void getBuyInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GET_BUY_INFO, params, handler);
    }

    /**
     * Posts to ADD_SHOP_CAR_3; ADD_SHOP_CAR_3_1 has no wrapper and is reached only by calling post
     * directly.
     */
    public static void addShopCar3(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ADD_SHOP_CAR_3, params, handler);
    }

    public static void getMyPostList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MY_POST_LIST, params, handler);
    }

    public static void delMyPostList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(DEL_MY_POST_LIST, params, handler);
    }

    public static void uploadGoodsImage(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GOODS_UPLOAD_IMAGE, params, handler);
    }

    public static void getMyReleaseRentList(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MY_RELEASE_RENT_LIST, params, handler);
    }

    public static void getMyReleaseRentInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GET_MY_RELEASE_RENT_INFO, params, handler);
    }

    /**
     * Confirms receipt through a single request; this method does not check the order's state
     * first.
     */
    public static void confirmGoods(RequestParams params, AsyncHttpResponseHandler handler) {
        post(CONFIRM_GOODS, params, handler);
    }

    public static void limitBuy(RequestParams params, AsyncHttpResponseHandler handler) {
        post(LIMIT_BUY_RENT, params, handler);
    }

    public static void getMsgSecondGoodsComment(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MSG_SECOND_GOODS_COMMENT, params, handler);
    }

    public static void getMsgForumComment(RequestParams params, AsyncHttpResponseHandler handler) {
        post(MSG_FORUM_COMMENT, params, handler);
    }

    /**
     * getMsg, getSystemMsg and the two comment message wrappers each post to their own path, and
     * no result is merged or cached here.
     */
    public static void getMsg(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GET_MSG, params, handler);
    }

    public static void getSystemMsg(RequestParams params, AsyncHttpResponseHandler handler) {
        post(GET_SYSTEM_MSG, params, handler);
    }

    public static void cancelOrder(RequestParams params, AsyncHttpResponseHandler handler) {
        post(CANCEL_ORDER, params, handler);
    }

    /**
     * Step 1 and step 2 post to different paths. The class keeps nothing between them, so anything
     * step 2 needs from step 1's response must be copied into its params by the caller.
     */
    public static void againBuyStep1(RequestParams params, AsyncHttpResponseHandler handler) {
        post(AGAIN_BUY_STEP_1, params, handler);
    }

    public static void againBuyStep2(RequestParams params, AsyncHttpResponseHandler handler) {
        post(AGAIN_BUY_STEP_2, params, handler);
    }

    /**
     * getReturnGoodsInfo and getReturnGoodsApply are separate requests; the apply call does not
     * depend on the info call having run.
     */
    public static void getReturnGoodsInfo(RequestParams params, AsyncHttpResponseHandler handler) {
        post(RETURN_GOODS_INFO, params, handler);
    }

    public static void getReturnGoodsApply(RequestParams params, AsyncHttpResponseHandler handler) {
        post(RETURN_GOODS_APPLY, params, handler);
    }

    public static void addGoodsComment(RequestParams params, AsyncHttpResponseHandler handler) {
        post(ADD_GOODS_COMMENT, params, handler);
    }

    /**
     * renewRent and renewRentConfirm work like the buy steps: two independent POSTs, with the
     * caller passing values from the first into the second.
     */
    public static void renewRent(RequestParams params, AsyncHttpResponseHandler handler) {
        post(RENEW_RENT, params, handler);
    }

    public static void renewRentConfirm(RequestParams params, AsyncHttpResponseHandler handler) {
        post(RENEW_RENT_CONFIRM, params, handler);
    }

    public static void cancelBuy(RequestParams params, AsyncHttpResponseHandler handler) {
        post(CANCEL_BUY, params, handler);
    }

    public static void confirmBuy(RequestParams params, AsyncHttpResponseHandler handler) {
        post(CONFIRM_BUY, params, handler);
    }

    public static void authSuccess(RequestParams params, AsyncHttpResponseHandler handler) {
        post(AUTH_SUCCESS, params, handler);
    }

    /**
     * Because params is a raw HashMap, this call resolves to the private post overload that takes
     * Map<String,String>, through an unchecked conversion. That overload wraps the map in a new
     * RequestParams before sending, and the compiler does not check the key and value types.
     */
    public static void inputExpressSn(HashMap params, AsyncHttpResponseHandler handler) {
        post(INPUT_EXPRESS_SN, params, handler);
    }

    public static void report(RequestParams params, AsyncHttpResponseHandler handler) {
        post(REPORT, params, handler);
    }

    /**
     * Get
     *
     * @param url
     * @param handler
     */
    public static void get(String url, AsyncHttpResponseHandler handler) {
        client.get(getAbsoluteUrl(url), handler);
    }

    /**
     * POST
     *
     * @param url
     * @param map
     * @param handler
     */
    private static void post(String url, Map<String, String> map, AsyncHttpResponseHandler handler) {
        // Only inputExpressSn reaches this private overload. It turns the plain map into
        // RequestParams so that both overloads end in the same client.post call.
        RequestParams requestParams = new RequestParams(map);
        client.post(getAbsoluteUrl(url), requestParams, handler);
    }

    /**
     * Every RequestParams wrapper above sends through this method. Because it is public and also
     * accepts a full URL, which getAbsoluteUrl leaves unchanged, a caller can reach a different
     * host or a path that has no wrapper.
     */
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {

        client.post(getAbsoluteUrl(url), params, handler);
    }

    private static String getAbsoluteUrl(String url) {
        // The prefix test is case-sensitive and looks only at the start of the string, so a url
        // written with an uppercase scheme is treated as relative and gets HOST_ADDRESS prepended.
        // A null url throws NullPointerException here, before anything is sent.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // Plain concatenation, with no slash handling: with HOST_ADDRESS ending in a slash,
            // "api/user/login" joins cleanly, but a path written as "/api/user/login" would
            // produce a double slash.
            url = HOST_ADDRESS + url;
        }
        // Only the local parameter was reassigned, so the caller's string is unchanged.
        return url;
    }
}
