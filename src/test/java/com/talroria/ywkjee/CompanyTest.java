/*
 * Drives the company-side screens end to end against the test server, which is reset before each
 * test. Each test logs in (usually as the seeded company), launches or follows activities, fills
 * fields through the rows' helper screens and saves. It then checks both what the user sees
 * (toasts, visible texts) and the JSON records the server keeps in state(). Many checks read those
 * records directly, so a change in which fields an activity posts shows up as a mismatch in a
 * stored value. The tests lean on the seed data: company "1" with one department and a contact
 * address.
 */
package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talroria.ywkjee.activity.AddEntrustActivity;
import com.talroria.ywkjee.activity.BasicInformationActivity;
import com.talroria.ywkjee.activity.ContactWayActivity;
import com.talroria.ywkjee.activity.DepartmentActivity;
import com.talroria.ywkjee.activity.DepartmentCreateActivity;
import com.talroria.ywkjee.activity.EditSActivity;
import com.talroria.ywkjee.activity.EnterpriseDataActivity;
import com.talroria.ywkjee.activity.Listview2Activity;
import com.talroria.ywkjee.activity.LoginActivity;
import com.talroria.ywkjee.activity.MainActivity;
import com.talroria.ywkjee.activity.WelfareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import static com.talroria.ywkjee.JobPostTest.click;
import static com.talroria.ywkjee.JobPostTest.confirm;
import static com.talroria.ywkjee.JobPostTest.option;
import static com.talroria.ywkjee.JobPostTest.pick;
import static com.talroria.ywkjee.JobPostTest.started;
import static com.talroria.ywkjee.JobPostTest.str;
import static com.talroria.ywkjee.JobPostTest.through;
import static com.talroria.ywkjee.JobPostTest.toast;
import static com.talroria.ywkjee.JobPostTest.type;
import static com.talroria.ywkjee.JobPostTest.waitForText;
import static com.talroria.ywkjee.JobPostTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Departments, benefits, registration, contact details, the text editors, entrusting-party types. */
public class CompanyTest extends AppTestBase {

    /** EnterpriseDataActivity (as the "me" tab opens it) and the screen its row with this id starts. */
    private static ActivityController<?> fromEnterpriseData(int row) {
        // Login comes first, so the "user" preferences are filled before any screen starts.
        loginAsSeededCompany();
        Activity data = launch(new Intent(app(), EnterpriseDataActivity.class).putExtra("cert_status", "0"));
        click(data.findViewById(row));
        // Waits up to one second of real time for the row to start a screen. If nothing starts,
        // next is null and the next line throws NullPointerException rather than a clear
        // assertion.
        Intent next = nextStarted(1000);
        try {
            // The class comes from the intent, so any screen a row opens can be built. setup()
            // runs create, start and resume. The controller is returned rather than the activity,
            // so a test can pause and resume it to see saved changes.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            // An unloadable class name fails the test here instead of becoming a checked exception
            // every caller must declare.
            throw new AssertionError(e);
        }
    }

    /**
     * Reads the server's live list, so it sees what the app saved or deleted. It returns null when
     * no department has that name, as the deletion check relies on.
     */
    private static JsonObject department(String name) {
        return state().find("departments", "name", name);
    }

    @Test
    public void departmentCreatedEditedAndDeletedFromTheDepartmentList() {
        // Waiting for the seeded department 技术部 means the list's first request has been answered,
        // so the texts checked next are all on screen.
        ActivityController<?> list = fromEnterpriseData(R.id.relativeLayout_enterprise_department);
        waitForText(list.get(), "技术部");
        assertTrue(visibleTexts(list.get()).containsAll(Arrays.asList("部门管理", "李工 | 13800000002")));

        // The title's right button opens the create form; its intent is then taken from the
        // started activities.
        click(list.get().findViewById(R.id.base_titleRight));
        Activity create = launch(started(DepartmentCreateActivity.class));
        through(create, R.id.relativeLayout_departmentName, type("销售部"));
        through(create, R.id.relativeLayout_departmentContacts, type("周敏"));
        through(create, R.id.relativeLayout_departmentLandline, type("0576-88880003"));
        click(create.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(create::isFinishing));
        // The new record gets the logged-in company's id "1", the landline in phone and an empty
        // mobile. Joined, that gives "1|0576-88880003|".
        assertEquals("1|0576-88880003|", str(department("销售部"), "com_id") + "|" + str(department("销售部"), "phone")
                + "|" + str(department("销售部"), "mobile"));

        // A pause/resume cycle is needed before the new department appears in the list.
        list.pause().resume();
        click(waitForText(list.get(), "销售部"));
        // Tapping a row both toasts "进入修改" and starts the same create form, now filled for
        // editing.
        assertEquals("进入修改", toast());
        Intent edit = started(DepartmentCreateActivity.class);
        // The edit intent is kept so the form can be opened a second time for deletion below.
        Activity form = launch(edit);
        waitForText(form, "0576-88880003");
        through(form, R.id.relativeLayout_departmentPhone, type("13900000099"));
        click(form.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(form::isFinishing));
        // Only the mobile was retyped; contacts still being 周敏 shows the edit kept the other
        // fields.
        assertEquals("13900000099|周敏", str(department("销售部"), "mobile") + "|" + str(department("销售部"), "contacts"));

        form = launch(edit);
        waitForText(form, "13900000099");
        click(form.findViewById(R.id.relativeLayout_department_delete));
        // Deleting asks first; only the dialog's 确定 sends it and finishes the form.
        confirm("确定");
        assertTrue(waitFor(form::isFinishing));
        assertNull(department("销售部"));
        list.pause().resume();
        // The list needs another pause/resume to drop the deleted row; the wait ends when no view
        // shows its name.
        assertTrue(waitFor(() -> withText(list.get().getWindow().getDecorView(), "销售部") == null));
    }

    @Test
    public void departmentFormRefusalsAndLeavingUnsaved() {
        // Each save is refused in turn: first the name, then the contact, then when neither mobile
        // nor landline is given. The toast is read right after each click without waiting, so
        // these checks happen before any request.
        loginAsSeededCompany();
        Activity form = launch(new Intent(app(), DepartmentCreateActivity.class));
        click(form.findViewById(R.id.base_titleRight));
        assertEquals("请输入部门名称", toast());
        through(form, R.id.relativeLayout_departmentName, type("技术部"));
        click(form.findViewById(R.id.base_titleRight));
        assertEquals("请输入联系人", toast());
        through(form, R.id.relativeLayout_departmentContacts, type("陈工"));
        click(form.findViewById(R.id.base_titleRight));
        assertEquals("手机、座机至少填写一个联系方式", toast());
        through(form, R.id.relativeLayout_departmentPhone, type("13900000088"));
        click(form.findViewById(R.id.base_titleRight));
        // The duplicate-name refusal comes from the server, hence the wait. 技术部 is the seeded
        // department, so the form stays open and the count stays at 1.
        assertTrue(waitFor(() -> "部门名称已存在".equals(toast())));
        assertFalse(form.isFinishing());
        assertEquals(1, state().list("departments").size());

        // Back with unsaved input does not leave at once; the form finishes only after the
        // dialog's 确定.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(form.isFinishing());
        confirm("确定");
        assertTrue(form.isFinishing());
    }

    @Test
    public void departmentListLoadsItsLastPage() {
        loginAsSeededCompany();
        // Eleven departments of company 1 join the seeded one, twelve in all. Distinct mobiles
        // keep the rows apart.
        for (int i = 1; i <= 11; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(100 + i));
            d.addProperty("com_id", "1");
            d.addProperty("name", "车间" + i);
            d.addProperty("contacts", "班长" + i);
            d.addProperty("phone", "");
            d.addProperty("mobile", "1390000" + (1000 + i));
            state().list("departments").add(d);
        }
        Activity list = launch(new Intent(app(), DepartmentActivity.class).putExtra("title", "选择部门"));
        RecyclerView rv = list.findViewById(R.id.recyclerView_department);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() >= 10));
        // Lets any outstanding request finish, so firstPage is not read while a page is still
        // arriving.
        settle();
        int firstPage = rv.getAdapter().getItemCount();
        rv.scrollBy(0, 100000);
        // With twelve departments and a first page of 10, scrolling to the end loads the last page
        // of 2: 10 + 2 = 12.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == firstPage + 2));
        rv.scrollBy(0, 100000);
        ShadowLooper.idleMainLooper();
        // A second scroll past the end must add nothing; the count stays at 12.
        assertEquals(firstPage + 2, rv.getAdapter().getItemCount());
    }

    @Test
    public void companyBenefitsEditedAndSaved() {
        Activity welfare = fromEnterpriseData(R.id.relativeLayout_enterprise_welfare).get();
        waitForText(welfare, "五险一金");
        // 五险一金 is among the seeded benefits. Tapping 双休 in the all-benefits container is refused
        // because it is already chosen, so 双休 is already one of the company's.
        click(withText(welfare.findViewById(R.id.tagcontainerLayout_allWelfare), "双休"));
        assertEquals("请勿重复添加", toast());
        click(welfare.findViewById(R.id.button_welfareAdd));
        assertEquals("请先输入福利再进行添加", toast());
        ((EditText) welfare.findViewById(R.id.editText_welfareAdd)).setText("餐补");
        click(welfare.findViewById(R.id.button_welfareAdd));
        assertEquals("添加成功", toast());
        click(withText(welfare.findViewById(R.id.tagcontainerLayout_myWelfare), "五险一金"));
        click(welfare.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(welfare::isFinishing));
        // Tapping 五险一金 in my-benefits drops it, so the saved list is the remaining 双休 plus the
        // added 餐补, comma-joined.
        assertEquals("双休,餐补", str(state().company("1"), "temptation"));
    }

    @Test
    public void registeredCompanyLogsInAndReachesMain() {
        // The new account has an empty com_id, so loginAs stores its contacts, email, mobile and
        // phone rather than the company fields.
        JsonObject account = new JsonObject();
        for (String[] kv : new String[][]{{"uid", "9"}, {"username", "xinda"}, {"password", "654321"}, {"com_id", ""},
                {"company_name", "台州鑫达塑业有限公司"}, {"contacts", "林总"}, {"mobile", "13800000077"}, {"phone", ""}, {"email", ""}}) {
            account.addProperty(kv[0], kv[1]);
        }
        state().list("accounts").add(account);
        loginAs("xinda");

        Activity basic = launch(new Intent(app(), BasicInformationActivity.class));
        assertTrue(visibleTexts(basic).containsAll(Arrays.asList("基本信息", "台州鑫达塑业有限公司")));
        click(basic.findViewById(R.id.textView_titleRight));
        // The first save is refused for the missing industry before any request, so the toast is
        // read at once.
        assertEquals("请选择所属行业", toast());
        through(basic, R.id.relativeLayout_com_industry, option("机械制造"));
        click(basic.findViewById(R.id.relativeLayout_com_nature));
        pick("民营企业");
        click(basic.findViewById(R.id.relativeLayout_com_year));
        pick("3-5年");
        click(basic.findViewById(R.id.relativeLayout_com_staff));
        pick("100-499人");
        through(basic, R.id.relativeLayout_com_abstract, type("塑料制品生产。"));
        click(basic.findViewById(R.id.textView_titleRight));
        assertTrue(basic.isFinishing());

        ActivityController<ContactWayActivity> contact = Robolectric.buildActivity(ContactWayActivity.class, started(ContactWayActivity.class)).setup();
        ContactWayActivity way = contact.get();
        assertTrue(visibleTexts(way).containsAll(Arrays.asList("林总", "13800000077")));
        click(way.findViewById(R.id.textView_titleRight));
        assertEquals("请输入地区", toast());
        click(way.findViewById(R.id.relativeLayout_area));
        Activity area = launch(started(Listview2Activity.class));
        ListView lv = area.findViewById(R.id.listView_show);
        // Position 1 of the area list picks 黄岩区, which is saved as region 331003 below; the list
        // screen finishes on the pick.
        lv.performItemClick(null, 1, 1);
        assertTrue(area.isFinishing());
        // The contact screen shows the picked area only after a pause/resume.
        contact.pause().resume();
        assertTrue(visibleTexts(way).contains("黄岩区"));
        click(way.findViewById(R.id.textView_titleRight));
        assertEquals("请输入详细地址", toast());
        through(way, R.id.relativeLayout_address, type("黄岩区江口街道1号"));
        click(way.findViewById(R.id.textView_titleRight));
        assertTrue(waitFor(way::isFinishing));

        // After the contact step the account has a company on the server, and its id is in the
        // "user" preferences. The joined fields are the codes the pickers and the area list sent,
        // with the contact from registration.
        JsonObject company = state().companyOf(account);
        assertEquals(str(company, "id"), prefs().getString("com_id", ""));
        assertEquals("2|2|3|3|331003|林总", String.join("|", str(company, "industry"), str(company, "comkind"),
                str(company, "established"), str(company, "employee_num"), str(company, "region"), str(company, "contacts")));
        // Saving the contact details leads on to the benefits screen, and saving there starts
        // MainActivity.
        Activity welfare = launch(started(WelfareActivity.class));
        click(withText(welfare.getWindow().getDecorView(), "包住"));
        click(welfare.findViewById(R.id.base_titleRight));
        assertTrue(waitFor(welfare::isFinishing));
        started(MainActivity.class);
        assertEquals("包住", str(company, "temptation"));

        // A password login through the real screen must give back the same com_id the registration
        // flow stored.
        Activity login = launch(new Intent(app(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.editText_login_username)).setText("xinda");
        ((EditText) login.findViewById(R.id.editText_login_password)).setText("654321");
        click(login.findViewById(R.id.button_login_toLogin));
        assertTrue(waitFor(login::isFinishing));
        started(MainActivity.class);
        assertEquals(str(company, "id"), prefs().getString("com_id", ""));
    }

    @Test
    public void contactDetailsEditedAndAnEmptyContactRefusedByTheServer() {
        Activity way = fromEnterpriseData(R.id.relativeLayout_enterprise_contact).get();
        waitForText(way, "台州市椒江区工业路8号");
        assertTrue(visibleTexts(way).containsAll(Arrays.asList("保存", "王经理", "椒江区")));
        through(way, R.id.relativeLayout_qq, type("800100200"));
        // Clearing the contact is not caught on the device: the refusal comes from the server,
        // hence the wait, and the screen stays open.
        through(way, R.id.relativeLayout_contact, type(""));
        click(way.findViewById(R.id.textView_titleRight));
        assertTrue(waitFor(() -> "请输入联系人".equals(toast())));
        assertFalse(way.isFinishing());
        through(way, R.id.relativeLayout_contact, type("王总"));
        click(way.findViewById(R.id.textView_titleRight));
        assertTrue(waitFor(way::isFinishing));
        JsonObject company = state().company("1");
        // The region stays 331002, the seeded company's area, since no area was picked.
        assertEquals("王总|800100200|331002", str(company, "contacts") + "|" + str(company, "qq") + "|" + str(company, "region"));
    }

    @Test
    public void contactDetailsKeepTheServersAreaOverOneLeftFromAnEarlierPick() {
        // Preferences hold an area left from an earlier pick (路桥区, 331004) before the screen
        // opens. Even after a pause/resume, the save must send the server's own 331002.
        prefs().edit().putString("nameJson", "路桥区").putString("cidJson", "331004").commit();
        ActivityController<?> controller = fromEnterpriseData(R.id.relativeLayout_enterprise_contact);
        Activity way = controller.get();
        waitForText(way, "台州市椒江区工业路8号");
        through(way, R.id.relativeLayout_qq, type("800100200"));
        controller.pause().resume();
        click(way.findViewById(R.id.textView_titleRight));
        assertTrue(waitFor(way::isFinishing));
        assertEquals("331002", str(state().company("1"), "region"));
    }

    @Test
    public void editorCountsDownCutsAtItsLimitAndClears() {
        // num is the limit and content the starting text: 11 − 3 characters of "138" leaves 8.
        Activity editor = launch(new Intent(app(), EditSActivity.class).putExtra("num", "11").putExtra("title", "手机号码")
                .putExtra("content", "138").putExtra("type", "num"));
        TextView left = editor.findViewById(R.id.textView_input_hintNum);
        EditText input = editor.findViewById(R.id.editText_input);
        assertEquals("8", left.getText().toString());
        // Twelve digits are cut to the first eleven with a toast, and the counter drops to 0.
        input.setText("138000000012");
        assertEquals("最多只能输入11个字", toast());
        assertEquals("13800000001|0", input.getText() + "|" + left.getText());
        click(editor.findViewById(R.id.textView_input_clear));
        assertEquals("|11", input.getText() + "|" + left.getText());
        // Leaving by the back button sets no result, so the calling screen receives nothing.
        click(editor.findViewById(R.id.base_backLayout));
        assertTrue(editor.isFinishing());
        assertNull(shadowOf(editor).getResultIntent());
    }

    @Test
    public void entrustingPartyTypesPickedAndHandedBack() {
        loginAsSeededCompany();
        AddEntrustActivity entrust = (AddEntrustActivity) launch(new Intent(app(), AddEntrustActivity.class));
        // The block runs on the screen the row opens; permit1 starts checked.
        through(entrust, R.id.relativeLayout_positionPermit, permit -> {
            assertTrue(visibleTexts(permit).contains("委托人类型"));
            assertTrue(((CheckBox) permit.findViewById(R.id.permit1)).isChecked());
            click(permit.findViewById(R.id.permit3));
            click(permit.findViewById(R.id.base_titleRight));
        });
        // With permit3 checked beside permit1, the row shows both names, comma-joined.
        assertTrue(visibleTexts(entrust).contains("自由经纪人,猎头"));
        through(entrust, R.id.relativeLayout_positionPermit, permit -> {
            assertTrue(((CheckBox) permit.findViewById(R.id.permit1)).isChecked() && ((CheckBox) permit.findViewById(R.id.permit3)).isChecked());
            click(permit.findViewById(R.id.permit1));
            click(permit.findViewById(R.id.permit4));
            click(permit.findViewById(R.id.base_titleRight));
            // Unchecking 1 and checking 4 returns permit_id "3,4", which the row then shows as
            // 猎头,求职者.
            assertEquals("3,4", shadowOf(permit).getResultIntent().getStringExtra("permit_id"));
        });
        assertTrue(visibleTexts(entrust).contains("猎头,求职者"));
    }
}
