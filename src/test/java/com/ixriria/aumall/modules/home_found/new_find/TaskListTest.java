/*
 * Tests the task list and the browse task separately. In the first test, rows go straight into the
 * list screen's success callback instead of coming from the network, and then the rows are tapped.
 * In the second, the web page screen starts with a browse job, and the test advances the main
 * looper clock and watches for the job's report. The task helper gives each row a title made from
 * its mark id.
 */
package com.ixriria.aumall.modules.home_found.new_find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.ShopServer;
import com.ixriria.aumall.modules.common_webview.CommonWebViewActivity;
import com.ixriria.aumall.modules.home_found.new_find.model.JobFirstListDTO;
import com.ixriria.aumall.modules.home_found.new_find.activity.TaskListActivity;
import com.ixriria.aumall.modules.home_found.new_find.model.TaskListDTO;
import com.ixriria.aumall.modules.home_found.seeding.activity.RedCopyChoicePicFirstActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.Arrays;

/** J26: a task list (marketing host, so fed through its view callback); a doable task opens the post picker for it. */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {

    @Rule public ShopServer shop = new ShopServer();

    /**
     * One row of the list; its status decides whether a tap starts anything, and its title (task4,
     * task5) only labels it.
     */
    private static TaskListDTO task(int status, int grassMarkId, int grassId) {
        TaskListDTO dto = new TaskListDTO();
        dto.setStatus(status);
        dto.setGrassMarkId(grassMarkId);
        dto.setGrassId(grassId);
        dto.setTitle("task" + grassMarkId);
        return dto;
    }

    @Test
    public void aDoableTaskOpensThePickerForItAndADoneOneDoesNot() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // 7 comes back below as grassLevelDetailId in the picker's intent; the other arguments are
        // passed as they stand.
        TaskListActivity.launchActivity(from, 7, 3, "tasks", "task");
        Intent intent = shadowOf(from).getNextStartedActivity();
        TaskListActivity tasks = Robolectric.buildActivity(TaskListActivity.class, intent).setup().get();

        // Row 0 has status 2 and row 1 has status 3; only the second is expected to open the
        // picker.
        tasks.getTaskListSuccess(Arrays.asList(task(2, 4, 90), task(3, 5, 91)));
        RecyclerView list = tasks.findViewById(R.id.recycler_task_list);
        // A fixed 1080 by 1920 pass lays out both rows, so getChildAt(0) and getChildAt(1) return
        // them for the taps.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Runs anything posted during layout before the rows are tapped.
        shadowOf(Looper.getMainLooper()).idle();

        list.getChildAt(0).performClick();
        assertNull(shadowOf(tasks).getNextStartedActivity());
        list.getChildAt(1).performClick();
        Intent picker = shadowOf(tasks).getNextStartedActivity();
        assertEquals(RedCopyChoicePicFirstActivity.class.getName(), picker.getComponent().getClassName());
        // 5 is the second row's mark id, 7 the launch argument and 91 the row's grass id, each
        // under its own extra key.
        assertEquals(5, picker.getIntExtra("grass_mark_Id", -1));
        assertEquals(7, picker.getIntExtra("grassLevelDetailId", -1));
        assertEquals(91, picker.getIntExtra("grass_id", -1));
    }

    private static final String BROWSED = "/app/grass/browse/browse";

    /** A browse task (type 6) run in an H5 page reports itself done only once its stay has passed. */
    @Test
    public void aBrowseTaskReportsAfterItsStay() {
        // Type 6 with a 2 s stay and detail id 7; the job travels in the launch intent.
        JobFirstListDTO job = new JobFirstListDTO();
        job.setTaskType(6);
        job.setStaySecond(2);
        job.setGrassLevelDetailId(7);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        CommonWebViewActivity.launchActivity(from, "https://h5.shop.example/app/task", "job", 6, 7, "url", job);
        // Registered before setup so the report, whenever it is sent, gets an ok envelope.
        shop.reply(BROWSED, "{\"code\":0,\"msg\":\"\",\"data\":\"\"}");
        Robolectric.buildActivity(CommonWebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup();

        // At 1.5 s the 2 s stay has not passed, so nothing is reported yet; the next 1 s brings
        // the clock to 2.5 s, and the report then carries 7 as grassLevelDetailId.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, shop.count(BROWSED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("7", shop.take(BROWSED).getRequestUrl().queryParameter("grassLevelDetailId"));
    }
}
