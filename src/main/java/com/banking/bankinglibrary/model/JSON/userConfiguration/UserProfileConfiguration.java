/*
 * Holds whether the user's profile is linked, whether the linked profiles share one account
 * summary, and the linked profiles themselves. The two flags and the profile list have setters and
 * can change after the object is read; this class never keeps them in step, so a linked flag can
 * be true while the list is null or empty. Each linked profile is immutable and can only be made
 * through its Builder.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration;

import java.util.List;

/**
 * The user's profile section: whether a retail profile is linked to this (business) profile, and
 * the linked profiles.
 */
public class UserProfileConfiguration implements FeatureConfiguration {
    private boolean profileLinked;
    private boolean unifiedAccountSummaryEnabled;
    /**
     * Null until set, with no default, so callers need a null check on it and on its list before
     * iterating.
     */
    private LinkedUserProfiles linkedUserProfiles;

    public boolean isProfileLinked() {
        return profileLinked;
    }

    public void setProfileLinked(boolean profileLinked) {
        this.profileLinked = profileLinked;
    }

    /** The linked profiles' accounts are shown in one summary. */
    public boolean isUnifiedAccountSummaryEnabled() {
        return unifiedAccountSummaryEnabled;
    }

    public void setUnifiedAccountSummaryEnabled(boolean unifiedAccountSummaryEnabled) {
        this.unifiedAccountSummaryEnabled = unifiedAccountSummaryEnabled;
    }

    public LinkedUserProfiles getLinkedUserProfiles() {
        return linkedUserProfiles;
    }

    public void setLinkedUserProfiles(LinkedUserProfiles linkedUserProfiles) {
        this.linkedUserProfiles = linkedUserProfiles;
    }

    /** The profiles linked to the user's. */
    public static class LinkedUserProfiles {
        /**
         * Null until set; setLinkedUserProfileList stores the caller's list itself, not a copy, so
         * later changes to that list show through getLinkedUserProfileList.
         */
        private List<LinkedUserProfile> linkedUserProfileList;

        public List<LinkedUserProfile> getLinkedUserProfileList() {
            return linkedUserProfileList;
        }

        public void setLinkedUserProfileList(List<LinkedUserProfile> linkedUserProfileList) {
            this.linkedUserProfileList = linkedUserProfileList;
        }
    }

    /** One linked profile, as the server describes it. */
    public static class LinkedUserProfile {
        /**
         * All eight fields are final; any field not set on the builder stays null.
         */
        private final String displayName;
        private final String id;
        private final String customerType;
        private final String firstName;
        private final String lastName;
        private final String loginId;
        private final String companyId;
        private final String companyName;

        /**
         * Private, so Builder.build is the only way to create a profile; values are copied once
         * here, and later builder calls don't reach an already built profile.
         */
        private LinkedUserProfile(Builder builder) {
            displayName = builder.displayName;
            id = builder.id;
            customerType = builder.customerType;
            firstName = builder.firstName;
            lastName = builder.lastName;
            loginId = builder.loginId;
            companyId = builder.companyId;
            companyName = builder.companyName;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getId() {
            return id;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLoginId() {
            return loginId;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Each setter returns the same builder, so calls chain; for example new
         * Builder().id("7").displayName("Ops").build() gives a profile with those two values and
         * the other six null.
         */
        public static class Builder {
            private String displayName;
            private String id;
            private String customerType;
            private String firstName;
            private String lastName;
            private String loginId;
            private String companyId;
            private String companyName;

            public Builder displayName(String displayName) {
                this.displayName = displayName;
                return this;
            }

            public Builder id(String id) {
                this.id = id;
                return this;
            }

            public Builder customerType(String customerType) {
                this.customerType = customerType;
                return this;
            }

            public Builder firstName(String firstName) {
                this.firstName = firstName;
                return this;
            }

            public Builder lastName(String lastName) {
                this.lastName = lastName;
                return this;
            }

            public Builder loginId(String loginId) {
                this.loginId = loginId;
                return this;
            }

            public Builder companyId(String companyId) {
                this.companyId = companyId;
                return this;
            }

            public Builder companyName(String companyName) {
                this.companyName = companyName;
                return this;
            }

            /**
             * Checks nothing, so no field is required; calling it twice gives two separate
             * profiles with equal values.
             */
            public LinkedUserProfile build() {
                return new LinkedUserProfile(this);
            }
        }
    }
}
