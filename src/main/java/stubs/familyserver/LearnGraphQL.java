/*
 * Stand-in for the family SDK's servers (see FamilyServer): the learn service's GraphQL
 * operations that the app sends (LearnUserProfile, LearnUserIdProfile, ParentSampleLesson, Lesson,
 * LessonCompleted, ParentVisibilityDashboard, Certificate, ShareDetails), answered by operation
 * name from the learn section of the family's data. Each member's completed lessons are kept in
 * `learn.progress` by user id; the profile (coins, xps, level), the quests' progress, the rewards
 * and the certificates follow from them.
 */
package stubs.familyserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Date;

/**
 * Answers learn GraphQL bodies from the learn section of state.data. LessonCompleted appends a
 * completion, plus any certificates earned, to the stored data. The other operations compute
 * profiles, quests, lessons and the dashboard fresh from those stored completions on each call, so
 * nothing derived is stored.
 */
final class LearnGraphQL {
    /** Experience points per level. */
    private static final int XPS_PER_LEVEL = 100;
    /**
     * Health starts at this value. It falls by the healthDemerit of each completion made within
     * HEALTH_REFRESH_MS and is floored at 0.
     */
    private static final int MAX_HEALTH = 5;
    /**
     * Four hours in milliseconds; the profile reports it back as healthRefreshHours 4.
     */
    private static final long HEALTH_REFRESH_MS = 4 * 3_600_000L;

    /**
     * The same state object FamilyServer uses; answer locks it for the whole of each request.
     */
    private final FamilyState state;

    LearnGraphQL(FamilyState state) {
        this.state = state;
    }

    /** The answer to one request body ({operationName, variables}) sent by the signed-in parent. */
    JsonObject answer(JsonObject request) {
        // Without an operationName the operation is "", which falls to the default error reply.
        String operation = request.has("operationName") ? request.get("operationName").getAsString() : "";
        // Absent or non-object variables are replaced with an empty object, so string() returns
        // null instead of throwing.
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        JsonObject data = new JsonObject();
        // The lock spans the whole operation. LessonCompleted reads progress, appends to it and
        // reads it again, and the lock keeps another request's completion from landing in between.
        synchronized (state) {
            // Lesson, ParentSampleLesson and LessonCompleted always act for the signed-in parent.
            // LearnUserIdProfile and ParentVisibilityDashboard take the user id from the
            // variables.
            String parentId = state.parent().get("id").getAsString();
            switch (operation) {
                case "LearnUserProfile":
                    data.add("learnProfile", profile(parentId));
                    break;
                case "LearnUserIdProfile":
                    data.add("learnProfile", profile(string(variables, "id")));
                    break;
                case "ParentSampleLesson":
                    data.add("parentSampleLesson", lessonFor(learn().get("sampleLessonId").getAsString(), parentId));
                    break;
                case "Lesson":
                    data.add("lesson", lessonWithResult(string(variables, "lessonId"), parentId));
                    break;
                case "LessonCompleted":
                    // A missing input makes getAsJsonObject return null and string() return null,
                    // so recordCompleted finds no lesson. It throws IllegalArgumentException,
                    // which FamilyServer answers with 400.
                    data.add("recordLessonCompleted", recordCompleted(variables.getAsJsonObject("input"), parentId));
                    break;
                case "ParentVisibilityDashboard":
                    data.add("learnProfile", completedLessons(string(variables, "userId")));
                    data.add("lessonsHome", lessonsHome(string(variables, "userId"), string(variables, "subjectId")));
                    break;
                case "Certificate":
                    data.add("certificateDetails", certificateDetails(string(variables, "redemptionRequestId"),
                            string(variables, "completedCertId")));
                    break;
                case "ShareDetails":
                    data.add("shareDetails", learn().get("shareDetails"));
                    break;
                default:
                    // An unknown operation gets a GraphQL error body. Because it is still a JSON
                    // element, FamilyServer sends it with status 200.
                    return error("Unknown operation " + operation);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject reply = new JsonObject();
        reply.add("errors", errors);
        reply.add("data", JsonNull.INSTANCE);
        return reply;
    }

    private static String string(JsonObject o, String name) {
        // Returns null for a null object, a missing member or a JSON null. A number comes back in
        // string form, for example 7 gives "7".
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private JsonObject learn() {
        return state.data.getAsJsonObject("learn");
    }

    /** The user's completed lessons, oldest first (made when missing). */
    private JsonArray progress(String userId) {
        // Asking for a user with no completions stores an empty list under that id. Later appends
        // by recordCompleted therefore land in state.data itself.
        JsonObject all = learn().getAsJsonObject("progress");
        if (!all.has(userId)) {
            all.add(userId, new JsonArray());
        }
        return all.getAsJsonArray(userId);
    }

    private boolean isMember(String userId) {
        if (userId == null) {
            return false;
        }
        if (state.parent().get("id").getAsString().equals(userId)) {
            return true;
        }
        // A child id must be all digits before parseInt, so "abc" gives false instead of throwing.
        // The parent's id is compared as a string.
        return userId.matches("\\d+") && state.child(Integer.parseInt(userId)) != null;
    }

    /**
     * Linear search of a learn list by id string; gives null when nothing matches.
     */
    private JsonObject find(String listName, String id) {
        for (JsonElement e : learn().getAsJsonArray(listName)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's best completion of the lesson, or null. */
    private JsonObject bestCompletion(String userId, String lessonId) {
        JsonObject best = null;
        for (JsonElement e : progress(userId)) {
            JsonObject c = e.getAsJsonObject();
            // The strict > keeps the earliest of completions with equal stars. For stars 2, 3, 3
            // the first completion with 3 stars is returned.
            if (c.get("lessonId").getAsString().equals(lessonId)
                    && (best == null || c.get("stars").getAsInt() > best.get("stars").getAsInt())) {
                best = c;
            }
        }
        return best;
    }

    private JsonElement profile(String userId) {
        if (!isMember(userId)) {
            return JsonNull.INSTANCE;
        }
        JsonArray done = progress(userId);
        int xps = 0;
        int coins = 0;
        int demerit = 0;
        JsonArray events = new JsonArray();
        // Sums every completion, repeats included, so completing a lesson twice counts its XPs and
        // coins twice.
        for (JsonElement e : done) {
            JsonObject c = e.getAsJsonObject();
            xps += c.get("earnedXps").getAsInt();
            coins += c.get("earnedCoins").getAsInt();
            // Health lost in a lesson comes back after the refresh hours.
            if (FamilyState.parseTime(c.get("completedDate").getAsString()) > System.currentTimeMillis() - HEALTH_REFRESH_MS) {
                demerit += c.get("healthDemerit").getAsInt();
            }
            JsonObject lesson = find("lessons", c.get("lessonId").getAsString());
            JsonObject brief = new JsonObject();
            brief.add("heroImage", JsonNull.INSTANCE);
            brief.addProperty("id", lesson.get("id").getAsString());
            brief.addProperty("title", lesson.getAsJsonObject("intro").get("title").getAsString());
            JsonObject wrapper = new JsonObject();
            wrapper.add("lesson", brief);
            JsonObject event = new JsonObject();
            event.addProperty("__typename", "LessonCompletedEvent");
            event.add("lesson", wrapper);
            // Newest first.
            JsonArray ordered = new JsonArray();
            // Prepending puts the newest completion first, so progress [A, B] gives events [B, A].
            ordered.add(event);
            ordered.addAll(events);
            events = ordered;
        }
        JsonObject p = new JsonObject();
        p.addProperty("__typename", "UserLearnProfile");
        p.addProperty("id", "profile-" + userId);
        // The profile is ACTIVATED as soon as any lesson has been completed.
        p.addProperty("state", done.size() > 0 ? "ACTIVATED" : "CREATED");
        p.addProperty("coins", coins);
        p.addProperty("xps", xps);
        p.addProperty("health", Math.max(0, MAX_HEALTH - demerit));
        p.addProperty("maxHealth", MAX_HEALTH);
        p.addProperty("healthRefreshHours", HEALTH_REFRESH_MS / 3_600_000L);
        // For xps 250: level 3, xpsToNextLevel 50, progressToNextLevel 0.5. For xps 0: level 1,
        // xpsToNextLevel 100, progressToNextLevel 0.0.
        p.addProperty("level", 1 + xps / XPS_PER_LEVEL);
        p.addProperty("xpsToNextLevel", XPS_PER_LEVEL - xps % XPS_PER_LEVEL);
        p.addProperty("progressToNextLevel", (xps % XPS_PER_LEVEL) / (double) XPS_PER_LEVEL);
        p.addProperty("learnVisible", true);
        p.add("selectedSkin", JsonNull.INSTANCE);
        p.addProperty("landingScreen", "SPLASH");
        p.add("awards", new JsonArray());
        p.add("engagementEvents", events);
        p.addProperty("completedLessonCount", done.size());
        p.add("skins", new JsonArray());
        return p;
    }

    /** The lesson as the user sees it: its content and the quests it is a task of, with progress. */
    private JsonElement lessonFor(String lessonId, String userId) {
        // A null or unknown lesson id gives JSON null, so the reply has a null lesson rather than
        // an error.
        JsonObject stored = lessonId == null ? null : find("lessons", lessonId);
        if (stored == null) {
            return JsonNull.INSTANCE;
        }
        // A deep copy, so removing subjectId and theme and adding fields leaves the stored lesson
        // unchanged.
        JsonObject lesson = stored.deepCopy();
        lesson.remove("subjectId");
        lesson.remove("theme");
        lesson.addProperty("__typename", "Lesson");
        lesson.add("subject", JsonNull.INSTANCE);
        JsonArray quests = new JsonArray();
        for (JsonElement e : learn().getAsJsonArray("quests")) {
            JsonObject quest = e.getAsJsonObject();
            for (JsonElement t : quest.getAsJsonArray("tasks")) {
                if (t.getAsJsonObject().get("lessonId").getAsString().equals(lessonId)) {
                    quests.add(questFor(quest, userId));
                    // The break lists a quest once, even when several of its tasks use this
                    // lesson.
                    break;
                }
            }
        }
        lesson.add("quests", quests);
        return lesson;
    }

    private boolean taskDone(JsonObject task, String userId) {
        JsonObject best = bestCompletion(userId, task.get("lessonId").getAsString());
        // A task is done when the user's best stars reach its minStars; with minStars 3, a best of
        // 2 stars is not done.
        return best != null && best.get("stars").getAsInt() >= task.get("minStars").getAsInt();
    }

    private int completedTasks(JsonObject quest, String userId) {
        int done = 0;
        for (JsonElement t : quest.getAsJsonArray("tasks")) {
            if (taskDone(t.getAsJsonObject(), userId)) {
                done++;
            }
        }
        return done;
    }

    private JsonObject questFor(JsonObject quest, String userId) {
        int total = quest.getAsJsonArray("tasks").size();
        int done = completedTasks(quest, userId);
        JsonObject q = new JsonObject();
        q.addProperty("__typename", "Quest");
        for (String name : new String[] {"callToAction", "callToActionTitle", "description", "heroImage", "thumbnail",
                "title", "bannerImage"}) {
            // A field missing from the quest is stored by JsonObject.add as JsonNull and is sent
            // as null.
            q.add(name, quest.get(name));
        }
        // A quest titled "Budgeting" with 1 of its 3 tasks done gives "Budgeting 1/3".
        q.addProperty("titleAndProgress", quest.get("title").getAsString() + " " + done + "/" + total);
        q.addProperty("totalTasks", total);
        q.addProperty("completedTasks", done);
        JsonObject certificate = certificate(quest.get("certificateId").getAsString());
        q.add("certificate", certificate == null ? JsonNull.INSTANCE : certificate);
        // The next task is the first task, in list order, that is not yet done, sent as a tagged
        // copy. It stays JSON null when every task is done.
        JsonElement next = JsonNull.INSTANCE;
        for (JsonElement t : quest.getAsJsonArray("tasks")) {
            JsonObject task = t.getAsJsonObject();
            if (!taskDone(task, userId)) {
                JsonObject n = task.deepCopy();
                n.addProperty("__typename", "LessonTask");
                next = n;
                break;
            }
        }
        q.add("nextTask", next);
        return q;
    }

    /** The certificate in the shape of the learn fragment, or null. */
    private JsonObject certificate(String id) {
        JsonObject stored = find("certificates", id);
        if (stored == null) {
            return null;
        }
        JsonObject c = stored.deepCopy();
        // claimCodePrefix is removed from the copy so that the prefix earnCertificate builds claim
        // codes from is not sent. The stored certificate keeps it.
        c.remove("claimCodePrefix");
        c.addProperty("__typename", "Certificate");
        return c;
    }

    private JsonElement lessonWithResult(String lessonId, String userId) {
        JsonElement lesson = lessonFor(lessonId, userId);
        if (lesson.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        // Reports the best completion. newHighScore is false because nothing new is recorded by
        // this read.
        JsonObject best = bestCompletion(userId, lessonId);
        JsonObject completion = null;
        if (best != null) {
            completion = new JsonObject();
            completion.addProperty("lessonId", lessonId);
            for (String name : new String[] {"successRatio", "healthDemerit", "earnedXps", "earnedCoins", "stars"}) {
                completion.add(name, best.get(name));
            }
            completion.addProperty("newHighScore", false);
        }
        JsonObject o = new JsonObject();
        o.add("lesson", lesson);
        o.add("completion", completion == null ? JsonNull.INSTANCE : completion);
        return o;
    }

    /**
     * Records the lesson as completed by the user: the earned experience against the lesson's
     * whole, the stars from that share, the coins when the lesson is passed; a quest that this
     * completion finishes earns its certificate, as a reward to redeem.
     */
    private JsonObject recordCompleted(JsonObject input, String userId) {
        String lessonId = string(input, "lessonId");
        JsonObject lesson = lessonId == null ? null : find("lessons", lessonId);
        if (lesson == null) {
            throw new IllegalArgumentException("No lesson " + lessonId);
        }
        int possible = 0;
        for (JsonElement s : lesson.getAsJsonArray("segments")) {
            possible += s.getAsJsonObject().get("xps").getAsInt();
        }
        // possible is the sum of the segments' xps, and the input is clamped to 0..possible. With
        // segments of 10, 20 and 30, possible is 60, so an input of 80 becomes 60 and -5 becomes
        // 0.
        int earnedXps = Math.max(0, Math.min(possible, input.get("earnedXps").getAsInt()));
        // A lesson whose segments give no xps counts as fully done, which means 3 stars and no
        // demerit.
        double ratio = possible == 0 ? 1.0 : earnedXps / (double) possible;
        int stars = ratio >= 1.0 ? 3 : ratio >= 0.5 ? 2 : 1;
        int segments = lesson.getAsJsonArray("segments").size();
        // Earning 45 of 60 gives ratio 0.75: 2 stars, demerit round(0.25 × 3) = 1, and the
        // lesson's coins because the ratio is at least 0.5. Earning 60 of 60 gives 3 stars and
        // demerit 0.
        int demerit = (int) Math.round((1.0 - ratio) * segments);
        int coins = ratio >= 0.5 && lesson.has("coins") ? lesson.get("coins").getAsInt() : 0;
        // Read before the append. Reading it afterwards would compare the new completion with
        // itself, and newHighScore would come out false.
        JsonObject previous = bestCompletion(userId, lessonId);

        // The quests already finished are collected before the completion is added. Only quests
        // that this completion finishes earn a certificate, and repeating a lesson does not award
        // one again. A quest with no tasks counts as finished beforehand, so it never awards.
        JsonArray finishedBefore = new JsonArray();
        for (JsonElement e : learn().getAsJsonArray("quests")) {
            JsonObject quest = e.getAsJsonObject();
            if (completedTasks(quest, userId) == quest.getAsJsonArray("tasks").size()) {
                finishedBefore.add(quest.get("id"));
            }
        }

        JsonObject completion = new JsonObject();
        completion.addProperty("lessonId", lessonId);
        completion.addProperty("completedDate", FamilyState.timestamp(new Date()));
        completion.addProperty("earnedXps", earnedXps);
        completion.addProperty("earnedCoins", coins);
        completion.addProperty("stars", stars);
        completion.addProperty("successRatio", ratio);
        completion.addProperty("healthDemerit", demerit);
        // The completion is appended even when it scores below an earlier one; bestCompletion
        // still picks the highest.
        progress(userId).add(completion);

        JsonArray rewards = new JsonArray();
        for (JsonElement e : learn().getAsJsonArray("quests")) {
            JsonObject quest = e.getAsJsonObject();
            boolean finished = completedTasks(quest, userId) == quest.getAsJsonArray("tasks").size();
            // JsonArray.contains compares JSON values, so quest ids match by value and not by
            // object identity.
            if (finished && !finishedBefore.contains(quest.get("id")) && quest.has("certificateId")) {
                JsonObject earned = earnCertificate(userId, quest.get("certificateId").getAsString());
                JsonObject reward = new JsonObject();
                reward.add("redemptionRequestId", earned.get("redemptionRequestId"));
                rewards.add(reward);
            }
        }

        JsonObject results = new JsonObject();
        results.addProperty("successRatio", ratio);
        results.addProperty("healthDemerit", demerit);
        results.addProperty("earnedXps", earnedXps);
        results.addProperty("earnedCoins", coins);
        results.addProperty("stars", stars);
        results.addProperty("newHighScore", previous == null || stars > previous.get("stars").getAsInt());
        JsonObject recorded = new JsonObject();
        recorded.add("results", results);
        recorded.add("rewards", rewards);
        return recorded;
    }

    /** A certificate earned by the user, with its claim code to redeem. */
    private JsonObject earnCertificate(String userId, String certificateId) {
        JsonObject certificate = find("certificates", certificateId);
        JsonObject earned = new JsonObject();
        // Draws three ids in turn from the state's shared counter. With the counter at 1000 this
        // gives "cc-1001", "r-1002" and a claim code ending "-1003". FamilyState's activity rows
        // use the same counter, so the numbers of one kind are not consecutive.
        earned.addProperty("id", state.newId("cc-"));
        earned.addProperty("userId", userId);
        earned.addProperty("certificateId", certificateId);
        earned.addProperty("redemptionRequestId", state.newId("r-"));
        earned.addProperty("claimCode", certificate.get("claimCodePrefix").getAsString() + "-" + state.newId(""));
        // The earnedCertificates list is created on the first certificate earned.
        if (!learn().has("earnedCertificates")) {
            learn().add("earnedCertificates", new JsonArray());
        }
        learn().getAsJsonArray("earnedCertificates").add(earned);
        return earned;
    }

    private JsonElement certificateDetails(String redemptionRequestId, String completedCertId) {
        // JSON null until any certificate has been earned.
        if (!learn().has("earnedCertificates")) {
            return JsonNull.INSTANCE;
        }
        for (JsonElement e : learn().getAsJsonArray("earnedCertificates")) {
            JsonObject earned = e.getAsJsonObject();
            // Matches on either the redemption request id or the earned certificate's own id,
            // taking the first match in the order the certificates were earned.
            if (earned.get("redemptionRequestId").getAsString().equals(redemptionRequestId)
                    || earned.get("id").getAsString().equals(completedCertId)) {
                JsonObject certificate = certificate(earned.get("certificateId").getAsString());
                JsonObject reward = new JsonObject();
                reward.addProperty("__typename", "ClaimCodeReward");
                reward.add("redemptionRequestId", earned.get("redemptionRequestId"));
                reward.add("claimCode", earned.get("claimCode"));
                reward.addProperty("claimImage", "");
                reward.add("claimDeeplink", JsonNull.INSTANCE);
                JsonObject completed = new JsonObject();
                completed.add("id", earned.get("id"));
                completed.add("imageUrl", certificate.get("imageUrl"));
                completed.add("rewardDetails", reward);
                completed.addProperty("rewardType", "CLAIM_CODE");
                JsonObject details = new JsonObject();
                details.add("completedCert", completed);
                details.add("certificate", certificate);
                return details;
            }
        }
        return JsonNull.INSTANCE;
    }

    private JsonObject lessonWithCompletion(JsonObject lesson, JsonObject completion) {
        JsonObject brief = new JsonObject();
        brief.add("id", lesson.get("id"));
        brief.add("title", lesson.getAsJsonObject("intro").get("title"));
        brief.add("thumbnail", JsonNull.INSTANCE);
        brief.add("video", JsonNull.INSTANCE);
        brief.add("description", lesson.getAsJsonObject("intro").get("description"));
        JsonObject o = new JsonObject();
        o.addProperty("__typename", "LessonWithCompletion");
        o.add("lesson", brief);
        // The completion is reduced to lessonId and completedDate, or sent as null when the lesson
        // has none.
        if (completion == null) {
            o.add("completion", JsonNull.INSTANCE);
        } else {
            JsonObject c = new JsonObject();
            c.add("lessonId", completion.get("lessonId"));
            c.add("completedDate", completion.get("completedDate"));
            o.add("completion", c);
        }
        return o;
    }

    private JsonElement completedLessons(String userId) {
        if (!isMember(userId)) {
            return JsonNull.INSTANCE;
        }
        JsonArray events = new JsonArray();
        // Every completion becomes an event, repeats included, newest first, as in profile.
        for (JsonElement e : progress(userId)) {
            JsonObject completion = e.getAsJsonObject();
            JsonObject event = new JsonObject();
            event.addProperty("__typename", "LessonCompletedEvent");
            event.add("lessonWithCompletion", lessonWithCompletion(find("lessons", completion.get("lessonId").getAsString()), completion));
            JsonArray ordered = new JsonArray();
            ordered.add(event);
            ordered.addAll(events);
            events = ordered;
        }
        JsonObject o = new JsonObject();
        o.add("completedLessons", events);
        return o;
    }

    /** The lessons of the chosen subject (else the first), by theme, with the user's completions. */
    private JsonElement lessonsHome(String userId, String subjectId) {
        if (!isMember(userId)) {
            return JsonNull.INSTANCE;
        }
        JsonArray subjects = new JsonArray();
        String selected = null;
        for (JsonElement e : learn().getAsJsonArray("subjects")) {
            JsonObject subject = e.getAsJsonObject().deepCopy();
            subject.addProperty("__typename", "Subject");
            subjects.add(subject);
            String id = subject.get("id").getAsString();
            // selected starts as the first subject's id and switches to the subject equal to
            // subjectId. A null or unknown subjectId keeps the first. With no subjects, selected
            // stays null, no lesson matches and selectedSubject is null.
            if (selected == null || id.equals(subjectId)) {
                selected = id;
            }
        }
        JsonArray themes = new JsonArray();
        // Themes are grouped in the order they first appear among the selected subject's lessons,
        // and lessons keep their list order within a theme. Themes X, Y, X give [X: first, third]
        // and [Y: second].
        for (JsonElement e : learn().getAsJsonArray("lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            if (!lesson.get("subjectId").getAsString().equals(selected)) {
                continue;
            }
            String themeName = lesson.get("theme").getAsString();
            JsonObject theme = null;
            for (JsonElement t : themes) {
                if (t.getAsJsonObject().get("theme").getAsString().equals(themeName)) {
                    theme = t.getAsJsonObject();
                }
            }
            if (theme == null) {
                theme = new JsonObject();
                theme.add("lessons", new JsonArray());
                theme.addProperty("theme", themeName);
                themes.add(theme);
            }
            // Each lesson carries the user's best completion, or null when the user has never
            // completed it.
            JsonObject best = bestCompletion(userId, lesson.get("id").getAsString());
            theme.getAsJsonArray("lessons").add(lessonWithCompletion(lesson, best));
        }
        JsonObject selectedSubject = new JsonObject();
        selectedSubject.addProperty("id", selected);
        JsonObject home = new JsonObject();
        home.add("themeLessons", themes);
        home.add("subjects", subjects);
        home.add("selectedSubject", selected == null ? JsonNull.INSTANCE : selectedSubject);
        return home;
    }
}
