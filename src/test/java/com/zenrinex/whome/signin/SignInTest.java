/*
 * Runs the sign-in flows end to end against the fake server: phone number with SMS code, a WeChat
 * auth response, a QQ login result, binding a phone to an unbound WeChat account, and renewing an
 * expired access token. Each successful flow ends in assertLandsOnMain. That helper expects
 * LoginActivity to be started again with extra.TYPE=home, that screen to start MainActivity, and
 * the stored account to be logged in. Storage permissions are granted before each test, and
 * passFirstRun is called wherever the sign-in screen is started directly.
 */
package com.zenrinex.whome.signin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.DatabaseHelper;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.ui.activity.BindThirdActivity;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;
import com.zenrinex.whome.mvp.ui.activity.LoginVerifyCodeActivity;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone / QQ sign-in, the WeChat callback, binding a phone, the stored account and the 401 refresh. */
public class SignInTest extends AppTestBase {

    /** Storage access granted earlier, so the sign-in screen's request asks nothing. */
    @Before
    public void grantStorage() {
        // Granted on the application's shadow, so every activity started afterwards sees both
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Reads the stored account afresh on each call, so assertions see whatever the app has saved
     * since.
     */
    private static AccountBean account() {
        return new AccountDao(RuntimeEnvironment.getApplication()).getBean();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * idle() after the click lets the handler's main-looper work run before the caller checks its
     * effects.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** The sign-in ends with LoginActivity asked again with extra.TYPE=home, which opens the main screen. */
    private static void assertLandsOnMain(Activity from) {
        // A one-element array lets the polling lambda keep the intent it found, because each
        // getNextStartedActivity call removes the intent it returns.
        Intent[] next = new Intent[1];
        waitFor("return to sign-in", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("home", next[0].getStringExtra("extra.TYPE"));
        // Starts LoginActivity with that same intent; with extra.TYPE=home it must go straight on
        // to MainActivity.
        Activity login = start(LoginActivity.class, next[0]);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account().isLogin());
    }

    /**
     * Skips the first-run screens, types the number on the sign-in screen and taps next. The next
     * started activity must be the verification screen, which is returned for the code step.
     */
    private Activity verifyScreenFor(String typed) {
        passFirstRun();
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_username, typed);
        click(login, R.id.btn_next);
        Activity verify = startNext(login);
        assertTrue(verify instanceof LoginVerifyCodeActivity);
        return verify;
    }

    @Test
    public void phoneAndSmsCodeSignInLandsOnMainAndSurvivesARestart() throws Exception {
        Activity verify = verifyScreenFor("13800000000");
        // Once the server has issued a code, the get-code button must no longer be clickable.
        waitFor("SMS code", () -> server.lastSmsCode(PHONE) != null);
        assertFalse(verify.findViewById(R.id.btn_get_verify_code).isClickable());
        type(verify, R.id.et_verify_code, server.lastSmsCode(PHONE));
        click(verify, R.id.btn_login);
        assertLandsOnMain(verify);
        assertEquals(PHONE, account().getUserName());
        assertEquals("Zhang Wei", account().getName());

        // A second start reads the account from the database file again: Splash's test (AccountDao.isLogin)
        // holds, and the sign-in screen goes straight on to the main screen.
        java.lang.reflect.Field instance = DatabaseHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertTrue(AccountDao.isLogin(RuntimeEnvironment.getApplication()));
        // A fresh LoginActivity with no extras must still start MainActivity when the reopened
        // database holds a logged-in account.
        LoginActivity again = start(LoginActivity.class);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeKeepsTheUserSignedOut() {
        Activity verify = verifyScreenFor("13800000000");
        waitFor("SMS code", () -> server.lastSmsCode(PHONE) != null);
        // Picks a code that surely differs from the real one: if the server sent "000000" the test
        // types "111111", otherwise it types "000000".
        type(verify, R.id.et_verify_code, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(verify, R.id.btn_login);
        // The failure is read from the toast text. Afterwards the account stays logged out and no
        // screen is started.
        waitFor("error message", () -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account().isLogin());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void emptyOrMalformedPhoneShowsItsMessage() {
        passFirstRun();
        LoginActivity login = start(LoginActivity.class);
        // Tapping next with an empty field must show the missing-number message. The 11-digit
        // number typed next must still fail the format check, and neither tap may start a screen.
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.please_input_phone_num), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_username, "12345678901");
        click(login, R.id.btn_next);
        assertEquals(login.getString(R.string.account_phone_format_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** What the WeChat app sends back after the user accepts: the auth response, as its SDK packs it. */
    private static void weChatAccepts(LoginActivity login, String code) {
        // SendAuth.Resp.toBundle packs the code into the SDK's bundle format, which
        // WXEntryActivity reads back.
        Bundle resp = new Bundle();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = code;
        auth.toBundle(resp);
        // The version number, package name and checksum extras go with the auth response; the
        // checksum is computed from the same version and package values passed beside it.
        Intent intent = new Intent(login, WXEntryActivity.class).putExtras(resp)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 638058496, "com.tencent.mm"));
        // WXEntryActivity must handle the response and finish straight away.
        assertTrue(start(WXEntryActivity.class, intent).isFinishing());
    }

    @Test
    public void weChatAuthCodeSignsIn() {
        passFirstRun();
        LoginActivity login = start(LoginActivity.class);
        // This code leads to a direct sign-in, whereas "wx-code-0002" in the bind test leads to
        // the bind screen.
        weChatAccepts(login, "wx-code-0001");
        assertLandsOnMain(login);
        assertEquals("oWX-zhangwei-0001", account().getWxOpenId());
        assertEquals("Zhang Wei", account().getName());
    }

    @Test
    public void qqSignIn() {
        passFirstRun();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.ib_login_qq);
        // Feeds the QQ login result straight to onActivityResult with a JSON response holding only
        // the openid, which must end up on the stored account.
        shadowOf(login).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.KEY_RESPONSE, "{\"openid\":\"QQ-ZHANGWEI-0001\"}"));
        assertLandsOnMain(login);
        assertEquals("QQ-ZHANGWEI-0001", account().getQqOpenId());
    }

    @Test
    public void unboundWeChatAccountOpensTheBindScreenWhichBindsAPhoneAndSignsIn() {
        String phone = "13700000002";
        passFirstRun();
        weChatAccepts(start(LoginActivity.class), "wx-code-0002");
        // The bind screen is started from the application context, so its intent is read from the
        // application's shadow.
        Intent[] next = new Intent[1];
        waitFor("bind screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(BindThirdActivity.class.getName(), next[0].getComponent().getClassName());
        // Before binding, the unbound account must be neither logged in nor holding a token.
        assertFalse(account().isLogin());
        assertNull(account().getToken());

        // The bind screen is started with the captured intent, so it receives the extras the
        // WeChat step set on it.
        BindThirdActivity bind = start(BindThirdActivity.class, next[0]);
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.btn_get_verify_code);
        waitFor("SMS code", () -> server.lastSmsCode(phone) != null);
        type(bind, R.id.et_verify_code, server.lastSmsCode(phone));
        click(bind, R.id.btn_bind);
        assertLandsOnMain(bind);
        // The server member for the new phone must now carry the WeChat openid, and the local
        // account takes that member's name.
        assertEquals("oWX-unbound-0002", server.member(phone).get("openidWX").getAsString());
        assertEquals("Wang Fang", account().getName());
    }

    @Test
    public void expiredAccessTokenIsRefreshed() {
        // Uses the app's Retrofit service directly, outside any screen.
        MainApi api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(MainApi.class);
        assertTrue(api.sendSms(PHONE, "login").blockingFirst().isSuccess());
        // A real login supplies a valid refresh token. The access token is then overwritten with
        // "expired", so the next call must go through the refresh path.
        TokenInfo token = api.login(PHONE, server.lastSmsCode(PHONE), "password", "code").blockingFirst();
        AccountDao dao = new AccountDao(RuntimeEnvironment.getApplication());
        AccountBean bean = dao.getBean();
        bean.setToken("expired");
        bean.setRefreshToken(token.getRefresh_token());
        bean.setTokenType(token.getToken_type());
        dao.updateBean(bean);
        // getUserInfo returning the expected name shows the call succeeded after a refresh, and
        // the stored token is then replaced by a new one.
        assertEquals("Zhang Wei", api.getUserInfo().blockingFirst().data.name);
        assertNotNull(account().getToken());
        assertFalse("expired".equals(account().getToken()));
    }
}
