/*
 * Runs the booking screen for one holder's entitlement. The launcher passes the holder and product
 * details as intent extras, which are shown as labels. A month calendar lets the user pick a day
 * after today, and the header tracks the visible month. Submitting asks for confirmation in a
 * dialog, then sends the request through the presenter. On success it opens the result screen;
 * when that returns, this screen finishes with RESULT_OK and the detail code.
 */
package com.fenmetia.dyy.pages.scene;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.application.DuuApplication;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.mvp.appointment.AppointmentContract;
import com.fenmetia.dyy.mvp.appointment.AppointmentPresenter;
import com.fenmetia.dyy.net.req.AppointmentReq;
import com.fenmetia.dyy.view.AppointmentDialog;
import com.fenmetia.dyy.view.CustomDayView;

import java.util.ArrayList;

public class AppointmentActivity extends BaseMvpActivity implements AppointmentContract.View {

    /**
     * Created in addPresenters and used only when the confirm dialog is clicked.
     */
    private AppointmentPresenter appointmentPresenter;
    /**
     * Built by initListener, which must run before the calendar adapter is constructed, because
     * the adapter receives this field's value at construction.
     */
    private OnSelectDateListener onSelectDateListener;
    @BindView(R.id.tv_scene)
    TextView tvScene;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.calendar_view)
    MonthPager monthPager;
    @BindView(R.id.iv_pre_year)
    ImageView ivPreYear;
    @BindView(R.id.iv_next_year)
    ImageView ivNextYear;
    @BindView(R.id.iv_next_month)
    ImageView ivNextMonth;
    @BindView(R.id.iv_pre_month)
    ImageView ivPreMonth;
    @BindView(R.id.tv_tourist_name)
    TextView tvTouristName;
    @BindView(R.id.tv_cert_type)
    TextView tvCertType;
    @BindView(R.id.tv_cert_num)
    TextView tvCertNum;

    /**
     * Reloaded from the adapter on every page change and year jump, so it always holds the
     * adapter's current pager list.
     */
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();

    /**
     * Request code used by startForResult; the calling fragment gets RESULT_OK and the detail code
     * back under it.
     */
    public static final int REQUEST_APPOINTMENT = 1002;

    private String rightCode;
    private String holderName;
    private String holderIcno;
    private String productNo;
    private String rightDtlCode;
    private String idType;
    private String sceneName;
    /**
     * Date whose year and month the header shows; it follows page changes and tapped dates.
     */
    private CalendarDate currentDate;
    /**
     * Stays null until a day after today is tapped, and is cleared again by any later tap on today
     * or an earlier day; submitting needs it non-null.
     */
    private CalendarDate selectedDate;
    private CalendarViewAdapter calendarViewAdapter;
    /**
     * Formatted by onSubmitClicked and read later by onSuccess, so the result screen shows the
     * date of the last confirmed submit.
     */
    private String time;
    /**
     * Only these two keys are public constants; the other extra keys are literals that must match
     * exactly between the launchers and initView.
     */
    public static final String Key_Intent_Right_Dtlcode = "Key_Intent_Right_Dtlcode";
    public static final String Key_Intent_Scene_Name = "Key_Intent_Scene_Name";

    /**
     * Plain launch, so the result set in onActivityResult reaches no caller.
     */
    public static void start(Context context, String rightCode, String holderName, String holderIcno,String rightDtlCode, String productNo, String idType,String sceneName) {
        Intent starter = new Intent(context, AppointmentActivity.class);
        starter.putExtra("Key_Intent_Right_Code", rightCode);
        starter.putExtra("Key_Intent_Holder_Name", holderName);
        starter.putExtra("Key_Intent_Holder_Icno", holderIcno);
        starter.putExtra(Key_Intent_Right_Dtlcode, rightDtlCode);
        starter.putExtra("Key_Intent_Product_No", productNo);
        starter.putExtra("Key_Intent_Card_Type", idType);
        starter.putExtra(Key_Intent_Scene_Name, sceneName);
        context.startActivity(starter);
    }

    /**
     * Same extras as start, but launched from the fragment so that it receives the
     * REQUEST_APPOINTMENT result.
     */
    public static void startForResult(Fragment fragment, String rightCode, String holderName, String holderIcno, String rightDtlCode,String productNo, String idType,String sceneName) {
        Intent starter = new Intent(fragment.getContext(), AppointmentActivity.class);
        starter.putExtra("Key_Intent_Right_Code", rightCode);
        starter.putExtra("Key_Intent_Holder_Name", holderName);
        starter.putExtra("Key_Intent_Holder_Icno", holderIcno);
        starter.putExtra(Key_Intent_Right_Dtlcode, rightDtlCode);
        starter.putExtra("Key_Intent_Product_No", productNo);
        starter.putExtra("Key_Intent_Card_Type", idType);
        starter.putExtra(Key_Intent_Scene_Name, sceneName);
        fragment.startActivityForResult(starter, REQUEST_APPOINTMENT);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        rightCode = intent.getStringExtra("Key_Intent_Right_Code");
        holderName = intent.getStringExtra("Key_Intent_Holder_Name");
        holderIcno = intent.getStringExtra("Key_Intent_Holder_Icno");
        productNo = intent.getStringExtra("Key_Intent_Product_No");
        rightDtlCode = intent.getStringExtra(Key_Intent_Right_Dtlcode);
        idType = intent.getStringExtra("Key_Intent_Card_Type");
        sceneName = intent.getStringExtra(Key_Intent_Scene_Name);

        // Each "%" in the string resource is replaced with the extra's value, so the holder name
        // and ID number extras must be present.
        tvTouristName.setText(getString(R.string.appointment_tourist_name).replace("%",holderName));
        tvCertNum.setText(getString(R.string.appointment_cert_num).replace("%",holderIcno));
        tvScene.setText(sceneName);

        String certType = "";
        // The ID type extra must be non-null, because a switch on a null String throws; any other
        // value leaves the label's placeholder empty.
        switch (idType) {
            case "idcard":
                certType = "身份证";

                break;
            case "passport":
                certType = "护照";
                break;
            case "hk":
                certType = "港澳通行证";
                break;
            case "tw":
                certType = "台胞证";
                break;
            case "other":
                certType = "其他";
                break;
        }

        tvCertType.setText(getString(R.string.appointment_cert_type).replace("%",certType));

        // The header is set to today before the calendar is built, so it is already correct before
        // any page is selected.
        initCurrentDate();
        initCalendarView();
    }

    private void initCalendarView() {
        initListener();
        // The adapter shows month pages whose day cells are drawn by CustomDayView, and it reports
        // taps through the listener built just above.
        calendarViewAdapter = new CalendarViewAdapter(mContext,
                onSelectDateListener,
                CalendarAttr.CalendayType.MONTH,
                new CustomDayView(this));

        initMonthPager();
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarViewAdapter);
        // Starts on the library's CURRENT_DAY_INDEX page.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring months: position 0 gives alpha 1, ±0.5 gives about 0.71, and
                // ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentCalendars = calendarViewAdapter.getPagers();
                // The adapter keeps a small recycled set of pagers, so the page position is taken
                // modulo their count to find the Calendar now shown; its seed date drives the
                // header.
                if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
                    CalendarDate date =
                            currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    if (date != null) {
                        setCurrentDate(date);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

        });
    }

    private void initListener() {

        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Cleared first so that a rejected tap also drops any earlier valid selection.
                selectedDate = null;
                // Both dates are packed as year*10000 + month*100 + day; for example, month 3 day
                // 7 of year Y gives Y0307, so an integer compare orders the dates correctly.
                CalendarDate now = new CalendarDate();
                // only dates after today can be booked
                if (date.getYear() * 10000 + date.getMonth() * 100 + date.getDay() <=
                        now.getYear() * 10000 + now.getMonth() * 100 + now.getDay()) {
                    return;
                }

                // Moves the header to the tapped date before the tapped date is stored as the
                // selection.
                refreshClickDate(date);
                selectedDate = date;
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    /**
     * 刷新界面
     */
    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
        setCurrentDate(date);
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
        setCurrentDate(currentDate);
    }

    /**
     * Updates only the year and month labels; the selection and the pager are untouched.
     */
    private void setCurrentDate(CalendarDate currentDate) {
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "月");
    }

    @Override
    protected void addPresenters() {
        appointmentPresenter = new AppointmentPresenter();
        addToPresenters(appointmentPresenter);
    }

    @Override
    public void onError(Throwable throwable) {
        // Presenter failures show the throwable's message as a toast.
        showToast(throwable.getMessage());
    }

    @OnClick(R.id.rl_back)
    public void onFinishClicked() {
        finish();
    }

    @OnClick(R.id.iv_pre_year)
    public void onPreYearClicked() {
        // Steps back twelve single months, so each move stays a normal one-page change.
        for (int i = 0; i < 12; i++) {
            monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, true);
        }
        // The header is refreshed here directly, using the same modulo lookup as onPageSelected.
        int position = monthPager.getCurrentPosition();
        currentCalendars = calendarViewAdapter.getPagers();
        if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
            CalendarDate date =
                    currentCalendars.get(position % currentCalendars.size()).getSeedDate();
            currentDate = date;
            if (date != null) {
                setCurrentDate(date);
            }
        }

    }

    @OnClick(R.id.iv_next_year)
    public void onNextYearClicked() {
        // Mirror of onPreYearClicked, stepping forward twelve months.
        for (int i = 0; i < 12; i++) {
            monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, true);
        }
        int position = monthPager.getCurrentPosition();
        currentCalendars = calendarViewAdapter.getPagers();
        if (currentCalendars.get(position % currentCalendars.size()) instanceof Calendar) {
            CalendarDate date =
                    currentCalendars.get(position % currentCalendars.size()).getSeedDate();
            currentDate = date;
            if (date != null) {
                setCurrentDate(date);
            }
        }
    }

    @OnClick(R.id.iv_next_month)
    public void onNextMonthClicked() {
        // Header updates for the month buttons come from the page-change listener.
        monthPager.setCurrentItem(monthPager.getCurrentItem() + 1, true);
    }

    @OnClick(R.id.iv_pre_month)
    public void onPreMonthClicked() {
        monthPager.setCurrentItem(monthPager.getCurrentItem() - 1, true);
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClicked() {
        // The dialog is only shown once a valid future date is selected.
        if (selectedDate == null) {
            showToast("请先选择日期");
            return;
        }
        // Readable form for the dialog and the result screen, without zero padding: month 3 day 7
        // gives "Y年3月7日".
        time = selectedDate.getYear() + "年" + selectedDate.getMonth() +
                "月" + selectedDate.getDay() + "日";
        AppointmentDialog appointmentDialog = new AppointmentDialog(this, "提交预约", "", time);
        appointmentDialog.setOnClick(new AppointmentDialog.OnClick() {
            @Override
            public void click() {
                int month = selectedDate.getMonth();
                int day = selectedDate.getDay();
                // yyyyMMdd followed by a zero time of day
                String date = "";
                // Months and days below 10 get a leading zero, so month 3 day 7 becomes Y + "03" +
                // "07" + "000000", always 14 digits.
                if (month < 10) {
                    date = selectedDate.getYear() + "0" + month;
                } else {
                    date = selectedDate.getYear() + "" + month;
                }
                if (day < 10) {
                    date = date + "0" + day;
                } else {
                    date = date + day;
                }
                date = date + "000000";

                // Requires a logged-in user on the application instance.
                String userCode = DuuApplication.getInstance().getCurrentUser().getUserCode();
                AppointmentReq appointmentReq = new AppointmentReq("right.doAppointmentDisney",
                        userCode, "LYKAPP",date,rightCode,
                        holderName, holderIcno, rightDtlCode, productNo);
                // The outcome arrives back as onSuccess or onError.
                appointmentPresenter.appointment(appointmentReq);
            }
        });
        appointmentDialog.show();
    }

    @Override
    public void onSuccess() {
        showToast("预约成功");

        // The result screen is opened with request code 1001, which onActivityResult handles.
        AppointmentResultActivity.start(this,sceneName,time);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so closing the result screen in either way finishes
        // this screen with RESULT_OK and the detail code.
        if(requestCode == 1001){
            Intent intent=new Intent();
            intent.putExtra(Key_Intent_Right_Dtlcode,rightDtlCode);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
