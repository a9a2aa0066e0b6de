package com.banking.bankinglibrary.model.datacontainer;

import java.util.List;

/**
 * An error reply of a bill pay request: besides the outer error, the validation errors of the
 * payment's fields, first one first.
 */
public class BillPayErrorDataContainer extends ErrorDataContainer {
    private List<ErrorDataContainer> validationError;

    public List<ErrorDataContainer> getValidationError() {
        return validationError;
    }
}
