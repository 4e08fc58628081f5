/*
 * Decodes images from file paths or content URIs at reduced size, re-encodes bitmaps as JPEG or
 * PNG, and writes JPEG files to disk. The scaled and sampled decoders each make two passes: a
 * bounds-only decode that reads the dimensions, then a full decode with inSampleSize taken from
 * them. For streams, the source is opened twice because the first pass consumes it. Most methods
 * catch exceptions, print the stack trace and return null or false rather than throwing.
 * saveBitmapToGallery builds on saveBitmap, and decodeUriCompressed passes a full-size decode to
 * compressToSize.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Delegates with quality 100, the highest JPEG quality setting.
     */
    public static boolean saveBitmap(Context context, File bmpFile, Bitmap bitmap) {
        return saveBitmap(context, bmpFile, bitmap, 100);
    }

    /**
     * Returns false at once for a null bitmap or null file, and on any exception while opening or
     * writing the stream; once the stream has been opened it is closed on every path.
     */
    public static boolean saveBitmap(Context context, File bmpFile, Bitmap bitmap, int quality) {
        if (bitmap == null) return false;
        if (bmpFile == null) return false;
        FileUtils.makeDirs(bmpFile.getPath());
        // Any file already at the path is removed before the new JPEG is written.
        if (bmpFile.exists()) {
            bmpFile.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(bmpFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves into a "zenrinex" folder under the public Pictures directory, named with the current
     * time in milliseconds plus ".jpg". The File is returned even if saveBitmap returned false, so
     * the result alone does not show success.
     */
    public static File saveBitmapToGallery(Context context, Bitmap bitmap) {
        // Uses the shared public Pictures directory, not app-private storage.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file = new File(dir, "zenrinex");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is the millisecond timestamp, so two saves in the same millisecond get the same
        // name, and the second replaces the first because saveBitmap deletes an existing file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File o = new File(file, fileName);
        saveBitmap(context, o, bitmap);

        return o;
    }

    /**
     * The first decode sets inJustDecodeBounds, so it reads only the dimensions and allocates no
     * pixels. Sampling applies only when both sides exceed their limits, by the larger ratio.
     * Example: 4000x2000 into 1000x1000 gives inSampleSize 4.
     */
    public static Bitmap decodeFileScaled(String pathName, int maxWidth, int maxHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        int inSampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize from the larger of the width and height ratios
        final int width = options.outWidth;
        final int height = options.outHeight;
        if (width > maxWidth && height > maxHeight) {
            final float widthRatio = (float) width / maxWidth;
            final float heightRatio = (float) height / maxHeight;
            // Math.round rounds each ratio to the nearest integer, so a ratio of 2.4 gives 2 and
            // 2.5 gives 3.
            inSampleSize = Math.max(Math.round(widthRatio), Math.round(heightRatio));
        }
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Halves the target size while halving keeps every limited side at or above its limit; a limit
     * of zero or less leaves that side unchecked. If both limits are non-positive, the bounds pass
     * is skipped and the image decodes at full size. Example: 4000x3000 with maxWidth 1000 and
     * maxHeight 0 halves to 2000 (scale 2), then to 1000 (scale 4), and stops because 500 is below
     * 1000. The image therefore decodes at about 1000x750, never smaller than the limit.
     */
    public static Bitmap decodeUriScaled(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            InputStream input = context.getContentResolver().openInputStream(uri);
            // Reads through a 16 KB buffer.
            BufferedInputStream bufferedInputStream = new BufferedInputStream(input, 16 * 1024);
            int scale = 1;
            if (maxWidth > 0 || maxHeight > 0) {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(bufferedInputStream, null, options);

                int width_tmp = options.outWidth, height_tmp = options.outHeight;
                while (true) {
                    if (maxWidth > 0 && width_tmp / 2 < maxWidth)
                        break;
                    if (maxHeight > 0 && height_tmp / 2 < maxHeight)
                        break;
                    width_tmp /= 2;
                    height_tmp /= 2;
                    scale *= 2;
                }
            }

            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            // The bounds pass has consumed the stream, so it is closed and the URI is reopened for
            // the real decode.
            bufferedInputStream.close();
            input = context.getContentResolver().openInputStream(uri);
            bufferedInputStream = new BufferedInputStream(input, 16 * 1024);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
                return bitmap;
            } finally {
                bufferedInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Counts halvings until both shifted sides fit within the limits, then samples by 2 to that
     * power. Unlike decodeUriScaled, the result fits inside the box. Example: 4000x3000 with
     * 1000x1000 shifts once to 2000x1500 and twice to 1000x750, which fits, so inSampleSize is 4.
     */
    public static Bitmap decodeFileSampled(String pathName, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            File myFile = new File(pathName);
            FileInputStream in = new FileInputStream(myFile);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(in);

            options.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeStream(bufferedInputStream,
                        null, options);
            } finally {
                // The first stream is closed right after the bounds pass, because the file is
                // reopened for the second decode.
                bufferedInputStream.close();
            }
            // Despite its name, quality holds the number of right shifts, that is, halvings.
            int quality = 0;
            while ((options.outWidth >> quality) > maxWidth
                    || (options.outHeight >> quality) > maxHeight) {
                quality++;
            }
            myFile = new File(pathName);
            in = new FileInputStream(myFile);
            bufferedInputStream = new BufferedInputStream(in);
            // Math.pow returns a double, so the power of two is cast back to int.
            options.inSampleSize = (int) Math.pow(2, quality);
            options.inJustDecodeBounds = false;
            try {
                return BitmapFactory.decodeStream(bufferedInputStream,
                        null, options);
            } finally {
                bufferedInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same halving count as decodeFileSampled, but both passes read the URI through the content
     * resolver, which is opened once per pass.
     */
    public static Bitmap decodeUriSampled(Context context, Uri uri, int maxWidth, int maxHeight) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(bufferedInputStream,
                    null, options);
            bufferedInputStream.close();
            int quality = 0;
            while ((options.outWidth >> quality) > maxWidth
                    || (options.outHeight >> quality) > maxHeight) {
                quality++;
            }
            inputStream = context.getContentResolver().openInputStream(uri);
            bufferedInputStream = new BufferedInputStream(inputStream);

            options.inSampleSize = (int) Math.pow(2, quality);
            options.inJustDecodeBounds = false;
            try {
                return BitmapFactory.decodeStream(bufferedInputStream,
                        null, options);
            } finally {
                bufferedInputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Decodes the image at full size before compressing it; any failure, including an unopenable
     * URI, gives null.
     */
    public static Bitmap decodeUriCompressed(Context context, Uri uri, int maxKb) {
        try {
            InputStream inStream = context.getContentResolver().openInputStream(uri);
            Bitmap originBitmap;
            try {
                originBitmap = BitmapFactory.decodeStream(inStream);
            } finally {
                if (inStream != null) inStream.close();
            }
            return compressToSize(originBitmap, maxKb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Re-encodes as JPEG and lowers quality by 10 per pass until the encoded size is at most
     * maxKb or quality 0 has been tried. It then decodes those bytes back into a new bitmap. Any
     * exception yields null.
     */
    public static Bitmap compressToSize(Bitmap image, int maxKb) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            Bitmap rotatedBitmap = image;

            int options = 100;
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Integer division truncates to whole kilobytes, so an encoding of 1535 bytes counts
            // as 1 KB and satisfies maxKb 1.
            while (baos.toByteArray().length / 1024 > maxKb && options >= 0) { // 循环判断压缩后图片是否大于maxKb,大于继续压缩
                baos.reset();// 重置baos即清空baos
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                options -= 10;// 每次都减少10
            }
            ByteArrayInputStream isBm = new ByteArrayInputStream(
                    baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
            // The result is a new bitmap decoded from the JPEG bytes; the input image is left as
            // it was and is not recycled here.
            Bitmap bitmap = BitmapFactory
                    .decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Ignores null and already-recycled bitmaps, so it can be called more than once on the same
     * bitmap.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns null for a null bitmap. A picQuality of 0 or less becomes 100; PNG is lossless, so
     * the value has no effect on the output. With isRecycle set, the bitmap is recycled right
     * after compression, and the caller must not draw it afterward.
     */
    public static byte[] toPngBytes(Bitmap bitmap, int picQuality, boolean isRecycle) {
        if (bitmap != null) {
            byte buffer[] = null;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                if (picQuality <= 0) {
                    picQuality = 100;
                }
                bitmap.compress(Bitmap.CompressFormat.PNG, picQuality, output);
                if (isRecycle) {
                    bitmap.recycle();
                }
                buffer = output.toByteArray();
            } finally {
                try {
                    output.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return buffer;
        } else {
            return null;
        }
    }

}
