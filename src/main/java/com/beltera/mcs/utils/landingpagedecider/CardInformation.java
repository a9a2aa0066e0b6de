/*
 * Gson-mapped card detail holding a single managed flag from the JSON key "managed"; it defaults
 * to false when that key is absent.
 */
package com.beltera.mcs.utils.landingpagedecider;

import com.google.gson.annotations.SerializedName;

public class CardInformation {

    public boolean isManaged() {
        return managed;
    }

    @SerializedName("managed")
    private boolean managed;

    public void setManaged(boolean managed) {

        try {
            this.managed = managed;
        }catch (CardInformationArrayOutOfBoundsException e){
        }
    }
}
