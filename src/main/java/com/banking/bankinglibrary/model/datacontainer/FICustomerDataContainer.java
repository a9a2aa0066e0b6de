package com.banking.bankinglibrary.model.datacontainer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Container to hold the financial-institution customer's details (the customer's name).
 */
@Root(name = "Success", strict = false)
public class FICustomerDataContainer extends BaseDataContainer {

    @Element(name = "Name", required = false)
    private String name;

    public String getName() {
        return name;
    }
}
