/*
 * Drives the job-post tab, the full-time and part-time post forms and the company's job picker
 * under Robolectric, then checks the stored job records after each save. The helpers at the top
 * step through screens: withText and waitForText find shown views by exact text, and started skips
 * started intents until one of a given class appears. through clicks a form row, runs the
 * for-result screen it opens with a Consumer such as type or option, and passes that screen's
 * result back to the form. pick, pickTime and confirm act on the latest dialog. Tests that use the
 * tab build MainActivity through positionTab, which keeps the controller in main so a later pause
 * and resume can make the tab reload.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.AddEntrustActivity;
import com.talroria.ywkjee.activity.JobCreateActivity;
import com.talroria.ywkjee.activity.PositionActivity;
import com.talroria.ywkjee.activity.PtJobActivity;
import com.talroria.ywkjee.activity.PtjobCreateActivity;
import com.talroria.ywkjee.activity.ResumeActivity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.fragment.PositionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Consumer;

import standin.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job-post tab and the full-time post form. */
public class JobPostTest extends AppTestBase {

    // ---- steps through the app's screens, shared with CompanyTest ----

    /** The shown TextView (or its clickable ancestor) whose text is exactly text, or null. */
    static View withText(View root, String text) {
        // A hidden view hides its whole subtree, so nothing under it can match.
        if (!root.isShown()) {
            return null;
        }
        // On a match, it climbs to the nearest ancestor with a click listener and stops at the
        // root view. For example, a row layout with a listener holding a TextView "技术部" is
        // returned instead of the TextView, so a click lands on the row. If no ancestor listens,
        // the TextView itself is returned.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View && v != root.getRootView()) {
                v = (View) v.getParent();
            }
            return v.hasOnClickListeners() ? v : root;
        }
        // The search is depth-first in child order, so the first match wins when a text appears
        // twice.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View waitForText(Activity a, String text) {
        View[] v = new View[1];
        // The lambda cannot assign a local variable, so the found view is kept in a one-element
        // array. waitFor's result is ignored, and the assertNotNull below reports a failure
        // together with the visible texts.
        waitFor(() -> (v[0] = withText(a.getWindow().getDecorView(), text)) != null);
        assertNotNull(text + " in " + visibleTexts(a), v[0]);
        return v[0];
    }

    /** The next started activity of this class (earlier ones, e.g. opened for a result, skipped). */
    static Intent started(Class<?> cls) {
        // Started intents of other classes are consumed and dropped here, so they cannot be read
        // later. When none are left, the loop ends and the AssertionError is thrown.
        for (Intent i = nextStarted(1000); i != null; i = nextStarted(1000)) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + cls);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks the caller's view with this id, runs the screen it started for a result through use,
     * and hands that screen's result back to the caller. Returns the screen.
     */
    static Activity through(Activity caller, int id, Consumer<Activity> use) {
        // The click must start an activity for a result. Otherwise, the assertNotNull below fails
        // with the row id.
        click(caller.findViewById(id));
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("started for a result by " + id, next);
        Activity screen = launch(next.intent);
        use.accept(screen);
        // The step in use must have closed the screen; its result code and result intent are then
        // passed back unchanged, whether it is OK or not.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(next.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** An editor (EditSActivity / EditActivity): type the text and save. */
    static Consumer<Activity> type(String text) {
        // The text is typed into the editor's input, and title-right saves it.
        return editor -> {
            ((EditText) editor.findViewById(R.id.editText_input)).setText(text);
            click(editor.findViewById(R.id.base_titleRight));
        };
    }

    /** ListviewActivity: tap the option with this name. */
    static Consumer<Activity> option(String name) {
        return list -> {
            ListView lv = list.findViewById(R.id.listView_show);
            // The list may fill later, so it waits until the adapter has rows.
            waitFor(() -> lv.getAdapter().getCount() > 0);
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                // A row built by getView is not attached to a window, so withText, which requires
                // isShown, may not match it. The second check compares a plain TextView row's text
                // directly.
                View row = lv.getAdapter().getView(i, null, lv);
                if (withText(row, name) != null || row instanceof TextView && name.equals(((TextView) row).getText().toString())) {
                    // Position and id are both i. Idling the main looper lets the click handler
                    // run and finish the list before through checks it.
                    lv.performItemClick(row, i, i);
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
            throw new AssertionError("no option " + name);
        };
    }

    /** The shown option picker: choose label and confirm. */
    static void pick(String label) {
        // The first NumberPicker in the latest AlertDialog is set to the index of label among its
        // displayed values, so the label must be one of them. For example, pick("中专") selects that
        // entry's index, and the positive button confirms it.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker p = find(d.getWindow().getDecorView(), NumberPicker.class);
        p.setValue(Arrays.asList(p.getDisplayedValues()).indexOf(label));
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Depth-first, checking v itself first. It returns null when no view of cls exists.
     */
    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown time picker: set year, month, day, hour, minute and confirm. */
    static void pickTime(int... ymdhm) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The pickers are siblings under the first one's parent, set by child index in year,
        // month, day, hour, minute order. For example, pickTime(2030, 7, 1, 9, 0) makes the form
        // show 2030年07月01日 09:00 and store 2030-07-01 09:00:00, so the month value is not
        // zero-based.
        ViewGroup row = (ViewGroup) find(d.getWindow().getDecorView(), NumberPicker.class).getParent();
        for (int i = 0; i < ymdhm.length; i++) {
            ((NumberPicker) row.getChildAt(i)).setValue(ymdhm[i]);
        }
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The dialog button (AlertView row) with this text. */
    static void confirm(String text) {
        // The dialog's buttons are text views inside clickable rows, so withText returns the
        // clickable row.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static JsonObject job(String title) {
        // Returns the first job with this title, or null when none exists, which the tests use to
        // confirm a deletion.
        return state().find("jobs", "job_title", title);
    }

    static String str(JsonObject o, String k) {
        return State.str(o, k);
    }

    // ---- the job-post tab ----

    private ActivityController<MainActivity> main;

    /** MainActivity with its 招聘职位 tab chosen; the tab's fragment. */
    private Fragment positionTab() {
        // It logs in before MainActivity is built. It then chooses the tab and finds the
        // PositionFragment among the attached fragments.
        loginAsSeededCompany();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.radioButton_main_position));
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof PositionFragment) {
                return f;
            }
        }
        throw new AssertionError("no position tab");
    }

    @Test
    public void tabListsThePostsAndRefreshesTheirTime() {
        View tab = positionTab().getView();
        waitFor(() -> withText(tab, "机械设计师") != null);
        assertNotNull(withText(tab, "销售代表"));
        assertNotNull(withText(tab, "更新时间 : 2024-05-20 08:00:00"));

        // The title-left action refreshes every post's time. The stored updatetime must change
        // away from the seeded 2024 value, and the tab must show the new value.
        click(tab.findViewById(R.id.textView_titleLeft));
        assertTrue(waitFor(() -> "刷新成功".equals(toast())));
        String now = str(job("销售代表"), "updatetime");
        assertFalse(now.startsWith("2024"));
        assertTrue(waitFor(() -> withText(tab, "更新时间 : " + now) != null));
    }

    @Test
    public void postCreatedThroughEachRowsScreenShowsInTheTab() {
        View tab = positionTab().getView();
        // Title-right on the tab starts the create form. started skips any earlier intents.
        click(tab.findViewById(R.id.textView_titleRight));
        Intent create = started(JobCreateActivity.class);
        JobCreateActivity form = (JobCreateActivity) launch(create);
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("发布职位", "招聘中", "公开")));

        through(form, R.id.relativeLayout_positionName, type("数控车工"));
        through(form, R.id.relativeLayout_positionSort, option("普工"));
        through(form, R.id.relativeLayout_positionIndustry, option("机械制造"));
        through(form, R.id.relativeLayout_positionAddress, option("路桥区"));
        // The department list is clicked by its shown text rather than through option.
        through(form, R.id.relativeLayout_positionDepartment, list -> click(waitForText(list, "技术部")));
        through(form, R.id.relativeLayout_positionNop, type("5"));
        through(form, R.id.relativeLayout_positionMinWage, type("5000"));
        through(form, R.id.relativeLayout_positionMaxWage, type("7000"));
        through(form, R.id.relativeLayout_positionDescribe, type("操作数控车床。"));
        // Education is chosen in a dialog on the form itself, not in a for-result screen.
        click(form.findViewById(R.id.relativeLayout_positionEdu));
        pick("中专");
        // Two welfare items are toggled before saving. The form joins them as 包吃,年终奖.
        through(form, R.id.relativeLayout_positionWelfare, welfare -> {
            click(withText(welfare.getWindow().getDecorView(), "包吃"));
            click(withText(welfare.getWindow().getDecorView(), "年终奖"));
            click(welfare.findViewById(R.id.base_titleRight));
        });
        through(form, R.id.relativeLayout_positionContacts, type("赵主管"));
        through(form, R.id.relativeLayout_positionMobile, type("13800000009"));
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("数控车工", "普工", "机械制造", "路桥区", "技术部", "中专", "包吃,年终奖")));

        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(form::isFinishing));
        JsonObject saved = job("数控车工");
        // Options chosen by name are stored as codes. The expected string lists the saved fields
        // in the order joined below, including the default status and contact_show.
        assertEquals("8|2|331004|21|5|5000|7000|30|包吃,年终奖|赵主管|13800000009|1|1", String.join("|",
                str(saved, "jobsort"), str(saved, "industry"), str(saved, "jobarea"), str(saved, "department"),
                str(saved, "amount"), str(saved, "minwage"), str(saved, "maxwage"), str(saved, "education"),
                str(saved, "temptation"), str(saved, "contacts"), str(saved, "mobile"), str(saved, "status"),
                str(saved, "contact_show")));

        // Pausing and resuming MainActivity makes the tab reload. After the reload, postRefresh
        // reads "0".
        main.pause().resume();
        assertTrue(waitFor(() -> withText(tab, "数控车工") != null));
        assertEquals("0", prefs().getString("postRefresh", ""));
    }

    @Test
    public void postPausedThenReopenedAndDeleted() {
        View tab = positionTab().getView();
        click(waitForText(main.get(), "机械设计师"));
        Intent edit = started(JobCreateActivity.class);
        // Tapping an existing post opens the same form with its id, 11 here, so the form loads it
        // for editing.
        assertEquals("11", edit.getStringExtra("id"));
        JobCreateActivity form = (JobCreateActivity) launch(edit);
        // Waiting for the department text makes sure the record has loaded before the form's texts
        // are read.
        waitForText(form, "技术部");
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("修改职位", "机械设计师", "设计", "椒江区", "大专", "招聘中")));

        click(form.findViewById(R.id.relativeLayout_positionStatus));
        pick("暂停招聘");
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(form::isFinishing));
        // Only the status changes to "0". The unchanged minwage shows that the other fields were
        // kept.
        assertEquals("0", str(job("机械设计师"), "status"));
        assertEquals("6000", str(job("机械设计师"), "minwage"));

        // The same edit intent is launched again, so the form reloads the stored record and must
        // now show the paused status.
        form = (JobCreateActivity) launch(edit);
        waitForText(form, "暂停招聘");
        click(form.findViewById(R.id.relativeLayout_positionStatus));
        pick("招聘中");
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(form::isFinishing));
        assertEquals("1", str(job("机械设计师"), "status"));

        form = (JobCreateActivity) launch(edit);
        waitForText(form, "招聘中");
        // Dropping asks for confirmation; confirming deletes the job and closes the form.
        click(form.findViewById(R.id.textView_drop));
        confirm("确定");
        assertTrue(waitFor(form::isFinishing));
        assertNull(job("机械设计师"));
        main.pause().resume();
        // After the reload, the deleted post is gone while the others remain.
        assertTrue(waitFor(() -> withText(tab, "机械设计师") == null && withText(tab, "销售代表") != null));
    }

    @Test
    public void formRefusesMissingFieldsLocallyAndTheServersRefusalIsShown() {
        loginAsSeededCompany();
        JobCreateActivity form = (JobCreateActivity) launch(new Intent(app(), JobCreateActivity.class));
        // The checks run in order: name first, then contacts, then at least one of mobile or
        // phone. Each save stops at the first missing field.
        click(form.findViewById(R.id.base_titleRight));
        assertEquals("请输入职位名称", toast());
        through(form, R.id.relativeLayout_positionName, type("质检员"));
        through(form, R.id.relativeLayout_positionSort, option("普工"));
        through(form, R.id.relativeLayout_positionAddress, option("椒江区"));
        through(form, R.id.relativeLayout_positionNop, type("1"));
        through(form, R.id.relativeLayout_positionDescribe, type("检验零件。"));
        click(form.findViewById(R.id.base_titleRight));
        assertEquals("请输入联系人", toast());
        through(form, R.id.relativeLayout_positionContacts, type("王经理"));
        click(form.findViewById(R.id.base_titleRight));
        assertEquals("手机、座机至少填写一个联系方式", toast());
        assertFalse(form.isFinishing());

        through(form, R.id.relativeLayout_positionPhone, type("0576-88880002"));
        // The wage order is only checked once the required fields pass. This refusal arrives later
        // than the earlier ones, so the test waits for the toast.
        through(form, R.id.relativeLayout_positionMinWage, type("8000"));
        through(form, R.id.relativeLayout_positionMaxWage, type("6000"));
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(() -> "最低月薪不能高于最高月薪".equals(toast())));
        assertFalse(form.isFinishing());
        assertNull(job("质检员"));

        // Raising the maximum wage lets the same form save, and the landline number is stored in
        // phone.
        through(form, R.id.relativeLayout_positionMaxWage, type("9000"));
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(form::isFinishing));
        assertEquals("0576-88880002", str(job("质检员"), "phone"));
    }

    // ---- part-time posts ----

    @Test
    public void partTimePostCreatedEditedAndDeletedFromThePartTimeList() {
        loginAsSeededCompany();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.radioButton_main_manager));
        click(main.get().findViewById(R.id.relativeLayout_manage_ptJob));
        // The list is built from the started intent with its own controller, so it can be stopped
        // and restarted later to reload.
        ActivityController<?> list = Robolectric.buildActivity(PtJobActivity.class, started(PtJobActivity.class)).setup();
        waitForText(list.get(), "展会礼仪");
        click(list.get().findViewById(R.id.base_titleRight));
        PtjobCreateActivity form = (PtjobCreateActivity) launch(started(PtjobCreateActivity.class));

        through(form, R.id.relativeLayout_positionName, type("超市促销员"));
        click(form.findViewById(R.id.relativeLayout_positionSort));
        pick("促销导购");
        click(form.findViewById(R.id.relativeLayout_positionTerm));
        pick("短期");
        click(form.findViewById(R.id.relativeLayout_positionStartTime));
        // The start and end times are set through the dialog pickers. The end time here is after
        // the start time, so the first save passes.
        pickTime(2030, 7, 1, 9, 0);
        click(form.findViewById(R.id.relativeLayout_positionEndTime));
        pickTime(2030, 7, 5, 18, 30);
        through(form, R.id.relativeLayout_positionTimeTable, grid -> {
            GridView g = grid.findViewById(R.id.gridView_choosePtTime);
            // Grid cells 5 and 10 are toggled with null views. The form then shows 已选择, and the
            // choice is saved in free_time.
            g.performItemClick(null, 5, 5);
            g.performItemClick(null, 10, 10);
            click(grid.findViewById(R.id.base_titleRight));
        });
        through(form, R.id.relativeLayout_positionNop, type("6"));
        click(form.findViewById(R.id.relativeLayout_positionSex));
        pick("女");
        through(form, R.id.relativeLayout_positionWage, type("120"));
        click(form.findViewById(R.id.relativeLayout_positionWageUnit));
        pick("元/天");
        click(form.findViewById(R.id.relativeLayout_positionWageWay));
        pick("日结");
        through(form, R.id.relativeLayout_positionArea, option("温岭市"));
        through(form, R.id.relativeLayout_positionAddress, type("温岭市万昌路1号"));
        through(form, R.id.relativeLayout_positionCoordinate, map -> {
            ((EditText) map.findViewById(R.id.editText_map_address)).setText("温岭银泰");
            ((EditText) map.findViewById(R.id.editText_map_longitude)).setText("121.38");
            ((EditText) map.findViewById(R.id.editText_map_latitude)).setText("28.37");
            click(map.findViewById(R.id.base_titleRight));
        });
        through(form, R.id.relativeLayout_positionContent, type("周末超市试吃推广。"));
        through(form, R.id.relativeLayout_positionContacts, type("王经理"));
        through(form, R.id.relativeLayout_positionPhone, type("13800000001"));
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("2030年07月01日 09:00", "已选择", "元/天", "温岭市", "温岭银泰")));
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(form::isFinishing));
        JsonObject saved = state().find("part_jobs", "job_title", "超市促销员");
        // The expected string lists the saved part-time fields in the order joined below, with
        // chosen options stored as codes.
        assertEquals("1|1|2030-07-01 09:00:00|2030-07-05 18:30:00|1,5|6|2|120|2|1|331081|温岭银泰|121.38|28.37", String.join("|",
                str(saved, "intention"), str(saved, "term"), str(saved, "starttime"), str(saved, "endtime"),
                str(saved, "free_time"), str(saved, "amount"), str(saved, "sex"), str(saved, "wage"), str(saved, "wage_unit"),
                str(saved, "wage_way"), str(saved, "place"), str(saved, "coordinate_address"), str(saved, "longitude"),
                str(saved, "latitude")));

        // A full stop and restart makes the list reload and show the new post.
        list.pause().stop().restart().resume();
        click(waitForText(list.get(), "超市促销员"));
        Intent edit = started(PtjobCreateActivity.class);
        form = (PtjobCreateActivity) launch(edit);
        waitForText(form, "温岭市");
        assertTrue(visibleTexts(form).containsAll(Arrays.asList("修改兼职", "促销导购", "女", "日结", "已选择", "2030年07月01日 09:00")));
        click(form.findViewById(R.id.relativeLayout_positionEndTime));
        // An end time earlier than the start time is refused with a toast, and the form stays
        // open.
        pickTime(2030, 6, 30, 18, 0);
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(() -> "结束时间不能早于开始时间".equals(toast())));
        through(form, R.id.relativeLayout_positionWage, type("150"));
        click(form.findViewById(R.id.relativeLayout_positionEndTime));
        // With a valid end time the edit saves. The new wage is stored, and the longitude is left
        // as it was.
        pickTime(2030, 7, 2, 18, 0);
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(form::isFinishing));
        assertEquals("150", str(saved = state().find("part_jobs", "job_title", "超市促销员"), "wage"));
        assertEquals("121.38", str(saved, "longitude"));

        form = (PtjobCreateActivity) launch(edit);
        waitForText(form, "温岭市");
        // Dropping and confirming removes the part-time post from the store.
        click(form.findViewById(R.id.textView_drop));
        confirm("确定");
        assertTrue(waitFor(form::isFinishing));
        assertNull(state().find("part_jobs", "job_title", "超市促销员"));
    }

    @Test
    public void partTimeFormRefusesMissingFields() {
        loginAsSeededCompany();
        PtjobCreateActivity form = (PtjobCreateActivity) launch(new Intent(app(), PtjobCreateActivity.class));
        through(form, R.id.relativeLayout_positionName, type("传单派发员"));
        click(form.findViewById(R.id.base_titleRight));
        // After the name, the type is the first field checked.
        assertEquals("请选择兼职类型", toast());
        click(form.findViewById(R.id.frameLayout_anim));
        assertFalse(form.isFinishing());
        // Nothing is stored for the refused post.
        assertNull(state().find("part_jobs", "job_title", "传单派发员"));
    }

    // ---- picking one of the company's jobs ----

    @Test
    public void jobPickedForAnEntrustAndAResumeCollectedUnderAJob() {
        loginAsSeededCompany();
        AddEntrustActivity entrust = (AddEntrustActivity) launch(new Intent(app(), AddEntrustActivity.class));
        // The entrust form's name row opens the job picker titled 选择职位, and the picked title
        // appears on the form.
        through(entrust, R.id.relativeLayout_positionName, pick -> {
            assertTrue(visibleTexts(pick).contains("选择职位"));
            click(waitForText(pick, "销售代表"));
        });
        assertTrue(visibleTexts(entrust).contains("销售代表"));

        Activity resume = launch(new Intent(app(), ResumeActivity.class).putExtra("resume_id", "103"));
        click(resume.findViewById(R.id.base_titleRight));
        Intent collect = started(PositionActivity.class);
        // A resume's title-right opens the job picker with from set to "collect".
        assertEquals("collect", collect.getStringExtra("from"));
        Activity pick = launch(collect);
        click(waitForText(pick, "机械设计师"));
        assertTrue(waitFor(pick::isFinishing));
        JsonObject row = state().find("collects", "resume_id", "103");
        // The collect record keeps the id of the job picked, 11 for 机械设计师.
        assertEquals("11", str(row, "job_id"));

        pick = launch(collect);
        click(waitForText(pick, "销售代表"));
        // Collecting the same resume again is refused with a toast even under a different job, and
        // the picker stays open.
        assertTrue(waitFor(() -> "该简历已收藏".equals(toast())));
        assertFalse(pick.isFinishing());
    }
}
