// Stand-in for Volley's request queue: dispatcher threads send each request over HTTP and hand the
// parsed reply, or the failure, to its listeners on the main thread. No replies are cached.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    /** The sequence counter. */
    public final AtomicInteger mSequenceGenerator = new AtomicInteger();
    /** The requests not yet finished. */
    public final Set<Request<?>> mCurrentRequests = new HashSet<>();
    /** Requests whose reply may be cached. */
    public final BlockingQueue<Request<?>> mCacheQueue = new LinkedBlockingQueue<>();
    /** Requests for the network. */
    public final BlockingQueue<Request<?>> mNetworkQueue = new LinkedBlockingQueue<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    /** A request event, such as 0 for queued; nothing here listens to them. */
    public void sendRequestEvent(Request<?> request, int event) {
    }

    /** Starts the dispatchers: with no cache kept, one moves cacheable requests on to the network. */
    public void start() {
        // Only one network thread is started here, so requests go out one at a time, where Volley
        // starts four network dispatchers by default.
        for (BlockingQueue<Request<?>> queue : new BlockingQueue[]{mCacheQueue, mNetworkQueue}) {
            Thread dispatcher = new Thread(() -> dispatch(queue), "Volley");
            dispatcher.setDaemon(true);
            dispatcher.start();
        }
    }

    private void dispatch(BlockingQueue<Request<?>> queue) {
        try {
            while (true) {
                Request<?> request = queue.take();
                if (queue == mCacheQueue) {
                    request.addMarker("cache-miss");
                    mNetworkQueue.put(request);
                } else {
                    send(request);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private <T> void send(Request<T> request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(request.mRetryPolicy.timeoutMs);
            connection.setReadTimeout(request.mRetryPolicy.timeoutMs);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                // a POST; the only requests here carry JSON
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status);
            }
            byte[] data;
            try (InputStream in = connection.getInputStream()) {
                data = in.readAllBytes();
            }
            T response = request.parseNetworkResponse(data);
            mainThread.post(() -> {
                finish(request);
                request.deliverResponse(response);
            });
        } catch (Exception e) {
            VolleyError error = new VolleyError(e.toString(), e);
            mainThread.post(() -> {
                finish(request);
                request.deliverError(error);
            });
        }
    }

    private void finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.remove(request);
        }
        request.addMarker("done");
    }
}
