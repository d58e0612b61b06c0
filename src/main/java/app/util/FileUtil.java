/*
 * Copies the content behind a Uri into a new temporary file in the app's cache directory and
 * returns that file, or returns null on any failure while opening or copying.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Turns a picked image's Uri into a file that can be uploaded: a copy in the cache directory, or
 * null when the Uri can't be read.
 */
public final class FileUtil {

    public static File getFile(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            // createTempFile already creates an empty file with a unique name, so the copy below
            // needs REPLACE_EXISTING to overwrite it instead of failing.
            File file = File.createTempFile("image_", ".jpg", context.getCacheDir());
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file;
        } catch (Exception e) {
            // Every exception is turned into null, so callers must check the result.
            return null;
        }
    }
}
