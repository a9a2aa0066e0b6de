package callbacks;

import com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionStatus;
import com.banking.bankinglibrary.model.beans.PostLoginCondition.PostLoginConditionType;

/** The screen that runs the post-login conditions; a condition's screen reports its new status. */
public interface PostLoginConditionListener {
    void updateConditionStatus(PostLoginConditionType conditionType, PostLoginConditionStatus conditionStatus);
}
