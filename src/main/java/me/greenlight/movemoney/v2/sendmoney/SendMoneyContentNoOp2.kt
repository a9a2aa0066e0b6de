/*
 * A second shared no-argument lambda whose invocation has no effect.
 */
package me.greenlight.movemoney.v2.sendmoney

private val SendMoneyContentNoOp2: () -> Unit = {}
