package com.beltera.mcs.push.model;

/**
 * A push notification about a posted transaction.
 */
public class PostedTransactionModel extends PushNotificationModel {

}
