/*
 * Sends a request for sourceUrl using the client from DownloadSdk.getHttpClient(). It returns a
 * StreamResponse that hands out the response body as an InputStream, gunzipped when the
 * Content-Encoding header says gzip. The caller owns the result: close releases the body and
 * cancels the call, while cancel only cancels. A missing client or response raises IOException,
 * and a response without a body yields null instead of a StreamResponse.
 */
package app.download;

import app.utils.DownloadUtils;
import app.core.DownloadSdk;
import app.network.StreamConnectionFactoryApi;
import app.network.StreamResponse;
import app.download.aidl.HeaderPair;
import g.e0;
import g.h0;
import g.j0;
import g.k0;
import g.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class StreamConnectionFactory implements StreamConnectionFactoryApi {
    @Override
    public StreamResponse connect(int taskId, String sourceUrl, List<HeaderPair> headers) throws IOException {
                e0 client = DownloadSdk.getHttpClient();
                if (client == null) {
                    throw new IOException("can't get httpClient");
                }
                h0.a_2 builder = new h0.a_2();
                builder.b(sourceUrl);
                // Null or empty headers add nothing; each value is passed through
                // DownloadUtils.encodeHeaderValue.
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
                final k0 body = response.a();
                if (body != null) {
                    InputStream inputStream = body.a();

                    // 处理gzip压缩的响应
                    String contentEncoding = response.a("Content-Encoding");
                    final InputStream decompressedStream;
                    try {
                        // Wraps only when the header equals gzip ignoring case and the stream is
                        // not already a GZIPInputStream, so an already decoding stream is not
                        // wrapped twice. GZIPInputStream reads the gzip header in its constructor,
                        // so a malformed body fails here with IOException.
                        decompressedStream = contentEncoding != null && "gzip".equalsIgnoreCase(contentEncoding)
                                && !(inputStream instanceof GZIPInputStream)
                                ? new GZIPInputStream(inputStream) : inputStream;
                    } catch (IOException e) {
                        // Before rethrowing, the body is closed and the call cancelled so nothing
                        // stays open. Failures during that cleanup are swallowed, so the caller
                        // sees the original IOException.
                        try {
                            body.close();
                            if (call != null && !call.S()) {
                                call.cancel();
                            }
                        } catch (Throwable ignore) {
                        }
                        throw e;
                    }

                    return new StreamResponse() {
                        @Override
                        public InputStream getStream() {
                            return decompressedStream;
                        }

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
                            if (call != null && !call.S()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void close() {
                            try {
                                if (body != null) {
                                    body.close();
                                }
                                if (call != null && !call.S()) {
                                    call.cancel();
                                }
                            } catch (Throwable ignore) {
                            }
                        }
                    };
                }
                // Returning null rather than throwing means callers must check for a missing body
                // themselves.
                return null;
            }
    }
