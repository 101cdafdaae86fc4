/*
 * Walks the user through putting a device on the phone's Wi-Fi and binding it to the account, as a
 * four-step wizard keyed by operateStep (0 intro, 1 Wi-Fi password, 2 board found, 3 done), with
 * each step inflating one ViewStub. Wi-Fi credentials go out through an EsptouchTask inside
 * ConnectAsyncTask. On success, or straight from step 0, a UDP broadcast asks boards to answer on
 * port 2291. A background receiver thread hands any reply with two or more ';' fields to MyHandler
 * on the main thread, which moves to step 2. The next button then posts a bind request whose JSON
 * reply decides step 3.
 */
package com.bj.smartbuilding.ui.water;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.base.BaseActivity;
import com.bj.smartbuilding.bean.UserInfo;
import com.bj.smartbuilding.db.DBUserManager;
import com.bj.smartbuilding.udp.EsptouchTask;
import com.bj.smartbuilding.udp.IEsptouchResult;
import com.bj.smartbuilding.udp.IEsptouchTask;
import com.bj.smartbuilding.ui.util.GsonUtil;
import com.bj.smartbuilding.util.StringUtil;
import app.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNetworkActivity extends BaseActivity implements View.OnClickListener{

    private static final String TAG = "SetNetworkActivity";
    @Bind(R.id.tv_back) ImageView tvBack;
    @Bind(R.id.tv_center) TextView tvCenter;
    @Bind(R.id.next) TextView next;
    @Bind(R.id.viewOne) ViewStub viewOne;
    @Bind(R.id.viewTwo) ViewStub viewTwo;
    @Bind(R.id.viewThree) ViewStub viewThree;
    @Bind(R.id.viewFour) ViewStub viewFour;
    private View layoutOne,layoutTwo;
    private EditText etWifiPwd;
    private UdpReceiveThread udpReceiveThread;
    private UdpSendThread udpSendThread;
    private DatagramSocket receiveSocket,sendSocket;
    private String receiveMsg,sendMsg;
    private MyHandler mHandler=new MyHandler(this);
    /**
     * Runs on the main thread and holds the activity only weakly, so the worker threads can post
     * results without the handler keeping a finished activity reachable.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<SetNetworkActivity> mActivity;
        private MyHandler(SetNetworkActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // what=0 comes from UdpSendThread after its broadcast; clearing the field lets the
                // next toGetMainBoard call start a fresh sender.
                case 0:
                    if(mActivity.get().udpSendThread!=null){
                        mActivity.get().udpSendThread.interrupt();
                        mActivity.get().udpSendThread=null;
                    }
                    break;
                case 1:
                    // Replies keep arriving while the receiver runs, so this guard applies only
                    // the first one; viewThree is a ViewStub, and inflating it twice would throw.
                    if(mActivity.get().operateStep>=2){
                        break;
                    }
                    if(mActivity.get().mProgressDialog != null && mActivity.get().mProgressDialog.isShowing()){
                        mActivity.get().mProgressDialog.dismiss();
                        mActivity.get().mProgressDialog = null;
                    }
                    // Step 0 means discovery started directly from the intro page, step 1 means it
                    // followed a successful Wi-Fi configuration; either way the visible page is
                    // hidden.
                    if(mActivity.get().operateStep==0){
                        mActivity.get().layoutOne.setVisibility(View.GONE);
                    }else{
                        mActivity.get().layoutTwo.setVisibility(View.GONE);
                    }
                    mActivity.get().operateStep=2;
                    // Stores the full reply, for example "x;B12", from which the step 2 click
                    // takes "B12" as the board number.
                    mActivity.get().receiveMsg=msg.obj.toString();
                    mActivity.get().next.setText("绑定水机");
                    mActivity.get().viewThree.inflate();
                    break;
            }
        }
    }
    /**
     * Keeps the receive loop running; onDestroy clears it.
     */
    private boolean listenStatus=true;
    private String deviceNum,ssid,bssid,wifiName;
    /**
     * operateStep only rises: 0 to 1 on the manual-setup link, 0 or 1 to 2 on a board reply, 2 to
     * 3 on a bind with code 0.
     */
    private int operateStep,userId;
    private String realName,phone;
    private ConnectAsyncTask connectAsyncTask;
    private ProgressDialog mProgressDialog;
    private TextView toHandleNet;


    /**
     * Sends SSID, BSSID and password, in the order toSend passes them, to an EsptouchTask on a
     * background thread while a cancellable progress dialog is shown.
     */
    private class ConnectAsyncTask extends AsyncTask<String,Void,List<IEsptouchResult>> {

        private IEsptouchTask mEsptouchTask;
        /**
         * Guards mEsptouchTask between the background thread that creates it and the dialog's
         * cancel listener on the main thread, so a cancel either sees the task or runs before it
         * exists.
         */
        private final Object mLock = new Object();

        @Override
        protected List<IEsptouchResult> doInBackground(String...params) {
            synchronized (mLock) {
                String apSsid = params[0];
                String apBssid = params[1];
                String apPassword = params[2];

                mEsptouchTask = new EsptouchTask(apSsid, apBssid, apPassword, false, SetNetworkActivity.this);
            }
            // Blocks this background thread until the task returns its results or is interrupted
            // from the cancel listener.
            return mEsptouchTask.executeForResults(1);
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(List<IEsptouchResult> result) {
            mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            mProgressDialog.getButton(DialogInterface.BUTTON_POSITIVE).setText("Confirm");
            IEsptouchResult firstResult = result.get(0);
            // check whether the task is cancelled and no results received
            if (!firstResult.isCancelled()) {
                int count = 0;
                // max results to be displayed, if it is more than maxDisplayCount,
                // just show the count of redundant ones
                final int maxDisplayCount = 5;
                // the task received some results including cancelled while
                // executing before receiving enough results
                if (firstResult.isSuc()) {
                    StringBuilder sb = new StringBuilder();
                    for (IEsptouchResult resultInList : result) {
                        sb.append("Esptouch success, bssid = "
                                + resultInList.getBssid()
                                + ",InetAddress = "
                                + resultInList.getInetAddress()
                                .getHostAddress() + "\n");
                        count++;
                        if (count >= maxDisplayCount) {
                            break;
                        }
                    }
                    if (count < result.size()) {
                        sb.append("\nthere's " + (result.size() - count)
                                + " more result(s) without showing\n");
                    }
                    mProgressDialog.dismiss();
                    mProgressDialog=null;
                    toGetMainBoard();
                } else {
                    // On failure the user stays on step 1 and can correct the password and press
                    // next again, which builds a new ConnectAsyncTask.
                    mProgressDialog.dismiss();
                    mProgressDialog=null;
                    ToastUtil.makeShortText(SetNetworkActivity.this,"配置失败，请重新配置");
                    if (connectAsyncTask != null && !connectAsyncTask.isCancelled() && connectAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                        connectAsyncTask.cancel(true);
                        connectAsyncTask = null;
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            mProgressDialog = new ProgressDialog(SetNetworkActivity.this);
            mProgressDialog.setMessage("正在配置网络,请稍后...");
            mProgressDialog.setCanceledOnTouchOutside(false);
            // Cancelling the dialog stops the running EsptouchTask and the AsyncTask under the
            // same lock used in doInBackground.
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    synchronized (mLock) {
                        Log.i(TAG, "progress dialog is canceled");
                        if (mEsptouchTask != null) {
                            mEsptouchTask.interrupt();
                        }
                        if (connectAsyncTask != null && !connectAsyncTask.isCancelled() && connectAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
                            connectAsyncTask.cancel(true);
                            connectAsyncTask = null;
                        }
                        if (udpSendThread != null && udpSendThread.isInterrupted()) {
                            udpSendThread.interrupt();
                        }
                    }
                }
            });
            mProgressDialog.show();
        }
    }
    /**
     * Started once by toGetMainBoard and kept alive across later discovery attempts, it listens on
     * UDP port 2291 until listenStatus turns false or the socket is closed.
     */
    private class UdpReceiveThread extends Thread{
        public void run(){
            try {
                receiveSocket = new DatagramSocket(2291);
                byte[] buf;
                while(listenStatus){
                    // A fresh 1024-byte buffer is used per packet; longer datagrams are cut to
                    // this size.
                    buf = new byte[1024];
                    DatagramPacket packet;
                    packet = new DatagramPacket(buf, buf.length);
                    // receive blocks; closing receiveSocket in onDestroy makes it throw, which
                    // leaves the loop through the catch.
                    receiveSocket.receive(packet);
                    String reply = new String(packet.getData(), packet.getOffset(), packet.getLength());
                    Log.e(">>","receiveMsg"+reply);
                    // Example: "abc" splits into one field and is skipped, while "abc;B12" has two
                    // and is forwarded as what=1.
                    if (reply.split(";").length < 2) {
                        continue;
                    }
                    receiveMsg = reply;
                    Message msg=new Message();
                    msg.obj=reply;
                    msg.what=1;
                    mHandler.sendMessage(msg);
                }
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends the single datagram held in sendMsg from local port 2290 to the limited broadcast
     * address on port 2290, then reports what=0 so the handler drops this thread's reference.
     */
    private class UdpSendThread extends Thread{
        public void run(){
            try {
                sendSocket = new DatagramSocket(2290);
                InetAddress broadcastAddr = InetAddress.getByName("255.255.255.255");
                DatagramPacket packet = new DatagramPacket(sendMsg.getBytes(),sendMsg.getBytes().length,broadcastAddr,2290);
                Log.e("---",sendMsg);
                sendSocket.send(packet);
                sendSocket.close();
                Message msg=new Message();
                msg.obj=sendMsg;
                msg.what=0;
                mHandler.sendMessage(msg);
                sendSocket=null;
            } catch (Exception e) {
                // Closes the socket if it was opened before the failure, so port 2290 is released
                // for the next sender.
                if (sendSocket != null) {
                    sendSocket.close();
                }
                e.printStackTrace();
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_set_net_work;
    }

    @Override
    public void initData() {
        // Loads the local user with id 1 and closes the database before its fields are used;
        // userId, realName and phone feed the bind request.
        DBUserManager dbUserManager = new DBUserManager(this);
        UserInfo ui = dbUserManager.queryUserById(1);
        dbUserManager.closeDB();
        userId = ui.getId();
        realName = ui.getRealname();
        phone = ui.getPhone();
        operateStep=0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvCenter.setText("设置网络");
        deviceNum = getIntent().getStringExtra("deviceNum");
        // Step 0 shows the first stub; its manual-setup link swaps it for the Wi-Fi form.
        layoutOne = viewOne.inflate();
        toHandleNet = (TextView) layoutOne.findViewById(R.id.toHandleNet);
        toHandleNet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding layoutOne also hides the link inside it, so viewTwo is inflated only
                // once.
                layoutOne.setVisibility(View.GONE);
                layoutTwo = viewTwo.inflate();
                operateStep=1;
                next.setText("连接网络");
                TextView tvWifiName = (TextView)layoutTwo.findViewById(R.id.tvWifiName);
                etWifiPwd=(EditText)layoutTwo.findViewById(R.id.etWifiPwd);
                // wifiName is set by getWifi in onResume, so this shows the network the phone was
                // on when the screen last resumed.
                tvWifiName.setText(wifiName);
            }
        });
    }

    @Override
    @OnClick({R.id.next, R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next:
                // Step 0 skips Wi-Fi configuration and looks for a board already on the network.
                if(operateStep==0){
                    toGetMainBoard();//获取主板信息
                }else if(operateStep==1){
                    String pwd = etWifiPwd.getText().toString().trim();
                    if(StringUtil.isEmpty(pwd)){
                        ToastUtil.makeShortText(this,"请输入密码");
                        return;
                    }
                    toSend(pwd);//开始发送
                }else if(operateStep==2){
                    // receiveMsg came from a reply already checked for two fields; the length
                    // check is repeated before indexing.
                    String[] arr1=receiveMsg.split(";");
                    if(arr1.length < 2){
                        return;
                    }
                    String boardNum=arr1[1];
                    bindXiaoAi(boardNum);//开始绑定
                    // The button stays disabled until the request's error or response callback
                    // re-enables it, so repeated taps cannot send parallel bind requests.
                    next.setEnabled(false);
                }else{
                    // Step 3 returns to the device list with refresh=Y and closes this screen.
                    Intent intent = new Intent(this, AddXiaoAiDeviceActivity.class);
                    intent.putExtra("refresh","Y");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getWifi() {
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        if (wifi.isWifiEnabled())
        {
            WifiInfo wifiInfo = wifi.getConnectionInfo();
            bssid=wifiInfo.getBSSID();
            ssid=wifiInfo.getSSID();
            // Drops the first and last characters, the double quotes WifiInfo.getSSID puts around
            // a UTF-8 name: "\"Home\"" becomes "Home".
            wifiName=ssid.substring(1,ssid.length()-1);
            int frequency=0;
            // Before Lollipop, WifiInfo has no frequency, so it is looked up in the last scan
            // results by SSID; with no match it stays 0 and passes the check below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                frequency = wifiInfo.getFrequency();
            }else{
                List<ScanResult> scanResults = wifi.getScanResults();
                for (ScanResult res : scanResults) {
                    if (res.SSID.equals(wifiName)) {
                        frequency = res.frequency;
                    }
                }
            }
            // The 4900–5900 MHz window catches 5 GHz channels: 5180 disables the manual-setup
            // link, while 2437 leaves it enabled.
            if(frequency > 4900 && frequency < 5900){
                ToastUtil.makeLongText(this,"当前wifi频段为5G模式,请设置为2.4G模式" );
                toHandleNet.setEnabled(false);
                next.setEnabled(true);
            }
        } else {
            // When Wi-Fi is off it is only switched on here; ssid, bssid and wifiName keep their
            // old values until a later onResume reads them.
            wifi.setWifiEnabled(true);
        }
    }

    /**
     * Shared by the step 0 click and Esptouch success. It opens a progress dialog, which the
     * handler dismisses on the first board reply, and starts the receiver and sender threads.
     */
    private void toGetMainBoard(){
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("正在获取主板信息...");
        mProgressDialog.show();
        // The message names the receiver's port 2291 and ends with the current time in
        // milliseconds, so each broadcast text differs.
        sendMsg="iklar;discover;2291;"+new Date().getTime();
        // The receiver is created once and reused; the sender starts again only after the handler
        // has cleared the previous one.
        if(udpReceiveThread==null){
            udpReceiveThread=new UdpReceiveThread();
            udpReceiveThread.start();
        }
        if(udpSendThread==null){
            udpSendThread=new UdpSendThread();
            udpSendThread.start();
        }
    }

    private void toSend(String pwd){
        // Each attempt uses a new AsyncTask, since an AsyncTask can execute only once.
        connectAsyncTask = new ConnectAsyncTask();
        connectAsyncTask.execute(wifiName, bssid, pwd);
    }

    /**
     * Posts the bind request with the board number from the UDP reply, the deviceNum extra and the
     * stored user fields; parseData handles the answer.
     */
    private void bindXiaoAi(String boardNum){
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("_requestUrl","freedom.frm");
        params.put("ServiceName","XiaoAiService");
        params.put("TransName","bind");
        params.put("userId",userId);
        params.put("boardNum",boardNum);
        params.put("deviceNum",deviceNum);
        params.put("phone",phone);
        params.put("userName",realName);
        // The parameter map is serialized to one JSON string and sent as a single form field,
        // tagged with this activity.
        OkHttpUtils.post().url("http://api.smartwater.example/user/freedom.frm").tag(this).addParams("$$RequestData$$", GsonUtil.map2Json(params)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Logger.e(e.getMessage());
                dismissDialog();
                next.setEnabled(true);
            }
            @Override
            public void onResponse(String response, int id) {
                parseData(response);
            }
        });
    }

    /**
     * Expects {"Return":{"Code":n,"Info":text}}; the dialog and button are restored before
     * parsing, so a malformed reply still leaves the screen usable.
     */
    private void parseData(String response){
        Logger.e(response);
        dismissDialog();
        next.setEnabled(true);
        try {
            JSONObject data = new JSONObject(response);
            JSONObject result = data.getJSONObject("Return");
            int code = result.optInt("Code",-1);
            String info = result.optString("Info","");
            // Code 0 moves to step 3, -2 returns to the device list, and any other code keeps step
            // 2 so the user can retry; Info is toasted in every parsed case.
            if(code==0){
                viewThree.setVisibility(View.GONE);
                next.setText("绑定完成");
                operateStep=3;
                viewFour.inflate();
            }else if(code==-2){
                startActivity(new Intent(this,AddXiaoAiDeviceActivity.class));
                finish();
            }
            ToastUtil.makeShortText(this,info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the receive loop; closing the socket unblocks receive so the thread ends.
        listenStatus=false;
        if(receiveSocket!=null){
            receiveSocket.close();
        }
        if(connectAsyncTask != null && !connectAsyncTask.isCancelled() && connectAsyncTask.getStatus() == AsyncTask.Status.RUNNING){
            connectAsyncTask.cancel(true);
            connectAsyncTask = null;
        }
        if(mHandler!=null){
            mHandler.removeCallbacks(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the current Wi-Fi each time the screen returns, for example after the user
        // switches networks in settings.
        getWifi();
    }

}
