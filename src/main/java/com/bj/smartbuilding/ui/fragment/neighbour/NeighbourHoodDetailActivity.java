/*
 * Shows one neighbourhood post. It loads the post by the id passed to start, then fills the
 * header, the text, a photo grid and the comment, like and collect counters. It also hosts a
 * three-tab pager of reply lists, one per sort order. Taps open a ReplyDialog whose
 * DialogClickListener calls back into submitPostReply or submitReportOrDelete, while likes and
 * collects go through toggleThumbupOrCollect, which updates the local state and counts only after
 * the server accepts the change. A successful reply posts a RefreshNeighbourHoodMsgEvent that this
 * activity receives itself, so it reloads the detail and rebuilds the pager. postsInfo stays null
 * until the first successful detail response, and until then every click except back is ignored.
 */
package com.bj.smartbuilding.ui.fragment.neighbour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.listener.ItemClickCallback;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import app.account.UserCache;
import app.api.ApiEndpoints;
import app.dialog.ReplyDialog;
import ui.neighbour.viewer.ImageViewFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.CheckItemBean;
import com.bj.smartbuilding.bean.NeighbourHoodDetailBean;
import com.bj.smartbuilding.bean.ShareLinkBean;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.RefreshNeighbourHoodMsgEvent;
import com.bj.smartbuilding.ui.fragment.neighbour.fragment.NeighbourHoodMsgTabFragment;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GlideLoadImageUtils;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.util.ShareUtils;
import com.bj.smartbuilding.ui.weight.NestViewPager;
import com.bj.smartbuilding.ui.weight.RoundCircleImageView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邻里话题详情
 */
public class NeighbourHoodDetailActivity extends BaseActivity {
    @BindView(R.id.image_left_back)
    ImageView mImageLeftBack;
    @BindView(R.id.iv_head)
    RoundCircleImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_estate_name)
    TextView mTvEstateName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    /**
     * Shows a report icon for other users' posts and a delete icon for the user's own;
     * onViewClicked picks its action from the same is_own flag.
     */
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tv_self)
    TextView mTvSelf;
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.iv_right_share)
    ImageView mIvRightShare;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    NestViewPager mViewpager;
    /**
     * Tapping this bar opens the reply dialog; its hint is set to the poster's name once the
     * detail loads.
     */
    @BindView(R.id.input_content)
    TextView mInputContent;
    @BindView(R.id.iv_tab_1)
    ImageView mIvTab1;
    @BindView(R.id.view_line1)
    View mViewLine1;
    /**
     * Tab texts first show the counts as returned by the server, then are rewritten locally after
     * like or collect toggles.
     */
    @BindView(R.id.tv_tab_1)
    TextView mTvTab1;
    @BindView(R.id.iv_tab_2)
    ImageView mIvTab2;
    @BindView(R.id.tv_tab_2)
    TextView mTvTab2;
    @BindView(R.id.view_line2)
    View mViewLine2;
    @BindView(R.id.iv_tab_3)
    ImageView mIvTab3;
    @BindView(R.id.tv_tab_3)
    TextView mTvTab3;
    @BindView(R.id.view_line3)
    View mViewLine3;
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;

    /**
     * Rebuilt each time bindPostInfo finds a non-empty image list.
     */
    private CommonAdapter<String> photoAdapter;
    /**
     * Replaced by a new instance whenever initViewPager runs.
     */
    private PostsPagerAdapter pagerAdapter;

    /**
     * Three sort choices whose ids (1, 2, 3) go to each tab fragment; pagerAdapter holds this same
     * list object.
     */
    private List<CheckItemBean> sortItems = new ArrayList<>();

    private ArrayList<String> imageUrls = new ArrayList<>();

    /**
     * Post id from the launching intent; PostsPagerAdapter reads it when it creates tab fragments,
     * so it must be set before initViewPager.
     */
    private String postId = "";

    /**
     * Current like and collect counts keyed by post id. bindPostInfo parses them from the server
     * strings, and toggleThumbupOrCollect changes them by one. A toggle reads them with get(id),
     * so it needs an entry from an earlier load.
     */
    private Map<String, Integer> thumbupCounts = new HashMap<>();
    private Map<String, Integer> collectCounts = new HashMap<>();

    /**
     * Replaced on each photo tap by showImageViewer.
     */
    private ImageViewFragment imageViewerFragment;

    // 评论
    private ReplyDialog commentDialog;
    // commentDialog 创建时的类型
    private int commentDialogType;
    // 0公开，1仅作者可见
    private int secretState;
    // 帖子信息
    private NeighbourHoodDetailBean.InfoBean.PostsInfoBean postsInfo;

    /**
     * Built fresh on every share tap from the loaded post.
     */
    private ShareLinkBean.ShareInfo shareInfo;

    /**
     * Launches the screen. The "id" and "title" extras are read back in initView: id for the
     * detail request and the tab fragments, title for the toolbar.
     */
    public static void start(final Context context, final String id, final String title){
        Intent intent = new Intent(context,NeighbourHoodDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_neighbour_hood_detail;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initView, so a destroyed activity no longer receives
        // refresh events.
        BusUtils.unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. It fires after submitPostReply posts the
     * event on success, because this activity registers itself in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRefreshNeighbourHoodMsgEvent(RefreshNeighbourHoodMsgEvent event){
        Logger.d("刷新评论数据");
        // 重新获取列表
        loadPostDetail(postId);
        // 刷新列表
        initViewPager();
    }

    @Override
    public void initView() {
        super.initView();
        // 注册EventBus
        BusUtils.register(this);

        String titleName = getIntent().getStringExtra("title");
        // Must be assigned before initViewPager below, because each tab fragment is created with
        // postId.
        postId = getIntent().getStringExtra("id");
        mTvToolbarTitle.setText(titleName);
        // 获取话题详情
        loadPostDetail(postId);

        // 初始化排序条件
        initSortItems();
        // The pager is set up without waiting for the detail response, since the tabs need only
        // postId and sortItems.
        initViewPager();
    }

    /**
     * Clears the list first, so a repeated call does not add duplicate tabs.
     */
    private void initSortItems() {
        sortItems.clear();
        sortItems.add(new CheckItemBean(1,"按时间"));
        sortItems.add(new CheckItemBean(2,"按热门"));
        sortItems.add(new CheckItemBean(3,"按最新"));
    }

    /**
     * A new adapter is built from sortItems and attached, and then TabLayout takes its tab titles
     * from getPageTitle. An offscreen limit of 3 with three tabs keeps every tab's fragment alive
     * while swiping.
     */
    private void initViewPager() {
        pagerAdapter = new PostsPagerAdapter(getSupportFragmentManager(),sortItems);
        mViewpager.setCurrentItem(0);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
        mViewpager.setOffscreenPageLimit(3);
    }

    // 加载话题详情
    private void loadPostDetail(String id) {
        String token = UserCache.getInstance().getLoginToken(this);
        OkHttpUtils.post()
                .url(ApiEndpoints.POSTS_INFO_URL)
                .tag(this)
                .addHeader("token", token)
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        NeighbourHoodDetailBean detailBean = GsonUtil.json2Bean(response,NeighbourHoodDetailBean.class);
                        // Code "1" binds the post. Code "11" shows the server message and opens
                        // LoginActivity. Any other code only shows the message and leaves
                        // postsInfo as it was, which is null on the first load, so clicks stay
                        // disabled.
                        if(detailBean.getCode().equals("1")){
                            bindPostInfo(detailBean.getInfo());
                        }else if(detailBean.getCode().equals("11")){
                            ToastUtil.show(NeighbourHoodDetailActivity.this,detailBean.getMsg());
                            startActivity(NeighbourHoodDetailActivity.this,LoginActivity.class);
                        }else{
                            ToastUtil.show(NeighbourHoodDetailActivity.this,detailBean.getMsg());
                        }
                    }
                });
    }

    // 话题信息绑定
    private void bindPostInfo(NeighbourHoodDetailBean.InfoBean info) {
        // Storing postsInfo here is what enables the click handlers in onViewClicked.
        postsInfo = info.getPosts_info();
        mTvName.setText(postsInfo.getPoster_name());
        mTvEstateName.setText(postsInfo.getEstate_name());
        mTvTime.setText(postsInfo.getCtime());
        mTvTitle.setText(postsInfo.getTitle());
        mTvContent.setText(postsInfo.getInfo());

        // The grid is built only when EmptyUtils reports the list non-empty; with an empty list
        // the grid is left as it is.
        if(!EmptyUtils.isEmpty(postsInfo.getImg_list())){
            // 多图展示
            setupPhotoGrid(postsInfo.getImg_list());
        }
        // The server's count strings are set directly as text; the same strings are parsed into
        // the count maps below.
        mTvTab1.setText(info.getPosts_info().getCommit_count());
        mTvTab2.setText(info.getPosts_info().getThumbup_count());
        mTvTab3.setText(info.getPosts_info().getCollect_count());

        // A flag of "0" means not selected, and any other value means selected. The result is
        // stored on postsInfo, which toggleThumbupOrCollect later flips.
        if(postsInfo.getHave_thumbup().equals("0")){
            postsInfo.setRightSelect(false);
        }else{
            postsInfo.setRightSelect(true);
        }

        if(postsInfo.getHave_collecting().equals("0")){
            postsInfo.setCollectionSelect(false);
        }else{
            postsInfo.setCollectionSelect(true);
        }

        if(postsInfo.isRightSelect()){
            mIvTab2.setImageResource(R.mipmap.icon_neighbour_right_select);
            mTvTab2.setTextColor(getResources().getColor(R.color.color_star));
        }else{
            mIvTab2.setImageResource(R.mipmap.icon_neighbour_right);
            mTvTab2.setTextColor(getResources().getColor(R.color.neighbour_hood_text_color));
        }
        // Integer.valueOf parses the count string, for example "12" becomes 12; a non-numeric
        // string throws NumberFormatException here.
        thumbupCounts.put(postsInfo.getId(),Integer.valueOf(postsInfo.getThumbup_count()));

        if(postsInfo.isCollectionSelect()){
            mIvTab3.setImageResource(R.mipmap.icon_neighbour_collection_select);
            mTvTab3.setTextColor(getResources().getColor(R.color.color_star));
        }else{
            mIvTab3.setImageResource(R.mipmap.icon_neighbour_collection);
            mTvTab3.setTextColor(getResources().getColor(R.color.neighbour_hood_text_color));
        }
        collectCounts.put(postsInfo.getId(),Integer.valueOf(postsInfo.getCollect_count()));

        // is_own "0" marks another user's post and shows the report icon; any other value shows
        // the delete icon.
        if(postsInfo.getIs_own().equals("0")){
            mIvMine.setImageResource(R.mipmap.icon_neighbour_detail_report);
        }else{
            mIvMine.setImageResource(R.mipmap.icon_neighbour_detail_del);
        }
        // The heading reads "暂无留言" only when the reply count string is exactly "0".
        if(info.getReply_list().getCount().equals("0")){
            mTvMessageCount.setText("暂无留言");
        }else{
            mTvMessageCount.setText("留言");
        }
        mInputContent.setHint("回复 " + postsInfo.getPoster_name());
    }

    // 图片多图布局
    private void setupPhotoGrid(final ArrayList<String> images) {
        // Each cell loads its URL through GlideLoadImageUtils, passing icon_neighbour_img_default
        // as the default image.
        photoAdapter = new CommonAdapter<String>(this,R.layout.item_neighbour_hood_detail_image,images) {
            @Override
            public void bindItem(CommonViewHolder holder, String item) {
                RoundCircleImageView imageView = (RoundCircleImageView) holder.getView(R.id.iv_photo);
                GlideLoadImageUtils.display(NeighbourHoodDetailActivity.this,imageView,R.mipmap.icon_neighbour_img_default,item);
            }
        };
        mRvPhoto.setAdapter(photoAdapter);
        // Three columns, so for example 5 images fill two rows (3 + 2).
        mRvPhoto.setLayoutManager(new GridLayoutManager(this,3));
        photoAdapter.setItemListener(new ItemClickCallback() {
            @Override
            public void onItemClick(ViewGroup parentView, View itemView, Object item, int position) {
                // The viewer gets the whole list and the tapped index, so it opens on that
                // picture.
                showImageViewer(position,images);
            }
            @Override
            public boolean onItemLongClick(ViewGroup parentView, View itemView, Object item, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    private void showImageViewer(int position, ArrayList<String> images) {
        // Creates a new viewer on each tap and shows it under the tag "imageFragment".
        imageViewerFragment = ImageViewFragment.newInstance(position,images);
        imageViewerFragment.show(getSupportFragmentManager(), "imageFragment");
    }

    @OnClick({R.id.image_left_back, R.id.input_content,R.id.iv_mine, R.id.iv_right_share, R.id.iv_tab_1,
            R.id.iv_tab_2, R.id.iv_tab_3, R.id.tv_tab_2, R.id.tv_tab_3})
    public void onViewClicked(View view) {
        // Until bindPostInfo stores postsInfo, only the back button responds; every other case
        // dereferences postsInfo.
        if (view.getId() != R.id.image_left_back && postsInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_left_back:
                onBackPressedSupport();
                break;
                // 输入发表回复框
            case R.id.input_content:
                // Opens the reply dialog as type 1 with reply state 1; iv_tab_1 below does the
                // same.
                showCommentDialog(1,1);
                break;
                // 举报或删除
            case R.id.iv_mine:
                // Other users' posts open the report dialog (type 2). The user's own post is
                // deleted at once with empty text, state 1 and type 1, without any dialog.
                if(postsInfo.getIs_own().equals("0")){
                    showCommentDialog(2,1);
                }else{
                    submitReportOrDelete(postsInfo.getId(),"",1,1);
                }
                break;
                // 分享
            case R.id.iv_right_share:
                shareInfo = new ShareLinkBean.ShareInfo();
                shareInfo.setTitle(postsInfo.getTitle());
                shareInfo.setContent(postsInfo.getInfo());
                shareInfo.setUrl(postsInfo.getShare_url());
                // The first image, if there is one, becomes the share picture; a post without
                // images is shared without one.
                if(postsInfo.getImg_list().size() > 0){
                    shareInfo.setImg(postsInfo.getImg_list().get(0));
                }
                ShareUtils.sharedGoodsLink(NeighbourHoodDetailActivity.this,shareInfo);
                break;
                // 评论
            case R.id.iv_tab_1:
                showCommentDialog(1,1);
                break;
                // 点赞
            case R.id.iv_tab_2:
            case R.id.tv_tab_2:
                // Like sends state 1 and collect sends state 0 to the server unchanged. The local
                // on/off flip depends only on the current selection flags.
                toggleThumbupOrCollect(postsInfo.getId(),postsInfo,1,1);
                break;
                // 收藏
            case R.id.iv_tab_3:
            case R.id.tv_tab_3:
                toggleThumbupOrCollect(postsInfo.getId(),postsInfo,0,2);
                break;
            default:
                break;
        }
    }

    /**
     * 点赞或收藏切换
     * @param id 话题ID
     * @param state 状态
     * @param type 1点赞 2收藏
     **/
    private void toggleThumbupOrCollect(final String id,
                                        final NeighbourHoodDetailBean.InfoBean.PostsInfoBean postsInfo, final int state, final int type) {
        // The postsInfo parameter shadows the field; onViewClicked passes the field itself, so
        // flips here update the bean that bindPostInfo stored.
        String token = UserCache.getInstance().getToken(this);
        // Type 1 selects the like endpoint, and any other value selects the collect endpoint.
        String url = type == 1 ? ApiEndpoints.THUMBUP_STATUS_URL : ApiEndpoints.COLLECTION_STATUS_URL;
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addHeader("token", token)
                .addParams("id", id)
                .addParams("state", state + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int requestId) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        // Local state changes only on a "1" response, so a rejected or failed
                        // request leaves the icon, text and count untouched.
                        if (baseBean.getCode().equals("1")) {
                            ToastUtil.show(NeighbourHoodDetailActivity.this, baseBean.getMsg());
                            if(type == 1){
                                // 点赞
                                if (postsInfo.isRightSelect()) {
                                    postsInfo.setRightSelect(false);
                                    mIvTab2.setImageResource(R.mipmap.icon_neighbour_right);
                                    mTvTab2.setTextColor(getResources().getColor(R.color.neighbour_hood_text_color));
                                    Logger.e("点赞数:%d", thumbupCounts.get(id) - 1);
                                    mTvTab2.setText(thumbupCounts.get(id) - 1 + "");
                                    thumbupCounts.put(id, thumbupCounts.get(id) - 1);
                                } else {
                                    postsInfo.setRightSelect(true);
                                    Logger.e("点赞数:%d", thumbupCounts.get(id) + 1);
                                    mIvTab2.setImageResource(R.mipmap.icon_neighbour_right_select);
                                    mTvTab2.setTextColor(getResources().getColor(R.color.color_star));
                                    mTvTab2.setText(thumbupCounts.get(id) + 1 + "");
                                    thumbupCounts.put(id, thumbupCounts.get(id) + 1);
                                }
                            }else{
                                // 收藏
                                if (postsInfo.isCollectionSelect()) {
                                    postsInfo.setCollectionSelect(false);
                                    mIvTab3.setImageResource(R.mipmap.icon_neighbour_collection);
                                    mTvTab3.setTextColor(getResources().getColor(R.color.neighbour_hood_text_color));
                                    Logger.e("收藏数:%d", collectCounts.get(id) - 1);
                                    mTvTab3.setText(collectCounts.get(id) - 1 + "");
                                    collectCounts.put(id, collectCounts.get(id) - 1);
                                } else {
                                    postsInfo.setCollectionSelect(true);
                                    Logger.e("收藏数:%d", collectCounts.get(id) + 1);
                                    mIvTab3.setImageResource(R.mipmap.icon_neighbour_collection_select);
                                    mTvTab3.setTextColor(getResources().getColor(R.color.color_star));
                                    mTvTab3.setText(collectCounts.get(id) + 1 + "");
                                    collectCounts.put(id, collectCounts.get(id) + 1);
                                }
                            }
                        } else {
                            ToastUtil.show(NeighbourHoodDetailActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 显示评论
     * @param type 1发表回复，2举报
     * @param state 回复状态
     **/
    private void showCommentDialog(int type, int state) {
        // An existing dialog is reused only when it has the same type; otherwise a new one is
        // built and configured. dismissCommentDialog drops the dialog after closing it, so a
        // dialog closed that way is not reused.
        if (commentDialog == null || commentDialogType != type) {
            commentDialog = new ReplyDialog(this);
            commentDialogType = type;
            if (type == 1) {
                commentDialog.setTrips("发表回复");
                commentDialog.setHint("输入内容");
                commentDialog.okText.setText("发表");
            } else {
                commentDialog.setTrips("举报");
                commentDialog.setHint("请说明举报详细内容");
                commentDialog.okText.setText("举报");
                // Report dialogs hide the check icon and status text, so secretState cannot be
                // changed from them.
                commentDialog.checkIcon.setVisibility(View.GONE);
                commentDialog.statusText.setVisibility(View.GONE);
            }
            // The checkbox writes secretState on the activity. The value is not reset when a new
            // dialog is built, so a reply sends whatever was last chosen (0 until then).
            commentDialog.setListener(new ReplyDialog.CheckListener() {
                @Override
                public void onChecked(boolean isChecked) {
                    Logger.d("是否仅作者可见:%s", isChecked);
                    if (isChecked) {
                        secretState = 1;
                    } else {
                        secretState = 0;
                    }
                }
            });
            // The listener captures type and state when the dialog is built; reuse requires the
            // same type, so a reused dialog's listener still matches.
            commentDialog.setButtonListener(new DialogClickListener(this, type, state));
        }
        commentDialog.show();
    }

    void dismissCommentDialog(){
        // Only a showing dialog is cancelled and dropped; a dialog that exists but is hidden stays
        // referenced.
        if(commentDialog != null && commentDialog.isShowing()){
            commentDialog.cancel();
            commentDialog = null;
        }
    }

    /**
     * These package-private accessors let DialogClickListener read the dialog's text, the loaded
     * post and the chosen secret flag.
     */
    ReplyDialog getCommentDialog() {
        return commentDialog;
    }

    NeighbourHoodDetailBean.InfoBean.PostsInfoBean getPostsInfo() {
        return postsInfo;
    }

    int getSecretState() {
        return secretState;
    }

    /**
     * 发表回复
     * @param id 帖子ID
     * @param info 文本内容
     * @param state 回复状态
     * @param is_secret 回复是否仅作者可见 0可见 1 作者可见
     **/
    void submitPostReply(String id, String info, int state, int is_secret) {
        String token = UserCache.getInstance().getToken(this);
        // The reply endpoint receives pid, info, state and is_secret; info arrives already
        // URL-encoded from DialogClickListener.
        OkHttpUtils.post()
                .url(ApiEndpoints.ADD_REPLY_URL)
                .tag(this)
                .addHeader("token",token)
                .addParams("pid",id)
                .addParams("info",info)
                .addParams("state",state + "")
                .addParams("is_secret",is_secret + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response,BaseBean.class);
                        // On success the refresh event is posted, and this activity's own
                        // subscriber then reloads the detail and rebuilds the reply tabs.
                        if(baseBean.getCode().equals("1")){
                            ToastUtil.show(NeighbourHoodDetailActivity.this,baseBean.getMsg());
                            // 通知刷新留言列表
                            BusUtils.post(new RefreshNeighbourHoodMsgEvent());
                        }else {
                            ToastUtil.show(NeighbourHoodDetailActivity.this,baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 删除或举报
     * @param id 帖子ID
     * @param info 文本内容
     * @param state 状态
     * @param type 1为删除 2为举报
     **/
    void submitReportOrDelete(final String id, final String info, final int state, final int type) {
        String token = UserCache.getInstance().getToken(this);
        // Type 1 selects the delete endpoint, and any other value selects the report endpoint.
        // Callers pass 1 from the delete icon and 2 from the report dialog.
        String url = type == 1 ? ApiEndpoints.NEIGHBOR_DELETE_URL : ApiEndpoints.REPORT_URL;
        OkHttpUtils.post()
                .url(url)
                .tag(this)
                .addHeader("token",token)
                .addParams("id",id)
                .addParams("info",info)
                .addParams("state",state + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean baseBean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (baseBean.getCode().equals("1")) {
                            // A successful delete shows the message and leaves the screen via
                            // onBackPressedSupport; a successful report only shows the message.
                            if(type == 1){
                                // 删除成功
                                ToastUtil.show(NeighbourHoodDetailActivity.this, baseBean.getMsg());
                                onBackPressedSupport();
                            }else{
                                // 举报成功
                                ToastUtil.show(NeighbourHoodDetailActivity.this, baseBean.getMsg());
                            }
                        } else {
                            ToastUtil.show(NeighbourHoodDetailActivity.this, baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 话题回复列表
     * */
    public class PostsPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the same list object as sortItems, so clearing and refilling sortItems changes
         * this adapter's tabs.
         */
        public List<CheckItemBean> items;
        public PostsPagerAdapter(FragmentManager fm, List<CheckItemBean> items) {
            super(fm);
            this.items = items;
        }
        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            // Each tab fragment receives its item's sort id (1, 2 or 3 from initSortItems) and the
            // current postId.
            return NeighbourHoodMsgTabFragment.newInstance(items.get(position).getId(),postId);
        }
        @Override
        public int getCount() {
            // One tab per sort item, three after initSortItems.
            return items.size();
        }
        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // TabLayout shows these titles after setupWithViewPager.
            return items.get(position).getTitle();
        }
    }
}
