/*
 * Reads the chosen image from one Uri three times: bounds only, then a subsampled decode, then its
 * EXIF orientation. The decoded bitmap is then rotated upright if needed. Any exception while
 * reading or decoding gives null.
 */
package com.netease.lottery.my.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.InputStream;

/**
 * Decodes the picture that the gallery or the camera handed back for the avatar editor: the
 * gallery's Uri, else the camera file. It is scaled down to at most 1080px a side and turned
 * upright. Returns null when nothing was picked or the picture can't be read.
 */
public final class PhotoDecoder {
    private static final int MAX_SIDE = 1080;

    private PhotoDecoder() {
    }

    public static Bitmap decode(Context context, int resultCode, Intent data, String cameraPhotoPath) {
        if (resultCode != Activity.RESULT_OK) return null;
        Uri uri = data != null ? data.getData() : null;
        // When the result carries no Uri, the camera's file path is tried instead.
        if (uri == null && cameraPhotoPath != null) uri = Uri.fromFile(new java.io.File(cameraPhotoPath));
        if (uri == null) return null;
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This first pass reads only width and height and allocates no pixels.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = 1;
            // inSampleSize doubles until the longer side fits: for a 4000x3000 photo, 4000/2 =
            // 2000 is too big and 4000/4 = 1000 fits, so it decodes at about 1000x750.
            while (Math.max(bounds.outWidth, bounds.outHeight) / opts.inSampleSize > MAX_SIDE) {
                opts.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, opts);
            }
            if (bitmap == null) return null;
            int degrees = 0;
            // A fresh stream is opened because the earlier one was consumed; unreadable EXIF
            // leaves degrees at 0 rather than failing the decode.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                int o = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (o == ExifInterface.ORIENTATION_ROTATE_90) degrees = 90;
                else if (o == ExifInterface.ORIENTATION_ROTATE_180) degrees = 180;
                else if (o == ExifInterface.ORIENTATION_ROTATE_270) degrees = 270;
            } catch (Exception ignored) {
            }
            // Orientations other than the three rotations, mirrored ones included, leave the
            // bitmap as decoded.
            if (degrees == 0) return bitmap;
            Matrix m = new Matrix();
            m.postRotate(degrees);
            // The filter flag smooths the rotated pixels; at 90 or 270 degrees width and height
            // swap.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
