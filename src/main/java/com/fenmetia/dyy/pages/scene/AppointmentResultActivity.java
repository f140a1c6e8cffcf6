/*
 * Shows the booked scene name and time after a successful booking. The caller passes both as
 * extras and starts this screen with request code 1001. The back, continue and check buttons
 * decide what happens next.
 */
package com.fenmetia.dyy.pages.scene;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.pages.user.appointment.AppointmentListActivity;

public class AppointmentResultActivity extends BaseMvpActivity {

    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_time)
    TextView tvTime;
    public static final String KEY_INTENT_NAME = "KEY_INTENT_NAME";
    public static final String KEY_INTENT_TIME = "KEY_INTENT_TIME";

    /**
     * Request code 1001 is the one the booking activity's onActivityResult checks.
     */
    public static void start(Activity activity, String name, String time) {
        Intent starter = new Intent(activity, AppointmentResultActivity.class);
        starter.putExtra(KEY_INTENT_NAME, name);
        starter.putExtra(KEY_INTENT_TIME, time);
        activity.startActivityForResult(starter,1001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_result;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        String name = intent.getStringExtra(KEY_INTENT_NAME);
        String time = intent.getStringExtra(KEY_INTENT_TIME);
        tvScene.setText(name);
        tvTime.setText(time);
    }

    @OnClick(R.id.rl_back)
    public void onFinishClicked() {
        // Back reports RESULT_OK, but the booking activity does not look at the result code.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.tv_continue)
    public void onContinueClicked() {
        // Finishing without setResult returns RESULT_CANCELED, and the booking screen still closes
        // in response.
        finish();
    }

    @OnClick(R.id.tv_check)
    public void onCheckClicked() {
        // Reuses the base class's mIntent, retargeted at the appointment list.
        mIntent.setClass(mContext, AppointmentListActivity.class);
        startUI(mIntent);
    }

    @Override
    protected void addPresenters() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
