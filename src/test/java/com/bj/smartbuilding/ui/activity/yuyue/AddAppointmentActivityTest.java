/*
 * Books a free hour at the first place on the first date and checks that the appointment leads the
 * list with anniu 2 and a visible cancel button. It cancels the appointment until anniu reads 3,
 * then confirms that the hour is bookable again. Last, it checks that an hour picked on one date
 * is cleared when another date is chosen, so booking only gives a toast. Waiting, activity
 * hand-off and row lookup come from helpers in other test classes, and the click filter is reset
 * wherever clicks follow each other closely.
 */
package com.bj.smartbuilding.ui.activity.yuyue;

import static com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest.next;
import static com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bj.smartbuilding.R;
import com.bj.smartbuilding.TestAccounts;
import com.bj.smartbuilding.aspect.HookClickFilter;
import com.bj.smartbuilding.ui.account.AccountSteps;
import com.bj.smartbuilding.ui.fragment.mine.activity.AddressManagerActivityTest;
import com.bj.smartbuilding.ui.fragment.neighbour.PublishActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Book a place's free hour on a day, find the appointment in the list, then cancel it there. */
@RunWith(RobolectricTestRunner.class)
public class AddAppointmentActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        PublishActivityTest.clicksEnabled();
        TestAccounts.login(app, "13800000002");
    }

    /** Presses the picker's finish button (its first row stays selected). */
    private static void pickFirst() {
        // Only the latest dialog is pressed, so each pickFirst call must come right after the
        // click that opened its picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        // Idling the main looper lets the picker's choice reach the activity before the next step
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appointmentIsListedThenCancelled() throws Exception {
        AddAppointmentActivity add = Robolectric.buildActivity(AddAppointmentActivity.class).setup().get();
        waitFor(() -> !add.placeList.isEmpty());
        add.mTvSelectAddress.performClick();
        pickFirst();
        assertEquals("羽毛球馆", add.mTvSelectAddress.getText().toString());
        add.mTvSelectedDate.performClick();
        pickFirst();
        waitFor(() -> !add.hourList.isEmpty());
        // free becomes the index of the first hour with flag 1; flags 0, 0, 1 give free = 2. The
        // loop relies on such an hour existing, otherwise get throws IndexOutOfBoundsException.
        int free = 0;
        while (add.hourList.get(free).getFlag() != 1) {
            free++;
        }
        TestAccounts.row(add.mRvDate, free).performClick();
        // Clicking the free row must select exactly one hour id, and it is this id that 预约 books.
        assertEquals(1, add.selectedHourIds.size());
        shadowOf(Looper.getMainLooper()).idle();
        add.mTvAddAppoint.performClick();

        AddressAppointmentActivity list = next(add, AddressAppointmentActivity.class);
        waitFor(() -> !list.appointments.isEmpty());
        assertEquals("羽毛球馆", list.appointments.get(0).getLockname());
        // A fresh booking is expected to carry anniu 2, together with a visible cancel button;
        // after the cancel is confirmed, the same field must read 3.
        assertEquals(2, list.appointments.get(0).getAnniu());
        View cancel = TestAccounts.row(list.mSwipeTarget, 0).findViewById(R.id.tv_delete_appointment);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // lastClickTime is cleared before the cancel click and again before the dialog's confirm,
        // so the second of two quick clicks is not measured against the first.
        HookClickFilter.lastClickTime = 0;
        cancel.performClick();
        HookClickFilter.lastClickTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_positive).performClick();
        waitFor(() -> list.appointments.get(0).getAnniu() == 3);

        // The cancelled hour is free again for the next booking.
        AddAppointmentActivity again = Robolectric.buildActivity(AddAppointmentActivity.class).setup().get();
        waitFor(() -> !again.placeList.isEmpty());
        again.mTvSelectAddress.performClick();
        pickFirst();
        again.mTvSelectedDate.performClick();
        pickFirst();
        waitFor(() -> !again.hourList.isEmpty());
        // The same index free must read flag 1 again, which relies on the hour list coming back in
        // the same order for the same place and date.
        assertEquals(1, again.hourList.get(free).getFlag());

        // An hour picked on one day is dropped when another day is picked: 预约 books nothing.
        PublishActivityTest.clicksEnabled(); // the row filter (ClickUtil) may still hold the first pick
        TestAccounts.row(again.mRvDate, free).performClick();
        assertEquals(1, again.selectedHourIds.size());
        again.mTvSelectedDate.performClick();
        // performItemClick at position 1 picks the second entry in the date picker's list before
        // the finish button is pressed.
        AddressManagerActivityTest.listIn((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .performItemClick(null, 1, 1);
        pickFirst();
        // Waiting until no hour is selected shows that the new date's hour list replaced the
        // earlier pick.
        waitFor(() -> again.hourList.stream().noneMatch(hour -> hour.isSelected()));
        again.mTvAddAppoint.performClick();
        // The expected toast ends with a space; it must match the app's text character for
        // character.
        assertEquals("请选择时间段 ", AccountSteps.toast());
    }
}
