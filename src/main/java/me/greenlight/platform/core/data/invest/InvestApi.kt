/*
 * Declares the invest endpoints as a Retrofit service. Each method names an HTTP verb and a path
 * relative to the client's base URL, and its query arguments or request object become the request.
 * Retrofit generates the implementation. Calls return RxJava Singles that send nothing until
 * subscribed; getOnboardingStatus is the one exception and is a coroutine suspend call. Most
 * Singles wrap Response, so a non-2xx status still arrives as a success and callers must check
 * isSuccessful, while investConfiguration and updateInvestConfiguration emit the parsed body
 * directly.
 */
package me.greenlight.platform.core.data.invest

import retrofit2.Response
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import me.greenlight.platform.core.data.credit.rewards.CreditRewardRedeemResponse

interface InvestApi {

    @GET("invest/is-market-open")
    fun checkMarketStatus():
        Single<Response<MarketStatusResponse>>

    @GET("invest/overview")
    fun companyOverview(@Query("symbol") symbol: String, @Query("accountId") accountId: String):
        Single<Response<CompanyStockOverViewResponse>>

    @GET("invest/business-overview")
    fun companyStockBusinessOverView(@Query("symbol") symbol: String):
        Single<Response<BusinessOverViewResponse>>

    @GET("invest/financial-details")
    fun companyFinancialDetails(@Query("symbol") symbol: String):
        Single<Response<FinancialDetailsResponse>>

    @GET("invest/chart-data")
    fun chartData(
        @Query("symbol") symbol: String
    ): Single<Response<CompanyStockChartResponse>>

    /**
     * POST creates a trade request, and the PUT and DELETE below edit and remove one at the same
     * path. The Unit response type means only the status code carries the outcome.
     */
    @POST("invest/trade-request")
    fun requestTrade(
        @Body tradeRequest: TradeRequest
    ): Single<Response<Unit>>

    @PUT("invest/trade-request")
    fun editTradeRequest(
        @Body tradeRequest: TradeRequestEdit
    ): Single<Response<Unit>>

    @HTTP(method = "DELETE", path = "invest/trade-request", hasBody = true)
    fun deleteTradeRequest(
        @Body tradeRequest: TradeRequestDelete
    ): Single<Response<Unit>>

    @POST("invest/approve-trade-request")
    fun approveRequestTrade(
        @Body tradeRequest: TradeRequestApproveEdit
    ): Single<Response<Unit>>

    @GET("invest/analyst-view")
    fun companyAnalystView(
        @Query("symbol") symbol: String
    ): Single<Response<CompanyStockAnalystViewResponse>>

    /**
     * The schedule path is shared by four verbs: POST creates a schedule, GET lists them by symbol
     * and account, PUT updates one and returns the changed RecurringInvestment, and DELETE removes
     * one by its id query.
     */
    @POST("invest/schedule")
    fun scheduleInvestment(
        @Body scheduleInvestment: ScheduleRecurringInvestmentRequest
    ): Single<Response<Unit>>

    @GET("invest/schedule")
    fun autoInvestmentsSchedule(
        @Query("symbol") symbol: String,
        @Query("accountId") accountId: String
    ): Single<Response<List<RecurringInvestment>>>

    @GET("invest/bulls-bears-say")
    fun bullsBearsDetails(
        @Query("symbol") symbol: String
    ): Single<Response<BullsBearsResponse>>

    @GET("invest/real-time-quote")
    fun fundRealTimeQuote(
        @Query("symbol") symbol: String
    ): Single<Response<FundRealTimeQuoteResponse>>

    @GET("invest/portfolio")
    fun investPortfolio(
        @Query("accountId") accountId: String
    ): Single<Response<InvestPortfolioResponse>>

    /**
     * Retrofit leaves a null instrumentType out of the query string, so the search is then not
     * filtered by type. The result is a bare list of the nested Instrument items rather than a
     * wrapper object.
     */
    @GET("invest/search-instruments")
    fun searchInvestInstruments(
        @Query("searchString") searchString: String,
        @Query("instrumentType") instrumentType: String?
    ): Single<Response<List<InvestInstrumentsSearchResponse.InvestInstrumentsResponseItem.Instrument>>>

    @GET("invest/onboarding-status")
    fun onboardingStatus(
        @Query("userId") userId: Int
    ): Single<Response<InvestOnboardingStatusResponse>>

    /**
     * This calls the same endpoint as onboardingStatus but as a suspend function that returns the
     * body directly. A non-2xx status throws HttpException instead of arriving as a Response, so
     * callers need to catch it.
     */
    @GET("invest/onboarding-status")
    suspend fun getOnboardingStatus(
        @Query("userId") userId: Int
    ): InvestOnboardingStatusResponse

    @GET("invest/accounts")
    fun investmentAccounts(
        @Query("userId") symbol: Int
    ): Single<Response<InvestAccountDetailsResponse>>

    /**
     * Without the Response wrapper, a non-2xx status reaches the subscriber as an HttpException in
     * onError. The same applies to updateInvestConfiguration below.
     */
    @GET("invest/config")
    fun investConfiguration(
        @Query("userId") userId: Int
    ): Single<InvestConfigResponse>

    @PUT("invest/config")
    fun updateInvestConfiguration(
        @Body investConfigUpdate: InvestConfigUpdate
    ): Single<InvestConfigResponse>

    @PUT("invest/schedule")
    fun updateRecurringInvestmentPreferences(
        @Body recurringInvestment: UpdateRecurringInvestmentRequest
    ): Single<Response<RecurringInvestment>>

    @DELETE("invest/schedule")
    fun deleteRecurringInvestment(
        @Query("id") id: String
    ): Single<Response<Unit>>

    @POST("invest/approve-risk-profile")
    fun approvesProfileParentInvest(
        @Body approveParentRiskProfileRequest: ApproveParentRiskProfileRequest
    ): Single<Response<InvestProfileNextStepResponse>>

    @POST("invest/approve-risk-profile-parent")
    fun parentApprovesProfile(
        @Body approveChildRiskProfileRequest: ApproveChildRiskProfileRequest
    ): Single<Response<InvestProfileNextStepResponse>>

    /**
     * Two overloads call this path: this one sends no query, and the later one adds userId. Kotlin
     * picks between them by argument list.
     */
    @GET("invest/next-registration-step")
    fun nextRegStatus(): Single<Response<InvestNextRegStepResponse>>

    /**
     * ResponseBody leaves the payload unparsed, and whoever reads it must close it to release the
     * connection.
     */
    @POST("invest/approve-risk-profile-child")
    fun childApprovesProfile(): Single<Response<ResponseBody>>

    @GET("invest/next-registration-step")
    fun nextRegStatus(@Query("userId") userId: Int): Single<Response<InvestNextRegStepResponse>>

    /**
     * Retrofit drops a null childId from the query, so this call then sends the same request as
     * childProfileStatus.
     */
    @GET("invest/risk-profile")
    fun profileStatus(@Query("childId") childId: Int?): Single<Response<InvestRiskProfileStatusResponse>>

    @GET("invest/risk-profile")
    fun childProfileStatus(): Single<Response<InvestRiskProfileStatusResponse>>

    /**
     * The child and parent question calls share one path and differ only in which id query is
     * sent.
     */
    @GET("invest/risk-questions")
    fun childInvestRiskQuestions(@Query("childId") childId: Int): Single<Response<InvestRiskQuestionsResponse>>

    @GET("invest/risk-questions")
    fun parentInvestRiskQuestions(@Query("parentId") parentId: Int): Single<Response<InvestRiskQuestionsResponse>>

    @GET("invest/compliance-questions")
    fun complianceQuestions(): Single<Response<InvestComplianceQuestionsResponse>>

    @POST("invest/submit-compliance-answers")
    fun submitComplianceAnswers(
        @Body investComplianceAnswers: InvestAnswersRequest
    ): Single<Response<ResponseBody>>

    @POST("invest/submit-risk-answers")
    fun submitRiskAnswers(
        @Body investRiskAnswers: InvestAnswersRequest
    ): Single<Response<RiskProfileRecommendationResponse>>

    /**
     * The status string is passed through unchecked as the reward_status query.
     */
    @GET("invest/rewards/credit")
    fun creditRewardsStatus(
        @Query("reward_status") status: String
    ): Single<Response<CreditRewardsStatusResponse>>

    @GET("invest/rewards/credit/history")
    fun creditRewardsHistory(): Single<Response<List<CreditRewardRedeemResponse>>>

    @GET("invest/recommended-etf-list")
    fun recommendedEtfList(@Query("userId") userId: Int): Single<Response<RecommendedEtfListResponse>>

    @GET("invest/recommended-fund")
    fun recommendedFund(@Query("userId") userId: Int): Single<Response<RecommendedFundResponse>>

    @GET("invest/etf-overview")
    fun etfOverViewDetails(
        @Query("symbol") symbol: String,
        @Query("accountId") accountId: String
    ): Single<Response<EtfOverviewResponse>>

    /**
     * Pending orders can be looked up by card id here or by account id below, and both return the
     * same response type.
     */
    @GET("invest/pending-orders")
    fun pendingOrderDetails(@Query("cardId") cardId: Int): Single<Response<InvestPendingOrdersResponse>>

    @GET("invest/pending-orders")
    fun pendingOrderDetailsAccountId(@Query("accountId") accountId: String): Single<Response<InvestPendingOrdersResponse>>

    /**
     * deviceId goes in the query string of a POST, and the request has no body.
     */
    @POST("invest/accept-terms-and-conditions")
    fun acceptTermsAndConditions(
        @Query("deviceId") deviceId: String
    ): Single<Response<TermsAndConditionsResponse>>

    @GET("invest/can-buy-sell")
    fun canBuySellInstrument(
        @Query("symbol") symbol: String,
        @Query("instrumentType") instrumentType: String,
        @Query("accountId") accountId: String
    ): Single<Response<CanBuySellInstrumentResponse>>

    @GET("invest/etf-details")
    fun etfDetails(
        @Query("symbol") symbol: String
    ): Single<Response<EtfDetailsResponse>>

    @GET("invest/available-symbol-list")
    fun etfStandardAvailableSymbolList(): Single<Response<EtfStandardResponse>>

    @GET("invest/position")
    fun fundPriceDetails(
        @Query("symbol") symbol: String,
        @Query("childId") childId: Int
    ): Single<Response<FundPriceResponse>>

    @GET("invest/list-trade-confirmations")
    fun tradeConfirmations(
        @Query("accountId") accountId: String
    ): Single<Response<TradeConfirmationsResponse>>

    @GET("invest/list-tax-documents")
    fun taxDocuments(
        @Query("accountId") accountId: String
    ): Single<Response<TaxDocumentsResponse>>

    /**
     * Both query values are required. Unlike the list calls above, this one asks for a URL for one
     * document identified by fileKey.
     */
    @GET("invest/document-url")
    fun taxDocumentUrl(
        @Query("accountId") accountId: String,
        @Query("fileKey") fileKey: String
    ): Single<Response<TaxDocumentUrlResponse>>

    @GET("invest/list-monthly-statements")
    fun monthlyStatements(
        @Query("accountId") accountId: String
    ): Single<Response<MonthlyStatementResponse>>
}
