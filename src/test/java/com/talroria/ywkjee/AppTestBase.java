package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.AccountArea;
import standin.ApiServer;
import standin.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: the server stand-in (started once, reset before each test, reached
 * by the app through OkHttpUtils' client), waiting for callbacks on the main looper, logging in,
 * following started activities.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The seeded company account (stubs/server-data/standin/seed.json). */
    public static final String SEEDED_USERNAME = "hongyuan";
    public static final String SEEDED_PASSWORD = "123456";

    /**
     * Shared by every test in the JVM: started once, reset before each test.
     */
    private static ApiServer server;
    /**
     * Replaced before each test; the Picasso downloader reads this field on every load, so it
     * always uses the current test's client.
     */
    private static OkHttpClient client;

    /** The stand-in, started on first use. */
    public static synchronized ApiServer server() {
        // Synchronized so the server starts only once, even if first use comes from two threads.
        if (server == null) {
            try {
                server = new ApiServer().start();
            } catch (Exception e) {
                throw new IllegalStateException("server stand-in did not start", e);
            }
        }
        return server;
    }

    public static State state() {
        return server().state();
    }

    @Before
    public void setUpStandIn() {
        // Wipes data changed by earlier tests, so each test starts from the seed.
        server().reset();
        client = server().client();
        // The app's requests go through OkHttpUtils, so they reach this server.
        OkHttpUtils.initClient(client);
        try {
            // Pictures too are fetched from the stand-in only.
            Picasso.setSingletonInstance(new Picasso.Builder(app()).downloader(new Downloader() {
                @Override
                public Response load(Uri uri, int networkPolicy) throws IOException {
                    okhttp3.Response r = client.newCall(new Request.Builder().url(uri.toString()).build()).execute();
                    // A non-2xx answer is closed to free its connection and reported as a
                    // ResponseException, which Picasso treats as a failed load.
                    if (!r.isSuccessful()) {
                        r.close();
                        throw new ResponseException(r.code() + " " + uri, networkPolicy, r.code());
                    }
                    // Marked as not coming from a local cache; contentLength is -1 when the server
                    // sends no length.
                    return new Response(r.body().byteStream(), false, r.body().contentLength());
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test of this run; its downloader reads the current client
        }
    }

    /** Waits until every request the app has sent is answered and its callback has run. */
    public static void settle() {
        // The timeout result is ignored: after 5 s of running calls this returns without failing.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        // Runs callbacks posted after the last check, so the app has handled the final answer.
        ShadowLooper.idleMainLooper();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The "user" preferences LoginActivity writes and SPUtils reads. */
    public static SharedPreferences prefs() {
        return app().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper until cond holds (true) or timeoutMs of real time pass (false).
     * Robolectric's clock moves on with real time, so delayed messages (Picasso's batches) run.
     */
    public static boolean waitFor(BooleanSupplier cond, long timeoutMs) {
        // The deadline is wall-clock time, because requests answer on real threads.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            // The condition is checked only after idling, so even a timeout of 0 gets one 20 ms
            // slice.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (cond.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                // Sleeping gives OkHttp's threads time to answer between looper slices.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static boolean waitFor(BooleanSupplier cond) {
        return waitFor(cond, 5000);
    }

    /** Runs the main looper for ms of real time (lets requests answer and callbacks land). */
    public static void idleFor(long ms) {
        // The condition never holds, so this always runs the full ms and returns false.
        waitFor(() -> false, ms);
    }

    /** The next activity started by anyone (waiting up to timeoutMs), or null. */
    public static Intent nextStarted(long timeoutMs) {
        // A one-element array lets the lambda hand the intent back.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started activity is seen
        // once.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            // The intent must name an explicit component; otherwise getComponent() is null and
            // this throws.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in as the seeded company: see loginAs. */
    public static JsonObject loginAsSeededCompany() {
        return loginAs(SEEDED_USERNAME);
    }

    /**
     * Logs in without the login screen: the stand-in issues a real api_token for the account and
     * the "user" preferences get the keys LoginActivity's password login writes.
     */
    public static JsonObject loginAs(String username) {
        JsonObject account = state().find("accounts", "username", username);
        JsonObject u = AccountArea.user(state(), account, state().issueToken(account));
        SharedPreferences.Editor editor = prefs().edit();
        editor.putString("api_token", s(u, "api_token"));
        editor.putString("user_name", s(u, "username"));
        editor.putString("uid", s(u, "uid"));
        editor.putString("com_name", s(u, "company_name"));
        editor.putString("com_id", s(u, "com_id"));
        // An account with an empty com_id gets only contact keys; one with a company gets its
        // company keys instead.
        if ("".equals(s(u, "com_id"))) {
            editor.putString("contacts", s(u, "contacts"));
            editor.putString("email", s(u, "email"));
            editor.putString("mobile", s(u, "mobile"));
            editor.putString("phone", s(u, "phone"));
        } else {
            editor.putString("logo", s(u, "logo"));
            editor.putString("money", s(u, "money"));
            editor.putString("cert_status", s(u, "cert_status"));
            editor.putString("resumeNum", s(u, "vip_resume_number"));
            editor.putString("resumeNum_noVip", s(u, "resume_number"));
            editor.putString("positionNum", s(u, "vip_post_number"));
            editor.putString("creditsNum", s(u, "vip_integral"));
            editor.putString("creditsNum_noVip", s(u, "integral"));
            editor.putString("vip_time", s(u, "viptime"));
            editor.putString("com_eid", s(u, "com_eid"));
            editor.putString("chat_pwd", s(u, "chat_pwd"));
        }
        // commit rather than apply, so the values are written before the next screen is launched.
        editor.commit();
        return u;
    }

    /** Texts of the shown TextViews (hints of empty EditTexts in brackets). */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false if any ancestor is hidden, so a hidden subtree is skipped as a whole.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            // The text is trimmed first, so an EditText holding only spaces reports its hint.
            if (text.isEmpty() && v instanceof EditText && t.getHint() != null) {
                text = "[" + t.getHint() + "]";
            }
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Clicks the view and idles the main looper (ButterKnife's click debounce needs it). */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the view with this id and returns the intent of the activity it started. */
    public static Intent clickStarts(Activity a, int id, Class<?> expected) {
        click(a.findViewById(id));
        Intent next = nextStarted(3000);
        // If nothing starts within 3 s, next is null and this line throws NullPointerException
        // instead of failing the assertion.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the view with this text in the dialog on screen. */
    public static void tapDialog(String text) {
        // If no view in the dialog has exactly this text, find returns null and the click throws.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** The TextView under v whose text is exactly text, or null. */
    public static View find(View v, String text) {
        // Exact match with no trimming; the search is depth-first and returns the first match in
        // child order.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean shown(Activity a, String text) {
        // Compares against trimmed texts, so a label with surrounding spaces must be given
        // trimmed.
        return visibleTexts(a).contains(text);
    }

    private static String s(JsonObject o, String k) {
        return State.str(o, k);
    }
}
