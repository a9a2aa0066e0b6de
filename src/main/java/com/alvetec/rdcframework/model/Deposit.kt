package com.alvetec.rdcframework.model

/**
 * The pending deposit of one account: its record (member, server deposit id, client id,
 * nickname, memo) and its items. localId is the id the device gave it, 0 until it is stored.
 */
class Deposit(private val record: Record) {

    /**
     * The deposit's header fields as they are sent to the deposit server.
     */
    class Record(private val member: String, private val accountId: String) {
        private var depositId: Long = 0
        private var clientId: String? = null
        private var nickname: String? = null
        private var memo: String? = null

        fun member(): String = member

        fun accountId(): String = accountId

        fun depositId(): Long = depositId

        internal fun setDepositId(id: Long) {
            depositId = id
        }

        fun setClientId(clientId: String?) {
            this.clientId = clientId
        }

        fun clientId(): String? = clientId

        fun setNickname(nickname: String?) {
            this.nickname = nickname
        }

        fun nickname(): String? = nickname

        fun setMemo(memo: String?) {
            this.memo = memo
        }

        fun memo(): String? = memo
    }

    private val items: MutableList<DepositItem> = ArrayList()
    private var localId: Long = 0
    private var stored = false
    private var itemChangeOnly = false

    fun record(): Record? = record

    fun getId(): Long = record.depositId()

    fun localId(): Long = localId

    internal fun setLocalId(id: Long) {
        localId = id
    }

    fun setStored(stored: Boolean) {
        this.stored = stored
    }

    /** True when the last change only touched items, not the deposit itself. */
    fun isItemChangeOnly(): Boolean = itemChangeOnly

    internal fun setItemChangeOnly(value: Boolean) {
        itemChangeOnly = value
    }

    fun items(): List<DepositItem>? = items

    fun getItems(): List<DepositItem>? = items

    internal fun mutableItems(): MutableList<DepositItem> = items

    fun itemCount(): Int = items.size

    fun getItemCount(): Int = items.size

    fun total(): Double = items.sumOf { it.amount() }

    fun getAmount(): Double = total()

    /** Every item has both images, an amount and no error. */
    fun isReadyToSubmit(): Boolean = items.isNotEmpty() && items.all { it.isComplete() }
}
