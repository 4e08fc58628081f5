/*
 * Static view helpers: mapping adapter positions, clearing list selectors and dividers, changing
 * check state without listener callbacks, measuring and styling text, applying asset fonts,
 * reading typed view tags, checking EditText input, tinting images and delaying cursor display.
 * The font methods share one cached Typeface across calls, which applyFontToChildren drops at the
 * end when asked.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class UiUtils {
    /**
     * Typeface loaded most recently by applyFont. It is reused while the requested asset name
     * equals typefaceName; null forces a reload.
     */
    private static Typeface typeface;
    private static String typefaceName;

    /**
     * 获取数据索引
     * @param listView
     * @param position
     * @return
     */
    public static int getDataPosition(ListView listView, int position){
        int headerViewsCount = listView.getHeaderViewsCount();
        int footerViewsCount = listView.getFooterViewsCount();
        // Valid rows lie after the headers and before the footers. With 2 headers, 1 footer and
        // getCount() 12, positions 2-10 map to 0-8 and every other position gives -1.
        if(position >= headerViewsCount && position < (listView.getCount() - footerViewsCount)){
            return position - headerViewsCount;
        }else{
            return -1;
        }
    }

    /**
     * clear listView selector
     * @param listView
     */
    public static void clearSelector(ListView listView) {
        if(listView != null) {
            // ColorDrawable(0) is fully transparent, so pressed and focused rows show no
            // highlight.
            listView.setSelector(new ColorDrawable(0));
        }
    }

    /**
     * clear listView divider
     * @param listView
     */
    public static void clearDivider(ListView listView) {
        if(listView != null) {
            listView.setDivider(new ColorDrawable(0));
        }
    }

    /**
     * clear gridView selector
     * @param gridView
     */
    public static void clearSelector(GridView gridView) {
        if(gridView != null) {
            gridView.setSelector(new ColorDrawable(0));
        }
    }

    public static void setCheckedSilently(CompoundButton comp, CompoundButton.OnCheckedChangeListener listener, boolean isChecked) {
        if(comp != null) {
            // The listener is detached so setChecked does not call it, then the given listener is
            // attached, replacing whatever was set before.
            comp.setOnCheckedChangeListener(null);
            comp.setChecked(isChecked);
            comp.setOnCheckedChangeListener(listener);
        }
    }

    public static void setCheckedSilently(View view, int resId, CompoundButton.OnCheckedChangeListener listener, boolean isChecked) {
        if(view != null) {
            CompoundButton comp = view.findViewById(resId);
            setCheckedSilently(comp, listener, isChecked);
        }
    }

    public static boolean isChecked(View view, int resId) {
        if(view != null) {
            CompoundButton comp = view.findViewById(resId);
            if(comp != null) {
                return comp.isChecked();
            }
        }
        // Returns false when the view or button is missing, as well as when the button is
        // unchecked.
        return false;
    }

    public static int measureTextWidth(Paint paint, String str){
        if (str != null && paint != null) {
            if (paint != null) {
                // Width in pixels for the paint's current text size and typeface, truncated to
                // int.
                return (int) paint.measureText(str);
            }
        }
        return 0;
    }

    public static int measureTextWidth(TextView view){
        if (view != null && view.getText() != null) {
            return measureTextWidth(view.getPaint(), view.getText().toString());
        }
        return 0;
    }

    public static int getTextHeight(Paint paint) {
        if (paint != null) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            if (fontMetrics != null) {
                // FontMetrics ascent is negative, so this adds leading, ascent height and descent.
                // For example, ascent -30, descent 8 and leading 0 give 38.
                return (int) Math.abs(fontMetrics.leading - fontMetrics.ascent + fontMetrics.descent);
            }
        }
        return 0;
    }

    public static int getTextHeight(TextView view) {
        if (view != null) {
            return getTextHeight(view.getPaint());
        }
        return 0;
    }

    public static void setStrikeThrough(TextView view) {
        if (view != null) {
            // ORs the flag in, keeping the other paint flags.
            view.getPaint().setFlags(view.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    public static void setBold(TextView view, boolean value) {
        if (view != null) {
            TextPaint tp = view.getPaint();
            if (tp != null) {
                tp.setFakeBoldText(value);
            }
        }
    }

    /**
     * 将样式应用到所有的TextView上，注意该方法不具备通用性
     * 该方法在第一次调用时临时赋值typeface,需要在所有TextView设置完成之后将其移除
     * @param context
     * @param root
     * @param FontName
     * @param isAutoReset
     */
    public static void applyFontToChildren(Context context, ViewGroup root, String FontName, boolean isAutoReset) {
        if(root != null) {
            int count = root.getChildCount();
            for(int i=0; i<count; i++) {
                View view = root.getChildAt(i);
                if(view instanceof ViewGroup) {
                    // Nested groups are handled with isAutoReset false, so the cached typeface
                    // survives until the top-level call ends. TextView subclasses such as EditText
                    // and Button also get the font.
                    applyFontToChildren(context, (ViewGroup)view, FontName, false);
                }else if(view instanceof TextView) {
                    applyFont(context, (TextView)view, FontName);
                }
            }
        }
        // Only typeface is cleared and typefaceName remains, but a null typeface alone makes
        // applyFont reload next time.
        if(isAutoReset) { // 移除临时typeface
            typeface = null;
        }
    }

    public static void applyFont(Context context, TextView view, String FontName) {
        if(view != null) {
            // Loads from assets only when nothing is cached or the asset path differs, so applying
            // one font to many views creates it once.
            if(typeface == null || !FontName.equals(typefaceName)) {
                typeface = Typeface.createFromAsset(context.getAssets(), FontName);
                typefaceName = FontName;
            }
            view.setTypeface(typeface);
        }
    }

    public static void setTagInt(View view, int value) {
        if(view != null) {
            // Stored as a String, which getTagInt and getTagDouble parse back.
            view.setTag(String.valueOf(value));
        }
    }

    public static int getTagInt(View view) {
        if(view != null) {
            try {
                // Accepts Integer tags and numeric String tags. Any other tag, including null, is
                // caught and gives -1.
                if(view.getTag() instanceof Integer) {
                    return (int) view.getTag();
                }
                return Integer.parseInt((String) view.getTag());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static double getTagDouble(View view) {
        if(view != null) {
            try {
                if(view.getTag() instanceof Integer) {
                    return ((Integer) view.getTag()).doubleValue();
                }
                // A String tag is parsed as a double. Other types, such as a Double tag, throw
                // ClassCastException and yield 0.
                return Double.parseDouble((String) view.getTag());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static String getTagString(View view) {
        if(view != null) {
            try {
                // A non-String tag throws ClassCastException here, and null is returned.
                return (String)view.getTag();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean isValidText(EditText e) {
        return StringUtils.isNotEmpty(e.getText().toString());
    }

    public static boolean isValidText(EditText e, boolean allowBlank) {
        return StringUtils.isNotBlank(e.getText().toString(), !allowBlank);
    }

    public static boolean areAllValid(EditText...es) {
        // Stops at the first field that fails isValidText; no fields means true.
        for(EditText e : es) {
            if(!isValidText(e)) {
                return false;
            }
        }
        return true;
    }

    public static int getIntText(EditText editText) {
        try {
            // Empty or non-numeric text, or a value outside the int range, gives 0.
            return Integer.parseInt(editText.getText().toString());
        }catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @SuppressWarnings("deprecation")
    public static void setColorFilterEnabled(ImageView view, int colorFilter, boolean enable) {
        // On SDK levels above 7 the ImageView tints with the given color using SRC_ATOP. Below
        // that the drawable is multiplied by gray, and colorFilter is not used.
        if (Build.VERSION.SDK_INT > 7) {
            if(enable) {
                view.setColorFilter(colorFilter);
            }else {
                view.setColorFilter(null);
            }
        } else {
            Drawable drawable = view.getDrawable();
            if (drawable != null) {
                if(enable) {
                    drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }else {
                    drawable.clearColorFilter();
                }
                view.invalidate();
            }
        }
    }

    public static void setLeftDrawable(TextView view, int drawableRes) {
        if(view != null) {
            // drawableRes is a resource id. The zeros leave the top, right and bottom empty, and
            // intrinsic bounds size the image.
            view.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setBackgroundResource(View view, int drawableRes) {
        if(view != null) {
            view.setBackgroundDrawable(view.getResources().getDrawable(drawableRes));
        }
    }

    /**
     * 输入框获得焦点后延迟显示光标并将其移到文字末尾
     * @param mContext
     * @param editText
     */
    public static void setCursorOnFocus(final Context mContext, final EditText editText)
    {
        // The cursor stays hidden until focus arrives. This listener replaces any focus listener
        // already on the field.
        editText.setCursorVisible(false);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange (View v, boolean hasFocus){
                if (hasFocus) {
                    // new Handler() binds to the Looper of the thread that delivers the focus
                    // callback, so the delayed Runnable runs on that same thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (editText.getText() != null){
                                int len = editText.getText().length();
                                editText.setSelection(len);
                            }
                            editText.setCursorVisible(true);
                        }
                    }, 200);
                } else {
                    editText.setCursorVisible(false);
                }
            }
        });
    }
}
