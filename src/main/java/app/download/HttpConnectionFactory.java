/*
 * Sends a request for a URL using the client from DownloadSdk.getHttpClient(). It returns an
 * HttpResponse that exposes only the response's headers, its status code and cancellation of the
 * call. The headers list is optional, and each value passes through
 * DownloadUtils.encodeHeaderValue first. Any failure, including a missing client or response, is
 * rethrown unchanged through sneakyThrow, although connect declares no checked exceptions.
 */
package app.download;

import app.utils.DownloadUtils;
import app.core.DownloadSdk;
import app.network.HttpConnectionFactoryApi;
import app.network.HttpResponse;
import app.download.aidl.HeaderPair;
import g.e0;
import g.h0;
import g.j0;
import g.k_2;

import java.io.IOException;
import java.util.List;

public class HttpConnectionFactory implements HttpConnectionFactoryApi {

    @Override
    public HttpResponse connect(String url, List<HeaderPair> headers) {
        try {
            e0 client = DownloadSdk.getHttpClient();
            if (client == null) {
                throw new IOException("can't get httpClient");
            }
            h0.a_2 builder = new h0.a_2();
            builder.b(url);
            builder.b();
            if (headers != null && headers.size() > 0) {
                for (HeaderPair header : headers) {
                    builder.a(header.getName(), DownloadUtils.encodeHeaderValue(header.getValue()));
                }
            }
            k_2 call = client.a(builder.a());
            j0 response = call.T();
            if (response == null) {
                throw new IOException("can't get response");
            }
            return new HttpResponse() {
                @Override
                public String getHeader(String name) {
                    return response.a(name);
                }

                @Override
                public int getStatusCode() {
                    return response.c();
                }

                @Override
                public void cancel() {
                    // The call is cancelled only while call.S() returns false.
                    if (call != null && !call.S()) {
                        call.cancel();
                    }
                }
            };
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
