package com.banking.bankinglibrary.utils;

import com.banking.bankinglibrary.model.beans.PostLoginCondition;

import java.util.ArrayList;
import java.util.List;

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
}
