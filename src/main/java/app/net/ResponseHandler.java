/*
 * Receives request events from a worker thread and replays them as callbacks on a chosen Looper,
 * the main looper by default. The send methods post message codes to a private Handler: 0 success,
 * 1 failure, 2 start, 3 finish. Its handleMessage calls dispatchMessage, so subclasses see
 * callbacks in posting order on one thread. handleResponse reads the whole body and sends success
 * for 2xx codes, failure otherwise.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public abstract class ResponseHandler {

    private Looper looper = null;

    private Handler handler;

    public ResponseHandler() {
        this(null);
    }

    public ResponseHandler(Looper looper) {
        // A null looper falls back to the main looper, so callbacks run on the UI thread by
        // default.
        this.looper = looper == null ? Looper.getMainLooper(): looper;
        handler = new MessageHandler(this, this.looper);
    }

    /**
     * Message.obtain takes a pooled message and sets handler as its target.
     */
    protected Message obtainMessage(int responseMessage, Object response) {
        return Message.obtain(handler, responseMessage, response);
    }

    public void onStart() {
        //empty
    }

    public void onFinish() {
        //empty
    }

    public void onProgress(long position, long total) {
        //empty
    }

    protected void  dispatchMessage(Message msg) {
        switch (msg.what) {
            case 0:
                onSuccess((byte[])msg.obj);
                break;
            case 1:
                onFailure((Throwable)msg.obj);
                break;
            case 2:
                onStart();
                break;
            case 3:
                onFinish();
                break;
            // The progress payload is an Object array of two Long values, position then total. A
            // null or shorter payload is dropped without a callback.
            case 4: {
                Object[] progress = (Object[]) msg.obj;
                if (progress == null || progress.length < 2) return;
                long currentPosition = (Long)progress[0],
                     totalSize = (Long)progress[1];
                onProgress(currentPosition,totalSize);
                break;
            }
        }
    }

    public abstract void onSuccess(byte[] responseBody);

    public abstract void onFailure(Throwable e);

    void handleResponse(HttpURLConnection conn) throws IOException {
        byte[] data;
        // Content length is -1 when the server does not declare it; readStream ignores this value.
        int responseCode = conn.getResponseCode();
        long totalLength = conn.getContentLength();
        if (responseCode >= 200 && responseCode < 300) {
            data = readStream(conn.getInputStream(), totalLength);
            sendSuccess(data);
        } else {
            // The error body is drained and discarded. A 404, for example, reports a failure with
            // the message "responseCode is 404".
            readStream(conn.getErrorStream(), totalLength);
            sendFailure(new Throwable("responseCode is " + responseCode));
        }
    }

    final protected void sendFailure(Throwable e) {
        handler.sendMessage(obtainMessage(1, e));
    }

    final protected void sendSuccess(byte[] data) {
        handler.sendMessage(obtainMessage(0, data));
    }

    final protected void sendFinish() {
        handler.sendMessage(obtainMessage(3, null));
    }

    final protected void sendStart() {
        handler.sendMessage(obtainMessage(2, null));
    }

    byte[] readStream(InputStream is, long totalLength) throws IOException {
        // getErrorStream can return null when there is no error body; an empty array is returned
        // then.
        if (is == null) return new byte[0];
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] tmp = new byte[4096];
        // Reads 4096-byte chunks until end of stream, keeping the whole body in memory.
        for (int l; (l = is.read(tmp, 0, tmp.length)) != -1; ) {
            buffer.write(tmp, 0, l);
        }
        buffer.flush();
        buffer.close();
        return buffer.toByteArray();
    }

    /**
     * Static, so it holds no implicit outer reference; every message goes to the owner it was
     * built with.
     */
    private static class MessageHandler extends Handler {

        private final ResponseHandler owner;

        MessageHandler(ResponseHandler owner, Looper looper) {
            super(looper);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            owner.dispatchMessage(msg);
        }
    }
}
