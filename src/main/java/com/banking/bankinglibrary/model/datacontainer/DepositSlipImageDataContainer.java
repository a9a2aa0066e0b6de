package com.banking.bankinglibrary.model.datacontainer;

import org.simpleframework.xml.Root;

/**
 * The XML reply of the deposit-slip image request, read by DepositSlipXmlParser. No screen reads
 * its elements yet.
 */
@Root(strict = false)
public class DepositSlipImageDataContainer extends BaseDataContainer {
}
