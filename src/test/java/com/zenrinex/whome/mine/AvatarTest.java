/*
 * Follows an avatar change from the profile screen. GalleryActionActivity's action dialog offers
 * camera or gallery, and the chosen path goes to AvatarUpdateActivity. AvatarCropActivity writes
 * the cropped image to the avatar cache, and the update screen then uploads it. Activity results
 * are fed in by hand with receiveResult, so each step's intent is taken from the previous screen
 * and answered by the test. Photos is a content provider registered under the media store
 * authority, so the gallery selector lists one chosen file.
 */
package com.zenrinex.whome.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.AppCaches;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.mvp.ui.activity.AvatarCropActivity;
import com.zenrinex.whome.mvp.ui.activity.AvatarUpdateActivity;
import com.zenrinex.whome.mvp.ui.activity.GalleryActionActivity;
import com.zenrinex.whome.mvp.ui.activity.GallerySelectorActivity;
import com.zenrinex.whome.mvp.ui.activity.MainActivity;
import com.zenrinex.whome.mvp.ui.activity.PersonInformationActivity;
import com.zenrinex.whome.mvp.ui.widget.dialog.ActionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Avatar: gallery or camera, crop, upload. */
public class AvatarTest extends AppTestBase {

    /**
     * Picks the list of the last showing ActionDialog found and clicks an item in it. If no
     * ActionDialog is showing, items stays null and the click throws NullPointerException.
     */
    private static void choose(int position) {
        ListView items = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ActionDialog && dialog.isShowing()) {
                items = dialog.findViewById(R.id.sky_action_dialog_list_view);
            }
        }
        // The clicked view is passed as null. Position 0 is the camera and 1 the gallery, as the
        // tests use them.
        items.performItemClick(null, position, position);
        idle();
    }

    @Test
    public void pickedPhotoIsCroppedAndUploaded() throws Exception {
        signIn(PHONE);
        start(MainActivity.class); // reloads the account on ACCOUNT_UPDATE
        PersonInformationActivity person = start(PersonInformationActivity.class);
        person.findViewById(R.id.layout_person_info_avatar).performClick();
        idle();
        // The avatar row starts GalleryActionActivity, and startNext turns its intent into the
        // running activity.
        Activity action = startNext(person);
        choose(1);
        Intent pick = shadowOf(action).getNextStartedActivity();
        assertEquals(GallerySelectorActivity.class.getName(), pick.getComponent().getClassName());

        // Writes a real 64x48 JPEG so the later screens get a decodable file at extra.PATH.
        File photo = new File(action.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers the gallery pick as the selector would, with the file path in extra.PATH;
        // GalleryActionActivity then starts AvatarUpdateActivity.
        shadowOf(action).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra.PATH", photo.getPath()));
        Activity update = startNext(action);
        assertEquals(AvatarUpdateActivity.class, update.getClass());

        Intent crop = shadowOf(update).getNextStartedActivity();
        // Starts the crop screen by hand from the update screen's request. Pressing done must set
        // RESULT_OK and leave a non-empty AVATAR_IMAGE cache file.
        AvatarCropActivity cropper = start(AvatarCropActivity.class, crop);
        cropper.findViewById(R.id.avatar_crop_button_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        assertTrue(AppCaches.getFile(AppCaches.Type.AVATAR_IMAGE).length() > 0);

        // Handing the crop result back makes the update screen upload the image. It finishes once
        // done, and the server then stores a path starting /files/avatar_1_.
        shadowOf(update).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor("avatar uploaded", update::isFinishing);
        String avatar = server.member(PHONE).get("avatar").getAsString();
        assertTrue(avatar.startsWith("/files/avatar_1_"));
        // Compared with endsWith, so a prefix in front of the server's path in the stored account
        // does not fail the check.
        waitFor("the account's new avatar", () -> new AccountDao(person).getBean().getAvatar().endsWith(avatar));
    }

    /** The device's photos as the media provider lists them. */
    public static class Photos extends ContentProvider {
        /**
         * Static, so the test can set the path before Robolectric creates the provider; every
         * query shares it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void selectorListsThePhotosAndReturnsTheTappedOne() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/a.jpg");
        // Creates an empty file under the cache's DCIM folder; its path becomes the single row
        // Photos returns.
        photo.getParentFile().mkdirs();
        photo.createNewFile();
        Photos.path = photo.getPath();
        // Registers Photos under MediaStore.AUTHORITY, so the selector's media queries in this
        // test reach it.
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        GallerySelectorActivity selector = start(GallerySelectorActivity.class);
        // With one row, the count text must equal the amount format filled with 1.
        assertEquals(selector.getString(R.string.gallery_amount_format, 1),
                ((TextView) selector.findViewById(R.id.gallery_selector_text_amount)).getText().toString());
        ((GridView) selector.findViewById(R.id.gallery_selector_grid)).getChildAt(0).performClick();
        // Tapping the only grid cell must return RESULT_OK with that file's path in extra.PATH.
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        assertEquals(photo.getPath(), shadowOf(selector).getResultIntent().getStringExtra("extra.PATH"));
    }

    @Test
    public void cameraPhotoGoesToTheAvatarScreen() {
        signIn(PHONE);
        // Both permissions are granted up front, so the test need not answer a permission request
        // before the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryActionActivity action = start(GalleryActionActivity.class, new Intent()
                .putExtra("extra.CLASS", AvatarUpdateActivity.class.getCanonicalName()));
        choose(0);
        Intent capture = shadowOf(action).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output uri must come from the app's FileProvider authority.
        assertEquals("com.zenrinex.whome.fileprovider", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());

        // The result intent is null, because the camera writes to the output uri. The path passed
        // on must be the GALLERY_CAPTURE cache entry with index -1.
        shadowOf(action).receiveResult(capture, Activity.RESULT_OK, null);
        Intent update = shadowOf(action).getNextStartedActivity();
        assertEquals(AvatarUpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals(AppCaches.getEntryPath(AppCaches.Type.GALLERY_CAPTURE, -1), update.getStringExtra("extra.PATH"));
    }
}
