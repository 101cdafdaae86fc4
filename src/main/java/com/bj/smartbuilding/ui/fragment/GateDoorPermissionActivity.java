/*
 * Opening is a small state machine held in targets, openingKey and openType. scanFor fills targets
 * and starts a scan. scanCallback sets openingKey on the first matching address and connects, and
 * onLockMessage sends the open frame once the link is ready. Then it checks the answer and always
 * ends in finishOpening, which empties both fields again. Because scanFor refuses while targets is
 * non-empty, only one opening runs at a time. Everything registered or bound in initView is undone
 * in onDestroy, and boardService is usable only between the service connecting and disconnecting.
 */
package com.bj.smartbuilding.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import butterknife.BindView;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.bean.OpenDoorRecord;
import com.bj.smartbuilding.ui.account.bean.BaseBean;
import com.bj.smartbuilding.ui.account.login.LoginActivity;
import com.bj.smartbuilding.ui.event.BluetoothOffEvent;
import com.bj.smartbuilding.ui.fragment.gate.bean.GateLockBean;
import com.bj.smartbuilding.ui.util.BaseActivity;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.ui.weight.NavigationBar;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.service.BluetoothBoardService;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.account.UserCache;
import app.adapter2.CommonAdapter;
import app.adapter2.CommonViewHolder;
import app.api.ApiEndpoints;
import app.ble.callback.DeviceCallback;
import app.ble.callback.ServiceBinder;
import app.ble.scan.BleScanner;
import app.ble.util.BleConstants;
import app.ble.util.MessageCodec;
import app.device.BluetoothStateMonitor;
import app.helper.GpsStatusMonitor;
import app.helper.ShakeDetector;
import app.util.BusUtils;
import app.util.EmptyUtils;
import app.util.ToastUtil;
import data.db.OpenDoorRecordRepository;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 门禁开门: lists the user's door keys (AUTHORITY_LIST, kept in UserCache as gate_lock_info) and opens a door
 * by Bluetooth: scans for the key's lock, connects through BluetoothBoardService, sends the open frame built
 * from the key's secretKey and lock number, then stores the opening and uploads the stored openings
 * (SAVE_BLUE_LOG). A key past its etime is refused; a key without Bluetooth is opened by the server
 * (OPEN_DOOR). Tapping the lock picture or shaking the phone opens the first door of a valid key in reach.
 */
public class GateDoorPermissionActivity extends BaseActivity {

    /**
     * Passed to startScan as the scan length; when the scan ends, onScanFinished decides whether
     * to report that no lock was found.
     */
    public static final int SCAN_TIME = 5000;
    /** Status byte of the lock's answer when the door opened. */
    public static final String STATUS_OPENED = "00";
    /** OpenDoorRecord types: opened from the list or the lock picture, or by shaking. */
    public static final String TYPE_CLICK = "1";
    public static final String TYPE_SHAKE = "2";

    @BindView(R.id.navigation_bar)
    public NavigationBar mNavigationBar;
    @BindView(R.id.swipe_target)
    public RecyclerView mSwipeTarget;
    @BindView(R.id.lock_picture)
    public ImageView mLockPicture;
    @BindView(R.id.view_stub)
    public ViewStub mViewStub;

    /**
     * Inflated from the ViewStub the first time the key list is empty and kept afterwards, because
     * a ViewStub can be inflated only once; later calls only toggle its visibility.
     */
    public View emptyView;
    /**
     * Backing list owned by keyAdapter; showKeys refills it in place and notifies the adapter.
     */
    public List<GateLockBean.ValueInfo.GateLockEquerment> keys = new ArrayList<>();
    public CommonAdapter<GateLockBean.ValueInfo.GateLockEquerment> keyAdapter;
    public BluetoothBoardService boardService;
    /** The keys whose lock the running scan looks for; empty when no opening is under way. */
    public List<GateLockBean.ValueInfo.GateLockEquerment> targets = new ArrayList<>();
    /** The key whose lock is connected and asked to open; null until a lock is found. */
    public GateLockBean.ValueInfo.GateLockEquerment openingKey;
    /**
     * Set by each scanFor call and written into the stored opening record, so it tells how the
     * last started opening was triggered.
     */
    public String openType;
    public ShakeDetector shakeDetector;
    public GpsStatusMonitor gpsMonitor;

    /**
     * boardService is null until the bind completes and again after a disconnect; scanFor refuses
     * to start while it is null.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            boardService = ((ServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            boardService = null;
        }
    };

    /** The service's link states (1), ready link (2), lock answers (3) and timeouts (4). */
    public BroadcastReceiver lockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing type reads as 0, which onLockMessage handles in none of its branches.
            onLockMessage(intent.getIntExtra(BleConstants.EXTRA_DATA_TYPE, 0),
                    intent.getStringExtra(BleConstants.EXTRA_DATA_ARG1));
        }
    };

    public DeviceCallback scanCallback = new DeviceCallback() {
        @Override
        public void onDeviceFound(LEDevice device, int type, int rssi) {
            // The loop does not break, but the openingKey check lets only the first matching key
            // connect; a second key with the same address, or a later device report, is ignored.
            for (GateLockBean.ValueInfo.GateLockEquerment key : targets) {
                if (openingKey == null && device.getAddress().equalsIgnoreCase(key.getBluetooth())) {
                    openingKey = key;
                    // Scanning is stopped before connecting, so no further matches can arrive
                    // while the link is set up.
                    BleScanner.getInstance(GateDoorPermissionActivity.this).stopScan();
                    boardService.connect(device.getAddress());
                }
            }
        }

        @Override
        public void onScanFinished(int result) {
            // Reports a miss only when an opening was asked for and no lock matched; clearing
            // targets lets the next scanFor start. After a match, targets stays filled until
            // finishOpening.
            if (openingKey == null && !targets.isEmpty()) {
                targets.clear();
                ToastUtil.show(GateDoorPermissionActivity.this, "未找到门禁，请靠近门禁后重试");
            }
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_gate_door_permission;
    }

    @Override
    public void initView() {
        super.initView();
        setSwipeBackEnable(false);
        BusUtils.register(this);
        mNavigationBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
        keyAdapter = new CommonAdapter<GateLockBean.ValueInfo.GateLockEquerment>(this, R.layout.item_gate_door_key, keys) {
            @Override
            public void bindItem(CommonViewHolder holder, final GateLockBean.ValueInfo.GateLockEquerment key) {
                holder.setText(R.id.tv_lock_name, key.getLockName());
                // Expiry is worked out when the row is bound, so the label reflects the clock at
                // bind time, not at tap time.
                holder.setText(R.id.tv_lock_etime, isExpired(key) ? "已过期" : "有效期至 " + key.getEtime());
                holder.setOnClickListener(R.id.tv_open_door, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openDoor(key, TYPE_CLICK);
                    }
                });
            }
        };
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mSwipeTarget.setAdapter(keyAdapter);
        mLockPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNearest(TYPE_CLICK);
            }
        });
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setListener(new ShakeDetector.OnShakeListener() {
            @Override
            public void onShake() {
                openNearest(TYPE_SHAKE);
            }
        });
        // Only a change to off is reported; turning location back on shows nothing.
        gpsMonitor = new GpsStatusMonitor(this, state -> {
            if (!state) {
                ToastUtil.show(this, "定位已关闭，可能无法搜索到门禁");
            }
        });
        // The monitor, the receiver and the service binding set up here are each released in
        // onDestroy.
        BluetoothStateMonitor.getInstance().register();
        registerReceiver(lockReceiver, new IntentFilter(BleConstants.ACTION_APP));
        bindService(new Intent(this, BluetoothBoardService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        // Cached keys are shown at once, then loadKeys replaces them from the server, and
        // uploadRecords sends openings left over from earlier sessions.
        showKeys(UserCache.getInstance().getGateLockInfo(this));
        loadKeys();
        uploadRecords();
    }

    @Override
    public void onDestroy() {
        // The static instance is used directly rather than through getInstance, so a scanner is
        // stopped only if one already exists.
        if (BleScanner.sInstance != null) {
            BleScanner.sInstance.stopScan();
        }
        if (boardService != null) {
            boardService.disconnect();
        }
        unbindService(serviceConnection);
        unregisterReceiver(lockReceiver);
        BluetoothStateMonitor.getInstance().unregister();
        shakeDetector.unregisterSensor();
        gpsMonitor.unregisterReceiver();
        BusUtils.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onBluetoothOffEvent(BluetoothOffEvent event) {
        ToastUtil.show(this, "蓝牙已关闭，无法开门");
    }

    private void loadKeys() {
        OkHttpUtils.post()
                .url(ApiEndpoints.AUTHORITY_LIST_URL)
                .tag(this)
                .addHeader("token", UserCache.getInstance().getToken(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        GateLockBean bean = GsonUtil.json2Bean(response, GateLockBean.class);
                        // Code "1" caches the keys before showing them, so the next start opens
                        // with this list; "11" shows the message and opens the login screen; any
                        // other code only shows the message.
                        if (bean.getCode().equals("1")) {
                            UserCache.getInstance().saveGateLockInfo(GateDoorPermissionActivity.this, bean.getInfo());
                            showKeys(bean.getInfo());
                        } else if (bean.getCode().equals("11")) {
                            ToastUtil.show(GateDoorPermissionActivity.this, bean.getMsg());
                            startActivity(GateDoorPermissionActivity.this, LoginActivity.class);
                        } else {
                            ToastUtil.show(GateDoorPermissionActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    private void showKeys(GateLockBean.ValueInfo info) {
        keys.clear();
        if (info != null && info.getAuthorityList() != null) {
            keys.addAll(info.getAuthorityList());
        }
        keyAdapter.notifyDataSetChanged();
        // Inflation happens at most once, since emptyView stays set afterwards.
        if (keys.isEmpty() && emptyView == null) {
            emptyView = mViewStub.inflate();
        }
        if (emptyView != null) {
            emptyView.setVisibility(keys.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /** True when the key's etime ("yyyy-MM-dd HH:mm:ss") has passed; a key without one does not expire. */
    public static boolean isExpired(GateLockBean.ValueInfo.GateLockEquerment key) {
        // A blank etime never expires, and an etime that fails to parse is also treated as valid,
        // because the ParseException branch returns false.
        if (EmptyUtils.isBlank(key.getEtime())) {
            return false;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(key.getEtime()).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** Opens one key's door: refused past its etime, by the server without Bluetooth, else over Bluetooth. */
    public void openDoor(GateLockBean.ValueInfo.GateLockEquerment key, String type) {
        if (isExpired(key)) {
            ToastUtil.show(this, "钥匙已过期，请联系物业");
            return;
        }
        // Only the exact string "1" counts as Bluetooth; any other value, null included, sends the
        // key to the server path.
        if (!"1".equals(key.getIsBluetooth())) {
            openByServer(key);
            return;
        }
        // A one-element list lets a single key use the same scan path as openNearest.
        List<GateLockBean.ValueInfo.GateLockEquerment> one = new ArrayList<>();
        one.add(key);
        scanFor(one, type);
    }

    /** Opens the first door in reach among the valid Bluetooth keys. */
    public void openNearest(String type) {
        // Expired keys and keys without Bluetooth are skipped, so the lock picture and a shake
        // never use the server path.
        List<GateLockBean.ValueInfo.GateLockEquerment> valid = new ArrayList<>();
        for (GateLockBean.ValueInfo.GateLockEquerment key : keys) {
            if (!isExpired(key) && "1".equals(key.getIsBluetooth())) {
                valid.add(key);
            }
        }
        if (valid.isEmpty()) {
            ToastUtil.show(this, "暂无可用的门禁钥匙");
            return;
        }
        scanFor(valid, type);
    }

    private void scanFor(List<GateLockBean.ValueInfo.GateLockEquerment> wanted, String type) {
        // A non-empty targets list means a scan or connection is still running, so a new request
        // is dropped without a message.
        if (!targets.isEmpty()) {
            return;
        }
        // The Bluetooth and service checks run before any state is touched, so a refused request
        // leaves targets empty.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            ToastUtil.show(this, "请先打开蓝牙");
            return;
        }
        if (boardService == null) {
            ToastUtil.show(this, "蓝牙服务未启动，请稍后重试");
            return;
        }
        targets.addAll(wanted);
        // Clearing openingKey lets onDeviceFound take the first match of this new scan.
        openingKey = null;
        openType = type;
        BleScanner scanner = BleScanner.getInstance(this);
        scanner.setScanListener(scanCallback);
        scanner.setListeners(new ConcurrentHashMap());
        scanner.startScan(SCAN_TIME, false);
    }

    public void onLockMessage(int what, String data) {
        // Messages arriving when no lock is connected for an opening, e.g. after finishOpening,
        // are ignored.
        if (openingKey == null) {
            return;
        }
        GateLockBean.ValueInfo.GateLockEquerment key = openingKey;
        if (what == 2) {
            // Type 2 means the link is ready: the open frame built from the key's secretKey and
            // deviceNO is sent to the lock.
            BluetoothBoardService.sendToHost(boardService,
                    MessageCodec.buildFrameSimple(key.getSecretKey(), key.getDeviceNO()));
        } else if (what == 3) {
            // The state is reset and the link dropped before the answer is checked, so success and
            // failure both end the attempt.
            finishOpening();
            if (isOpenedAnswer(key, data)) {
                onOpened(key);
            } else {
                ToastUtil.show(this, "开门失败，钥匙无效");
            }
        } else if (what == 4 || (what == 1 && "0".equals(data))) {
            finishOpening();
            ToastUtil.show(this, "开门失败，请重试");
        }
    }

    /** The lock's answer: its lock number and status byte after a six-byte header, then the XOR checksum. */
    public static boolean isOpenedAnswer(GateLockBean.ValueInfo.GateLockEquerment key, String answer) {
        // Answers shorter than 24 characters are rejected, and the last two characters must equal
        // xorChecksum of everything before them, so a 26-character answer is checked over its
        // first 24.
        if (answer == null || answer.length() < 24
                || !MessageCodec.xorChecksum(answer.substring(0, answer.length() - 2)).equals(answer.substring(answer.length() - 2))) {
            return false;
        }
        List<String> fields = MessageCodec.parseFieldsA(new ArrayList<String>(), answer);
        // Field 0 must match the key's deviceNO, ignoring case, and field 1 must be the opened
        // status.
        return fields.get(0).equalsIgnoreCase(key.getDeviceNO()) && STATUS_OPENED.equals(fields.get(1));
    }

    private void finishOpening() {
        openingKey = null;
        targets.clear();
        boardService.disconnect();
    }

    /** Stores the opening, then uploads every stored opening. */
    private void onOpened(GateLockBean.ValueInfo.GateLockEquerment key) {
        ToastUtil.show(this, "开门成功");
        // The time uses the same pattern that isExpired reads etime with.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // The opening is stored before the upload, so it survives a failed upload and is sent on
        // the next uploadRecords call.
        OpenDoorRecordRepository.insertRecord(new OpenDoorRecord(key.getSnCode(), time, openType));
        uploadRecords();
    }

    /** SAVE_BLUE_LOG: the stored openings as a JSON list; they are deleted once the server has them. */
    private void uploadRecords() {
        List<OpenDoorRecord> records = OpenDoorRecordRepository.queryAll();
        // Nothing is sent when no openings are stored.
        if (records.isEmpty()) {
            return;
        }
        OkHttpUtils.post()
                .url(ApiEndpoints.SAVE_BLUE_LOG_URL)
                .tag(this)
                .addHeader("token", UserCache.getInstance().getToken(this))
                .addParams("log", new Gson().toJson(records))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response);
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        if (bean.getCode().equals("1")) {
                            // Stored openings are deleted only when the server answers "1"; on an
                            // error or any other code they stay for a later upload.
                            OpenDoorRecordRepository.deleteAllRecords();
                        }
                    }
                });
    }

    /** OPEN_DOOR: the server opens a door whose key has no Bluetooth. */
    private void openByServer(GateLockBean.ValueInfo.GateLockEquerment key) {
        OkHttpUtils.post()
                .url(ApiEndpoints.OPEN_DOOR_URL)
                .tag(this)
                .addHeader("token", UserCache.getInstance().getToken(this))
                .addParams("snCode", key.getSnCode())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        genericException(e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseBean bean = GsonUtil.json2Bean(response, BaseBean.class);
                        // Code "11" opens the login screen, and the server's message is shown
                        // whatever the code.
                        if (bean.getCode().equals("11")) {
                            startActivity(GateDoorPermissionActivity.this, LoginActivity.class);
                        }
                        ToastUtil.show(GateDoorPermissionActivity.this, bean.getMsg());
                    }
                });
    }
}
