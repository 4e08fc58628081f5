/*
 * Finds resource IDs by type and name at run time by reflecting over the nested classes of the
 * package's generated R class, then wraps those IDs in helpers that fetch colours, strings,
 * drawables, dimensions and inflated layouts. Most name-based helpers resolve the ID through
 * getResourceId, which uses the context's package name, and feed it to the matching Resources or
 * LayoutInflater call. Failed lookups come back as 0 for single IDs and null for arrays, and the
 * name-based helpers pass that 0 straight on.
 */
package com.zenrinex.whome.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrinex.whome.app.utils.log.LogUtils;

/**
 * Utility class for resource related helpers
 */
public class ResourceUtils {

    public static final String ID_TYPE = "id";
    public static final String ATTR_TYPE = "attr";
    public static final String ANIM_TYPE = "anim";
    public static final String COLOR_TYPE = "color";
    public static final String DIMEN_TYPE = "dimen";
    public static final String DRAWABLE_TYPE = "drawable";
    public static final String LAYOUT_TYPE = "layout";
    public static final String STRING_TYPE = "string";
    public static final String STYLE_TYPE = "style";
    public static final String STYLEABLE_TYPE = "styleable";

    private static final String RESOURCE_CLASS_SUFFIX = ".R";

    public static int getResourceId(Context context, String resourceType, String resourceName) {
        return getResourceIdInPackage(context.getPackageName(), resourceType, resourceName);
    }

    /**
     * Takes an explicit package, so it can read the R class of a package other than the context's,
     * provided that class can be loaded.
     */
    public static int getResourceIdInPackage(String packageName, String resourceType, String resourceName) {
        return lookupResourceId(packageName, resourceType, resourceName);
    }

    public static int[] getResourceArrayInPackage(String packageName, String resourceType, String resourceName) {
        return lookupResourceArray(packageName, resourceType, resourceName);
    }

    /**
     * Looks up "<packageName>.R" by reflection, so it fails when the application package name
     * differs from the R class package. Each nested class name is split on "$" and its second part
     * is matched against resourceType, e.g. "com.zenrinex.whome.R$drawable" matches "drawable".
     */
    public static int lookupResourceId(String packageName, String resourceType, String resourceName){
        Class<?> resClass;
        Class<?> resourceClasses[];
        // Any exception, such as an absent R class or an absent field, yields 0, as does a type
        // with no matching nested class; 0 is never a valid resource ID on Android.
        try {
            resClass = Class.forName(packageName + RESOURCE_CLASS_SUFFIX);
            resourceClasses = resClass.getClasses();
            for (Class<?> typeClass : resourceClasses) {
                if (typeClass.getName().split("\\$")[1].equals(resourceType)) {
                    // The fields are static, so the object passed to getInt is ignored; the first
                    // nested class whose name matches ends the search.
                    return typeClass.getField(resourceName).getInt(typeClass);
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * Same reflection as lookupResourceId but reads the field as int[], the form used for
     * styleable attribute arrays; it returns null when no nested class matches, or when the field
     * is missing or not an int array, logging the exception in those cases.
     */
    public static int[] lookupResourceArray(String packageName, String resourceType, String resourceName){

        Class<?> resClass;

        Class<?> resourceClasses[];
        try {
            resClass = Class.forName(packageName + RESOURCE_CLASS_SUFFIX);
            resourceClasses = resClass.getClasses();

            Class<?> typeClass = null;

            for (int i = 0; i < resourceClasses.length; i++) {
                if (resourceClasses[i].getName().split( "\\$" )[1].equals( resourceType )) {
                    typeClass = resourceClasses[i];
                    break;
                }
            }

            if (typeClass != null) {
                return (int[]) (typeClass.getField( resourceName ).get( typeClass ));
            } else {
                return null;
            }
        } catch (Exception e) {
            LogUtils.logInfo("Get resource int array failed. Exception: " +e);
            e.printStackTrace();
        }

        return null;
    }

    public static int getIdResource(Context context, String resourceName) {
        return getResourceId(context, ID_TYPE, resourceName);
    }

    public static int getAttrResource(Context context, String resourceName) {
        return getResourceId(context, ATTR_TYPE, resourceName);
    }
    public static int getAnimResource(Context context, String resourceName) {
        return getResourceId(context, ANIM_TYPE, resourceName);
    }


    public static int getColorResource(Context context, String resourceName) {
        return getResourceId(context, COLOR_TYPE, resourceName);
    }

    /**
     * Passing 0, as getColorByName does for an unknown name, makes Resources throw
     * Resources.NotFoundException.
     */
    public static int getColor2(Context context, int colorId) {
        return context.getResources().getColor(colorId);
    }

    public static int getColorByName(Context context, String colorName) {
        return getColor2(context, getColorResource(context, colorName));
    }

    /**
     * An unknown name resolves to 0, and Resources.getDrawable then throws
     * Resources.NotFoundException.
     */
    public static Drawable getDrawable2(Context context, String drawableName){

        int resId = getDrawableResource(context, drawableName);
        return context.getResources().getDrawable(resId);
    }

    public static Bitmap getBitmap(Context context, String bitmapName) {

        int resId = getDrawableResource(context, bitmapName);
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    public static int getDimenResource(Context context, String resourceName) {
        return getResourceId(context, DIMEN_TYPE, resourceName);
    }

    public static int getDrawableResource(Context context, String resourceName) {
        return getResourceId(context, DRAWABLE_TYPE, resourceName);
    }

    public static int getLayoutResource(Context context, String resourceName) {
        return getResourceId(context, LAYOUT_TYPE, resourceName);
    }

    public static int getStringResource(Context context, String resourceName) {
        return getResourceId(context, STRING_TYPE, resourceName);
    }

    /**
     * Unlike getStringById, this has no guard for an unknown name: ID 0 reaches context.getString,
     * which throws Resources.NotFoundException.
     */
    public static String getStringByName(Context context, String resourceName){

        return context.getString(getResourceId(context, STRING_TYPE, resourceName));
    }

    /**
     * Returns null instead of throwing when stringId is 0, so a failed lookup from
     * getStringResource can be passed in directly.
     */
    public static String getStringById(Context context, int stringId){

        String resultString = null;

        if(stringId != 0){

            resultString = context.getString(stringId);
        }

        return resultString;
    }

    /**
     * formatArgs fill the string's format specifiers as in String.format; a stringId of 0 gives
     * null.
     */
    public static String getFormattedString(Context context, int stringId, Object... formatArgs) {

        String resultString = null;

        if(stringId != 0){

            resultString = context.getString(stringId, formatArgs);
        }

        return resultString;
    }

    public static int getStyleResource(Context context, String resourceName) {
        return getResourceId(context, STYLE_TYPE, resourceName);
    }

    public static int getStyleableResource(Context context, String resourceName) {
        return getResourceId(context, STYLEABLE_TYPE, resourceName);
    }

    /**
     * Returns the attribute ID array for a declare-styleable name, for use with
     * obtainStyledAttributes, or null if it cannot be found.
     */
    public static int[] getStyleableArray(Context context, String resourceName) {
        return getResourceArray(context, STYLEABLE_TYPE, resourceName);
    }

    public static int[] getResourceArray(Context context, String resourceType, String resourceName) {
        return lookupResourceArray(context.getPackageName(), resourceType, resourceName);
    }

    /**
     * Converts the dimension to whole pixels for the current display density.
     */
    public static int getDimensionPixelSize2(Context context, int resourceId) {
        return context.getResources().getDimensionPixelSize(resourceId);
    }

    public static int getDimenPixelSize(Context context, String resourceName) {
        return getDimensionPixelSize2(context, getDimenResource(context, resourceName));
    }

    /**
     * With a null root and attachToRoot false, the layout root's layout_ parameters are not
     * applied and the view comes back unattached.
     */
    public static View inflateLayoutByName(Context context, String resourceName) {
        return inflateNamedLayout(context, null, resourceName, false);
    }

    public static View inflateNamedLayout(Context context, ViewGroup root, String resourceName, boolean attachToRoot) {
        return inflateLayout(context, root, getLayoutResource(context, resourceName), attachToRoot);
    }

    /**
     * Equivalent to inflateLayout with a null root.
     */
    public static View inflateLayoutById(Context context, int resourceId) {
        return LayoutInflater.from(context).inflate(resourceId, null);
    }

    public static View inflateLayout(Context context, ViewGroup root, int resourceId, boolean attachToRoot) {
        return LayoutInflater.from(context).inflate(resourceId, root, attachToRoot);
    }

    /**
     * Resolves the ID through the view's own context, so the package name comes from that context.
     */
    public static View findViewByName(View view, String resourceName) {
        return view.findViewById(getIdResource(view.getContext(),resourceName));
    }

    public static View findViewByName(Activity view, String resourceName) {
        return view.findViewById(getIdResource(view,resourceName));
    }
}
