/*
 * Turns the button-action entries of one push payload into PushButtonAction options.
 * getCategroyOptions walks the JSON array in order, reading an action, title, button text and
 * subtitle from each entry, and attaches the payload's category and location flag to every option
 * it builds. For entries whose action matches either of two values, the button text is borrowed
 * from a neighbouring entry through getAdjacentButtonText.
 */
package com.beltera.mcs.push.actions;

import com.beltera.mcs.dynamicworkflow.views.creator.labels.StringDecoder;
import com.beltera.mcs.logger.MCSLogger;
import com.beltera.mcs.views.creditwellness.program.StringSlicer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionablePushActionMapper {

    private ActionablePushData pushData;
    private MCSLogger logger;

    public ActionablePushActionMapper(ActionablePushData pushData) {

        this.logger = new MCSLogger();
        this.pushData = pushData;

        logger.debug(StringDecoder.regionMatches("", 123), StringDecoder.regionMatches("", 5));
    }

    /**
     * Returns a new list on every call, and the options keep the array's order; a missing or empty
     * array yields an empty list.
     */
    public List<PushButtonAction> getCategroyOptions() {

        List<PushButtonAction> options = new ArrayList<PushButtonAction>();

        if (pushData.getButtonActions() != null) {
            JSONArray buttonActions = pushData.getButtonActions();
            if (buttonActions != null && buttonActions.length() > 0) {
                for (int i = 0; i < buttonActions.length(); i++) {
                    // These are reset for each entry, so a value read from one entry never carries
                    // over into the next.
                    String actionTitle = "";
                    String actionButtonText = "";
                    String actionAction = "";
                    String actionSubtitle = "";
                    try {
                        JSONObject actionObject = buttonActions.getJSONObject(i);
                        if (actionObject != null && actionObject.has(StringSlicer.substring(178, ""))) {
                            actionAction = actionObject.getString(StringSlicer.substring(3, ""));
                        }
                        // the title is only read for entries that also carry button text
                        if (actionObject != null && actionObject.has(StringSlicer.substring(88, ""))) {
                            // For either of these two action values, the entry's own button text
                            // is ignored and the neighbouring entry's text is used instead.
                            if (!actionAction.equalsIgnoreCase(StringSlicer.substring(100, "")) && !actionAction.equalsIgnoreCase(StringSlicer.substring(-67, ""))) {
                                actionButtonText = actionObject.getString(StringSlicer.substring(159, ""));
                            } else {
                                actionButtonText = getAdjacentButtonText(i, buttonActions);
                            }
                            actionTitle = actionObject.getString(StringSlicer.substring(184, ""));
                        }
                        if (actionObject != null && actionObject.has(StringSlicer.substring(6, ""))) {
                            actionSubtitle = actionObject.getString(StringSlicer.substring(4, ""));
                        }
                    } catch (JSONException e) {
                        // malformed entry: keep whatever was read so far
                    }
                    String category = pushData.getCategory();
                    boolean canSendLocation = pushData.canSendLocation();

                    // An entry with no title is dropped, including one that threw before its title
                    // was read, so the list can be shorter than the array.
                    if (actionTitle.length() > 0)
                        options.add(new PushButtonAction(actionAction, actionTitle, actionButtonText, actionSubtitle, category, canSendLocation));
                }
            }
        }
        return options;
    }

    private String getAdjacentButtonText(int i, JSONArray buttonActions) {
        String responseBody = "";
        // The first entry borrows from the second, and any other entry from its predecessor, e.g.
        // i = 3 reads index 2. In a one-entry array, index 1 is out of range, so getJSONObject
        // throws and the text falls back to empty.
        int adjacentIndex = (i == 0) ? i + 1 : i - 1;

        try {
            JSONObject adjacentAction = buttonActions.getJSONObject(adjacentIndex);
            responseBody = adjacentAction.getString(StringSlicer.substring(1247, ""));
        } catch (JSONException e) {
            logger.debug(StringSlicer.substring(8, ""), e.toString());
            responseBody = "";
        }

        return responseBody;
    }
}
