/*
 * Follows local services from a type menu to the service list and provider list of the chosen
 * type. LegalPersonServiceActivity is started from a host activity and rebuilt from the captured
 * intent. Tapping a menu row opens the tabbed screen; the second tab is selected so that its
 * providers load.
 */
package com.bj.smartbuilding.ui.legal.surround;

import static com.bj.smartbuilding.StubUser.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bj.smartbuilding.StubUser;
import com.bj.smartbuilding.ui.legal.surround.fragment.ServicePartnerFragment;
import com.bj.smartbuilding.ui.legal.surround.fragment.ServiceTabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Local services — a service type's services and its providers. */
@RunWith(RobolectricTestRunner.class)
public class LegalPersonServiceActivityTest {

    @Test
    public void aServiceTypeListsItsServicesAndProviders() throws Exception {
        // Logs in before any screen is built, so its requests are made as that user.
        StubUser.logIn(RuntimeEnvironment.getApplication());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The title argument labels the screen; the intent it builds is read back below.
        LegalPersonServiceActivity.start(home, "便民服务");
        LegalPersonServiceActivity types = Robolectric.buildActivity(LegalPersonServiceActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The menu fills asynchronously; three types are seeded.
        await(() -> types.menuList.size() == 3);
        assertEquals("家电维修", types.menuList.get(1).getIcontitle());

        // Row 1 is the home-appliance repair type checked above.
        StubUser.row(types.mRvService, 1).performClick();
        Intent intent = shadowOf(types).getNextStartedActivity();
        LegalTabServiceActivity tabs = Robolectric.buildActivity(LegalTabServiceActivity.class, intent).setup().get();
        ServiceTabFragment services = (ServiceTabFragment) tabs.fragments.get(0);
        await(() -> services.businessList.size() == 1);
        assertEquals("空调清洗", services.businessList.get(0).getProperty_name());

        // The provider fragment loads only after its page is selected.
        tabs.mViewpager.setCurrentItem(1);
        ServicePartnerFragment providers = (ServicePartnerFragment) tabs.fragments.get(1);
        await(() -> providers.companies.size() == 1);
        assertEquals("快修家电服务部", providers.companies.get(0).getCompanyname());
    }
}
