package com.beltera.mcs.views;

/**
 * The failure that AccountManagement.AccountManageAdapter catches around its steps.
 */
public class AccountManagement$AccountManageAdapter$NullPointerException extends RuntimeException {
}
