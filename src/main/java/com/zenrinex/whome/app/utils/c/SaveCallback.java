package com.zenrinex.whome.app.utils.c;

import java.io.File;

/**
 * Result of an ImageSaveTask, called on the saving thread.
 */
public interface SaveCallback {
    void onSuccess(File image);

    void onFailure();
}
