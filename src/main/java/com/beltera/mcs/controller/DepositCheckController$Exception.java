package com.beltera.mcs.controller;

/**
 * The failure that DepositCheckController catches around its steps.
 */
public class DepositCheckController$Exception extends RuntimeException {
}
