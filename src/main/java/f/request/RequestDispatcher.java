/*
 * Contract for an initial fetch and a follow-up fetchMore, each taking a typed request and
 * reporting a typed response to a callback.
 */
package f.request;

import android.app.Activity;

import core.callback.Callbacks.ResultCallback;
import core.model.BaseRequest;
import core.model.BaseResponse;

public interface RequestDispatcher<Request extends BaseRequest, Response extends BaseResponse> {
    void fetch(Activity context, Request params, ResultCallback<Response> callback);
    void fetchMore(Activity context, Request params, ResultCallback<Response> callback);
}
