/*
 * Onboarding screen that shows four guide images in a banner and reveals a start button only on
 * the last page. setupActivityComponent injects the presenter through Dagger. initData builds one
 * BannerItem per drawable and hides the button. onPageSelected fades the button in or out as the
 * user swipes. Tapping the button records the wizard version in the stored config, opens the main
 * screen for a logged-in account or the login screen otherwise, and then finishes.
 */
package com.zenrinex.whome.mvp.ui.activity;

import static com.jess.arms.utils.Preconditions.checkNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppConstants;
import com.zenrinex.whome.app.utils.IntentUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.ConfigDao;
import com.zenrinex.whome.db.bean.ConfigBean;
import com.zenrinex.whome.component.DaggerGuideComponent;
import com.zenrinex.whome.di.GuideModule;
import com.zenrinex.whome.mvp.contract.HomeContract;
import com.zenrinex.whome.mvp.presenter.GuidePresenter;
import com.zenrinex.whome.mvp.ui.widget.BannerIndicator;
import com.zenrinex.whome.mvp.ui.widget.BannerLayout;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity<GuidePresenter>
		implements ViewPager.OnPageChangeListener,
		HomeContract.View2,
		BannerLayout.BannerEventListener {

	/**
	 * Page order of the guide; onPageSelected compares positions against this length, so adding or
	 * removing entries moves the page where the start button appears.
	 */
	private static final int[] guideImages = {
			R.drawable.guide01,
			R.drawable.guide02,
			R.drawable.guide03,
			R.drawable.guide04,
	};

	@BindView(R.id.guide_banner_layout)
	BannerLayout mBannerLayout;
	@BindView(R.id.guide_banner_indicator)
	BannerIndicator mBannerIndicator;
	@BindView(R.id.guide_button_next)
	TextView mTvStart;

	@Override
	public int getLayoutId(Bundle savedInstanceState) {
		return R.layout.activity_guide;
	}

	@Override
	public void setupActivityComponent(AppComponent appComponent) {
		// Builds the guide component with this activity as the view given to GuideModule, and
		// injects the presenter field.
		DaggerGuideComponent.builder()
				.appComponent(appComponent)
				.guideModule(new GuideModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		/*
		 * Banner View
		 */
		mBannerIndicator.setStrokeEnabled(false);
		mBannerLayout.setBannerIndicator(mBannerIndicator);
		mBannerLayout.setEventListener(this);
		// Page changes drive the start button through onPageSelected.
		mBannerLayout.addOnPageChangeListener(this);

		ArrayList<BannerLayout.BannerItem> items = new ArrayList<>();
		for (int resId : guideImages) {
			BannerLayout.BannerItem item = new BannerLayout.BannerItem();
			item.imageResId = resId;
			items.add(item);
		}
		mBannerLayout.setItems(items);
		// The button starts hidden; only onPageSelected on the last page makes it visible.
		mTvStart.setVisibility(View.GONE);
	}

	@Override
	public void onItemCreated(BannerLayout.BannerItem item, int position, View view) {

	}

	@Override
	public void onItemImageLoad(BannerLayout.BannerItem item, int position, ImageView imageView) {

	}

	@Override
	public void onItemClick(BannerLayout.BannerItem item, int position) {

	}

	@Override
	public void onItemSelected(BannerLayout.BannerItem item, int position) {

	}

	@OnClick(R.id.guide_button_next)
	void onStartClick() {
		ConfigDao dao = new ConfigDao(this);
		// The config bean is read, changed in place and written back with currentDeviceMode as its
		// wizard version.
		ConfigBean configBean = dao.getBean();
		configBean.setWizardVersion(AppConstants.currentDeviceMode);
		dao.updateBean(configBean);

		if (AccountDao.isLogin(getApplicationContext())) {
			IntentUtils.startActivity(this, MainActivity.class);
		} else {
			IntentUtils.startActivity(this, LoginActivity.class);
		}
		// Finishing removes the guide from the back stack, so pressing back on the next screen
		// does not return here.
		killMyself();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// With four images, position 3 fades the button in, and position 2 fades it out only if it
		// is visible, so swiping back from the last page animates. Positions 0 and 1 hide it at
		// once without animation.
		if (position == guideImages.length - 1) {
			showStartButton();
		} else if (position == guideImages.length - 2) {
			if (mTvStart.getVisibility() == View.VISIBLE) {
				hideStartButton();
			}
		} else {
			mTvStart.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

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
		// Rejects a null intent before handing it to ArmsUtils.
		checkNotNull(intent);
		ArmsUtils.startActivity(intent);
	}

	@Override
	public void killMyself() {
		finish();
	}

	private void hideStartButton() {
		// The button becomes GONE only when the fade ends, so it stays visible and clickable
		// during the 300 ms fade.
		Animation animation = new AlphaAnimation(1, 0);
		animation.setDuration(300);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mTvStart.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mTvStart.startAnimation(animation);
	}

	private void showStartButton() {
		// Visibility is set when the fade starts, so the view is shown for the whole animation.
		Animation animation = new AlphaAnimation(0, 1);
		animation.setDuration(300);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				mTvStart.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		mTvStart.startAnimation(animation);
	}
}
