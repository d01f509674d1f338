/*
 * Drives the company-side invitation screens under Robolectric and checks the screens, the seeded
 * state store and shared preferences afterwards. The helpers pickJob, send, inDialog and account
 * are shared by the tests. pickJob clicks a row, launches the picker it started, taps that
 * picker's first row and feeds the result back to the caller, so a job is chosen before send
 * confirms the invitation dialog. Tests cover a paid full-time invitation, how delivery and VIP
 * state decide the cost, a part-time invitation sent and then withdrawn, and a part-time sign-up
 * refused twice. Each test logs in as the seeded company first.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.BuyActivity;
import com.talroria.ywkjee.activity.HasInvitedActivity;
import com.talroria.ywkjee.activity.InvitationActivity;
import com.talroria.ywkjee.activity.PositionActivity;
import com.talroria.ywkjee.activity.PtInvitationActivity;
import com.talroria.ywkjee.activity.PtInvitedActivity;
import com.talroria.ywkjee.activity.PtJobActivity;
import com.talroria.ywkjee.activity.PtNewsActivity;
import com.talroria.ywkjee.activity.PtResumeActivity;
import com.talroria.ywkjee.activity.ReceiveResumeActivity;
import com.talroria.ywkjee.activity.ResumeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.State;

import static com.talroria.ywkjee.ResumeTest.click;
import static com.talroria.ywkjee.ResumeTest.clickStarts;
import static com.talroria.ywkjee.ResumeTest.meTab;
import static com.talroria.ywkjee.ResumeTest.shown;
import static com.talroria.ywkjee.ResumeTest.tapDialog;
import static com.talroria.ywkjee.ResumeTest.notDelivered;
import static com.talroria.ywkjee.ResumeTest.resumeFromList;
import static com.talroria.ywkjee.ResumeTest.row;
import static com.talroria.ywkjee.ResumeTest.shownResume;
import static com.talroria.ywkjee.ResumeTest.tapRow;
import static com.talroria.ywkjee.ResumeTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Interview invitations (paid or free, the sent list, bought resumes) and part-time invitations. */
public class InvitationTest extends AppTestBase {

    /** Picks the first job on the picker the screen opened and hands it back. */
    static Intent pickJob(Activity caller, int rowId, Class<?> picker, int listId) {
        // The picker is launched from the intent the click produced, so it receives whatever
        // extras the inviting screen put on it.
        Intent pick = clickStarts(caller, rowId, picker);
        Activity jobs = launch(pick);
        click(row(jobs, listId, 0).findViewById(R.id.relativeLayout_position));
        // Tapping a job row must finish the picker. Without that, there is no result intent to
        // hand back.
        assertTrue(jobs.isFinishing());
        // Robolectric does not route results between activities by itself, so the picker's result
        // is delivered to the caller by hand with RESULT_OK. The same intent is returned so
        // callers can read extras such as content and job_id.
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK, shadowOf(jobs).getResultIntent());
        return shadowOf(jobs).getResultIntent();
    }

    /**
     * The assertion on the dialog text is how the tests tell a paid invitation, whose question
     * mentions deducting a resume count, from a free one.
     */
    static void send(Activity invitation, String question) {
        click(invitation.findViewById(R.id.base_titleRight));
        assertTrue(inDialog(question));
        tapDialog("确定");
    }

    static boolean inDialog(String text) {
        // Searches only the most recently shown dialog. If no dialog was shown, getLatestDialog
        // yields null and this throws rather than returning false.
        return ResumeTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    static JsonObject account() {
        // The account row is matched by the seeded username. Tests edit the returned object and
        // read it back after the app acts, treating it as the stored record.
        return state().find("accounts", "username", SEEDED_USERNAME);
    }

    @Test
    public void paidInvitationSpendsOneResumeCountAndIsListed() {
        loginAsSeededCompany();
        notDelivered("105");
        // Nothing sent yet: the sent list shows its empty view.
        Activity empty = launch(new Intent(app(), HasInvitedActivity.class));
        View noData = empty.findViewById(R.id.frameLayout_invited_noInvited);
        // The empty view must be visible before any invitation exists. The same activity is reused
        // later to check that retrying replaces the empty view with the list.
        assertTrue(waitFor(noData::isShown));
        Activity resume = shownResume(resumeFromList("105"), "陈静");
        Intent invite = clickStarts(resume, R.id.button_resume_invite, InvitationActivity.class);
        // Opening the invitation from a plain resume passes contactWay 0.
        assertEquals(0, invite.getIntExtra("contactWay", -1));
        Activity invitation = launch(invite);
        assertTrue(visibleTexts(invitation).containsAll(List.of("邀请[陈静]参加面试", "请选择面试岗位")));
        Intent picked = pickJob(invitation, R.id.relativeLayout_interview_post, PositionActivity.class, R.id.recyclerView_position);
        String job = picked.getStringExtra("content");
        assertTrue(shown(invitation, job));
        // This resume was not delivered to the company, so the dialog must be the paying one.
        send(invitation, "邀请将扣除1份简历数,确认是否邀请");
        assertTrue(waitFor(invitation::isFinishing));
        // The stored account and the cached resumeNum_noVip preference must agree on the lowered
        // count.
        assertEquals("4", State.str(account(), "resume_number"));
        assertEquals("4", prefs().getString("resumeNum_noVip", ""));
        // Retry on the empty view now lists it and hides the empty view.
        click(empty.findViewById(R.id.imageView_invited_noInvited));
        assertTrue(waitFor(() -> shown(empty, "陈静")));
        assertFalse(noData.isShown());

        // The sent list (title-right of the received resumes) shows it; its row opens the resume, now bought.
        Activity received = launch(new Intent(app(), ReceiveResumeActivity.class));
        Activity sent = launch(clickStarts(received, R.id.textView_titleRight, HasInvitedActivity.class));
        assertTrue(waitFor(() -> shown(sent, "未查看")));
        assertTrue(visibleTexts(sent).containsAll(List.of("陈静", "意向: 会计(" + job + ")")));
        Intent again = tapRow(sent, R.id.recyclerView_invited, 0, ResumeActivity.class);
        // The job id chosen in the picker travels through the sent list back to the resume screen.
        assertEquals(picked.getStringExtra("job_id"), again.getStringExtra("job_id"));
        // The contact number is expected on the reopened resume.
        assertTrue(shown(shownResume(again, "陈静"), "13900000005"));
        Activity bought = launch(clickStarts(meTab(), R.id.relativeLayout_manage_purchase_history, BuyActivity.class));
        assertTrue(waitFor(() -> shown(bought, "陈静")));
        // The purchase-history row must open the same resume id that was invited.
        assertEquals("105", tapRow(bought, R.id.recyclerView_show, 0, ResumeActivity.class).getStringExtra("resume_id"));
    }

    @Test
    public void resumeCountsDecideWhatAnInvitationCosts() {
        JsonObject account = account();
        // Set before login so the app starts with no ordinary resume count left.
        account.addProperty("resume_number", "0");
        loginAsSeededCompany();
        // Delivered to the company (from the received list, with its job): free.
        JsonObject delivery = state().find("resume_deliveries", "resume_id", "101");
        // These extras mimic opening the resume from the received list: the delivery's own job_id
        // and job_title, plus have_nor "0". The dialog that follows is the free one, without the
        // deduction text.
        Intent fromReceived = resumeFromList("101").putExtra("job_id", State.str(delivery, "job_id"))
                .putExtra("job_title", State.str(delivery, "job_title")).putExtra("have_nor", "0");
        Activity resume = shownResume(fromReceived, "张伟");
        Activity invitation = launch(clickStarts(resume, R.id.button_resume_invite, InvitationActivity.class));
        send(invitation, "确认是否邀请");
        assertTrue(waitFor(invitation::isFinishing));
        // The count stays "0", so the free invitation spent nothing.
        assertEquals("0", prefs().getString("resumeNum_noVip", ""));

        // Not delivered and no resume count left: refused, nothing bought.
        notDelivered("106");
        // Built directly with job 12 rather than through the picker, so the same intent can be
        // launched twice below.
        Intent paid = new Intent(app(), InvitationActivity.class).putExtra("resume_id", "106").putExtra("job_id", "12")
                .putExtra("job_title", "销售代表").putExtra("name", "杨帆");
        Activity refused = launch(paid);
        send(refused, "邀请将扣除1份简历数,确认是否邀请");
        toast("剩余简历数不足,请先购买");
        // With no count left, the refusal toast is shown, the screen stays open and the buys list
        // stays empty.
        assertFalse(refused.isFinishing());
        assertTrue(state().list("buys").isEmpty());

        // A VIP spends its VIP resume count.
        account.addProperty("viptime", "2099-12-31");
        account.addProperty("vip_resume_number", "1");
        Activity vip = launch(paid);
        send(vip, "邀请将扣除1份简历数,确认是否邀请");
        assertTrue(waitFor(vip::isFinishing));
        // The VIP count drops from 1 to 0. The two invitations are the free one and the VIP one;
        // the refused attempt added none.
        assertEquals("0", State.str(account, "vip_resume_number"));
        assertEquals(2, state().list("invitations").size());
    }

    @Test
    public void partTimeInvitationSentThenWithdrawn() {
        loginAsSeededCompany();
        // As the part-time search row opens it: invite only.
        Intent found = new Intent(app(), PtResumeActivity.class).putExtra("resume_id", "201").putExtra("find", "1");
        Activity resume = shownResume(found, "林晓");
        assertTrue(visibleTexts(resume).containsAll(List.of("邀请", "linxiao01", "客服")));
        assertFalse(resume.findViewById(R.id.base_titleRight2).isShown());
        Activity invitation = launch(clickStarts(resume, R.id.base_titleRight, PtInvitationActivity.class));
        assertTrue(shown(invitation, "邀请[林晓]参加面试"));
        // Sending before a job is chosen is refused with a toast, and no dialog opens.
        click(invitation.findViewById(R.id.base_titleRight));
        toast("请先选择邀请的职位");
        pickJob(invitation, R.id.relativeLayout_interview_post, PtJobActivity.class, R.id.recyclerView_position);
        send(invitation, "确认是否邀请");
        assertTrue(waitFor(invitation::isFinishing));
        // After a successful part-time invitation, the postRefresh preference reads "1".
        assertEquals("1", prefs().getString("postRefresh", ""));

        Activity sent = launch(clickStarts(meTab(), R.id.relativeLayout_manage_ptJobInvite, PtInvitedActivity.class));
        assertTrue(waitFor(() -> shown(sent, "林晓")));
        Activity invited = shownResume(tapRow(sent, R.id.recyclerView_invited, 0, PtResumeActivity.class), "林晓");
        // Opened from the sent list, title-right2 is shown and acts as the withdraw action.
        click(invited.findViewById(R.id.base_titleRight2));
        assertTrue(inDialog("确定撤销该简历邀请吗"));
        tapDialog("确定");
        assertTrue(waitFor(invited::isFinishing));
        Activity none = launch(new Intent(app(), PtInvitedActivity.class));
        // A fresh list after withdrawal must show its empty view.
        assertTrue(waitFor(() -> none.findViewById(R.id.frameLayout_invited_noInvited).isShown()));
    }

    @Test
    public void partTimeSignUpRefusedOnce() {
        loginAsSeededCompany();
        Activity signUps = launch(clickStarts(meTab(), R.id.relativeLayout_manage_PtJobReceive, PtNewsActivity.class));
        Intent open = tapRow(signUps, R.id.recyclerView_invited, 0, PtResumeActivity.class);
        Activity resume = shownResume(open, "林晓");
        click(resume.findViewById(R.id.base_titleRight2));
        assertTrue(inDialog("确定拒绝该简历吗"));
        tapDialog("确定");
        assertTrue(waitFor(resume::isFinishing));
        // Refusing changes the stored sign-up 901 to status "3".
        assertEquals("3", State.str(state().find("part_sign_ups", "id", "901"), "status"));

        // Reopening from the same intent and refusing again gets the already-handled toast, and
        // the screen stays open.
        Activity again = shownResume(open, "林晓");
        click(again.findViewById(R.id.base_titleRight2));
        tapDialog("确定");
        toast("该记录已处理");
        assertFalse(again.isFinishing());
    }
}
