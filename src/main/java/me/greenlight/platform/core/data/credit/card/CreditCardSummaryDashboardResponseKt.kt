/*
 * Converts nullable dashboard DTOs into domain models by putting fixed fallbacks in place of
 * missing values. The summary converter at the bottom hands each nested part to its own converter,
 * so a missing part leaves the others intact.
 */
@file:JvmName("CreditCardSummaryDashboardResponseKt")

package me.greenlight.platform.core.data.credit.card

/**
 * A missing status is read as ACTIVE.
 */
fun CreditAccountDTO.toCreditAccount(): CreditAccount =
    CreditAccount(status = this.status ?: CreditAccountStatus.ACTIVE)

fun CreditDashboardPrescreenDTO.toCreditDashboardPrescreen(): CreditDashboardPrescreen =
    CreditDashboardPrescreen(status = this.status ?: PrescreenStatus.INVALID)

fun CardStatusDTO.toCardStatus(): CardStatus =
    CardStatus(status = this.status)

/**
 * Absent text becomes empty and an absent balance becomes 0.0, so the card shows a zero balance;
 * status and currentPaymentStatus pass through unchanged.
 */
fun CreditCardDashboardResponseDTO.toCreditCardDashboardResponse(): CreditCardDashboardResponse =
    CreditCardDashboardResponse(
        cardHeader = this.cardHeader ?: "",
        status = this.status,
        balance = this.balance ?: 0.0,
        paymentDueDate = this.paymentDueDate ?: "",
        currentPaymentStatus = this.currentPaymentStatus
    )

/**
 * Missing ids become -1L and a missing role becomes UNAUTHORIZED.
 */
fun CreditDashboardUserDTO.toCreditDashboardUser(): CreditDashboardUser =
    CreditDashboardUser(
        id = this.id ?: -1L,
        glUserId = this.glUserId ?: -1L,
        creditRole = this.creditRole ?: CreditUserRole.UNAUTHORIZED,
        firstName = this.firstName ?: "",
        lastName = this.lastName ?: "",
        dob = this.dob ?: ""
    )

/**
 * Only prescreen falls back to a default object, whose status is INVALID; card, account and user
 * stay null when absent, and canApply defaults to false.
 */
fun CreditCardSummaryDashboardResponseDTO.toCreditCardSummaryDashboardResponse(): CreditCardSummaryDashboardResponse =
    CreditCardSummaryDashboardResponse(
        prescreen = this.prescreen?.toCreditDashboardPrescreen()
            ?: CreditDashboardPrescreen(),
        application = this.application.toCardStatus(),
        card = this.card?.toCreditCardDashboardResponse(),
        account = this.account?.toCreditAccount(),
        user = this.user?.toCreditDashboardUser(),
        canApply = this.canApply ?: false
    )
