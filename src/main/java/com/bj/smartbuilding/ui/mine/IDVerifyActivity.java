/*
 * Lets the signed-in user claim a home in their default estate: they enter a name and an ID
 * number, pick an identity type from a dialog, then pick building, unit and room in that order
 * from pickers filled by server lookups, and submit. Each lookup posts a JSON request, and its
 * parse method refills the shared results and strings lists, then builds and shows a fresh picker
 * whose selection indexes back into results. The chosen building id and unit name gate the next
 * lookup. A successful submit either returns a result to the caller or opens the main screen,
 * depending on the fromType extra. Taps outside a focused text field also hide the soft keyboard.
 */
package com.bj.smartbuilding.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.BlockBuildingBean;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.ui.MainActivity;
import com.bj.smartbuilding.util.CheckEmailPhoneID;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class IDVerifyActivity extends BaseActivity {

    @Bind(R.id.tv_back)
    ImageView tvBack;
    @Bind(R.id.tv_center)
    TextView tvCenter;
    @Bind(R.id.tv_ID_type)
    TextView tv_ID_type;
    @Bind(R.id.tvBuilding)
    TextView tvBuilding;
    @Bind(R.id.tvUnitNumber)
    TextView tvUnitNumber;
    @Bind(R.id.tvDoorNumber)
    TextView tvDoorNumber;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etIDNumber)
    EditText etIDNumber;
    @Bind(R.id.tvBlockName)
    TextView tvBlockName;

    /**
     * Each picker is rebuilt every time its lookup succeeds, so the field always holds the one
     * built over the latest list.
     */
    private OptionsPickerView buildPicker;          // 楼号选择器
    private OptionsPickerView unitPicker;           // 单元选择器
    private OptionsPickerView doorPicker;           // 门牌号选择器
    /**
     * Holds the rows of the most recent building, unit or room lookup. All three pickers read
     * their choice from this one list by index, so it must hold the rows the visible picker was
     * built from.
     */
    private ArrayList<BlockBuildingBean.ResponseBean.ResultListBean> results;
    /**
     * The confirmed identity choice, used as the dialog's preselected item. tempPosition holds the
     * item tapped while the dialog is open and is copied here only when the user confirms.
     */
    private int position;
    private int tempPosition=0;
    /**
     * Dialog items: on confirm, index 0, 1 and 2 map to typeId 1, 2 and 3.
     */
    private String[] idType = {"我是家人", "我是业主", "我是租客"};
    /**
     * Labels shown by the current picker, rebuilt together with results so that label i belongs to
     * row i.
     */
    private List<String> strings = new ArrayList<>();
    private UserInfo userInfo;
    private int userId;// 用户id
    private int estateId;// 小区id
    /**
     * -1 means no building has been picked yet; unit and room lookups refuse to run while it
     * holds.
     */
    private int buildId = -1;// 楼号id
    private String buildingName;// 楼号
    /**
     * Set by the unit picker; it and buildId must both be set before a room lookup can start.
     */
    private String unitName; // 单元号
    private String doorName; // 门牌号
    /**
     * Stays 0 until the identity dialog is confirmed. Submit requires the identity text, which is
     * only set together with typeId, so it is set by the time a request is sent.
     */
    private int typeId; // 身份的id
    private String realName;
    private String idCode;
    private String estateName;
    /**
     * Read from the intent with a default of 0. Values 1 and 2 choose how the screen exits after a
     * successful submit; any other value just finishes it.
     */
    private int fromType;

    /**
     * 身份证信息
     *
     * @param realName
     * @param idCode
     * @param buildingName
     * @param unitNum
     * @param roomNum
     */
    private void commitMyIdMsg(String realName, String idCode, String buildingName, String unitNum, String roomNum) {
        // The wait dialog is closed by parseSimpleData when a response arrives, or by onError on
        // failure, so both ways the request can end close it.
        showWaitDialog();
        // Every field goes into one map that is serialized to JSON and posted as the single form
        // parameter $$RequestData$$. The ServiceName and TransName entries select the server
        // operation.
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "addIDInfo");// 添加业主（租客）信息
        map.put("startIndex", 1);
        map.put("pageSize", 10);
        map.put("token", "");
        // estateId and userId come from the local user row loaded in initData and buildId from the
        // building picker. The string arguments are the values the form shows at submit.
        map.put("estateId", estateId);
        map.put("unitNum", unitNum);
        map.put("userId", userId);
        map.put("userType", typeId);
        map.put("buildingName", buildingName);
        map.put("buildingId", buildId);
        map.put("roomNum", roomNum);
        map.put("realName", realName);
        map.put("idCode", idCode);
        OkHttpUtils.post()
                .url("http://api.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        // Only the wait dialog is closed; the form keeps its values, so the user
                        // can submit again.
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseSimpleData(response);
                    }
                });
    }

    /**
     * 选择楼号
     */
    private void getBuild() {
        // When the user confirms, the chosen index selects a row in results, and that row's id and
        // name become buildId and buildingName.
        buildPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                buildId = results.get(options1).getBuildingId();
                buildingName = results.get(options1).getBuildingName();
                tvBuilding.setText(buildingName);
                // A new building makes the earlier unit and room choices stale, so their displayed
                // text is cleared. Submit reads the displayed text, so it will then ask for a unit
                // and a room again.
                if (!StringUtil.isEmpty(tvUnitNumber.getText().toString().trim())) {
                    tvUnitNumber.setText("");
                }
                if (!StringUtil.isEmpty(tvDoorNumber.getText().toString().trim())) {
                    tvDoorNumber.setText("");
                }
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the picker's own buttons. Confirm must therefore call
                // returnData itself, which fires the select listener, before dismissing; cancel
                // only dismisses and keeps the earlier choice.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildPicker.returnData();
                        buildPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buildPicker.dismiss();
                    }
                });
            }
        })
                .build();
        // Must come after build, and strings must already hold the labels for the current results,
        // or the names shown and the rows indexed would disagree.
        buildPicker.setPicker(strings);
    }

    /**
     * 获取楼号
     *
     * @param estateId 用户默认小区ID
     */
    private void getBuildingData(int estateId) {
        // The response goes to parseBuildData, which shows the building picker only if rows came
        // back.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "queryBuildingNoList");
        map.put("token", "");
        // Only the estate is sent, so the reply lists every building in it.
        map.put("estateId", estateId);
        OkHttpUtils.post()
                .url("http://api.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseBuildData(response);
                    }
                });
    }

    /**
     * 选择单元号
     */
    private void getUnit() {
        // Picking a unit stores its unit name and clears the room text, because a room picked
        // under another unit no longer matches.
        unitPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                unitName = results.get(options1).getUnitNum();
                tvUnitNumber.setText(unitName);
                tvDoorNumber.setText("");
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unitPicker.returnData();
                        unitPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        unitPicker.dismiss();
                    }
                });
            }
        }).build();
        unitPicker.setPicker(strings);
    }

    /**
     * 获取单元
     *
     * @param buildingId 上一个请求获取的楼号id
     */
    private void getUnitData(int buildingId) {
        // The response goes to parseUnitData, which fills the unit picker.
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "queryUnitNoList");
        map.put("token", "");
        map.put("estateId", estateId);
        // Only onClick calls this, and only after checking buildId, so the id sent here is never
        // -1.
        map.put("buildingId", buildingId);
        OkHttpUtils.post()
                .url("http://api.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseUnitData(response);
                    }
                });
    }

    /**
     * 选择门牌号
     */
    private void getDoor() {
        // The room choice sets only doorName and the room text; submit reads the text.
        doorPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                doorName = results.get(options1).getRoomNum();
                tvDoorNumber.setText(doorName);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doorPicker.returnData();
                        doorPicker.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doorPicker.dismiss();
                    }
                });
            }
        })
                .build();
        doorPicker.setPicker(strings);
    }

    /**
     * 获取门牌号
     */
    private void getDoorData(int buildId, String unitName) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("_requestUrl", "handleTrans.frm");
        map.put("ServiceName", "CommunityService");
        map.put("TransName", "queryRoomNoList");
        map.put("token", "");
        map.put("estateId", estateId);
        map.put("buildingId", buildId);
        // Rooms are narrowed by estate, building id and unit name together.
        map.put("unitNum", unitName);
        OkHttpUtils.post()
                .url("http://api.example:80/user/handleTrans.frm")
                .tag(this)
                .addParams("$$RequestData$$", GsonUtil.map2Json(map))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseDoorData(response);
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Keyboard hiding is decided only on ACTION_DOWN, before the event is passed on, so the
        // touched view still receives the whole gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The keyboard is hidden through the focused field's window token; the field
                    // keeps its focus.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Other events go to the window's view hierarchy first and reach onTouchEvent only if no
        // view consumed them.
        return onTouchEvent(ev);
    }

    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText can cause hiding; null focus or any other focused view returns
        // false.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: left 40, top 300, width 600 and height 120 give x in (40, 640) and y in
            // (300, 420). A tap at (100, 500) returns true and hides the keyboard; a tap at (100,
            // 350) returns false. The bounds are strict, so a tap exactly on an edge counts as
            // outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idinformation;
    }

    @Override
    public void initData() {
        // results must exist before any lookup response is parsed, since the parse methods clear
        // and refill it.
        results = new ArrayList<>();
        DBUserManager userManager = new DBUserManager(this);
        // The user is read as row id 1 of the local user table, and the database is closed right
        // after. userId and estateId are fixed from that row for the life of the screen.
        userInfo = userManager.queryUserById(1);
        userManager.closeDB();
        userId = userInfo.getId();
        estateId = userInfo.getDefault_community();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("房屋认证");
        // The "id" extra carries the ID number used to prefill the form.
        idCode = getIntent().getStringExtra("id");
        realName = getIntent().getStringExtra("realName");
        estateName = getIntent().getStringExtra("estateName");
        // fromType is 0 when the caller passes none, so a successful submit then just finishes.
        fromType = getIntent().getIntExtra("fromType",0);
        if (StringUtil.isEmpty(realName)) {
            etName.setText("");
        } else {
            etName.setText(realName);
            // The cursor moves to the end of the prefilled name, so typing appends to it.
            etName.setSelection(realName.length());
        }

        if (StringUtil.isEmpty(idCode)) {
            etIDNumber.setText("");
        } else {
            etIDNumber.setText(idCode);
        }
        tvBlockName.setText(estateName);
    }

    @OnClick({R.id.tv_back, R.id.tv_ID_type, R.id.tvBuilding, R.id.tvUnitNumber, R.id.tvDoorNumber, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_ID_type:
                // The dialog preselects the confirmed position. Taps only move tempPosition, and
                // the positive button commits it.
                new AlertDialog.Builder(this)
                        .setTitle("身份选择")
                        .setSingleChoiceItems(idType, position, new DialogInterface.OnClickListener() { //设置需要选择的选项
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                tempPosition = i;
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                position = tempPosition;
                                // Example: confirming the third item sets position to 2, shows
                                // idType[2] and sets typeId to 3. Cancel leaves the text, position
                                // and typeId unchanged.
                                switch (tempPosition) {
                                    case 0:
                                        tv_ID_type.setText(idType[0]);
                                        typeId = 1;
                                        break;
                                    case 1:
                                        tv_ID_type.setText(idType[1]);
                                        typeId = 2;
                                        break;
                                    case 2:
                                        tv_ID_type.setText(idType[2]);
                                        typeId = 3;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.tvBuilding:
                // The building lookup needs only the estate, so it always runs.
                getBuildingData(estateId);
                break;
            case R.id.tvUnitNumber:
                // Both the name and the id are checked; buildId stays -1 until a building is
                // confirmed.
                if (StringUtil.isEmpty(buildingName) || buildId == -1) {
                    ToastUtil.makeShortText(this, "请选择楼号");
                } else {
                    getUnitData(buildId);
                }
                break;
            case R.id.tvDoorNumber:
                // unitName is the stored field, not the displayed unit text.
                if (StringUtil.isEmpty(buildingName) || buildId == -1 || StringUtil.isEmpty(unitName)) {
                    ToastUtil.makeShortText(this, "请选择楼号和单元");
                } else {
                    getDoorData(buildId, unitName);
                }
                break;
            case R.id.tv_submit:
                // Submit takes the trimmed values the views show, not the stored fields.
                String id_type = tv_ID_type.getText().toString().trim();

                String name = etName.getText().toString().trim();
                String IDNumber = etIDNumber.getText().toString().trim();
                String building = tvBuilding.getText().toString().trim();
                String unitNumber = tvUnitNumber.getText().toString().trim();
                String doorNumber = tvDoorNumber.getText().toString().trim();
                // The first check that fails shows its toast and stops; the request is sent only
                // when every check passes.
                if (StringUtil.isEmpty(id_type)) {
                    ToastUtil.makeShortText(this, "请选择身份");
                } else if (StringUtil.isEmpty(name)) {
                    ToastUtil.makeShortText(this, "请填写姓名");
                } else if (StringUtil.isEmpty(IDNumber)) {
                    ToastUtil.makeShortText(this, "请填写身份证号");
                } else if (!CheckEmailPhoneID.IDCardValidate(IDNumber).equals("")) {
                    ToastUtil.makeShortText(this, "请填写正确的身份证号");
                } else if (StringUtil.isEmpty(building)) {
                    ToastUtil.makeShortText(this, "请选择楼号");
                } else if (StringUtil.isEmpty(unitNumber)) {
                    ToastUtil.makeShortText(this, "请选择单元");
                } else if (StringUtil.isEmpty(doorNumber)) {
                    ToastUtil.makeShortText(this, "请选择门牌号");
                } else {
                    commitMyIdMsg(name, IDNumber, building, unitNumber, doorNumber);
                }
                break;
            default:
                break;
        }
    }

    private void parseUnitData(String response) {
        // Dismissing first means the wait dialog closes even if parsing then fails.
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            // getJSONObject throws when Return is missing, which lands in the catch. A missing
            // Code becomes -1 and is treated as a server error, whose Text is shown.
            JSONObject subObject = object.getJSONObject("Return");
            int code = subObject.optInt("Code", -1);
            String text = subObject.optString("Text", "");
            if (code == 0) {
                // The same response is parsed again, into the bean, to get the row list.
                BlockBuildingBean bean = GsonUtil.json2Bean(response, BlockBuildingBean.class);
                // The lists are replaced rather than appended to, which keeps results and strings
                // aligned with the new picker; the previous rows are discarded.
                if (results.size() != 0) {
                    results.clear();
                }
                results.addAll(bean.getResponse().getResultList());
                if (strings.size() != 0) {
                    strings.clear();
                }
                for (BlockBuildingBean.ResponseBean.ResultListBean listBean : results) {
                    strings.add(listBean.getUnitNum());
                }
                // An empty list shows a toast and no picker.
                if (results.size() > 0) {
                    getUnit();
                    unitPicker.show();
                } else {
                    ToastUtil.makeShortText(this, "未获取到单元号");
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseUnitData, except that the labels are room numbers and the room picker is
     * shown.
     */
    private void parseDoorData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject subObject = object.getJSONObject("Return");
            int code = subObject.optInt("Code", -1);
            String text = subObject.optString("Text", "");
            if (code == 0) {
                BlockBuildingBean bean = GsonUtil.json2Bean(response, BlockBuildingBean.class);
                if (results.size() != 0) {
                    results.clear();
                }
                results.addAll(bean.getResponse().getResultList());
                if (strings.size() != 0) {
                    strings.clear();
                }
                for (BlockBuildingBean.ResponseBean.ResultListBean listBean : results) {

                    strings.add(listBean.getRoomNum());
                }
                if (results.size() > 0) {
                    getDoor();
                    doorPicker.show();
                } else {
                    ToastUtil.makeShortText(this, "未获取到房间号");
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseSimpleData(String response) {
        Logger.e(response);
        dismissDialog();
        try {
            JSONObject object = new JSONObject(response);
            JSONObject subObject = object.getJSONObject("Return");
            int code = subObject.optInt("Code", -1);
            String text = subObject.optString("Text", "");
            // The server's Text is shown whatever the code, so both success and failure messages
            // reach the user.
            ToastUtil.makeShortText(this,text);
            ToastUtil.makeShortText(this,text);
            if (code == 0) {
                // fromType 2 returns result code 221 with refresh=Y to the caller, and fromType 1
                // starts MainActivity with the same extra. For those and any other fromType, the
                // screen finishes only on success.
                if (fromType == 2){
                    Intent intent = new Intent();
                    intent.putExtra("refresh", "Y");
                    setResult(221,intent);
                }else if (fromType == 1){
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("refresh", "Y");
                    startActivity(intent);
                }
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as parseUnitData, with building names as labels; this starts the building, unit
     * and room chain.
     */
    private void parseBuildData(String response) {
        dismissDialog();
        Logger.e(response);
        try {
            JSONObject object = new JSONObject(response);
            JSONObject subObject = object.getJSONObject("Return");
            int code = subObject.optInt("Code", -1);
            String text = subObject.optString("Text", "");
            if (code == 0) {
                BlockBuildingBean bean = GsonUtil.json2Bean(response, BlockBuildingBean.class);
                if (results.size() != 0) {
                    results.clear();
                }
                results.addAll(bean.getResponse().getResultList());
                if (strings.size() != 0) {
                    strings.clear();
                }
                for (BlockBuildingBean.ResponseBean.ResultListBean listBean : results) {
                    strings.add(listBean.getBuildingName());
                }
                if (results.size() > 0) {
                    getBuild();
                    buildPicker.show();
                } else {
                    ToastUtil.makeShortText(this, "未获取到楼号");
                }
            } else {
                ToastUtil.makeShortText(this, text);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
