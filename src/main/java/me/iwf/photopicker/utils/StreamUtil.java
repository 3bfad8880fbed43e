/*
 * Stream helpers. close shuts any number of Closeables, skipping nulls and printing IOExceptions
 * rather than throwing them. copyFile relies on close to release both of its streams.
 */
package me.iwf.photopicker.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StreamUtil {
    public static void close(Closeable... closeables){
        if (closeables == null || closeables.length==0){
            return;
        }
        for (Closeable closeable : closeables){
            if (closeable != null){
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean copyFile(File sourceFile,File destFile){
        File parentDir = destFile.getParentFile();
        // Returns false without copying when the destination's parent directory is missing and
        // cannot be created.
        if (!parentDir.exists() && !parentDir.mkdirs()){
            return false;
        }
        BufferedInputStream bis=null;
        BufferedOutputStream bos = null;
        try {
            bis = new BufferedInputStream(new FileInputStream(sourceFile));
            bos = new BufferedOutputStream(new FileOutputStream(destFile));
            byte[] buf = new byte[4096];
            int len = -1;
            // Copies in 4096-byte chunks, writing only len bytes because the final read usually
            // fills just part of the buffer.
            while ((len=bis.read(buf))!=-1){
                bos.write(buf,0,len);
            }
            bos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            // Runs on success and on failure; a stream that never opened is still null and is
            // skipped by close.
            close(bis,bos);
        }
        // Reached only after an IOException, so a failed open, read or write returns false and may
        // leave a partly written destination file.
        return false;
    }
}
