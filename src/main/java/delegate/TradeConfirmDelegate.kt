package delegate

/** Requests a trade quote and confirms it for the trade confirmation screen. */
interface TradeConfirmDelegate
