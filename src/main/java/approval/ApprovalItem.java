package approval;

import android.os.Parcelable;

/**
 * One row of the business approvals list (a payment, template or user waiting for approval) and
 * the choices the approver has marked on it.
 */
public interface ApprovalItem extends Parcelable {
    boolean equal(Object object);

    String getApprovalItemId();

    String getApprovalType();

    String getCategory();

    long getHeaderId();

    Object getTarget();

    int getType();

    boolean isMarkedForApproval();

    boolean isMarkedForDecline();

    boolean isMarkedForVIPOnly();

    boolean isProcessed();

    boolean isShowingButtons();

    boolean isShowingDialog();

    void markForApproval(boolean approval);

    void markForDecline(boolean decline);

    void markForProcessed(boolean isProcessed);

    void markForVIPOnly(boolean viponly);

    void setShowButtons(boolean showButtons);

    void setShowDialog(boolean showDialog);
}
