/*
 * Downloads one URL to a file on a worker thread and reports progress, pause, cancel, failure and
 * success to a DownloadListener. start deletes any old file and launches the worker. pause and
 * stop only set volatile flags, which the copy loop checks after each read. resume launches a new
 * worker that continues from the current file length using a Range request. Every listener call is
 * posted through a main-looper Handler.
 */
package com.obverex.commonlibrary.download.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obverex.commonlibrary.download.intf.DownloadListener;
import com.obverex.commonlibrary.download.intf.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 默认下载任务：在后台线程用 HTTP 下载到 saveDir/fileName，支持暂停后断点续传（Range 请求）。
 * Listener calls arrive on the main thread; onDoing gets the percentage, then the downloaded and
 * total size in MB.
 */
public class DefaultDownloadTask implements DownloadTask {
    private static final int BUFFER_SIZE = 8192;
    private static final int MB = 1024 * 1024;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final File saveDir;
    private final String fileName;
    private final DownloadListener listener;
    private String url;
    /**
     * Written by the caller's thread and read by the worker loop; volatile makes a change visible
     * to the loop without locking.
     */
    private volatile boolean paused;
    private volatile boolean stopped;
    private volatile boolean deleteOnStop;
    /**
     * stop checks whether this thread is alive to decide between finishing the cancel at once and
     * leaving it to the loop.
     */
    private Thread worker;

    public DefaultDownloadTask(Context context, File saveDir, String fileName, DownloadListener listener) {
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public void start(String url) {
        // Kept so that resume reconnects to the same URL; calling start again with another URL
        // replaces it.
        this.url = url;
        // 重新开始：删掉以前下了一半的文件
        File file = downloadFile();
        if (file.exists()) {
            file.delete();
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(DefaultDownloadTask.this);
            }
        });
        startWorker();
    }

    @Override
    public void resume() {
        // Ignored before start, when there is no URL yet, and when the task is not paused, so
        // calling resume on a running download does not launch a second worker.
        if (url == null || !paused) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onResume(DefaultDownloadTask.this);
            }
        });
        startWorker();
    }

    @Override
    public void pause() {
        // Only sets the flag. After its next read, the worker posts onPause and exits, leaving the
        // partial file in place for resume.
        paused = true;
    }

    @Override
    public void stop(boolean deleteFile) {
        deleteOnStop = deleteFile;
        stopped = true;
        // With no live worker, nothing will check the flag, so the cancel is finished here.
        // Otherwise the loop sees stopped after its next read and calls finishStop itself.
        if (worker == null || !worker.isAlive()) {
            finishStop();
        }
    }

    @Override
    public String fileName() {
        return fileName;
    }

    @Override
    public File downloadFile() {
        return new File(saveDir, fileName);
    }

    @Override
    public String downloadUrl() {
        return url;
    }

    private void startWorker() {
        // Both flags are cleared before the thread starts, so a pause or stop left over from the
        // previous run cannot end the new one immediately.
        paused = false;
        stopped = false;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "DefaultDownloadTask");
        worker.start();
    }

    private void download() {
        HttpURLConnection connection = null;
        RandomAccessFile out = null;
        InputStream in = null;
        try {
            if (!saveDir.exists() && !saveDir.mkdirs()) {
                throw new IOException("cannot create " + saveDir);
            }
            File file = downloadFile();
            // The bytes already on disk mark the resume point: 0 after start, because start
            // deletes the file, and the partial length after a pause.
            long downloaded = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (downloaded > 0) {
                // With 5000 bytes already saved, the header is bytes=5000-, which asks for
                // everything from byte 5000 to the end.
                connection.setRequestProperty("Range", "bytes=" + downloaded + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                throw new IOException("HTTP " + code);
            }
            // A 200 response means the whole file is being sent, so the offset returns to 0 and
            // setLength below drops the old bytes.
            if (code == HttpURLConnection.HTTP_OK) {
                // 服务器不支持续传：从头开始
                downloaded = 0;
            }
            // getContentLength covers only this response, so the resume offset is added to get the
            // full size; for example, 5000 saved plus a 15000-byte partial response gives 20000.
            // With nothing saved and an unknown length it is -1, total is -1 and no progress is
            // reported.
            long total = downloaded + connection.getContentLength();
            out = new RandomAccessFile(file, "rw");
            // setLength truncates the file to the resume point and seek moves the write position
            // there, so new bytes continue the file exactly.
            out.setLength(downloaded);
            out.seek(downloaded);
            in = connection.getInputStream();
            byte[] buffer = new byte[BUFFER_SIZE];
            int len;
            int lastPercent = -1;
            while ((len = in.read(buffer)) != -1) {
                // pause and stop take effect only after a read returns, so a blocked read delays
                // them; the bytes from that read are not written.
                if (stopped) {
                    break;
                }
                if (paused) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPause(DefaultDownloadTask.this, "已暂停");
                        }
                    });
                    // Returns without reporting success. The finally block still closes the
                    // streams and the connection, and the file keeps the bytes written so far for
                    // resume.
                    return;
                }
                out.write(buffer, 0, len);
                downloaded += len;
                if (total > 0) {
                    // With a total of 20000 and 5000 downloaded, percent is 25. onDoing is posted
                    // only when the whole percent changes, so a download posts it at most once per
                    // percent step.
                    final int percent = (int) (downloaded * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // Sizes are whole megabytes rounded down, so 1.5 MB is reported as 1.
                        final int downloadSize = (int) (downloaded / MB);
                        final int totalSize = (int) (total / MB);
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDoing(DefaultDownloadTask.this, percent, downloadSize, totalSize);
                            }
                        });
                    }
                }
            }
            // The streams are closed before finishStop may delete the file; setting them to null
            // keeps finally from closing them a second time.
            if (stopped) {
                close(in, out);
                in = null;
                out = null;
                finishStop();
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(DefaultDownloadTask.this);
                }
            });
        } catch (final IOException e) {
            // Any I/O error ends here with its message passed to onFailed, including a status
            // other than 200 or 206 and a directory that cannot be created.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailed(DefaultDownloadTask.this, e.getMessage());
                }
            });
        } finally {
            close(in, out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Runs either on the caller's thread from stop or on the worker at the end of the loop. It
     * deletes the file only if stop asked for that, then posts onCancel.
     */
    private void finishStop() {
        if (deleteOnStop) {
            downloadFile().delete();
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel(DefaultDownloadTask.this);
            }
        });
    }

    /**
     * Errors while closing are ignored, since the download has already ended one way or another.
     */
    private void close(InputStream in, RandomAccessFile out) {
        try {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * Queues the runnable on the main thread, so listener methods can update views directly.
     */
    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }
}
