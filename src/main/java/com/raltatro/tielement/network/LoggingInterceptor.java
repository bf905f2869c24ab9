/*
 * Writes each HTTP exchange to a caller-supplied Logger as two entries. The first holds the
 * request line, a masked Authorization marker and any plain-text body; the second holds the
 * status, URL, elapsed time and plain-text response body. It also consumes the feedLoad, up and
 * sortValue control headers: when feedLoad is non-empty a report is sent, and all three are
 * removed before the request continues. Requests whose URL contains "behaviour/data/land" skip
 * both logging and header removal. Bodies with a Content-Encoding other than identity or gzip are
 * never read.
 */
package com.raltatro.tielement.network;

import com.raltatro.tielement.report.ReportUtil;
import com.qualerix.commonlibrary.util.StringUtils;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

public final class LoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public interface Logger {
        void log(String message);
    }

    private Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns true for any encoding other than identity or gzip, for example "br", so such bodies
     * are never read; gzip returns false because the response path decompresses a copy.
     */
    private static boolean hasEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null &&
                !contentEncoding.equalsIgnoreCase("identity") &&
                !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Returns true if the first 16 code points of the buffer (at most 64 bytes) contain no control
     * characters other than whitespace.
     */
    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most 64 bytes are copied: a 10-byte buffer copies 10 and a 1 KB buffer copies 64.
            // The original buffer stays unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A NUL byte makes the result false, while tab, newline and carriage return pass
                // as whitespace.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        StringBuilder request = new StringBuilder();

        Request originalRequest = chain.request();
        RequestBody requestBody = originalRequest.body();
        boolean hasRequestBody = requestBody != null;

        HttpUrl requestUrl = originalRequest.url();
        // Returning here skips the header removal below, so control headers on such a request go
        // to the network unchanged.
        if (requestUrl.toString().contains("behaviour/data/land")) {
            return chain.proceed(originalRequest);
        }

        //request url
        request.append("--> " + originalRequest.method() + ' ' + requestUrl);

        Headers requestHeaders = originalRequest.headers();
        for (int i = 0, count = requestHeaders.size(); i < count; i++) {
            String name = requestHeaders.name(i);
            // Only the Authorization header is logged, and its value is masked; every other header
            // is left out of the log.
            if ("Authorization".equals(name)) {
                // the token itself is not written to the log
                String header = "Authorization" + ": " + "******";
                request.append('\n');
                request.append('\n');
                request.append(header);
            }
        }

        boolean requestEncoded = hasEncodedBody(originalRequest.headers());
        if (hasRequestBody && !requestEncoded) {
            Buffer requestBuffer = new Buffer();
            // The body is written once here for logging and again when the request proceeds.
            requestBody.writeTo(requestBuffer);

            Charset requestCharset = UTF8;
            MediaType requestContentType = requestBody.contentType();
            requestCharset = requestContentType != null ? requestContentType.charset(UTF8) : UTF8;
            // The clone is read so that requestBuffer still holds the bytes for the isPlainText
            // check.
            String stringBody = requestBuffer.clone().readString(requestCharset);
            // A body is dropped from the log only when control characters appear in its first 64
            // bytes.
            if (isPlainText(requestBuffer)) {
                if (!StringUtils.isEmpty(stringBody)) {
                    request.append('\n');
                    request.append('\n');
                    request.append("RequestBody: ");
                    request.append(stringBody);
                }
            }
        }
        logger.log(request.toString());

        StringBuilder response = new StringBuilder();
        Request.Builder requestBuilder = chain.request().newBuilder();
        // A non-empty feedLoad header triggers a report carrying the sortValue, up and URL values.
        if(!StringUtils.isEmpty(requestHeaders.get("feedLoad"))){
            String up = requestHeaders.get("up");
            ReportUtil.report(200012,
                    "sortValue", requestHeaders.get("sortValue"),
                    "up", up,
                    "url", requestUrl);
        }
        // The three headers are removed whether or not a report was sent, so they never reach the
        // server or SignInterceptor.
        requestBuilder.removeHeader("feedLoad");
        requestBuilder.removeHeader("up");
        requestBuilder.removeHeader("sortValue");
        long startNs = System.nanoTime();
        Response proceed;
        try {
            proceed = chain.proceed(requestBuilder.build());
        } catch (Exception e) {
            response.append("<-- HTTP FAILED: " + e.getMessage());
            logger.log(response.toString());
            // The failure is logged and then rethrown, so the caller still receives it; the
            // request entry has already been written.
            throw e;
        }
        // The elapsed time covers the remaining interceptors as well as the network round trip.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        ResponseBody responseBody = proceed.body();
        // contentLength is -1 when the length is unknown, so only an explicit 0 suppresses the
        // body below.
        long contentLength = responseBody.contentLength();
        response.append("<-- " + proceed.code() + (proceed.message().isEmpty() ? "" : ' ' + proceed.message())
                + ' ' + proceed.request().url() + " (" + tookMs + "ms " + ")");

        boolean responseEncoded = hasEncodedBody(proceed.headers());
        if (HttpHeaders.hasBody(proceed) && !responseEncoded) {
            BufferedSource source = responseBody.source();
            // The whole body is loaded into the source's buffer without consuming it, so the
            // caller can still read it.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            // This checks the response's Content-Encoding before unzipping the response copy.
            if ("gzip".equalsIgnoreCase(proceed.headers().get("Content-Encoding"))) {
                // Decompressing a clone leaves the caller's bytes intact; buffer now points at the
                // unzipped copy used for logging.
                try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
            }

            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }

            if (isPlainText(buffer) && contentLength != 0) {
                String stringBody = buffer.clone().readString(charset);
                response.append('\n');
                response.append('\n');
                response.append(stringBody);
            }
        }
        logger.log(response.toString());
        // The response is returned unchanged, and its body is still unread from the caller's side.
        return proceed;
    }

}
