/*
 * Edits the profile through PersonInformationActivity and its child screens, then checks what the
 * server stores. It also covers the cases that send nothing: an unchanged profile and a blank
 * nickname. Child screens are started by hand from the intents the profile screen starts, and
 * their results are passed back with receiveResult. bindsWeChatAndQq delivers each sign-in reply
 * the way its SDK would, then waits until the server holds the new id and no LoadingDialog is
 * showing.
 */
package com.zenrinex.whome.mine;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.PersonInformationActivity;
import com.zenrinex.whome.mvp.ui.activity.UserNameEditActivity;
import com.zenrinex.whome.mvp.ui.widget.dialog.LoadingDialog;
import com.zenrinex.whome.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Profile: nickname, sex and birthday saved, and the branches that send nothing. */
public class ProfileTest extends AppTestBase {

    /**
     * Reads a TextView's text as a String; throws ClassCastException if the id names another kind
     * of view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editsNicknameSexAndBirthdayAndSavesThem() {
        signIn(PHONE);
        PersonInformationActivity person = start(PersonInformationActivity.class);
        assertEquals("Zhang Wei", text(person, R.id.tv_person_info_nickname));
        assertEquals(person.getString(R.string.sex_male), text(person, R.id.tv_person_info_sex));
        // These values come from the member's stored profile, before any edit.
        assertEquals("1988-06-15", text(person, R.id.tv_person_info_birthday));
        assertEquals(person.getString(R.string.already_bind), text(person, R.id.tv_person_info_weixin));

        person.findViewById(R.id.layout_person_info_nickname).performClick();
        idle();
        Intent edit = shadowOf(person).getNextStartedActivity();
        assertEquals("Zhang Wei", edit.getStringExtra("extra.NAME"));
        UserNameEditActivity nameEdit = start(UserNameEditActivity.class, edit);
        ((TextView) nameEdit.findViewById(R.id.et_name)).setText(" Zhang San ");
        nameEdit.findViewById(R.id.tv_toolbar_right_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(nameEdit).getResultCode());
        shadowOf(person).receiveResult(edit, Activity.RESULT_OK, shadowOf(nameEdit).getResultIntent());
        assertEquals("Zhang San", text(person, R.id.tv_person_info_nickname));

        person.findViewById(R.id.layout_person_info_sex).performClick();
        idle();
        ListView sexes = ShadowDialog.getLatestDialog().findViewById(R.id.sky_action_dialog_list_view);
        // Item 1 of the sex list is female, which the server stores as sex 2.
        sexes.performItemClick(null, 1, 1);
        assertEquals(person.getString(R.string.sex_female), text(person, R.id.tv_person_info_sex));

        person.findViewById(R.id.layout_person_info_birthday).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the row shows 1991-05-01.
        picker.updateDate(1991, 4, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("1991-05-01", text(person, R.id.tv_person_info_birthday));

        // Only the save button sends the edits; the screen finishes once the server has them.
        person.findViewById(R.id.tv_toolbar_right_btn).performClick();
        waitFor("profile saved", person::isFinishing);
        JsonObject member = server.member(PHONE);
        assertEquals("Zhang San", member.get("name").getAsString());
        assertEquals(2, member.get("sex").getAsInt());
        assertEquals("1991-05-01", member.get("birth").getAsString());
    }

    @Test
    public void bindsWeChatAndQq() {
        String phone = "13700000002"; // the seed's member with neither bound
        signIn(phone);
        PersonInformationActivity person = start(PersonInformationActivity.class);
        assertEquals(person.getString(R.string.unbind), text(person, R.id.tv_person_info_weixin));
        person.findViewById(R.id.layout_person_info_weixin).performClick();
        idle();
        // WeChat answers the app's WXEntryActivity with the auth code, as its SDK packs it
        Bundle resp = new Bundle();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "wx-code-0002";
        auth.toBundle(resp);
        // The version and package given to the checksum call match the two extras beside it.
        start(WXEntryActivity.class, new Intent(person, WXEntryActivity.class).putExtras(resp)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 638058496, "com.tencent.mm")));
        // Until the reply is handled too, so that none is left to reach the next test
        waitFor("WeChat bound", () -> server.member(phone).has("openidWX") && noLoading());
        assertEquals("oWX-unbound-0002", server.member(phone).get("openidWX").getAsString());

        person.findViewById(R.id.layout_person_info_qq).performClick();
        idle();
        // The QQ reply arrives through onActivityResult with Tencent.REQUEST_LOGIN; the openid in
        // its response JSON must end up stored on the server.
        shadowOf(person).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK,
                new Intent().putExtra(Tencent.KEY_RESPONSE, "{\"openid\":\"QQ-WANGFANG-0003\"}"));
        waitFor("QQ bound", () -> server.member(phone).has("openidQQ") && noLoading());
        assertEquals("QQ-WANGFANG-0003", server.member(phone).get("openidQQ").getAsString());
    }

    @Test
    public void unchangedProfileIsNotSent() {
        signIn(PHONE);
        PersonInformationActivity person = start(PersonInformationActivity.class);
        person.findViewById(R.id.tv_toolbar_right_btn).performClick();
        idle();
        // Saving with nothing changed only shows the tip_unmodify toast and keeps the screen open.
        assertEquals(person.getString(R.string.tip_unmodify), ShadowToast.getTextOfLatestToast());
        assertFalse(person.isFinishing());
    }

    @Test
    public void emptyNicknameIsRefused() {
        signIn(PHONE);
        UserNameEditActivity nameEdit = start(UserNameEditActivity.class,
                new Intent().putExtra("extra.NAME", "Zhang Wei"));
        ((TextView) nameEdit.findViewById(R.id.et_name)).setText("  ");
        nameEdit.findViewById(R.id.tv_toolbar_right_btn).performClick();
        idle();
        assertEquals(nameEdit.getString(R.string.please_input_nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(nameEdit.isFinishing());
    }

    /**
     * True when every LoadingDialog shown so far has been dismissed, or when none was shown.
     */
    private static boolean noLoading() {
        return ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing());
    }
}
