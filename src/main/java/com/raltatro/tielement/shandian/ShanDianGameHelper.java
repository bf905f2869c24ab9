/*
 * Reacts to game pages shown in an activity. handleGameUrl pulls a game id out of each new URL
 * and, when an id is found, claims a reward and shows it in a dialog. finishWithGame fetches a
 * game link, opens it only when both url and referer are present, and then finishes the activity.
 * All requests go through the one ShanDianGameService that this helper owns.
 */
package com.raltatro.tielement.shandian;

import androidx.fragment.app.FragmentActivity;

import com.raltatro.tielement.R;
import com.raltatro.tielement.config.ConfigReader;
import com.raltatro.tielement.bean.config.ConfigBean100012;
import com.raltatro.tielement.ui.schema.AppRouter;
import com.raltatro.tielement.widget.SureDialogFragment;
import com.qualerix.commonlibrary.util.StringUtils;

import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShanDianGameHelper {
    private ShanDianGameService service = new ShanDianGameService();
    /**
     * URLs already seen. Entries are never removed, so each URL is handled at most once per
     * helper.
     */
    private HashSet<String> handledUrls = new HashSet<>();

    // Extracts the numeric game id that follows the configured game url prefix
    private String parseGameId(String url){
        // The prefix comes from the config bean under key 100012. A built-in default is used when
        // the bean or its value is missing or empty.
        ConfigBean100012 bean = (ConfigBean100012) ConfigReader.getConfigValue("100012");
        String template = bean != null ? bean.getSdwGame() : null;
        if(StringUtils.isEmpty(template)){
            template = "http://www.shandw.com/mi/game/";
        }
        // The prefix is followed by an optional run of digits. A URL of the prefix then 4567?x=1
        // gives 4567, and a prefix with no digits after it gives an empty id.
        String regex = template + "(\\d*).*";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(url);
        if(matcher.find()){
            return matcher.group(1);
        }
        return null;
    }

    private void showGameReward(FragmentActivity activity, String id){
        service.getShanDianReward(id, (isSuccess, bean, response, e) -> {
            if(isSuccess && bean != null){
                SureDialogFragment.SureDialogBuilder builder = new SureDialogFragment.SureDialogBuilder(activity);
                builder.setIcon(R.mipmap.ic_dialog_energy);
                builder.setTitle(bean.getTitle());
                builder.setContent(bean.getContent());
                builder.show();
            }
        });
    }

    /**
     * Calls cancel() on the service, which owns the requests registered by this helper.
     */
    public void release(){
        service.cancel();
    }

    public void finishWithGame(FragmentActivity activity){
        service.getShanDianGame((isSuccess, bean, response, e) -> {
            if(isSuccess && bean != null){
                String payReferer = bean.getPayReferer();
                String url = bean.getUrl();
                if(!StringUtils.isEmpty(payReferer)
                        && !StringUtils.isEmpty(url)){
                    AppRouter.openWebWithReferer(url,"game",payReferer);
                }
            }
            // This runs on every callback, success or failure, so the activity closes even when no
            // link is opened.
            activity.finish();
        });
    }

    public void handleGameUrl(FragmentActivity activity, String url){
        if(handledUrls.contains(url)){
            return;
        }
        // The URL is recorded before parsing, so a URL with no id is also skipped the next time it
        // appears.
        handledUrls.add(url);
        String id = parseGameId(url);
        if(!StringUtils.isEmpty(id)){
            showGameReward(activity,id);
        }
    }
}
