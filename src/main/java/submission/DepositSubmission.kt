package submission

/**
 * The deposit as it is handed to the app's continuation handler before submission: member,
 * account, total and one entry per item.
 */
class DepositSubmission {
    private var memberId: String? = null
    private var accountId: String? = null
    private var amount: Double = 0.0
    private val items: MutableList<SubmissionItem> = ArrayList()

    fun setMemberId(memberId: String?) {
        this.memberId = memberId
    }

    fun memberId(): String? = memberId

    fun setAccountId(accountId: String?) {
        this.accountId = accountId
    }

    fun accountId(): String? = accountId

    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun amount(): Double = amount

    fun items(): MutableList<SubmissionItem> = items
}
