package com.banking.bankinglibrary.model.datacontainer;

/**
 * Base of the objects the legacy parsers build from a reply.
 */
public class BaseDataContainer {
}
