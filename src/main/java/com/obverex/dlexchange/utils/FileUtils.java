/*
 * Reads and writes whole text files as UTF-8 under the app's files directory, and measures,
 * formats and empties directories. Both readFileContent and writeToFile close their streams
 * through close() whatever happens. Failures are printed and swallowed: reads then return empty
 * text and writes simply stop, so callers never see an exception.
 */
package com.obverex.dlexchange.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.Charset;

/**
 * 文件读写、缓存大小和清理
 */
public class FileUtils {
    /**
     * The same charset is used for reading and writing, so text written here reads back unchanged.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * App 私有文件目录下的文件（清理缓存不会删掉它）
     */
    public static File buildFile(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    /**
     * 读出文件的全部文字；文件不存在或读取失败时返回空串
     */
    public static String readFileContent(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file length once, and read() may fill it in several
            // smaller chunks.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            int len;
            // The loop stops when the buffer is full or the stream ends early. Only the offset
            // bytes actually read are turned into text.
            while (offset < bytes.length && (len = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += len;
            }
            return new String(bytes, 0, offset, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * 用 content 覆盖文件内容，需要时建上级目录
     */
    public static void writeToFile(File file, String content) {
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // false opens the file for overwriting, so old content is truncated rather than
            // appended to.
            out = new FileOutputStream(file, false);
            // A null content writes an empty file.
            out.write((content == null ? "" : content).getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 清除 App 的缓存目录（/data/data/包名/cache）下的全部文件
     */
    public static void cleanInternalCache(Context context) {
        // Only the directory's contents are removed; the cache directory itself stays.
        deleteContents(context.getCacheDir());
    }

    /**
     * 目录（含子目录）下所有文件的总字节数
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        // A plain file ends the recursion with its own length; directories sum their children.
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        // listFiles returns null when the directory cannot be listed, and such a directory counts
        // as 0.
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * 字节数转为带单位的文字，如 1536 得 "1.50KB"
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = new String[]{"KB", "MB", "GB", "TB"};
        double value = size / 1024.0;
        int unit = 0;
        // Example: 1048576 bytes is 1024 KB, which passes the loop once and gives 1.00MB. TB is
        // the last unit, so 1024 to the fifth power bytes prints 1024.00TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Rounded half up to exactly two decimals, so 1.5 is shown as 1.50.
        return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first, because File.delete fails on a directory that is not empty.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // The result of delete is ignored, so a file that cannot be removed is left in place
            // silently.
            file.delete();
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // Errors while closing are dropped so they cannot hide the outcome of the read or
                // write.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
