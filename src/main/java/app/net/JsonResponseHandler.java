/*
 * Parses the decoded body as a JSON object and calls onJson when either status field "code" or
 * "errCode" equals 0. Otherwise it reports a ServerException, and JSON parse errors go to
 * onFailure.
 */
package app.net;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonResponseHandler extends StringResponseHandler {

    @Override
    public void onString(String content) {
        try {
            JSONObject result = new JSONObject(content);
            // The defaults -1 and -2 mark a missing field. For example, {"code":5,"reason":"x"}
            // has no errCode, so errCodeV2 is -2 and ServerException(5, "x") is reported.
            int errCodeV1 = result.optInt("code", -1),
                errCodeV2 = result.optInt("errCode", -2);
            String errReasonV1 = result.optString("reason"),
                   errReasonV2 = result.optString("errMsg");
            if (errCodeV1 == 0 || errCodeV2 == 0) {
                onJson(result);
            } else {
                if (errCodeV2 == -2) {
                    onFailure(new ServerException(errCodeV1, errReasonV1));
                } else {
                    onFailure(new ServerException(errCodeV2, errReasonV2));
                }
            }
        } catch (JSONException e) {
            onFailure(e);
        }
    }

    public abstract void onJson(JSONObject json);

}
