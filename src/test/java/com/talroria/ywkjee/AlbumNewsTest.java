/*
 * Logs in as the seeded company and drives four screens reached from the main screen: the company
 * album (add, view, delete, refused upload), the hiring confirmation tabs, the news tabs and the
 * paged list of received resumes. Views are found by id or shown text with helpers from MeTabTest
 * and AppTestBase, and each step is checked both on screen and in the server state read through
 * state(). server().on swaps one endpoint's reply, so the refused-upload case runs after the
 * album's normal steps.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.talroria.ywkjee.activity.AlbumActivity;
import com.talroria.ywkjee.activity.ComConfirmActivity;
import com.talroria.ywkjee.activity.EnterpriseDataActivity;
import com.talroria.ywkjee.activity.HasInvitedActivity;
import com.talroria.ywkjee.activity.InformationActivity;
import com.talroria.ywkjee.activity.ReceiveResumeActivity;
import com.talroria.ywkjee.activity.ResumeActivity;
import com.talroria.ywkjee.activity.Web2Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import standin.Reply;
import standin.State;

import static com.talroria.ywkjee.MeTabTest.answerPick;
import static com.talroria.ywkjee.MeTabTest.click;
import static com.talroria.ywkjee.MeTabTest.clickStarts;
import static com.talroria.ywkjee.MeTabTest.mainScreen;
import static com.talroria.ywkjee.MeTabTest.meTab;
import static com.talroria.ywkjee.MeTabTest.shown;
import static com.talroria.ywkjee.MeTabTest.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Company album, hiring confirmation, workplace news, received resumes. */
public class AlbumNewsTest extends AppTestBase {

    /**
     * Callers pass a window's decor view, so the id may sit anywhere in the layout.
     */
    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    @Test
    public void albumAddViewDelete() throws Exception {
        loginAsSeededCompany();
        Activity data = launch(clickStarts(meTab(), R.id.relativeLayout_manage_userSetting, EnterpriseDataActivity.class));
        AlbumActivity album = (AlbumActivity) launch(clickStarts(data, R.id.relativeLayout_enterprise_album, AlbumActivity.class));
        assertTrue(waitFor(() -> album.findViewById(R.id.frameLayout_position_nodata).isShown()));

        click(album.findViewById(R.id.textView_titleRight));
        tapDialog("从相册中选择");
        // After the pick is answered, exactly one cell appears and the no-data frame hides.
        answerPick(album);
        RecyclerView grid = list(album.getWindow().getDecorView(), R.id.recyclerView_show);
        assertTrue(waitFor(() -> grid.getChildCount() == 1));
        assertFalse(album.findViewById(R.id.frameLayout_position_nodata).isShown());
        // The upload lands in the server state as an album row of company 1 whose file name begins
        // with album_.
        String file = State.str(state().find("album", "com_id", "1"), "file");
        assertTrue(file, file.startsWith("album_"));
        // The cell draws the uploaded 8x8 picture, fetched back from the stand-in.
        ImageView cell = grid.getChildAt(0).findViewById(R.id.imageView_show);
        assertTrue(waitFor(() -> cell.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth() == 8));

        // Tapping a cell opens the full-size pager; the back press closes only the pager, so the
        // activity stays alive.
        click(grid.getChildAt(0));
        assertTrue(album.findViewById(R.id.pager).isShown());
        album.onBackPressed();
        assertFalse(album.findViewById(R.id.pager).isShown());
        assertFalse(album.isFinishing());

        // A long click asks for confirmation; after the OK tap the server state holds no album
        // rows and the empty frame returns.
        assertTrue(grid.getChildAt(0).performLongClick());
        tapDialog("确定");
        assertTrue(waitFor(() -> album.findViewById(R.id.frameLayout_position_nodata).isShown()));
        assertEquals(0, state().list("album").size());

        // An upload the server turns down lets go of the screen.
        server().on("POST", "/api/v1/company_basic/company_photo/create", r -> Reply.fail("上传失败"));
        // The same add steps, now against the refusing endpoint: once settled, the
        // frameLayout_anim overlay must be hidden again.
        click(album.findViewById(R.id.textView_titleRight));
        tapDialog("从相册中选择");
        answerPick(album);
        settle();
        assertFalse(album.findViewById(R.id.frameLayout_anim).isShown());
    }

    @Test
    public void hiringConfirmationConfirmsWaitingHire() {
        loginAsSeededCompany();
        // Opened from the discover tab's hiring row; the first radio button, the waiting tab, is
        // checked on open.
        FragmentActivity confirm = (FragmentActivity) launch(clickStarts(mainScreen(), R.id.relativeLayout_discover_sureEntry, ComConfirmActivity.class));
        assertTrue(((RadioButton) confirm.findViewById(R.id.radioButton_grab)).isChecked());
        // Index 0 is taken as the waiting list and index 1 as the hired list, which the later
        // lookups rely on.
        List<Fragment> tabs = confirm.getSupportFragmentManager().getFragments();
        View waiting = tabs.get(0).getView();
        assertTrue(waitFor(() -> shown(confirm, "王强")));
        assertTrue(shown(confirm, "职位: 普工  经纪人: 何军"));
        // Confirming 王强's hire empties the waiting list and sets broker resume 801's status to 2
        // in the server state.
        click(MeTabTest.find(waiting, "确认入职"));
        tapDialog("确定");
        assertTrue(waitFor(() -> waiting.findViewById(R.id.frameLayout_position_nodata).isShown()));
        assertEquals("2", State.str(state().find("broker_resumes", "id", "801"), "status"));

        // The second radio button moves the pager to item 1, whose fragment lists 刘洋 with an
        // evaluate-broker action.
        click(confirm.findViewById(R.id.radioButton_grab2));
        assertEquals(1, ((ViewPager) confirm.findViewById(R.id.viewPager_com_confirm)).getCurrentItem());
        View hired = tabs.get(1).getView();
        assertTrue(MeTabTest.find(hired, "刘洋") != null && MeTabTest.find(hired, "评价经纪人") != null);
    }

    @Test
    public void newsTabsListAndOpenArticle() {
        loginAsSeededCompany();
        Activity news = launch(clickStarts(mainScreen(), R.id.relativeLayout_discover_information, InformationActivity.class));
        // Waits for the first tab's first article; both tab labels and the rest of that row's
        // texts must then be visible.
        assertTrue(waitFor(() -> shown(news, "春季招聘会本周六举行")));
        assertTrue(visibleTexts(news).toString(), visibleTexts(news).containsAll(List.of("职场资讯", "政策法规", "如何写好一份职位描述",
                "2024-05-10 阅读量:128", "本周六在市人才市场举行 春季招聘会。")));
        List<Fragment> pages = ((FragmentActivity) news).getSupportFragmentManager().getFragments();
        // The policy article belongs only to the second page, so the first page's view must not
        // contain it.
        assertNull(MeTabTest.find(pages.get(0).getView(), "社保缴费基数调整通知"));

        click(MeTabTest.find(news.getWindow().getDecorView(), "政策法规"));
        assertEquals(1, ((ViewPager) news.findViewById(R.id.viewPager)).getCurrentItem());
        // The second page loads on its own after the tab switch, so its row is looked for only
        // after that load.
        assertTrue(waitFor(() -> MeTabTest.find(pages.get(1).getView(), "社保缴费基数调整通知") != null));
        View policy = MeTabTest.find(pages.get(1).getView(), "社保缴费基数调整通知");
        click(MeTabTest.row(policy));
        // The row tap starts Web2Activity with the article page in jump_url; nextStarted waits up
        // to 1000 for it.
        Intent article = nextStarted(1000);
        assertEquals(Web2Activity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://www.recruit.example/mobile/newsinfo_303.html", article.getStringExtra("jump_url"));
    }

    @Test
    public void receivedResumesPageToTheEnd() {
        loginAsSeededCompany();
        Activity main = mainScreen();
        click(main.findViewById(R.id.radioButton_main_news));
        Activity received = launch(clickStarts(main, R.id.relativeLayout_conversation_receiveResume, ReceiveResumeActivity.class));
        RecyclerView rows = list(received.getWindow().getDecorView(), R.id.recyclerView_news);
        // 10 rows on the first page, besides the header and the footer.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 12));
        assertTrue(shown(received, "张伟"));
        // Settling first lets page one finish, so the far scroll reaches the end and asks for page
        // two, which adds two rows (12 to 14).
        settle();
        rows.scrollBy(0, 100000);
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 14));
        // A second scroll at the end must add nothing: after 300 of idling the count is still 14,
        // so page two was the last.
        rows.scrollBy(0, 100000);
        idleFor(300);
        assertEquals(14, rows.getAdapter().getItemCount());

        // Position 1 is the first data row after the header at 0, so 张伟 comes back into view to be
        // tapped.
        rows.scrollToPosition(1);
        waitFor(() -> shown(received, "张伟"));
        click(MeTabTest.row(MeTabTest.find(received.getWindow().getDecorView(), "张伟")));
        Intent resume = nextStarted(1000);
        assertEquals(ResumeActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("101", resume.getStringExtra("resume_id"));
        assertEquals("401", resume.getStringExtra("send_id"));
        assertEquals("NEWS", resume.getStringExtra("from"));
        // The title's right text opens the invited list; the back layout then finishes this
        // screen.
        clickStarts(received, R.id.textView_titleRight, HasInvitedActivity.class);
        click(received.findViewById(R.id.base_backLayout));
        assertTrue(received.isFinishing());
    }

    @Test
    public void receivedResumesLeftBeforeTheyAnswerDropTheAnswer() {
        loginAsSeededCompany();
        // The screen is set up and torn down at once, before its requests are answered; settle()
        // then runs what is queued, and with no assertion the test fails only if that throws.
        Robolectric.buildActivity(ReceiveResumeActivity.class).setup().pause().stop().destroy();
        settle();
    }
}
