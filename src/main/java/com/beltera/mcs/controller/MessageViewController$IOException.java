package com.beltera.mcs.controller;

/**
 * The failure that MessageViewController catches around its steps.
 */
public class MessageViewController$IOException extends RuntimeException {
}
