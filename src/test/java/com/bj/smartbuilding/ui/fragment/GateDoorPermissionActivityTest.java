/*
 * Tests the gate door key screen against Robolectric's Bluetooth shadows and a DoorLock object
 * that computes a lock's replies. lockService turns the adapter on and routes the screen's bind to
 * a real BluetoothBoardService, so each screen test calls it after login and before building the
 * activity. The open-door test plays the device's side step by step: scan result, connection,
 * service discovery, reading the written command and notifying the reply. It then waits for the
 * success toast and for the local records to be cleared. The last two tests check MessageCodec's
 * frame parsing and building without any screen.
 */
package com.bj.smartbuilding.ui.fragment;

import static com.bj.smartbuilding.ResidentSteps.click;
import static com.bj.smartbuilding.ResidentSteps.row;
import static com.bj.smartbuilding.ResidentSteps.toast;
import static com.bj.smartbuilding.ResidentSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.ResidentSteps;
import com.bj.smartbuilding.StubServerListener;
import com.dh.bluelock.service.BluetoothBoardService;

import app.ble.util.BleConstants;
import app.ble.util.MessageCodec;
import app.device.BluetoothStateMonitor;
import data.db.OpenDoorRecordRepository;
import lockdevice.DoorLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class GateDoorPermissionActivityTest {

    /** Bluetooth on, and the lock service the screen binds. */
    private static BluetoothBoardService lockService(BluetoothAdapter adapter) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(adapter).setEnabled(true);
        BluetoothBoardService service = Robolectric.setupService(BluetoothBoardService.class);
        // Maps the intent the screen binds with to this service's binder, so the screen's
        // bindService reaches the instance the test holds.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BluetoothBoardService.class),
                new ComponentName(app, BluetoothBoardService.class), service.onBind(null));
        return service;
    }

    @Test
    public void openingADoorSendsTheLockTheKeyItAcceptsThenStoresAndReportsIt() throws Exception {
        ResidentSteps.login("13800000002", "123456");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothBoardService service = lockService(adapter);
        GateDoorPermissionActivity screen = Robolectric.buildActivity(GateDoorPermissionActivity.class).setup().get();
        // The server returns two keys for this user; waiting for both makes sure the rows exist
        // before one is clicked.
        until(() -> screen.keys.size() == 2);

        // the door lock of the first key, in reach: it advertises, and offers a writable, notifying characteristic
        DoorLock lock = new DoorLock("0A000101", "3A15CFB4EB9E9146");
        // The device's advertised name comes from DoorLock, which lets the screen's scan pick out
        // this device for the first key.
        BluetoothDevice device = adapter.getRemoteDevice("0C:1D:2E:3F:01:01");
        shadowOf(device).setName(lock.advertisedName());
        BluetoothGattService gattService = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic channel = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        gattService.addCharacteristic(channel);

        // The scanner's single result, with an RSSI of -50, is what the screen's scan finds once
        // the open button is tapped.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -50, 0L));

        click(row(screen.mSwipeTarget, 0).findViewById(R.id.tv_open_door));
        // getGatt exposes the connection the service opened on the click; the shadow steps after
        // it act for the device.
        BluetoothGatt gatt = BluetoothBoardService.getGatt(service);
        shadowOf(gatt).addDiscoverableService(gattService);
        // Announcing the connection and then idling lets the service discover the added service
        // and write its command, which is read back below as the latest written bytes.
        shadowOf(gatt).notifyConnection(device.getAddress());
        shadowOf(Looper.getMainLooper()).idle();
        // DoorLock.answer builds the reply from the bytes the app actually wrote, and its openings
        // counter records accepted commands. Setting the reply on the characteristic and firing
        // onCharacteristicChanged delivers it as a notification.
        channel.setValue(lock.answer(shadowOf(gatt).getLatestWrittenBytes()));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, channel);

        // The toast (door opened) and the emptied record table are awaited together, since the
        // upload that clears the table runs asynchronously.
        until(() -> "开门成功".equals(toast()) && OpenDoorRecordRepository.queryAll().isEmpty());
        assertEquals(1, lock.openings);
        // the record went to the server (SAVE_BLUE_LOG), which kept it; the app then cleared its copy
        assertTrue(OpenDoorRecordRepository.queryAll().isEmpty());
        // The server's log line for user 2 starts with "SN" followed by the first DoorLock
        // argument, which ties the uploaded record to this lock.
        assertTrue(StubServerListener.lastLogged("Blue log of user 2: ").startsWith("SN0A000101 "));
    }

    @Test
    public void turningBluetoothOffWhileTheScreenIsOpenIsToldToTheResident() throws Exception {
        ResidentSteps.login("13800000002", "123456");
        BluetoothStateMonitor.getInstance().unregister(); // a screen of an earlier test may still hold the receiver
        lockService(BluetoothAdapter.getDefaultAdapter());
        GateDoorPermissionActivity screen = Robolectric.buildActivity(GateDoorPermissionActivity.class).setup().get();
        until(() -> screen.keys.size() == 2);
        // the system's broadcast when the phone's Bluetooth goes off
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        // The state broadcast is handled on the main looper, so it is idled before the toast is
        // read; the toast says Bluetooth is off and the door cannot be opened.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("蓝牙已关闭，无法开门", toast());
    }

    @Test
    public void aKeyPastItsEtimeIsRefused() throws Exception {
        ResidentSteps.login("13800000002", "123456");
        lockService(BluetoothAdapter.getDefaultAdapter());
        GateDoorPermissionActivity screen = Robolectric.buildActivity(GateDoorPermissionActivity.class).setup().get();
        until(() -> screen.keys.size() == 2);
        // The second key's end time is already past, so this row exercises the expiry check.
        assertEquals("2020-01-01 00:00:00", screen.keys.get(1).getEtime());
        click(row(screen.mSwipeTarget, 1).findViewById(R.id.tv_open_door));
        assertEquals("钥匙已过期，请联系物业", toast());
        // No scan target was added, which shows the refusal happens before any Bluetooth work
        // starts.
        assertTrue(screen.targets.isEmpty());
    }

    @Test
    public void aLockReplyCarryingATextKeepsTheText() {
        // header 55AA, command, length, two zero bytes, lock number, status, text length, text, checksum
        String reply = BleConstants.HEADER_55AA + "19" + MessageCodec.toPaddedHex(20, 2) + "0000" + "0A000101" + "00"
                + "07" + MessageCodec.bytesToHex("Gate A1".getBytes());
        // The reply gets its own XOR checksum appended before parsing, so the parser's checksum
        // step accepts it. The seven hex-encoded bytes of "Gate A1" come back as text in the
        // fourth field.
        List<String> fields = MessageCodec.parseFieldsI(new ArrayList<String>(), reply + MessageCodec.xorChecksum(reply));
        assertEquals("Gate A1", fields.get(3));
    }

    @Test
    public void aTextSentToTheLockStatesItsLengthInBytes() {
        // the frame ends with the text length, the text and the checksum
        String text = MessageCodec.bytesToHex("东门".getBytes(StandardCharsets.UTF_8));
        String frame = MessageCodec.buildFrameWithPrefix53("3A15CFB4EB9E9146", "0A000101", "东门");
        // "东门" is two characters but six UTF-8 bytes, so the length byte must read 06, not 02. The
        // substring drops the two-character checksum at the end and takes the length byte plus the
        // text just before it.
        assertEquals("06" + text, frame.substring(frame.length() - text.length() - 4, frame.length() - 2));
    }
}
