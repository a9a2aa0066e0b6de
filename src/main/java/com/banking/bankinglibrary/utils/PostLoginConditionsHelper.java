package com.banking.bankinglibrary.utils;

import androidx.fragment.app.Fragment;

import com.banking.bankinglibrary.R;
import com.banking.bankinglibrary.controller.IFSActivityController;
import com.banking.bankinglibrary.model.beans.PostLoginCondition;
import com.banking.bankinglibrary.model.request.LoginStepRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callbacks.PostLoginConditionListener;
import kotlin.Unit;

/**
 * The post-login conditions of the signed-in session, in the order the login reply gave them.
 */
public final class PostLoginConditionsHelper {
    private static final List<PostLoginCondition> conditions = new ArrayList<>();

    private PostLoginConditionsHelper() {
    }

    /** The session's conditions (a copy; their statuses are shared). */
    public static synchronized List<PostLoginCondition> getPostLoginConditions() {
        return new ArrayList<>(conditions);
    }

    /**
     * The conditions the login reply named (by type name, in its order) become the session's,
     * none handled yet; names of no known type are left out, null leaves none.
     */
    public static synchronized void setPostLoginConditions(List<String> typeNames) {
        conditions.clear();
        if (typeNames == null) {
            return;
        }
        for (String typeName : typeNames) {
            for (PostLoginCondition.PostLoginConditionType type : PostLoginCondition.PostLoginConditionType.values()) {
                if (type.name().equalsIgnoreCase(typeName)) {
                    conditions.add(new PostLoginCondition(type));
                }
            }
        }
    }

    /** True while a condition of the session is not handled yet. */
    public static synchronized boolean hasPendingConditions() {
        for (PostLoginCondition condition : conditions) {
            if (condition.getStatus() != PostLoginCondition.PostLoginConditionStatus.HANDLED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The user went through the condition on its screen: the server is told (with the PIN the
     * screen took, if any), then the activity running the conditions moves on; a refusal shows
     * its message and the screen stays.
     */
    public static void onConditionDone(Fragment screen, PostLoginCondition.PostLoginConditionType type, String pin) {
        Map<String, String> body = new HashMap<>();
        body.put("status", PostLoginCondition.PostLoginConditionStatus.HANDLED.name());
        if (pin != null) {
            body.put("pin", pin);
        }
        new LoginStepRequest(Utils.getFormattedString(R.string.post_login_condition_url, type.name()), new JSONObject(body))
                .sendAsync((ok, reply) -> {
                    if (ok && screen.getActivity() instanceof PostLoginConditionListener) {
                        ((PostLoginConditionListener) screen.getActivity())
                                .updateConditionStatus(type, PostLoginCondition.PostLoginConditionStatus.HANDLED);
                    } else if (!ok && screen.getActivity() instanceof IFSActivityController) {
                        ((IFSActivityController) screen.getActivity()).showSnackbar(
                                reply.optString("message", Utils.getString(R.string.AlertMessage_BackendServerError)));
                    }
                    return Unit.INSTANCE;
                });
    }
}
