/*
 * Stores and reads a flag recording whether the user agreement was reviewed, under one preferences
 * key; reading returns false when unset or on any read failure.
 */
package com.zenrinex.whome.util;

import android.content.Context;

import com.zenrinex.whome.common.PreferenceHelper;

public class AgreementHelper {
    private static final String KEY_AGREEMENT_REVIEWED = "agreement_reviewed";

    public static void setAgreementReviewed(Context context, boolean reviewed) {
        PreferenceHelper.putBoolean(context, KEY_AGREEMENT_REVIEWED, reviewed);
    }

    public static boolean isAgreementReviewed(Context context) {
        return PreferenceHelper.getBoolean(context, KEY_AGREEMENT_REVIEWED, false);
    }
}
