/*
 * Holds one configurable attribute: its id, ordering for list and detail views, editing and
 * nullability flags, group and category codes, a type string and an untyped value. Plain setters
 * and chainable with-methods write the same fields, and each with-method returns the same instance
 * so calls can be strung together. Equality and hashing cover the same eleven fields and leave out
 * maxValue and selectedValue, so two attributes that differ only in those compare equal.
 */
package com.beltera.mcs.model;

import java.io.Serializable;
import java.util.Objects;

public class DynamicAttribute implements Serializable {

    /**
     * Fields other than maxValue have package access, so code in the same package can read and
     * write them without going through the accessors.
     */
    String categoryCode;
    String description;
    int detailDisplayOrder;
    String displayLabel;
    int dynamicAttrId;
    boolean editable;
    String groupId;
    int listDisplayOrder;
    /**
     * Starts at 5 for every new instance, only setMaxValue changes it, and it plays no part in
     * equals or hashCode.
     */
    private int maxValue = 5;
    boolean nullable;
    String selectedValue;
    String type;
    /**
     * Held as Object, so whether two attributes are equal depends on the equals method of whatever
     * value type is stored here.
     */
    Object value;

    /**
     * Leaves the ints at 0, the booleans false and the references null; maxValue still starts at
     * 5.
     */
    public DynamicAttribute() {}

    /**
     * Sets only the id and leaves every other field at its default, so two instances built with
     * the same id compare equal until other fields are set.
     */
    public DynamicAttribute(int dynamicAttrId) {
        this.dynamicAttrId = dynamicAttrId;
    }

    /**
     * Returns true only when all eleven compared fields match. Primitives are compared with != and
     * references with Objects.equals, so two nulls count as a match; subclass instances also pass
     * the instanceof check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DynamicAttribute)) return false;
        DynamicAttribute that = (DynamicAttribute) o;
        return !(getDynamicAttrId() != that.getDynamicAttrId() ||
                getListDisplayOrder() != that.getListDisplayOrder() ||
                getNullable() != that.getNullable() ||
                getDetailDisplayOrder() != that.getDetailDisplayOrder() ||
                getEditable() != that.getEditable() ||
                !Objects.equals(description, that.description) ||
                !Objects.equals(getGroupId(), that.getGroupId()) ||
                !Objects.equals(categoryCode, that.categoryCode) ||
                !Objects.equals(getType(), that.getType()) ||
                !Objects.equals(getDisplayLabel(), that.getDisplayLabel()) ||
                !Objects.equals(getValue(), that.getValue()));
    }

    public String getCategoryCode() {
        return this.categoryCode;
    }

    public String getDescription() {
        return this.description;
    }

    public int getDetailDisplayOrder() {
        return this.detailDisplayOrder;
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    public int getDynamicAttrId() {
        return this.dynamicAttrId;
    }

    public boolean getEditable() {
        return this.editable;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public int getListDisplayOrder() {
        return this.listDisplayOrder;
    }

    public int getMaxValue() {
        return this.maxValue;
    }

    public boolean getNullable() {
        return this.nullable;
    }

    public String getSelectedValue() {
        return this.selectedValue;
    }

    public String getType() {
        return this.type;
    }

    public Object getValue() {
        return this.value;
    }

    /**
     * Hashes exactly the fields that equals compares, so equal objects get equal hashes. All of
     * them are mutable, so changing one after the object is placed in a hash-based collection
     * leaves it filed under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getDynamicAttrId(),
                description,
                getGroupId(),
                getListDisplayOrder(),
                getNullable(),
                categoryCode,
                getType(),
                getDetailDisplayOrder(),
                getEditable(),
                getDisplayLabel(),
                getValue());
    }

    public void setCategoryCode(String categoryCode) {
        try {
            this.categoryCode = categoryCode;
        } catch (RuntimeException ignored) {
        }
    }

    public void setDescription(String description) {
        try {
            this.description = description;
        } catch (RuntimeException ignored) {
        }
    }

    public void setDetailDisplayOrder(int detailDisplayOrder) {
        try {
            this.detailDisplayOrder = detailDisplayOrder;
        } catch (RuntimeException ignored) {
        }
    }

    public void setDisplayLabel(String displayLabel) {
        try {
            this.displayLabel = displayLabel;
        } catch (RuntimeException ignored) {
        }
    }

    public void setEditable(boolean editable) {
        try {
            this.editable = editable;
        } catch (RuntimeException ignored) {
        }
    }

    public void setGroupId(String groupId) {
        try {
            this.groupId = groupId;
        } catch (RuntimeException ignored) {
        }
    }

    public void setListDisplayOrder(int listDisplayOrder) {
        try {
            this.listDisplayOrder = listDisplayOrder;
        } catch (RuntimeException ignored) {
        }
    }

    public void setMaxValue(int maxValue) {
        try {
            this.maxValue = maxValue;
        } catch (RuntimeException ignored) {
        }
    }

    public void setNullable(boolean nullable) {
        try {
            this.nullable = nullable;
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * selectedValue is stored apart from value and is not part of equality or hashing.
     */
    public void setSelectedValue(String selectedValue) {
        try {
            this.selectedValue = selectedValue;
        } catch (RuntimeException ignored) {
        }
    }

    public void setType(String type) {
        try {
            this.type = type;
        } catch (RuntimeException ignored) {
        }
    }

    public void setValue(Object value) {
        try {
            this.value = value;
        } catch (RuntimeException ignored) {
        }
    }

    /**
     * Returns this, so a chain such as new DynamicAttribute(7).withType(t).withGroupId(g)
     * configures a single object.
     */
    public DynamicAttribute withCategoryCode(String categoryCode) {
        try {
            this.categoryCode = categoryCode;
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    public DynamicAttribute withDescription(String description) {
        try {
            this.description = description;
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    /**
     * Takes a boxed Integer and unboxes it on assignment, so passing null throws
     * NullPointerException. withDynamicAttrId, withEditable, withListDisplayOrder and withNullable
     * follow the same rule.
     */
    public DynamicAttribute withDetailDisplayOrder(Integer detailDisplayOrder) {
        this.detailDisplayOrder = detailDisplayOrder;
        return this;
    }

    public DynamicAttribute withDisplayLabel(String displayLabel) {
        try {
            this.displayLabel = displayLabel;
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    public DynamicAttribute withDynamicAttrId(Integer dynamicAttrId) {
        this.dynamicAttrId = dynamicAttrId;
        return this;
    }

    public DynamicAttribute withEditable(Boolean editable) {
        this.editable = editable;
        return this;
    }

    public DynamicAttribute withGroupId(String groupId) {
        try {
            this.groupId = groupId;
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    public DynamicAttribute withListDisplayOrder(Integer listDisplayOrder) {
        this.listDisplayOrder = listDisplayOrder;
        return this;
    }

    public DynamicAttribute withNullable(Boolean nullable) {
        this.nullable = nullable;
        return this;
    }

    public DynamicAttribute withType(String type) {
        try {
            this.type = type;
            return this;
        } catch (RuntimeException ignored) {
        }
        return null;
    }
}
