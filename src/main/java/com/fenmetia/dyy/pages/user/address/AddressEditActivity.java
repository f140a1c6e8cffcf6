/*
 * Runs a form that adds a new delivery address or edits an existing one, chosen by the Key_Intent
 * extra. initView prefills the form in edit mode and starts parsing province.json on an io thread
 * into three index-aligned lists. Only after that parsing finishes does a tap on the area field
 * open a three-level picker, which writes "province city area" into mTvArea. clickAdd checks the
 * fields, splits the area text and asks AddressPresenter to insert or update. The presenter's
 * success callbacks show a toast, post an AddressEvent and close the screen, while its errors go
 * to showErrorWithCheck.
 */
package com.fenmetia.dyy.pages.user.address;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.fenmetia.dyy.R;
import com.fenmetia.dyy.base.BaseMvpActivity;
import com.fenmetia.dyy.bean.JsonBean;
import com.fenmetia.dyy.bean.UserAddressBean;
import com.fenmetia.dyy.event.AddressEvent;
import com.fenmetia.dyy.mvp.user.address.AddressContract;
import com.fenmetia.dyy.mvp.user.address.AddressPresenter;
import com.fenmetia.dyy.util.AssetsJsonDataUtil;
import com.fenmetia.dyy.util.KeyboardUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class AddressEditActivity extends BaseMvpActivity implements AddressContract.View {

    /**
     * These are the values of the Key_Intent extra. Intent_Insert is also the default when the
     * extra is absent.
     */
    public static final int Intent_Insert = 0;
    public static final int Intent_Edit = 1;

    public static final String Key_Intent = "Key_Intent";
    /**
     * Key of the UserAddressBean parcelable, which is read only in edit mode.
     */
    public static final String Key_Address = "Key_Address";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_mobile)
    EditText mEditMobile;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.edit_address)
    EditText mEditAddress;

    /**
     * Set in initView; it decides whether clickAdd updates or inserts.
     */
    boolean isEdit = false;

    private AddressPresenter mPresenter;

    /**
     * In edit mode the parcelled bean is changed in place and sent back, so its other fields are
     * kept. In insert mode a fresh bean replaces it on every valid save.
     */
    private UserAddressBean addressBean;

    @Override
    protected void addPresenters() {
        mPresenter = new AddressPresenter();
        addToPresenters(mPresenter);
    }

    @Override
    protected void initView() {
        // A value other than 0 or 1 matches no case. The title then stays as the layout sets it
        // and isEdit stays false, so saves take the insert path.
        switch (getIntent().getIntExtra(Key_Intent, Intent_Insert)) {
            case Intent_Edit:
                //编辑地址
                isEdit = true;
                mTvTitle.setText("编辑地址");
                addressBean = getIntent().getParcelableExtra(Key_Address);
                if (addressBean != null) {
                    mEditName.setText(addressBean.getReceiverName());
                    mEditAddress.setText(addressBean.getDeliveryAddress());
                    mEditMobile.setText(addressBean.getReceiverPhone());
                    // The parts are joined with single spaces, the same separator clickAdd splits
                    // on, so an unchanged prefill such as "P C A" splits back into three parts.
                    mTvArea.setText(addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getArea());
                }
                break;
            case Intent_Insert:
                //新增地址
                isEdit = false;
                mTvTitle.setText("新增地址");
                break;
        }
        // Parsing starts in both modes, and the picker stays unavailable until it completes.
        initPicker();
    }

    @OnClick(R.id.rl_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_add)
    void clickAdd() {
        String area = mTvArea.getText().toString();
        String name = mEditName.getText().toString();
        String address = mEditAddress.getText().toString();
        String mobile = mEditMobile.getText().toString();

        // The checks run in this order and stop at the first failure, so only one toast appears.
        // TextUtils.isEmpty treats only null or "" as empty, so a field holding only spaces
        // passes.
        if (TextUtils.isEmpty(area)) {
            showToast("地址不可为空");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不可为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            showToast("地址不可为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            showToast("手机号不可为空");
            return;
        }

        if (isEdit) {
            // Saves only when the area splits into exactly three parts. "A B C" and "A B " work, the
            // last level of a city without areas staying empty, but a name with a space inside gives
            // another count. In that case nothing is sent and no toast appears.
            String[] areas = area.split(" ", -1);
            if (areas.length == 3) {
                addressBean.setProvince(areas[0]);
                addressBean.setCity(areas[1]);
                addressBean.setArea(areas[2]);
                addressBean.setReceiverName(name);
                addressBean.setReceiverPhone(mobile);
                addressBean.setDeliveryAddress(address);
                mPresenter.updateAddress(addressBean);
            }
        } else {
            String[] areas = area.split(" ", -1);
            if (areas.length == 3) {
                addressBean = new UserAddressBean();
                addressBean.setProvince(areas[0]);
                addressBean.setCity(areas[1]);
                addressBean.setArea(areas[2]);
                addressBean.setReceiverName(name);
                addressBean.setReceiverPhone(mobile);
                addressBean.setDeliveryAddress(address);
                mPresenter.insertAddress(addressBean);
            }
        }
    }

    /**
     * 选择地址
     */
    @OnClick(R.id.tv_area)
    void clickAddress() {
        KeyboardUtil.getInstance().hideKeyborad(mEditMobile);
        // A tap before parsing has finished does nothing and shows no message; the user has to tap
        // again later.
        if (isCityParse) {
            showPicker();
        }
    }

    @Override
    public void onAddressSelect(List<UserAddressBean> userAddressBeans) {
        //不作操作
    }

    @Override
    public void onAddressInsert() {
        showToast("新增成功");
        // Insert and update both post Type_Update, so listeners handle either result the same way.
        EventBus.getDefault().post(new AddressEvent(AddressEvent.Type_Update));
        finish();
    }

    @Override
    public void onAddressUpdate() {
        showToast("更新成功");
        EventBus.getDefault().post(new AddressEvent(AddressEvent.Type_Update));
        finish();
    }

    @Override
    public void onAddressDelete() {
        //不作操作
    }

    @Override
    public void onError(Throwable t) {
        showErrorWithCheck(t.getMessage());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_address_edit;
    }

    //地区选择器

    private boolean isCityParse = false;

    /**
     * options1Items holds the provinces. options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the areas of its city c. The picker relies on this
     * index alignment.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 解析数据
     */
    private void initPicker() {
        // The flag is cleared before the work starts and set only on the main thread after
        // initJsonData returns, so clickAddress cannot open the picker over half-filled lists.
        isCityParse = false;
        // fromCallable runs initJsonData on the io scheduler, and the subscriber ignores the
        // emitted value.
        Flowable.fromCallable(() -> {
            initJsonData();
            return "Done";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> isCityParse = true);
    }

    private void showPicker() {
        // The callback gets the selected index at each level and joins the three names with single
        // spaces. A level with no data becomes an empty string, so the text always keeps both
        // separators.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddressEditActivity.this,
                (options1, options2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    String tx = (options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "")
                            + " " + (
                            options2Items.size() > 0
                                    && options2Items.get(options1).size() > 0 ?
                                    options2Items.get(options1).get(options2) : "")
                            + " " + (options2Items.size() > 0
                            && options3Items.get(options1).size() > 0
                            && options3Items.get(options1).get(options2).size() > 0 ?
                            options3Items.get(options1).get(options2).get(options3) : "");
                    mTvArea.setText(tx);
                })
                .setTitleText("城市选择")
                .setTitleColor(ContextCompat.getColor(mContext, R.color.paperSelect))
                .setDividerColor(ContextCompat.getColor(mContext, R.color.paperSelect))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.paperSelect))
                .setContentTextSize(18)
                .build();

        // The selections come back as indexes into these three lists.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() { //解析数据
        //  获取assets目录下的json文件数据
        String JsonData = new AssetsJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson转成实体
        // options1Items is replaced outright, while options2Items and options3Items are appended
        // to, so each province adds exactly one entry to both.
        options1Items = jsonBean; //获取解析的类
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // Each city adds its name to the second level and a copy of its area list to the
            // third, so both sit at the same index c.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();//添加城市
                cityList.add(cityName);
                //该城市的所有地区列表
                ArrayList<String> city_AreaList = new ArrayList<>(jsonBean.get(i).getCityList().get(c).getArea());
                //添加该省所有地区数据
                province_AreaList.add(city_AreaList);
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            //添加地区数据
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Parses each array element on its own with Gson. Any exception ends the loop and is caught,
     * for example a non-array input or a non-object element for which optJSONObject gives null.
     * The result then holds the entries parsed up to that point, and it is empty when the input is
     * not a JSON array.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

}
