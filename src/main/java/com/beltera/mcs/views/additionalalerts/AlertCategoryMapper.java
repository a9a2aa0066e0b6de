/*
 * Converts alert category models into request objects, copying the bit position, enabled flag and
 * channel bitmap at both the category level and the alert type level. Each AlertType becomes an
 * AlertTypeRequest. When the type has a dynamic attribute, the request gets a one-element
 * AlertAttribute list holding that attribute's id and its value converted with String.valueOf.
 * Output order follows input order.
 */
package com.beltera.mcs.views.additionalalerts;

import com.beltera.mcs.model.AlertAttribute;
import com.beltera.mcs.model.AlertCategory;
import com.beltera.mcs.model.AlertType;
import com.beltera.mcs.model.DynamicAttribute;
import com.beltera.mcs.views.additionalalerts.model.AlertCategoryRequest;
import com.beltera.mcs.views.additionalalerts.model.AlertTypeRequest;

import java.util.ArrayList;
import java.util.List;

public class AlertCategoryMapper {

    private AlertCategoryMapper() {}

    /**
     * A null input gives an empty list, never null. A null element inside the list would throw
     * NullPointerException at the first getter call.
     */
    public static List<AlertCategoryRequest> map(List<AlertCategory> alertCategories) {
        List<AlertCategoryRequest> alertCategoryRequestList = new ArrayList<>();

        if(alertCategories == null) {
            return alertCategoryRequestList;
        }

        for(AlertCategory category : alertCategories) {
            AlertCategoryRequest alertCategoryRequest = new AlertCategoryRequest();
            alertCategoryRequest.setBitPosition(category.getBitPosition());

            alertCategoryRequest.setEnabled(category.isEnabled());

            alertCategoryRequest.setChannelBitmap(category.getChannelBitmap());

            List<AlertType> alertTypeList = category.getAlertTypeList();

            // Every category request gets a non-null mapping list, which stays empty when the
            // category's type list is null or empty.
            List<AlertTypeRequest> alertTypeRequestList = new ArrayList<>();

            if(alertTypeList != null && !alertTypeList.isEmpty()) {
                for(AlertType alertType : alertTypeList) {
                    AlertTypeRequest alertTypeRequest = new AlertTypeRequest();
                    alertTypeRequest.setAlertTypeCode(alertType.getAlertTypeCode());
                    alertTypeRequest.setChannelBitmap(alertType.getChannelBitmap());
                    alertTypeRequest.setEnabled(alertType.isEnabled());

                    // Attributes
                    DynamicAttribute dynamicAttribute = alertType.getDynamicAttribute();

                    if (dynamicAttribute != null) {
                        AlertAttribute alertAttribute = new AlertAttribute();
                        alertAttribute.setDynamicAttributeId(dynamicAttribute.getDynamicAttrId());
                        alertAttribute.setAttributeValue(String.valueOf(dynamicAttribute.getValue()));

                        List<AlertAttribute> alertAttributeList = new ArrayList<>();
                        alertAttributeList.add(alertAttribute);

                        // Types without a dynamic attribute leave alertAttributes unset on their
                        // request.
                        alertTypeRequest.setAlertAttributes(alertAttributeList);
                    }

                    alertTypeRequestList.add(alertTypeRequest);
                }
            }

            alertCategoryRequest.setAlertChannelMappings(alertTypeRequestList);

            alertCategoryRequestList.add(alertCategoryRequest);

        }

        return alertCategoryRequestList;
    }

}
