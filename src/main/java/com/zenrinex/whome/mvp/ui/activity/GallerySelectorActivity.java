/*
 * Lets the user pick images from the device's media store. In single mode one image is returned at
 * once as extra.PATH; in multiple mode several, up to a limit, are returned as the extra.LIST
 * array when the select button is pressed. onCreate binds the views, reads the mode, sets up two
 * adapters over the shared lists folderImages and folders, and loads images once. That load fills
 * folderImages with up to 50 of the newest JPEG or PNG paths and builds one Folder per parent
 * directory. Choosing a folder in the panel replaces folderImages with that folder's paths while
 * selectedPaths is kept, so a selection can span folders; updateSelectionUi runs after each
 * selection or panel change.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.UiUtils;
import com.zenrinex.whome.mvp.ui.holder.CommonViewHolder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class GallerySelectorActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {
    /**
     * Caps only the initial recent grid; a folder opened later shows every matching file in its
     * directory.
     */
    private static final int MAX_IMAGES = 50;
    /**
     * Alpha byte 0x3F (63 of 255) with zero colour channels, passed to
     * UiUtils.setColorFilterEnabled for the thumbnails of selected images.
     */
    private static final int DIM_ALPHA = 0x3F000000;

    /**
     * A directory seen in the media query. It holds the directory's absolute path, the first
     * queried image found in it as cover, and the names of its supported image files read from the
     * file system.
     */
    public static class Folder {
        private String folderPath = null;
        private String coverPath = null;
        private List<String> imageNames = new ArrayList<>();

        /**
         * Counts the files listed on disk, which can differ from how many of that folder's images
         * the media query returned.
         */
        public int getImageCount() {
            return imageNames.size();
        }

        public String getFolderName() {
            // Takes the text after the last slash, e.g. "/a/b/Camera" gives "Camera". With no
            // slash, lastIndexOf gives -1, so the whole path is returned.
            return folderPath.substring(folderPath.lastIndexOf("/") + 1);
        }

        public ArrayList<String> getImagePaths() {
            ArrayList<String> list = new ArrayList<>();
            for (String name : imageNames) {
                list.add(folderPath + "/" + name);
            }
            // Reverses the directory listing order, e.g. names [x.jpg, y.png] in "/a" give
            // ["/a/y.png", "/a/x.jpg"]. File.list promises no particular order.
            Collections.reverse(list);
            return list;
        }
    }

    @BindView(R.id.toolbar_title)
    TextView mTvTitle;

    /**
     * Backing list of GalleryImageAdapter. It is changed in place rather than reassigned so the
     * adapter keeps seeing it.
     */
    private final List<String> folderImages = new ArrayList<>();
    /**
     * Full paths in tap order, sent out unchanged as extra.LIST and kept across folder switches.
     */
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private final ArrayList<Folder> folders = new ArrayList<>();
    @BindView(R.id.gallery_selector_grid)
    GridView mGridContent = null;
    @BindView(R.id.gallery_selector_image_arrow)
    ImageView mImageArrow = null;
    @BindView(R.id.gallery_selector_text_folder)
    TextView mTextFolder = null;
    @BindView(R.id.gallery_selector_text_amount)
    TextView mTextAmount = null;
    @BindView(R.id.gallery_selector_button_select)
    Button mButtonSelect = null;
    @BindView(R.id.gallery_selector_layout_folder)
    LinearLayout mLayoutFolder = null;
    @BindView(R.id.gallery_selector_list_folder)
    ListView mListViewFolder = null;

    /**
     * Read only in multiple mode. The default Integer.MAX_VALUE means no limit when the caller
     * sends no extra.SIZE.
     */
    private int maxSelection = Integer.MAX_VALUE;
    private boolean multiple = false;
    private GalleryImageAdapter imageAdapter = null;
    /**
     * Stops a directory from being added to folders twice while the cursor is walked. It is set to
     * null when loading ends, so loadImages can run only once.
     */
    private HashSet<String> scannedFolders = new HashSet<>();

    // 事件处理 Begin
    @OnClick(R.id.iv_toolbar_left_btn)
    void onBackClick() {
        // Only collapses the panel; when the panel is already hidden, this tap does nothing.
        if (isFolderPanelVisible()) {
            hideFolderPanel();
        }
    }

    @OnClick(R.id.gallery_selector_layout_footer_panel)
    void onFooterPanelClick() {
        if (isFolderPanelVisible()) {
            hideFolderPanel();
        } else {
            showFolderPanel();
        }
    }

    @OnClick(R.id.gallery_selector_view_masker)
    void onViewMaskerClick() {
        hideFolderPanel();
    }

    @OnClick(R.id.gallery_selector_button_select)
    void onSelectButtonClick() {
        Intent intent = new Intent();
        // Sends every selected path in tap order. updateSelectionUi keeps this button disabled
        // while the list is empty.
        intent.putStringArrayListExtra("extra.LIST", this.selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnItemClick(R.id.gallery_selector_list_folder)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid cells handle taps through their own click listeners, so only the folder list is
        // handled here.
        if (parent == mListViewFolder) {
            // The raw position is passed through UiUtils.getDataPosition before it indexes
            // folders.
            position = UiUtils.getDataPosition(mListViewFolder, position);
            Folder folder = folders.get(position);
            folderImages.clear();
            // Fills the grid with the whole folder, not limited to MAX_IMAGES; selectedPaths is
            // left as it is.
            folderImages.addAll(folder.getImagePaths());
            imageAdapter.notifyDataSetChanged();
            // 更新文本显示
            mTextFolder.setText(folder.getFolderName());
            mTextAmount.setText(getString(R.string.gallery_amount_format, folder.getImageCount()));
            hideFolderPanel();
            System.gc();
        }
    }
    // 事件处理 End

    private void readIntentExtras() {
        Intent intent = getIntent();
        this.multiple = intent.getBooleanExtra("extra.MULTIPLE", false);
        this.maxSelection = intent.getIntExtra("extra.SIZE", Integer.MAX_VALUE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gallery_selector);
        ButterKnife.bind(this);
        // Must run before updateSelectionUi, which reads multiple and maxSelection.
        this.readIntentExtras();
        this.setupViews();
        this.updateSelectionUi();
        // Runs last because it fills the lists the adapters were given in setupViews and updates
        // views bound above.
        this.loadImages();
    }

    @Override
    public void onBackPressed() {
        if (isFolderPanelVisible()) {
            hideFolderPanel();
        } else {
            System.gc();
            super.onBackPressed();
        }
    }

    private void setupViews() {
        this.mTvTitle.setText(getTitle());
        this.imageAdapter = new GalleryImageAdapter(this, folderImages);
        this.mGridContent.setAdapter(imageAdapter);

        GalleryFolderAdapter folderAdapter = new GalleryFolderAdapter(this, folders);
        mListViewFolder.setAdapter(folderAdapter);
    }

    private void updateSelectionUi() {
        int selectedSize = selectedPaths.size();
        // Disabled with nothing selected, so the select button never returns an empty list.
        mButtonSelect.setEnabled(selectedSize > 0);

        if (this.multiple) {
            mButtonSelect.setVisibility(View.VISIBLE);
            // For example, with 2 selected and maxSelection 9 the format gets (2, 9); with no
            // extra.SIZE the second value is Integer.MAX_VALUE.
            mButtonSelect.setText(getString(R.string.gallery_select_format,
                    selectedSize, maxSelection));
        } else {
            mButtonSelect.setVisibility(View.GONE);
        }

        // Down arrow while the folder panel is open, up arrow while it is closed.
        if (mLayoutFolder.getVisibility() == View.VISIBLE) {
            mImageArrow.setImageResource(R.drawable.ic_arrow_down);
        } else {
            mImageArrow.setImageResource(R.drawable.ic_arrow_up);
        }
    }

    private void loadImages() {
        // Called from onCreate on the main thread, runOnUiThread runs the block at once, so the
        // query and the directory listings below run on the main thread before onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 选择图像并排列
                final String[] IMAGES_PROJECTION = {MediaStore.Images.Media.DATA};
                final String ORDER_BY = MediaStore.Images.Media.DATE_ADDED + " DESC";
                // A null projection returns all columns, and the DATA column is found by name
                // below. Rows come newest first by DATE_ADDED, limited to the two MIME types.
                Cursor cursor = getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        null,
                        "mime_type=? or mime_type=?",
                        new String[]{"image/jpeg", "image/png"},
                        ORDER_BY);
                try {
                    if (cursor != null) {
                        // If the DATA column is missing, this throws into the catch below and
                        // nothing is collected.
                        final int DATA_INDEX = cursor.getColumnIndexOrThrow(IMAGES_PROJECTION[0]);
                        while (cursor.moveToNext()) {
                            String imagePath = cursor.getString(DATA_INDEX);
                            // 添加最近拍摄的图像(最大为MAX_IMAGES)
                            if (folderImages.size() < MAX_IMAGES) {
                                folderImages.add(imagePath);
                            }
                            // 构建文件夹列表
                            File file = new File(imagePath);
                            File folderFile = file.getParentFile();
                            if (folderFile != null) {
                                String folderPath = folderFile.getAbsolutePath();
                                if (!scannedFolders.contains(folderPath)) {
                                    scannedFolders.add(folderPath);
                                    Folder folder = new Folder();
                                    folder.folderPath = folderPath;
                                    // The cover is the newest queried image in this directory,
                                    // because rows come newest first and a folder is created only
                                    // on its first row.
                                    folder.coverPath = imagePath;
                                    // Names come from listing the directory, not from the query,
                                    // filtered by extension. A null listing leaves the folder's
                                    // empty list in place.
                                    String[] names = folderFile.list(
                                            new FilenameFilter() {
                                                @Override
                                                public boolean accept(File dir, String filename) {
                                                    return isSupportedImage(filename);
                                                }
                                            });
                                    if (names != null) {
                                        folder.imageNames = Arrays.asList(names);
                                    }
                                    folders.add(folder);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                // With no rows read, the grid stays empty and only the prompt is shown.
                if (folderImages.size() > 0) {
                    imageAdapter.notifyDataSetChanged();
                    mTextAmount.setText(getString(R.string.gallery_amount_format,
                            folderImages.size()));
                    updateSelectionUi();
                } else {
                    ToastUtils.showToast(getApplicationContext(), R.string.gallery_empty_prompt);
                }

                // Frees the set once the single load is done; see the field.
                scannedFolders = null;
            }
        });
    }

    private void showFolderPanel() {
        mLayoutFolder.setVisibility(View.VISIBLE);
        updateSelectionUi();
    }

    private void hideFolderPanel() {
        mLayoutFolder.setVisibility(View.GONE);
        updateSelectionUi();
    }

    private boolean isFolderPanelVisible() {
        return mLayoutFolder.getVisibility() == View.VISIBLE;
    }

    private boolean isSupportedImage(String path) {
        try {
            // For example, "IMG_1.JPG" gives "JPG" and "a.tar.png" gives "png", and both are
            // accepted. A name without a dot is compared whole, since lastIndexOf gives -1. An
            // exception is printed and yields false.
            String ext = path.substring(path.lastIndexOf(".") + 1);
            return ext.equalsIgnoreCase("png") ||
                    ext.equalsIgnoreCase("jpg") ||
                    ext.equalsIgnoreCase("jpeg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * An inner, non-static class, so each cell reads the activity's multiple, maxSelection and
     * selectedPaths directly.
     */
    private class GalleryImageAdapter extends ArrayAdapter<String> {
        public GalleryImageAdapter(Context context, List<String> objects) {
            super(context, 0, objects);
        }

        private CommonViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
            return CommonViewHolder.obtain(getContext(), convertView, parent, R.layout.grid_item_gallery_selector, position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder may wrap a recycled convertView, so all of the cell's state below is set
            // again on every call.
            final CommonViewHolder holder = obtainHolder(position, convertView, parent);
            final String path = getItem(position);
            final ImageView content = (ImageView) holder.findView(R.id.gallery_selector_item_image_content);
            ImageLoader.loadImage(content, path, R.drawable.ic_default_square);
            final ImageView checkView = (ImageView) holder.findView(R.id.gallery_selector_item_image_check);
            if (multiple) {
                checkView.setVisibility(View.VISIBLE);
                // Starts unchecked; the selectedPaths check at the end switches selected cells to
                // checked.
                checkView.setImageResource(R.drawable.ic_checkbox_unchecked);
            } else {
                checkView.setVisibility(View.GONE);
            }

            // A new listener for each bind captures this row's path and views, replacing any
            // listener left from the view's previous row.
            holder.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (multiple) {
                        if (selectedPaths.contains(path)) {
                            selectedPaths.remove(path);
                            checkView.setImageResource(R.drawable.ic_checkbox_unchecked);
                            UiUtils.setColorFilterEnabled(content, DIM_ALPHA, false);
                        } else if (selectedPaths.size() < maxSelection) {
                            selectedPaths.add(path);
                            checkView.setImageResource(R.drawable.ic_checkbox_checked);
                        } else {
                            ToastUtils.showToast(getApplicationContext(), R.string.gallery_max_amount_prompt);
                        }
                        updateSelectionUi();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("extra.PATH", path);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });

            // Reapplies the selection look from selectedPaths, so selected cells show checked and
            // dimmed after scrolling or a folder switch.
            if (selectedPaths.contains(path)) {
                checkView.setImageResource(R.drawable.ic_checkbox_checked);
                UiUtils.setColorFilterEnabled(content, DIM_ALPHA, true);
            } else {
                UiUtils.setColorFilterEnabled(content, DIM_ALPHA, false);
            }
            return holder.getRootView();
        }
    }


    /**
     * Static because it needs nothing from the activity. Each cover shows the placeholder until
     * ImageLoader loads coverPath.
     */
    private static class GalleryFolderAdapter extends ArrayAdapter<Folder> {

        public GalleryFolderAdapter(Context context, List<Folder> objects) {
            super(context, 0, objects);
        }

        private CommonViewHolder obtainHolder(int position, View convertView, ViewGroup parent) {
            return CommonViewHolder.obtain(getContext(), convertView, parent, R.layout.list_item_gallery_folder, position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommonViewHolder holder = obtainHolder(position, convertView, parent);
            final Folder folder = getItem(position);
            final ImageView cover = (ImageView) holder.findView(R.id.gallery_folder_item_image_cover);
            cover.setImageResource(R.drawable.ic_default_square);
            ImageLoader.loadImage(cover, folder.coverPath, 0);
            holder.setText(R.id.gallery_folder_item_text_name, folder.getFolderName());
            holder.setText(R.id.gallery_folder_item_text_amount, getContext().getString(
                    R.string.gallery_amount_format, folder.getImageCount()));
            return holder.getRootView();
        }
    }
}
