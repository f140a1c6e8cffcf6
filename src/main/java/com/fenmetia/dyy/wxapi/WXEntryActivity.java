/*
 * Receives WeChat SDK replies to login and share requests and turns them into an event or a toast.
 * initView creates the API with the app id and passes it the launching intent, and a later intent
 * to the running activity goes through the same handler. onResp posts a login code as a WxEvent on
 * EventBus, shows a message for other outcomes and closes the activity in every case.
 */
package com.fenmetia.dyy.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.constant.Constants;
import com.fenmetia.dyy.event.WxEvent;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Compared with the reply's getType() to tell a login reply from a share reply.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wx;
    }

    @Override
    protected void initView() {
        api = WXAPIFactory.createWXAPI(mContext, Constants.Tencent_AppId, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent matches what is handled; api must already have
        // been set in initView.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        SendAuth.Resp response = (SendAuth.Resp) baseResp;
                        // 获取登录凭证
                        String code = response.code;
                        //发送登录成功的事件
                        WxEvent event = new WxEvent();
                        // Type 0 marks the event as a login result carrying the code, and result
                        // stays empty so no toast appears.
                        event.setType(0);
                        event.setCode(code);
                        EventBus.getDefault().post(event);
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        //分享回调
                        result = "分享成功";
                        break;
                    default:
                        result = "未知";
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "微信操作取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "微信操作拒绝";
                break;
            default:
                // Every error code other than cancel and denial gets this same message.
                result = "暂不支持微信分享";
                break;
        }

        // An empty result, as after a successful login, skips the toast, and finish runs for every
        // reply.
        if (!TextUtils.isEmpty(result)) showToast(result);
        finish();
    }


}
