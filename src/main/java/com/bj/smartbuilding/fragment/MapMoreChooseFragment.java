/*
 * Builds the filter choices for the house map drawer and turns the user's selections into a list
 * of maps for the map screen. initView reads the price mode from the arguments and sets up the two
 * numeric price boxes. initData then builds one option list per tag group, wraps each in an
 * adapter, and makes a price tag fill in the boxes. The label list, the flow layouts, the option
 * lists and the adapters are parallel lists that share one index per group. onClick either clears
 * every group and box, or packs the price range and each group's selected tags into the posted
 * event.
 */
package com.bj.smartbuilding.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseFragment;
import com.bj.smartbuilding.bean.ReGetMapDataEventBus;
import com.bj.smartbuilding.ui.houseservice.MapBuyRentHouseActivity;
import com.bj.smartbuilding.util.StringUtil;
import com.bj.smartbuilding.view.tagflowlayout.FlowLayout;
import com.bj.smartbuilding.view.tagflowlayout.TagAdapter;
import com.bj.smartbuilding.view.tagflowlayout.TagFlowLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Filter drawer for the house map. Nine tag groups plus a min/max price box are collected and, on
 * confirm, posted as a ReGetMapDataEventBus before the drawer content is passed to drawerLayout.closeDrawer.
 */
public class MapMoreChooseFragment extends BaseFragment implements View.OnClickListener{
    @Bind(R.id.tagPrice)
    TagFlowLayout tagPrice;
    @Bind(R.id.tagHouseType)
    TagFlowLayout tagHouseType;
    @Bind(R.id.tagBuildSpace)
    TagFlowLayout tagBuildSpace;
    @Bind(R.id.tagBuildStair)
    TagFlowLayout tagBuildStair;
    @Bind(R.id.tagHeat)
    TagFlowLayout tagHeat;
    @Bind(R.id.tagToward)
    TagFlowLayout tagToward;
    @Bind(R.id.tagYears)
    TagFlowLayout tagYears;
    @Bind(R.id.tagDecoration)
    TagFlowLayout tagDecoration;
    @Bind(R.id.tagLift)
    TagFlowLayout tagLift;
    @Bind(R.id.reset)
    Button reset;
    @Bind(R.id.confirm)
    Button confirm;
    /**
     * Holds one option list per group, in the same order as listFlowLayout and labelList.
     */
    private List<List<String>> list ;
    private List<TagFlowLayout> listFlowLayout;
    /**
     * Position i holds the adapter attached to listFlowLayout position i. reset uses it to clear
     * selections, and confirm uses it to read the selected tag text.
     */
    private List<TagAdapter> listAdapter = new ArrayList<>();
    private List<String> listPrice;
    /**
     * Each label is the "key" sent on confirm for the group at the same index, so its order must
     * match listFlowLayout.
     */
    private List<String> labelList = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private FrameLayout drawer_content;
    private int mapList;
    /**
     * Read from the "type" argument in initView, with -1 if the argument is absent. The value 2
     * selects the first set of price labels and box values. In the price listener, the value 1
     * also selects which unit suffix is split off.
     */
    private int type;

    @Bind(R.id.etMin)
    EditText etMin;
    @Bind(R.id.etPlus)
    EditText etMax;
    /**
     * strMin and strMax hold the trimmed box text read on the most recent reset or confirm.
     */
    private String strMin;
    private String strMax;
    /**
     * Last selected tag position seen on confirm, or -1. Reset sets it back to -1.
     */
    private int temp = -1;

    /**
     * Arguments are not read here; type is taken from getArguments in initView.
     */
    @Override
    protected void initArgumentData(Bundle arguments) {

    }

    /**
     * The bound view fields must already be set, because they are copied into listFlowLayout and
     * given adapters here. type is 0 until initView reads it, so the price labels chosen below
     * depend on initView having run first.
     */
    @Override
    protected void initData() {
        list = new ArrayList<>();
        labelList.add("价格");
        labelList.add("房型");
        labelList.add("建筑面积（平）");
        labelList.add("楼层");
        labelList.add("供暖");
        labelList.add("朝向");
        labelList.add("标签");
        labelList.add("装修");
        labelList.add("电梯");

        listFlowLayout =new ArrayList<>();
        listFlowLayout.add(tagPrice);
        listFlowLayout.add(tagHouseType);
        listFlowLayout.add(tagBuildSpace);
        listFlowLayout.add(tagBuildStair);
        listFlowLayout.add(tagHeat);
        listFlowLayout.add(tagToward);
        listFlowLayout.add(tagYears);
        listFlowLayout.add(tagDecoration);
        listFlowLayout.add(tagLift);

        listPrice =new ArrayList<>();
        // The two price lists both have eight entries, and the price listener relies on that
        // shape. Index 0 is the "below" bucket, the last index is the "above" bucket, and each
        // entry in between has the form low-high followed by a unit.
        if(type==2){
            listPrice.add("200万以下");
            listPrice.add("200-250万");
            listPrice.add("250-300万");
            listPrice.add("300-400万");
            listPrice.add("400-500万");
            listPrice.add("500-800万");
            listPrice.add("800-1000万");
            listPrice.add("1000万以上");
        }else{
            listPrice.add("1000元以下");
            listPrice.add("1000-2000元");
            listPrice.add("2000-3000元");
            listPrice.add("3000-4000元");
            listPrice.add("4000-5000元");
            listPrice.add("5000-8000元");
            listPrice.add("8000-10000元");
            listPrice.add("1万以上");
        }
        list.add(listPrice);

        List<String> listHouseType =new ArrayList<>();
        listHouseType.add("1室1厅");
        listHouseType.add("2室1厅");
        listHouseType.add("3室1厅");
        listHouseType.add("3室2厅");
        listHouseType.add("4室1厅");
        listHouseType.add("4室2厅");
        listHouseType.add("5室1厅");
        listHouseType.add("5室2厅");
        listHouseType.add("其它");
        list.add(listHouseType);

        List<String> listBuildSpace =new ArrayList<>();
        listBuildSpace.add("30以下");
        listBuildSpace.add("30-50");
        listBuildSpace.add("50-70");
        listBuildSpace.add("70-90");
        listBuildSpace.add("90-120");
        listBuildSpace.add("120-140");
        listBuildSpace.add("140-160");
        listBuildSpace.add("160-200");
        listBuildSpace.add("200以上");
        list.add(listBuildSpace);

        List<String> listBuildStair =new ArrayList<>();
        listBuildStair.add("底层");
        listBuildStair.add("低楼层");
        listBuildStair.add("中楼层");
        listBuildStair.add("高楼层");
        listBuildStair.add("顶层");
        list.add(listBuildStair);

        List<String> listHeat =new ArrayList<>();
        listHeat.add("集体供暖");
        listHeat.add("自动供暖");
        list.add(listHeat);

        List<String> listToward =new ArrayList<>();
        listToward.add("朝东");
        listToward.add("朝南");
        listToward.add("朝西");
        listToward.add("朝北");
        list.add(listToward);

        List<String> listYears =new ArrayList<>();
        listYears.add("满五年");
        listYears.add("满两年");
        listYears.add("近地铁");
        listYears.add("新上");
        listYears.add("随时看房");
        list.add(listYears);

        List<String> listDecoration =new ArrayList<>();
        listDecoration.add("普通装修");
        listDecoration.add("毛坯房");
        listDecoration.add("精装修");
        list.add(listDecoration);

        List<String> listLift =new ArrayList<>();
        listLift.add("有电梯");
        listLift.add("无电梯");
        list.add(listLift);

        // Pairs option list i with flow layout i. Both lists were filled in the same group order,
        // so each adapter ends up on the matching layout.
        for (int i = 0; i < list.size(); i++) {
            final TagAdapter tagAdapter = new TagAdapter<String>(list.get(i)) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Uses tagPrice only as the parent for layout parameters; attachToRoot is
                    // false, so the flow layout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_choose, tagPrice, false);
                    tv.setText(s);
                    return tv;
                }

            };
            listAdapter.add(tagAdapter);
            listFlowLayout.get(i).setAdapter(tagAdapter);
        }

        // Only the price group listens for selection. Picking a price tag writes its range into
        // the min and max boxes, and the boxes are what confirm sends.
        tagPrice.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                Iterator<Integer> iterator = selectPosSet.iterator();
                // Deselecting the price tag clears both boxes.
                if(selectPosSet.isEmpty()){
                    etMin.setText("");
                    etMax.setText("");
                }else{
                    // Every selected position is written in turn, so if the set holds more than
                    // one, the last position iterated decides the box values.
                    while (iterator.hasNext()) {
                        Integer next = iterator.next();
                        String resultPrice = listPrice.get(next);
                        // Index 0 is the "below" bucket, so min becomes 0 and max becomes the
                        // bucket's upper bound.
                        if (next == 0) {
                            if(type==2){
                                etMin.setText("0");
                                etMax.setText("200");
                            }else{
                                etMin.setText("0");
                                etMax.setText("1000");
                            }
                        } else if (next > 0 && next < listPrice.size() - 1) {
                            String[] str = resultPrice.split("-");
                            String[] plus = null;
                            if(type==1){
                                plus = str[1].split("元");
                            }else{
                                plus = str[1].split("万");
                            }
                            etMin.setText(str[0]);
                            etMax.setText(plus[0]);
                        } else {
                            if(type==2){
                                etMin.setText("1000");
                                etMax.setText("");
                            }else{
                                etMin.setText("10000");
                                etMax.setText("");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up the drawer and its content view in the host activity's layout, which must contain
     * both ids; confirm later closes the drawer with them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getArguments().getInt("type", -1);
        drawerLayout = (DrawerLayout) getActivity().findViewById(R.id.drawer_layout);
        drawer_content = (FrameLayout) getActivity().findViewById(R.id.drawer_content);
        // The decimal number type brings up the numeric keyboard and allows a single decimal
        // point.
        etMin.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);// 小数输入， 会自带数字键盘
        etMax.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);// 小数输入， 会自带数字键盘


        // Tapping a box makes its cursor visible; nothing in this class hides it again.
        etMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMin.setCursorVisible(true);
            }
        });
        etMax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMax.setCursorVisible(true);
            }
        });
        // Normalises the min box as the user types. Calling setText from inside this callback
        // triggers the callback again, but the corrected text passes all three checks, so it does
        // not loop.
        etMin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point. For "12.345", length 6 minus 1 minus
                // index 2 is 3, which is more than 2, so the text is cut to "12.34" and the cursor
                // moves to the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMin.setText(s);
                        etMin.setSelection(s.length());
                    }
                }
                // When the whole text is just ".", it becomes "0." and the cursor is placed after
                // the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMin.setText(s);
                    etMin.setSelection(2);
                }

                // A leading zero may only be followed by a point. For example, "05" is cut back to
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMin.setText(s.subSequence(0, 1));
                        etMin.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Applies the same three rules to the max box: at most two decimal places, "." becomes
        // "0.", and a leading zero may only be followed by a point.
        etMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMax.setText(s);
                        etMax.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMax.setText(s);
                    etMax.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMax.setText(s.subSequence(0, 1));
                        etMax.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_map_more_choose;
    }


    /**
     * reset only clears the filters and keeps the drawer open. confirm sends the current filters
     * and closes the drawer.
     */
    @OnClick({R.id.reset, R.id.confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset:
                mapList = ((MapBuyRentHouseActivity) getActivity()).getMapList();
                // Clears the marker of the last selected tag.
                temp = -1;
                strMin = etMin.getText().toString().trim();
                strMax = etMax.getText().toString().trim();

                // A box is cleared only if it holds non-blank text; the price tags are cleared
                // separately in the loop below.
                if (!StringUtil.isEmpty(strMin)) {
                    etMin.setText("");
                }
                if (!StringUtil.isEmpty(strMax)) {
                    etMax.setText("");
                }
                // For each group that has a selection, clears the adapter's selection and calls
                // onChanged so the flow layout redraws with no tags selected.
                for (int i = 0; i <listFlowLayout.size() ; i++) {
                    Set<Integer> selectedList = listFlowLayout.get(i).getSelectedList();
                    if(selectedList.size()>0){
                        Iterator<Integer> iterator = selectedList.iterator();
                        while (iterator.hasNext()) {
                            Integer next = iterator.next();
                            Logger.e("next = "+next);
                            listAdapter.get(i).clearSelectedList();
                            listFlowLayout.get(i).onChanged();
                        }
                    }
                }
                break;
            // The event always carries the price map as its first element, even when both boxes
            // are empty.
            case R.id.confirm:
                 StringBuffer buffer;
                mapList = ((MapBuyRentHouseActivity) getActivity()).getMapList();
                strMin = etMin.getText().toString().trim();
                strMax = etMax.getText().toString().trim();
                // The field mapList was assigned just above. From this point the name refers to
                // this local list, which becomes the event payload.
                List<Map<String,Object>> mapList = new ArrayList<>();
                Map<String, Object> priceMap = new HashMap<>();
                priceMap.put("max",strMax);
                priceMap.put("min",strMin);
                mapList.add(priceMap);
                buffer = new StringBuffer();
                // Groups with no selection add nothing. For example, selecting positions 1 and 2
                // in the house type group adds one map whose "key" is labelList index 1 and whose
                // "list" holds those two tag strings.
                for (int i = 0; i < listFlowLayout.size(); i++) {
                    Set<Integer> selectedList = listFlowLayout.get(i).getSelectedList();
                    if(selectedList.size()>0){
                        Map<String, Object> map = new HashMap<>();
                        map.put("key",labelList.get(i));
                        List<String> listTag = new ArrayList<>();
                        // The order of the tags follows the set returned by getSelectedList.
                        for (Integer pos : selectedList) {
                            temp = pos;
                            listTag.add(listAdapter.get(i).getItem(pos)+"");
                            buffer .append("result = " + listAdapter.get(i).getItem(pos)+"\n");
                            Logger.e(buffer+"");
                        }
                        map.put("list",listTag);
                        mapList.add(map);
                    }
                }

                // Posts on every confirm, so typed min/max values alone, or a reset with nothing
                // selected, also reload the map data.
                EventBus.getDefault().post(new ReGetMapDataEventBus(0,mapList));
                // Closes the drawer only after the event has been posted.
                drawerLayout.closeDrawer(drawer_content);
                break;
        }
    }
}
