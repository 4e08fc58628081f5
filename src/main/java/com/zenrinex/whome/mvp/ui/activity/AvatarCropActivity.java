/*
 * Crops an image to a square, with gesture scaling and rotation, then writes it as JPEG to a Uri
 * chosen by the caller and returns that Uri as the result. onCreate binds the views, reads the
 * source Uri from the intent data and the target from "extra.URI", and then configures the crop
 * view and its overlay. The crop view reports load success or failure through the listener
 * methods. The done button runs cropAndSave, and the discard button returns RESULT_CANCELED.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ResourceUtils;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

import java.io.OutputStream;

public class AvatarCropActivity extends AppCompatActivity implements TransformImageView.TransformImageListener {

    /**
     * Quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    public static final int JPEG_QUALITY = 90;

	 @BindView(R.id.avatar_crop_content)
	 UCropView mUCropView = null;

    //图片源文件
    private Uri sourceUri = null;

    //输出图片Uri
    private Uri outputUri = null;

    private OverlayView overlayView = null;
    private GestureCropImageView cropView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_crop);
        ButterKnife.bind(this);

        // Must run before setupCropView, which loads sourceUri.
        parseIntent();
        setupCropView();
    }

    private void parseIntent() {
        sourceUri = getIntent().getData();
        outputUri = getIntent().getParcelableExtra("extra.URI");

        if (sourceUri == null || outputUri == null) {
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops pending crop animations when the screen is no longer visible.
        cropView.cancelAllAnimations();
    }

    /**
     * 完成按扭
     */
    @OnClick(R.id.ctv_done)
    void onDoneClick() {
        cropAndSave();
    }

    /**
     * 放弃保存按扭
     */
    @OnClick(R.id.ctv_discard)
    void onDiscardClick() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onLoadComplete() {
        // The crop view becomes visible when the fade-in starts, so the image appears only after
        // it has loaded.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.ucrop_fade_in);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mUCropView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mUCropView.startAnimation(animation);
    }

    @Override
    public void onScale(float currentScale) {

    }

    @Override
    public void onRotate(float currentScale) {

    }

    @Override
    public void onLoadFailure(Exception e) {
        // Closes the screen without setting a result when the image cannot be loaded.
        finish();
    }

    /**
     * 初始化裁剪View
     */
    private void setupCropView() {

        cropView = mUCropView.getCropImageView();

        cropView.setScaleEnabled(true);
        cropView.setRotateEnabled(true);
        // A ratio of 1 keeps the crop area square.
        cropView.setTargetAspectRatio(1);
        cropView.setMaxBitmapSize(0);
        cropView.setMaxScaleMultiplier(10);
        // Registers this activity so that the load and transform callbacks below are called.
        cropView.setTransformImageListener(this);
        try {
            // Any exception while loading the source closes the screen.
            cropView.setImageUri(sourceUri);
        } catch (Exception e) {
            finish();
        }

        overlayView = mUCropView.getOverlayView();

        overlayView.setDimmedColor(ResourceUtils.getColor2(this, R.color.ucrop_color_default_dimmed));
        overlayView.setOvalDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setCropFrameColor(ResourceUtils.getColor2(this, R.color.ucrop_color_default_crop_frame));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
        overlayView.setShowCropGrid(true);
        // Two grid rows and two grid columns.
        overlayView.setCropGridRowCount(2);
        overlayView.setCropGridColumnCount(2);

        overlayView.setCropGridColor(ResourceUtils.getColor2(this, R.color.ucrop_color_default_crop_grid));
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width));
    }

    /**
     * 裁剪图片并保存
     */
    private void cropAndSave() {
        OutputStream outputStream = null;

        try {
            Bitmap bitmap = cropView.cropImage();
            // A null bitmap skips saving and leaves the screen open.
            if (bitmap != null) {
                outputStream = getContentResolver().openOutputStream(outputUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
                // Recycled right after compressing, since the bitmap is not used again.
                bitmap.recycle();

                Intent intent = new Intent();
                intent.setData(outputUri);
                setResult(RESULT_OK, intent);

                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        } finally {
            // Runs on both success and failure; the stream is still null if cropping threw before
            // it was opened.
            com.yalantis.ucrop.util.BitmapLoadUtils.close(outputStream);
        }
    }
}
