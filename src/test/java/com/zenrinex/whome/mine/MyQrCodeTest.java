/*
 * Checks MyQrCodeActivity for the signed-in member: the nickname and home-name texts, and a QR
 * bitmap whose width is 168 dp converted to pixels.
 */
package com.zenrinex.whome.mine;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrinex.whome.AppTestBase;
import com.zenrinex.whome.R;
import com.zenrinex.whome.mvp.ui.activity.MyQrCodeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** My QR code. */
public class MyQrCodeTest extends AppTestBase {

    @Test
    public void showsTheMemberAndTheQrImageOfItsCode() {
        signIn(PHONE);
        MyQrCodeActivity qr = start(MyQrCodeActivity.class);
        assertEquals("Zhang Wei", ((TextView) qr.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("Sunny Home", ((TextView) qr.findViewById(R.id.tv_homename)).getText().toString());
        ImageView code = qr.findViewById(R.id.iv_qr_code);
        // The bitmap appears later, so the drawable type is awaited. At a density of 1.5, for
        // example, the width must be round(168 × 1.5) = 252.
        waitFor("QR image", () -> code.getDrawable() instanceof BitmapDrawable);
        int size = ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth();
        assertEquals(Math.round(168 * qr.getResources().getDisplayMetrics().density), size);
    }
}
