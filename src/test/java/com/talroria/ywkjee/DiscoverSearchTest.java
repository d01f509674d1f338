/*
 * Tests the company's resume search screens: the discover tab's entry rows, the keyword search
 * with its saved history, the filter menus and more-filters screen of the resume list, the
 * part-time list and the company homepage. Lists are read through row() and names(), which bind
 * each position with the list's own adapter instead of reading laid-out views, so rows off screen
 * count too. Filters are set through pick(), which opens a DropDownMenu tab and taps an option,
 * and through screens started for a result whose answer is handed back with receiveResult.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.ChoosePtTimeActivity;
import com.talroria.ywkjee.activity.Homepage2Activity;
import com.talroria.ywkjee.activity.HomepageActivity;
import com.talroria.ywkjee.activity.Listview2Activity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.activity.PtSearchdetailsActivity;
import com.talroria.ywkjee.activity.RecommendActivity;
import com.talroria.ywkjee.activity.ResumeActivity;
import com.talroria.ywkjee.activity.SearchActivity;
import com.talroria.ywkjee.activity.SearchMoreActivity;
import com.talroria.ywkjee.activity.SearchdetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab, the resume searches with their filters, and the company homepage. */
public class DiscoverSearchTest extends AppTestBase {

    @Test
    public void discoverTabOpensKeywordRecommendedAndNearbyResumes() {
        loginAsSeededCompany();
        Activity main = launch(new Intent(app(), MainActivity.class));
        // Clears what has been started so far, so each nextStarted below returns the intent of the
        // tap just before it.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        click(main, R.id.relativeLayout_discover_sellers);
        Intent search = nextStarted(1000);
        assertEquals(SearchdetailsActivity.class.getName(), search.getComponent().getClassName());
        Activity list = launch(search);
        assertRows(list, R.id.recyclerView_show, "张伟", "孙鹏");
        // The tap target is the receiver-resume layout inside the first row, bound through row();
        // it starts ResumeActivity with resume id 101.
        row(list, R.id.recyclerView_show, 0).findViewById(R.id.relativeLayout_receiver_resume).performClick();
        Intent resume = nextStarted(1000);
        assertEquals(ResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("101", resume.getStringExtra("resume_id"));

        // Seekers of the company's posts' categories (设计, 销售); a 会计 post brings 陈静 in.
        click(main, R.id.relativeLayout_discover_recommend);
        Intent recommend = nextStarted(1000);
        assertEquals(RecommendActivity.class.getName(), recommend.getComponent().getClassName());
        assertEquals("推荐简历", recommend.getStringExtra("title"));
        // Added before the recommend screen is launched, so the list it shows already takes the
        // new post into account.
        JsonObject job = new JsonObject();
        job.addProperty("com_id", "1");
        job.addProperty("jobsort", "6");
        job.addProperty("status", "1");
        state().list("jobs").add(job);
        Activity recommended = launch(recommend);
        assertRows(recommended, R.id.recyclerView_show, "张伟", "陈静", "赵敏", "吴昊", "孙鹏");

        click(main, R.id.relativeLayout_discover_location);
        Activity nearby = launch(nextStarted(1000));
        assertRows(nearby, R.id.recyclerView_show, "张伟", "刘洋", "赵敏", "吴昊");

        click(main, R.id.relativeLayout_discover_ptJob);
        assertEquals(PtSearchdetailsActivity.class.getName(), nextStarted(1000).getComponent().getClassName());

        // The share poster dialog's share button, with no WeChat installed, only shows a toast.
        click(main, R.id.imageView_hb);
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.imageView_share).performClick();
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keywordSearchKeepsHistoryAndPagesThroughAllResumes() {
        loginAsSeededCompany();
        // The controller is kept so the screen can be destroyed later; the history is checked in
        // prefs only after that.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.editText_search_hint)).setText("会计");
        click(search, R.id.search_titleRight);
        // The typed keyword goes out as the keyword extra; the first hot tag starts a search for
        // 销售 the same way.
        assertEquals("会计", nextStarted(1000).getStringExtra("keyword"));
        ViewGroup hot = search.findViewById(R.id.tagcontainerLayout_allSearch);
        hot.getChildAt(0).performClick();
        assertEquals("销售", nextStarted(1000).getStringExtra("keyword"));
        // This third tap yields an intent with no extras at all; it is launched further down as
        // the unfiltered list.
        click(search, R.id.search_titleRight);
        Intent all = nextStarted(1000);
        assertNull(all.getExtras());
        controller.pause().stop().destroy();
        // Only the typed 会计 is saved under searchArray; the hot-tag search left no history entry.
        assertEquals("会计", prefs().getString("searchArray", ""));
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup history = again.findViewById(R.id.tagcontainerLayout_mySearch);
        // A fresh screen rebuilds the history tags from prefs, keeping each keyword as the tag
        // view's tag.
        assertEquals("会计", history.getChildAt(0).getTag());
        // A tap on a history tag's cross deletes it.
        View tag = history.getChildAt(0);
        // The tag is laid out 200 wide so a touch at x 195, 5 from its right edge, lands on the
        // cross; down then up at the same point makes a tap, and idling the main looper runs the
        // removal.
        tag.layout(0, 0, 200, 60);
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 195, 30, 0));
        tag.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 195, 30, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(0, history.getChildCount());

        // No keyword: every resume, ten a page; the second page ends the list.
        Activity list = launch(all);
        // The first page holds these ten rows in this order; scrolling to the end adds the last
        // two.
        assertRows(list, R.id.recyclerView_show, "张伟", "李娜", "王强", "刘洋", "陈静", "杨帆", "赵敏", "黄磊", "周婷", "吴昊");
        scrollToEnd(list, R.id.recyclerView_show);
        assertTrue(waitFor(() -> names(list, R.id.recyclerView_show).size() == 12));
        assertEquals(Arrays.asList("徐丽", "孙鹏"), names(list, R.id.recyclerView_show).subList(10, 12));
        RecyclerView rv = list.findViewById(R.id.recyclerView_show);
        // Once the last page is in, the load-more footer reads no more data.
        assertEquals("没有更多数据了", ((TextView) ((BaseRecyclerAdapter<?>) rv.getAdapter()).getCustomLoadMoreView()).getText().toString());
    }

    @Test
    public void filterMenuAndMoreFiltersNarrowTheResults() {
        loginAsSeededCompany();
        Activity list = launch(new Intent(app(), SearchdetailsActivity.class));
        // The first page of ten must be in before the first filter is picked.
        assertTrue(waitFor(() -> names(list, R.id.recyclerView_show).size() == 10));
        // Menu 2 with 本科 narrows ten rows to four, and menu 0 with 椒江区 keeps two of those, so the
        // filters combine.
        pick(list, 2, "本科");
        assertRows(list, R.id.recyclerView_show, "张伟", "刘洋", "陈静", "周婷");
        pick(list, 0, "椒江区");
        assertRows(list, R.id.recyclerView_show, "张伟", "刘洋");

        pick(list, 3, "更多条件");
        // 更多条件 starts SearchMoreActivity for a result; that screen is built from the very same
        // intent so its result can be handed back to the list.
        Intent moreIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        ActivityController<SearchMoreActivity> more = Robolectric.buildActivity(SearchMoreActivity.class, moreIntent).setup();
        click(more.get(), R.id.relativeLayout_searcherSort);
        Intent sortIntent = nextStarted(1000);
        assertEquals(Listview2Activity.class.getName(), sortIntent.getComponent().getClassName());
        ListView sorts = launch(sortIntent).findViewById(R.id.listView_show);
        // Position 1 of the sort list is 外贸; the more screen is paused and resumed before its sort
        // text is read.
        sorts.performItemClick(null, 1, 1);
        more.pause().resume();
        assertEquals("外贸", ((TextView) more.get().findViewById(R.id.textView_searcherSort_input)).getText().toString());
        click(more.get(), R.id.relativeLayout_searcherSex);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sets the first NumberPicker in the sex dialog to 1 and confirms with the positive
        // button.
        findPicker(picker.getWindow().getDecorView()).setValue(1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(more.get(), R.id.button_searcher_search);
        Intent result = shadowOf(more.get()).getResultIntent();
        // The time was never chosen, yet the result carries PARAM_TIME 30 and the time row reads
        // 一个月内, the screen's own default.
        assertEquals("30", result.getStringExtra("PARAM_TIME"));
        assertEquals("一个月内", ((TextView) more.get().findViewById(R.id.textView_searcherTime_input)).getText().toString());

        // 外贸, 男, in 椒江区 with a 本科: 刘洋, but not updated within a month until he refreshes it.
        shadowOf(list).receiveResult(moreIntent, Activity.RESULT_OK, result);
        // With every filter set no resume matches, so the no-data frame shows.
        assertTrue(waitFor(() -> list.findViewById(R.id.frameLayout_position_nodata).isShown()));
        // Setting resume 104's updatetime to today and tapping the no-data image reloads the list,
        // now with 刘洋.
        state().find("resumes", "id", "104").addProperty("updatetime", LocalDate.now().toString());
        click(list, R.id.imageView_position_nodata);
        assertRows(list, R.id.recyclerView_show, "刘洋");
    }

    @Test
    public void partTimeSearchFiltersByTypeAndFreeTime() {
        loginAsSeededCompany();
        Activity list = launch(new Intent(app(), PtSearchdetailsActivity.class));
        assertRows(list, R.id.recyclerView_show, "林晓", "郑凯");
        // Menu 1 is the type menu: 客服 leaves 林晓, and 类型不限 brings both back.
        pick(list, 1, "客服");
        assertRows(list, R.id.recyclerView_show, "林晓");
        pick(list, 1, "类型不限");
        assertRows(list, R.id.recyclerView_show, "林晓", "郑凯");

        pick(list, 3, "空闲时间");
        Intent timeIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ChoosePtTimeActivity.class.getName(), timeIntent.getComponent().getClassName());
        // The free-time grid is launched from the for-result intent; tapping cell 13 and the
        // title's right button sets a result whose content is 7.
        Activity time = launch(timeIntent);
        GridView grid = time.findViewById(R.id.gridView_choosePtTime);
        grid.performItemClick(null, 13, 13); // 周三上午
        click(time, R.id.base_titleRight);
        Intent result = shadowOf(time).getResultIntent();
        assertEquals("7", result.getStringExtra("content"));
        shadowOf(list).receiveResult(timeIntent, Activity.RESULT_OK, result);
        assertRows(list, R.id.recyclerView_show, "郑凯");
    }

    @Test
    public void homepageShowsTheCompanyAndItsJobs() {
        loginAsSeededCompany();
        Activity main = launch(new Intent(app(), MainActivity.class));
        // The manager tab is selected before the started list is cleared, so only the homepage
        // tap's intent is left.
        click(main, R.id.radioButton_main_manager);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.relativeLayout_manage_homepage);
        Intent intent = nextStarted(1000);
        assertEquals(Homepage2Activity.class.getName(), intent.getComponent().getClassName());
        Activity home = launch(intent);
        // Waits for the loading overlay to hide before the visible texts are read.
        assertTrue(waitFor(() -> !home.findViewById(R.id.frameLayout_anim).isShown()));
        List<String> texts = visibleTexts(home);
        for (String t : new String[]{"台州宏远机械有限公司", "机械制造", "民营企业", "5-10年", "100-499人", "双休", "五险一金", "椒江区"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        ListView jobs = home.findViewById(R.id.myListView_homepage_position);
        // The first job row is built straight from the adapter with no view to reuse; the adapter
        // holds two jobs.
        View jobRow = jobs.getAdapter().getView(0, null, jobs);
        assertEquals(2, jobs.getAdapter().getCount());
        assertEquals("机械设计师", ((TextView) jobRow.findViewById(R.id.textView_position_name)).getText().toString());
        assertEquals("6000-9000元", ((TextView) jobRow.findViewById(R.id.textView_position_status)).getText().toString());

        click(home, R.id.base_titleRight);
        assertEquals("请先安装微信应用", ShadowToast.getTextOfLatestToast());

        // The older homepage screen, for a company the server doesn't know, lets go of the screen.
        prefs().edit().putString("com_id", "999").commit();
        // The com_id was written with commit, so it is stored before this launch.
        Activity unknown = launch(new Intent(app(), HomepageActivity.class));
        settle();
        assertEquals("企业不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(unknown.findViewById(R.id.frameLayout_anim).isShown());
    }

    /** Row i of a list, bound as the list binds it (rows off screen too). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View row(Activity a, int listId, int i) {
        // Makes a fresh ViewHolder of position i's view type and binds it directly, so nothing
        // depends on layout or scrolling; the holder is never attached to the list.
        RecyclerView rv = a.findViewById(listId);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder vh = adapter.createViewHolder(rv, adapter.getItemViewType(i));
        adapter.bindViewHolder(vh, i);
        return vh.itemView;
    }

    /** The names of a resume list's rows. */
    static List<String> names(Activity a, int listId) {
        // Counts with getAdapterItemCount, the data rows only; getItemCount also counts the header
        // and footer, as the received-resume test shows. Each row is bound anew on every call.
        List<String> out = new ArrayList<>();
        RecyclerView rv = a.findViewById(listId);
        for (int i = 0; i < ((BaseRecyclerAdapter<?>) rv.getAdapter()).getAdapterItemCount(); i++) {
            out.add(((TextView) row(a, listId, i).findViewById(R.id.textView_resume_name)).getText().toString());
        }
        return out;
    }

    static void assertRows(Activity a, int listId, String... expected) {
        // The wait's result is ignored; on timeout the assertEquals fails with both lists in its
        // message.
        waitFor(() -> names(a, listId).equals(Arrays.asList(expected)));
        assertEquals(Arrays.asList(expected), names(a, listId));
    }

    /** Opens filter menu `menu` of the screen's DropDownMenu and picks `label`. */
    static void pick(Activity a, int menu, String label) {
        // The DropDownMenu's first child is the row of tab headers; clicking header number menu
        // opens that tab's option list.
        ViewGroup dropDown = a.findViewById(R.id.filterDropDownView);
        ((LinearLayout) dropDown.getChildAt(0)).getChildAt(menu).performClick();
        ListView options = findShownList(dropDown);
        for (int i = 0; i < options.getCount(); i++) {
            // An option matches only when the adapter item itself equals the label, so the items
            // must be these strings.
            if (label.equals(options.getItemAtPosition(i))) {
                options.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no " + label + " in menu " + menu);
    }

    private static ListView findShownList(View v) {
        // Depth first in child order; the first shown ListView is returned without looking inside
        // it, and null comes back if there is none.
        if (v instanceof ListView && v.isShown()) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findShownList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static NumberPicker findPicker(View v) {
        // The same walk without a visibility check: the first NumberPicker in child order, or
        // null.
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls a list to its end, where the refresh view loads the next page. */
    static void scrollToEnd(Activity a, int listId) {
        // Settling first lets the current page finish loading; 100000 is far past any list's
        // length, so the scroll always hits the end.
        settle();
        ((RecyclerView) a.findViewById(listId)).scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
    }
}
