/*
 * Binds one Gson-parsed NeighborThreeBean row through ThreeAdapter without an activity. The view
 * holder is created with a RecyclerView that has a LinearLayoutManager as its parent, and the test
 * checks the participant label built for the row.
 */
package com.bj.smartbuilding.ui.neighbor.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bj.smartbuilding.bean.NeighborThreeBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource-share list: a row shows how many people took part in the post. */
@RunWith(RobolectricTestRunner.class)
public class ThreeAdapterTest {

    @Test
    public void rowShowsTheNumberOfParticipants() {
        Application app = RuntimeEnvironment.getApplication();
        // replyCount is "3" while browserCount is "40", so the expected "3人参与" shows the label
        // uses the reply count, not the view count.
        NeighborThreeBean bean = new Gson().fromJson("{\"helpListByReply\":[{\"helpinfoid\":\"812\",\"title\":\"闲置书架\","
                + "\"content\":\"自取\",\"browserCount\":\"40\",\"replyCount\":\"3\",\"ctime\":\"2024-05-01\",\"status\":3}]}",
                NeighborThreeBean.class);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        ThreeAdapter adapter = new ThreeAdapter(app, bean.getHelpListByReply());
        ThreeAdapter.ThreeViewholder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);

        assertEquals("3人参与", holder.tvNeighborJoin.getText().toString());
    }
}
