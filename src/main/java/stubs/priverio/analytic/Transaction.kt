// Stand-in for the receipts SDK (com.priverio, not available): a transaction reported to
// TransactionDataObserver.
package com.priverio.core.analytic

class Transaction
