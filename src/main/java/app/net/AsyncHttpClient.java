/*
 * Runs HTTP GET and POST requests off the calling thread by submitting each one to a cached thread
 * pool. On the pool, the inherited doRequest makes the blocking call and reports through the given
 * ResponseHandler.
 */
package app.net;

import app.request.HttpRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHttpClient extends HttpClient{

    private final ExecutorService executor;

    public AsyncHttpClient() {
        executor = Executors.newCachedThreadPool();
    }

    public void get(final String url, final ResponseHandler rh) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doRequest(url, HttpMethod.GET, null, rh);
            }
        });
    }

    /**
     * The request's headers are merged into the client's shared header map, so they also apply to
     * every later request made by this client.
     */
    public void get(HttpRequest req, final ResponseHandler rh) {
        addHeaders(req.getHeaders());
        get(req.getUrl(), rh);
    }

    public void post(final String url, final String params, final ResponseHandler rh) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                doRequest(url, HttpMethod.POST, params, rh);
            }
        });
    }

    public void post(HttpRequest req, final ResponseHandler rh) {
        addHeaders(req.getHeaders());
        post(req.getUrl(), req.getParams(), rh);
    }
}
