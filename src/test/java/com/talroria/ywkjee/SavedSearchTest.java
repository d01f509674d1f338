/*
 * Tests the company's saved searches through SearcherActivity in two modes. Opened from the
 * enterprise data screen with "from" set to "from_manage", a row tap opens the editor. Opened with
 * only a title, a row tap runs the saved search in SearchdetailsActivity. The list is built with
 * an ActivityController, so pausing and resuming it reloads the list after the create screen
 * saves. Each step is checked against the searchers records in state().
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talroria.ywkjee.activity.EnterpriseDataActivity;
import com.talroria.ywkjee.activity.SearchdetailsActivity;
import com.talroria.ywkjee.activity.SearcherActivity;
import com.talroria.ywkjee.activity.SearcherCreateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.talroria.ywkjee.DiscoverSearchTest.assertRows;
import static com.talroria.ywkjee.MeTabTest.meTab;
import static com.talroria.ywkjee.DiscoverSearchTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The company's saved resume searches ("搜索器"): list, create, edit, delete, run. */
public class SavedSearchTest extends AppTestBase {

    @Test
    public void createEditRunAndDeleteASavedSearch() {
        loginAsSeededCompany();
        Activity data = launch(clickStarts(meTab(), R.id.relativeLayout_manage_userSetting, EnterpriseDataActivity.class));
        Intent opened = clickStarts(data, R.id.relativeLayout_enterprise_searcher, SearcherActivity.class);
        assertEquals("from_manage", opened.getStringExtra("from"));
        // The controller is kept so the list can be paused and resumed later to force a reload.
        ActivityController<SearcherActivity> controller = Robolectric.buildActivity(SearcherActivity.class, opened).setup();
        SearcherActivity list = controller.get();
        assertTrue(waitFor(() -> list.findViewById(R.id.frameLayout_department_noSearcher).isShown()));

        click(list, R.id.base_titleRight);
        Activity create = launch(nextStarted(1000));
        // Saving before a name is typed is refused with a toast, and nothing is stored.
        click(create, R.id.button_searcher_search);
        assertEquals("请输入搜索器名称", ShadowToast.getTextOfLatestToast());
        type(create, R.id.relativeLayout_searcherName, "销售达人");
        type(create, R.id.relativeLayout_searcherKeyword, "销售");
        click(create, R.id.button_searcher_search);
        assertTrue(waitFor(create::isFinishing));
        assertEquals("销售", state().find("searchers", "search_name", "销售达人").get("keyword").getAsString());

        // The list only picks up the new search on resume, so without pause().resume() the name
        // would never appear.
        controller.pause().resume();
        assertTrue(waitFor(() -> name(list).equals("销售达人")));
        row(list, R.id.recyclerView_department, 0).findViewById(R.id.relativeLayout_position).performClick();
        Intent editIntent = nextStarted(1000);
        assertEquals("from_manage", editIntent.getStringExtra("from"));
        Activity edit = launch(editIntent);
        TextView keyword = edit.findViewById(R.id.textView_searcherKeyword_input);
        // The editor loads the record asynchronously. Waiting for the keyword makes sure the
        // rename below edits loaded data.
        assertTrue(waitFor(() -> keyword.getText().toString().equals("销售")));
        type(edit, R.id.relativeLayout_searcherName, "销售精英");
        click(edit, R.id.button_searcher_search);
        assertTrue(waitFor(edit::isFinishing));
        // Saving from the editor updates the one record instead of adding a second.
        assertEquals(1, state().list("searchers").size());
        assertEquals("销售精英", state().list("searchers").get(0).get("search_name").getAsString());

        // Outside the manage screen a saved search runs the search it holds.
        SearcherActivity picker = Robolectric.buildActivity(SearcherActivity.class,
                new Intent(app(), SearcherActivity.class).putExtra("title", "搜索器")).setup().get();
        assertTrue(waitFor(() -> name(picker).equals("销售精英")));
        row(picker, R.id.recyclerView_department, 0).findViewById(R.id.relativeLayout_position).performClick();
        Intent run = nextStarted(1000);
        assertEquals(SearchdetailsActivity.class.getName(), run.getComponent().getClassName());
        // Running the search opens the results screen. Its list must hold exactly the two resumes
        // that match the saved keyword.
        assertRows(launch(run), R.id.recyclerView_show, "张伟", "孙鹏");

        // Reuses the editor intent, so the same record id is opened again for deletion.
        Activity delete = launch(editIntent);
        assertTrue(waitFor(() -> ((TextView) delete.findViewById(R.id.textView_searcherKeyword_input)).getText().toString().equals("销售")));
        click(delete, R.id.relativeLayout_searcher_delete);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is found by its text anywhere in the dialog's view tree.
        clickText(confirm.getWindow().getDecorView(), "确定");
        assertTrue(waitFor(delete::isFinishing));
        assertTrue(state().list("searchers").isEmpty());

        // Saving the deleted one again: the server's refusal is shown and the screen stays.
        Activity stale = launch(editIntent);
        // Opening the deleted search shows the server's "not found" toast at load time.
        assertTrue(waitFor(() -> "搜索器不存在".equals(ShadowToast.getTextOfLatestToast())));
        type(stale, R.id.relativeLayout_searcherName, "旧的");
        // Resetting the toasts makes the wait below see only a toast from the save attempt, not
        // the one from loading.
        ShadowToast.reset();
        click(stale, R.id.button_searcher_search);
        assertTrue(waitFor(() -> "搜索器不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!stale.isFinishing() && state().list("searchers").isEmpty());
    }

    /** Taps a text row, then hands back what its editor (EditSActivity) would return. */
    private static void type(Activity a, int rowId, String text) {
        click(a, rowId);
        ShadowActivity.IntentForResult editor = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(editor.intent, Activity.RESULT_OK, new Intent().putExtra("content", text));
    }

    private static String name(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView_department);
        // Fewer than two adapter items is treated as not loaded and gives "". Waits that poll
        // name() keep trying until the first row's name is readable.
        if (rv.getAdapter().getItemCount() < 2) {
            return "";
        }
        return ((TextView) row(list, R.id.recyclerView_department, 0).findViewById(R.id.textView_position_name)).getText().toString();
    }

    /**
     * Depth-first search of the view tree. It clicks the first TextView whose text equals the
     * given text exactly and stops at the first click that returns true. It returns false if none
     * matches.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
