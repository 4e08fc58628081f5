package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.component.MyQrCodeComponentImpl;
import com.zenrinex.whome.di.MyQrCodeModule;
import com.zenrinex.whome.mvp.contract.StringUpdateContract;
import com.zenrinex.whome.mvp.presenter.MyQrCodePresenter;
import com.zenrinex.whome.mvp.ui.widget.MaskImageView;

/**
 * Shows the stored account's name, home name and avatar, and the QR image the presenter supplies
 * through showString.
 */
public class MyQrCodeActivity extends BaseActivity<MyQrCodePresenter>
        implements StringUpdateContract.View2 {

    @BindView(R.id.iv_avatar)
    MaskImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvNickName;
    @BindView(R.id.tv_homename)
    TextView mTvHomeName;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    private Bitmap mQrBitmap;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        MyQrCodeComponentImpl
                .builder()
                .appComponent(appComponent)
                .myQrCodeModule(new MyQrCodeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_qr_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Expects AccountDao to hold a stored account; its fields fill the header before the QR
        // code loads.
        final AccountBean loginInfo = new AccountDao(WHomeApplication.instance).getBean();
        mTvNickName.setText(loginInfo.getName());
        mTvHomeName.setText(loginInfo.getHouseName());
        ImageLoader.loadImage(mIvAvatar, loginInfo.getAvatar(),
                R.drawable.ic_default_avatar,
                true, false);
        // Decoded before loadQrCode so that showString always has this bitmap ready.
        mQrBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_qr_code_logo);

        mPresenter.loadQrCode();
    }

    @Override
    public void showString(String str) {
        // Both sizes are given in dp and converted to pixels; at a density of 2.0, 168 dp is 336
        // px and 16 dp is 32 px.
        Bitmap bitmap = com.skyline.qrcode.QrCodeEncoder.createQrCode( str,
                ScreenUtils.dpToPx(getApplicationContext(), 168.0F),
                ScreenUtils.dpToPx(getApplicationContext(), 16.0F),
                mQrBitmap );
        // A null result leaves the image view as it was.
        if(bitmap != null) {
            mIvQrCode.setImageBitmap(bitmap);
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


}
