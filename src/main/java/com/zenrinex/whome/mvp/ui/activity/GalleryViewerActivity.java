/*
 * Full-screen image viewer that pages through one image given as the intent data, a list of Uris,
 * or a list of URL strings, and can save the image being shown. onCreate reads the intent extras
 * into fields, then builds a pager whose adapter creates one GalleryFragment per item. Page
 * changes update currentIndex and the "n/total" title. The save button hands the current item to
 * an ImageSaveTask on a new thread, and its callback turns the result into a Message for
 * saveResultHandler, which shows a toast. Fragments read the static defaultImage as their fallback
 * picture.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.c.ImageSaveTask;
import com.zenrinex.whome.app.utils.c.SaveCallback;

import java.io.File;
import java.util.ArrayList;

public class GalleryViewerActivity extends AppCompatActivity
	implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Codes that saveCallback puts in Message.what so that saveResultHandler can pick the matching
	 * toast.
	 */
	private final static int MSG_SAVE_SUCCESS = 111;
	private final static int MSG_SAVE_FAILED = 222;
	private final static int defaultPicture = R.drawable.ic_default_watch_picture;

	/**
	 * Static so the static GalleryFragment can read it; readIntentExtras overwrites it only when
	 * extra.DEFAULT_IMG is present, so a launch without that extra keeps the value an earlier
	 * launch set in the same process.
	 */
	private static int defaultImage = R.drawable.ic_default_watch_picture;
	private static int defaultColor = Color.BLACK;

	@BindView(R.id.toolbar_title)
	TextView mTvTitle;
	@BindView(R.id.gallery_viewer_view_pager)
	ViewPager mViewPager = null;
	@BindView(R.id.ib_save_image)
	ImageButton mIbSave = null;

	/**
	 * Index of the shown page; it starts from extra.ID, then follows onPageSelected, and it
	 * selects which list entry the save button stores.
	 */
	private int currentIndex = 0;
	private boolean showPageIndicator = true;
	private boolean saveImageEnabled = true;

	private Uri dataUri = null;
	private ArrayList<Uri> uriList = null;
	private ArrayList<String> stringList = null;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallery_viewer);
		ButterKnife.bind(this);

		// Extras must be read before the pager is built, because the adapter's count and items
		// come from dataUri, uriList and stringList.
		readIntentExtras();
		clearTitle();

		setupViewPager();
		updateTitle();
	}

	/**
	 * The sources are exclusive: intent data wins, then extra.URI, then extra.LIST, and a non-null
	 * data Uri means neither list is read, so later code checks them in the same order.
	 */
	private void readIntentExtras() {
		dataUri = getIntent().getData();
		if (getIntent().hasExtra("extra.DEFAULT_IMG")) {
			defaultImage = getIntent().getIntExtra("extra.DEFAULT_IMG", defaultPicture);
		}
		if (dataUri == null) {
			if (getIntent().hasExtra("extra.URI")) {
				uriList = getIntent().getParcelableArrayListExtra("extra.URI");
			} else if (getIntent().hasExtra("extra.LIST")) {
				stringList = getIntent().getStringArrayListExtra("extra.LIST");
			}
		}
		currentIndex = getIntent().getIntExtra("extra.ID", 0);
		defaultColor = getIntent().getIntExtra("extra.COLOR", Color.BLACK);
		showPageIndicator = getIntent().getBooleanExtra("extra.SHOW_PAGE", true);
		saveImageEnabled = getIntent().getBooleanExtra("extra.SAVE_IMG_ENABLE", true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mViewPager.removeOnPageChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		// ImageButton is a subclass of ImageView, so the save button must be matched first; any
		// other ImageView click closes the viewer.
		if (v == mIbSave) {
			if (dataUri != null) {
				saveImage(dataUri);
			} else if (uriList != null) {
				saveImage(uriList.get(currentIndex));
			} else if (stringList != null) {
				saveImage(stringList.get(currentIndex));
			}
		} else if (v instanceof ImageView) {
			finish();
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Keeps the save target and the title counter in step with the page the user swiped to.
		currentIndex = position;
		updateTitle();
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	protected void clearTitle() {
		// Posting runs the reset after the current layout pass; it clears whatever text the title
		// holds and then re-applies updateTitle, so the page counter is shown again.
		mTvTitle.post(new Runnable() {
			@Override
			public void run() {
				mTvTitle.setText(null);
				updateTitle();
			}
		});
	}

	private void setupViewPager() {
		mIbSave.setVisibility(saveImageEnabled ? View.VISIBLE : View.GONE);
		mIbSave.setOnClickListener(this);
		mViewPager.setAdapter(new GalleryPagerAdapter(getSupportFragmentManager()));
		// The listener is added after the initial selection, so onCreate calls updateTitle itself
		// for the starting page.
		mViewPager.setCurrentItem(currentIndex);
		mViewPager.addOnPageChangeListener(this);
	}

	/**
	 * The counter only appears for list sources; a single data Uri gives size 0 and leaves the
	 * title as it was. For example, currentIndex 2 with 5 items gives "3/5".
	 */
	private void updateTitle() {
		if (showPageIndicator) {
			int size = 0;
			if (uriList != null) {
				size = uriList.size();
			} else if (stringList != null) {
				size = stringList.size();
			}
			if (size > 0) {
				String title = String.format("%d/%d", currentIndex + 1, size);
				mTvTitle.setText(title);
			}
		} else {
			mTvTitle.setText(null);
		}
	}

	private void saveImage(String uri) {
		// Both overloads run the save off the main thread with the application context, and
		// ImageSaveTask reports back through saveCallback.
		ImageSaveTask task = new ImageSaveTask(getApplicationContext(), uri, saveCallback);
		new Thread(task).start();
	}

	private void saveImage(Uri uri) {
		ImageSaveTask task = new ImageSaveTask(getApplicationContext(), uri, saveCallback);
		new Thread(task).start();
	}

	/**
	 * Created during field initialisation on the thread that builds the activity, so it is bound
	 * to that thread's Looper; toasts are therefore shown there whichever thread the callback runs
	 * on.
	 */
	private final Handler saveResultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				switch (msg.what) {
					case MSG_SAVE_SUCCESS:
						// msg.obj holds the saved file's absolute path, which is filled into the
						// format placeholder of the success string.
						ToastUtils.showToast(getApplicationContext(),
							String.format(getResources().getString(R.string.sky_save_image_success), msg.obj));
						break;
					case MSG_SAVE_FAILED:
						ToastUtils.showToast(getApplicationContext(),
							getResources().getString(R.string.sky_save_image_failed));
						break;
				}
			}
			super.handleMessage(msg);
		}
	};

	private final SaveCallback saveCallback = new SaveCallback() {
		@Override
		public void onSuccess(File image) {
			Message msg = new Message();
			// A null file counts as a failure, so the success toast is only sent with a real path.
			if (image != null) {
				msg.what = MSG_SAVE_SUCCESS;
				msg.obj = image.getAbsolutePath();
			} else {
				msg.what = MSG_SAVE_FAILED;
			}
			saveResultHandler.sendMessage(msg);
		}

		@Override
		public void onFailure() {
			Message msg = new Message();
			msg.what = MSG_SAVE_FAILED;
			saveResultHandler.sendMessage(msg);
		}
	};

	/**
	 * The lint check is suppressed because this fragment takes its image through constructor
	 * arguments instead of a Bundle; it keeps the image in its saved state.
	 */
	@SuppressLint("ValidFragment")
	public static class GalleryFragment extends Fragment {

		/**
		 * The constructor that is used sets one of imageUri or imageUrl; onCreateView may replace
		 * both from saved state.
		 */
		private Uri imageUri = null;
		private String imageUrl = null;
		private ImageView imageView = null;
		private ProgressBar progressBar = null;
		/**
		 * Both outcomes hide the progress bar, and returning false lets Glide still put the loaded
		 * image or the error drawable into the view.
		 */
		private final RequestListener requestListener = new RequestListener() {

			@Override
			public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
				progressBar.setVisibility(View.GONE);
				return false;
			}

			@Override
			public boolean onResourceReady(Object resource, Object model, Target target,
				DataSource dataSource, boolean isFirstResource) {
				progressBar.setVisibility(View.GONE);
				return false;
			}
		};

		private View.OnClickListener clickListener = null;

		/**
		 * Used when the pager's saved fragments are restored; onCreateView then takes the image
		 * from the saved state.
		 */
		public GalleryFragment() {
		}

		public GalleryFragment(Uri uri) {
			imageUri = uri;
		}

		public GalleryFragment(String url) {
			imageUrl = url;
		}

		/**
		 * Works before or after the view exists: the listener is stored for onCreateView and is
		 * also applied at once if the image view is already created.
		 */
		public void setClickListener(View.OnClickListener clickListener) {
			this.clickListener = clickListener;
			if (imageView != null) {
				imageView.setOnClickListener(clickListener);
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			View view = inflater.inflate(R.layout.fragment_gallery, container, false);
			// After recreation the no-arg constructor has left both fields empty, so the image is
			// taken from the keys written in onSaveInstanceState.
			if (savedInstanceState != null) {
				imageUri = savedInstanceState.getParcelable("extra.URI");
				imageUrl = savedInstanceState.getString("extra.URL");
			}
			view.setBackgroundColor(getResources().getColor(R.color.main_theme));

			imageView = view.findViewById(R.id.gallery_fragment_image);
			imageView.setOnClickListener(clickListener);

			progressBar = view.findViewById(R.id.gallery_fragment_progress);
			if (imageUri != null) {
				progressBar.setVisibility(View.GONE);
			} else {
				progressBar.setVisibility(View.VISIBLE);
			}

			return view;
		}

		@Override
		public void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putParcelable("extra.URI", imageUri);
			outState.putString("extra.URL", imageUrl);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Shown for every load and hidden again by requestListener when the load ends.
			progressBar.setVisibility(View.VISIBLE);
			if (imageUri != null) {
				// Uri sources go through the app's ImageLoader with defaultImage as the fallback;
				// URL strings go straight to Glide with defaultImage as the error drawable.
				ImageLoader.loadImageNoPlaceholder(imageView, imageUri, defaultImage, requestListener);
			} else {
				RequestOptions options = new RequestOptions();
				options.error(defaultImage);
				Glide.with(this).load(imageUrl).apply(options).listener(requestListener).into(imageView);
			}
		}
	}

	/**
	 * Inner rather than static so it reads the activity's source fields directly; its count and
	 * items follow the same precedence as readIntentExtras.
	 */
	private class GalleryPagerAdapter extends FragmentStatePagerAdapter {

		public GalleryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			if (dataUri != null) {
				return 1;
			} else if (uriList != null) {
				return uriList.size();
			} else if (stringList != null) {
				return stringList.size();
			}
			return 0;
		}

		@Override
		public Fragment getItem(int position) {
			if (dataUri != null) {
				return new GalleryFragment(dataUri);
			} else if (uriList != null) {
				return new GalleryFragment(uriList.get(position));
			} else if (stringList != null) {
				return new GalleryFragment(stringList.get(position));
			}
			// Reached only when there is no source, and then getCount is 0, so the pager asks for
			// no items.
			return null;
		}
	}
}
