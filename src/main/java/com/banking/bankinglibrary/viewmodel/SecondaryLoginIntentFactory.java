package com.banking.bankinglibrary.viewmodel;

/** The push notification settings presenter when the app runs as a secondary login. */
public class SecondaryLoginIntentFactory extends LoginIntentFactory {
}
