/*
 * Turns a JSON reply into a typed result. The body is first read as a NormalBean to check its
 * status, then on success parsed again into the type from getTClass(). The result or an error bean
 * is posted through the application handler to onSuccess or onFailure, and each posted step checks
 * isFinishing() again. A static flag on ExpressStatusQueryActivity, captured once per handler,
 * picks BaseBean1 over BaseBean as the parse target.
 */
package cn.obnovik.rent.http.httphandler;

import cn.obnovik.rent.MyApplication;
import cn.obnovik.rent.activity.BaseActivity;
import cn.obnovik.rent.activity.ExpressStatusQueryActivity;
import cn.obnovik.rent.fragment.BaseFragment;
import cn.obnovik.rent.http.bean.BaseBean;
import cn.obnovik.rent.http.bean.BaseBean1;
import cn.obnovik.rent.http.bean.NormalBean;
import cn.obnovik.rent.http.parsebean.ParseErrorBean;
import cn.obnovik.rent.utils.ThreadManagerN;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;
import org.json.JSONObject;

public class JsonHttpResponseHandler<T> extends BaseHttpResponseHandler<T> {
    /**
     * Holds the parsed reply between the worker task that fills it and the posted runnable that
     * delivers it; parsedSpeBean does the same when isSpe is set.
     */
    private BaseBean parsedBean;
    private BaseBean1 parsedSpeBean;
    /**
     * ExpressStatusQueryActivity.isSpe, taken for this request alone and cleared at once, so no
     * later reply is parsed as BaseBean1, whatever becomes of this one.
     */
    private final boolean isSpe = ExpressStatusQueryActivity.isSpe;

    {
        // Field initializers and this block run in textual order, so isSpe above has already
        // copied the flag; if this block came before the field, isSpe would always be false.
        ExpressStatusQueryActivity.isSpe = false;
    }

    public JsonHttpResponseHandler(BaseActivity activity, boolean isShowDialog, boolean isShowError) {
        super(activity, isShowDialog, isShowError);
    }

    public JsonHttpResponseHandler(BaseFragment fragment, boolean isShowDialog, boolean isShowError) {
        super(fragment, isShowDialog, isShowError);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // A null response, or an owner that is finishing when it arrives or when the parsed reply
        // is delivered, gets no callback at all.
        if (response != null && !isFinishing()) {
            ThreadManagerN.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final NormalBean bean = JSON.parseObject(response.toString(), NormalBean.class);
                        // A status of 1 or 200 counts as success; a status of 0, for example, goes
                        // to the error branch below.
                        if (bean.getStatus() == 1 || bean.getStatus() == 200) {
                            // When the caller asked for NormalBean itself, the first parse is
                            // delivered as it is and the body is not parsed a second time.
                            if (getTClass() == NormalBean.class) {

                                MyApplication.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The owner may have closed while parsing ran, so the
                                        // check is repeated at delivery time.
                                        if (isFinishing()) {
                                            return;
                                        }
                                        onSuccess((T) bean, response.toString());
                                    }
                                });
                            } else {
                                // The isSpe flag picks BaseBean1 instead of BaseBean for
                                // this response.
                                if (isSpe) {
                                    parsedSpeBean = (BaseBean1) JSON.parseObject(response.toString(), getTClass());
                                } else {
                                    parsedBean = (BaseBean) JSON.parseObject(response.toString(), getTClass());
                                }

                                MyApplication.getInstance().getHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isFinishing()) {
                                            return;
                                        }
                                        if (isSpe) {
                                            onSuccess((T) parsedSpeBean, response.toString());
                                        } else {
                                            onSuccess((T) parsedBean, response.toString());
                                        }
                                    }
                                });

                            }
                        } else if (bean.getStatus() != 1) {
                            // Any status other than 1 or 200 ends up here, and the body is parsed
                            // again as a ParseErrorBean for onFailure.
                            final ParseErrorBean ebean = JSON.parseObject(response.toString(), ParseErrorBean.class);
                            MyApplication.getInstance().getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    onFailure(ebean);
                                }
                            });

                        }
                    } catch (Exception e) {
                        // A parse error, or a BaseBean or BaseBean1 cast that does not match the
                        // target type, ends up here. onFailure then gets a new ParseErrorBean that
                        // carries only a fixed retry message.
                        MyApplication.getInstance().getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (isFinishing()) {
                                    return;
                                }
                                ParseErrorBean ebean = new ParseErrorBean();
                                ebean.setMsg("请求异常,请稍候再试！");
                                onFailure(ebean);
                            }
                        });

                    }
                }
            });
        }
    }
}
