/*
 * Hosts two message pages in a ViewPager, one MessageServerCommunityFragment and one
 * MessageServerPropertyFragment, switched by a pair of radio buttons. initView reads the default
 * community id of the user stored under id 1 and hands it to both fragments as the "estateId"
 * argument. It also wires the pager and the radio group so that each follows the other. The
 * activity stays registered on the default EventBus from initView to onDestroy, and a refresh
 * event can replace estateId, which getEstateId then returns.
 */
package com.bj.smartbuilding.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.RefreshMySearchWyCommunityEventBus;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.fragment.MessageServerCommunityFragment;
import com.bj.smartbuilding.fragment.MessageServerPropertyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：消息界面
 */

public class MessageServerActivity extends BaseActivity {

    @Bind(R.id.iv_mseeage_server_back)
    ImageView iv_mseeage_server_back;//返回键
    @Bind(R.id.etSearch)
    EditText etSearch;//搜索
    @Bind(R.id.rg_message_server)
    RadioGroup rg_message_server;//整体
    @Bind(R.id.rb_information_community)
    RadioButton rb_information_community;//小区消息
    @Bind(R.id.rb_information_property)
    RadioButton rb_information_property;//物业消息
    @Bind(R.id.vp_message_server)
    ViewPager vp_message_server;//整体界面展示

    private List<Fragment> fragmentList;//消息fragment的集合
    private FragmentPagerAdapter fragmentPagerAdapter;
    private MessageServerPropertyFragment messageServerPropertyFragment;//物业消息fragment
    /**
     * Starts as the stored user's default community and changes later only through setEstateId.
     */
    private int estateId;//小区id

    //获取estateId
    public int getEstateId() {
        return estateId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_server;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The activity is registered here and unregistered in onDestroy. Without the unregister,
        // the bus would keep holding, and delivering events to, a finished activity.
        EventBus.getDefault().register(this);
        //从数据库获取小区id
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo userInfo = dbUserManager.queryUserById(1);
        estateId = userInfo.getDefault_community();
        dbUserManager.closeDB();
        fragmentList = new ArrayList<>();
        MessageServerCommunityFragment fragment1 = new MessageServerCommunityFragment();
        messageServerPropertyFragment = new MessageServerPropertyFragment();
        // One Bundle serves both fragments and holds a copy of the int. A later setEstateId
        // therefore does not change the fragments' arguments, only what getEstateId returns.
        Bundle bundle = new Bundle();
        bundle.putInt("estateId", estateId);
        fragment1.setArguments(bundle);
        messageServerPropertyFragment.setArguments(bundle);
        fragmentList.add(fragment1);
        fragmentList.add(messageServerPropertyFragment);
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at 2 to match the two fragments added above. getItem indexes fragmentList
                // directly, so adding a page means changing both.
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };
        vp_message_server.setAdapter(fragmentPagerAdapter);
        vp_message_server.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override// 当滑动状态改变时调用
            public void onPageScrollStateChanged(int state) {
            }

            @Override//当前页面被滑动时调用
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override// 当新的页面被选中时调用
            public void onPageSelected(int position) {
                // Swiping to a page checks its button and swaps the text colours, making the
                // selected button white and the other black3. Checking a button also fires the
                // group listener below, which asks for the page already shown.
                switch (position) {
                    case 0:
                        rb_information_community.setChecked(true);
                        rb_information_community.setTextColor(ContextCompat.getColor(MessageServerActivity.this, R.color.white));
                        rb_information_property.setTextColor(ContextCompat.getColor(MessageServerActivity.this, R.color.black3));
                        break;
                    case 1:
                        rb_information_property.setChecked(true);
                        rb_information_property.setTextColor(ContextCompat.getColor(MessageServerActivity.this, R.color.white));
                        rb_information_community.setTextColor(ContextCompat.getColor(MessageServerActivity.this, R.color.black3));
                        break;
                }
            }
        });
        rg_message_server.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A tap on a button moves the pager, which in turn runs onPageSelected above to
                // recolour the buttons.
                switch (checkedId) {//相对应的点击事件
                    case R.id.rb_information_community:
                        vp_message_server.setCurrentItem(0);
                        break;
                    case R.id.rb_information_property:
                        vp_message_server.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_mseeage_server_back, R.id.etSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mseeage_server_back:
                MessageServerActivity.this.finish();
                break;
            // The search field acts as a button here: a tap opens CommonSearchActivity instead of
            // taking typed text in place.
            case R.id.etSearch:
                Intent intent = new Intent(this, CommonSearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /***
     * 接收EventBus的方法
     */
    @Subscribe
    public void refreshEventBus(RefreshMySearchWyCommunityEventBus event) {
        int refresh = event.getRefresh();
        String wyId = event.getWyId();
        int communityId = event.getCommunityId();
        // Delivered on the posting thread, since @Subscribe sets no thread mode. Only events whose
        // refresh value is 1 change estateId, taking the event's communityId; any other value
        // leaves it as it was.
        if (refresh == 1) {
            setEstateId(communityId);
        }
    }

    /***
     * 传入搜索结果中的小区的id
     */
    public void setEstateId(int estateId) {
        // Changes only this field. Code that needs the new id reads it through getEstateId.
        this.estateId = estateId;
    }
}
