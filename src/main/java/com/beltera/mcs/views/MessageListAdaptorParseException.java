package com.beltera.mcs.views;

/**
 * The failure that MessagesActivity's message list adaptor catches around its steps.
 */
public class MessageListAdaptorParseException extends RuntimeException {
}
