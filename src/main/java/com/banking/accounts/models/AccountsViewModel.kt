package com.banking.accounts.models

/** What the accounts part of the home page shows: internal, external or favourite accounts. */
class AccountsViewModel
