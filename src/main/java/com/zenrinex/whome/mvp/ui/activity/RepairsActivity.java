/*
 * Collects a repair description and up to three photos, then hands both to the presenter on
 * submit. Typing drives the submit button's enabled state. The image grid reports taps on its add
 * cell and remove icons back here, and mImageUris is the one list that both the grid and the
 * submit call read. Picked gallery paths arrive in onActivityResult, are turned into file URIs,
 * appended to the list and pushed back to the grid.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.RepairsComponent;
import com.zenrinex.whome.di.RepairsModule;
import com.zenrinex.whome.mvp.contract.UploadContract;
import com.zenrinex.whome.mvp.presenter.RepairsPresenter;
import com.zenrinex.whome.mvp.ui.widget.GridImageLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * Repair request form: a description and up to three photos picked from the gallery, sent in one
 * multipart request by the toolbar's right button, which is enabled only while the text is not empty.
 */
public class RepairsActivity extends BaseActivity<RepairsPresenter>
        implements UploadContract.View2, GridImageLayout.OnGridEventListener {

    /**
     * Request code that pairs the gallery launch with its result.
     */
    private static final int REQUEST_GALLERY = 1;

    /** The record holds image1..image3. */
    private static final int MAX_IMAGES = 3;

    @BindView(R.id.tv_toolbar_right_btn)
    TextView mBtnSubmit;
    @BindView(R.id.et_repairs_content)
    EditText mEtContent;
    @BindView(R.id.grid_repairs_images)
    GridImageLayout mGridImages;

    /**
     * Its order matches the grid's positions, which onRemoveClick relies on when it removes by
     * index.
     */
    private final ArrayList<Uri> mImageUris = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_repairs;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        RepairsComponent.builder()
                .appComponent(appComponent)
                .repairsModule(new RepairsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBtnSubmit.setText(R.string.submit);
        mBtnSubmit.setVisibility(View.VISIBLE);
        // Starts disabled because the text box starts empty; afterTextChanged turns it on.
        mBtnSubmit.setEnabled(false);
        // Caps the grid at the same three images the record can hold.
        mGridImages.setMaxCount(MAX_IMAGES);
        mGridImages.setEventListener(this);
        // Enables the add cell that leads to onImageClick.
        mGridImages.setPickEnabled(true);
    }

    @OnTextChanged(value = {
            R.id.et_repairs_content
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        // Whitespace-only text counts as non-empty here, since only the length is checked.
        mBtnSubmit.setEnabled(!TextUtils.isEmpty(editable.toString()));
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onSubmitClick() {
        // Sends the raw text and the current URI list; no check is made here beyond the button
        // being enabled.
        mPresenter.submitRepairs(mEtContent.getText().toString(), mImageUris);
    }

    /**
     * Only the add cell reaches here; the gallery returns the picked paths as extra.LIST.
     */
    @Override
    public void onImageClick(GridImageLayout layout, int position) {
        Intent intent = new Intent(this, GallerySelectorActivity.class);
        intent.putExtra("extra.MULTIPLE", true);
        // Asks only for the free slots: with one photo already chosen, the gallery may return 2.
        intent.putExtra("extra.SIZE", MAX_IMAGES - mImageUris.size());
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onRemoveClick(GridImageLayout layout, int position) {
        // The grid position is used as the list index, and then the whole list is redrawn.
        mImageUris.remove(position);
        mGridImages.setImageUriList(mImageUris);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and null data leave the list unchanged.
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && data != null) {
            // A missing list extra gives null and is ignored.
            ArrayList<String> paths = data.getStringArrayListExtra("extra.LIST");
            if (paths != null) {
                for (String path : paths) {
                    // Each returned path is appended in order as a file URI, after the photos
                    // already chosen.
                    mImageUris.add(Uri.fromFile(new File(path)));
                }
                // Refreshes the grid once with the full list rather than once per image.
                mGridImages.setImageUriList(mImageUris);
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
