/*
 * Drives the company-side resume screens under Robolectric and checks them against the records
 * returned by state(). Each test logs in first and opens screens by launching intents. It then
 * reads lists through their RecyclerView adapters and asserts on toasts, on the next started
 * intent and on the records the app changed. The helpers build the extras list rows use to open
 * ResumeActivity, wait until a seeded name is on screen, and find a row only after the adapter has
 * loaded it. Some tests depend on step order: reads must come before the browsed list is opened,
 * and delivery records must be removed before a resume is shown.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.talroria.ywkjee.activity.BrowseActivity;
import com.talroria.ywkjee.activity.CollectActivity;
import com.talroria.ywkjee.activity.ComConfirmActivity;
import com.talroria.ywkjee.activity.EvaluateActivity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.activity.PositionActivity;
import com.talroria.ywkjee.activity.Resume2Activity;
import com.talroria.ywkjee.activity.ResumeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One resume (contact ways, call, share, collect), the collected and browsed lists, a broker-placed resume and its rating. */
public class ResumeTest extends AppTestBase {

    /** The main screen on its "me" tab. */
    static Activity meTab() {
        // Waits for the tab button before clicking it, then waits for a row of the manage tab, so
        // callers can click rows such as browsing history or collect right away.
        Activity main = launch(new Intent(app(), MainActivity.class));
        assertTrue(waitFor(() -> main.findViewById(R.id.radioButton_main_manager) != null));
        click(main.findViewById(R.id.radioButton_main_manager));
        assertTrue(waitFor(() -> main.findViewById(R.id.relativeLayout_manage_set) != null));
        return main;
    }

    /** The extras a search, collect, browse or buy row opens ResumeActivity with. */
    static Intent resumeFromList(String resumeId) {
        // The job id and title are empty, so the resume opens with no job attached. Every
        // list-opened resume in these tests uses this same set of extras.
        return new Intent(app(), ResumeActivity.class).putExtra("resume_id", resumeId).putExtra("job_id", "")
                .putExtra("job_title", "").putExtra("have_nor", "1").putExtra("from", "NEWS");
    }

    /**
     * Waiting for the name means the resume has loaded before any assertion. Each such launch is
     * also one read that the browsed list later shows.
     */
    static Activity shownResume(Intent intent, String name) {
        Activity a = launch(intent);
        assertTrue(waitFor(() -> shown(a, name)));
        return a;
    }

    /** The resume was found by a search, never delivered to the company. */
    static void notDelivered(String resumeId) {
        // Drops every delivery record for this id from state(). Without one, the resume screen
        // keeps its contact section hidden, which the collect test relies on.
        state().list("resume_deliveries").removeIf(d -> resumeId.equals(State.str(d, "resume_id")));
    }

    /**
     * The load-more footer sits past the rows, so position p needs more than p + 1 items. For
     * example, row 0 needs at least 2 items. The view holder must also be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // Past the rows comes the load-more footer.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() > position + 1 && rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row and returns the screen it starts. */
    static Intent tapRow(Activity a, int listId, int position, Class<?> expected) {
        // The click goes to the inner layout, not to itemView, because that layout is the view the
        // row listens on.
        click(row(a, listId, position).findViewById(R.id.relativeLayout_receiver_resume));
        Intent next = nextStarted(2000);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Only the latest toast is compared, so a later toast hides an earlier one. The expected text
     * is the assertion message, so a failure names the toast that never came.
     */
    static void toast(String text) {
        assertTrue(text, waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void browsedResumesListNewestFirstInPages() {
        // Every read happens before the browsed list is opened, so the list loads all 12 browses.
        loginAsSeededCompany();
        // Every seeded resume read once, then 张伟's again: 12 browses, his on top, 李娜's last.
        for (JsonObject r : state().list("resumes")) {
            shownResume(resumeFromList(State.str(r, "id")), State.str(r, "name"));
        }
        // Reading resume 101 a second time puts it on top, as a separate browse.
        shownResume(resumeFromList("101"), "张伟");
        Activity browse = launch(clickStarts(meTab(), R.id.relativeLayout_manage_browsing_history, BrowseActivity.class));
        RecyclerView rv = browse.findViewById(R.id.recyclerView_show);
        assertTrue(waitFor(() -> shown(browse, "张伟")));
        // 11 is the first page of 10 rows plus the footer.
        assertEquals(11, rv.getAdapter().getItemCount());
        // Layout has to settle before scrolling, or the scroll does not reach the end of the list.
        settle();
        // Scrolling past the end asks for the next page: 12 rows plus the footer gives 13, so the
        // repeat read is its own row.
        rv.scrollBy(0, 100000);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 13));
        // A second scroll finds no further page, and the footer shows its no-more-data text.
        rv.scrollBy(0, 100000);
        assertTrue(waitFor(() -> shown(browse, "没有更多数据了")));
        // The oldest browse comes last.
        assertTrue(shown(browse, "李娜"));

        // Row 0 must be laid out again before row() can find its view holder.
        rv.scrollToPosition(0);
        // The top row opens the resume again; delivered to the company, its contact ways show.
        Activity resume = shownResume(tapRow(browse, R.id.recyclerView_show, 0, ResumeActivity.class), "张伟");
        // The resume was delivered to the company, so its phone number, mail and district are
        // visible.
        assertTrue(visibleTexts(resume).containsAll(List.of("13900000001", "seeker1@mail.example", "收藏", "椒江区")));
        click(resume.findViewById(R.id.button_resume_callIcon));
        // The call button starts an intent whose data is a tel: URI built from the shown phone
        // number.
        assertEquals("tel:13900000001", nextStarted(1000).getDataString());
    }

    @Test
    public void pullingUpTheBrowsedListAfterItFailedToLoadStopsTheFooter() {
        // Every request fails in the interceptor, so the first load of the list ends in the
        // failure toast.
        loginAsSeededCompany();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        Activity browse = launch(new Intent(app(), BrowseActivity.class));
        toast("操作失败");
        // Any load-more must start from the pull view, since that view receives the drag.
        View pull = browse.findViewById(R.id.xrefreshview);
        long t = SystemClock.uptimeMillis();
        // A 500-pixel upward drag, from y 600 to y 100, then release. All three events share one
        // timestamp.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // Runs the callbacks the drag posted before the footer is checked.
        ShadowLooper.idleMainLooper();
        // After the failed load, the footer is back at its idle pull-up text rather than left
        // loading.
        assertTrue(shown(browse, "上拉加载更多"));
    }

    @Test
    public void resumeHidesContactUntilBoughtAndIsCollectedOnce() {
        loginAsSeededCompany();
        // With no delivery record, the resume counts as found by a search.
        notDelivered("105");
        Activity resume = shownResume(resumeFromList("105"), "陈静");
        assertFalse(resume.findViewById(R.id.relativeLayout_resume_contact).isShown());
        assertFalse(shown(resume, "13900000005"));
        // With contact ways hidden, the call button starts nothing and only shows a toast.
        click(resume.findViewById(R.id.button_resume_callIcon));
        toast("暂无联系方式");
        click(resume.findViewById(R.id.textView_share));
        toast("请先安装微信应用");

        // The collect button opens the job list with from=collect. Picking a job files the collect
        // under that job.
        Intent pick = clickStarts(resume, R.id.base_titleRight, PositionActivity.class);
        assertEquals("collect", pick.getStringExtra("from"));
        Activity jobs = launch(pick);
        // The first pick succeeds, so the picker finishes and toasts success.
        click(row(jobs, R.id.recyclerView_position, 0).findViewById(R.id.relativeLayout_position));
        assertTrue(waitFor(jobs::isFinishing));
        toast("收藏成功");
        // The same intent and the same job again: the duplicate is refused. The picker stays open
        // and its loading overlay is hidden again.
        Activity again = launch(pick);
        click(row(again, R.id.recyclerView_position, 0).findViewById(R.id.relativeLayout_position));
        toast("该简历已收藏");
        assertFalse(again.isFinishing());
        assertFalse(again.findViewById(R.id.frameLayout_anim).isShown());

        // The collected list shows it; a row opens the resume; the swipe menu deletes it.
        Activity collect = launch(clickStarts(meTab(), R.id.relativeLayout_manage_collect, CollectActivity.class));
        assertTrue(waitFor(() -> shown(collect, "陈静")));
        // Tapping a collected row opens the resume with id 105.
        assertEquals("105", tapRow(collect, R.id.recyclerView_show, 0, ResumeActivity.class).getStringExtra("resume_id"));
        // Scrolling the item view by its own width shows the swipe menu.
        View swiped = row(collect, R.id.recyclerView_show, 0);
        swiped.scrollTo(swiped.getWidth(), 0);
        // The delete text sits inside the menu button, so its parent is clicked. The row is looked
        // up again before that click.
        click((View) find(row(collect, R.id.recyclerView_show, 0), "删除").getParent());
        // With the only collect gone, the empty placeholder shows, and the collects record list is
        // empty.
        assertTrue(waitFor(() -> collect.findViewById(R.id.frameLayout_position_nodata).isShown()));
        assertFalse(shown(collect, "陈静"));
        assertTrue(state().list("collects").isEmpty());
    }

    @Test
    public void brokerPlacedResumeAndRatingTheBroker() {
        loginAsSeededCompany();
        // The cast gives access to the support fragment manager that hired() searches.
        FragmentActivity confirm = (FragmentActivity) launch(new Intent(app(), ComConfirmActivity.class));
        // hired() returns null until the tab's fragment has a view. More than one item means at
        // least one row plus the footer.
        assertTrue(waitFor(() -> hired(confirm) != null && hired(confirm).getAdapter().getItemCount() > 1));
        // The row view is kept so its status label can be clicked after the resume screen returns.
        View row = hired(confirm).findViewHolderForAdapterPosition(0).itemView;
        click(row);
        Intent show = nextStarted(1000);
        assertEquals(Resume2Activity.class.getName(), show.getComponent().getClassName());
        Activity resume = shownResume(show, "刘洋");
        // A broker-placed resume shows its phone number without a delivery check.
        assertTrue(shown(resume, "13900000004"));

        click(row.findViewById(R.id.textView_resume_status));
        Intent rate = nextStarted(1000);
        assertEquals(EvaluateActivity.class.getName(), rate.getComponent().getClassName());
        Activity evaluate = launch(rate);
        // Saving checks the content first and the rating second, so each click here brings up the
        // next required field.
        click(evaluate.findViewById(R.id.button_login_toSave));
        toast("请输入评价内容(必填)");
        ((TextView) evaluate.findViewById(R.id.editText_input)).setText("推荐及时,沟通顺畅");
        click(evaluate.findViewById(R.id.button_login_toSave));
        toast("请选择评分");
        ((RatingBar) evaluate.findViewById(R.id.ratingBar)).setRating(4);
        click(evaluate.findViewById(R.id.button_login_toSave));
        // After a save, the screen closes and the confirmation screen is started again.
        assertTrue(waitFor(evaluate::isFinishing));
        assertEquals(ComConfirmActivity.class.getName(), nextStarted(1000).getComponent().getClassName());
        JsonObject placed = state().find("broker_resumes", "id", "802");
        assertEquals("4", State.str(placed, "score"));
        assertEquals("推荐及时,沟通顺畅", State.str(placed, "content"));
    }

    /** The list of the second tab (已入职) of the hiring confirmation. */
    static RecyclerView hired(FragmentActivity a) {
        // Picks the fragment whose status argument is "2" and whose view already exists.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if ("2".equals(f.getArguments().getString("status")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView_show);
            }
        }
        // Returns null while no such view exists; callers poll until it appears.
        return null;
    }
}
