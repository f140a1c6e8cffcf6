/*
 * Shows the signed-in user's profile tab and routes its menu taps to other screens. The presenter
 * is created in addPresenters and asked for user info in three cases: in initView, after a login
 * event of type 0, and after any user-info update event. It answers through onUserInfo, which
 * fills the name and avatar, or through onError. Menu clicks reuse the shared mIntent, set its
 * target class and sometimes add an entry-point extra. EventBus registration lasts from onCreate
 * to onDestroy.
 */
package com.fenmetia.dyy.pages.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpFragment;
import com.fenmetia.dyy.bean.UserBaseInfoBean;
import com.fenmetia.dyy.dao.User;
import com.fenmetia.dyy.event.LoginEvent;
import com.fenmetia.dyy.event.UserInfoUpdateEvent;
import com.fenmetia.dyy.mvp.user.userInfo.UserInfoContract;
import com.fenmetia.dyy.mvp.user.userInfo.UserInfoPresenter;
import com.fenmetia.dyy.pages.card.CardActivity;
import com.fenmetia.dyy.pages.user.address.AddressListActivity;
import com.fenmetia.dyy.pages.user.appointment.AppointmentListActivity;
import com.fenmetia.dyy.pages.user.edit.EditActivity;
import com.fenmetia.dyy.pages.user.paper.PaperListActivity;
import com.fenmetia.dyy.pages.user.setting.SettingActivity;
import com.fenmetia.dyy.pages.user.traveller.TravellerListActivity;
import com.fenmetia.dyy.pages.web.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMeFragment extends BaseMvpFragment implements UserInfoContract.View{

	@BindView(R.id.tv_name)
	TextView mTvName;
	@BindView(R.id.image)
	ImageView mImageView;

	private boolean isFirst = true;

	/**
	 * Assigned only in addPresenters, so initView and the event handlers depend on that having run
	 * first.
	 */
	private UserInfoPresenter mPresenter;

	@Override
	protected void addPresenters() {
		mPresenter=new UserInfoPresenter();
		addToPresenters(mPresenter);
	}

    @Override
    protected void initView(View view) {
		// Without a current user no request is made, and the name and avatar keep their layout
		// defaults.
		if(DuuApplication.getInstance().getCurrentUser()!=null){
            mPresenter.requestUserInfo();
        }
    }

	@Override
	public void onUserInfo(String url, UserBaseInfoBean.UserInfoBean.UserDataBean bean) {
		String name = bean.getNickName();
		// nicknames prefixed with "00" have that prefix stripped for display
		if(name.startsWith("00")){
			// Exactly two characters are dropped, so "0012" is shown as "12".
			name = name.substring(2);
		}
		mTvName.setText(name);

		Glide.with(mContext)
				.load(url + bean.getHeadImgUrl())
				.transform(new CenterCrop(), new CircleCrop())
				.error(R.mipmap.me_head)
				.into(mImageView);
	}

	@Override
	public void onUserSave() {

	}

	@Override
	public void onError(Throwable e) {
		showErrorWithCheck(e.getMessage());
	}

    @Override
    protected int getLayoutId() {
		return R.layout.fragment_main_me;
	}

	@OnClick(R.id.rl_edit)
	void clickEdit(){
		mIntent.setClass(mContext, EditActivity.class);
		startUI(mIntent);
	}

	@OnClick(R.id.ll_card)
	void clickCard(){
		mIntent.setClass(mContext, CardActivity.class);
		startUI(mIntent);
	}

	@OnClick(R.id.ll_coupon)
	void clickCoupon(){
		// The coupon page needs the user's code in its query, so the tap does nothing when nobody
		// is signed in.
		User user = DuuApplication.getInstance().getCurrentUser();
		if(user!=null){
			WebActivity.start(mContext,"优惠券",
					"https://mall.example/mall/toProc?"+"serviceId=busi.toUserCouponView&userCode="+user.getUserCode()+"&type=lyk",
					false);
		}
	}

	@OnClick(R.id.ll_traveller)
	void clickTraveller(){
		mIntent.setClass(mContext, TravellerListActivity.class);
		// The Key_Intent extra tells the list screen it was opened from this tab. The address and
		// bill lists use their own constants under the same key.
		mIntent.putExtra("Key_Intent",TravellerListActivity.Intent_From_Me);
		startUI(mIntent);
	}

	@OnClick(R.id.ll_address)
	void clickAddress(){
		mIntent.setClass(mContext, AddressListActivity.class);
		mIntent.putExtra("Key_Intent",AddressListActivity.Intent_From_Me);
		startUI(mIntent);
	}

	@OnClick(R.id.ll_bill)
	void clickPaper(){
		mIntent.setClass(mContext, PaperListActivity.class);
		mIntent.putExtra("Key_Intent",PaperListActivity.Intent_From_Me);
		startUI(mIntent);
	}

	@OnClick(R.id.ll_set)
	void clickSet(){
		mIntent.setClass(mContext, SettingActivity.class);
		startUI(mIntent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(LoginEvent event){
		// Only type 0 triggers a reload; other login event types are ignored here.
		if(event.getType()== 0) {
			mPresenter.requestUserInfo();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UserInfoUpdateEvent event){
		Log.e("TAG", "onEvent: ");
		mPresenter.requestUserInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering here and unregistering in onDestroy keeps the subscriber attached for the
		// fragment's whole life, including while its view is gone.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@OnClick(R.id.ll_appointment)
	public void onAppointmentClicked() {
    	mIntent.setClass(mContext, AppointmentListActivity.class);
    	startUI(mIntent);
	}
}
