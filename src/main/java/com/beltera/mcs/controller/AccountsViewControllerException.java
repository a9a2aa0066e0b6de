package com.beltera.mcs.controller;

/**
 * The failure that AccountsViewControllerException catches around its steps.
 */
public class AccountsViewControllerException extends RuntimeException {
}
