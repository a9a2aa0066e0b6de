/*
 * Hands out the single shared object for each PropertyType and initialises every one of them with
 * a context.
 */
package com.banking.bankinglibrary.properties;

import android.content.Context;

import property.Property;
import property.RdcProperty;

public class PropertyFactory {
    public enum PropertyType {
        RDC
    }

    public static RdcProperty rdcProperty = new RdcProperty();

    public synchronized static Property getProperty(PropertyType propType) {
        switch (propType) {
            case RDC:
                return rdcProperty;
        }
        // Reached only for a type without a case; initProperties would then throw on the null, so
        // each new constant needs a case.
        return null;
    }

    public static void initProperties(Context context) {
        for (PropertyType propertyType : PropertyType.values()) {
            Property property = getProperty(propertyType);
            property.init(context);
        }
    }

}
