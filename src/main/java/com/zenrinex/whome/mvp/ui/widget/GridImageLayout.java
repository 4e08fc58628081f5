/*
 * Image grid of up to nine cells in three rows, or one enlarged sole image when exactly one image
 * is shown outside pick mode. Images come from local Uris, which take precedence, or from small
 * remote URLs. refreshViews decides which rows, cells and remove buttons are visible, and
 * refreshImages loads pictures into them, skipping reloads through a per-position URL cache. In
 * pick mode an add cell follows the images, and taps on it or on remove buttons go to
 * OnGridEventListener; other taps open GalleryViewerActivity. Child views are found in
 * onFinishInflate, so setters that touch views need inflation to be done first.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.app.utils.StringUtils;
import com.zenrinex.whome.mvp.ui.activity.GalleryViewerActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片网格视图
 */
public class GridImageLayout extends LinearLayout implements View.OnClickListener {

    private static final int SINGLE_IMAGE_COUNT = 1;
    private static final int COLUMN_COUNT = 3;
    private static final int LARGE_GRID_COLUMNS = 4;
    /**
     * Matches the nine entries of the id arrays below; maxCount must not exceed it because
     * refreshViews walks the ids up to maxCount.
     */
    private static final int MAX_IMAGE_COUNT = 9;
    private static final int ROW_LIMIT = 3;

    /**
     * Cell ids in reading order across the three rows; position i in every list maps to entry i
     * here, and its remove button shares the same index.
     */
    private static final int[] imageViewIds = new int[]{R.id.grid_image_0, R.id.grid_image_1, R.id.grid_image_2,
            R.id.grid_image_3, R.id.grid_image_4, R.id.grid_image_5, R.id.grid_image_6, R.id.grid_image_7, R.id.grid_image_8};

    private static final int[] removeButtonIds = new int[]{R.id.grid_button_remove_0, R.id.grid_button_remove_1, R.id.grid_button_remove_2,
            R.id.grid_button_remove_3, R.id.grid_button_remove_4, R.id.grid_button_remove_5,
            R.id.grid_button_remove_6, R.id.grid_button_remove_7, R.id.grid_button_remove_8};

    private final ArrayList<Uri> imageUris = new ArrayList<>();
    private final ArrayList<String> smallImageUrls = new ArrayList<>();
    private final ArrayList<String> largeImageUrls = new ArrayList<>();
    /**
     * Maps each position to the last URL loaded there, so the same picture is not loaded again.
     */
    private final HashMap<Integer, String> imageUrlCache = new HashMap<>();

    /**
     * Cell edge, computed once the grid has a width. soleWidth is the size requested for the sole
     * image; it starts equal to itemWidth until setLargeEnabled widens it.
     */
    private int itemWidth = 0;
    private int soleWidth = 0;
    private int maxCount = MAX_IMAGE_COUNT;

    /**
     * pickEnabled adds the add cell and remove buttons; soleEnabled allows the single-image
     * layout; largeEnabled lets the sole image use the large URL; cacheEnabled records string URLs
     * per position.
     */
    private boolean pickEnabled = false;
    private boolean largeEnabled = false;
    private boolean cacheEnabled = false;
    private boolean soleEnabled = true;

    private ImageView soleImage = null;

    private LinearLayout soleLayout = null;
    private LinearLayout lineLayout0 = null;
    private LinearLayout lineLayout1 = null;
    private LinearLayout lineLayout2 = null;

    private OnGridEventListener eventListener = null;

    public GridImageLayout(Context context) {
        this(context, null);
    }

    public GridImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            soleLayout = findViewById(R.id.grid_layout_sole);
            lineLayout0 = findViewById(R.id.grid_layout_line_0);
            lineLayout1 = findViewById(R.id.grid_layout_line_1);
            lineLayout2 = findViewById(R.id.grid_layout_line_2);
            // Posted so it runs after layout, when getWidth is known; it falls back to the
            // parent's measured width while that is still zero. Example: width 1080 and padding 15
            // give itemWidth (1080 - 30) / 3 = 350, each row 350 high and the sole layout 350 * 2
            // + 15 = 715.
            lineLayout0.post(new Runnable() {
                @Override
                public void run() {
                    int padding = ((LayoutParams) findViewById(R.id.grid_view_padding).getLayoutParams()).leftMargin;
                    int width = getWidth() > 0 ? getWidth() : ((View) getParent()).getMeasuredWidth();
                    // calculate width and height
                    itemWidth = (width - padding * 2) / COLUMN_COUNT;
                    soleWidth = itemWidth;
                    // sole layout
                    LayoutParams qp1 = (LayoutParams) soleLayout.getLayoutParams();
                    qp1.height = itemWidth * 2 + padding;
                    soleLayout.setLayoutParams(qp1);
                    // line layout 0
                    LayoutParams qp2 = (LayoutParams) lineLayout0.getLayoutParams();
                    qp2.height = itemWidth;
                    lineLayout0.setLayoutParams(qp2);
                    // line layout 1
                    LayoutParams qp3 = (LayoutParams) lineLayout1.getLayoutParams();
                    qp3.height = itemWidth;
                    lineLayout1.setLayoutParams(qp3);
                    // line layout 2
                    LayoutParams qp4 = (LayoutParams) lineLayout2.getLayoutParams();
                    qp4.height = itemWidth;
                    lineLayout2.setLayoutParams(qp4);
                }
            });
            soleImage = findViewById(R.id.grid_image_sole_small);
            soleImage.setOnClickListener(this);
            for (int id : imageViewIds)
                findViewById(id).setOnClickListener(this);
            for (int id : removeButtonIds)
                findViewById(id).setOnClickListener(this);
            // Sets the initial visibility from any data supplied before inflation finished; no
            // images are loaded here.
            refreshViews();
        }
    }

    @Override
    public void onClick(View view) {
        if (view instanceof ImageView) {
            // The add cell reports to the listener. Any other image opens the gallery at its
            // index, preferring the Uri list over large URLs, with saving turned off while
            // picking.
            int index = indexOfImageView(view.getId());
            if (isAddPosition(index)) {
                if (eventListener != null) {
                    eventListener.onImageClick(this, index);
                }
            } else {
                Intent intent = new Intent(getContext(), GalleryViewerActivity.class);
                intent.putExtra("extra.ID", index);
                intent.putExtra("extra.COLOR", Color.BLACK);
                if (pickEnabled)
                    intent.putExtra("extra.SAVE_IMG_ENABLE", false);
                if (imageUris.size() > 0)
                    intent.putExtra("extra.URI", imageUris);
                else if (largeImageUrls.size() > 0)
                    intent.putExtra("extra.LIST", largeImageUrls);
                getContext().startActivity(intent);
            }
        } else if (view instanceof Button) {
            // Remove taps at the add cell position are ignored.
            int index = indexOfRemoveButton(view.getId());
            if (!isAddPosition(index)) {
                if (eventListener != null) {
                    eventListener.onRemoveClick(this, index);
                }
            }
        }
    }

    public void setEventListener(OnGridEventListener callback) {
        eventListener = callback;
    }

    /**
     * Must be at most nine; it takes effect on the next refresh.
     */
    public void setMaxCount(int count) {
        maxCount = count;
    }

    /**
     * Disabling only lays out the cells again; enabling also reloads the images so the add cell
     * gets its picture.
     */
    public void setPickEnabled(boolean enable) {
        pickEnabled = enable;
        refreshViews();
        if (enable) {
            refreshImages();
        }
    }

    public void setSoleEnable(boolean enable) {
        soleEnabled = enable;
    }

    public void setCacheEnabled(boolean enable) {
        cacheEnabled = enable;
    }

    /**
     * Posts a resize of the sole image container to a square as wide as the parent, and stores
     * that width for later sole loads. Call it after inflation, since it uses soleLayout.
     */
    public void setLargeEnabled(boolean enable) {
        largeEnabled = enable;
        soleLayout.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout soleImageLayout = findViewById(R.id.grid_layout_sole_image);
                LayoutParams qp1 = (LayoutParams) soleImageLayout.getLayoutParams();
                qp1.width = ((View) getParent()).getMeasuredWidth();
                qp1.height = qp1.width;
                qp1.weight = 1;
                soleImageLayout.setLayoutParams(qp1);
                soleWidth = qp1.width;
            }
        });
    }

    public void setImageUriList(ArrayList<Uri> data) {
        imageUris.clear();
        imageUris.addAll(data);
        refreshViews();
        refreshImages();
    }

    /**
     * Refreshes only when the list differs. Example: setting [a, b] and then [a, b] again skips
     * the second refresh. An empty list always counts as different, so passing one clears the
     * grid.
     */
    public void setSmallImageUrlList(ArrayList<String> urlList) {
        boolean different = false;
        if (urlList.size() > 0 && urlList.size() == smallImageUrls.size()) {
            for (int i = 0; i < urlList.size(); i++) {
                if (!StringUtils.equals(urlList.get(i), smallImageUrls.get(i))) {
                    different = true;
                    break;
                }
            }
        } else {
            different = true;
        }
        if (different) {
            smallImageUrls.clear();
            smallImageUrls.addAll(urlList);
            refreshViews();
            refreshImages();
        }
    }

    /**
     * Stored without a refresh; read by the gallery, and by the sole image when largeEnabled is
     * set.
     */
    public void setLargeImageUrlList(ArrayList<String> urlList) {
        largeImageUrls.clear();
        largeImageUrls.addAll(urlList);
    }

    /**
     * 加载或刷新图片组件
     */
    public void refreshImages() {
        // In pick mode only Uris are rendered, so with no Uris the loop is skipped and the add
        // cell lands at position 0.
        if (pickEnabled || imageUris.size() > 0) {
            int count = Math.min(imageUris.size(), maxCount);
            for (int i = 0; i < count; i++) {
                // A lone image outside pick mode goes to the sole view instead of cell 0.
                if (!pickEnabled && soleEnabled && count == SINGLE_IMAGE_COUNT) {
                    loadImage(soleImage, i, imageUris.get(i), soleWidth);
                    continue;
                }
                ImageView iv = findViewById(imageViewIds[i]);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                loadImage(iv, i, imageUris.get(i), itemWidth);
            }
            // The add cell sits right after the images. Its cache entry is dropped so that a
            // picture later placed at that position is not skipped as already loaded.
            if (pickEnabled && count < maxCount) {
                ImageView iv = findViewById(imageViewIds[count]);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setImageResource(R.drawable.img_gallery_add);
                imageUrlCache.remove(count);
            }
        } else if (smallImageUrls.size() > 0) {
            // The sole image prefers the first large URL when largeEnabled is set and one exists.
            if (!pickEnabled && soleEnabled && smallImageUrls.size() == SINGLE_IMAGE_COUNT) {
                if (largeEnabled && largeImageUrls.size() > 0) {
                    loadImage(soleImage, 0, largeImageUrls.get(0), soleWidth);
                } else {
                    loadImage(soleImage, 0, smallImageUrls.get(0), soleWidth);
                }
            } else {
                int i, count = Math.min(smallImageUrls.size(), maxCount);
                for (i = 0; i < count; i++) {
                    ImageView iv = findViewById(imageViewIds[i]);
                    loadImage(iv, i, smallImageUrls.get(i), itemWidth);
                }
            }
        }
    }

    /**
     * True only in pick mode, and only for the first free cell. Example: maxCount 9 with four
     * images makes position 4 the add cell; with nine images there is no add cell.
     */
    public boolean isAddPosition(int position) {
        if (pickEnabled) {
            boolean isAdd = false;
            int count = getImageCount();
            if (count < maxCount && position == count) {
                isAdd = true;
            }
            return isAdd;
        }
        return false;
    }

    /**
     * 根据图片的数量处理布局
     */
    private void refreshViews() {
        // Counts the add cell as one more cell when there is room for it. Example: pick mode with
        // three images gives 4 cells, so cells 0 to 3 show, remove buttons show on 0 to 2, rows 0
        // and 1 are visible and row 2 is hidden.
        int count = getImageCount();
        if (pickEnabled && count < maxCount) {
            count++;
        }
        if (count > 0) {
            if (!pickEnabled && soleEnabled && count == SINGLE_IMAGE_COUNT) {
                setVisibility(View.VISIBLE);
                soleLayout.setVisibility(View.VISIBLE);
                lineLayout0.setVisibility(View.GONE);
                lineLayout1.setVisibility(View.GONE);
                lineLayout2.setVisibility(View.GONE);
            } else {
                int i;
                Button button;
                for (i = 0; i < maxCount; i++) {
                    ImageView iv = findViewById(imageViewIds[i]);
                    iv.setVisibility(i < count ? View.VISIBLE : View.GONE);
                    button = findViewById(removeButtonIds[i]);
                    button.setVisibility(View.GONE);
                    if (pickEnabled && i < count && !isAddPosition(i))
                        button.setVisibility(View.VISIBLE);
                }
                setVisibility(View.VISIBLE);
                soleLayout.setVisibility(View.GONE);
                lineLayout0.setVisibility(View.VISIBLE);
                if (count > COLUMN_COUNT) {
                    lineLayout1.setVisibility(View.VISIBLE);
                } else {
                    lineLayout1.setVisibility(View.GONE);
                }
                if (count > COLUMN_COUNT * 2) {
                    lineLayout2.setVisibility(View.VISIBLE);
                } else {
                    lineLayout2.setVisibility(View.GONE);
                }
            }
        } else {
            // With no cells at all, the whole grid is hidden.
            setVisibility(View.GONE);
        }
    }

    // 获取实际图片数量
    private int getImageCount() {
        // Uris take precedence over small URLs; the result is capped at maxCount.
        if (imageUris.size() > 0) {
            return Math.min(imageUris.size(), maxCount);
        } else if (smallImageUrls.size() > 0) {
            return Math.min(smallImageUrls.size(), maxCount);
        }
        return 0;
    }

    // 获取图片视图组件对应的索引位置
    private int indexOfImageView(int id) {
        // Outside pick mode, a single image means the tap came from the sole view, whose id is not
        // in the array, so it maps to 0. An unknown id yields -1.
        int index = -1;
        if (pickEnabled) {
            for (int i = 0; i < imageViewIds.length; i++) {
                if (id == imageViewIds[i]) {
                    index = i;
                    break;
                }
            }
        } else {
            int count = getImageCount();
            if (count == 1) {
                index = 0;
            } else {
                for (int i = 0; i < imageViewIds.length; i++) {
                    if (id == imageViewIds[i]) {
                        index = i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    // 获取移除图片按钮组件对应的索引位置
    private int indexOfRemoveButton(int id) {
        // Linear lookup of the button's index; -1 when the id is not one of the nine.
        int index = -1;
        if (pickEnabled) {
            for (int i = 0; i < removeButtonIds.length; i++) {
                if (id == removeButtonIds[i]) {
                    index = i;
                    break;
                }
            }
        } else {
            getImageCount();
            for (int i = 0; i < removeButtonIds.length; i++) {
                if (id == removeButtonIds[i]) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    // 加载图片资源
    private void loadImage(ImageView view, int position, Uri url, int size) {
        // Loads only when the Uri differs from the one this position last showed.
        if (url != null) {
            String cachedUrl = imageUrlCache.get(position);
            if (!StringUtils.equals(cachedUrl, url.toString())) {
                imageUrlCache.put(position, url.toString());
                ImageLoader.loadImage(view, url, R.drawable.ic_default_square, null);
            }
        }
    }

    // 加载图片资源
    private void loadImage(ImageView view, int position, String url, int size) {
        // When caching is enabled, the URL is recorded per position. ImageLoader is still called
        // every time, with the cell size as both target width and height.
        if (url != null) {
            if (cacheEnabled) {
                String cachedUrl = imageUrlCache.get(position);
                if (!StringUtils.equals(cachedUrl, url)) {
                    imageUrlCache.put(position, url);
                } else {
                    url = cachedUrl;
                }
            }
            ImageLoader.loadImage(view, url, R.drawable.ic_default_square, size, size);
        }
    }

    /**
     * onImageClick fires only for the add cell in pick mode; onRemoveClick fires for the remove
     * buttons of real images.
     */
    public interface OnGridEventListener {

        void onImageClick(GridImageLayout layout, int position);

        void onRemoveClick(GridImageLayout layout, int position);

    }

}
