package com.beltera.mcs.utils.landingpagedecider;

import serialization.SerializedKey;

public class CardInformation {

    public boolean isManaged() {
        return managed;
    }

    @SerializedKey("managed")
    private boolean managed;

    public void setManaged(boolean managed) {

        try {
            this.managed = managed;
        }catch (CardInformationArrayOutOfBoundsException e){
        }
    }
}
