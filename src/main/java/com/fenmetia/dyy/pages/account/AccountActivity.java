/*
 * Runs a multi-step account flow in one activity, stacking one fragment per step in rl_content.
 * The flows are forgotten password, reset, rebinding, and binding a phone number to an open id.
 * initView picks the first step from the int extra under KEY_ACCOUNT. Each later step arrives as
 * an AccountEvent on EventBus, and onAccountEvent turns it into the next fragment, passing the
 * mobile, sign or open id in its arguments. Events are handled only between onStart and onStop,
 * and Back pops one step at a time until the activity finishes.
 */
package com.fenmetia.dyy.pages.account;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseActivity;
import com.fenmetia.dyy.event.AccountEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountActivity extends BaseActivity {

  /**
   * Intent extra key holding one of the INTENT_* values; a missing extra falls back to
   * INTENT_REBIND.
   */
  public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
  public static final int INTENT_FORGET = 0;
  public static final int INTENT_BIND = 1;
  public static final int INTENT_RESET = 2;
  public static final int INTENT_REBIND = 3;

  /**
   * Intent extra carrying the open id for the bind flow; initView copies it into the fragment
   * arguments under Key_OpenId.
   */
  public static final String Key_Intent_OpenId = "Key_Intent_OpenId";

  /**
   * Argument keys shared with the step fragments, which read them back in their own initView.
   */
  public static final String Key_Mobile = "Key_Mobile";
  public static final String Key_Sign = "Key_Sign";
  public static final String Key_OpenId = "Key_OpenId";

  @Override
  public void initView() {
    // The first step is added without a back-stack entry, so while it shows the stack is empty and
    // Back finishes the activity. A value outside 0..3 matches no case and leaves the container
    // empty.
    int type = getIntent().getIntExtra(KEY_ACCOUNT, INTENT_REBIND);
    switch (type) {
      case INTENT_FORGET:
        AccountForgetMobileFragment accountForgetMobileFragment = new AccountForgetMobileFragment();
        accountForgetMobileFragment.setArguments(new Bundle());
        addFragment(accountForgetMobileFragment, "AccountForgetMobileFragment", false);
        break;
      case INTENT_RESET:
        AccountResetSignFragment accountResetSignFragment = new AccountResetSignFragment();
        accountResetSignFragment.setArguments(new Bundle());
        addFragment(accountResetSignFragment, "AccountRebindMobileFragment", false);
        break;

      case INTENT_REBIND:
        AccountRebindMobileFragment accountRebindMobileFragment = new AccountRebindMobileFragment();
        accountRebindMobileFragment.setArguments(new Bundle());
        addFragment(accountRebindMobileFragment, "AccountRebindMobileFragment", false);
        break;
      case INTENT_BIND:
        AccountBindMobileFragment accountBindMobileFragment = new AccountBindMobileFragment();
        Bundle bundle = new Bundle();
        // Only this first step takes data from the intent; it is null if the caller supplied no
        // open id.
        bundle.putString(Key_OpenId, getIntent().getStringExtra(Key_Intent_OpenId));
        accountBindMobileFragment.setArguments(bundle);
        addFragment(accountBindMobileFragment, "AccountForgetMobileFragment", false);
        break;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAccountEvent(AccountEvent event){
    switch (event.getType()){
      // Type 0 ends the flow from any step, including fragments still underneath on the back
      // stack.
      case 0:
        finish();
        break;
      case 1:
        AccountRebindSignFragment rebindSignFragment = new  AccountRebindSignFragment();
        Bundle rebindBundle = new Bundle();
        rebindBundle.putString(Key_Mobile,event.getMobile());
        rebindSignFragment.setArguments(rebindBundle);
        addFragment(rebindSignFragment,"AccountRebindSignFragment",true);
        break;
      case 2:
        AccountResetConfirmFragment resetConfirmFragment = new AccountResetConfirmFragment();
        Bundle resetBundle = new Bundle();
        resetBundle.putString(Key_Sign,event.getSign());
        resetConfirmFragment.setArguments(resetBundle);
        addFragment(resetConfirmFragment,AccountForgetConfirmFragment.tag,true);
        break;
      case 3:
        AccountForgetSignFragment accountForgetSignFragment = new AccountForgetSignFragment();
        Bundle forgetSignBundle = new Bundle();
        forgetSignBundle.putString(Key_Mobile,event.getMobile());
        accountForgetSignFragment.setArguments(forgetSignBundle);
        addFragment(accountForgetSignFragment,"AccountResetSignFragment",true);
        break;
      case 4:
        // Type 4 carries both the mobile and the verified sign, which the confirm step sends along
        // with the new password.
        AccountForgetConfirmFragment forgetConfirmFragment = new AccountForgetConfirmFragment();
        Bundle forgetConfirmBundle = new Bundle();
        forgetConfirmBundle.putString(Key_Mobile,event.getMobile());
        forgetConfirmBundle.putString(Key_Sign,event.getSign());
        forgetConfirmFragment.setArguments(forgetConfirmBundle);
        addFragment(forgetConfirmFragment,AccountForgetConfirmFragment.tag,true);
        break;
      case 5:
        AccountBindSignFragment accountBindSignFragment = new AccountBindSignFragment();
        Bundle bindSignBundle = new Bundle();
        bindSignBundle.putString(Key_Mobile,event.getMobile());
        bindSignBundle.putString(Key_OpenId,event.getOpenId());
        accountBindSignFragment.setArguments(bindSignBundle);
        addFragment(accountBindSignFragment,"AccountForgetSignFragment",true);
        break;
    }
  }

  /**
   * Adds rather than replaces, so earlier steps stay underneath. With addToBackStack the entry is
   * named fragmentTag, so Back removes exactly this step. commitAllowingStateLoss lets a step
   * commit after state is saved, but the step can be lost if the activity is restored.
   */
  private void addFragment(Fragment fragment,String fragmentTag, boolean addToBackStack){
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    if (addToBackStack){
      // The four animations are enter, exit, pop-enter and pop-exit; only pushed steps animate,
      // and the root step appears without animation.
      fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right,R.anim.slide_in_from_right,R.anim.slide_in_from_right,R.anim.slide_out_from_right);
      fragmentTransaction.add(R.id.rl_content,fragment).addToBackStack(fragmentTag).commitAllowingStateLoss();
    }else{
      fragmentTransaction.add(R.id.rl_content,fragment).commitAllowingStateLoss();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_account;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registration is paired with the unregister in onStop; EventBus rejects registering the same
    // subscriber twice, so the pairs must stay balanced.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    super.onStop();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onBackPressed() {
    // With no pushed steps left only the root fragment remains, so leaving means finishing; the
    // step fragments' back buttons follow the same rule.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      finish();
    }else {
      getSupportFragmentManager().popBackStack();
    }
  }
}
